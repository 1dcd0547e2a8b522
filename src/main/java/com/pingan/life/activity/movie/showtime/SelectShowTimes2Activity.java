/*
 * Shows one movie's show times at one cinema for today, tomorrow and the day after, and opens seat
 * selection after a card lookup. process reads the cinema and movie from the intent, wires the
 * header, three day buttons and the time view to listeners, then loads today's times.
 * loadShowTimes and requestBoundCard send network requests whose replies come back to response,
 * which tells them apart by request id 9345 or 9346. Show-time replies fill one of three per-day
 * caches chosen by the first show's date and are drawn only if that day is still requestedDay; a
 * card lookup reply opens either seat selection or card binding.
 */
package com.pingan.life.activity.movie.showtime;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.activity.BindCardActivity;
import com.pingan.life.activity.movie.SelectSeatActivity;
import com.pingan.life.adapter.CinemaWithShowTimeAdapter;
import com.pingan.life.bean.CinemasBean;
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

public class SelectShowTimes2Activity extends BaseActivity
  implements HttpDataHandler
{
  CinemasBean.Cinema cinema;
  private Button dayAfterButton;
  private MoviesBean.Movie movie;
  /**
   * Read only when a card lookup reply opens seat selection; this class's methods never assign it.
   */
  ShowTimesBean.ShowTime selectedShowTime;
  ShowTimeItemView showTimeView;
  private Button todayButton;
  private Button tomorrowButton;
  /**
   * The day whose times should be on screen; replies for other days are cached but not drawn.
   */
  private CinemaWithShowTimeAdapter.Day requestedDay;
  /**
   * Per-day caches; each is cleared and refilled whenever a successful reply dated to its day
   * arrives.
   */
  List<ShowTimesBean.ShowTime> todayShowTimes = new ArrayList();
  List<ShowTimesBean.ShowTime> tomorrowShowTimes = new ArrayList();
  List<ShowTimesBean.ShowTime> dayAfterShowTimes = new ArrayList();

  @SuppressLint({"SimpleDateFormat"})
  final void loadShowTimes(CinemaWithShowTimeAdapter.Day day, String cinemaId)
  {
    // A null day sends nothing and leaves requestedDay unchanged.
    if (day != null)
    {
      this.requestedDay = day;
      showLoadingPopupWindow();
      // The current time is kept only if day falls outside the three cases.
      Date date = new Date();
      switch (day)
      {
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
      CommonNetHelper netHelper = new CommonNetHelper(this);
      HashMap params = RequestUtil.getCommonMap();
      params.put("cinemaId", cinemaId);
      params.put("movieId", this.movie.id);
      // Only the day part is sent, in yyyy-MM-dd form; any time of day in the chosen Date is
      // dropped.
      params.put("time", new SimpleDateFormat("yyyy-MM-dd").format(date));
      // Request id 9345 is what response matches to parse this reply as show times; the reply
      // arrives later through the HttpDataHandler callback.
      netHelper.requestNetData(params, UrlUtils.getUrlFromMap(this, "url_search_show"), 9345, null, this, false);
    }
  }

  // Looks up the card bound to the logged-in user before seat selection.
  static void requestBoundCard(SelectShowTimes2Activity activity)
  {
    String partyNo = UserManager.INSTANCE.getToaPartyNo();
    // Without a party number nothing is sent and no message is shown.
    if (partyNo != null)
    {
      if (activity.dialogTools == null)
        activity.dialogTools = new DialogTools(activity);
      // Offline, only an alert is shown and no request goes out.
      if (!CommonHelper.isNetworkAvailable(activity))
      {
        activity.dialogTools.showOneButtonAlertDialog(activity.getString(R.string.NetWarningInfo), activity, false);
      }
      else
      {
        // The modal loading window stays up until response dismisses it; id 9346 routes the reply
        // to the card-lookup branch.
        activity.showModalLoadingPopupWindow();
        CommonNetHelper netHelper = new CommonNetHelper(activity);
        HashMap params = RequestUtil.getCommonMap();
        params.put("partyno", partyNo);
        netHelper.requestNetData(params, UrlUtils.getUrlFromMap(activity, "url_search_card_no"), 9346, null, activity, false);
      }
    }
  }

  protected int initPageLayoutID()
  {
    return R.layout.activity_select_showtimes_2;
  }

  /**
   * Both extras are required; a missing cinema or movie finishes the activity before any view is
   * wired.
   */
  protected void process(Bundle savedInstanceState)
  {
    this.cinema = ((CinemasBean.Cinema)getIntent().getSerializableExtra("OBJ_CINEMA"));
    if (this.cinema == null)
    {
      finish();
      return;
    }
    this.movie = ((MoviesBean.Movie)getIntent().getSerializableExtra("OBJ_MOVIE"));
    if (this.movie == null)
    {
      finish();
      return;
    }
    ((TextView)findViewById(R.id.header_title)).setText(this.movie.name);
    View backView = findViewById(R.id.header_back);
    backView.setVisibility(View.VISIBLE);
    backView.setOnClickListener(new CloseShowTimes2ClickListener(this));
    ((TextView)findViewById(R.id.first_line)).setText(this.cinema.name);
    ((TextView)findViewById(R.id.second_line)).setText(this.cinema.address);
    ((TextView)findViewById(R.id.distance)).setText(this.cinema.getFormattedDistance());
    this.todayButton = ((Button)findViewById(R.id.today));
    this.todayButton.setOnClickListener(new TodayClickListener(this));
    this.tomorrowButton = ((Button)findViewById(R.id.tomorrow));
    this.tomorrowButton.setOnClickListener(new TomorrowClickListener(this));
    this.dayAfterButton = ((Button)findViewById(R.id.day_after_tomorrow));
    this.dayAfterButton.setOnClickListener(new DayAfterTomorrowClickListener(this));
    this.showTimeView = ((ShowTimeItemView)findViewById(R.id.time_view));
    ViewUtil.setLayoutTransition(this.showTimeView);
    this.showTimeView.setOnTimeClickListener(new ShowTimeClickListener(this));
    // Today starts selected and is the first day loaded, so requestedDay is TODAY until a day is
    // chosen.
    this.todayButton.setSelected(true);
    loadShowTimes(CinemaWithShowTimeAdapter.Day.TODAY, this.cinema.id);
  }

  public void response(int code, Object data, int extra, int requestId)
  {
    // The loading window is dismissed for every reply, whichever request it answers and even if
    // parsing then fails.
    dismissLoadingPopupWindow();
    if (requestId == 9345)
    {
      try
      {
        String json = new String((byte[])data);
        ShowTimesBean showTimesBean = JsonUtil.fromJson(json, ShowTimesBean.class);
        if (showTimesBean.isSuccess())
        {
          // Points from each successful show-times reply overwrite the global value, whichever day
          // the reply is for.
          GlobleDataManager.points = showTimesBean.getPoints();
          List showTimes = showTimesBean.getList();
          Date showDate = null;
          try
          {
            // The first show's time is parsed as epoch milliseconds; a null or empty list, or a
            // non-numeric time, throws and leaves showDate null.
            showDate = new Date(Long.valueOf(((ShowTimesBean.ShowTime)showTimes.get(0)).time).longValue());
          }
          catch (Exception e)
          {
            // a missing or empty list leaves the date unset
          }
          // The cache to fill is picked by the first show's date, not by requestedDay. If
          // requestedDay has moved to TOMORROW by the time today's reply arrives, that reply still
          // refills todayShowTimes but is not drawn.
          if (Utils.isSameDay(showDate, Utils.getToday()))
          {
            this.todayShowTimes.clear();
            if ((showTimes != null) && (!showTimes.isEmpty()))
              this.todayShowTimes.addAll(showTimes);
            if (this.requestedDay == CinemaWithShowTimeAdapter.Day.TODAY)
            {
              this.showTimeView.setData(this.todayShowTimes);
              updateDateButton(CinemaWithShowTimeAdapter.Day.TODAY);
            }
          }
          else if (Utils.isSameDay(showDate, Utils.getTomorrow()))
          {
            this.tomorrowShowTimes.clear();
            if ((showTimes != null) && (!showTimes.isEmpty()))
              this.tomorrowShowTimes.addAll(showTimes);
            if (this.requestedDay == CinemaWithShowTimeAdapter.Day.TOMORROW)
            {
              updateDateButton(CinemaWithShowTimeAdapter.Day.TOMORROW);
              this.showTimeView.setData(this.tomorrowShowTimes);
            }
          }
          else if (Utils.isSameDay(showDate, Utils.getDayAfterTomorrow()))
          {
            this.dayAfterShowTimes.clear();
            if ((showTimes != null) && (!showTimes.isEmpty()))
              this.dayAfterShowTimes.addAll(showTimes);
            if (this.requestedDay == CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW)
            {
              updateDateButton(CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW);
              this.showTimeView.setData(this.dayAfterShowTimes);
            }
          }
          // The no-show toast appears for any successful reply with a null or empty list, whether
          // or not a cache branch above matched.
          if ((showTimes == null) || (showTimes.isEmpty()))
            Toast.makeText(this, R.string.no_show_that_day, Toast.LENGTH_SHORT).show();
        }
      }
      catch (JsonSyntaxException e)
      {
      }
    }
    else if (requestId == 9346)
    {
      try
      {
        SearchCardNoBean searchCardNoBean = JsonUtil.fromJson(new String((byte[])data), SearchCardNoBean.class);
        if (searchCardNoBean.isSuccess())
        {
          String cardNo = searchCardNoBean.getCardNo();
          // A non-empty card number means a card is bound, so seat selection opens with the movie,
          // cinema, chosen show time and the reply's mobile number; otherwise the user is sent to
          // bind a card first.
          if (!StringUtil.isEmpty(cardNo))
          {
            Intent intent = new Intent(this, SelectSeatActivity.class);
            intent.putExtra("OBJ_MOVIE", this.movie);
            intent.putExtra("OBJ_CINEMA", this.cinema);
            intent.putExtra("OBJ_SHOW_TIME", this.selectedShowTime);
            intent.putExtra("STRINTG_PHONE_NUMBER", searchCardNoBean.getMobileNo());
            intent.putExtra("STRING_CARD_NUMBER", cardNo);
            startActivity(intent);
          }
          else
          {
            startActivity(new Intent(this, BindCardActivity.class));
          }
        }
        else
        {
          // A failed lookup shows the server's description text.
          Toast.makeText(this, searchCardNoBean.getRspDescription(), Toast.LENGTH_SHORT).show();
        }
      }
      catch (Exception e)
      {
        // Any exception here, such as unparseable JSON or a null body, falls back to a generic
        // wrong-response toast.
        Toast.makeText(this, R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
      }
    }
  }

  public void updateDateButton(CinemaWithShowTimeAdapter.Day day)
  {
    // A day picked from its cached list also outdates a reply still due for another day.
    this.requestedDay = day;
    // Exactly one of the three buttons ends up selected for a known day; a null day clears all
    // three.
    this.todayButton.setSelected(day == CinemaWithShowTimeAdapter.Day.TODAY);
    this.tomorrowButton.setSelected(day == CinemaWithShowTimeAdapter.Day.TOMORROW);
    this.dayAfterButton.setSelected(day == CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW);
  }
}
