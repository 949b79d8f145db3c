package com.edu.nuc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

	private static ImageView firstImage(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof ImageView) {
				return (ImageView) group.getChildAt(i);
			} else if (group.getChildAt(i) instanceof ViewGroup) {
				return firstImage((ViewGroup) group.getChildAt(i));
			}
		}
		return null;
	}

	@Test
	public void buildNotificationPutsTheImageIntoTheContentView() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File image = new File(context.getFilesDir(), "image.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		Notification notification = NotificationHelper.getInstance(context).buildNotification(
				android.R.drawable.stat_sys_download, "ticker", "title", "summary", null, image.getPath(), true);

		ViewGroup layout = (ViewGroup) notification.contentView.apply(context, new LinearLayout(context));
		Bitmap shown = ((BitmapDrawable) firstImage(layout).getDrawable()).getBitmap();
		assertEquals(7, shown.getWidth());
		assertEquals(5, shown.getHeight());
	}

	@Test
	public void cachedNotificationsArePutGotAndRemoved() {
		NotificationHelper helper = NotificationHelper.getInstance(RuntimeEnvironment.getApplication());
		Notification first = new Notification();
		Notification second = new Notification();
		helper.putNotification("key", first);
		helper.putNotification("key", second);
		assertSame(second, helper.getNotification("key"));
		assertSame(second, helper.removeNotification("key"));
		assertNull(helper.getNotification("key"));
	}
}
