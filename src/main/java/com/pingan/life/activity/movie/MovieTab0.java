/*
 * Hosts the tab 0 movie views in one frame. The list view is created at once, while the horizontal
 * view is created only on the first switch to HORIZONTAL. setMode swaps the two with fade
 * animations and hands the movies already loaded by the outgoing view to the incoming one. The
 * current city is kept so that a horizontal view created later starts on the same city.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.pingan.life.R;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;

import java.util.List;

public class MovieTab0 extends FrameLayout {
	
	private HotMovieListView listView;
	private Animation listInAnim;
	private Animation listOutAnim;

	private HotMovieHorizontalView horizontalView;
	private Animation horizontalOutAnim;
	private Animation horizontalInAnim;

	private CommonCity city;
	
	public MovieTab0(Context context) {
		super(context);
		initViews();
	}

	public MovieTab0(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews() {
		setBackgroundResource(R.drawable.background);
		
		listView = new HotMovieListView(getContext());
		addView(listView);
		
		// The two fade-in fields load the same resource, as do the two fade-out ones. So which
		// field of a pair is used on which view makes no visible difference.
		listInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.page_evoke_fade_in_working_anim);
		horizontalOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.page_flow_fade_out_working_anim);

		horizontalInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.page_evoke_fade_in_working_anim);
		listOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.page_flow_fade_out_working_anim);
	}
	
	/**
	 * The city is stored even before the horizontal view exists, so setMode can hand it over when
	 * creating that view.
	 */
	public void onCityChanged(CommonCity city) {
		this.city =	city;
		
		if (listView != null) {
			listView.onCityChanged(city);
		}
		
		if (horizontalView != null) {
			horizontalView.onCityChanged(city);
		}
	}
	
	/**
	 * There is no duplicate check here; MovieActivity.switchTab0Mode filters repeats. Before any
	 * horizontal view exists, LIST just shows the list again with its own data.
	 */
	public void setMode(final MovieActivity.Tab_0_Mode newMode) {
		if (newMode == MovieActivity.Tab_0_Mode.LIST) {
			listView.setVisibility(View.VISIBLE);
			listView.startAnimation(listInAnim);
			
			if (horizontalView != null) {
				horizontalView.setVisibility(View.GONE);
				horizontalView.startAnimation(listOutAnim);
				List<MoviesBean.Movie> list = horizontalView.getData();
				listView.setData(list);
			}
		} else if (newMode == MovieActivity.Tab_0_Mode.HORIZONTAL) {
			listView.setVisibility(View.GONE);
			listView.startAnimation(horizontalOutAnim);
			
			if (horizontalView == null) {
				horizontalView = new HotMovieHorizontalView(getContext());
				horizontalView.onCityChanged(city);
				addView(horizontalView);
			}
			
			List<MoviesBean.Movie> list = listView.getData();
			horizontalView.setData(list);
			horizontalView.setVisibility(View.VISIBLE);
			horizontalView.startAnimation(horizontalInAnim);
		}		
	}
	
	/**
	 * Only the list view gets the listener. The horizontal view, created later in setMode, is not
	 * given one.
	 */
	public void setOnLoadingListener(MovieActivity.OnLoadingListener onLoadingListener) {
		if (listView != null) {
			listView.setOnLoadingListener(onLoadingListener);
		}
	}

}
