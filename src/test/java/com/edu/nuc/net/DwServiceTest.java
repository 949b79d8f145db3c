package com.edu.nuc.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DwServiceTest {

	@Test
	public void finalStatusCarriesTheUrl() throws Exception {
		try (StateServer server = new StateServer()) {
			String url = server.url("/200");
			DwService service = Robolectric.buildService(DwService.class, new Intent().setData(Uri.parse(url)))
					.create().startCommand(0, 1).get();
			ProgressHandler handler = ReflectionHelpers.getField(service, "handler");

			// the task's result reaches onPostExecute through the paused main looper
			long end = System.currentTimeMillis() + 15000;
			while (!handler.hasMessages(StatusHandler.MSG_DONE, url) && System.currentTimeMillis() < end) {
				if (shadowOf(Looper.getMainLooper()).isIdle()) {
					Thread.sleep(20);
				} else {
					shadowOf(Looper.getMainLooper()).runOneTask();
				}
			}
			assertTrue(handler.hasMessages(StatusHandler.MSG_DONE, url));
		}
	}
}
