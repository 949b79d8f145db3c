package com.edu.nuc.net;

import static org.junit.Assert.assertSame;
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

	private static ProgressHandler start(String url) {
		DwService service = Robolectric.buildService(DwService.class, new Intent().setData(Uri.parse(url)))
				.create().startCommand(0, 1).get();
		return ReflectionHelpers.getField(service, "handler");
	}

	// the task's result reaches onPostExecute or onCancelled through the paused main looper
	private static void awaitFinalStatus(ProgressHandler handler, String url) throws InterruptedException {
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

	@Test
	public void finalStatusCarriesTheUrl() throws Exception {
		try (StateServer server = new StateServer()) {
			Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
			String url = server.url("/200");
			awaitFinalStatus(start(url), url);
			assertSame(before, Thread.currentThread().getUncaughtExceptionHandler());
		}
	}

	@Test
	public void crashOnTheStartingThreadReachesItsFormerHandler() throws Exception {
		final Throwable[] caught = new Throwable[1];
		Thread.UncaughtExceptionHandler former = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				caught[0] = e;
			}
		};
		Thread.currentThread().setUncaughtExceptionHandler(former);
		try (StateServer server = new StateServer()) {
			String url = server.url("/200");
			ProgressHandler handler = start(url);
			// crash once the download has run and queued its result, so the task holds its item
			long end = System.currentTimeMillis() + 15000;
			while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			RuntimeException crash = new RuntimeException();
			Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertSame(crash, caught[0]);
			awaitFinalStatus(handler, url);
			assertSame(former, Thread.currentThread().getUncaughtExceptionHandler());
		} finally {
			Thread.currentThread().setUncaughtExceptionHandler(null);
		}
	}
}
