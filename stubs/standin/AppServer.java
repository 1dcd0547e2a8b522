// Stand-in for the app's bank backend servers: an HTTP server on this machine (127.0.0.1) that
// answers each URL key of assets/strings_url_<env>.xml at /<key> through the endpoint registered
// for it, the pictures its data names at /img/<name>.png and the web pages its links name at
// /page/<name>.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public final class AppServer {
	public static final int DEFAULT_PORT = 18080;

	private static final Map<String, Endpoint> ENDPOINTS = new HashMap<String, Endpoint>();
	private static AppServer running;

	static {
		registerAreas();
	}

	/**
	 * One line per app area: each area class registers its keys in one static method.
	 */
	private static void registerAreas() {
		MainEndpoints.register();
		BranchEndpoints.register();
		CardEndpoints.register();
		MerchantsEndpoints.register();
		HomeEndpoints.register();
		MovieEndpoints.register();
		MoreEndpoints.register();
		XiuqiuEndpoints.register();
	}

	private final HttpServer server;

	private AppServer(HttpServer server) {
		this.server = server;
	}

	/**
	 * Makes endpoint answer the URL key (replacing any endpoint the key had).
	 */
	public static void register(String key, Endpoint endpoint) {
		synchronized (ENDPOINTS) {
			ENDPOINTS.put(key, endpoint);
		}
	}

	/**
	 * The port: system property standin.port, else 18080.
	 */
	public static int port() {
		return Integer.getInteger("standin.port", DEFAULT_PORT);
	}

	/**
	 * The server's URL of a path such as "img/ad_spring.png".
	 */
	public static String url(String path) {
		return "http://127.0.0.1:" + port() + "/" + path;
	}

	/**
	 * Starts the server unless it runs already; returns the running one.
	 */
	public static synchronized AppServer start() {
		if (running == null) {
			try {
				HttpServer server = HttpServer.create(
						new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
				server.createContext("/", AppServer::handle);
				server.start();
				running = new AppServer(server);
			} catch (IOException e) {
				throw new UncheckedIOException("stand-in server cannot listen on 127.0.0.1:" + port(), e);
			}
		}
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Endpoint.Reply reply;
		try {
			reply = answer(Request.read(exchange));
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = Endpoint.Reply.status(500);
		}
		exchange.getResponseHeaders().set("Content-Type", reply.contentType);
		exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.bytes);
		out.close();
	}

	private static Endpoint.Reply answer(Request request) {
		if (request.key.startsWith("img/") && request.key.endsWith(".png")) {
			String name = request.key.substring(4, request.key.length() - 4);
			return Endpoint.Reply.png(Pictures.bytes(name));
		}
		if (request.key.startsWith("page/")) {
			return page(request.key.substring(5));
		}
		Endpoint endpoint;
		synchronized (ENDPOINTS) {
			endpoint = ENDPOINTS.get(request.key);
		}
		if (endpoint == null) {
			return Endpoint.Reply.status(404);
		}
		try {
			return endpoint.answer(request);
		} catch (Request.BadParameter e) {
			return Envelope.badParameters(request, e.getMessage());
		}
	}

	/**
	 * A web page the data's links name (data "pages": name → {title, text}).
	 */
	private static Endpoint.Reply page(String name) {
		JsonObject pages = Data.root().getAsJsonObject("pages");
		JsonObject page = pages != null ? pages.getAsJsonObject(name) : null;
		if (page == null) {
			return Endpoint.Reply.status(404);
		}
		String title = escape(Data.str(page, "title"));
		return Endpoint.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
				+ "</title></head><body><h1>" + title + "</h1><p>" + escape(Data.str(page, "text"))
				+ "</p></body></html>");
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
