package com.edu.nuc.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.edu.nuc.utils.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OpenServiceTest {
	private Context context;

	@Before
	public void connect() {
		context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void registeringStoresTheFlagAndSendsDone() throws Exception {
		try (StateServer server = new StateServer()) {
			ServiceController<OpenService> controller = Robolectric.buildService(OpenService.class,
					new Intent().setData(Uri.parse(server.url("/state")))).create().startCommand(0, 1);
			StatusHandler handler = ReflectionHelpers.getField(controller.get(), "handler");

			long end = System.currentTimeMillis() + 15000;
			while (!handler.hasMessages(StatusHandler.MSG_DONE) && System.currentTimeMillis() < end) {
				Thread.sleep(20);
			}
			assertTrue(handler.hasMessages(StatusHandler.MSG_DONE));
			assertTrue(PrefsStore.readStoredFlag(context));
			controller.destroy();
		}
	}

	@Test
	public void stateCheckStartsOnlyWhenTheStateChanged() throws Exception {
		PrefsStore.setFlag(context);
		try (StateServer server = new StateServer()) {
			OpenService service = Robolectric.buildService(OpenService.class).create().get();
			StatusHandler handler = new StatusHandler();
			NetworkMonitor monitor = new NetworkMonitor(server.url("/state"));

			Thread changed = new StateCheckThread(service, handler, monitor);
			changed.start();
			changed.join(15000);
			assertTrue(handler.hasMessages(StatusHandler.MSG_START));

			handler.removeMessages(StatusHandler.MSG_START);
			Thread unchanged = new StateCheckThread(service, handler, monitor);
			unchanged.start();
			unchanged.join(15000);
			assertFalse(handler.hasMessages(StatusHandler.MSG_START));
		}
	}
}
