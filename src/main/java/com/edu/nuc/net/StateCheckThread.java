package com.edu.nuc.net;

import android.content.Context;

import com.edu.nuc.net.NetworkMonitor.NetworkState;
import com.edu.nuc.utils.CharSource;
import com.edu.nuc.utils.CrashHandler;
import com.edu.nuc.utils.PrefsStore;

final class StateCheckThread extends Thread 
{
	private NetworkMonitor monitor;
	private Context context;
	private StatusHandler handler;
	
	StateCheckThread(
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
	public void interrupt() 
	{
		super.interrupt();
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
						NetworkState state = monitor.checkState(this);
						
						//Use state transition to terminate or continue
						if (
								state == NetworkState.UNCHANGED ||
								state == NetworkState.PENDING	||
								state == NetworkState.FAILED	||
								state == NetworkState.TIMEOUT	||
								state == NetworkState.DENIED	
								) {
							//Do nothing
						} else {				
							//Notify user
							handler.sendEmptyMessage(StatusHandler.MSG_START);
						}
					}//if
				}//if
			}//if
	}//run
}//class
