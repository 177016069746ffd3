// Stand-in for the local-number web service, which cannot be had here: a small HTTP server on
// 127.0.0.1. GET /free.php?source=Android&dest=<number> answers a USA destination (11 digits
// starting with 1) with a local access number from its pool, after "<br>", the same one again for
// the same destination; any other destination gets no number.
package com.beldenia.callusafree.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LocalNumberServer {
	private final HttpServer server;
	private final Map<String, String> assigned = new HashMap<>();

	public LocalNumberServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/free.php", this::answer);
		server.start();
	}

	/** What Config.App.WEB_SERVICE_URL is set to: the destination number follows it. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/free.php?source=Android&dest=";
	}

	/** The destination's local access number, taken from the pool the first time; null for a non-USA one. */
	public synchronized String localNumberFor(String dest) {
		if (dest == null || !dest.matches("1\\d{10}")) {
			return null;
		}
		return assigned.computeIfAbsent(dest, d -> String.format("212555%04d", 100 + assigned.size()));
	}

	private void answer(HttpExchange exchange) throws IOException {
		String dest = null;
		for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
			if (pair.startsWith("dest=")) {
				dest = pair.substring(5);
			}
		}
		String local = localNumberFor(dest);
		byte[] body = ("Local access number:<br>" + (local == null ? "" : local)).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}
}
