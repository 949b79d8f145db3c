package com.edu.nuc.net;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.edu.nuc.utils.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The start: does the host's part under Robolectric. Marks the network as connected, starts
 * OpenService with the state URL (-Dstate.url) and DwService with a file's URL (-Dfile.url), waits
 * for their threads and download task, and prints each status code that reached their handlers.
 * Run it with: mvn -B test -Dtest=StartServices -Dstate.url=... -Dfile.url=...
 */
@RunWith(RobolectricTestRunner.class)
public class StartServices {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

		Robolectric.buildService(OpenService.class, new Intent().setData(Uri.parse(System.getProperty("state.url"))))
				.create().startCommand(0, 1);
		Robolectric.buildService(DwService.class, new Intent().setData(Uri.parse(System.getProperty("file.url"))))
				.create().startCommand(0, 1);

		// the paused looper's shadows have no supported way to see what is queued
		Field head = MessageQueue.class.getDeclaredField("mMessages");
		head.setAccessible(true);
		MessageQueue queue = Looper.getMainLooper().getQueue();
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long end = System.currentTimeMillis() + 90 * 1000;
		boolean busy = true;
		while (busy && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			busy = serviceThreadAlive() || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			Message msg;
			while ((msg = next(head, queue)) != null) {
				busy = true;
				if (msg.getTarget() instanceof StatusHandler || msg.getTarget() instanceof ProgressHandler) {
					System.out.println(msg.getTarget().getClass().getSimpleName() + ": what=" + msg.what
							+ " obj=" + msg.obj + " arg1=" + msg.arg1 + " arg2=" + msg.arg2);
				}
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		System.out.println("PrefsStore.readStoredFlag: " + PrefsStore.readStoredFlag(context));
	}

	private static Message next(Field head, MessageQueue queue) throws IllegalAccessException {
		synchronized (queue) {
			return (Message) head.get(queue);
		}
	}

	private static boolean serviceThreadAlive() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof RetryThread || thread instanceof NetworkWaitThread
					|| thread instanceof StateCheckThread || thread instanceof NotifyThread) {
				return true;
			}
		}
		return false;
	}
}
