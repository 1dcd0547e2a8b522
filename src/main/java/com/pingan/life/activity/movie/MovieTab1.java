/*
 * Hosts the cinema tab as a frame with up to three stacked children: a nearby-cinema list built at
 * once, and an area view and a map view built on first use. It shows one child at a time with fade
 * animations. setMode hides the other two children before showing the chosen one, and the area and
 * map views get the list view's current cinemas each time they are shown. The last non-null city
 * and the loading listener are kept so that views created later start with the same state as the
 * list.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.pingan.common.slidingmenu.app.SlidingFragmentActivity;
import com.pingan.life.R;
import com.pingan.life.bean.CinemasBean;
import com.pingan.life.bean.CommonCity;

import java.util.List;

public class MovieTab1 extends FrameLayout {

	private NearbyCinemaListView listView;
	private CinemaAreaView areaView;
	private CinemaMapView mapView;
	private Animation listShowAnimation;
	private Animation listHideAnimation;
	private Animation areaShowAnimation;
	private Animation areaHideAnimation;
	private Animation mapShowAnimation;
	private Animation mapHideAnimation;
	/**
	 * Last non-null city from onCityChanged, handed to lazily built views; it is still null if
	 * such a view is built before any city arrives.
	 */
	private CommonCity city;
	private MovieActivity.OnLoadingListener loadingListener;

	public MovieTab1(Context context) {
		super(context);
		initViews();
	}

	public MovieTab1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	/**
	 * Each child gets its own show and hide animation instances, so the fades of different
	 * children do not share an Animation object.
	 */
	private void initViews(){
		this.setBackgroundResource(R.drawable.app_bg);
		
        listView = new NearbyCinemaListView(getContext());
        addView(listView);
		
		listShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		listHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
		areaShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		areaHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
		mapShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		mapHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
	}
	
	private void setListVisible(boolean show){
		if(listView != null){
			if(show){
				// The state check stops a repeated call from replaying the fade on a view that is
				// already shown or hidden.
				if(listView.getVisibility() != View.VISIBLE){
					listView.setVisibility(View.VISIBLE);
					listView.startAnimation(listShowAnimation);
				}
			}else{
				if(listView.getVisibility() != View.GONE){
					listView.setVisibility(View.GONE);
					listView.startAnimation(listHideAnimation);
				}
			}
		}
	}
	
	private void setAreaVisible(boolean show){
		if(areaView != null){
			if(show){
				// The area view gets the list's cinemas on every show, even when it is already
				// visible.
				List<CinemasBean.Cinema> cinemas = listView.getCinemas();
				areaView.setCinemas(cinemas);
				if(areaView.getVisibility() != View.VISIBLE){
					areaView.setVisibility(View.VISIBLE);
					areaView.startAnimation(areaShowAnimation);
				}
			}else{
				if(areaView.getVisibility() != View.GONE){
					areaView.setVisibility(View.GONE);
					areaView.startAnimation(areaHideAnimation);
				}
			}
		}
	}
	
	private void setMapVisible(boolean show){
		if(mapView != null){
			// The map is registered as an ignored view of the sliding menu while it is shown and
			// removed again when it is hidden; this only happens when the host context is a
			// SlidingFragmentActivity.
			if(getContext() instanceof SlidingFragmentActivity){
				if(show){
					((SlidingFragmentActivity)getContext()).getSlidingMenu().addIgnoredView(mapView);
				}else{
					((SlidingFragmentActivity)getContext()).getSlidingMenu().removeIgnoredView(mapView);
				}
			}
			if(show){
				List<CinemasBean.Cinema> cinemas = listView.getCinemas();
				mapView.setCinemas(cinemas);
				if(mapView.getVisibility() != View.VISIBLE){
					mapView.setVisibility(View.VISIBLE);
					mapView.startAnimation(mapShowAnimation);
				}
			}else{
				if(mapView.getVisibility() != View.GONE){
					mapView.setVisibility(View.GONE);
					mapView.startAnimation(mapHideAnimation);
				}
			}
		}
	}

	public void onCityChanged(CommonCity city) {
		if(city != null){
			this.city = city;
			listView.onCityChanged(city);
			if(areaView != null){
				areaView.onCityChanged(city);
			}
			if(mapView != null){
				mapView.onCityChanged(city);
			}
		}
	}

	public void setMode(MovieActivity.Tab_1_Mode mode) {
		if(mode == MovieActivity.Tab_1_Mode.LIST){
			setListVisible(true);
			setAreaVisible(false);
			setMapVisible(false);
		}else if(mode == MovieActivity.Tab_1_Mode.AREA){
			setListVisible(false);
			setMapVisible(false);
			// The first AREA switch builds the view and wires the stored listener and city before
			// adding it, because setOnLoadingListener and onCityChanged only reach views that
			// already exist.
			if(areaView == null){
				areaView = new CinemaAreaView(getContext());
				areaView.setOnLoadingListener(loadingListener);
				areaView.onCityChanged(city);
				addView(areaView);
			}
			setAreaVisible(true);
		}else if(mode == MovieActivity.Tab_1_Mode.MAP){
			setListVisible(false);
			setAreaVisible(false);
			// The map view is built lazily on first use and given the stored city, like the area
			// view.
			if(mapView == null){
				mapView = new CinemaMapView(getContext());
				mapView.onCityChanged(city);
				addView(mapView);
			}
			setMapVisible(true);
		}
	}

	/**
	 * Stores the listener for views created later and passes it to the list and to the area view
	 * if that view already exists.
	 */
	public void setOnLoadingListener(MovieActivity.OnLoadingListener loadingListener) {
		this.loadingListener = loadingListener;
		if(listView != null){
			listView.setOnLoadingListener(loadingListener);
		}
		if(areaView != null){
			areaView.setOnLoadingListener(loadingListener);
		}
	}

}
