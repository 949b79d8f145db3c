package com.edu.nuc.net;

import android.content.Context;

import com.edu.nuc.utils.CharSource;
import com.edu.nuc.utils.CrashHandler;
import com.edu.nuc.utils.PrefsStore;

final class NotifyThread extends Thread 
{
	private StatusHandler handler;
	private NetworkMonitor monitor;
	private Context context;
	
	NotifyThread(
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
		
				if (PrefsStore.readStoredFlag(context)) {
					if (CharSource.isConnected(context)) {
											
							try {
								sleep(1500);
							} catch (InterruptedException e) {
								return;
							}
							
							//Get state transition
							monitor.checkState(this);
						
							//Notify user
							handler.sendEmptyMessage(StatusHandler.MSG_START);
						}//if
					}//if
				}//if
	}
}
