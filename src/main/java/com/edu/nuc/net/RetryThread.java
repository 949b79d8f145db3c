package com.edu.nuc.net;

import android.content.Context;

import com.edu.nuc.net.NetworkMonitor.NetworkState;
import com.edu.nuc.utils.CharSource;
import com.edu.nuc.utils.CrashHandler;
import com.edu.nuc.utils.PrefsStore;

final class RetryThread extends Thread 
{
	private int retryCount;
	private NetworkMonitor monitor;
	private Context context;
	private StatusHandler handler;
	
	RetryThread(
			final OpenService openService,
			final StatusHandler handler,
			final NetworkMonitor monitor
			) 
	{
		/**
		 * Sets the uncaught exception handler of this thread.
		 */
		setUncaughtExceptionHandler(CrashHandler.getHandler());
		
		this.context = openService.getApplicationContext();
		
		//Message status handler
		this.handler = handler;
		
		//Network monitor
		this.monitor = monitor;
	}
	
	@Override
	public void run() 
	{
		//Get current value of counter
		retryCount = PrefsStore.readRetryCount(context);
		
		/*
		 * Valid for counts of only < 10
		 */
			//Only while fewer than 10 retries have been made
			if (retryCount < 10 && monitor.isActive()) {
		
				if (CharSource.isConnected(context)) {
					if (!PrefsStore.readStoredFlag(context)) {
							
						//Write value of counter
						PrefsStore.saveRetryCount(context, retryCount+1);
							
						//Get state transition
						NetworkState state = monitor.checkState(this);
							
						//Use state transition to terminate or continue
						if (state == NetworkState.SUCCESS) {
							//Notify user
							PrefsStore.setFlag(context);
							handler.sendEmptyMessage(StatusHandler.MSG_DONE);		
						} else if (
								state == NetworkState.ABORTED	
								) {
							return;
						} else if (
								state == NetworkState.TIMEOUT ||
								state == NetworkState.DENIED	||
											state == NetworkState.FAILED	
								) {
						//Do nothing
						}
						
						if (!PrefsStore.readStoredFlag(context)) {
							//Notify user
							handler.sendEmptyMessage(StatusHandler.MSG_ERROR);
						}
						
						super.run();
					}//if
				}//if
			}//if
	}
}
