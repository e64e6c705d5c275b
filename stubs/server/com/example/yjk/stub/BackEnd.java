/*
 * Stand-in for the app's back-end server, which can't be had here: a small working server on the JDK's
 * com.sun.net.httpserver, listening on loopback, keeping its state in memory (seeded from seed.json beside
 * this file). Every request is Constant.Ip + an endpoint name; each endpoint answers the parameters that
 * the app sends with the JSON fields that it reads.
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.example.yjk.stub.BackEnd -Dexec.arguments=8080
 */
package com.example.yjk.stub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BackEnd {

	/** One endpoint: the request's parameters (query and form body) in, the answer (JSON or page text) out. */
	public interface Endpoint {
		Object handle(Map<String, String> p) throws Exception;
	}

	static final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
	/** The address the current request reached this server by (its Host), e.g. http://127.0.0.1:8080/ . */
	static volatile String base = "http://127.0.0.1/";

	public static void route(String name, Endpoint e) {
		routes.put(name, e);
	}

	/** Starts the server on 127.0.0.1 (port 0: a free one); the app's base address is http://127.0.0.1:port/ . */
	public static synchronized HttpServer start(int port) throws Exception {
		if (routes.isEmpty()) {
			Store.load();
			Home.register();
			Posting.register();
			Recruit.register();
			Contracts.register();
			Orders.register();
			More.register();
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", BackEnd::serve);
		server.start();
		return server;
	}

	static void serve(HttpExchange ex) {
		try {
			Map<String, String> p = new HashMap<String, String>();
			parse(ex.getRequestURI().getRawQuery(), p);
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			parse(body.toString("UTF-8"), p);
			String path = ex.getRequestURI().getPath().substring(1);
			base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
			p.put("_path", path);
			Endpoint e = routes.get(path);
			if (e == null && path.contains("/")) {
				e = routes.get(path.substring(0, path.indexOf('/') + 1));
			}
			int code = e == null ? 404 : 200;
			Object answer = e == null ? "no such endpoint: " + path : e.handle(p);
			String text = String.valueOf(answer);
			boolean page = text.startsWith("<");
			boolean bytes = answer instanceof byte[];
			byte[] out = bytes ? (byte[]) answer : text.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", bytes ? (path.endsWith(".png") ? "image/png" : "application/octet-stream")
					: (page ? "text/html" : "application/json") + "; charset=utf-8");
			ex.sendResponseHeaders(code, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception err) {
			err.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	static void parse(String s, Map<String, String> p) throws Exception {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("back-end stand-in on http://127.0.0.1:" + s.getAddress().getPort() + "/");
	}
}
