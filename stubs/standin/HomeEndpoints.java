// Stand-in for the app's bank backend servers: the endpoints of the sliding-menu home screen
// (MainActivity's HomeFragment): its list of recommended activities.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class HomeEndpoints {

	private HomeEndpoints() {
	}

	public static void register() {
		AppServer.register("url_query_activity_list", HomeEndpoints::recommended);
	}

	/**
	 * MerchantsBean, paged: the merchants of data "homeRecommended" (merchant ids, in the order
	 * they are recommended) that lie in param city (name or pinyin). orderBy "4" (default order)
	 * keeps that order; the home page asks for no other.
	 */
	static Endpoint.Reply recommended(Request request) {
		String city = MainEndpoints.cityName(request.required("city"));
		String orderBy = request.param("orderBy");
		if (orderBy != null && !"4".equals(orderBy)) {
			throw new Request.BadParameter("orderBy");
		}
		JsonArray rows = new JsonArray();
		for (JsonElement e : Data.list("homeRecommended")) {
			JsonObject merchant = Data.find("merchants", "id", e.getAsString());
			if (merchant != null && city.equals(Data.str(merchant, "city"))) {
				rows.add(MainEndpoints.merchantRow(merchant, null));
			}
		}
		return Envelope.ok(request, Paging.page(request, rows));
	}
}
