// Stand-in for the app's bank backend servers: the endpoints of the main screen (version check,
// home-page ad and announcements, merchant list, user nickname and avatar).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class MainEndpoints {

	private MainEndpoints() {
	}

	public static void register() {
		AppServer.register("url_update_version", MainEndpoints::updateVersion);
		AppServer.register("url_get_ad", MainEndpoints::ads);
		AppServer.register("announcement", MainEndpoints::announcements);
		AppServer.register("url_query_shop_list", MainEndpoints::shopList);
		AppServer.register("url_query_user_image", MainEndpoints::userImage);
	}

	/**
	 * VersionUpdateBean. Params version (the app's), platForm (optional filter). code "00" when the
	 * data has a newer version for the platform, else "01"; isForce "0" (forced) when a forced
	 * version is newer than the app's, else "1"; forceVersion is the newest forced version.
	 */
	static Endpoint.Reply updateVersion(Request request) {
		int[] client = version(request.required("version"), "version");
		String platForm = request.param("platForm");
		JsonObject newest = null;
		int[] newestNumber = null;
		String forceVersion = "";
		int[] forceNumber = null;
		for (JsonElement e : Data.list("versions")) {
			JsonObject entry = e.getAsJsonObject();
			if (platForm != null && !platForm.equals(Data.str(entry, "platForm"))) {
				continue;
			}
			int[] number = version(Data.str(entry, "version"), "version");
			if (newest == null || compare(number, newestNumber) > 0) {
				newest = entry;
				newestNumber = number;
			}
			if (entry.get("force").getAsBoolean() && (forceNumber == null || compare(number, forceNumber) > 0)) {
				forceVersion = Data.str(entry, "version");
				forceNumber = number;
			}
		}
		if (newest == null) {
			throw new Request.BadParameter("platForm");
		}
		boolean update = compare(newestNumber, client) > 0;
		boolean forced = forceNumber != null && compare(forceNumber, client) > 0;
		JsonObject body = new JsonObject();
		body.addProperty("code", update ? "00" : "01");
		body.addProperty("isForce", forced ? "0" : "1");
		body.addProperty("url", update ? AppServer.url("page/" + Data.str(newest, "page")) : "");
		body.addProperty("message", update ? Data.str(newest, "message") : "");
		body.addProperty("version", Data.str(newest, "version"));
		body.addProperty("forceVersion", forceVersion);
		return Envelope.ok(request, body);
	}

	private static int[] version(String text, String param) {
		String[] parts = text.split("\\.");
		int[] number = new int[parts.length];
		try {
			for (int i = 0; i < parts.length; i++) {
				number[i] = Integer.parseInt(parts[i].trim());
			}
		} catch (NumberFormatException e) {
			throw new Request.BadParameter(param);
		}
		return number;
	}

	/**
	 * Dotted versions compared part by part, missing parts as 0 ("1.0" equals "1.0.0").
	 */
	private static int compare(int[] a, int[] b) {
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? a[i] : 0;
			int y = i < b.length ? b[i] : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * AdvertisementBean: body.list of {url (picture), click (page opened on a tap)}.
	 */
	static Endpoint.Reply ads(Request request) {
		JsonArray list = new JsonArray();
		for (JsonElement e : Data.list("ads")) {
			JsonObject ad = e.getAsJsonObject();
			JsonObject item = new JsonObject();
			item.addProperty("url", Pictures.url(Data.str(ad, "pic")));
			item.addProperty("click", AppServer.url("page/" + Data.str(ad, "page")));
			list.add(item);
		}
		JsonObject body = new JsonObject();
		body.add("list", list);
		return Envelope.ok(request, body);
	}

	/**
	 * AnnouncementBean: the announcements of param area, each {title, link, category, content,
	 * linkaddress}. link 0 opens linkaddress as a page; link 2 names an activity as
	 * "<merchant id>|<its city>"; other links open nothing.
	 */
	static Endpoint.Reply announcements(Request request) {
		int area = request.requiredInt("area");
		JsonArray list = new JsonArray();
		for (JsonElement e : Data.list("announcements")) {
			JsonObject announcement = e.getAsJsonObject();
			if (announcement.get("area").getAsInt() != area) {
				continue;
			}
			int link = announcement.get("link").getAsInt();
			String linkaddress = "";
			if (link == 0) {
				linkaddress = AppServer.url("page/" + Data.str(announcement, "page"));
			} else if (link == 2) {
				JsonObject activity = Data.find("merchants", "id", Data.str(announcement, "activity"));
				linkaddress = Data.str(activity, "id") + "|" + Data.str(activity, "city");
			}
			JsonObject item = new JsonObject();
			item.addProperty("title", Data.str(announcement, "title"));
			item.addProperty("link", link);
			item.addProperty("category", announcement.get("category").getAsInt());
			item.addProperty("content", Data.str(announcement, "content"));
			item.addProperty("linkaddress", linkaddress);
			list.add(item);
		}
		JsonObject body = new JsonObject();
		body.add("list", list);
		return Envelope.ok(request, body);
	}

	/**
	 * MerchantsBean, paged. Params: city (name or pinyin; absent = every city), favorableType
	 * (category label; absent = all), search (in title, description, address), latAndLng_y /
	 * latAndLng_x (the client's latitude / longitude in degrees; both or neither), distance (metres;
	 * needs the position, else ignored), orderBy ("4" default order, "1" nearest, "2" most viewed,
	 * "3" most praised, "5" price low to high, "6" price high to low).
	 */
	static Endpoint.Reply shopList(Request request) {
		Double lat = request.doubleParam("latAndLng_y");
		Double lng = request.doubleParam("latAndLng_x");
		if ((lat == null) != (lng == null)) {
			throw new Request.BadParameter(lat == null ? "latAndLng_y" : "latAndLng_x");
		}
		return shopList(request, Data.list("merchants"), lat, lng);
	}

	/**
	 * The same filters, sorts and paging over the candidate merchants, distances measured from
	 * lat / lng (null: no position).
	 */
	static Endpoint.Reply shopList(Request request, Iterable<JsonElement> candidates, Double lat, Double lng) {
		String city = request.param("city");
		String cityName = city == null ? null : cityName(city);
		String category = request.param("favorableType");
		String search = request.param("search");
		int distance = request.intParam("distance", 0);
		if (distance < 0) {
			throw new Request.BadParameter("distance");
		}
		String orderBy = request.param("orderBy");
		Comparator<JsonObject> order = order(orderBy == null ? "4" : orderBy);

		final Map<JsonObject, Double> metres = new IdentityHashMap<JsonObject, Double>();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : candidates) {
			JsonObject merchant = e.getAsJsonObject();
			if (city != null && !Data.str(merchant, "city").equals(cityName)) {
				continue;
			}
			if (category != null && !category.equalsIgnoreCase(Data.str(merchant, "favorableType"))) {
				continue;
			}
			if (search != null && !contains(merchant, search)) {
				continue;
			}
			if (lat != null) {
				double d = Geo.metres(lat, lng, merchant.get("lat").getAsDouble(), merchant.get("lng").getAsDouble());
				if (distance > 0 && d > distance) {
					continue;
				}
				metres.put(merchant, d);
			}
			found.add(merchant);
		}
		if ("1".equals(orderBy) && lat != null) {
			order = Comparator.comparing(metres::get);
		}
		if (order != null) {
			found.sort(order);
		}
		JsonArray rows = new JsonArray();
		for (JsonObject merchant : found) {
			rows.add(merchantRow(merchant, metres.get(merchant)));
		}
		return Envelope.ok(request, Paging.page(request, rows));
	}

	/**
	 * The sort of an orderBy code; null keeps the data's order ("4", and "1" without a position).
	 */
	private static Comparator<JsonObject> order(String orderBy) {
		if ("1".equals(orderBy) || "4".equals(orderBy)) {
			return null;
		}
		if ("2".equals(orderBy)) {
			return Comparator.comparing((JsonObject m) -> m.get("browse").getAsInt()).reversed();
		}
		if ("3".equals(orderBy)) {
			return Comparator.comparing((JsonObject m) -> m.get("praise").getAsInt()).reversed();
		}
		if ("5".equals(orderBy)) {
			return Comparator.comparing((JsonObject m) -> price(m, false));
		}
		if ("6".equals(orderBy)) {
			return Comparator.comparing((JsonObject m) -> price(m, true));
		}
		throw new Request.BadParameter("orderBy");
	}

	/**
	 * The sort key of a price (negated for high to low); a price that is no number ("free", "20%
	 * off") sorts last either way.
	 */
	private static double price(JsonObject merchant, boolean descending) {
		try {
			double price = Double.parseDouble(Data.str(merchant, "price"));
			return descending ? -price : price;
		} catch (NumberFormatException | NullPointerException e) {
			return Double.MAX_VALUE;
		}
	}

	static String cityName(String city) {
		for (JsonElement e : Data.list("cities")) {
			JsonObject entry = e.getAsJsonObject();
			if (city.equalsIgnoreCase(Data.str(entry, "city")) || city.equalsIgnoreCase(Data.str(entry, "cityPinyin"))) {
				return Data.str(entry, "city");
			}
		}
		return city;
	}

	private static boolean contains(JsonObject merchant, String search) {
		String text = search.toLowerCase();
		for (String field : new String[] { "title", "desc", "address" }) {
			String value = Data.str(merchant, field);
			if (value != null && value.toLowerCase().contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A row of MerchantsBean.Merchant; distance in whole metres, "" when the position is unknown.
	 */
	static JsonObject merchantRow(JsonObject merchant, Double metres) {
		JsonObject row = new JsonObject();
		for (String field : new String[] { "id", "type", "title", "desc", "content", "address", "phone",
				"price", "praise", "browse", "signNum", "showenrollbtn", "startDate", "endDate", "pubDate" }) {
			String value = Data.str(merchant, field);
			if (value != null) {
				row.addProperty(field, value);
			}
		}
		row.addProperty("pic", Pictures.url(Data.str(merchant, "pic")));
		row.addProperty("distance", metres == null ? "" : String.valueOf(Math.round(metres)));
		return row;
	}

	/**
	 * UserInfoBean: {img, nickName} of the user with client number param clientId; a user the
	 * server has no nickname for (unknown, or not set yet) gets a reply without body.
	 */
	static Endpoint.Reply userImage(Request request) {
		JsonObject user = Data.user(request.required("clientId"), false);
		if (user == null || Data.str(user, "nickName") == null) {
			return Envelope.ok(request, null);
		}
		JsonObject body = new JsonObject();
		body.addProperty("img", Pictures.url(Data.str(user, "img")));
		body.addProperty("nickName", Data.str(user, "nickName"));
		return Envelope.ok(request, body);
	}
}
