package com.edu.nuc.net;

import static org.junit.Assert.assertEquals;

import com.edu.nuc.net.NetworkMonitor.NetworkState;

import org.junit.Test;

public class NetworkMonitorTest {

	@Test
	public void sameLastModifiedIsUnchanged() throws Exception {
		try (StateServer server = new StateServer()) {
			NetworkMonitor monitor = new NetworkMonitor(server.url("/state"));
			assertEquals(NetworkState.SUCCESS, monitor.checkState(Thread.currentThread()));
			assertEquals(NetworkState.UNCHANGED, monitor.checkState(Thread.currentThread()));
		}
	}

	@Test
	public void otherAnswersAndStopMapToTheirStates() throws Exception {
		try (StateServer server = new StateServer()) {
			assertEquals(NetworkState.PENDING, new NetworkMonitor(server.url("/202")).checkState(Thread.currentThread()));
			assertEquals(NetworkState.DENIED, new NetworkMonitor(server.url("/403")).checkState(Thread.currentThread()));
			assertEquals(NetworkState.FAILED, new NetworkMonitor(server.url("/500")).checkState(Thread.currentThread()));

			NetworkMonitor monitor = new NetworkMonitor(server.url("/state"));
			monitor.stop();
			assertEquals(NetworkState.ABORTED, monitor.checkState(Thread.currentThread()));
		}
	}
}
