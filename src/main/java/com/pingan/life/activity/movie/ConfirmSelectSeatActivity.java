/*
 * Confirms the seats locked on an earlier screen and submits the order. process() reads the
 * cinema, movie, show time and an order-info map from the intent, rebuilds seat and order beans
 * from the map's '|'-separated seat string, and fills the summary views. submitOrder() validates
 * the phone number and seats, signs the fields and posts the create-order request, while
 * onBackPressed() sends a cancel-order request and process() an announcement request. All three
 * replies arrive in response(), dispatched by request code. A successful create-order opens
 * ConfirmOrderActivity for a result, and its result code 814 closes this screen as well.
 */
package com.pingan.life.activity.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.encrypt.Sha1Encryptor;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.bean.AnnouncementBean;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.bean.OrdersBean;
import com.pingan.life.bean.SeatsBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.Utils;
import com.pingan.life.view.NoImeEidtText;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认所选座位并下单.
 */
public class ConfirmSelectSeatActivity extends BaseActivity implements
		HttpDataHandler {
	/**
	 * Seats parsed from orderInfo in process(); submitOrder() refuses to submit when this is null
	 * or empty.
	 */
	List<SeatsBean.Seat> seats;
	/**
	 * String map from the WANDA_ORDER_INFO extra; keys read here are seats, state, orderId,
	 * orderTime, orderNo, cinemaName, movieName, totalPrice and message.
	 */
	Map<String, String> orderInfo;
	private TextView seatCountView, totalPriceView;
	ShowTimesBean.ShowTime showTime;
	private CinemasBean.Cinema cinema;
	private String cardNumber;
	/**
	 * Built in process() from orderInfo; supplies totalPrice and ids to submitOrder() and is
	 * passed on to ConfirmOrderActivity.
	 */
	OrdersBean.Order order;
	NoImeEidtText phoneInput;
	/**
	 * Raw phone number from the intent; submitOrder() validates and sends it, while phoneInput
	 * shows the text Utils.getEncyptPhoneNumber makes from it.
	 */
	String phone;
	private TextView hallView;
	private TextView seatsView;
	Button confirmButton;
	/**
	 * While this keyboard is shown, the back key hides it instead of cancelling the order.
	 */
	NumericKeyboard keyboard;
	/**
	 * 订单座位列表，用于显示
	 */
	ArrayList<OrdersBean.OrderSeat> orderSeats;

	/**
	 * 校验手机号和座位后提交订单.
	 */
	static void submitOrder(ConfirmSelectSeatActivity activity) {
		// Validation runs before the loading popup, so a rejected phone or an empty seat list only
		// shows a toast and sends nothing.
		if (!Utils.isValidPhoneNumber(activity.phone)) {
			Toast.makeText(activity, R.string.plz_input_valid_phone_number, Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.seats == null || activity.seats.isEmpty()) {
			Toast.makeText(activity, R.string.plz_select_seat, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.showModalLoadingPopupWindow();
		CommonNetHelper helper = new CommonNetHelper(activity);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		// Needs showTime, order and orderInfo as set by a complete run of process().
		String showId = activity.showTime.id;
		// 座位id以逗号分隔
		String seatIds = "";
		// Joins seat ids with commas and no trailing comma: ids A and B give "A,B".
		boolean first = true;
		for (SeatsBean.Seat seat : activity.seats) {
			if (!first) {
				seatIds += ",";
			}
			seatIds += seat.getId();
			first = false;
		}
		new DecimalFormat().applyPattern("#0.00");
		String mobile = activity.phone;
		String clientId = UserManager.INSTANCE.getClientNo();
		SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
		Calendar calendar = Calendar.getInstance();
		// showTime.time must be a decimal millisecond timestamp; Long.parseLong throws
		// NumberFormatException otherwise.
		calendar.setTimeInMillis(Long.parseLong(activity.showTime.time));
		String showTimeText = format.format(calendar.getTime());
		String hallName = activity.showTime.hallName;
		// sig is Sha1Encryptor's output over showId, seatId, totalPrice, mobile and clientId as
		// '&'-joined key=value pairs in this fixed order; the same values go into the map below,
		// so the signed string and the sent fields must change together.
		String sig = Sha1Encryptor.encrypt("showId=" + showId + "&seatId="
				+ seatIds + "&totalPrice=" + activity.order.totalPrice
				+ "&mobile=" + mobile + "&clientId=" + clientId);
		map.put("showId", showId);
		map.put("seatId", seatIds);
		map.put("totalPrice", activity.order.totalPrice);
		map.put("mobile", mobile);
		map.put("clientId", clientId);
		map.put("showTime", showTimeText);
		map.put("hallName", hallName);
		map.put("sig", sig);
		// orderSeats gets one entry per '|' segment in process(), so this equals seats.size().
		map.put("ticketcount", Integer.toString(activity.orderSeats.size()));
		map.put("orderId", activity.order.orderId);
		map.put("state", activity.order.state);
		map.put("cinemaName", activity.order.cinemaName);
		map.put("movieName", activity.order.movieName);
		map.put("orderNo", activity.order.orderNo);
		// Sends the raw seat string with '|' turned into ',', e.g. "8:7:5|8:8:5" becomes
		// "8:7:5,8:8:5".
		map.put("seats", activity.orderInfo.get("seats").replace("|", ","));
		// The reply reaches response() with request code 42126, which dismisses the loading popup
		// shown above.
		helper.requestNetData(map,
				UrlUtils.getUrlFromMap(activity, "url_create_order_wanda"),
				42126, null, activity, true);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_confirmselect_seat;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 646 is the request code used when response() opens ConfirmOrderActivity; when that
		// screen returns 814, this one passes 814 on to its own caller and closes.
		if (requestCode == 646 && resultCode == 814) {
			// 解决返回效果
			setResult(814);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// 如果键盘现在打开了则关掉键盘..
		if (keyboard.isShown()) {
			keyboard.setVisibility(View.GONE);
		} else {
			// 取消订单;
			CommonNetHelper helper = new CommonNetHelper(this);
			HashMap<String, String> map = RequestUtil.getCommonMap();
			// Back never finishes here directly: the activity closes in response() when the 42124
			// reply arrives, whatever that reply contains.
			map.put("orderId", orderInfo.get("orderId"));
			helper.requestNetData(map,
					UrlUtils.getUrlFromMap(this, "url_cancel_order"), 42124,
					null, this, true);
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void process(Bundle bundle) {
		// 获取公告内容.
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		// area is fixed at "2"; the 42125 reply only affects the announcement banner.
		map.put("area", "2");
		// Sent before the intent extras are checked, so it goes out even when the screen finishes
		// right after for a missing extra.
		helper.requestNetData(map,
				UrlUtils.getUrlFromMap(this, "announcement"), 42125, null,
				this, true);

		cinema = (CinemasBean.Cinema) getIntent().getSerializableExtra(
				"OBJ_CINEMA");// 影院信息
		// Each required extra (cinema, order info, movie, show time) ends the activity when
		// absent; later code assumes all four are set.
		if (cinema == null) {
			finish();
			return;
		}
		// 总价,座位信息
		orderInfo = (Map<String, String>) getIntent().getSerializableExtra(
				"WANDA_ORDER_INFO");
		if (orderInfo == null) {
			finish();
			return;
		}
		String seatsToBeLocked = orderInfo.get("seats");
		String state = orderInfo.get("state");
		// The seat string is '|'-separated colon codes, e.g. "8:7:5|8:8:5" yields two seats.
		String[] split = seatsToBeLocked.split("\\|");
		// 生成座位信息
		seats = new ArrayList<SeatsBean.Seat>();
		orderSeats = new ArrayList<OrdersBean.OrderSeat>();
		for (int i = 0; i < split.length; i++) {
			String str = split[i];
			SeatsBean.Seat seat = new SeatsBean.Seat();
			OrdersBean.OrderSeat orderSeat = new OrdersBean.OrderSeat();
			seat.seatId = str;
			// 8:7:5
			String[] split2 = str.split(":");
			// Only the first two parts are used: "8:7:5" gives row "8" and column "7" for both
			// graph and seat positions; each segment needs at least one colon or split2[1] is out
			// of range.
			seat.graphRow = split2[0];
			seat.graphCol = split2[1];
			seat.seatRow = split2[0];
			seat.seatCol = split2[1];
			// Every seat takes the single state value from orderInfo.
			seat.seatState = state;
			orderSeat.seatRow = split2[0];
			orderSeat.seatCol = split2[1];
			orderSeats.add(orderSeat);
			seats.add(seat);
		}
		// 用于确认订单成功后跳转到验证订单
		order = new OrdersBean.Order();
		order.orderId = orderInfo.get("orderId");
		order.orderTime = orderInfo.get("orderTime");
		order.orderNo = orderInfo.get("orderNo");
		order.cinemaName = orderInfo.get("cinemaName");
		order.movieName = orderInfo.get("movieName");
		// ticketCount comes from the parsed seat count, not from orderInfo.
		order.ticketCount = Integer.toString(seats.size());
		order.totalPrice = orderInfo.get("totalPrice");
		order.state = orderInfo.get("state");
		order.message = orderInfo.get("message");
		order.seats = orderSeats;
		MoviesBean.Movie movie = (MoviesBean.Movie) getIntent()
				.getSerializableExtra("OBJ_MOVIE");
		if (movie == null) {
			finish();
			return;
		}
		setNeedAutoLogout(true);
		showTime = (ShowTimesBean.ShowTime) getIntent().getSerializableExtra(
				"OBJ_SHOW_TIME");
		if (showTime == null) {
			finish();
			return;
		}
		cardNumber = (String) getIntent().getSerializableExtra(
				"STRING_CARD_NUMBER");
		// head
		((TextView) findViewById(R.id.viewhead_navi_title_text))
				.setText(R.string.seat);// 座位
		View btnvHome = findViewById(R.id.viewhead_navi_button_left);// 返回
		btnvHome.setVisibility(View.VISIBLE);
		btnvHome.setOnClickListener(new ConfirmSelectSeatBackClickListener(
				this));
		((TextView) findViewById(R.id.buyticket_cinemaname)).setText(cinema.name);// 影院名称
		((TextView) findViewById(R.id.buyticket_moviename))
				.setText(getString(R.string.seat_movie) + movie.name);// 电影：
		seatCountView = (TextView) findViewById(R.id.buyticket_tickets);// 申请座位数
		totalPriceView = (TextView) findViewById(R.id.buyticket_price);// 总价
		hallView = (TextView) findViewById(R.id.buyticket_hall);
		hallView.setText(getString(R.string.seat_hall) + showTime.hallName);
		seatsView = (TextView) findViewById(R.id.buyticket_selected_seat);
		// Seat text comes from order.getSeatsString(), so it reflects the orderSeats built above.
		seatsView.setText(getString(R.string.seats, order.getSeatsString()));
		String timeStr = null;
		try {
			Date date = new Date(Long.valueOf(showTime.time));
			SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
			timeStr = format.format(date);
		} catch (Exception e) {
		}
		((TextView) findViewById(R.id.buyticket_time))
				.setText(getString(R.string.seat_time) + timeStr);// 放映时间
		((TextView) findViewById(R.id.buyticket_movie_price))
				.setText(getString(R.string.departititled, showTime.price));// 影票价格
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new PhoneEditClickListener(this));
		Button submitBtn = (Button) findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(new SeatSubmitClickListener(this));
		keyboard = (NumericKeyboard) findViewById(R.id.keyboard);
		keyboard.setOnKeyClickListener(new PhoneKeyboardClickListener(this));
		phoneInput = (NoImeEidtText) findViewById(R.id.phoneinput);
		phoneInput.setMaxEms(11);
		phoneInput.setBackgroundDrawable(null);
		phoneInput.setCursorVisible(false);
		phoneInput.setOnTouchListener(new PhoneFieldTouchListener(this));
		// The key is spelled "STRINTG_PHONE_NUMBER" here, and response() forwards phone under the
		// same key.
		phone = (String) getIntent()
				.getSerializableExtra("STRINTG_PHONE_NUMBER");
		phoneInput.setText(Utils.getEncyptPhoneNumber(phone));
		// Runs last because it needs seats, order, showTime and the views found above.
		updateTotalPriceAndSeat();
	}

	@Override
	public void response(int i, Object obj, int j, int requestCode) {
		// Every reply, whatever its code, first dismisses the loading popup.
		dismissLoadingPopupWindow();
		byte[] bytes = (byte[]) obj;
		// Body bytes are decoded with the platform default charset.
		String text = new String(bytes);
		if (requestCode == 42125) {// 获取公告
			try {
				AnnouncementBean bean = JsonUtil
						.fromJson(text, AnnouncementBean.class);
				// Only the first announcement's title is shown; a parse error or an empty list
				// leaves the banner untouched.
				if (bean.isSuccess()) {
					List<AnnouncementBean.Announcement> list = bean.getList();
					if (list != null && !list.isEmpty()) {
						// 有公告.
						findViewById(R.id.error_msg).setVisibility(View.VISIBLE);
						AnnouncementBean.Announcement announcement = list.get(0);
						TextView titleView = (TextView) findViewById(R.id.error_msg_title);
						titleView.setText(announcement.title);
					}
				}
			} catch (JsonSyntaxException e) {
			}
		} else if (requestCode == 42124) {// 取消订单
			finish();
		} else if (requestCode == 42126) {// 创建订单
			try {
				// The create-order reply is read as AnnouncementBean only for its success flag and
				// description.
				AnnouncementBean bean = JsonUtil
						.fromJson(text, AnnouncementBean.class);
				if (bean.isSuccess()) {
					// 锁座
					Intent intent = new Intent(this,
							ConfirmOrderActivity.class);
					intent.putExtra("OBJ_ORDER", order);
					intent.putExtra("STRINTG_PHONE_NUMBER", phone);
					intent.putExtra("STRING_CARD_NUMBER", cardNumber);
					intent.putExtra("OBJ_SHOW_TIME", showTime);
					// 646 pairs with the check in onActivityResult().
					startActivityForResult(intent, 646);
				} else {
					// On failure the server's description is shown and the user stays here to
					// retry.
					Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(this, R.string.create_order_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Shows the seat count and the total from order.totalPrice; when GlobleDataManager.points is
	 * non-zero it appends a points total of seats × unit price × points, rounded to a whole
	 * number.
	 */
	public void updateTotalPriceAndSeat() {
		int countSeat = seats.size();
		seatCountView.setText(getString(R.string.seat_seats, countSeat));
		totalPriceView = (TextView) findViewById(R.id.buyticket_price);
		DecimalFormat format = new DecimalFormat();
		format.applyPattern("#0.00");
		String text = getString(R.string.seat_total, order.totalPrice);
		// Example: 2 seats at price "35.5" with points 3 give 213.0, shown as "/213" plus the
		// credit string; showTime.price must parse as a double.
		if (GlobleDataManager.points != 0) {
			format.applyPattern("#0");
			double price = countSeat * Double.valueOf(showTime.price)
					* GlobleDataManager.points;
			String priceString = format.format(price);
			text += "/" + priceString + getString(R.string.credit);
		}
		totalPriceView.setText(text);
	}
}
