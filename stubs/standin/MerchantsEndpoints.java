// Stand-in for the app's bank backend servers: the endpoints of the merchant offers (city list,
// shop, activity and coupon details, the shop lists around them, praise, enrolment, comments).
// Data keys: merchants (shared with the main screen's list), brands (branches of one merchant),
// coupons, activities (quota and participating shops), comments, sensitiveWords; enrolments is
// made at run time.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class MerchantsEndpoints {
	/** Comments per page of url_query_user_comment (the app sends no page size). */
	static final int COMMENT_PAGE_SIZE = 5;
	/** Radius in metres of the "shops nearby" link and list (the list's default distance). */
	static final int NEARBY_METRES = 5000;

	private MerchantsEndpoints() {
	}

	public static void register() {
		AppServer.register("url_search_merchant_city", MerchantsEndpoints::cities);
		AppServer.register("url_query_shop_detail", MerchantsEndpoints::shopDetail);
		AppServer.register("url_query_huodong_detail", MerchantsEndpoints::activityDetail);
		AppServer.register("url_query_ticket_shop_detail", MerchantsEndpoints::couponDetail);
		AppServer.register("url_query_praise_browse", MerchantsEndpoints::praise);
		AppServer.register("url_apply_now", MerchantsEndpoints::applyNow);
		AppServer.register("url_query_other_shop_list", MerchantsEndpoints::otherShops);
		AppServer.register("url_query_about_shop_list", MerchantsEndpoints::nearbyShops);
		AppServer.register("url_query_attend_shop_list", MerchantsEndpoints::attendShops);
		AppServer.register("url_query_ticket_shop_list", MerchantsEndpoints::couponShops);
		AppServer.register("url_query_user_comment", MerchantsEndpoints::comments);
		AppServer.register("url_add_comment", MerchantsEndpoints::addComment);
	}

	/**
	 * MerchantCityBean: every city {cityPinyin, city, cityInitial, isCityHot}.
	 */
	static Endpoint.Reply cities(Request request) {
		JsonArray list = new JsonArray();
		for (JsonElement e : Data.list("cities")) {
			list.add(e.deepCopy());
		}
		JsonObject body = new JsonObject();
		body.add("list", list);
		return Envelope.ok(request, body);
	}

	/**
	 * ShopDetailBean of the shop param id: the shop, the coupons it takes (coupon.openList, its
	 * offer text as coupon.desc), recommendations, and "1"/"0" flags for branches of the same
	 * merchant in its city (otherShop) and other shops within 5 km (aboutShop).
	 */
	static Endpoint.Reply shopDetail(Request request) {
		JsonObject shop = merchant(request.required("id"), "0");
		JsonObject item = fields(shop, "id", "type", "title", "desc", "pic", "address", "phone", "favorableType",
				"price", "startDate", "endDate");
		item.addProperty("pic", Pictures.url(Data.str(shop, "pic")));
		item.addProperty("youhuioutline", Data.str(shop, "desc"));
		item.addProperty("latAndLng", Data.str(shop, "lat") + "," + Data.str(shop, "lng"));
		counts(shop, item);
		JsonArray open = new JsonArray();
		for (JsonElement e : Data.list("coupons")) {
			JsonObject coupon = e.getAsJsonObject();
			if (contains(coupon.getAsJsonArray("shops"), Data.str(shop, "id"))) {
				JsonObject row = fields(coupon, "id", "title", "endDate");
				row.addProperty("pic", Pictures.url(Data.str(coupon, "pic")));
				open.add(row);
			}
		}
		JsonObject coupon = new JsonObject();
		coupon.addProperty("desc", Data.str(shop, "content"));
		coupon.add("openList", open);
		JsonObject body = new JsonObject();
		body.add("shop", item);
		body.add("coupon", coupon);
		body.add("commendList", commends(Data.str(shop, "city"), Data.str(shop, "id")));
		body.addProperty("otherShop", flag(!branches(shop, Data.str(shop, "city")).isEmpty()));
		body.addProperty("aboutShop", flag(!nearby(shop).isEmpty()));
		return Envelope.ok(request, body);
	}

	/**
	 * ActivityDetailBean of the activity param id; otherShop "1" when shops take part in it.
	 */
	static Endpoint.Reply activityDetail(Request request) {
		JsonObject activity = merchant(request.required("id"), "1");
		JsonObject item = fields(activity, "id", "type", "title", "desc", "content", "pubDate", "startDate",
				"endDate", "showenrollbtn");
		item.addProperty("pic", Pictures.url(Data.str(activity, "pic")));
		item.addProperty("showpaybtn", "0");
		counts(activity, item);
		JsonObject body = new JsonObject();
		body.add("shop", item);
		body.add("commendList", commends(Data.str(activity, "city"), Data.str(activity, "id")));
		body.addProperty("otherShop", flag(!attending(Data.str(activity, "id")).isEmpty()));
		return Envelope.ok(request, body);
	}

	/**
	 * CouponDetailBean of the coupon param id: the coupon, how many shops besides param shopId
	 * take it (otherShop, an integer) and recommendations in the city of its first shop.
	 */
	static Endpoint.Reply couponDetail(Request request) {
		JsonObject coupon = coupon(request.required("id"));
		String shopId = request.param("shopId");
		JsonArray shops = coupon.getAsJsonArray("shops");
		int others = shops.size() - (shopId != null && contains(shops, shopId) ? 1 : 0);
		JsonObject item = fields(coupon, "id", "title", "desc", "startDate", "endDate");
		item.addProperty("type", "2");
		item.addProperty("pic", Pictures.url(Data.str(coupon, "pic")));
		item.addProperty("browse", coupon.get("browse").getAsInt());
		JsonObject first = Data.find("merchants", "id", shops.get(0).getAsString());
		JsonObject body = new JsonObject();
		body.add("coupon", item);
		body.addProperty("otherShop", String.valueOf(others));
		body.add("commendList", commends(Data.str(first, "city"), null));
		return Envelope.ok(request, body);
	}

	/**
	 * Param opType "2": one more praise for the shop or activity param id. Reply body {praise}.
	 */
	static Endpoint.Reply praise(Request request) {
		if (!"2".equals(request.required("opType"))) {
			throw new Request.BadParameter("opType");
		}
		JsonObject merchant = merchant(request.required("id"), null);
		JsonObject body = new JsonObject();
		synchronized (Data.class) {
			merchant.addProperty("praise", merchant.get("praise").getAsInt() + 1);
			body.addProperty("praise", Data.str(merchant, "praise"));
		}
		return Envelope.ok(request, body);
	}

	/**
	 * ApplyNowBean: enrols user param clientNo in activity param id. rspCode "0" enrolled (its
	 * sign count goes up), "4" enrolled before, "5" the activity's quota is reached.
	 */
	static Endpoint.Reply applyNow(Request request) {
		JsonObject activity = merchant(request.required("id"), "1");
		String clientNo = request.required("clientNo");
		if (Data.user(clientNo, false) == null) {
			throw new Request.BadParameter("clientNo");
		}
		JsonObject quota = Data.find("activities", "id", Data.str(activity, "id"));
		synchronized (Data.class) {
			if (!Data.root().has("enrolments")) {
				Data.root().add("enrolments", new JsonArray());
			}
			JsonArray enrolments = Data.root().getAsJsonArray("enrolments");
			String key = Data.str(activity, "id") + "|" + clientNo;
			if (contains(enrolments, key)) {
				return Envelope.error(request, "4", "\u5df2\u62a5\u540d");
			}
			int signed = activity.get("signNum").getAsInt();
			if (quota != null && signed >= quota.get("quota").getAsInt()) {
				return Envelope.error(request, "5", "\u540d\u989d\u5df2\u6ee1");
			}
			enrolments.add(key);
			activity.addProperty("signNum", signed + 1);
		}
		return Envelope.ok(request, null);
	}

	/**
	 * MerchantsBean of the other branches of shop param id's merchant, with the merchant list's
	 * params (city, orderBy, position, paging).
	 */
	static Endpoint.Reply otherShops(Request request) {
		JsonObject shop = merchant(request.required("id"), "0");
		return list(request, branches(shop, null));
	}

	/**
	 * MerchantsBean of the shops around shop param id, distances from that shop (params distance
	 * in metres, favorableType, orderBy, search, paging).
	 */
	static Endpoint.Reply nearbyShops(Request request) {
		JsonObject shop = merchant(request.required("id"), "0");
		JsonArray others = new JsonArray();
		for (JsonElement e : Data.list("merchants")) {
			if (e != shop && "0".equals(Data.str(e.getAsJsonObject(), "type"))) {
				others.add(e);
			}
		}
		return MainEndpoints.shopList(request, others, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble());
	}

	/**
	 * MerchantsBean of the shops taking part in activity param id, with the merchant list's params.
	 */
	static Endpoint.Reply attendShops(Request request) {
		merchant(request.required("id"), "1");
		return list(request, attending(request.required("id")));
	}

	/**
	 * MerchantsBean of the shops taking coupon param id, with the merchant list's params.
	 */
	static Endpoint.Reply couponShops(Request request) {
		JsonArray shops = new JsonArray();
		for (JsonElement id : coupon(request.required("id")).getAsJsonArray("shops")) {
			shops.add(Data.find("merchants", "id", id.getAsString()));
		}
		return list(request, shops);
	}

	/**
	 * UserCommentBean: page param curPageNum (0-based, 5 a page) of the comments on param
	 * workNumber, newest first; past the last page the list is empty.
	 */
	static Endpoint.Reply comments(Request request) {
		String id = request.required("workNumber");
		int page = request.intParam("curPageNum", 0);
		if (page < 0) {
			throw new Request.BadParameter("curPageNum");
		}
		JsonArray newestFirst = new JsonArray();
		synchronized (Data.class) {
			for (JsonElement e : Data.list("comments")) {
				if (id.equals(Data.str(e.getAsJsonObject(), "workNumber"))) {
					newestFirst.add(e.deepCopy());
				}
			}
		}
		JsonArray ordered = new JsonArray();
		for (int i = newestFirst.size() - 1; i >= 0; i--) {
			ordered.add(newestFirst.get(i));
		}
		JsonObject body = new JsonObject();
		body.add("resultList", Paging.slice(ordered, page + 1, COMMENT_PAGE_SIZE));
		return Envelope.ok(request, body);
	}

	/**
	 * WriteCommentBean: adds the comment (params workNumber, score 0-5, content, nickName, title).
	 * status "1" added; "2" the content holds a word of the data's sensitiveWords (siftWord);
	 * "3" the same nickname posted the same text on it before.
	 */
	static Endpoint.Reply addComment(Request request) {
		String id = request.required("workNumber");
		merchant(id, null);
		String content = request.required("content");
		String nickName = request.required("nickName");
		float score;
		try {
			score = Float.parseFloat(request.required("score"));
		} catch (NumberFormatException e) {
			throw new Request.BadParameter("score");
		}
		if (score < 0 || score > 5) {
			throw new Request.BadParameter("score");
		}
		JsonObject body = new JsonObject();
		for (JsonElement word : Data.list("sensitiveWords")) {
			if (content.contains(word.getAsString())) {
				body.addProperty("status", "2");
				body.addProperty("siftWord", word.getAsString());
				return Envelope.ok(request, body);
			}
		}
		synchronized (Data.class) {
			for (JsonElement e : Data.list("comments")) {
				JsonObject c = e.getAsJsonObject();
				if (id.equals(Data.str(c, "workNumber")) && nickName.equals(Data.str(c, "nickName"))
						&& content.equals(Data.str(c, "content"))) {
					body.addProperty("status", "3");
					return Envelope.ok(request, body);
				}
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("workNumber", id);
			comment.addProperty("title", request.param("title"));
			comment.addProperty("nickName", nickName);
			comment.addProperty("content", content);
			comment.addProperty("score", String.valueOf(score));
			comment.addProperty("commentTime",
					new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
			if (!Data.root().has("comments")) {
				Data.root().add("comments", new JsonArray());
			}
			Data.root().getAsJsonArray("comments").add(comment);
		}
		body.addProperty("status", "1");
		return Envelope.ok(request, body);
	}

	/** The merchant list's filters, sorts and paging over shops, from the client's position. */
	private static Endpoint.Reply list(Request request, JsonArray shops) {
		Double lat = request.doubleParam("latAndLng_y");
		Double lng = request.doubleParam("latAndLng_x");
		if ((lat == null) != (lng == null)) {
			throw new Request.BadParameter(lat == null ? "latAndLng_y" : "latAndLng_x");
		}
		return MainEndpoints.shopList(request, shops, lat, lng);
	}

	/** The merchant of an id (of a type, unless null); an unknown one is a bad parameter. */
	private static JsonObject merchant(String id, String type) {
		JsonObject merchant = Data.find("merchants", "id", id);
		if (merchant == null || (type != null && !type.equals(Data.str(merchant, "type")))) {
			throw new Request.BadParameter("id");
		}
		return merchant;
	}

	private static JsonObject coupon(String id) {
		JsonObject coupon = Data.find("coupons", "id", id);
		if (coupon == null) {
			throw new Request.BadParameter("id");
		}
		return coupon;
	}

	/** The other shops of the brand the shop belongs to, in a city unless null. */
	private static JsonArray branches(JsonObject shop, String city) {
		JsonArray result = new JsonArray();
		for (JsonElement e : Data.list("brands")) {
			JsonArray shops = e.getAsJsonObject().getAsJsonArray("shops");
			if (!contains(shops, Data.str(shop, "id"))) {
				continue;
			}
			for (JsonElement id : shops) {
				JsonObject other = Data.find("merchants", "id", id.getAsString());
				if (other != shop && (city == null || city.equals(Data.str(other, "city")))) {
					result.add(other);
				}
			}
		}
		return result;
	}

	/** The other shops within NEARBY_METRES of a shop. */
	private static List<JsonObject> nearby(JsonObject shop) {
		List<JsonObject> result = new ArrayList<JsonObject>();
		for (JsonElement e : Data.list("merchants")) {
			JsonObject other = e.getAsJsonObject();
			if (other != shop && "0".equals(Data.str(other, "type"))
					&& Geo.metres(shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble(),
							other.get("lat").getAsDouble(), other.get("lng").getAsDouble()) <= NEARBY_METRES) {
				result.add(other);
			}
		}
		return result;
	}

	/** The shops taking part in an activity. */
	private static JsonArray attending(String activityId) {
		JsonArray result = new JsonArray();
		JsonObject activity = Data.find("activities", "id", activityId);
		if (activity != null) {
			for (JsonElement id : activity.getAsJsonArray("shops")) {
				result.add(Data.find("merchants", "id", id.getAsString()));
			}
		}
		return result;
	}

	/**
	 * Recommendations {id, title, type}: the three most praised shops and activities of a city,
	 * without the one shown (excludeId), then the coupons their shops take.
	 */
	private static JsonArray commends(String city, String excludeId) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : Data.list("merchants")) {
			JsonObject m = e.getAsJsonObject();
			String type = Data.str(m, "type");
			if (city.equals(Data.str(m, "city")) && !Data.str(m, "id").equals(excludeId)
					&& ("0".equals(type) || "1".equals(type))) {
				found.add(m);
			}
		}
		found.sort((a, b) -> b.get("praise").getAsInt() - a.get("praise").getAsInt());
		JsonArray list = new JsonArray();
		for (JsonObject m : found.subList(0, Math.min(3, found.size()))) {
			list.add(fields(m, "id", "title", "type"));
		}
		for (JsonElement e : Data.list("coupons")) {
			JsonObject coupon = e.getAsJsonObject();
			for (JsonObject m : found.subList(0, Math.min(3, found.size()))) {
				if (contains(coupon.getAsJsonArray("shops"), Data.str(m, "id"))) {
					JsonObject row = fields(coupon, "id", "title");
					row.addProperty("type", "2");
					list.add(row);
					break;
				}
			}
		}
		return list;
	}

	/** browse, praise and signNum as integer strings (signNum only when the data has one). */
	private static void counts(JsonObject from, JsonObject to) {
		for (String field : new String[] { "browse", "praise", "signNum" }) {
			if (from.has(field)) {
				to.addProperty(field, String.valueOf(from.get(field).getAsInt()));
			}
		}
	}

	private static JsonObject fields(JsonObject from, String... names) {
		JsonObject to = new JsonObject();
		for (String name : names) {
			String value = Data.str(from, name);
			if (value != null) {
				to.addProperty(name, value);
			}
		}
		return to;
	}

	private static boolean contains(JsonArray array, String value) {
		for (JsonElement e : array) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	private static String flag(boolean on) {
		return on ? "1" : "0";
	}
}
