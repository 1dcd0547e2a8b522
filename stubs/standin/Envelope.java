// Stand-in for the app's bank backend servers: the reply envelope the app's beans read
// (bean/CommonBean, CommonHeadBean): {"head":{...,"rspCode":"0"},"body":{...}}.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Envelope {

	private Envelope() {
	}

	/**
	 * A successful reply; body may be null for a reply without one.
	 */
	public static Endpoint.Reply ok(Request request, JsonElement body) {
		JsonObject reply = new JsonObject();
		reply.add("head", head(request, "0", "\u6210\u529f"));
		if (body != null) {
			reply.add("body", body);
		}
		return Endpoint.Reply.json(reply.toString());
	}

	/**
	 * A failed reply without a body; the app knows "1" (bad signature) and "2" (bad parameters).
	 */
	public static Endpoint.Reply error(Request request, String rspCode, String description) {
		JsonObject reply = new JsonObject();
		reply.add("head", head(request, rspCode, description));
		return Endpoint.Reply.json(reply.toString());
	}

	public static Endpoint.Reply badParameters(Request request, String description) {
		return error(request, "2", "\u53c2\u6570\u4e0d\u6b63\u786e: " + description);
	}

	private static JsonObject head(Request request, String rspCode, String description) {
		JsonObject head = new JsonObject();
		head.addProperty("reqAppId", echo(request, "reqAppId"));
		String msgVersion = request.param("msgVersion");
		head.addProperty("msgVersion", msgVersion != null ? msgVersion : "1.0");
		head.addProperty("reqTime", echo(request, "reqTime"));
		head.addProperty("custString", echo(request, "custString"));
		head.addProperty("rspTime", String.valueOf(System.currentTimeMillis()));
		head.addProperty("rspCode", rspCode);
		head.addProperty("rspDescription", description);
		return head;
	}

	private static String echo(Request request, String name) {
		String value = request.params.get(name);
		return value != null ? value : "";
	}
}
