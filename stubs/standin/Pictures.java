// Stand-in for the app's bank backend servers: the pictures its data names, served at
// /img/<name>.png. A stored picture (e.g. an uploaded avatar) is sent as it was stored; any other
// name gets a small solid-colour PNG whose colour comes from the name.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Pictures {
	private static final int SIZE = 64;
	private static final Map<String, byte[]> STORED = new HashMap<String, byte[]>();

	private Pictures() {
	}

	/**
	 * The URL the app is given for a picture name of the data; "" for no name.
	 */
	public static String url(String name) {
		if (name == null || name.length() == 0) {
			return "";
		}
		return AppServer.url("img/" + name + ".png");
	}

	/**
	 * Keeps a picture in memory, served under its name from now on.
	 */
	public static synchronized void store(String name, byte[] bytes) {
		STORED.put(name, bytes);
	}

	static synchronized void clear() {
		STORED.clear();
	}

	static synchronized byte[] bytes(String name) {
		byte[] stored = STORED.get(name);
		return stored != null ? stored : solid(name);
	}

	private static byte[] solid(String name) {
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(name.hashCode() & 0xffffff).getRGB();
		for (int y = 0; y < SIZE; y++) {
			for (int x = 0; x < SIZE; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}
}
