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

/**
 * Lists the show times of one movie at one cinema for today, tomorrow and the day after.
 */
public class SelectShowTimes2Activity extends BaseActivity
  implements HttpDataHandler
{
  CinemasBean.Cinema cinema;
  private Button dayAfterButton;
  private MoviesBean.Movie movie;
  ShowTimesBean.ShowTime selectedShowTime;
  ShowTimeItemView showTimeView;
  private Button todayButton;
  private Button tomorrowButton;
  private CinemaWithShowTimeAdapter.Day requestedDay;
  /**
   * One list per day. response refills only the list whose day matches the returned times.
   */
  List<ShowTimesBean.ShowTime> todayShowTimes = new ArrayList();
  List<ShowTimesBean.ShowTime> tomorrowShowTimes = new ArrayList();
  List<ShowTimesBean.ShowTime> dayAfterShowTimes = new ArrayList();

  @SuppressLint({"SimpleDateFormat"})
  final void loadShowTimes(CinemaWithShowTimeAdapter.Day paramDay, String paramString)
  {
    // A null day does nothing, and no loading popup is shown.
    if (paramDay != null)
    {
      this.requestedDay = paramDay;
      showLoadingPopupWindow();
      // The current time is kept only if paramDay falls outside the three cases.
      Date localDate = new Date();
      switch (paramDay)
      {
      case TODAY:
        localDate = Utils.getToday();
        break;
      case TOMORROW:
        localDate = Utils.getTomorrow();
        break;
      case DAY_AFTER_TOMORROW:
        localDate = Utils.getDayAfterTomorrow();
        break;
      default:
        break;
      }
      CommonNetHelper localCommonNetHelper = new CommonNetHelper(this);
      HashMap localHashMap = RequestUtil.getCommonMap();
      localHashMap.put("cinemaId", paramString);
      localHashMap.put("movieId", this.movie.id);
      // Formatted as year-month-day in the device's default time zone.
      localHashMap.put("time", new SimpleDateFormat("yyyy-MM-dd").format(localDate));
      // Request id 9345 routes the reply to the show-time branch of response.
      localCommonNetHelper.requestNetData(localHashMap, UrlUtils.getUrlFromMap(this, "url_search_show"), 9345, null, this, false);
    }
  }

  // Looks up the card bound to the logged-in user before seat selection.
  static void access$2300(SelectShowTimes2Activity paramActivity)
  {
    // Without a party number nothing happens: no dialog and no request.
    String partyNo = UserManager.INSTANCE.getToaPartyNo();
    if (partyNo != null)
    {
      // dialogTools is created on first use.
      if (paramActivity.dialogTools == null)
        paramActivity.dialogTools = new DialogTools(paramActivity);
      if (!CommonHelper.isNetworkAvailable(paramActivity))
      {
        // When offline, only an alert is shown and no request is sent.
        paramActivity.dialogTools.showOneButtonAlertDialog(paramActivity.getString(R.string.NetWarningInfo), paramActivity, false);
      }
      else
      {
        // Request id 9346 routes the reply to the card branch of response.
        paramActivity.showModalLoadingPopupWindow();
        CommonNetHelper localCommonNetHelper = new CommonNetHelper(paramActivity);
        HashMap localHashMap = RequestUtil.getCommonMap();
        localHashMap.put("partyno", partyNo);
        localCommonNetHelper.requestNetData(localHashMap, UrlUtils.getUrlFromMap(paramActivity, "url_search_card_no"), 9346, null, paramActivity, false);
      }
    }
  }

  protected int initPageLayoutID()
  {
    return R.layout.activity_select_showtimes_2;
  }

  protected void process(Bundle paramBundle)
  {
    // Both the cinema and movie extras are required. If either is missing, the activity finishes
    // before any view is set up.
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
    View localView = findViewById(R.id.header_back);
    localView.setVisibility(View.VISIBLE);
    localView.setOnClickListener(new CloseShowTimes2ClickListener(this));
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
    // Today starts selected, and its times load first.
    this.todayButton.setSelected(true);
    loadShowTimes(CinemaWithShowTimeAdapter.Day.TODAY, this.cinema.id);
  }

  public void response(int code, Object data, int extra, int requestId)
  {
    // Every reply dismisses the loading popup, whatever its id.
    dismissLoadingPopupWindow();
    if (requestId == 9345)
    {
      try
      {
        String json = new String((byte[])data);
        ShowTimesBean localShowTimesBean = (ShowTimesBean)JsonUtil.fromJson(json, ShowTimesBean.class);
        // An unsuccessful reply changes nothing and shows no message.
        if (localShowTimesBean.isSuccess())
        {
          // Points are stored globally from every successful show-time reply.
          GlobleDataManager.points = localShowTimesBean.getPoints();
          List localList = localShowTimesBean.getList();
          Date localDate = null;
          try
          {
            // The day comes from the first show time's time field, read as epoch milliseconds, not
            // from the day that was requested.
            localDate = new Date(Long.valueOf(((ShowTimesBean.ShowTime)localList.get(0)).time).longValue());
          }
          catch (Exception e)
          {
            // a missing or empty list leaves the date unset
          }
          // The reply is matched against the three days. If none matches, no list or button
          // changes.
          if (Utils.isSameDay(localDate, Utils.getToday()))
          {
            this.todayShowTimes.clear();
            if ((localList != null) && (!localList.isEmpty()))
              this.todayShowTimes.addAll(localList);
            if (this.requestedDay == CinemaWithShowTimeAdapter.Day.TODAY)
            {
              this.showTimeView.setData(this.todayShowTimes);
              updateDateButton(CinemaWithShowTimeAdapter.Day.TODAY);
            }
          }
          else if (Utils.isSameDay(localDate, Utils.getTomorrow()))
          {
            this.tomorrowShowTimes.clear();
            if ((localList != null) && (!localList.isEmpty()))
              this.tomorrowShowTimes.addAll(localList);
            if (this.requestedDay == CinemaWithShowTimeAdapter.Day.TOMORROW)
            {
              updateDateButton(CinemaWithShowTimeAdapter.Day.TOMORROW);
              this.showTimeView.setData(this.tomorrowShowTimes);
            }
          }
          else if (Utils.isSameDay(localDate, Utils.getDayAfterTomorrow()))
          {
            this.dayAfterShowTimes.clear();
            if ((localList != null) && (!localList.isEmpty()))
              this.dayAfterShowTimes.addAll(localList);
            if (this.requestedDay == CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW)
            {
              updateDateButton(CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW);
              this.showTimeView.setData(this.dayAfterShowTimes);
            }
          }
          // An empty reply shows this toast whichever branch ran above.
          if ((localList == null) || (localList.isEmpty()))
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
        SearchCardNoBean localSearchCardNoBean = (SearchCardNoBean)JsonUtil.fromJson(new String((byte[])data), SearchCardNoBean.class);
        if (localSearchCardNoBean.isSuccess())
        {
          String cardNo = localSearchCardNoBean.getCardNo();
          // A non-empty card number leads to seat selection. An empty one opens BindCardActivity
          // instead.
          if (!StringUtil.isEmpty(cardNo))
          {
            Intent intent = new Intent(this, SelectSeatActivity.class);
            intent.putExtra("OBJ_MOVIE", this.movie);
            intent.putExtra("OBJ_CINEMA", this.cinema);
            intent.putExtra("OBJ_SHOW_TIME", this.selectedShowTime);
            // The key string is spelled as shown, and the receiver must read exactly this string.
            intent.putExtra("STRINTG_PHONE_NUMBER", localSearchCardNoBean.getMobileNo());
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
          // On failure the server's description is shown as the toast.
          Toast.makeText(this, localSearchCardNoBean.getRspDescription(), Toast.LENGTH_SHORT).show();
        }
      }
      catch (Exception e)
      {
        Toast.makeText(this, R.string.wrong_server_response, Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * At most one button ends up selected. A null day clears all three.
   */
  public void updateDateButton(CinemaWithShowTimeAdapter.Day paramDay)
  {
    // A day picked from its cached list also outdates a reply still due for another day.
    this.requestedDay = paramDay;
    this.todayButton.setSelected(paramDay == CinemaWithShowTimeAdapter.Day.TODAY);
    this.tomorrowButton.setSelected(paramDay == CinemaWithShowTimeAdapter.Day.TOMORROW);
    this.dayAfterButton.setSelected(paramDay == CinemaWithShowTimeAdapter.Day.DAY_AFTER_TOMORROW);
  }
}
