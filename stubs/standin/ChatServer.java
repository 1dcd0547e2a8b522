// Stand-in for the xiuqiu corner's chat server: a TCP server on this machine (127.0.0.1) speaking
// the corner's socket protocol. A client first sends its user id as 4 bytes (big-endian int), then
// both sides send GBK-encoded JSON objects {"head":{"rspCode":c},"body":{...}} with nothing between
// them. "1" is a chat message {closeduserid, hairuserid, ballid, chat}, relayed to user closeduserid
// or kept until that user logs in, when the kept messages are pushed as "0" frames
// {"list":[...]}; "2" is a heartbeat and is answered; "3" or the end of the stream ends the session.
// The app's client reads each frame with one read of at most 2048 bytes, so a frame is written at
// once, stays within 2048 bytes and frames to one client are spaced apart.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatServer {
	public static final int DEFAULT_PORT = 18081;
	private static final Charset GBK = Charset.forName("GBK");
	private static final int FRAME_LIMIT = 2048;
	private static final long FRAME_GAP_MILLIS = 150;

	private static ChatServer running;

	private final ServerSocket server;
	private final Map<Integer, Session> sessions = new HashMap<Integer, Session>();
	private final Map<Integer, List<JsonObject>> kept = new HashMap<Integer, List<JsonObject>>();

	private ChatServer(ServerSocket server) {
		this.server = server;
	}

	/**
	 * The port: system property standin.chatPort, else 18081 (the app's setting xiuqiu_chat_port in
	 * src/main/assets/strings_url_test.xml).
	 */
	public static int port() {
		return Integer.getInteger("standin.chatPort", DEFAULT_PORT);
	}

	/**
	 * Starts the server unless it runs already; returns the running one.
	 */
	public static synchronized ChatServer start() {
		if (running == null) {
			try {
				ServerSocket socket = new ServerSocket();
				socket.setReuseAddress(true);
				socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()));
				running = new ChatServer(socket);
			} catch (IOException e) {
				throw new UncheckedIOException("chat stand-in cannot listen on 127.0.0.1:" + port(), e);
			}
			daemon(running::accept);
		}
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			try {
				running.server.close();
			} catch (IOException e) {
				// closing anyway
			}
			running = null;
		}
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "chat-standin");
		thread.setDaemon(true);
		thread.start();
	}

	private void accept() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				daemon(() -> serve(socket));
			} catch (IOException e) {
				return;
			}
		}
	}

	/**
	 * One connection: the 4-byte login (a later login of the same user takes over its messages), the
	 * kept messages, then frames until "3" or the end.
	 */
	private void serve(Socket socket) {
		Session session = null;
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			session = new Session(in.readInt(), socket);
			List<JsonObject> waiting;
			synchronized (this) {
				sessions.put(session.userid, session);
				waiting = kept.remove(session.userid);
			}
			if (waiting != null) {
				push(session, waiting);
			}
			Reader reader = new InputStreamReader(in, GBK);
			StringBuilder frame = new StringBuilder();
			int depth = 0;
			boolean inString = false;
			boolean escaped = false;
			for (int c; (c = reader.read()) != -1;) {
				if (depth == 0 && c != '{') {
					continue;
				}
				frame.append((char) c);
				if (inString) {
					if (escaped) {
						escaped = false;
					} else if (c == '\\') {
						escaped = true;
					} else if (c == '"') {
						inString = false;
					}
				} else if (c == '"') {
					inString = true;
				} else if (c == '{') {
					depth++;
				} else if (c == '}' && --depth == 0) {
					if (!handle(session, frame.toString())) {
						break;
					}
					frame.setLength(0);
				}
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			synchronized (this) {
				if (session != null && sessions.get(session.userid) == session) {
					sessions.remove(session.userid);
				}
			}
			try {
				socket.close();
			} catch (IOException e) {
				// closed anyway
			}
		}
	}

	/** Acts on one frame of the client; false ends the session. */
	private boolean handle(Session session, String text) {
		JsonObject frame;
		String code;
		try {
			frame = JsonParser.parseString(text).getAsJsonObject();
			code = frame.getAsJsonObject("head").get("rspCode").getAsString();
		} catch (RuntimeException e) {
			return true;
		}
		if ("1".equals(code)) {
			JsonObject body = frame.getAsJsonObject("body");
			int to;
			try {
				to = Integer.parseInt(body.get("closeduserid").getAsString().trim());
			} catch (RuntimeException e) {
				return true;
			}
			JsonObject message = new JsonObject();
			message.addProperty("hairuserid", String.valueOf(session.userid));
			message.addProperty("closeduserid", String.valueOf(to));
			message.addProperty("ballid", body.has("ballid") ? body.get("ballid").getAsString() : "");
			message.addProperty("chat", body.has("chat") ? body.get("chat").getAsString() : "");
			deliver(to, message);
		} else if ("2".equals(code)) {
			session.send(frame("2", new JsonObject()));
		}
		return !"3".equals(code);
	}

	/** Sends a message to its recipient at once, or keeps it until the recipient logs in. */
	private void deliver(int to, JsonObject message) {
		Session session;
		synchronized (this) {
			session = sessions.get(to);
		}
		if (session == null || !session.send(frame("1", message))) {
			synchronized (this) {
				kept.computeIfAbsent(to, k -> new ArrayList<JsonObject>()).add(message);
			}
		}
	}

	/** Pushes kept messages as "0" lists, as many to a frame as fit in its 2048 bytes. */
	private void push(Session session, List<JsonObject> messages) {
		JsonArray list = new JsonArray();
		for (JsonObject message : messages) {
			JsonArray more = list.deepCopy();
			more.add(message);
			if (list.size() > 0 && bytes(listFrame(more)).length > FRAME_LIMIT) {
				session.send(listFrame(list));
				list = new JsonArray();
			}
			list.add(message);
		}
		if (list.size() > 0) {
			session.send(listFrame(list));
		}
	}

	private static JsonObject listFrame(JsonArray list) {
		JsonObject body = new JsonObject();
		body.add("list", list);
		return frame("0", body);
	}

	private static JsonObject frame(String code, JsonObject body) {
		JsonObject head = new JsonObject();
		head.addProperty("rspCode", code);
		JsonObject frame = new JsonObject();
		frame.add("head", head);
		frame.add("body", body);
		return frame;
	}

	private static byte[] bytes(JsonObject frame) {
		return frame.toString().getBytes(GBK);
	}

	/** A logged-in client. */
	private static final class Session {
		final int userid;
		private final Socket socket;
		private long lastWrite;

		Session(int userid, Socket socket) {
			this.userid = userid;
			this.socket = socket;
		}

		/** Writes one frame in one write, at least FRAME_GAP_MILLIS after the previous one. */
		synchronized boolean send(JsonObject frame) {
			try {
				long wait = lastWrite + FRAME_GAP_MILLIS - System.currentTimeMillis();
				if (wait > 0) {
					Thread.sleep(wait);
				}
				OutputStream out = socket.getOutputStream();
				out.write(bytes(frame));
				out.flush();
				lastWrite = System.currentTimeMillis();
				return true;
			} catch (IOException | InterruptedException e) {
				return false;
			}
		}
	}
}
