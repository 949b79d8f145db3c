/*
 * Encrypts and decrypts byte arrays and strings with a javax.crypto Cipher and a key built once in
 * the constructor, and converts bytes to and from lowercase hexadecimal text. The constructor
 * turns the key string's bytes into a SecretKeySpec through createKey. encryptToHex runs the
 * content's bytes through encrypt and then toHexString, and decryptFromHex reverses this with
 * fromHexString and then decrypt. When an exception is caught, the four instance cipher methods
 * return their input unchanged instead of throwing.
 */
package com.edu.nuc.utils;

import com.edu.nuc.ds.TextCodec;
import com.edu.nuc.net.DwService;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

	/**
	 * Stays null if createKey throws, because the constructor only prints the exception.
	 */
	private Key key;

	public AesCipher() {
		this(TextCodec.insert(3, ""));
	}

	public AesCipher(String strKey) {
		try {
			key = createKey(strKey.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String toHexString(byte[] buf) throws Exception {
		String res = null;

		try {
			int n = buf.length;
			StringBuffer sb = new StringBuffer(n << 1);
			for (int i = 0; i < n; i++) {
				int intTmp = buf[i];

				// Adds 256 to a negative byte, so -1 becomes 255 and prints as ff.
				while (intTmp < 0) {
					intTmp = intTmp + 256;
				}

				// Values below 16 get a leading zero, so every byte takes exactly two digits; for
				// example, 10 becomes 0a.
				if (intTmp < 16) {
					sb.append("0");
				}
				sb.append(Integer.toString(intTmp, 16));
			}
			res = sb.toString();
		} catch (CryptoException e) {
		}

		return res;
	}

	public static byte[] fromHexString(String hexString) throws Exception {
		byte[] res;

		try {
			byte[] srcBytes = hexString.getBytes();
			int resLength = srcBytes.length;
			res = new byte[(resLength / 2)];
			// Reads two characters per byte, so "0aff" gives {10, -1}. An odd-length string throws
			// at its last pair.
			for (int i = 0; i < resLength; i += 2) {
				String hex = new String(srcBytes, i, 2);
				res[(i / 2)] = ((byte) Integer.parseInt(hex, 16));
			}
		} catch (CryptoException e) {
			res = null;
		}

		return res;
	}

	// Uses the first 8 bytes of the given key, zero-padded.
	private final Key createKey(byte[] keyStr) throws Exception {
		Key key = null;

		try {
			byte[] key8 = new byte[8];
			for (int i = 0; (i < keyStr.length) && (i < key8.length); i++) {
				key8[i] = keyStr[i];
			}
			key = new SecretKeySpec(key8, CharSource.getChars("", 3, 91));
		} catch (CryptoException e) {
		}

		return key;
	}

	public String encryptToHex(String content) {
		String result;
		try {
			byte[] res = encrypt(content.getBytes());
			result = toHexString(res);
		} catch (Exception e) {
			result = content;
		}
		return result;
	}

	public byte[] encrypt(byte[] in) {
		byte[] result;
		try {
			Cipher cipher = Cipher.getInstance(StringSlicer.substring("", 2, 117));
			cipher.init(Cipher.ENCRYPT_MODE, this.key);
			result = cipher.doFinal(in);
		} catch (Exception e) {
			result = in;
		}
		return result;
	}

	public String decryptFromHex(String hexString) {

		String result;
		try {
			byte[] hex = fromHexString(hexString);
			// new String uses the platform default charset, the same one content.getBytes() uses
			// in encryptToHex.
			result = new String(decrypt(hex));
		} catch (Exception e) {
			result = hexString;
		}
		return result;
	}

	public byte[] decrypt(byte[] in) {
		byte[] result;
		try {
			Cipher cipher = Cipher.getInstance(DwService.toString(2, 44, ""));
			cipher.init(Cipher.DECRYPT_MODE, this.key);
			result = cipher.doFinal(in);
		} catch (Exception e) {
			result = in;
		}
		return result;
	}
}
