// Stand-in for the app's bank backend servers: one endpoint of the stand-in server, answering the
// requests made to one URL key of assets/strings_url_<env>.xml (see AppServer).
package standin;

import java.nio.charset.StandardCharsets;

public interface Endpoint {

	/**
	 * Computes the reply to a request. A Request.BadParameter thrown here becomes the app's
	 * "bad parameters" envelope (rspCode "2").
	 */
	Reply answer(Request request);

	/**
	 * What the server sends back: HTTP status, content type and bytes.
	 */
	final class Reply {
		public final int status;
		public final String contentType;
		public final byte[] bytes;

		public Reply(int status, String contentType, byte[] bytes) {
			this.status = status;
			this.contentType = contentType;
			this.bytes = bytes;
		}

		/** A JSON text as it is, for replies that use no envelope or another one. */
		public static Reply json(String json) {
			return new Reply(200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply html(String html) {
			return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
		}

		public static Reply png(byte[] png) {
			return new Reply(200, "image/png", png);
		}

		public static Reply status(int status) {
			return new Reply(status, "text/plain; charset=UTF-8", new byte[0]);
		}
	}
}
