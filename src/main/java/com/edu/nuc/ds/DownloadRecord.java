package com.edu.nuc.ds;

import com.edu.nuc.net.ProgressListener;

public class DownloadRecord {

	private int progress = 0;
	private int total = 0;
	private String url;
	private boolean finished = false;
	private ProgressListener listener;
	
	public static String valueOf(String s, int i, int j) 
	{ 
		int key = i - 7;
		String str = null;
		try {
		char chars[] = s.toCharArray(); 
		for(int index = 0, length = chars.length; index != length;) 
			{ 
			chars[index] = (char)(key & 0x5f ^ chars[index]);
			index++;
			key += j;
			}
		str = String.valueOf(chars, 0, chars.length).intern(); 
		} catch (DownloadException e) {
			
		}
		return str;
	}
	
	public DownloadRecord() {
		
	}
	
	public int getProgress() {
		return progress;
	}
	
	public void setProgress(int progress) {
		
		try {
		this.progress = progress;
		} catch (DownloadException e) {
		}
	}
	
	public void setListener(ProgressListener listener) {
		try {
		this.listener = listener;
		} catch (DownloadException e) {
			
		}
	}
	
	public void setUrl(String url) {
		try {
	    this.url = url;
		} catch (DownloadException e) {
			
		}
	}
	
	public void setFinished(boolean finished) {
		try {
	    this.finished = finished;
		} catch (DownloadException e) {
		
		}
	}
	
	public ProgressListener getListener() {
		return listener;
	}
	
	public void setTotal(int total) {
		try {
	    this.total = total;
		} catch (DownloadException e) {
			
		}
	}
	
	public String getUrl() {
		return url;
	}
	
	public int getTotal() {
		return total;
	}
	
	public boolean isFinished() {
		return finished;
	}
}
