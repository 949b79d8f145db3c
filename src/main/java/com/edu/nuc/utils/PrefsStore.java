/*
 * Reads and writes single typed values in Android SharedPreferences. Almost every file name and
 * key is produced by a call into another class and then turned into hex by the shared AesCipher
 * before use. Each method derives its own file name and key, opens that file in MODE_PRIVATE, and
 * then either reads with a fixed default or writes one value and commits synchronously. The single
 * cipher is built once in the static initializer and shared by all methods. A UtilException inside
 * a try block leaves the method's preset result (false, 0 or null) in place. saveStringSetting is
 * the only method that calls another method here, readUserName, before deciding whether to write.
 */
package com.edu.nuc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.edu.nuc.MEntery;
import com.edu.nuc.ds.DownloadItem;
import com.edu.nuc.ds.DownloadRecord;
import com.edu.nuc.ds.TextCodec;
import com.edu.nuc.net.DwService;
import com.edu.nuc.ui.ENTRY;
import com.edu.nuc.ui.LabelTable;
import com.edu.nuc.ui.StringDecoder;

import java.util.regex.Pattern;

/**
 * SharedPreferences access whose file names and keys are passed through the cipher.
 */
public final class PrefsStore {

    /**
     * Used by every method that encrypts a file name or key. It is set exactly once, in the static
     * block below.
     */
    private static final AesCipher cipher;

    static {
        AesCipher created;
        try {
            // The cipher is built from the same ENTRY.equals(5, "") string that readStoredIndex
            // encrypts as a file name and saveIntConfig encrypts as a key.
            created = new AesCipher(ENTRY.equals(5, ""));
        } catch (UtilException e) {
            // If construction throws UtilException, the field ends up null instead of the class
            // failing to load.
            created = null;
        }
        // Assigning through a local gives the final field exactly one assignment on both the
        // success and the exception path.
        cipher = created;
    }

