/*
 * Hosts a movie's show-time view for one city with a drop-down panel for choosing the view mode.
 * process takes the city and movie from the intent, finishing if either is missing, then sets up
 * the header mode button with an arrow to the right of its text, hands both to
 * SelectShowTimesView, hides the mask and panel and attaches listeners to the mode button, the
 * mask and the panel's list, area and map entries. setPanelVisible shows or hides mask and panel
 * together with slide animations, and switchMode closes the panel before applying a new mode to
 * the button, the view and the mode field.
 */
package com.pingan.life.activity.movie.showtime;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.util.AnimUtil;

public class SelectShowTimesActivity extends BaseActivity
{
  private TranslateAnimation inAnimation;
  private View mask;
  /**
   * Starts null, so the first switchMode call with any non-null mode, LIST included, applies it.
   */
  MovieActivity.Tab_1_Mode mode;
  Button modeButton;
  private TranslateAnimation outAnimation;
  private LinearLayout panel;
  SelectShowTimesView showTimesView;

  // Hides the mode panel and switches the list to the chosen mode.
  static void switchMode(SelectShowTimesActivity activity, MovieActivity.Tab_1_Mode newMode)
  {
    // The panel closes first, so choosing the current mode or null still dismisses it; only a
    // different non-null mode changes the button text, the view and mode.
    activity.setPanelVisible(false);
    if ((newMode != null) && (newMode != activity.mode))
    {
      activity.modeButton.setText(newMode.getStrId());
      activity.showTimesView.setMode(newMode);
      activity.mode = newMode;
      switch (newMode)
      {
      case LIST:
        break;
      case AREA:
        break;
      case MAP:
        break;
      default:
        break;
      }
    }
  }

  final void setPanelVisible(boolean visible)
  {
    // 0 and 8 are VISIBLE and GONE, so the mask shows exactly while the panel is meant to be open.
    this.mask.setVisibility(visible ? 0 : 8);
    if (visible)
    {
      // Acting only on a change in visibility keeps repeated calls from replaying the slide
      // animations.
      if (this.panel.getVisibility() != 0)
      {
        this.panel.setVisibility(View.VISIBLE);
        this.panel.startAnimation(this.inAnimation);
      }
    }
    else if (this.panel.getVisibility() != 8)
    {
      this.panel.setVisibility(View.GONE);
      this.panel.startAnimation(this.outAnimation);
    }
  }

  protected int initPageLayoutID()
  {
    return R.layout.activity_select_showtimes;
  }

  protected void process(Bundle savedInstanceState)
  {
    CommonCity city = (CommonCity)getIntent().getSerializableExtra("OBJ_COMMON_CITY");
    if (city == null)
    {
      finish();
      return;
    }
    MoviesBean.Movie movie = (MoviesBean.Movie)getIntent().getSerializableExtra("OBJ_MOVIE");
    if (movie == null)
    {
      finish();
      return;
    }
    ((TextView)findViewById(R.id.header_title)).setText(movie.name);
    View backButton = findViewById(R.id.header_back);
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new CloseShowTimesClickListener(this));
    this.modeButton = ((Button)findViewById(R.id.header_right_button));
    this.modeButton.setPadding(LifeApplication.dip2Px(10.0F), 0, LifeApplication.dip2Px(14.0F), 0);
    this.modeButton.setText(R.string.list);
    this.modeButton.setVisibility(View.VISIBLE);
    Drawable arrowDrawable = getResources().getDrawable(R.drawable.ic_grey_arrow);
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its intrinsic
    // size first.
    arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
    this.modeButton.setCompoundDrawables(null, null, arrowDrawable, null);
    this.modeButton.setCompoundDrawablePadding(LifeApplication.dip2Px(2.0F));
    this.modeButton.setOnClickListener(new ShowListClickListener(this));
    this.showTimesView = ((SelectShowTimesView)findViewById(R.id.show_time_view));
    this.showTimesView.setMovieAndCity(movie, city);
    this.mask = findViewById(R.id.mask);
    // Mask and panel start hidden, the same state setPanelVisible(false) leaves.
    this.mask.setVisibility(View.GONE);
    this.mask.setOnClickListener(new HideListClickListener(this));
    this.inAnimation = AnimUtil.getTopInAnim();
    this.outAnimation = AnimUtil.getTopOutAnim();
    this.panel = ((LinearLayout)findViewById(R.id.panel));
    this.panel.setVisibility(View.GONE);
    TabClickListener tabClickListener = new TabClickListener(this);
    findViewById(R.id.list).setOnClickListener(tabClickListener);
    findViewById(R.id.area).setOnClickListener(tabClickListener);
    findViewById(R.id.map).setOnClickListener(tabClickListener);
  }
}
