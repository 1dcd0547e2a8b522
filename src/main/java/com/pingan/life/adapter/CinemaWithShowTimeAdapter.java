/*
 * Shows the cinemas playing one movie, and each cinema row can open a panel of showtimes for
 * today, tomorrow or the day after. It also runs the chain of requests that leads to seat
 * selection. The constructor wraps each cinema with three empty showtime lists indexed by Day id.
 * loadShowTimes records the chosen cinema and day and sends request 6512, whose reply fills the
 * matching day's list. The card lookup (6513) then opens native seat selection, asks for a web
 * seat URL (6514), or opens card binding. Those replies read the shared cinema, showTime, cardNo
 * and mobileNo fields, and setMovie must run before loadShowTimes because the request reads
 * movie.id.
 */
package com.pingan.life.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BindCardActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.activity.movie.WanDaSelectSeatActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.GetWanDaWebBean;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.bean.SearchCardNoBean;
import com.pingan.life.bean.ShowTimesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.util.Utils;
import com.pingan.life.util.ViewUtil;
import com.pingan.life.view.ShowTimeItemView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CinemaWithShowTimeAdapter extends BaseAdapter implements HttpDataHandler {
	Activity activity;
	/**
	 * One entry per cinema, in the same order as the cinemas list, and getView reads it by
	 * position.
	 */
	private List<CinemaWithShowTimeAdapter.CinemaWithShowTime> cinemaWithShowTimes;
	private LayoutInflater inflater;
	private List<CinemasBean.Cinema> cinemas;
	private MoviesBean.Movie movie;
	DialogTools dialogTools;
	/**
	 * Together with showTime below, this holds the cinema and showtime the user picked. The
	 * card-lookup and web-URL replies put both into seat-selection intents, so they must be set
	 * before searchCardNo runs.
	 */
	CinemasBean.Cinema cinema;
	ShowTimesBean.ShowTime showTime;
	/**
	 * Taken from the card-lookup reply and passed on in both seat-selection intents.
	 */
	private String cardNo;

	public void setMovie(MoviesBean.Movie movie) {
		this.movie = movie;
	}

	/**
	 * Only the row whose cinema id equals this shows its showtime panel, and null hides every
	 * panel.
	 */
	String selectedCinemaId;
	/**
	 * Shared by all rows, so one day choice applies to every cinema. Its id picks which of the
	 * three lists getView shows.
	 */
	CinemaWithShowTimeAdapter.Day selectedDay = CinemaWithShowTimeAdapter.Day.TODAY;
	/**
	 * Kept from the card-lookup reply so the later web-URL reply can pass the same phone number
	 * on.
	 */
	private String mobileNo;

	public CinemaWithShowTimeAdapter(Activity context,
			List<CinemasBean.Cinema> cinemas) {
		this.activity = context;
		this.cinemas = cinemas;
		this.cinemaWithShowTimes = new ArrayList<CinemaWithShowTimeAdapter.CinemaWithShowTime>();
		// For three cinemas this builds three entries, each with lists at indexes 0, 1 and 2
		// matching the Day ids. The loop count of 3 must match the number of Day constants, or
		// showTimes.get(selectedDay.getId()) goes out of range.
		for (CinemasBean.Cinema cinema : cinemas) {
			CinemaWithShowTimeAdapter.CinemaWithShowTime cinemaWithShowTime = new CinemaWithShowTimeAdapter.CinemaWithShowTime();
			cinemaWithShowTime.cinema = cinema;
			cinemaWithShowTime.showTimes = new ArrayList<List<ShowTimesBean.ShowTime>>();
			for (int i = 0; i < 3; i++)
				cinemaWithShowTime.showTimes
						.add(new ArrayList<ShowTimesBean.ShowTime>());
			cinemaWithShowTimes.add(cinemaWithShowTime);
		}
		this.inflater = LayoutInflater.from(context);
	}

	@SuppressLint("SimpleDateFormat")
	final void loadShowTimes(CinemaWithShowTimeAdapter.Day day, final String cinemaId) {
		// A null day returns before any selection changes or the spinner appears.
		if (day == null)
			return;
		// The spinner is dismissed at the start of response when the reply arrives.
		ViewUtil.showLoadingPopupWindow(activity);
		// The selection is stored before the request so the next redraw already opens this
		// cinema's panel and highlights the day, even before data arrives.
		this.selectedCinemaId = cinemaId;
		this.selectedDay = day;
		Date date = new Date();
		switch (day) {
		case TODAY:
			date = Utils.getToday();
			break;
		case TOMORROW:
			date = Utils.getTomorrow();
			break;
		case DAY_AFTER_TOMORROW:
			date = Utils.getDayAfterTomorrow();
			break;
		default:
			break;
		}
		CommonNetHelper helper = new CommonNetHelper(this);
		HashMap<String, String> map = RequestUtil.getCommonMap();
		map.put("cinemaId", cinemaId);
		map.put("movieId", movie.id);
		// Only the calendar date is sent, formatted as year-month-day.
		map.put("time", new SimpleDateFormat("yyyy-MM-dd").format(date));
		String url = UrlUtils.getUrlFromMap(activity, "url_search_show");
		// The key 6512 comes back as currentPostion in response and routes the reply to the
		// showtime branch.
		helper.requestNetData(map, url, 6512, null, activity, false);
	}

	// Requests the card number bound to the current user.
	static void searchCardNo(CinemaWithShowTimeAdapter adapter) {
		String toaPartyNo = UserManager.INSTANCE.getToaPartyNo();
		// Without a party number the method returns silently, with no dialog or request.
		if (toaPartyNo == null)
			return;
		// The dialog helper is created lazily on first use and reused afterwards.
		if (adapter.dialogTools == null)
			adapter.dialogTools = new DialogTools(adapter.activity);
		if (!CommonHelper.isNetworkAvailable(adapter.activity)) {
			adapter.dialogTools.showOneButtonAlertDialog(
					adapter.activity.getString(R.string.NetWarningInfo), adapter.activity,
					false);
		} else {
			ViewUtil.showModalLoadingPopupWindow(adapter.activity);
			CommonNetHelper helper = new CommonNetHelper(adapter);
			HashMap<String, String> map = RequestUtil.getCommonMap();
			map.put("partyno", toaPartyNo);
			String url = UrlUtils.getUrlFromMap(adapter.activity,
					"url_search_card_no");
			// The key 6513 routes the reply to the card-number branch of response.
			helper.requestNetData(map, url, 6513, null, adapter.activity,
					false);
		}
	}

	@Override
	public int getCount() {
		return cinemaWithShowTimes != null ? cinemaWithShowTimes.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The tag check re-inflates a recycled view that does not carry this adapter's holder.
		if (convertView == null
				|| !(convertView.getTag() instanceof CinemaWithShowTimeAdapter.ViewHolder)) {
			convertView = inflater.inflate(R.layout.item_cinema_with_showtime,
					parent, false);
			CinemaWithShowTimeAdapter.ViewHolder viewHolder = new CinemaWithShowTimeAdapter.ViewHolder();
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.textview_cinema_name);
			viewHolder.address = (TextView) convertView
					.findViewById(R.id.textview_cinema_address);
			viewHolder.distance = (TextView) convertView
					.findViewById(R.id.textview_cinema_distance);
			viewHolder.showTimeLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_showtime);
			viewHolder.today = (Button) convertView
					.findViewById(R.id.button_quick_today);
			viewHolder.tomorrow = (Button) convertView
					.findViewById(R.id.button_quick_tomorrow);
			viewHolder.dayAfterTomorrow = (Button) convertView
					.findViewById(R.id.button_quick_day_after_tomorrow);
			viewHolder.showTimeItemView = (ShowTimeItemView) convertView
					.findViewById(R.id.view_show_time_item_view);
			convertView.setTag(viewHolder);
		}
		CinemaWithShowTimeAdapter.CinemaWithShowTime cinemaWithShowTime = cinemaWithShowTimes
				.get(position);
		final CinemasBean.Cinema cinema = cinemaWithShowTime.cinema;
		final List<List<ShowTimesBean.ShowTime>> showTimes = cinemaWithShowTime.showTimes;
		CinemaWithShowTimeAdapter.ViewHolder viewHolder = (CinemaWithShowTimeAdapter.ViewHolder) convertView.getTag();
		viewHolder.name.setText(cinema.name);
		viewHolder.address.setText(cinema.address);
		viewHolder.distance.setText(cinema.getFormattedDistance());
		if (this.selectedCinemaId != null
				&& this.selectedCinemaId.equals(cinema.id)) {
			viewHolder.showTimeLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.showTimeLayout.setVisibility(View.GONE);
		}
		// Listeners are created on every bind because a recycled row now shows a different cinema.
		viewHolder.today.setSelected(this.selectedDay == CinemaWithShowTimeAdapter.Day.TODAY);
		viewHolder.today.setOnClickListener(new TodayClickListener(this,
				showTimes, cinema));

		viewHolder.tomorrow.setSelected(this.selectedDay == CinemaWithShowTimeAdapter.Day.TOMORROW);
		viewHolder.tomorrow.setOnClickListener(new TomorrowClickListener(this,
				showTimes, cinema));

		viewHolder.dayAfterTomorrow
				.setSelected(this.selectedDay == CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW);
		viewHolder.dayAfterTomorrow
				.setOnClickListener(new DayAfterTomorrowClickListener(this,
						showTimes, cinema));

		// The selected day's id indexes the lists, so TOMORROW (id 1) shows showTimes.get(1).
		viewHolder.showTimeItemView.setData(cinemaWithShowTime.showTimes
				.get(selectedDay.getId()));
		viewHolder.showTimeItemView.setOnTimeClickListener(new ShowTimeClickListener(this, cinema));

		convertView.setOnClickListener(new CinemaSelectClickListener(this, cinema));
		return convertView;
	}

	/**
	 * Rebuilds from the same cinemas list reference passed to the constructor, so changes made to
	 * that list show up here. All cached showtimes are discarded.
	 */
	public void rawDataSetChanged() {
		this.cinemaWithShowTimes.clear();
		for (CinemasBean.Cinema cinema : cinemas) {
			CinemaWithShowTimeAdapter.CinemaWithShowTime cinemaWithShowTime = new CinemaWithShowTimeAdapter.CinemaWithShowTime();
			cinemaWithShowTime.cinema = cinema;
			cinemaWithShowTime.showTimes = new ArrayList<List<ShowTimesBean.ShowTime>>();
			for (int i = 0; i < 3; i++)
				cinemaWithShowTime.showTimes
						.add(new ArrayList<ShowTimesBean.ShowTime>());
			this.cinemaWithShowTimes.add(cinemaWithShowTime);
		}
		this.notifyDataSetChanged();
		// If cinemas is not empty, the first cinema is selected automatically and today's
		// showtimes are requested. An empty list leaves the previous selection as it was.
		if (this.cinemaWithShowTimes != null
				&& !this.cinemaWithShowTimes.isEmpty()) {
			this.selectedCinemaId = this.cinemaWithShowTimes.get(0).cinema.id;
			selectedDay = CinemaWithShowTimeAdapter.Day.TODAY;
			this.loadShowTimes(CinemaWithShowTimeAdapter.Day.TODAY, this.selectedCinemaId);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void response(int key, Object value, int what, int currentPostion) {
		// Dismisses the loading popup for every reply before routing by request key.
		ViewUtil.dismissLoadingPopupWindow(activity);
		if (currentPostion == 6512) {
			try {
				// The reply is read as raw bytes of JSON and decoded with the platform default
				// charset.
				String jsonStr = new String((byte[]) value);
				ShowTimesBean response = JsonUtil.fromJson(jsonStr,
						ShowTimesBean.class);
				if (response.isSuccess()) {
					// Points are stored globally from every successful reply, including one with
					// no showtimes.
					GlobleDataManager.points = response.getPoints();
					List<ShowTimesBean.ShowTime> showTimes = response.getList();
					if (showTimes == null || showTimes.isEmpty())
						Toast.makeText(activity, R.string.toast_no_show_time,
								Toast.LENGTH_SHORT).show();
					else {
						// The target cinema and day come from the reply's first entry, not from
						// selectedCinemaId, so a late reply for another cinema still fills that
						// cinema's lists. The time is parsed as epoch milliseconds. A time that
						// cannot be parsed leaves date null, and then nothing is stored.
						String cinemaId = showTimes.get(0).cinemaId;
						Date date = null;
						try {
							date = new Date(Long
									.valueOf(showTimes.get(0).time));
						} catch (Exception e) {
						}
						if (cinemaId != null && date != null) {
							for (CinemaWithShowTimeAdapter.CinemaWithShowTime cinemaWithShowTime : this.cinemaWithShowTimes) {
								if (cinemaId.equals(cinemaWithShowTime.cinema.id)) {
									// For example, if the first entry falls tomorrow, selectedDay
									// becomes TOMORROW and list 1 is replaced. A date outside the
									// three days changes nothing.
									if (Utils.isSameDay(date, Utils.getToday())) {
										selectedDay = CinemaWithShowTimeAdapter.Day.TODAY;
										cinemaWithShowTime.showTimes.get(0)
												.clear();
										cinemaWithShowTime.showTimes.get(0)
												.addAll(showTimes);
									} else if (Utils.isSameDay(date,
											Utils.getTomorrow())) {
										selectedDay = CinemaWithShowTimeAdapter.Day.TOMORROW;
										cinemaWithShowTime.showTimes.get(1)
												.clear();
										cinemaWithShowTime.showTimes.get(1)
												.addAll(showTimes);
									} else if (Utils.isSameDay(date,
											Utils.getDayAfterTomorrow())) {
										selectedDay = CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW;
										cinemaWithShowTime.showTimes.get(2)
												.clear();
										cinemaWithShowTime.showTimes.get(2)
												.addAll(showTimes);
									}
								}
							}
						}
					}
				}
				// Redraws after any parsed reply, whether it succeeded or not. A
				// JsonSyntaxException skips the redraw.
				this.notifyDataSetChanged();
			} catch (JsonSyntaxException je) {
			}
		} else if (currentPostion == 6513) {
			try {
				String jsonStr = new String((byte[]) value);
				SearchCardNoBean searchCardNoBean = JsonUtil.fromJson(jsonStr,
						SearchCardNoBean.class);
				if (searchCardNoBean.isSuccess()) {
					cardNo = searchCardNoBean.getCardNo();
					// An empty card number leads to BindCardActivity. A showtime whose seats_type
					// is "1" first requests a web seat URL, and any other type opens native seat
					// selection directly.
					if (!StringUtil.isEmpty(cardNo)) {
						if (showTime.seats_type.equals("1")) {

							mobileNo = searchCardNoBean.getMobileNo();

							String seats_url_web = showTime.seats_url_web;
							CommonNetHelper helper = new CommonNetHelper(this);
							HashMap<String, String> map = RequestUtil
									.getCommonMap();
							map.put("seatsweb", seats_url_web);
							map.put("showId", showTime.id);
							// When the reply has no phone number, a fixed fallback value is sent
							// instead.
							if (!StringUtil.isEmpty(mobileNo)) {
								map.put("mobile", mobileNo);
								Log.e("mobileNo", mobileNo);
							} else {
								map.put("mobile", "10300000000");
							}

							map.put("callBack", "http://www.provider.example");
							map.put("UserId", UserManager.INSTANCE
									.getClientNo());
							String url = UrlUtils.getUrlFromMap(activity,
									"url_get_wanda_web");
							// The key 6514 routes the URL reply to the last branch of response.
							helper.requestNetData(map, url, 6514, null,
									activity, false);

						} else {
							Intent intent = new Intent(activity,
									SelectSeatActivity.class);
							intent.putExtra("OBJ_MOVIE", this.movie);
							intent.putExtra("OBJ_CINEMA", cinema);
							intent.putExtra("OBJ_SHOW_TIME", showTime);
							intent.putExtra("STRINTG_PHONE_NUMBER",
									searchCardNoBean.getMobileNo());
							intent.putExtra("STRING_CARD_NUMBER", cardNo);
							activity.startActivity(intent);
						}

					} else {
						Intent intent = new Intent(activity,
								BindCardActivity.class);
						activity.startActivity(intent);
					}
				} else {
					// On failure the server's description is shown as a toast.
					Toast.makeText(activity, searchCardNoBean.getRspDescription(), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (currentPostion == 6514) {
			try {
				String jsonStr = new String((byte[]) value);
				GetWanDaWebBean getWanDaWebBeanRaw = JsonUtil.fromJson(jsonStr,
						GetWanDaWebBean.class);

				// The URL from this reply is passed to the web seat screen along with mobileNo and
				// cardNo, both stored by the card-lookup branch.
				String url = getWanDaWebBeanRaw.getUrl();
				Intent intent = new Intent(activity,
						WanDaSelectSeatActivity.class);
				intent.putExtra("OBJ_MOVIE", this.movie);
				intent.putExtra("OBJ_CINEMA", cinema);
				intent.putExtra("OBJ_SHOW_TIME", showTime);
				intent.putExtra("STRINTG_PHONE_NUMBER", mobileNo);
				intent.putExtra("GET_URL_FOR_WANDA", url);
				intent.putExtra("STRING_CARD_NUMBER", cardNo);
				activity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Pairs a cinema with its three per-day showtime lists, indexed by Day id.
	 */
	public static class CinemaWithShowTime {
		public CinemasBean.Cinema cinema;
		public List<List<ShowTimesBean.ShowTime>> showTimes;
	}

	/**
	 * Caches the row's view lookups, and it is stored as the row's tag.
	 */
	public static class ViewHolder {
		public TextView name, address, distance;
		public LinearLayout showTimeLayout;
		public Button today, tomorrow, dayAfterTomorrow;
		public ShowTimeItemView showTimeItemView;
	}

	/**
	 * Each constant's id is its index into a cinema's showTimes lists and must stay within 0 to 2.
	 */
	public enum Day {
		TODAY(0), TOMORROW(1), DAY_AFTER_TOMORROW(2);
		private int id;

		Day(int id) {
			this.id = id;
		}

		public final int getId() {
			return id;
		}
	}
}
