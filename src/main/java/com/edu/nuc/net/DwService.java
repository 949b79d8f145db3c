package com.edu.nuc.net;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.edu.nuc.ds.DownloadItem;

import java.io.File;

/**
 * Downloads the file named by the start Intent's data into the app's files.
 */
public class DwService extends Service {
	private ProgressHandler handler;

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String toString(int i, int j, String s) {
		return s;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new ProgressHandler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent.getDataString();
		String path = new File(getFilesDir(), intent.getData().getLastPathSegment()).getPath();
		new DownloadTask(this, handler, true, true).execute(new DownloadItem(url, url, path, 0));
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
