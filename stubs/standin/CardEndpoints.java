// Stand-in for the bank's card services and its sign-in service: the sign-in page of the card web
// site (and the card pages it guards), the bound-card query, binding a card (XML reply), setting
// and changing the payment password, and unbinding. Data: "logins" (who may sign in, with their
// party numbers), "issuedCards" (the cards the bank issued to a client), "cards" (bound cards with
// the SHA-1 of their payment password) and "cardPages" (titles of the card pages by menuType).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class CardEndpoints {
	/** The card web site's path: m.bank.example/xinyongka/index.screen on the phone. */
	public static final String CARD_SITE = "xinyongka/index.screen";

	private static final SecureRandom RANDOM = new SecureRandom();
	/** Binds under way: party number → {key, payClientId, cardNo} given by step one. */
	private static final Map<String, String[]> PENDING = new HashMap<String, String[]>();

	private CardEndpoints() {
	}

	public static void register() {
		AppServer.register(CARD_SITE, CardEndpoints::cardSite);
		AppServer.register("url_search_card_no", CardEndpoints::searchCardNo);
		AppServer.register("url_bind_card", CardEndpoints::bindCard);
		AppServer.register("url_update_card_pwd", CardEndpoints::updateCardPassword);
		AppServer.register("url_unbind_card", CardEndpoints::unbindCard);
	}

	/**
	 * The card web site. Params menuType (the page), cid and identifier (the app's callback is
	 * pinganlife://<cid>.<identifier>), token (a signed-in session). With a valid token the page
	 * of menuType is shown; without one, a sign-in form. Posting the form with loginName and
	 * password of a "logins" entry starts a session and sends the browser on to the callback
	 * ?clientNo=&toaPartyNo=&token=&sign=, sign being the SHA-1 hex of
	 * "clientNo=C&toaPartyNo=P&token=T"; wrong credentials give the form again with an error.
	 */
	static Endpoint.Reply cardSite(Request request) {
		String loginName = request.param("loginName");
		if (loginName != null) {
			JsonObject login = Data.find("logins", "loginName", loginName);
			if (login == null || !Data.str(login, "password").equals(request.params.get("password"))) {
				return signInForm(request, "Wrong user name or password.");
			}
			String token = newToken();
			synchronized (Data.class) {
				login.addProperty("token", token);
			}
			String clientNo = Data.str(login, "clientNo");
			String partyNo = Data.str(login, "toaPartyNo");
			String callback = "pinganlife://" + request.required("cid") + "." + request.required("identifier")
					+ "?clientNo=" + clientNo + "&toaPartyNo=" + partyNo + "&token=" + token + "&sign="
					+ sha1("clientNo=" + clientNo + "&toaPartyNo=" + partyNo + "&token=" + token);
			return Endpoint.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
					+ "<meta http-equiv=\"refresh\" content=\"0; url=" + escape(callback) + "\"><title>Signed in</title>"
					+ "</head><body><a id=\"callback\" href=\"" + escape(callback) + "\">Continue</a></body></html>");
		}
		JsonObject login = Data.find("logins", "token", request.param("token"));
		if (login == null) {
			return signInForm(request, null);
		}
		String menuType = request.required("menuType");
		JsonObject pages = Data.root().getAsJsonObject("cardPages");
		if (pages == null || !pages.has(menuType)) {
			return Endpoint.Reply.status(404);
		}
		JsonObject card = Data.find("cards", "clientNo", Data.str(login, "clientNo"));
		String title = escape(pages.get(menuType).getAsString());
		return Endpoint.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
				+ "</title></head><body><h1>" + title + "</h1><p>"
				+ (card == null ? "No card bound." : "Card " + mask(Data.str(card, "cardNo")))
				+ "</p></body></html>");
	}

	private static Endpoint.Reply signInForm(Request request, String error) {
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<title>Sign in</title></head><body><h1>Sign in</h1>");
		if (error != null) {
			html.append("<p class=\"error\">").append(escape(error)).append("</p>");
		}
		html.append("<form method=\"post\">");
		for (String name : new String[] { "menuType", "cid", "identifier" }) {
			String value = request.param(name);
			if (value != null) {
				html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
						.append(escape(value)).append("\">");
			}
		}
		html.append("<input name=\"loginName\"><input name=\"password\" type=\"password\">"
				+ "<button type=\"submit\">Sign in</button></form></body></html>");
		return Endpoint.Reply.html(html.toString());
	}

	/**
	 * SearchCardNoBean: {mobileNo, cardNo (masked)} of the card bound by the client of param
	 * partyno; cardNo "" when none is bound.
	 */
	static Endpoint.Reply searchCardNo(Request request) {
		JsonObject login = login(request, "partyno");
		if (login == null) {
			return Envelope.error(request, "3", "Customer not found");
		}
		JsonObject card = Data.find("cards", "clientNo", Data.str(login, "clientNo"));
		JsonObject body = new JsonObject();
		body.addProperty("mobileNo", Data.str(login, "mobileNo"));
		body.addProperty("cardNo", card == null ? "" : mask(Data.str(card, "cardNo")));
		return Envelope.ok(request, body);
	}

	/**
	 * Step one of binding, answered in XML: {messageId ("00" ok), key, clientId, messageInfo}.
	 * Params toaPartyNo, cardNo and queryPass (DES, Base64, URL-encoded once more by the app),
	 * bindKey (the DES key under the bank's RSA key, Base64). The bank's private key is not here,
	 * so the card read is the client's issued card; the encrypted fields must have the sizes a
	 * 16-19 digit card number, a 6-digit password and a 1024-bit RSA block give.
	 */
	static Endpoint.Reply bindCard(Request request) {
		JsonObject login = login(request, "toaPartyNo");
		if (login == null) {
			return bindReply("01", null, null, "Customer not found");
		}
		if (cipherSize(request, "cardNo") != 24 || cipherSize(request, "queryPass") != 8
				|| cipherSize(request, "bindKey") != 128) {
			return bindReply("02", null, null, "The card data cannot be read");
		}
		String clientNo = Data.str(login, "clientNo");
		JsonObject issued = Data.find("issuedCards", "clientNo", clientNo);
		if (issued == null) {
			return bindReply("03", null, null, "No card of this customer");
		}
		if (Data.find("cards", "clientNo", clientNo) != null) {
			return bindReply("04", null, null, "A card is bound already");
		}
		String key = newToken();
		String payClientId = Data.str(issued, "payClientId");
		synchronized (PENDING) {
			PENDING.put(Data.str(login, "toaPartyNo"), new String[] { key, payClientId, Data.str(issued, "cardNo") });
		}
		return bindReply("00", key, payClientId, "");
	}

	private static Endpoint.Reply bindReply(String messageId, String key, String clientId, String info) {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><messageId>" + messageId + "</messageId>"
				+ "<key>" + (key == null ? "" : key) + "</key><clientId>" + (clientId == null ? "" : clientId)
				+ "</clientId><messageInfo>" + escape(info) + "</messageInfo></result>";
		return new Endpoint.Reply(200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** Bytes of a Base64 parameter (URL-decoded first when the app encoded it twice); -1 if none. */
	private static int cipherSize(Request request, String name) {
		String value = request.param(name);
		if (value == null) {
			return -1;
		}
		if (value.contains("%")) {
			value = URLDecoder.decode(value, StandardCharsets.UTF_8);
		}
		try {
			return Base64.getDecoder().decode(value).length;
		} catch (IllegalArgumentException e) {
			return -1;
		}
	}

	/**
	 * UpdatePasswordBean: body {code}: "00" done, "01" no such customer (or no card to change),
	 * "02" old password wrong. Params partyno, password (SHA-1 hex of the new one), key and
	 * payClientId (from bind step one; empty when changing), oldPassword (SHA-1 hex; empty when
	 * binding), sig (SHA-1 hex of "partyno=&password=&key=&payClientId=&oldPassword=", rspCode "1"
	 * when it does not match).
	 */
	static Endpoint.Reply updateCardPassword(Request request) {
		String partyNo = text(request, "partyno");
		String password = text(request, "password");
		String key = text(request, "key");
		String payClientId = text(request, "payClientId");
		String oldPassword = text(request, "oldPassword");
		String signed = "partyno=" + partyNo + "&password=" + password + "&key=" + key + "&payClientId="
				+ payClientId + "&oldPassword=" + oldPassword;
		if (!sha1(signed).equalsIgnoreCase(text(request, "sig"))) {
			return Envelope.error(request, "1", "Bad signature");
		}
		if (!password.matches("[0-9a-fA-F]{40}")) {
			throw new Request.BadParameter("password");
		}
		JsonObject login = Data.find("logins", "toaPartyNo", partyNo);
		JsonObject body = new JsonObject();
		if (login == null) {
			body.addProperty("code", "01");
			return Envelope.ok(request, body);
		}
		String clientNo = Data.str(login, "clientNo");
		synchronized (Data.class) {
			JsonObject card = Data.find("cards", "clientNo", clientNo);
			if (key.length() > 0) {
				String[] pending;
				synchronized (PENDING) {
					pending = PENDING.get(partyNo);
					if (pending == null || !pending[0].equals(key) || !pending[1].equals(payClientId)) {
						throw new Request.BadParameter("key");
					}
					PENDING.remove(partyNo);
				}
				card = new JsonObject();
				card.addProperty("clientNo", clientNo);
				card.addProperty("cardNo", pending[2]);
				if (!Data.root().has("cards")) {
					Data.root().add("cards", new JsonArray());
				}
				Data.root().getAsJsonArray("cards").add(card);
			} else if (card == null) {
				body.addProperty("code", "01");
				return Envelope.ok(request, body);
			} else if (!Data.str(card, "payPassword").equalsIgnoreCase(oldPassword)) {
				body.addProperty("code", "02");
				return Envelope.ok(request, body);
			}
			card.addProperty("payPassword", password.toLowerCase());
		}
		body.addProperty("code", "00");
		return Envelope.ok(request, body);
	}

	/** CommonBean: unbinds the card of the client of param partyno (rspCode "3" when none). */
	static Endpoint.Reply unbindCard(Request request) {
		JsonObject login = login(request, "partyno");
		if (login == null) {
			return Envelope.error(request, "3", "Customer not found");
		}
		synchronized (Data.class) {
			JsonObject card = Data.find("cards", "clientNo", Data.str(login, "clientNo"));
			if (card == null) {
				return Envelope.error(request, "3", "No card bound");
			}
			Data.root().getAsJsonArray("cards").remove(card);
		}
		return Envelope.ok(request, null);
	}

	private static JsonObject login(Request request, String param) {
		return Data.find("logins", "toaPartyNo", request.required(param));
	}

	/** A parameter as sent, "" when absent (the signed text has empty values too). */
	private static String text(Request request, String name) {
		String value = request.params.get(name);
		return value == null ? "" : value;
	}

	/** A card number as the bank shows it: first six and last four digits. */
	static String mask(String cardNo) {
		StringBuilder masked = new StringBuilder(cardNo.substring(0, 6));
		for (int i = 10; i < cardNo.length(); i++) {
			masked.append('*');
		}
		return masked.append(cardNo.substring(cardNo.length() - 4)).toString();
	}

	private static String newToken() {
		byte[] bytes = new byte[12];
		RANDOM.nextBytes(bytes);
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/** Lower-case hex SHA-1 of the UTF-8 text, as the app computes it. */
	public static String sha1(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;");
	}
}
