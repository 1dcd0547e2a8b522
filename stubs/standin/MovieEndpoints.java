// Stand-in for the app's bank backend servers: the movie-ticket endpoints (cinema cities, movies,
// cinemas, areas, show times, seat maps, bound card, orders, payment, purchase records) and the
// ticket partner's web seat page. Shows are made from the data's daily schedules for the asked
// date (today and the six days after). A seat is sold while an unpaid or paid order holds it and
// free again once its order is cancelled.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class MovieEndpoints {
	private static final int SCHEDULE_DAYS = 7;
	/** Orders holding their seats: "0" created, not paid yet; "1" paid. "2" is cancelled. */
	private static final List<String> HOLDING = Arrays.asList("0", "1");
	private static final Object LOCK = new Object();

	private MovieEndpoints() {
	}

	public static void register() {
		AppServer.register("url_search_cinema_city", MovieEndpoints::cities);
		AppServer.register("url_search_movie", MovieEndpoints::movies);
		AppServer.register("movie_trailer", MovieEndpoints::trailer);
		AppServer.register("url_search_cinema", MovieEndpoints::cinemas);
		AppServer.register("url_search_cinema_area", MovieEndpoints::areas);
		AppServer.register("url_search_show", MovieEndpoints::shows);
		AppServer.register("url_search_seat_for_show", MovieEndpoints::seats);
		AppServer.register("url_create_order", MovieEndpoints::createOrder);
		AppServer.register("url_get_wanda_web", MovieEndpoints::partnerPage);
		AppServer.register("movie_seat_page", MovieEndpoints::seatPage);
		AppServer.register("movie_seat_lock", MovieEndpoints::lockSeats);
		AppServer.register("url_create_order_wanda", MovieEndpoints::confirmPartnerOrder);
		AppServer.register("url_cancel_order", MovieEndpoints::cancelOrder);
		AppServer.register("url_pay_order", MovieEndpoints::payOrder);
		AppServer.register("url_search_user_order_state", MovieEndpoints::records);
	}

	/** CinemaCityBean: {hotcity: hot city names joined by ",", cities[{id, name, no, code}]}. */
	static Endpoint.Reply cities(Request request) {
		JsonArray cities = new JsonArray();
		List<String> hot = new ArrayList<String>();
		int no = 1;
		for (JsonElement e : Data.list("movieCities")) {
			JsonObject city = e.getAsJsonObject();
			JsonObject row = copy(city, "id", "name", "code");
			row.addProperty("no", String.valueOf(no++));
			cities.add(row);
			if (city.get("hot").getAsBoolean()) {
				hot.add(Data.str(city, "name"));
			}
		}
		JsonObject body = new JsonObject();
		body.addProperty("hotcity", String.join(",", hot));
		body.add("cities", cities);
		return Envelope.ok(request, body);
	}

	/**
	 * MoviesBean: the movies scheduled in a city (param cityId) or at one cinema (param cinemaId),
	 * in the data's order.
	 */
	static Endpoint.Reply movies(Request request) {
		String cityId = request.param("cityId");
		String cinemaId = request.param("cinemaId");
		if (cityId == null && cinemaId == null) {
			throw new Request.BadParameter("cityId");
		}
		JsonArray movies = new JsonArray();
		for (JsonElement e : Data.list("movies")) {
			JsonObject movie = e.getAsJsonObject();
			boolean shown = false;
			for (JsonObject schedule : schedules(null, Data.str(movie, "id"))) {
				JsonObject cinema = Data.find("cinemas", "id", Data.str(schedule, "cinema"));
				shown |= cinemaId != null ? cinemaId.equals(Data.str(cinema, "id"))
						: cityId.equals(Data.str(cinema, "cityId"));
			}
			if (shown) {
				JsonObject row = copy(movie, "id", "name", "duration", "type", "actor", "director", "language",
						"popularity", "descript", "release");
				row.addProperty("picVer", Pictures.url(Data.str(movie, "poster")));
				List<String> stills = new ArrayList<String>();
				for (JsonElement still : movie.getAsJsonArray("stills")) {
					stills.add(Pictures.url(still.getAsString()));
				}
				row.addProperty("picture", String.join("|", stills));
				row.addProperty("trailer", movie.get("trailer").getAsBoolean()
						? AppServer.url("movie_trailer?id=" + Data.str(movie, "id")) : "");
				movies.add(row);
			}
		}
		JsonObject body = new JsonObject();
		body.add("movies", movies);
		return Envelope.ok(request, body);
	}

	/** The trailer video of param id (an empty clip: the stand-in has no film). */
	static Endpoint.Reply trailer(Request request) {
		JsonObject movie = Data.find("movies", "id", request.required("id"));
		if (movie == null || !movie.get("trailer").getAsBoolean()) {
			return Endpoint.Reply.status(404);
		}
		return new Endpoint.Reply(200, "video/mp4", new byte[0]);
	}

	/**
	 * CinemasBean: the cinemas of param cityId; with isSale "1" only those selling tickets (with a
	 * schedule), with movieId only those showing that movie. With latitude/longitude (GCJ-02
	 * degrees) each gets its distance in whole metres, else "".
	 */
	static Endpoint.Reply cinemas(Request request) {
		String cityId = request.required("cityId");
		String movieId = request.param("movieId");
		boolean onSale = "1".equals(request.param("isSale"));
		Double lat = request.doubleParam("latitude");
		Double lng = request.doubleParam("longitude");
		if ((lat == null) != (lng == null)) {
			throw new Request.BadParameter(lat == null ? "latitude" : "longitude");
		}
		JsonArray cinemas = new JsonArray();
		for (JsonElement e : Data.list("cinemas")) {
			JsonObject cinema = e.getAsJsonObject();
			String id = Data.str(cinema, "id");
			if (!cityId.equals(Data.str(cinema, "cityId"))
					|| (onSale || movieId != null) && schedules(id, movieId).isEmpty()) {
				continue;
			}
			JsonObject row = copy(cinema, "id", "name", "cityId", "areaId", "address", "traffic", "contact", "notice",
					"latitude", "longitude");
			row.addProperty("distance", lat == null ? "" : String.valueOf(Math.round(Geo.metres(lat, lng,
					cinema.get("latitude").getAsDouble(), cinema.get("longitude").getAsDouble()))));
			cinemas.add(row);
		}
		JsonObject body = new JsonObject();
		body.add("cinemas", cinemas);
		return Envelope.ok(request, body);
	}

	/** AreasBean: the areas of param cityId. */
	static Endpoint.Reply areas(Request request) {
		String cityId = request.required("cityId");
		JsonArray areas = new JsonArray();
		for (JsonElement e : Data.list("cinemaAreas")) {
			if (cityId.equals(Data.str(e.getAsJsonObject(), "cityId"))) {
				areas.add(copy(e.getAsJsonObject(), "id", "name", "cityId"));
			}
		}
		JsonObject body = new JsonObject();
		body.add("areas", areas);
		return Envelope.ok(request, body);
	}

	/**
	 * ShowTimesBean: the shows of param movieId at param cinemaId on param time (yyyy-MM-dd), in
	 * time order; none before today or past the schedule's week. points: the cinema's points per
	 * yuan ("0" when it gives none).
	 */
	static Endpoint.Reply shows(Request request) {
		String cinemaId = request.required("cinemaId");
		String movieId = request.required("movieId");
		Date day;
		try {
			day = new SimpleDateFormat("yyyy-MM-dd").parse(request.required("time"));
		} catch (ParseException e) {
			throw new Request.BadParameter("time");
		}
		JsonObject cinema = Data.find("cinemas", "id", cinemaId);
		if (cinema == null) {
			throw new Request.BadParameter("cinemaId");
		}
		List<Show> shows = new ArrayList<Show>();
		long days = Math.round((day.getTime() - startOfToday()) / 86400000.0);
		if (days >= 0 && days < SCHEDULE_DAYS) {
			for (JsonObject schedule : schedules(cinemaId, movieId)) {
				for (JsonElement time : schedule.getAsJsonArray("times")) {
					shows.add(new Show(schedule, at(day, time.getAsString())));
				}
			}
		}
		shows.sort((a, b) -> Long.compare(a.time, b.time));
		JsonArray list = new JsonArray();
		synchronized (LOCK) {
			for (Show show : shows) {
				list.add(show.json());
			}
		}
		JsonObject body = new JsonObject();
		String points = Data.str(cinema, "points");
		body.addProperty("points", points == null ? "0" : points);
		body.add("shows", list);
		return Envelope.ok(request, body);
	}

	/** SeatsBean: the seats of param showId's hall; seatState "1" sold, "0" free. */
	static Endpoint.Reply seats(Request request) {
		Show show = Show.of(request.required("showId"));
		JsonArray seats = new JsonArray();
		synchronized (LOCK) {
			List<String> sold = show.sold();
			JsonObject hall = show.hall();
			for (int row = 1; row <= hall.get("rows").getAsInt(); row++) {
				for (int col = 1; col <= hall.get("cols").getAsInt(); col++) {
					JsonObject seat = new JsonObject();
					String id = row + ":" + col;
					seat.addProperty("seatId", id);
					seat.addProperty("seatRow", String.valueOf(row));
					seat.addProperty("seatCol", String.valueOf(col));
					seat.addProperty("graphRow", String.valueOf(row));
					seat.addProperty("graphCol", String.valueOf(col));
					seat.addProperty("seatState", sold.contains(id) ? "1" : "0");
					seats.add(seat);
				}
			}
		}
		JsonObject body = new JsonObject();
		body.add("seats", seats);
		return Envelope.ok(request, body);
	}

	/**
	 * OrdersBean: a new unpaid order of param clientId for the seats param seatId (ids joined by
	 * ",") of param showId, holding them. totalPrice must be the seats' list price; sig is the
	 * SHA-1 of "showId=..&seatId=..&totalPrice=..&mobile=..&clientId=..". A seat sold meanwhile
	 * gives rspCode "3".
	 */
	static Endpoint.Reply createOrder(Request request) {
		String showId = request.required("showId");
		String seatIds = request.required("seatId");
		String totalPrice = request.required("totalPrice");
		String mobile = mobile(request);
		String clientId = request.required("clientId");
		if (!sha1("showId=" + showId + "&seatId=" + seatIds + "&totalPrice=" + totalPrice + "&mobile=" + mobile
				+ "&clientId=" + clientId).equals(request.param("sig"))) {
			return Envelope.error(request, "1", "\u9a8c\u7b7e\u4e0d\u6b63\u786e");
		}
		Show show = Show.of(showId);
		List<String> seats = Arrays.asList(seatIds.split(","));
		if (!totalPrice.equals(price(seats.size(), Data.str(show.schedule, "retails")))) {
			throw new Request.BadParameter("totalPrice");
		}
		JsonObject order;
		synchronized (LOCK) {
			Endpoint.Reply refused = refuse(request, show, seats);
			if (refused != null) {
				return refused;
			}
			order = show.order(seats, totalPrice, clientId, mobile);
			order.addProperty("showTime", request.param("showTime"));
			Data.list("movieOrders").add(order);
		}
		JsonObject row = copy(order, "orderId", "orderNo", "movieName", "cinemaName", "orderTime", "totalPrice",
				"state", "ticketCount", "confirmationId", "message");
		JsonArray seatList = new JsonArray();
		for (String seat : seats) {
			JsonObject s = new JsonObject();
			s.addProperty("seatRow", seat.split(":")[0]);
			s.addProperty("seatCol", seat.split(":")[1]);
			seatList.add(s);
		}
		row.add("seats", seatList);
		JsonObject body = new JsonObject();
		body.add("order", row);
		return Envelope.ok(request, body);
	}

	/**
	 * GetWanDaWebBean: the partner's seat page of a show whose seats are chosen on the web (param
	 * seatsweb, the show's seats_url_web), given the buyer (mobile, UserId) and the page to return
	 * to with the locked seats (callBack).
	 */
	static Endpoint.Reply partnerPage(Request request) {
		String page = request.required("seatsweb");
		Show show = Show.of(request.required("showId"));
		if (!"1".equals(Data.str(show.schedule, "seatsType"))) {
			throw new Request.BadParameter("showId");
		}
		JsonObject body = new JsonObject();
		body.addProperty("url", page + "&mobile=" + encode(mobile(request)) + "&UserId="
				+ encode(request.required("UserId")) + "&callBack=" + encode(request.required("callBack")));
		return Envelope.ok(request, body);
	}

	/** The partner's seat page: the free seats of param showId as boxes to tick, and a lock button. */
	static Endpoint.Reply seatPage(Request request) {
		Show show = Show.of(request.required("showId"));
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(Data.str(show.movie(), "name")).append("</title></head><body><form action=\"")
				.append(AppServer.url("movie_seat_lock")).append("\" method=\"get\" onsubmit=\"var s=[];"
						+ "for(var b of this.querySelectorAll('input[type=checkbox]:checked'))s.push(b.value);"
						+ "this.seats.value=s.join('|');\">");
		for (String name : new String[] { "showId", "mobile", "UserId", "callBack" }) {
			html.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
					.append(request.required(name).replace("\"", "&quot;")).append("\">");
		}
		html.append("<input type=\"hidden\" name=\"seats\">");
		synchronized (LOCK) {
			List<String> sold = show.sold();
			JsonObject hall = show.hall();
			for (int row = 1; row <= hall.get("rows").getAsInt(); row++) {
				html.append("<div>");
				for (int col = 1; col <= hall.get("cols").getAsInt(); col++) {
					String id = row + ":" + col;
					html.append("<input type=\"checkbox\" value=\"").append(id).append("\"")
							.append(sold.contains(id) ? " disabled" : "").append(">");
				}
				html.append("</div>");
			}
		}
		return Endpoint.Reply.html(html.append("<button>OK</button></form></body></html>").toString());
	}

	/**
	 * The partner locks param seats ("r:c|r:c") of param showId in an unpaid order for param
	 * UserId and sends the browser back to param callBack with the order: seats, state, orderId,
	 * orderTime, orderNo, cinemaName, movieName, totalPrice (at the sale price), message.
	 */
	static Endpoint.Reply lockSeats(Request request) {
		Show show = Show.of(request.required("showId"));
		List<String> seats = Arrays.asList(request.required("seats").split("\\|"));
		String callBack = request.required("callBack");
		JsonObject order;
		synchronized (LOCK) {
			Endpoint.Reply refused = refuse(request, show, seats);
			if (refused != null) {
				return refused;
			}
			order = show.order(seats, price(seats.size(), Data.str(show.schedule, "price")), request.required("UserId"),
					mobile(request));
			Data.list("movieOrders").add(order);
		}
		StringBuilder back = new StringBuilder(callBack).append("/?seats=")
				.append(encode(request.required("seats")));
		for (String name : new String[] { "state", "orderId", "orderTime", "orderNo", "cinemaName", "movieName",
				"totalPrice", "message" }) {
			back.append('&').append(name).append('=').append(encode(Data.str(order, name)));
		}
		return Endpoint.Reply.html("<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0; url=" + back
				+ "\"></head><body><a href=\"" + back + "\">OK</a></body></html>");
	}

	/**
	 * The bank's record of a partner order (its reply is read for head only): the unpaid order
	 * param orderId must hold exactly param seatId of param showId for param clientId at param
	 * totalPrice; sig as for url_create_order. It keeps mobile, showTime and hallName.
	 */
	static Endpoint.Reply confirmPartnerOrder(Request request) {
		String showId = request.required("showId");
		String seatIds = request.required("seatId");
		String totalPrice = request.required("totalPrice");
		String mobile = mobile(request);
		String clientId = request.required("clientId");
		if (!sha1("showId=" + showId + "&seatId=" + seatIds + "&totalPrice=" + totalPrice + "&mobile=" + mobile
				+ "&clientId=" + clientId).equals(request.param("sig"))) {
			return Envelope.error(request, "1", "\u9a8c\u7b7e\u4e0d\u6b63\u786e");
		}
		synchronized (LOCK) {
			JsonObject order = Data.find("movieOrders", "orderId", request.required("orderId"));
			if (order == null || !"0".equals(Data.str(order, "state")) || !showId.equals(Data.str(order, "showId"))
					|| !seatIds.equals(Data.str(order, "seats")) || !clientId.equals(Data.str(order, "clientId"))
					|| !totalPrice.equals(Data.str(order, "totalPrice"))) {
				throw new Request.BadParameter("orderId");
			}
			order.addProperty("mobile", mobile);
			order.addProperty("showTime", request.param("showTime"));
			order.addProperty("hallName", request.param("hallName"));
		}
		return Envelope.ok(request, null);
	}

	/** Cancels the unpaid order param orderId, freeing its seats; a paid one gives rspCode "4". */
	static Endpoint.Reply cancelOrder(Request request) {
		synchronized (LOCK) {
			JsonObject order = Data.find("movieOrders", "orderId", request.required("orderId"));
			if (order == null) {
				throw new Request.BadParameter("orderId");
			}
			if ("1".equals(Data.str(order, "state"))) {
				return Envelope.error(request, "4", "\u8ba2\u5355\u5df2\u652f\u4ed8\uff0c\u4e0d\u80fd\u53d6\u6d88");
			}
			order.addProperty("state", "2");
		}
		return Envelope.ok(request, null);
	}

	/**
	 * PayOrderBean: pays the unpaid order param orderId of the user of param partyno with the first
	 * bound card (payType "001") or another one ("003"); password is the SHA-1 of the card's
	 * payment password, sig the SHA-1 of "partyno=..&password=..&payType=..&orderId=..". flag "00"
	 * paid (the order gets its confirmation code), "01" no such unpaid order or no card, "02"
	 * wrong password, "03" no other card; messageInfo says why.
	 */
	static Endpoint.Reply payOrder(Request request) {
		String partyNo = request.required("partyno");
		String password = request.required("password");
		String payType = request.required("payType");
		String orderId = request.required("orderId");
		if (!sha1("partyno=" + partyNo + "&password=" + password + "&payType=" + payType + "&orderId=" + orderId)
				.equals(request.param("sig"))) {
			return Envelope.error(request, "1", "\u9a8c\u7b7e\u4e0d\u6b63\u786e");
		}
		if (!"001".equals(payType) && !"003".equals(payType)) {
			throw new Request.BadParameter("payType");
		}
		JsonObject user = party(request);
		List<JsonObject> cards = cards(user);
		JsonObject body = new JsonObject();
		synchronized (LOCK) {
			JsonObject order = Data.find("movieOrders", "orderId", orderId);
			if (order == null || !Data.str(user, "clientNo").equals(Data.str(order, "clientId"))
					|| !"0".equals(Data.str(order, "state"))) {
				body.addProperty("flag", "01");
				body.addProperty("messageInfo", "\u8ba2\u5355\u4e0d\u5b58\u5728\u6216\u5df2\u5904\u7406");
			} else if (cards.isEmpty()) {
				body.addProperty("flag", "01");
				body.addProperty("messageInfo", "\u672a\u7ed1\u5b9a\u94f6\u884c\u5361");
			} else if ("003".equals(payType) && cards.size() < 2) {
				body.addProperty("flag", "03");
				body.addProperty("messageInfo", "\u6ca1\u6709\u53ef\u7528\u7684\u5176\u4ed6\u94f6\u884c\u5361");
			} else if (!Data.str(cards.get("001".equals(payType) ? 0 : 1), "payPassword").equalsIgnoreCase(password)) {
				body.addProperty("flag", "02");
				body.addProperty("messageInfo", "\u5bc6\u7801\u9519\u8bef");
			} else {
				order.addProperty("state", "1");
				order.addProperty("confirmationId", sha1(orderId).substring(0, 8).toUpperCase());
				body.addProperty("flag", "00");
				body.addProperty("messageInfo", "");
			}
		}
		return Envelope.ok(request, body);
	}

	/**
	 * MovieTicktesOrderBean: the orders of param clientId, newest first, made today (selectType
	 * "1"), within the last month ("2"), 3 months ("3"), year ("4") or ever ("5").
	 */
	static Endpoint.Reply records(Request request) {
		String clientId = request.required("clientId");
		Calendar since = Calendar.getInstance();
		switch (request.required("selectType")) {
		case "1":
			since.setTimeInMillis(startOfToday());
			break;
		case "2":
			since.add(Calendar.MONTH, -1);
			break;
		case "3":
			since.add(Calendar.MONTH, -3);
			break;
		case "4":
			since.add(Calendar.YEAR, -1);
			break;
		case "5":
			since.setTimeInMillis(0);
			break;
		default:
			throw new Request.BadParameter("selectType");
		}
		String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(since.getTime());
		List<JsonObject> found = new ArrayList<JsonObject>();
		synchronized (LOCK) {
			for (JsonElement e : Data.list("movieOrders")) {
				JsonObject order = e.getAsJsonObject();
				if (clientId.equals(Data.str(order, "clientId")) && Data.str(order, "orderTime").compareTo(from) >= 0) {
					found.add(copy(order, "orderId", "orderNo", "confirmationId", "state", "movieName", "cinemaName",
							"hallName", "showTime", "seats", "ticketCount", "totalPrice", "orderTime", "mobile"));
				}
			}
		}
		found.sort((a, b) -> Data.str(b, "orderTime").compareTo(Data.str(a, "orderTime")));
		JsonArray list = new JsonArray();
		found.forEach(list::add);
		JsonObject body = new JsonObject();
		body.add("list", list);
		return Envelope.ok(request, body);
	}

	/** A reply refusing seats that are not in the show's hall (bad parameter) or sold (rspCode "3"). */
	private static Endpoint.Reply refuse(Request request, Show show, List<String> seats) {
		List<String> sold = show.sold();
		JsonObject hall = show.hall();
		for (String seat : seats) {
			String[] rc = seat.split(":");
			try {
				if (rc.length != 2 || Integer.parseInt(rc[0]) < 1 || Integer.parseInt(rc[0]) > hall.get("rows").getAsInt()
						|| Integer.parseInt(rc[1]) < 1 || Integer.parseInt(rc[1]) > hall.get("cols").getAsInt()) {
					throw new Request.BadParameter("seatId");
				}
			} catch (NumberFormatException e) {
				throw new Request.BadParameter("seatId");
			}
			if (sold.contains(seat)) {
				return Envelope.error(request, "3", "\u5ea7\u4f4d\u5df2\u552e\u51fa: " + seat);
			}
		}
		return null;
	}

	/** The signed-in customer (data "logins") whose toaPartyNo is param partyno. */
	private static JsonObject party(Request request) {
		JsonObject user = Data.find("logins", "toaPartyNo", request.required("partyno"));
		if (user == null) {
			throw new Request.BadParameter("partyno");
		}
		return user;
	}

	/** The cards a user has bound, in the order bound (data "cards": clientNo, cardNo, payPassword as SHA-1 hex). */
	private static List<JsonObject> cards(JsonObject user) {
		List<JsonObject> cards = new ArrayList<JsonObject>();
		for (JsonElement e : Data.list("cards")) {
			if (Data.str(user, "clientNo").equals(Data.str(e.getAsJsonObject(), "clientNo"))) {
				cards.add(e.getAsJsonObject());
			}
		}
		return cards;
	}

	private static String mobile(Request request) {
		String mobile = request.required("mobile");
		if (!mobile.matches("[0-9]{11}")) {
			throw new Request.BadParameter("mobile");
		}
		return mobile;
	}

	/** The schedules of a cinema and a movie; null matches any. */
	private static List<JsonObject> schedules(String cinemaId, String movieId) {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement e : Data.list("movieSchedules")) {
			JsonObject schedule = e.getAsJsonObject();
			if ((cinemaId == null || cinemaId.equals(Data.str(schedule, "cinema")))
					&& (movieId == null || movieId.equals(Data.str(schedule, "movie")))) {
				found.add(schedule);
			}
		}
		return found;
	}

	private static long startOfToday() {
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today.getTimeInMillis();
	}

	/** The time "HH:mm" on a day. */
	private static long at(Date day, String time) {
		Calendar at = Calendar.getInstance();
		at.setTime(day);
		at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
		at.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
		return at.getTimeInMillis();
	}

	/** count × unit price as the app writes it ("#0.00"). */
	private static String price(int count, String unit) {
		return new DecimalFormat("#0.00").format(count * Double.parseDouble(unit));
	}

	private static JsonObject copy(JsonObject from, String... fields) {
		JsonObject to = new JsonObject();
		for (String field : fields) {
			String value = Data.str(from, field);
			to.addProperty(field, value == null ? "" : value);
		}
		return to;
	}

	private static String encode(String value) {
		return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8).replace("+", "%20");
	}

	/** Lowercase hex SHA-1 of the UTF-8 bytes, as the app signs. */
	static String sha1(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** One show of a schedule: id "cinema-movie-hall-yyyyMMddHHmm". */
	private static final class Show {
		final JsonObject schedule;
		final long time;
		final String id;

		Show(JsonObject schedule, long time) {
			this.schedule = schedule;
			this.time = time;
			this.id = Data.str(schedule, "cinema") + "-" + Data.str(schedule, "movie") + "-" + Data.str(schedule, "hall")
					+ "-" + new SimpleDateFormat("yyyyMMddHHmm").format(new Date(time));
		}

		/** The show of an id; a bad parameter when no schedule has it. */
		static Show of(String id) {
			String[] parts = id.split("-");
			if (parts.length == 4 && parts[3].length() == 12) {
				try {
					Date day = new SimpleDateFormat("yyyyMMdd").parse(parts[3].substring(0, 8));
					String hhmm = parts[3].substring(8, 10) + ":" + parts[3].substring(10);
					for (JsonObject schedule : schedules(parts[0], parts[1])) {
						if (parts[2].equals(Data.str(schedule, "hall"))
								&& schedule.getAsJsonArray("times").toString().contains("\"" + hhmm + "\"")) {
							return new Show(schedule, at(day, hhmm));
						}
					}
				} catch (ParseException | NumberFormatException e) {
					// not a show id
				}
			}
			throw new Request.BadParameter("showId");
		}

		JsonObject hall() {
			return Data.find("cinemaHalls", "id", Data.str(schedule, "hall"));
		}

		JsonObject cinema() {
			return Data.find("cinemas", "id", Data.str(schedule, "cinema"));
		}

		JsonObject movie() {
			return Data.find("movies", "id", Data.str(schedule, "movie"));
		}

		/** Seats sold at the box office (schedule "sold") and those held by orders. */
		List<String> sold() {
			List<String> sold = new ArrayList<String>();
			for (JsonElement seat : schedule.getAsJsonArray("sold")) {
				sold.add(seat.getAsString());
			}
			for (JsonElement e : Data.list("movieOrders")) {
				JsonObject order = e.getAsJsonObject();
				if (id.equals(Data.str(order, "showId")) && HOLDING.contains(Data.str(order, "state"))) {
					sold.addAll(Arrays.asList(Data.str(order, "seats").split(",")));
				}
			}
			return sold;
		}

		/** A new unpaid order for seats of this show (not yet added to the data). */
		JsonObject order(List<String> seats, String totalPrice, String clientId, String mobile) {
			int number = Data.list("movieOrders").size() + 1;
			JsonObject order = new JsonObject();
			order.addProperty("orderId", String.format("MO%06d", number));
			order.addProperty("orderNo", String.format("N%08d", number));
			order.addProperty("clientId", clientId);
			order.addProperty("mobile", mobile);
			order.addProperty("showId", id);
			order.addProperty("movieName", Data.str(movie(), "name"));
			order.addProperty("cinemaName", Data.str(cinema(), "name"));
			order.addProperty("hallName", Data.str(hall(), "name"));
			order.addProperty("showTime", new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm").format(new Date(time)));
			order.addProperty("seats", String.join(",", seats));
			order.addProperty("ticketCount", String.valueOf(seats.size()));
			order.addProperty("totalPrice", totalPrice);
			order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			order.addProperty("state", "0");
			order.addProperty("confirmationId", "");
			order.addProperty("message", Data.str(cinema(), "notice"));
			return order;
		}

		/** The ShowTimesBean.ShowTime of this show; seats is the number still free. */
		JsonObject json() {
			JsonObject show = copy(schedule, "retails", "price");
			show.addProperty("id", id);
			show.addProperty("movieId", Data.str(schedule, "movie"));
			show.addProperty("cinemaId", Data.str(schedule, "cinema"));
			show.addProperty("hallId", Data.str(schedule, "hall"));
			show.addProperty("movieName", Data.str(movie(), "name"));
			show.addProperty("cinemaName", Data.str(cinema(), "name"));
			show.addProperty("hallName", Data.str(hall(), "name"));
			show.addProperty("time", String.valueOf(time));
			show.addProperty("state", "1");
			JsonObject hall = hall();
			show.addProperty("seats", String.valueOf(hall.get("rows").getAsInt() * hall.get("cols").getAsInt()
					- sold().size()));
			show.addProperty("seats_type", Data.str(schedule, "seatsType"));
			show.addProperty("seats_url_web", "1".equals(Data.str(schedule, "seatsType"))
					? AppServer.url("movie_seat_page?showId=" + id) : "");
			return show;
		}
	}
}
