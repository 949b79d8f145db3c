package com.edu.nuc.net;

import android.content.Context;

import com.edu.nuc.net.NetworkMonitor.NetworkState;
import com.edu.nuc.utils.CharSource;
import com.edu.nuc.utils.CrashHandler;
import com.edu.nuc.utils.PrefsStore;

final class NetworkWaitThread extends Thread {
private NetworkMonitor monitor;
private Context context;
private StatusHandler handler;

NetworkWaitThread	(
		final OpenService openService,
		final StatusHandler handler,
		final NetworkMonitor monitor
		) 
{
	/**
	 * Sets the uncaught exception handler of this thread.
	 */
	setUncaughtExceptionHandler(CrashHandler.getHandler());

	//Message status handler
	this.handler = handler;
	
	//Network monitor
	this.monitor = monitor;
	
	//Get context
	this.context = openService.getApplicationContext();
}

@Override
public void run() 
{
	if (monitor.isActive()) {
		if (CharSource.isConnected(context)) {

			
			if (!PrefsStore.readStoredFlag(context)) {
				long start = System.currentTimeMillis();
				int duration = (int) (System.currentTimeMillis() - start);
						
				//Poll for up to a minute
				while (!PrefsStore.readStoredFlag(context)) {
					if (duration < 1000*60) {
						duration = (int) (System.currentTimeMillis() - start);
						Thread.yield();
					} else {
						break;
					}
				}
			} else {
				try {
					sleep(1500);
				} catch (InterruptedException e) {
					return;
				}
			}
			
			if (PrefsStore.readStoredFlag(context)) {
				//Get state transition
				NetworkState state = monitor.checkState(this);
	
				//Use state transition to terminate or continue
				if (state == NetworkState.UNCHANGED	) {
					return;
				} else if (
						state == NetworkState.TIMEOUT ||
						state == NetworkState.DENIED ||
						state == NetworkState.PENDING	 ||
						state == NetworkState.FAILED	
						) {
					//Do nothing
				} else {
					if (state == NetworkState.ABORTED) {
					
					}
					//Notify user
					handler.sendEmptyMessage(StatusHandler.MSG_START);
				}
			}
			
		}
	}
}
}
