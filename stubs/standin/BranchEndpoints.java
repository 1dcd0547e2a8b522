// Stand-in for the app's bank backend servers: the endpoints of the branch and ATM finder (the
// bank's city list, ATM pages and branch pages of a city, found by keyword and near the client).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BranchEndpoints {
	/** The server's page size: the app asks for pages by number only. */
	static final int PAGE_SIZE = 4;

	private BranchEndpoints() {
	}

	public static void register() {
		AppServer.register("url_searchBankCity", BranchEndpoints::cities);
		AppServer.register("url_searchBankATM",
				request -> places(request, "bankAtms", "bankName", "working", "update"));
		AppServer.register("url_searchBankNetwork",
				request -> places(request, "bankBranches", "working", "busiWorking", "update"));
	}

	/**
	 * BankCityBean: body.list of {key, name, letter}, the cities the bank has places in.
	 */
	static Endpoint.Reply cities(Request request) {
		JsonArray list = new JsonArray();
		for (JsonElement e : Data.list("bankCities")) {
			JsonObject city = e.getAsJsonObject();
			JsonObject item = new JsonObject();
			for (String field : new String[] { "key", "name", "letter" }) {
				item.addProperty(field, Data.str(city, field));
			}
			list.add(item);
		}
		JsonObject body = new JsonObject();
		body.add("list", list);
		return Envelope.ok(request, body);
	}

	/**
	 * BankATMBean / BankNetworkBean, one page of PAGE_SIZE: the places of kind in city cityId
	 * (a key of the city list) whose name, address or bank name hold srhKeyword (optional); with
	 * lat and lng (degrees, both or neither) the nearest first, each with its distance. Body
	 * {currentPage, totalSize, totalPage, list}; the head echoes reqTime and custString.
	 */
	static Endpoint.Reply places(Request request, String kind, String... extraFields) {
		String cityId = request.required("cityId");
		if (Data.find("bankCities", "key", cityId) == null) {
			throw new Request.BadParameter("cityId");
		}
		int page = request.intParam("currentPage", 1);
		if (page < 1) {
			throw new Request.BadParameter("currentPage");
		}
		String keyword = request.param("srhKeyword");
		Double lat = request.doubleParam("lat");
		Double lng = request.doubleParam("lng");
		if ((lat == null) != (lng == null)) {
			throw new Request.BadParameter(lat == null ? "lat" : "lng");
		}

		Map<JsonObject, Double> metres = new IdentityHashMap<JsonObject, Double>();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : Data.list(kind)) {
			JsonObject place = e.getAsJsonObject();
			if (!cityId.equals(Data.str(place, "cityId"))) {
				continue;
			}
			if (keyword != null && !contains(place, keyword)) {
				continue;
			}
			if (lat != null) {
				metres.put(place, Geo.metres(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
			}
			found.add(place);
		}
		if (lat != null) {
			found.sort(Comparator.comparing(metres::get));
		}

		JsonArray rows = new JsonArray();
		for (JsonObject place : found) {
			JsonObject row = new JsonObject();
			for (String field : new String[] { "name", "addr", "tel", "lat", "lng" }) {
				row.addProperty(field, Data.str(place, field));
			}
			for (String field : extraFields) {
				String value = Data.str(place, field);
				row.addProperty(field, value != null ? value : "");
			}
			row.addProperty("distance", distance(metres.get(place)));
			rows.add(row);
		}
		JsonObject body = new JsonObject();
		body.addProperty("currentPage", page);
		body.addProperty("totalSize", rows.size());
		body.addProperty("totalPage", Paging.totalPages(rows.size(), PAGE_SIZE));
		body.add("list", Paging.slice(rows, page, PAGE_SIZE));
		return Envelope.ok(request, body);
	}

	private static boolean contains(JsonObject place, String keyword) {
		String text = keyword.toLowerCase(Locale.ROOT);
		for (String field : new String[] { "name", "addr", "bankName" }) {
			String value = Data.str(place, field);
			if (value != null && value.toLowerCase(Locale.ROOT).contains(text)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * "350m" below a kilometre, else "1.2km"; "" when the client's position is unknown.
	 */
	private static String distance(Double metres) {
		if (metres == null) {
			return "";
		}
		if (metres < 1000) {
			return Math.round(metres) + "m";
		}
		return String.format(Locale.ROOT, "%.1fkm", metres / 1000);
	}
}
