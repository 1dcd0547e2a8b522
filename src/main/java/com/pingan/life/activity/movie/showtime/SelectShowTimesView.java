/*
 * Hosts three cinema views for one movie and city: a plain list, a list grouped by area, and a
 * map. It shows one at a time with fade animations. The list view is built up front and is the
 * source of cinema data. The area and map views are built on their first setMode call and copy the
 * list's cinemas each time they are shown. If area or map is shown before setMovieAndCity, it is
 * built with null values; the area view then sends no request until setMovieAndCity forwards real
 * ones.
 */
package com.pingan.life.activity.movie.showtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.pingan.life.R;
import com.pingan.life.activity.movie.MovieActivity.Tab_1_Mode;
import com.pingan.life.bean.CinemasBean.Cinema;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;

import java.util.List;

public class SelectShowTimesView extends FrameLayout {

	/**
	 * The list view exists from construction on; areaView and mapView stay null until setMode
	 * first asks for them.
	 */
	private ShowTimesCinemaListView listView;
	private ShowTimesCinemaAreaView areaView;
	private ShowTimesCinemaMapView mapView;

	private MoviesBean.Movie movie;
	private CommonCity city;

	/**
	 * Each view has its own pair of loaded animations, so the outgoing and incoming views never
	 * share one Animation object.
	 */
	private Animation listShowAnimation;
	private Animation listHideAnimation;
	private Animation areaShowAnimation;
	private Animation areaHideAnimation;
	private Animation mapShowAnimation;
	private Animation mapHideAnimation;

	public SelectShowTimesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SelectShowTimesView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		setBackgroundResource(R.drawable.app_bg);

		listView = new ShowTimesCinemaListView(getContext());
		addView(listView);

		listShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		listHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
		areaShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		areaHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
		mapShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		mapHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
	}

	private void setListVisible(boolean visible) {
		if (listView != null) {
			if (visible) {
				// The visibility check keeps a repeated setMode call with the same mode from
				// replaying the fade.
				if (listView.getVisibility() != View.VISIBLE) {
					listView.setVisibility(View.VISIBLE);
					listView.startAnimation(listShowAnimation);
				}
			} else {
				if (listView.getVisibility() != View.GONE) {
					listView.setVisibility(View.GONE);
					listView.startAnimation(listHideAnimation);
				}
			}
		}
	}

	private void setAreaVisible(boolean visible) {
		if (areaView != null) {
			if (visible) {
				// Cinemas are recopied from the list view on every show, even when the area view
				// is already visible, so the area view regroups the latest search results.
				List<Cinema> cinemas = listView.getCinemas();
				areaView.setCinemas(cinemas);
				if (areaView.getVisibility() != View.VISIBLE) {
					areaView.setVisibility(View.VISIBLE);
					areaView.startAnimation(areaShowAnimation);
				}
			} else {
				if (areaView.getVisibility() != View.GONE) {
					areaView.setVisibility(View.GONE);
					areaView.startAnimation(areaHideAnimation);
				}
			}
		}
	}

	private void setMapVisible(boolean visible) {
		if (mapView != null) {
			if (visible) {
				List<Cinema> cinemas = listView.getCinemas();
				mapView.setCinemas(cinemas);
				if (mapView.getVisibility() != View.VISIBLE) {
					mapView.setVisibility(View.VISIBLE);
					mapView.startAnimation(mapShowAnimation);
				}
			} else {
				if (mapView.getVisibility() != View.GONE) {
					mapView.setVisibility(View.GONE);
					mapView.startAnimation(mapHideAnimation);
				}
			}
		}
	}

	public void setMovieAndCity(MoviesBean.Movie movie, final CommonCity city) {
		// A null movie or city leaves all views and the stored values unchanged.
		if (movie == null || city == null) {
			return;
		}
		// Stored so that area and map views built later by setMode receive the same movie and
		// city.
		this.city = city;
		this.movie = movie;
		listView.setMovieAndCity(movie, city);
		// Views not yet built are skipped here; setMode passes them the stored values when it
		// creates them.
		if (areaView != null) {
			areaView.setMovieAndCity(movie, city);
		}
		if (mapView != null) {
			mapView.setMovie(movie);
		}
	}

	/**
	 * The other two views are hidden first, then the chosen one is built if needed and shown. Any
	 * other mode value changes nothing.
	 */
	public void setMode(Tab_1_Mode newMode) {
		if (newMode == Tab_1_Mode.LIST) {
			setListVisible(true);
			setAreaVisible(false);
			setMapVisible(false);
		} else if (newMode == Tab_1_Mode.AREA) {
			setListVisible(false);
			setMapVisible(false);
			if (areaView == null) {
				// A new view starts VISIBLE and is added above the list, so setAreaVisible only
				// copies the cinemas into it and plays no fade-in the first time.
				areaView = new ShowTimesCinemaAreaView(getContext());
				areaView.setMovieAndCity(movie, city);
				addView(areaView);
			}
			setAreaVisible(true);
		} else if (newMode == Tab_1_Mode.MAP) {
			setListVisible(false);
			setAreaVisible(false);
			if (mapView == null) {
				// The map view gets only the movie, not the city. Like the area view, it is
				// already visible when added, so no fade-in plays on first creation.
				mapView = new ShowTimesCinemaMapView(getContext());
				mapView.setMovie(movie);
				addView(mapView);
			}
			setMapVisible(true);
		}
	}

}
