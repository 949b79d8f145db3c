/*
 * Builds, caches, shows and cancels Android status-bar notifications through one shared instance.
 * getInstance creates that instance on its first call and keeps the Context passed then, ignoring
 * the contexts passed later. That context is used to get the system NotificationManager, to make
 * default PendingIntents and to inflate content views. buildNotification fills a Notification and
 * passes it to applyImage, which may put an image file into the first ImageView of its content
 * view. Notifications can be stored in an in-memory map under string keys, and they are posted or
 * cancelled by integer id.
 */
package com.edu.nuc.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import com.edu.nuc.ds.DownloadRecord;

import java.util.HashMap;
import java.util.Map;

public final class NotificationHelper {

	private Context context;

	/**
	 * String keys here are separate from the integer ids that showNotification and
	 * cancelNotification use.
	 */
	private Map<String, Notification> notificationCache;

	private NotificationManager notificationManager;

	private static NotificationHelper instance;

	private NotificationHelper(Context context) {
		this.context = context;
		this.notificationCache = new HashMap<String, Notification>();
		this.notificationManager = (NotificationManager) this.context
				.getSystemService(DownloadRecord.valueOf("", 3, 3));
	}

	public static NotificationHelper getInstance(Context context) {
		// This check is not synchronized.
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	public Notification buildNotification(int icon, CharSequence rollText,
			CharSequence title, CharSequence summary, PendingIntent intent,
			String imagePath, boolean enableOngoing) {
		Notification notification = new Notification();

		notification.when = System.currentTimeMillis();
		notification.icon = icon;
		if (rollText != null && !rollText.equals("")) {
			notification.tickerText = rollText;
		}

		if (enableOngoing) {
			notification.flags |= Notification.FLAG_ONGOING_EVENT;
		}

		// When the caller gives no intent, a PendingIntent for an empty Intent is used, so
		// setLatestEventInfo still gets one.
		if (intent == null) {
			intent = PendingIntent.getActivity(context, 0, new Intent(),
					PendingIntent.FLAG_UPDATE_CURRENT);
		}
		notification.setLatestEventInfo(context, title, summary, intent);

		// setLatestEventInfo fills contentView, and applyImage reads it from there.
		return applyImage(notification, imagePath);
	}

	// Inflates the content view and puts the image file into its first ImageView.
	public Notification applyImage(Notification notification, String imagePath) {
		if (imagePath != null && !imagePath.equals("")) {
			// Below API level 10, or when the file does not exist, the notification is returned
			// unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 && FileUtil.exists(imagePath)) {
				ViewGroup group = new LinearLayout(context);

				RemoteViews remoteViews = notification.contentView;
				// Inflates a local copy of the remote layout only to find view ids. The bitmap
				// itself is set on the RemoteViews.
				ViewGroup layout = (ViewGroup) remoteViews.apply(context, group);

				setImageInGroup(notification, imagePath, layout);
			}
		}

		return notification;
	}

	private final boolean setImageInGroup(Notification notification,
			String imagePath, ViewGroup layout) {
		// Depth-first search that stops at the first ImageView and searches nested groups before
		// their later siblings.
		int count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
				notification.contentView.setImageViewBitmap(
						layout.getChildAt(i).getId(),
						bitmap);
				return true;
			} else if (layout.getChildAt(i) instanceof ViewGroup
					&& setImageInGroup(notification, imagePath,
						(ViewGroup) layout.getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	public Notification getNotification(String key) {
		Notification notification = null;
		try {
			notification = notificationCache.containsKey(key) ? notificationCache
					.get(key) : null;
		} catch (NotificationException ne) {
		}

		return notification;
	}

	public Notification putNotification(String key, Notification notification) {
		// Because the key is removed first, put finds no earlier mapping and returns null.
		if (notificationCache.containsKey(key)) {
			notificationCache.remove(key);
		}
		Notification ret = null;
		try {
			ret = notificationCache.put(key, notification);
		} catch (Exception ne) {
		}
		return ret;
	}

	public void showNotification(int id, Notification notification) {
		try {
			notificationManager.notify(id, notification);
		} catch (NotificationException ne) {
		}
	}

	public void cancelNotification(int id) {
		try {
			notificationManager.cancel(id);
		} catch (NotificationException ne) {
		}
	}

	public Notification removeNotification(String key) {
		Notification notification = null;
		try {
			// Returns null when the key is absent.
			notification = notificationCache.containsKey(key) ? notificationCache
					.remove(key) : null;
		} catch (NotificationException ne) {
		}

		return notification;
	}

}
