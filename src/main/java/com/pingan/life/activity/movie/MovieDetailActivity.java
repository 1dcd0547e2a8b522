/*
 * Shows one movie's details from intent extras and offers trailer playback and ticket purchase.
 * process reads the movie under OBJ_MOVIE and the city under OBJ_COMMON_CITY, and finishes at once
 * if either is missing. The cinema under OBJ_CINEMA may be null and is only passed on to
 * SaleActivity.enterMovieRoom. Text fields are filled from the movie, with language and type
 * hidden when empty, and extra pictures are added as a row of image views.
 */
package com.pingan.life.activity.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.StringUtil;

public class MovieDetailActivity extends BaseActivity {
	
	MoviesBean.Movie movie;
	CommonCity city;
	CinemasBean.Cinema cinema;

	/**
	 * Opens the URL in any app that handles video. Any failure, such as having no matching player,
	 * ends in a toast instead of a crash.
	 */
	void playTrailer(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(url), "video/*");
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, R.string.tip_no_video_player, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * True only when an active network exists and it is Wi-Fi; no active network gives false.
	 */
	static boolean isWifiConnected(Context context) {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_movie_detail;
	}

	@Override
	protected void process(Bundle savedInstanceState) {
		movie = (MoviesBean.Movie)getIntent().getSerializableExtra("OBJ_MOVIE");
		
		// The checks are nested so that no view is touched after finish is called for a missing
		// extra.
		if (movie == null) {
			finish();
		} else {
			city = (CommonCity)getIntent().getSerializableExtra("OBJ_COMMON_CITY");
			
			if (city == null) {
				finish();
			} else {
				cinema = (CinemasBean.Cinema)getIntent().getSerializableExtra("OBJ_CINEMA");
				
				TextView titleView  = (TextView)findViewById(R.id.tvTitle1);
				titleView.setText(movie.name);
				View backButton = findViewById(R.id.backView);
				backButton.setVisibility(View.VISIBLE);
				backButton.setOnClickListener(new MovieDetailCloseClickListener(this));
				
				ImageView imageView = (ImageView)findViewById(R.id.posterView);
				inflateImage(movie.picVer, imageView, 0);
				((TextView)findViewById(R.id.nameView2)).setText(movie.name);
				((TextView)findViewById(R.id.directorView)).setText(getString(R.string.string_movie_director, movie.director));
				((TextView)findViewById(R.id.durationView)).setText(getString(R.string.string_movie_duration, movie.duration));
				TextView languageView = ((TextView)findViewById(R.id.languageView));
				
				if (movie.language == null || movie.language.length() == 0) {
					languageView.setVisibility(View.GONE);
				} else {
					languageView.setVisibility(View.VISIBLE);
					languageView.setText(getString(R.string.string_movie_language, movie.language));
				}
				
				TextView typeView = ((TextView)findViewById(R.id.typeView));
				
				if (movie.type == null || movie.type.length() == 0) {
					typeView.setVisibility(View.GONE);
				} else {
					typeView.setVisibility(View.VISIBLE);
					typeView.setText(getString(R.string.string_movie_type, movie.type));
				}
				
				((TextView)findViewById(R.id.actorView)).setText(getString(R.string.string_movie_actor, movie.actor));
				Button trailerButton = (Button)findViewById(R.id.trailerButton);
				// Off Wi-Fi, the trailer plays only after the user confirms the dialog; cancel
				// does nothing.
				trailerButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isWifiConnected(MovieDetailActivity.this)) {
							playTrailer(movie.trailer);
						} else {
							new AlertDialog.Builder(MovieDetailActivity.this)
									.setMessage(R.string.tip_trailer_not_wifi)
									.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											playTrailer(movie.trailer);
										}
									})
									.setNegativeButton(android.R.string.cancel, null)
									.show();
						}
					}			
				});
				
				// The listener is set first, but an empty trailer URL disables the button so the
				// listener never fires.
				if (StringUtil.isEmpty(movie.trailer)) {
					trailerButton.setEnabled(false);
				}
				
				Button buyButton = (Button)findViewById(R.id.buyButton);
				buyButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Buying needs a logged-in user; otherwise a toast is shown and the login
						// screen opens.
						if (!UserManager.INSTANCE.isLogin()) {
							Toast.makeText(MovieDetailActivity.this, R.string.tip_no_login, Toast.LENGTH_SHORT).show();
							startActivity(new Intent(MovieDetailActivity.this, LoginActivity.class));
						} else {
							SaleActivity.enterMovieRoom(MovieDetailActivity.this, movie, cinema, city);
						}
					}			
				});		
				
				LinearLayout layout = (LinearLayout)findViewById(R.id.photoLayout);
				
				if (movie.picture != null) {
					// Any exception while building the picture row is swallowed, and the views
					// already added stay in place.
					try {
						if (movie.picture.length() != 0) {
							// The picture field is a pipe-separated list, and the pipe is escaped
							// because split takes a regex. Example: "a.jpg|b.jpg" yields two
							// images, each followed by a spacer of the drift width, so the row
							// also ends with a spacer.
							String[] picList = movie.picture.split("\\|");
							
							for (String pic : picList) {
								ImageView view = new ImageView(this);
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								params.width = getResources().getDimensionPixelOffset(R.dimen.movie_detail_imageview_width);
								params.height = getResources().getDimensionPixelOffset(R.dimen.movie_detail_imageview_height);
								layout.addView(view, params);
								
								view.setBackgroundColor(0xFFDDDDDD);
								inflateImage(pic, view, 0);
								
								View space = new View(this);
								params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								params.width = getResources().getDimensionPixelOffset(R.dimen.movie_detail_imageview_drift);
								params.height = getResources().getDimensionPixelOffset(R.dimen.movie_detail_imageview_height);
								layout.addView(space, params);
							}
						}
					} catch (Exception e) {
						
					}
				}
				
				((TextView)findViewById(R.id.descriptTv)).setText(movie.descript);		
			}
		}
	}
}
