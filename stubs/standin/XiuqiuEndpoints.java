// Stand-in for the app's bank backend servers: the endpoints of the xiuqiu corner (profiles found by
// customer and by user id, balls thrown, listed, browsed, robbed and deleted, the chat relations a
// rob makes, profile photo uploads) and the credit-index page the profile editor reads its indexes
// from. Data under the "xiuqiu" key of data.json: users (profiles), balls, relations, credit.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class XiuqiuEndpoints {
	/** Profile fields the app sends on create and update, kept as they come. */
	private static final String[] PROFILE = { "userName", "userAge", "gender", "userQuota", "userConsumer", "nick",
			"nickstate", "userCity", "professional", "income", "constellation", "bloodType", "height", "hobby",
			"onechild", "emotional", "schooling", "creditcard" };
	/** Life photo slots of a profile (slots 2 to 8 of the app; slot 1 is the head photo). */
	private static final int LIFE_SLOTS = 7;
	private static final String ANY_CITY = "\u4e0d\u9650";
	private static int uploads;

	private XiuqiuEndpoints() {
	}

	public static void register() {
		AppServer.register("url_get_userid_by_customer", XiuqiuEndpoints::useridByCustomer);
		AppServer.register("url_get_userpage_by_userid", XiuqiuEndpoints::userPage);
		AppServer.register("url_throw_xiu_qiu", XiuqiuEndpoints::square);
		AppServer.register("url_throw_one_xiuqiu", XiuqiuEndpoints::balls);
		AppServer.register("xiuqiu_deleted_one", XiuqiuEndpoints::deleteBall);
		AppServer.register("url_rob_xiuqiu_by_userinfo", XiuqiuEndpoints::rob);
		AppServer.register("xiuqiu_rob_and_browse", XiuqiuEndpoints::browseOrRob);
		AppServer.register("xiuqiu_establish_relations", XiuqiuEndpoints::relate);
		AppServer.register("xiuqiu_chatting_records", XiuqiuEndpoints::records);
		AppServer.register("deleted_frined_ship", XiuqiuEndpoints::unrelate);
		AppServer.register("url_upload_xiuqiu_user_image", XiuqiuEndpoints::upload);
		AppServer.register("xiuqiu_credit_index", XiuqiuEndpoints::creditIndex);
	}

	private static JsonArray list(String kind) {
		JsonObject root = Data.root().getAsJsonObject("xiuqiu");
		if (root == null) {
			root = new JsonObject();
			Data.root().add("xiuqiu", root);
		}
		if (!root.has(kind)) {
			root.add(kind, new JsonArray());
		}
		return root.getAsJsonArray(kind);
	}

	private static JsonObject find(String kind, String field, String value) {
		for (JsonElement e : list(kind)) {
			if (value != null && value.equals(Data.str(e.getAsJsonObject(), field))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** One more than the largest numeric value of the field in the kind's entries. */
	private static String nextId(String kind, String field) {
		long max = 0;
		for (JsonElement e : list(kind)) {
			max = Math.max(max, Long.parseLong(Data.str(e.getAsJsonObject(), field)));
		}
		return String.valueOf(max + 1);
	}

	private static int number(Request request, String name, int min, int max) {
		int value = request.requiredInt(name);
		if (value < min || value > max) {
			throw new Request.BadParameter(name);
		}
		return value;
	}

	private static JsonObject user(Request request, String param) {
		JsonObject user = find("users", "userid", request.required(param));
		if (user == null) {
			throw new Request.BadParameter(param);
		}
		return user;
	}

	private static JsonObject ball(Request request, String param) {
		JsonObject ball = find("balls", "aballid", request.required(param));
		if (ball == null || deleted(ball)) {
			throw new Request.BadParameter(param);
		}
		return ball;
	}

	private static boolean deleted(JsonObject ball) {
		return "1".equals(Data.str(ball, "state"));
	}

	/**
	 * XiuQiuCustomerBean: body.userid of the profile of param customer, "-1" when it has none.
	 */
	static synchronized Endpoint.Reply useridByCustomer(Request request) {
		JsonObject user = find("users", "customer", request.required("customer"));
		JsonObject body = new JsonObject();
		body.addProperty("userid", user == null ? "-1" : Data.str(user, "userid"));
		return Envelope.ok(request, body);
	}

	/**
	 * Param Gotothe: "0" reads the page of param userid (XiuQiuUserPageBean, body.list = the page;
	 * an unknown id gets no page); "3" creates the profile of param customer (an existing one is
	 * updated) and answers its body.userid; "1" updates the profile of param userid.
	 */
	static synchronized Endpoint.Reply userPage(Request request) {
		String gotothe = request.required("Gotothe");
		if ("0".equals(gotothe)) {
			JsonObject user = find("users", "userid", request.required("userid"));
			JsonObject body = new JsonObject();
			if (user != null) {
				body.add("list", page(user));
			}
			return Envelope.ok(request, body);
		}
		JsonObject user;
		if ("3".equals(gotothe)) {
			String customer = request.required("customer");
			user = find("users", "customer", customer);
			if (user == null) {
				user = new JsonObject();
				user.addProperty("userid", nextId("users", "userid"));
				user.addProperty("customer", customer);
				user.addProperty("registeredTime", String.valueOf(System.currentTimeMillis()));
				user.addProperty("peopleimg", "");
				JsonArray photos = new JsonArray();
				for (int i = 0; i < LIFE_SLOTS; i++) {
					JsonObject slot = new JsonObject();
					slot.addProperty("lifephotoid", user.get("userid").getAsString() + "0" + (i + 2));
					photos.add(slot);
				}
				user.add("photos", photos);
				checkProfile(request);
				list("users").add(user);
			} else {
				checkProfile(request);
			}
		} else if ("1".equals(gotothe)) {
			user = user(request, "userid");
			checkProfile(request);
		} else {
			throw new Request.BadParameter("Gotothe");
		}
		for (String field : PROFILE) {
			String value = request.params.get(field);
			user.addProperty(field, value == null ? "" : value.trim());
		}
		user.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
		JsonObject body = new JsonObject();
		body.addProperty("userid", Data.str(user, "userid"));
		return Envelope.ok(request, body);
	}

	private static void checkProfile(Request request) {
		request.required("userName");
		request.required("userCity");
		number(request, "userAge", 1, 150);
		number(request, "gender", 0, 1);
		number(request, "userQuota", 0, 10);
		number(request, "userConsumer", 0, 10);
	}

	/** A profile as the app's XiuQiuUserPage: codes as stored, pictures as URLs. */
	private static JsonObject page(JsonObject user) {
		JsonObject page = new JsonObject();
		page.addProperty("userid", Data.str(user, "userid"));
		for (String field : PROFILE) {
			String value = Data.str(user, field);
			page.addProperty(field, value == null ? defaultOf(field) : value);
		}
		for (String field : new String[] { "registeredTime", "updateTime" }) {
			page.addProperty(field, Data.str(user, field));
		}
		page.addProperty("peopleimg", Pictures.url(Data.str(user, "peopleimg")));
		JsonArray data = new JsonArray();
		for (JsonElement e : user.getAsJsonArray("photos")) {
			JsonObject slot = e.getAsJsonObject();
			JsonObject photo = new JsonObject();
			photo.addProperty("lifephotoid", Data.str(slot, "lifephotoid"));
			String pic = Data.str(slot, "pic");
			photo.addProperty("photopath", pic == null ? null : Pictures.url(pic));
			data.add(photo);
		}
		page.add("data", data);
		return page;
	}

	/** The value of an unset field: "0" for the codes the app reads as numbers, "1" for nickstate. */
	private static String defaultOf(String field) {
		if ("nickstate".equals(field)) {
			return "1";
		}
		return Arrays.asList("income", "onechild", "emotional").contains(field) ? "0" : "";
	}

	/**
	 * XiuQiuBean, paged: the published balls, newest first; with param gender (the asker's), only
	 * the balls of the other gender's users.
	 */
	static synchronized Endpoint.Reply square(Request request) {
		String gender = request.param("gender");
		JsonArray rows = new JsonArray();
		for (JsonObject ball : newestFirst()) {
			JsonObject owner = find("users", "userid", Data.str(ball, "userid"));
			if (deleted(ball) || !"0".equals(Data.str(ball, "release")) || owner == null
					|| (gender != null && gender.equals(Data.str(owner, "gender")))) {
				continue;
			}
			rows.add(ballRow(ball, owner));
		}
		return Envelope.ok(request, Paging.page(request, rows));
	}

	private static List<JsonObject> newestFirst() {
		List<JsonObject> balls = new ArrayList<JsonObject>();
		for (JsonElement e : list("balls")) {
			balls.add(e.getAsJsonObject());
		}
		balls.sort(Comparator.comparing((JsonObject b) -> Long.parseLong(Data.str(b, "time")))
				.thenComparing(b -> Long.parseLong(Data.str(b, "aballid"))).reversed());
		return balls;
	}

	/** A ball with its owner, as XiuQiuBean.XiuQiu and XiuQiuRobUserBean.XiuQiuRobUser read it. */
	private static JsonObject ballRow(JsonObject ball, JsonObject owner) {
		JsonObject row = new JsonObject();
		row.addProperty("userid", Data.str(owner, "userid"));
		row.addProperty("userName", Data.str(owner, "userName"));
		row.addProperty("nick", Data.str(owner, "nick"));
		row.addProperty("nickState", Data.str(owner, "nickstate"));
		for (String field : new String[] { "gender", "userAge", "userCity", "userConsumer", "userQuota" }) {
			row.addProperty(field, Data.str(owner, field));
		}
		row.addProperty("peopleimg", Pictures.url(Data.str(owner, "peopleimg")));
		for (String field : new String[] { "aballid", "confession", "aballConsumer", "aballQuota", "aballage",
				"aballageafter", "aballCity", "browse", "robbed" }) {
			row.addProperty(field, Data.str(ball, field));
		}
		return row;
	}

	/**
	 * Param Gotothe: "1" throws a ball of param userid (confession, aballquota and aballconsumer
	 * 0..10, aballage to aballageafter, aballcity, release "0" on the square or "1" for robbing
	 * only); "4" lists the balls of param userid, newest first, with their dates (ManageXiuQiuBean).
	 */
	static synchronized Endpoint.Reply balls(Request request) {
		String gotothe = request.required("Gotothe");
		JsonObject user = user(request, "userid");
		String userid = Data.str(user, "userid");
		if ("1".equals(gotothe)) {
			JsonObject ball = new JsonObject();
			ball.addProperty("aballid", nextId("balls", "aballid"));
			ball.addProperty("userid", userid);
			ball.addProperty("confession", request.required("confession"));
			ball.addProperty("aballQuota", String.valueOf(number(request, "aballquota", 0, 10)));
			ball.addProperty("aballConsumer", String.valueOf(number(request, "aballconsumer", 0, 10)));
			int from = number(request, "aballage", 1, 150);
			ball.addProperty("aballage", String.valueOf(from));
			ball.addProperty("aballageafter", String.valueOf(number(request, "aballageafter", from, 150)));
			ball.addProperty("aballCity", request.required("aballcity"));
			ball.addProperty("release", String.valueOf(number(request, "release", 0, 1)));
			ball.addProperty("time", String.valueOf(System.currentTimeMillis()));
			ball.addProperty("browse", "0");
			ball.addProperty("robbed", "0");
			ball.addProperty("state", "0");
			list("balls").add(ball);
			return Envelope.ok(request, null);
		}
		if (!"4".equals(gotothe)) {
			throw new Request.BadParameter("Gotothe");
		}
		JsonArray rows = new JsonArray();
		for (JsonObject ball : newestFirst()) {
			if (deleted(ball) || !userid.equals(Data.str(ball, "userid"))) {
				continue;
			}
			JsonObject row = new JsonObject();
			for (String field : new String[] { "aballid", "userid", "confession", "aballage", "aballageafter",
					"aballQuota", "aballConsumer", "browse", "robbed", "state" }) {
				row.addProperty(field, Data.str(ball, field));
			}
			row.addProperty("aballcity", Data.str(ball, "aballCity"));
			row.addProperty("releas", Data.str(ball, "release"));
			row.addProperty("placedtop", "0");
			row.add("aballdate", date(Long.parseLong(Data.str(ball, "time"))));
			rows.add(row);
		}
		JsonObject body = new JsonObject();
		body.add("list", rows);
		return Envelope.ok(request, body);
	}

	/** A time as the fields of a java.util.Date (month from 0, year from 1900), all strings. */
	private static JsonObject date(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		JsonObject date = new JsonObject();
		date.addProperty("year", String.valueOf(c.get(Calendar.YEAR) - 1900));
		date.addProperty("month", String.valueOf(c.get(Calendar.MONTH)));
		date.addProperty("date", String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
		date.addProperty("day", String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1));
		date.addProperty("hours", String.valueOf(c.get(Calendar.HOUR_OF_DAY)));
		date.addProperty("minutes", String.valueOf(c.get(Calendar.MINUTE)));
		date.addProperty("seconds", String.valueOf(c.get(Calendar.SECOND)));
		date.addProperty("time", String.valueOf(time));
		date.addProperty("timezoneOffset", String.valueOf(-c.get(Calendar.ZONE_OFFSET) / 60000));
		return date;
	}

	/** Deletes ball param aballid (Gotothe "0"): it leaves the square, the rob and its owner's list. */
	static synchronized Endpoint.Reply deleteBall(Request request) {
		if (!"0".equals(request.required("Gotothe"))) {
			throw new Request.BadParameter("Gotothe");
		}
		ball(request, "aballid").addProperty("state", "1");
		return Envelope.ok(request, null);
	}

	/**
	 * XiuQiuRobUserBean: one ball (body.list, an object) of a user of the other gender whose
	 * conditions the asker meets (params gender, userQuota and userConsumer 0..10, userage,
	 * usercity): indexes at least the ball's, age in its range, its city or any city. The least
	 * robbed one, newest on a tie; no list when none fits.
	 */
	static synchronized Endpoint.Reply rob(Request request) {
		String gender = String.valueOf(number(request, "gender", 0, 1));
		int quota = number(request, "userQuota", 0, 10);
		int consumer = number(request, "userConsumer", 0, 10);
		int age = request.requiredInt("userage");
		String city = request.param("usercity");
		JsonObject best = null;
		JsonObject bestOwner = null;
		for (JsonObject ball : newestFirst()) {
			JsonObject owner = find("users", "userid", Data.str(ball, "userid"));
			if (deleted(ball) || owner == null || gender.equals(Data.str(owner, "gender"))
					|| Integer.parseInt(Data.str(ball, "aballQuota")) > quota
					|| Integer.parseInt(Data.str(ball, "aballConsumer")) > consumer
					|| Integer.parseInt(Data.str(ball, "aballage")) > age
					|| Integer.parseInt(Data.str(ball, "aballageafter")) < age
					|| !(ANY_CITY.equals(Data.str(ball, "aballCity")) || Data.str(ball, "aballCity").equals(city))) {
				continue;
			}
			if (best == null || robbed(ball) < robbed(best)) {
				best = ball;
				bestOwner = owner;
			}
		}
		JsonObject body = new JsonObject();
		if (best != null) {
			body.add("list", ballRow(best, bestOwner));
		}
		return Envelope.ok(request, body);
	}

	private static int robbed(JsonObject ball) {
		return Integer.parseInt(Data.str(ball, "robbed"));
	}

	/** Counts a look at ball param ballid (browse=1) or a rob of it (robbed=1). */
	static synchronized Endpoint.Reply browseOrRob(Request request) {
		JsonObject ball = ball(request, "ballid");
		boolean browse = "1".equals(request.param("browse"));
		if (!browse && !"1".equals(request.param("robbed"))) {
			throw new Request.BadParameter("browse");
		}
		String field = browse ? "browse" : "robbed";
		ball.addProperty(field, String.valueOf(Integer.parseInt(Data.str(ball, field)) + 1));
		return Envelope.ok(request, null);
	}

	/**
	 * Relates user param userid with ball param aballid (Gotothe "0"), once: the two then see each
	 * other in their chatting records. A user's own ball makes no relation.
	 */
	static synchronized Endpoint.Reply relate(Request request) {
		if (!"0".equals(request.required("Gotothe"))) {
			throw new Request.BadParameter("Gotothe");
		}
		String userid = Data.str(user(request, "userid"), "userid");
		JsonObject ball = ball(request, "aballid");
		String aballid = Data.str(ball, "aballid");
		boolean known = userid.equals(Data.str(ball, "userid"));
		for (JsonElement e : list("relations")) {
			JsonObject relation = e.getAsJsonObject();
			known |= userid.equals(Data.str(relation, "userid")) && aballid.equals(Data.str(relation, "aballid"));
		}
		if (!known) {
			JsonObject relation = new JsonObject();
			relation.addProperty("id", nextId("relations", "id"));
			relation.addProperty("userid", userid);
			relation.addProperty("aballid", aballid);
			list("relations").add(relation);
		}
		return Envelope.ok(request, null);
	}

	/**
	 * XiuQiuChattingRecordsBean, paged: the relations of user param userid, as robber or as owner
	 * of the ball; stateid is the other user, userid the ball's owner, userandaballid the relation.
	 */
	static synchronized Endpoint.Reply records(Request request) {
		String me = Data.str(user(request, "userid"), "userid");
		JsonArray rows = new JsonArray();
		for (JsonElement e : list("relations")) {
			JsonObject relation = e.getAsJsonObject();
			JsonObject ball = find("balls", "aballid", Data.str(relation, "aballid"));
			String owner = Data.str(ball, "userid");
			String robber = Data.str(relation, "userid");
			if (!me.equals(owner) && !me.equals(robber)) {
				continue;
			}
			JsonObject peer = find("users", "userid", me.equals(owner) ? robber : owner);
			JsonObject row = new JsonObject();
			row.addProperty("stateid", Data.str(peer, "userid"));
			row.addProperty("aballid", Data.str(ball, "aballid"));
			row.addProperty("userid", owner);
			row.addProperty("username", Data.str(peer, "userName"));
			row.addProperty("nick", Data.str(peer, "nick"));
			row.addProperty("nickstate", Data.str(peer, "nickstate"));
			row.addProperty("peopleimg", Pictures.url(Data.str(peer, "peopleimg")));
			row.addProperty("userandaballid", Data.str(relation, "id"));
			rows.add(row);
		}
		return Envelope.ok(request, Paging.page(request, rows));
	}

	/** Ends relation param userandaballid (Gotothe "1"). */
	static synchronized Endpoint.Reply unrelate(Request request) {
		if (!"1".equals(request.required("Gotothe"))) {
			throw new Request.BadParameter("Gotothe");
		}
		JsonObject relation = find("relations", "id", request.required("userandaballid"));
		if (relation == null) {
			throw new Request.BadParameter("userandaballid");
		}
		list("relations").remove(relation);
		return Envelope.ok(request, null);
	}

	/**
	 * UploadXiuqiuUserImageBean, multipart: picture part "data" of user part "userid". Without part
	 * lifephotoid it is the head photo and starts a new set: the life photos are cleared and the
	 * reply lists the life photo slots' ids in order; with it, it fills that slot.
	 */
	static synchronized Endpoint.Reply upload(Request request) {
		Map<String, byte[]> parts = request.parts();
		String userid = text(parts, "userid");
		JsonObject user = userid == null ? null : find("users", "userid", userid);
		if (user == null) {
			throw new Request.BadParameter("userid");
		}
		byte[] picture = parts.get("data");
		if (picture == null || picture.length == 0) {
			throw new Request.BadParameter("data");
		}
		String name = "xq" + userid + "_" + (++uploads);
		Pictures.store(name, picture);
		String slotId = text(parts, "lifephotoid");
		JsonArray ids = new JsonArray();
		for (JsonElement e : user.getAsJsonArray("photos")) {
			JsonObject slot = e.getAsJsonObject();
			if (slotId == null) {
				slot.remove("pic");
				JsonObject id = new JsonObject();
				id.addProperty("lifephotoid", Data.str(slot, "lifephotoid"));
				ids.add(id);
			} else if (slotId.equals(Data.str(slot, "lifephotoid"))) {
				slot.addProperty("pic", name);
				ids.add(new JsonObject());
			}
		}
		if (slotId == null) {
			user.addProperty("peopleimg", name);
		} else if (ids.size() == 0) {
			throw new Request.BadParameter("lifephotoid");
		}
		JsonObject body = new JsonObject();
		body.add("list", slotId == null ? ids : new JsonArray());
		return Envelope.ok(request, body);
	}

	private static String text(Map<String, byte[]> parts, String name) {
		byte[] value = parts.get(name);
		return value == null || value.length == 0 ? null : new String(value, StandardCharsets.UTF_8).trim();
	}

	/**
	 * The bank's credit-index page of the customer whose session (sign-in's token) is param token: a
	 * page whose body is the JSON the profile editor's script bridge reads (usaReckoning,
	 * rmbReckoning, acctCRLIM, name, sex "0" woman or "1" man, age, partyNo); an unknown session
	 * gets an empty page.
	 */
	static Endpoint.Reply creditIndex(Request request) {
		JsonObject login = Data.find("logins", "token", request.param("token"));
		JsonObject credit = login == null ? null : find("credit", "clientNo", Data.str(login, "clientNo"));
		String json = "";
		if (credit != null) {
			JsonObject answer = credit.deepCopy();
			answer.remove("clientNo");
			json = answer.toString();
		}
		return Endpoint.Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>index</title></head><body>"
				+ json + "</body></html>");
	}
}
