// Stand-in for the app's bank backend servers: the endpoints of the More tab (avatar upload,
// nickname) and of the app-recommendation service, which answers in its own raw format
// {error, sid, data} without the head/body envelope.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class MoreEndpoints {
	/** The longest nickname the server keeps. */
	static final int MAX_NICK_NAME = 20;
	/** The most apps the recommendation service sends a page; the app adopts the pagesize it is told. */
	static final int MAX_APP_PAGE_SIZE = 3;

	private static final AtomicInteger COUNTER = new AtomicInteger();
	/** Recommendation sessions handed out by url_appremmend_init. */
	private static final Set<String> SESSIONS = new HashSet<String>();
	/** Downloads started by url_appremmend_download: download id → app id. */
	private static final Map<String, String> DOWNLOADS = new HashMap<String, String>();

	private MoreEndpoints() {
	}

	public static void register() {
		AppServer.register("url_upload_user_image", MoreEndpoints::uploadUserImage);
		AppServer.register("url_update_nick_name", MoreEndpoints::updateNickName);
		AppServer.register("url_appremmend_init", MoreEndpoints::appInit);
		AppServer.register("url_appremmend_list", MoreEndpoints::appList);
		AppServer.register("url_appremmend_detals", MoreEndpoints::appDetails);
		AppServer.register("url_appremmend_download", MoreEndpoints::appDownload);
		AppServer.register("url_appremmend_download_callback", MoreEndpoints::appDownloadCallback);
	}

	/**
	 * UploadUserImageBean: a multipart form with text part clientId and the picture in file part
	 * data. The picture is kept under a new name, becomes the user's avatar (what
	 * url_query_user_image answers from now on) and its URL is answered as body.imgUrl.
	 */
	static Endpoint.Reply uploadUserImage(Request request) {
		Map<String, byte[]> parts = request.parts();
		byte[] clientId = parts.get("clientId");
		if (clientId == null || clientId.length == 0) {
			throw new Request.BadParameter("clientId");
		}
		byte[] picture = parts.get("data");
		if (picture == null || picture.length == 0) {
			throw new Request.BadParameter("data");
		}
		String clientNo = new String(clientId, StandardCharsets.UTF_8).trim();
		String name = "avatar_" + clientNo + "_" + COUNTER.incrementAndGet();
		Pictures.store(name, picture);
		synchronized (Data.class) {
			Data.user(clientNo, true).addProperty("img", name);
		}
		JsonObject body = new JsonObject();
		body.addProperty("imgUrl", Pictures.url(name));
		return Envelope.ok(request, body);
	}

	/**
	 * CommonBean. Params clientId, nickName: a blank name or one longer than MAX_NICK_NAME is
	 * refused; otherwise the name is kept as sent.
	 */
	static Endpoint.Reply updateNickName(Request request) {
		String clientNo = request.required("clientId");
		request.required("nickName");
		String nickName = request.params.get("nickName");
		if (nickName.length() > MAX_NICK_NAME) {
			return Envelope.error(request, "3", "\u6635\u79f0\u6700\u591a" + MAX_NICK_NAME + "\u4e2a\u5b57");
		}
		synchronized (Data.class) {
			Data.user(clientNo, true).addProperty("nickName", nickName);
		}
		return Envelope.ok(request, null);
	}

	/**
	 * Opens a recommendation session: {"error":"0","sid":S}.
	 */
	static Endpoint.Reply appInit(Request request) {
		String sid = "s" + COUNTER.incrementAndGet();
		synchronized (SESSIONS) {
			SESSIONS.add(sid);
		}
		return Endpoint.Reply.json(raw("0", sid).toString());
	}

	/**
	 * A page of the apps of category param load (absent = all), sorted by param sort ("download":
	 * most downloaded first; else the data's order). Params page (1-based), pageSize (at most
	 * MAX_APP_PAGE_SIZE is used). Unknown sid → error "1".
	 */
	static Endpoint.Reply appList(Request request) {
		String sid = request.param("sid");
		if (!knownSession(sid)) {
			return Endpoint.Reply.json(raw("1", "").toString());
		}
		String load = request.param("load");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : Data.list("recommended_apps")) {
			JsonObject app = e.getAsJsonObject();
			if (load == null || load.equals(Data.str(app, "cate"))) {
				found.add(app);
			}
		}
		if ("download".equals(request.param("sort"))) {
			found.sort((a, b) -> b.get("downloadnum").getAsInt() - a.get("downloadnum").getAsInt());
		}
		int page = request.intParam("page", 1);
		int size = Math.min(request.intParam("pageSize", MAX_APP_PAGE_SIZE), MAX_APP_PAGE_SIZE);
		if (page < 1 || size < 1) {
			return Endpoint.Reply.json(raw("2", sid).toString());
		}
		JsonArray rows = new JsonArray();
		for (JsonObject app : found) {
			rows.add(appRow(app, false));
		}
		JsonObject data = new JsonObject();
		data.addProperty("total", String.valueOf(found.size()));
		data.addProperty("page", String.valueOf(page));
		data.addProperty("pagesize", String.valueOf(size));
		data.addProperty("pagetotal", String.valueOf(Paging.totalPages(found.size(), size)));
		data.add("list", Paging.slice(rows, page, size));
		JsonObject reply = raw("0", sid);
		reply.add("data", data);
		return Endpoint.Reply.json(reply.toString());
	}

	/**
	 * The details of app param appid, with its screenshots screen1..3. Unknown sid → error "1",
	 * unknown app → error "2".
	 */
	static Endpoint.Reply appDetails(Request request) {
		String sid = request.param("sid");
		if (!knownSession(sid)) {
			return Endpoint.Reply.json(raw("1", "").toString());
		}
		JsonObject app = Data.find("recommended_apps", "appid", request.param("appid"));
		if (app == null) {
			return Endpoint.Reply.json(raw("2", sid).toString());
		}
		JsonObject reply = raw("0", sid);
		reply.add("data", appRow(app, true));
		return Endpoint.Reply.json(reply.toString());
	}

	/**
	 * Starts a download of app param appid: data {filepath, downloadid}.
	 */
	static Endpoint.Reply appDownload(Request request) {
		String sid = request.param("sid");
		if (!knownSession(sid)) {
			return Endpoint.Reply.json(raw("1", "").toString());
		}
		JsonObject app = Data.find("recommended_apps", "appid", request.param("appid"));
		if (app == null) {
			return Endpoint.Reply.json(raw("2", sid).toString());
		}
		String downloadId = "d" + COUNTER.incrementAndGet();
		synchronized (DOWNLOADS) {
			DOWNLOADS.put(downloadId, Data.str(app, "appid"));
		}
		JsonObject data = new JsonObject();
		data.addProperty("filepath", filePath(app));
		data.addProperty("downloadid", downloadId);
		JsonObject reply = raw("0", sid);
		reply.add("data", data);
		return Endpoint.Reply.json(reply.toString());
	}

	/**
	 * Reports a finished download (params appid, downloadid of url_appremmend_download): the app's
	 * download count goes up once per download id.
	 */
	static Endpoint.Reply appDownloadCallback(Request request) {
		String sid = request.param("sid");
		if (!knownSession(sid)) {
			return Endpoint.Reply.json(raw("1", "").toString());
		}
		String appId;
		synchronized (DOWNLOADS) {
			appId = DOWNLOADS.remove(String.valueOf(request.param("downloadid")));
		}
		if (appId == null || !appId.equals(request.param("appid"))) {
			return Endpoint.Reply.json(raw("2", sid).toString());
		}
		synchronized (Data.class) {
			JsonObject app = Data.find("recommended_apps", "appid", appId);
			app.addProperty("downloadnum", app.get("downloadnum").getAsInt() + 1);
		}
		return Endpoint.Reply.json(raw("0", sid).toString());
	}

	private static boolean knownSession(String sid) {
		synchronized (SESSIONS) {
			return sid != null && SESSIONS.contains(sid);
		}
	}

	private static JsonObject raw(String error, String sid) {
		JsonObject reply = new JsonObject();
		reply.addProperty("error", error);
		reply.addProperty("sid", sid);
		return reply;
	}

	/**
	 * A list row (AppRemmendDetailBean) or, with details, the detail record (AppRemmendDetailsBean).
	 */
	private static JsonObject appRow(JsonObject app, boolean details) {
		JsonObject row = new JsonObject();
		for (String field : new String[] { "appid", "appname", "price", "appgrade", "appintro", "onlinedate",
				"packagename", "versioncode", "versionname" }) {
			row.addProperty(field, Data.str(app, field));
		}
		row.addProperty("downloadnum", Data.str(app, "downloadnum"));
		row.addProperty("filesize", Data.str(app, "filesize"));
		row.addProperty("appicon", Pictures.url(Data.str(app, "icon")));
		row.addProperty("filepath", filePath(app));
		if (details) {
			row.addProperty("cateid", Data.str(app, "cate"));
			row.addProperty("appdesc", Data.str(app, "appdesc"));
			JsonArray screens = app.getAsJsonArray("screens");
			for (int i = 0; i < 3; i++) {
				row.addProperty("screen" + (i + 1), i < screens.size() ? Pictures.url(screens.get(i).getAsString()) : "");
			}
		}
		return row;
	}

	private static String filePath(JsonObject app) {
		return AppServer.url("page/app_download?appid=" + Data.str(app, "appid"));
	}
}