    /**
     * Returns the stored boolean. It returns false both when the key is absent and when deriving
     * the name or key throws UtilException.
     */
    public static boolean readFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(4, 1, ""));
            String key = cipher.encryptToHex(DownloadItem.lastIndexOf(4, 20, ""));
            // A file that was never written reads as empty, so the false default below applies.
            SharedPreferences preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = preferences.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes true under a key made differently from most in this class. A reader must derive that
     * key the same way to find the entry.
     */
    public static boolean setFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(ENTRY.equals(6, ""));
            // this key is decrypted rather than encrypted
            String key = cipher.decryptFromHex(DownloadItem.lastIndexOf(4, 26, ""));
            //保存数据
            SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            // Because the key is the decrypted text rather than hex, only a reader that also
            // applies decryptFromHex to the same source reaches this entry.
            editor.putBoolean(key, true);
            // commit writes synchronously, and its boolean becomes the method's result, so false
            // means the write did not reach disk.
            result = editor.commit();
        } catch (UtilException e) {
        }
        return result;
    }


    /**
     * Stores value unchanged. The result is commit's outcome, or false if deriving the name or key
     * throws UtilException before anything is written.
     */
    public static boolean setIntValue(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringSlicer.substring("", 1, 80));
            String key = cipher.encryptToHex(DwService.toString(4, 50, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }

        return result;
    }

    /**
     * Same write pattern as setIntValue, but for a long.
     */
    public static boolean setLongValue(Context context, long value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadItem.lastIndexOf(2, 35, ""));
            // The same TextCodec.insert(5, "") string is the key in clearFlag and a file name in
            // saveBooleanOption and saveBooleanConfig. It is also the user name that
            // saveStringSetting compares against.
            String key = cipher.encryptToHex(TextCodec.insert(5, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Stores value with no format check, unlike saveStringSetting, which validates before writing.
     */
    public static boolean setStringValue(Context context, String value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadRecord.valueOf("", 3, 122));
            String key = cipher.encryptToHex(LabelTable.indexOf(3, 98, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putString(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes the caller's boolean. The result is false on UtilException, otherwise commit's
     * result.
     */
    public static boolean setBooleanValue(Context context, boolean value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringDecoder.endsWith("", 1));
            String key = cipher.encryptToHex(DownloadItem.lastIndexOf(3, 62, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Both the file name and the key are encrypted. The result is false for an absent key and also
     * on UtilException.
     */
    public static boolean readEnabled(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringDecoder.endsWith("", 4));
            String key = cipher.encryptToHex(CharSource.getChars("", 4, 40));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * An absent key reads as true, but a UtilException while deriving names returns false, so the
     * two failure-like cases give opposite answers.
     */
    public static boolean readDefaultOnFlag(Context context) {
        boolean result = false;
        try {
            // This file name source is also used by saveIntPref, and as the key in saveBooleanPref
            // and saveIntToggle.
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 1));
            String key = cipher.encryptToHex(CharSource.getChars("", 5, 43));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, true);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Reads from the file named by MEntery.copyValueOf("", 2), the same source readStoredFlag
     * uses. An absent key gives true, while a UtilException gives false.
     */
    public static boolean readPrimaryFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 2));
            String key = cipher.encryptToHex(DownloadRecord.valueOf("", 2, 38));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, true);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 0 both for an absent key and on UtilException, so a caller sees no difference
     * between the two.
     */
    public static int readRetryCount(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(StringSlicer.substring("", 2, 53));
            String key = cipher.encryptToHex(ENTRY.equals(3, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Like setFlag, this builds its key with decryptFromHex, so the entry it reads is named by the
     * decrypted text rather than by hex.
     */
    public static boolean readStoredFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 2));
            // this key is decrypted rather than encrypted
            String key = cipher.decryptFromHex(TextCodec.insert(1, ""));
            // The file name is hex-encrypted while the key above is decrypted. An absent key gives
            // false.
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Encrypted ENTRY.equals(4, "") is the key here, and it is the file name in readLaunchCount
     * and readLevel.
     */
    public static boolean saveIntSetting(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringSlicer.substring("", 5, 55));
            String key = cipher.encryptToHex(ENTRY.equals(4, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes a long. The key source StringDecoder.endsWith("", 2) is the file name source of
     * readActiveFlag.
     */
    public static boolean saveLongSetting(Context context, long value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(1, 79, ""));
            String key = cipher.encryptToHex(StringDecoder.endsWith("", 2));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns false when the outer test fails or on UtilException. It returns true without writing
     * when the inner user-name check differs, and commit's result otherwise. For example, an empty
     * value combined with a stored name equal to CharSource.getChars("", 6, 120) skips both
     * branches and returns false.
     */
    public static boolean saveStringSetting(Context context, String value) {
        boolean result = false;
        try {
            // && binds tighter than ||. The outer test therefore passes when value is non-null,
            // non-empty and fully matches the pattern, or, whatever value is, when the stored user
            // name differs from CharSource.getChars("", 6, 120). Short-circuiting keeps a null
            // value away from Pattern.matches.
            if (value != null && !value.equals("") && Pattern.matches(DwService.toString(3, 122, ""), value)
                    || !readUserName(context).equals(CharSource.getChars("", 6, 120))) {
                // readUserName is read a second time here. When the name differs from
                // TextCodec.insert(5, ""), the method reports true but stores nothing, so a write
                // happens only when the name equals that string.
                if (!readUserName(context).equals(TextCodec.insert(5, ""))) {
                    result = true;
                } else {
                    String prefName = cipher.encryptToHex(DownloadItem.lastIndexOf(2, 44, ""));
                    String key = cipher.encryptToHex(LabelTable.indexOf(1, 120, ""));
                    //保存数据
                    SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
                    edit.putString(key, value);
                    result = edit.commit();
                }
            }
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes a boolean under an encrypted StringDecoder.endsWith("", 5) key. readStoredText and
     * readIntervalMillis use the same source.
     */
    public static boolean saveBooleanSetting(Context context, boolean value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(LabelTable.indexOf(3, 13, ""));
            String key = cipher.encryptToHex(StringDecoder.endsWith("", 5));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * An absent key yields 1, while a UtilException yields 0. The file name comes from the same
     * ENTRY.equals(5, "") string the cipher was built from.
     */
    public static int readStoredIndex(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(ENTRY.equals(5, ""));
            String key = cipher.encryptToHex(DwService.toString(2, 96, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 1);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Stores the constant 2 under the caller's key exactly as given. Neither the key nor the file
     * name passes through the cipher, and commit's result is dropped, so a failed write goes
     * unreported.
     */
    public static void setIntForKey(Context context, String key) {
        try {
            // This file name is used in plain text, not hex.
            String prefName = StringSlicer.substring("", 3, 81);
            int value = 2;
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            edit.commit();
        } catch (UtilException e) {
        }
    }

    /**
     * Writes an int into the file whose name source is shared with readDefaultOnFlag.
     */
    public static boolean saveIntPref(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 1));
            String key = cipher.encryptToHex(DwService.toString(2, 39, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes a long. The key comes from StringDecoder.endsWith("", 3), which readLoggedInFlag uses
     * as its file name source.
     */
    public static boolean saveLongPref(Context context, long value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringSlicer.substring("", 1, 26));
            String key = cipher.encryptToHex(StringDecoder.endsWith("", 3));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Here MEntery.copyValueOf("", 1) serves as the key, whereas saveIntPref uses it as a file
     * name.
     */
    public static boolean saveBooleanPref(Context context, boolean value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(3, 2, ""));
            String key = cipher.encryptToHex(MEntery.copyValueOf("", 1));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }


    /**
     * Shares the ENTRY.equals(4, "") file name with readLevel. The result is 0 both when the key
     * is absent and on UtilException.
     */
    public static int readLaunchCount(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(ENTRY.equals(4, ""));
            String key = cipher.encryptToHex(StringDecoder.endsWith("", 4));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Mirrors setIntForKey in form: a plain file name and the caller's raw key. However, its file
     * name comes from CharSource.getChars rather than StringSlicer.substring. An absent key gives
     * 0.
     */
    public static int readIntForKey(Context context, String key) {
        int result = 0;
        try {
            String prefName = CharSource.getChars("", 4, 103);
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes value unchanged. The result is false if UtilException is thrown before the write.
     */
    public static boolean saveIntOption(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(LabelTable.indexOf(2, 6, ""));
            String key = cipher.encryptToHex(StringSlicer.substring("", 2, 58));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes a long under the TextCodec.insert(4, "") key source. saveFlagFromInt, saveIntState
     * and readMode use the same source.
     */
    public static boolean saveLongOption(Context context, long value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(LabelTable.indexOf(2, 28, ""));
            String key = cipher.encryptToHex(TextCodec.insert(4, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Shares the TextCodec.insert(5, "") file name with saveBooleanConfig, but uses a different
     * key source.
     */
    public static boolean saveBooleanOption(Context context, boolean value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(5, ""));
            String key = cipher.encryptToHex(LabelTable.indexOf(6, 112, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 0 for an absent key, so callers cannot tell a never-set value from a stored 0.
     */
    public static long readTimestamp(Context context) {
        long result = 0;
        try {
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 3));
            String key = cipher.encryptToHex(LabelTable.indexOf(4, 69, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getLong(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes an int under the encrypted ENTRY.equals(5, "") key, the string the cipher itself was
     * built from.
     */
    public static boolean saveIntConfig(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 5));
            String key = cipher.encryptToHex(ENTRY.equals(5, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes a long. ENTRY.equals(2, "") is also the key that readUserName reads.
     */
    public static boolean saveLongConfig(Context context, long value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(LabelTable.indexOf(4, 84, ""));
            String key = cipher.encryptToHex(ENTRY.equals(2, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes into the same TextCodec.insert(5, "") file as saveBooleanOption, with the key taken
     * from DownloadItem.lastIndexOf(5, 53, "").
     */
    public static boolean saveBooleanConfig(Context context, boolean value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(5, ""));
            String key = cipher.encryptToHex(DownloadItem.lastIndexOf(5, 53, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 0 for an absent key and on UtilException.
     */
    public static int readSyncCount(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(CharSource.getChars("", 3, 83));
            String key = cipher.encryptToHex(DwService.toString(2, 45, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Converts the int to a boolean, so only exactly 1 stores true. For example, 0, 2 and -1 all
     * store false.
     */
    public static boolean saveFlagFromInt(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadRecord.valueOf("", 3, 82));
            String key = cipher.encryptToHex(TextCodec.insert(4, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value == 1);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * The TextCodec.insert(2, "") file name is shared with saveRetryCount and readTimeoutMillis.
     * saveFlagOption uses the same key source, but in a different file.
     */
    public static boolean saveFlagState(Context context, boolean state) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(2, ""));
            String key = cipher.encryptToHex(ENTRY.equals(4, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, state);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * One derived string is encrypted twice and used as both the file name and the key. An absent
     * key returns the default below, and a UtilException returns null.
     */
    public static String readStoredText(Context context) {
        String str = null;
        try {
            String prefName = cipher.encryptToHex(StringDecoder.endsWith("", 5));
            String key = cipher.encryptToHex(StringDecoder.endsWith("", 5));
            // The default is returned in plain text, not passed through the cipher.
            String defaultValue = DownloadItem.lastIndexOf(3, 94, "");
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            str = pref.getString(key, defaultValue);
        } catch (UtilException e) {
        }
        return str;
    }

    /**
     * Writes an int under the same key source as saveFlagFromInt. That method stores a boolean
     * under it, in another file.
     */
    public static boolean saveIntState(Context context, int state) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadItem.lastIndexOf(3, 75, ""));
            String key = cipher.encryptToHex(TextCodec.insert(4, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, state);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes a boolean. The key comes from TextCodec.insert(1, ""), which readStoredFlag decrypts
     * rather than encrypts.
     */
    public static boolean saveFlagSetting(Context context, boolean setting) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(1, 105, ""));
            String key = cipher.encryptToHex(TextCodec.insert(1, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, setting);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns false for an absent key and on UtilException.
     */
    public static boolean readMuted(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadItem.lastIndexOf(5, 101, ""));
            String key = cipher.encryptToHex(CharSource.getChars("", 3, 115));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Maps any int into 3..6 before storing. For example, 10 becomes 6 in the first step, 2
     * becomes 6 in the second, and 3 or 5 are stored unchanged.
     */
    public static boolean saveClampedInt(Context context, int value) {
        boolean result = false;
        try {
            // Capping at 6 first means the lower check below only ever sees values of 6 or less.
            int tag = value > 6 ? 6 : value;
            // Anything below 3, including 0 and negatives, is replaced by the top value 6, not
            // raised to 3.
            if (tag < 3) {
                tag = 6;
            }
            // Uses the same file name source as readTimestamp.
            String prefName = cipher.encryptToHex(MEntery.copyValueOf("", 3));
            String key = cipher.encryptToHex(DownloadRecord.valueOf("", 1, 89));
            // 保存数据
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt(key, tag);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Same key source as saveFlagState and saveIntSetting, but in the file named from
     * CharSource.getChars("", 2, 118).
     */
    public static boolean saveFlagOption(Context context, boolean state) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(CharSource.getChars("", 2, 118));
            String key = cipher.encryptToHex(ENTRY.equals(4, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, state);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * The default 3600000 / 2 equals 1800000 ms and applies only when the key is absent. A
     * UtilException gives 0 instead.
     */
    public static int readIntervalMillis(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(3, ""));
            String key = cipher.encryptToHex(StringDecoder.endsWith("", 5));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 3600000 / 2);  //半个小时
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes value unchanged. The result is false if deriving the name or key throws
     * UtilException.
     */
    public static boolean saveIntSlot(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(CharSource.getChars("", 1, 108));
            String key = cipher.encryptToHex(DownloadItem.lastIndexOf(2, 76, ""));
            //保存数据
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * An absent key yields the current time plus 86400000 ms (24 hours). Because this is computed
     * at each call, repeated reads of an unset value move forward with the clock. A UtilException
     * yields 0.
     */
    public static long readExpiryMillis(Context context) {
        long result = 0;
        try {
            String prefName = cipher.encryptToHex(StringSlicer.substring("", 2, 42));
            String key = cipher.encryptToHex(MEntery.copyValueOf("", 4));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getLong(key, 86400000 + System.currentTimeMillis());

        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 6 when the key is absent and 0 on UtilException.
     */
    public static int readLevel(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(ENTRY.equals(4, ""));
            String key = cipher.encryptToHex(MEntery.copyValueOf("", 5));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 6);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Its file name source, DownloadItem.lastIndexOf(5, 53, ""), is the key source
     * saveBooleanConfig uses.
     */
    public static boolean saveIntToggle(Context context, int value) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadItem.lastIndexOf(5, 53, ""));
            String key = cipher.encryptToHex(MEntery.copyValueOf("", 1));
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns false for an absent key and on UtilException.
     */
    public static boolean readActiveFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringDecoder.endsWith("", 2));
            String key = cipher.encryptToHex(LabelTable.indexOf(1, 85, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Unlike the other methods, this one has no try block. Any UtilException from encryptToHex
     * reaches the caller instead of turning into a false result.
     */
    public static boolean saveClampedLevel(Context context, int level) {
        // 保存数据
        SharedPreferences pref = context.getSharedPreferences(cipher.encryptToHex(DownloadItem.lastIndexOf(3, 87, "")), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Values above 4 become 3, not 4. For example, 7 gives 3, 4 stays 4 and 2 stays 2, while 1
        // or 0 become 3 below, so only 2..4 is ever stored.
        int lv = level > 4 ? 3 : level;
        if (lv < 2) {   //level -- 2-4
            lv = 3;
        }
        // The key is encrypted only at this point, after the editor was opened on the encrypted
        // file name above.
        edit.putInt(cipher.encryptToHex(CharSource.getChars("", 4, 46)), lv);
        return edit.commit();
    }

    /**
     * Returns 0 for an absent key and on UtilException.
     */
    public static long readLongStamp(Context context) {
        long result = 0;
        try {
            String prefName = cipher.encryptToHex(DownloadRecord.valueOf("", 4, 2));
            String key = cipher.encryptToHex(CharSource.getChars("", 4, 72));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getLong(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Writes count into the TextCodec.insert(2, "") file. readRetryCount reads from a different
     * file and key source.
     */
    public static boolean saveRetryCount(Context context, int count) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(2, ""));
            String key = cipher.encryptToHex(DwService.toString(5, 87, ""));
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, count);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Stores an explicit false instead of removing the entry, so a read of this entry with a true
     * default would still get false.
     */
    public static boolean clearFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DownloadItem.lastIndexOf(3, 34, ""));
            String key = cipher.encryptToHex(TextCodec.insert(5, ""));
            SharedPreferences.Editor edit = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, false);
            result = edit.commit();
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * An absent key gives true, while a UtilException gives false.
     */
    public static boolean readVisibleFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(CharSource.getChars("", 3, 109));
            String key = cipher.encryptToHex(StringSlicer.substring("", 6, 3));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, true);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 1 when the key is absent and 0 on UtilException.
     */
    public static int readSlotIndex(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(2, 54, ""));
            String key = cipher.encryptToHex(DownloadItem.lastIndexOf(3, 9, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 1);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * An absent key gives true, while a UtilException gives false.
     */
    public static boolean readPremiumFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(5, 92, ""));
            String key = cipher.encryptToHex(DownloadRecord.valueOf("", 5, 57));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, true);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns the stored string, the plain ENTRY.equals(4, "") string when the key is absent, or
     * null if a UtilException occurs before the read. saveStringSetting calls this up to twice per
     * call.
     */
    public static String readUserName(Context context) {
        String str = null;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(6, ""));
            String key = cipher.encryptToHex(ENTRY.equals(2, ""));
            String defaultValue = ENTRY.equals(4, "");
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            str = pref.getString(key, defaultValue);
        } catch (UtilException e) {
        }
        return str;
    }

    /**
     * The default 14400000 ms is four hours and applies only when the key is absent. A
     * UtilException gives 0.
     */
    public static int readTimeoutMillis(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(2, ""));
            String key = cipher.encryptToHex(StringSlicer.substring("", 1, 49));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 14400000);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Shares the TextCodec.insert(3, "") file name with readIntervalMillis. An absent key gives 0.
     */
    public static long readLastSeenMillis(Context context) {
        long result = 0;
        try {
            String prefName = cipher.encryptToHex(TextCodec.insert(3, ""));
            String key = cipher.encryptToHex(LabelTable.indexOf(2, 89, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getLong(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 0 for an absent key and on UtilException.
     */
    public static long readLongCounter(Context context) {
        long result = 0;
        try {
            String prefName = cipher.encryptToHex(StringSlicer.substring("", 4, 124));
            String key = cipher.encryptToHex(ENTRY.equals(6, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getLong(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns false for an absent key and on UtilException.
     */
    public static boolean readLoggedInFlag(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(StringDecoder.endsWith("", 3));
            String key = cipher.encryptToHex(TextCodec.insert(2, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Reads an int under the TextCodec.insert(4, "") key source that several write methods use,
     * but from the file named from DwService.toString(5, 68, "").
     */
    public static int readMode(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(DwService.toString(5, 68, ""));
            String key = cipher.encryptToHex(TextCodec.insert(4, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 0 for an absent key and on UtilException.
     */
    public static int readBadgeCount(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(CharSource.getChars("", 4, 23));
            String key = cipher.encryptToHex(StringSlicer.substring("", 5, 70));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 0);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns 3 when the key is absent and 0 on UtilException.
     */
    public static int readPageSize(Context context) {
        int result = 0;
        try {
            String prefName = cipher.encryptToHex(DownloadRecord.valueOf("", 3, 104));
            String key = cipher.encryptToHex(CharSource.getChars("", 4, 52));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getInt(key, 3);
        } catch (UtilException e) {
        }
        return result;
    }

    /**
     * Returns false for an absent key and on UtilException.
     */
    public static boolean readHasShown(Context context) {
        boolean result = false;
        try {
            String prefName = cipher.encryptToHex(LabelTable.indexOf(3, 84, ""));
            String key = cipher.encryptToHex(ENTRY.equals(3, ""));
            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            result = pref.getBoolean(key, false);
        } catch (UtilException e) {
        }
        return result;
    }
}
