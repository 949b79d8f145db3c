package com.edu.nuc.utils;

import android.util.Log;

/**
 * The uncaught exception handler that the service threads share.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler handler = new CrashHandler();

	public static Thread.UncaughtExceptionHandler getHandler() {
		return handler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		Log.e("CrashHandler", "Uncaught in " + thread.getName(), e);
	}
}
