// Stand-in for the app's bank backend servers: paging of list replies by the currentPage and
// pageSize parameters the app sends (1-based pages).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Paging {
	public static final int DEFAULT_PAGE_SIZE = 20;

	private Paging() {
	}

	/**
	 * The body {currentPage, totalPage, list} of the requested page of items.
	 */
	public static JsonObject page(Request request, JsonArray items) {
		int page = request.intParam("currentPage", 1);
		int size = request.intParam("pageSize", DEFAULT_PAGE_SIZE);
		if (page < 1) {
			throw new Request.BadParameter("currentPage");
		}
		if (size < 1) {
			throw new Request.BadParameter("pageSize");
		}
		JsonObject body = new JsonObject();
		body.addProperty("currentPage", String.valueOf(page));
		body.addProperty("totalPage", String.valueOf(totalPages(items.size(), size)));
		body.add("list", slice(items, page, size));
		return body;
	}

	/**
	 * Items of 1-based page number page; empty past the last page.
	 */
	public static JsonArray slice(JsonArray items, int page, int size) {
		JsonArray slice = new JsonArray();
		long from = (long) (page - 1) * size;
		for (long i = from; i < items.size() && i < from + size; i++) {
			slice.add(items.get((int) i));
		}
		return slice;
	}

	public static int totalPages(int count, int size) {
		return (count + size - 1) / size;
	}
}
