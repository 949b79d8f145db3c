package com.edu.nuc.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * The tests' state server on 127.0.0.1: /state answers 200 with a Last-Modified, or 304 when asked
 * If-Modified-Since that date; any other path is the status code to answer.
 */
final class StateServer implements AutoCloseable {
	static final String LAST_MODIFIED = "Sat, 19 Dec 2026 06:00:00 GMT";

	private final HttpServer server;

	StateServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			int code;
			if (path.equals("/state")) {
				code = LAST_MODIFIED.equals(exchange.getRequestHeaders().getFirst("If-Modified-Since")) ? 304 : 200;
				exchange.getResponseHeaders().set("Last-Modified", LAST_MODIFIED);
			} else {
				code = Integer.parseInt(path.substring(1));
			}
			exchange.sendResponseHeaders(code, -1);
			exchange.close();
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
