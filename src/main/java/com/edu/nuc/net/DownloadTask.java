package com.edu.nuc.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;

import com.edu.nuc.ds.DownloadItem;
import com.edu.nuc.ds.DownloadRecord;
import com.edu.nuc.ui.ENTRY;
import com.edu.nuc.ui.LabelTable;
import com.edu.nuc.ui.StringDecoder;
import com.edu.nuc.utils.CharSource;
import com.edu.nuc.utils.StringSlicer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

final class DownloadTask extends AsyncTask<DownloadItem, Integer, Integer> {
	private ProgressHandler handler;
	private Context context;
	private boolean resumable;
	private HttpURLConnection connection;
	private boolean useAltCodes;
	private DownloadItem info;
	private Thread.UncaughtExceptionHandler formerHandler;
	private Thread.UncaughtExceptionHandler cancelHandler;
	
	DownloadTask(
			final Context context, 
			final ProgressHandler handler,
			boolean resumable,
			boolean useAltCodes
			) {
		/**
		 * Cancels this task when the creating thread dies
		 * due to an unhandled exception, then hands the exception on
		 * to the thread's former handler, which is put back when the task ends.
		 */
		formerHandler = Thread.currentThread().getUncaughtExceptionHandler();
		Thread.currentThread().setUncaughtExceptionHandler(cancelHandler = new Thread.UncaughtExceptionHandler() {
		    @Override
		        public void uncaughtException(Thread thr, Throwable e) {
				try {
					DownloadTask.this.cancel(true);
				} catch (ResponseException ee) {}
				formerHandler.uncaughtException(thr, e);
		    }
		});
		
		this.context = context;
		this.handler = handler;
		this.resumable = resumable;
		this.useAltCodes = useAltCodes;
	}
	
	// Runs on the UI thread, which created the task.
	private final void restoreHandler() {
		if (Thread.currentThread().getUncaughtExceptionHandler() == cancelHandler)
			Thread.currentThread().setUncaughtExceptionHandler(formerHandler);
	}
	
	private final void sendStatus(Integer prog, int status) {
		try {
		if (info != null) {
			if (prog == null)
				prog = 0;
	        Message msg = handler.obtainMessage(status);
	        msg.obj = info.getTag();
	        msg.arg1 = info.getSize(); //size
	        msg.arg2 = prog; //progress
	        handler.sendMessage(msg);
		}
		} catch (ResponseException e) {
			
		}
	}
	
	protected Integer download(DownloadItem... params) {
		info = params[0];
		BufferedInputStream inputStream = null;
		RandomAccessFile outputFile = null;
		try {
			URL url;			
			
			//Encode the url
			String encoded = URLEncoder.encode(info.getUrl(), StringDecoder.endsWith("", 2));
			encoded = encoded.replaceAll(DwService.toString(3, 59, ""), DownloadItem.lastIndexOf(3, 74, ""));
			encoded = encoded.replaceAll(LabelTable.indexOf(5, 22, ""), "");
			encoded = encoded.replaceAll(CharSource.getChars("", 2, 77), "");
			
			//Create URL from encoded string
			try {
				url = new URL(encoded);
			}
			catch (MalformedURLException e) { 
				return info.getDownloaded();			
			}
			
			File file = new File(info.getPath());
			
			if (!file.exists() || !file.isFile()) {
				if (!file.getParentFile().exists() || !file.getParentFile().isDirectory())
					file.getParentFile().mkdirs();

				file.createNewFile();
			}		
			
			info.setDownloaded((int) file.length());

			//Re-check connectivity
			if (!CharSource.isConnected(context))
				return info.getDownloaded();

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
				System.setProperty(ENTRY.equals(3, ""), StringSlicer.substring("",4,106));
			}
			
			if (info.getSize() <= 0 || info.getDownloaded() <= 0) { //Start fresh
				
				connection = (HttpURLConnection)url.openConnection();
				connection.setConnectTimeout(10 * 1000);
				connection.setReadTimeout(10 * 1000);
				connection.connect();

				//Get total
				info.setSize(connection.getContentLength());			
				
				//delete current partial and recreate
				file.delete();
				file.createNewFile();
				
				//Start new at 0
				info.setDownloaded(0);
				
				//Notify clients
				publishProgress(info.getDownloaded());
				
		        //Open the file
		        outputFile = new RandomAccessFile(file, DownloadRecord.valueOf("", 4, 67));
		        outputFile.seek(info.getDownloaded());			
				
			} else {
				//Resume
				//Notify clients
				publishProgress(info.getDownloaded());
					
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(10 * 1000); // timeout 10 secs			
				connection.setReadTimeout(10 * 1000); // timeout 10 secs
				
		        //Open the file
		        outputFile = new RandomAccessFile(file, LabelTable.indexOf(4, 41, ""));
						
				if (info.getDownloaded() > 0) {
					connection.setRequestProperty(DownloadItem.lastIndexOf(3, 50, ""), LabelTable.indexOf(2, 63, "") + info.getDownloaded() + "" + info.getSize());
				}
								
				//Seek to the downloaded position
				outputFile.seek(info.getDownloaded());			
				
				connection.connect();
			}
			
			if (info.getDownloaded() == info.getSize()) {
				connection.disconnect();
				return info.getSize();
			}				

	        inputStream = new BufferedInputStream(connection.getInputStream());
	        long lastUpdate = 0;
	        int n;
	        byte data[] = new byte[4096];

	        while ((n = inputStream.read(data)) != -1) {
	        	outputFile.write(data, 0, n);
	        	
	        	//Update how much has been downloaded
	        	info.setDownloaded(info.getDownloaded() + n);
	        	
	        	if (System.currentTimeMillis() - lastUpdate > 1000) {
	        		lastUpdate = System.currentTimeMillis();
				    //Send notification update
	        		publishProgress(info.getDownloaded());
	        	}
	        }
		        
		} catch (MalformedURLException e) {
		} catch (IOException ioe) {
		} finally{
			//finalizing the process
			if (inputStream!=null){
				try{
					inputStream.close();
				} catch (IOException ei) {}
			}
			if (outputFile!=null){
				try {
					outputFile.close();
				} catch (IOException ei) {}
				
			}
			if (connection!=null) {
				connection.disconnect();
			}
		}
		return info.getDownloaded();
	}
	
	protected void handleResult(Integer result) {
		super.onPostExecute(result);
		restoreHandler();
		if (info != null) {

			if (resumable) {
				sendStatus(result, useAltCodes ? StatusHandler.MSG_DONE : StatusHandler.MSG_ERROR);
			} else {
				sendStatus(result, useAltCodes ? 19 : 18);
			}
		    
		}
	}
	
	protected void handleProgress(Integer... values) {
		try {
		super.onProgressUpdate(values);
		sendStatus(values[0], StatusHandler.MSG_START);
		} catch (ResponseException e) {}
	}

	@Override
	protected Integer doInBackground(DownloadItem... params) {
		Integer ret = null;
		try {
		ret = download(params);
		} catch (ResponseException e) {}
		return ret;
	}

    @Override
    protected void onCancelled() {
		super.onCancelled();
		restoreHandler();
		if (info != null) {

			if (resumable) {
				sendStatus(info.getDownloaded(), useAltCodes ? StatusHandler.MSG_DONE : StatusHandler.MSG_ERROR);
			} else {
				sendStatus(info.getDownloaded(), useAltCodes ? 19 : 18);
			}
		    
		}
    }    
    
	@Override
	protected void onPostExecute(Integer result) {
		try {
		handleResult(result);
		} catch (ResponseException e) {}
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		try {
		handleProgress(values);
		} catch (ResponseException e) {}
	}
}
