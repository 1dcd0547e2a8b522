// Stand-in for the app's bank backend servers: its data, stubs/standin/data.json, loaded once
// into memory. The loaded tree is also the server's state: endpoints that change something (a
// nickname, a praise count) change it here, and reset() goes back to the file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Data {
	private static final String FILE = "stubs/standin/data.json";
	private static JsonObject root;

	private Data() {
	}

	/**
	 * The whole data: top-level keys per kind (ads, announcements, versions, cities, merchants,
	 * users, pages ...).
	 */
	public static synchronized JsonObject root() {
		if (root == null) {
			File file = locate();
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				root = JsonParser.parseReader(reader).getAsJsonObject();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return root;
	}

	/**
	 * The entries of one kind; empty if the data has none.
	 */
	public static JsonArray list(String kind) {
		JsonElement list = root().get(kind);
		return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
	}

	/**
	 * The entry of a kind whose field has the value, or null.
	 */
	public static JsonObject find(String kind, String field, String value) {
		for (JsonElement e : list(kind)) {
			JsonObject entry = e.getAsJsonObject();
			if (value != null && value.equals(str(entry, field))) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * The user record of a client number; with create, a new empty record is added for an unknown
	 * one, else null is returned.
	 */
	public static synchronized JsonObject user(String clientNo, boolean create) {
		JsonObject user = find("users", "clientNo", clientNo);
		if (user == null && create) {
			user = new JsonObject();
			user.addProperty("clientNo", clientNo);
			if (!root().has("users")) {
				root().add("users", new JsonArray());
			}
			root().getAsJsonArray("users").add(user);
		}
		return user;
	}

	/**
	 * Forgets every change: the data is read again from the file, stored pictures are dropped.
	 */
	public static synchronized void reset() {
		root = null;
		Pictures.clear();
	}

	/**
	 * A field as a string (numbers too), or null when absent.
	 */
	public static String str(JsonObject entry, String field) {
		JsonElement value = entry.get(field);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	/**
	 * The file: the system property standin.data if set, else stubs/standin/data.json under the
	 * working directory (the project directory) or one of its parents, else next to the compiled
	 * classes' project directory.
	 */
	private static File locate() {
		String property = System.getProperty("standin.data");
		if (property != null) {
			return new File(property);
		}
		for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			File file = new File(dir, FILE);
			if (file.isFile()) {
				return file;
			}
		}
		try {
			File classes = new File(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			for (File dir = classes; dir != null; dir = dir.getParentFile()) {
				File file = new File(dir, FILE);
				if (file.isFile()) {
					return file;
				}
			}
		} catch (Exception e) {
			// no code source: fall through
		}
		return new File(FILE);
	}
}
