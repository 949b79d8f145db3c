package com.edu.nuc.ds;

public class DownloadItem {
	private String tag;
	private String url;
	private String path;
	private int size;
	private int downloaded;
	private int weight;

	/**
	 * Stand-in for the code's own string decoder: gives the text back unchanged, decodes nothing.
	 */
	public static String lastIndexOf(int i, int j, String s) {
		return s;
	}

	public DownloadItem(String tag, String url, String path, int weight) {
		this.tag = tag;
		this.url = url;
		this.path = path;
		this.weight = weight;
	}

	public String getTag() {
		return tag;
	}

	public String getUrl() {
		return url;
	}

	public String getPath() {
		return path;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}

	public int getWeight() {
		return weight;
	}
}
