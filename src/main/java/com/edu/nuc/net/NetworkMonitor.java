package com.edu.nuc.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Asks the state server whether the state has changed since its last answer.
 */
class NetworkMonitor {

	enum NetworkState {
		SUCCESS, UNCHANGED, PENDING, DENIED, TIMEOUT, FAILED, ABORTED
	}

	private final String url;
	private volatile boolean active = true;
	private String lastModified;

	NetworkMonitor(String url) {
		this.url = url;
	}

	boolean isActive() {
		return active;
	}

	void stop() {
		active = false;
	}

	synchronized NetworkState checkState(Thread caller) {
		if (!active || caller.isInterrupted()) {
			return NetworkState.ABORTED;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(10 * 1000);
			if (lastModified != null) {
				connection.setRequestProperty("If-Modified-Since", lastModified);
			}
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				lastModified = connection.getHeaderField("Last-Modified");
				return NetworkState.SUCCESS;
			} else if (code == HttpURLConnection.HTTP_NOT_MODIFIED) {
				return NetworkState.UNCHANGED;
			} else if (code == HttpURLConnection.HTTP_ACCEPTED) {
				return NetworkState.PENDING;
			} else if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
				return NetworkState.DENIED;
			}
			return NetworkState.FAILED;
		} catch (SocketTimeoutException e) {
			return NetworkState.TIMEOUT;
		} catch (IOException e) {
			return NetworkState.FAILED;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
