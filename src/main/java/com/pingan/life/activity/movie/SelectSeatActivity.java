/*
 * Lets the user pick seats for one showing, enter a phone number on an in-app numeric keypad and
 * place an order. process requests an announcement, reads the cinema, movie and show time from the
 * intent and finishes at once if any is missing, then requests the seat map. response tells the
 * replies apart by data key, and an accepted order opens ConfirmOrderActivity. The selected seat
 * list drives both the count and price shown by updateTotalPriceAndSeat and the seat ids sent by
 * createOrder.
 */
package com.pingan.life.activity.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.encrypt.Sha1Encryptor;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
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
import com.pingan.life.view.MyScrollView;
import com.pingan.life.view.NoImeEidtText;
import com.pingan.life.view.NumericKeyboard;
import com.pingan.life.view.SeatView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SelectSeatActivity extends BaseActivity implements
		HttpDataHandler {

	SeatView seatView;
	Button confirmButton;
	private TextView seatCountText;
	private TextView priceText;
	NoImeEidtText phoneInput;
	NumericKeyboard keyboard;
	MyScrollView scrollView;
	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_select_seat;
	}
	
	private CinemasBean.Cinema cinema;
	ShowTimesBean.ShowTime showTime;
	/**
	 * Seats chosen so far; its size sets the displayed count and price, and its ids become the
	 * order's comma-separated seatId.
	 */
	List<SeatsBean.Seat> selectedSeats;
	/**
	 * Raw phone number used for validation and for the order, while the input field shows the form
	 * returned by getEncyptPhoneNumber.
	 */
	String phoneNumber;
	private String cardNumber;
	
	/**
	 * Request code 646 is the ConfirmOrderActivity launch; when that screen ends with result 814,
	 * this screen passes 814 on to its own caller and closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		case 646:
			if(resultCode == 814){
				setResult(814);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first hides the numeric keypad if it is showing, and leaves the screen only when
		// the keypad is already hidden.
		if(keyboard.isShown()){
			keyboard.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void process(Bundle savedInstanceState) {
		//公告
		CommonNetHelper requester = new CommonNetHelper(this);
		// The announcement request is sent before the intent checks, so it goes out even if the
		// screen then finishes; its reply arrives with data key 1.
		HashMap<String,String> requestGet = RequestUtil.getCommonMap();
		requestGet.put("area", "2");
		requester.requestNetData(requestGet, UrlUtils.getUrlFromMap(this,
				"announcement"), 1, null,
				this, true);
		// Cinema, movie and show time are all required; if one is missing, the activity ends
		// before any view is set up.
		cinema = (CinemasBean.Cinema) getIntent().getSerializableExtra("OBJ_CINEMA");
		if(cinema == null){
			finish();
			return;
		}
		MoviesBean.Movie movie = (MoviesBean.Movie) getIntent().getSerializableExtra("OBJ_MOVIE");
		if(movie == null){
			finish();
			return;
		}
		setNeedAutoLogout(true);
		showTime = (ShowTimesBean.ShowTime) getIntent().getSerializableExtra("OBJ_SHOW_TIME");
		if(showTime == null){
			finish();
			return;
		}
		cardNumber = (String) getIntent().getSerializableExtra("STRING_CARD_NUMBER");
		
		TextView titleText = ((TextView)findViewById(R.id.common_title_text_view));
		titleText.setText(R.string.select_seat);
		View closeButton = findViewById(R.id.common_title_action_button);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(new SelectSeatCloseClickListener(this));
		
		scrollView = (MyScrollView) findViewById(R.id.common_scroll_view);
		((TextView)findViewById(R.id.select_seat_cinema_name_text)).setText(cinema.name);
		((TextView)findViewById(R.id.select_seat_movie_name_text)).setText(movie.name);
		
		seatCountText = (TextView)findViewById(R.id.pay_seat_count_text);
		priceText = (TextView)findViewById(R.id.pay_total_price_text);
		String timeString = null;
		// showTime.time holds epoch milliseconds as a string; if it does not parse, timeString
		// stays null and the time label is set to null.
		try{
			Date date = new Date(Long.valueOf(showTime.time).longValue());
			timeString = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
		}catch(Exception e){
			
		}
		((TextView)findViewById(R.id.select_seat_time_text)).setText(timeString);
		((TextView)findViewById(R.id.select_seat_price_text)).setText(getString(R.string.ticket_price, 
				showTime.retails));
		
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new SelectSeatPhoneInputClickListener(this));
		Button resetButton = (Button) findViewById(R.id.reset_button);
		resetButton.setOnClickListener(new SelectSeatClearClickListener(this));
		
		Button confirmInput = (Button) findViewById(R.id.next_button);
		confirmInput.setOnClickListener(new SelectSeatActionClickListener(this));
		keyboard = (NumericKeyboard) findViewById(R.id.numeric_keyboard);
		keyboard.setOnKeyClickListener(new PhoneKeyboardKeyListener(this));
		phoneInput = (NoImeEidtText) findViewById(R.id.phone_edit_text);
		phoneInput.setMaxEms(11);

		// 去掉EditText的下划线
		phoneInput.setBackgroundDrawable(null);
		phoneInput.setCursorVisible(false);
		phoneInput.setOnTouchListener(new PhoneEditTouchListener(this));
		phoneNumber = (String) getIntent().getSerializableExtra("STRINTG_PHONE_NUMBER");
		phoneInput.setText(Utils.getEncyptPhoneNumber(phoneNumber));
		
		selectedSeats = new ArrayList<SeatsBean.Seat>();
		// The seat view spans the screen width with a height of 70% of it, e.g. 1080 px wide gives
		// 1080 * 7 / 10 = 756 px.
		int w = LifeApplication.getScreenWidth();
		int h = w * 7 / 10;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.width = w;
		lp.height = h;
		seatView = (SeatView) findViewById(R.id.seat_view);
		seatView.setLayoutParams(lp);
		seatView.setOnCellTouchListener(new SeatCellTouchListener(this));
		seatView.setOnViewTouchListener(new SeatViewTouchListener(this));
		
		// Runs once with no seats selected, so the labels start at a count of zero and a zero
		// price.
		updateTotalPriceAndSeat();
		
		String showId = showTime.id;
		// The loading popup shown here is dismissed at the start of every response call.
		showLoadingPopupWindow();
		CommonNetHelper seatRequester = new CommonNetHelper(this);
        HashMap<String, String> seatParams = RequestUtil.getCommonMap();
        seatParams.put("showId", showId);
        seatRequester.requestNetData(seatParams, UrlUtils.getUrlFromMap(
                this, "url_search_seat_for_show"),
                42345, null, this, false);
	}

	@Override
	public void response(int what, Object response, int callbackId, int dataKey) {
		dismissLoadingPopupWindow();
		byte[] _resp = (byte[]) response;
        String responseFromServer = new String(_resp);
        // Data key 42346 is the create-order reply, 42345 the seat map and 1 the announcement;
        // each branch reports malformed JSON with a toast, except the announcement branch, which
        // ignores it.
        if(dataKey == 42346){
        	try {
            	OrdersBean order = 
            			JsonUtil.fromJson(responseFromServer, OrdersBean.class);
            	// Both the server success flag and the order's own validity check must pass; the
            	// show time, phone number and card number are passed on with the order.
            	if(order.isSuccess() && order.isOrderValid()){
            		Intent intent = new Intent(this, ConfirmOrderActivity.class);
            		intent.putExtra("OBJ_ORDER", order.getOrder());
            		intent.putExtra("STRINTG_PHONE_NUMBER", phoneNumber);
            		intent.putExtra("STRING_CARD_NUMBER", cardNumber);
            		intent.putExtra("OBJ_SHOW_TIME", showTime);
            		startActivityForResult(intent, 646);
            	}else{
            		Toast.makeText(this, order.getRspDescription(), 
            				Toast.LENGTH_SHORT).show();
            	}
            } catch (JsonSyntaxException jse) {
                Toast.makeText(this, R.string.create_order_failed, 
                		Toast.LENGTH_SHORT).show();
            }
        }else if(dataKey == 42345){
        	try {
            	SeatsBean seats = 
            			JsonUtil.fromJson(responseFromServer, SeatsBean.class);
            	if(seats.isSuccess()){
            		List<SeatsBean.Seat> list = seats.getList();
            		// An empty or missing seat list counts as a failure and leaves the seat view
            		// without data.
            		if(list != null && !list.isEmpty()){
            			seatView.setData(list);
            		}else{
            			Toast.makeText(this, R.string.fail_to_get_seats_info, 
                				Toast.LENGTH_SHORT).show();
            		}
            	}else{
            		Toast.makeText(this, R.string.fail_to_get_seats_info, 
            				Toast.LENGTH_SHORT).show();
            	}
            } catch (JsonSyntaxException jse) {
                Toast.makeText(this, R.string.server_data_format_error, 
                		Toast.LENGTH_SHORT).show();
            }
        }else if(dataKey == 1){
			try {
				final AnnouncementBean announcementBean = JsonUtil.fromJson(responseFromServer, AnnouncementBean.class);
				if (announcementBean.isSuccess()) {
					List<AnnouncementBean.Announcement> announcementList = announcementBean
							.getList();
					// Only the first announcement's title is shown, and the marquee area stays
					// hidden when there is none.
					if (announcementList != null && !announcementList.isEmpty()) {
						findViewById(R.id.marquee_area).setVisibility(View.VISIBLE);
						AnnouncementBean.Announcement announcement = announcementList
								.get(0);
						((TextView) findViewById(R.id.marquee_text_view)).setText(announcement.title);
					}
				}
			} catch (JsonSyntaxException jse) {
				/*ignore*/
			}
        }
	}
	
	/**
	 * The price is the seat count times the show's retail price, to two decimals; with a nonzero
	 * points rate a whole-number points figure is appended, e.g. 2 seats at "35" with rate 10 give
	 * "70.00" in the total text plus "/700" and the points label.
	 */
	public void updateTotalPriceAndSeat(){
		int selectedSeatCount = selectedSeats.size();
		seatCountText.setText(getString(R.string.selected_seats_number, selectedSeatCount));
		priceText = (TextView)findViewById(R.id.pay_total_price_text);
		DecimalFormat df = new DecimalFormat();
		df.applyPattern("#0.00");
		String moneyPrice = getString(R.string.total_price, df.format(selectedSeatCount * Double.valueOf(showTime.retails).doubleValue()));
		if(GlobleDataManager.points != 0){
			df.applyPattern("#0");
			String pointsPrice = df.format((selectedSeatCount * Double.valueOf(showTime.retails).doubleValue()) * GlobleDataManager.points);
			moneyPrice += "/"+pointsPrice+getString(R.string.points);
		}
		priceText.setText(moneyPrice);
	}

	// Validates the phone number and selected seats, then sends a signed create-order request.
	static void createOrder(SelectSeatActivity activity){
		// The phone check comes first, so an invalid number is reported even when no seat is
		// selected.
		if(!Utils.isValidPhoneNumber(activity.phoneNumber)){
			Toast.makeText(activity, R.string.plz_input_valid_phone_number, Toast.LENGTH_SHORT).show();
		}else{
			if(activity.selectedSeats != null && !activity.selectedSeats.isEmpty()){
				activity.showModalLoadingPopupWindow();
				CommonNetHelper orderRequester = new CommonNetHelper(activity);
				HashMap<String, String> orderParams = RequestUtil.getCommonMap();
				String showId = activity.showTime.id;
				// Seat ids are joined with commas in selection order, e.g. ids 12 and 13 give
				// "12,13".
				String seatIds = "";
				boolean first = true;
				for(SeatsBean.Seat seat : activity.selectedSeats){
					if(!first){
						seatIds += ",";
					}
					seatIds += seat.getId();
					first = false;
				}
				DecimalFormat df = new DecimalFormat();
				df.applyPattern("#0.00");
				// totalPrice uses the same two-decimal pattern as the on-screen price, and this
				// exact string is both signed and sent.
				String totalPrice = df.format(activity.selectedSeats.size() * Double.valueOf(activity.showTime.retails).doubleValue());
				String mobile = activity.phoneNumber;
				String clientId = UserManager.INSTANCE.getClientNo();
				SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
				Calendar calendar = Calendar.getInstance();
				// The show time is sent as display text, in the same month-day hour:minute pattern
				// used for the label.
				calendar.setTimeInMillis(Long.parseLong(activity.showTime.time));
				String showTimeString = sdf.format(calendar.getTime());
				String hallName = activity.showTime.hallName;
				// The signature from Sha1Encryptor.encrypt covers only showId, seatId, totalPrice,
				// mobile and clientId, in that order; showTime and hallName are sent outside it,
				// so any change to a signed value or its formatting changes sig.
				String sig = Sha1Encryptor.encrypt("showId=" + showId + "&seatId=" + seatIds + "&totalPrice=" + totalPrice
						+ "&mobile=" + mobile + "&clientId=" + clientId);
				orderParams.put("showId", showId);
				orderParams.put("seatId", seatIds);
				orderParams.put("totalPrice", totalPrice);
				orderParams.put("mobile", mobile);
				orderParams.put("clientId", clientId);
				orderParams.put("showTime", showTimeString);
				orderParams.put("hallName", hallName);
				orderParams.put("sig", sig);
				orderRequester.requestNetData(orderParams, UrlUtils.getUrlFromMap(activity, "url_create_order"),
						42346, null, activity, false);
				// Returning here skips the select-seat toast below, which is reached only when no
				// seat is selected.
				return;
			}
			Toast.makeText(activity, R.string.plz_select_seat, Toast.LENGTH_SHORT).show();
		}
	}

}
