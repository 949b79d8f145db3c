package com.edu.nuc.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Starts the threads that register with the state server and watch its state.
 */
public class OpenService extends Service {
	private StatusHandler handler;
	private NetworkMonitor monitor;

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new StatusHandler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (monitor == null) {
			monitor = new NetworkMonitor(intent.getDataString());
		}
		new RetryThread(this, handler, monitor).start();
		new NetworkWaitThread(this, handler, monitor).start();
		new StateCheckThread(this, handler, monitor).start();
		new NotifyThread(this, handler, monitor).start();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		if (monitor != null) {
			monitor.stop();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
