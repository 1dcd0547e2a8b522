/*
 * Shows a city's hot movies as a horizontal, scaling page slider with one inflated card per movie.
 * onCityChanged() stores the city and requests the movie list, and response() parses the reply and
 * passes it to setData(). setData() refills the shared movies list and rebuilds every page through
 * loadPages(). pageItemViews keeps one overlay image per page, index-aligned with movies, and
 * highlightPage() makes the selected page's overlay invisible and shows the rest.
 */
package com.pingan.life.activity.movie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.bean.MoviesBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.HalfScreenSlidePageView;
import com.pingan.paframe.util.http.HttpDataHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotMovieHorizontalView extends FrameLayout implements HttpDataHandler {
	/**
	 * Optional; shown on a city change and dismissed on every reply.
	 */
	private MovieActivity.OnLoadingListener loadingListener;
	private int pageWidth;
	private HalfScreenSlidePageView pageView;
	/**
	 * The page_item image of each page, cleared and refilled with the pages so index i belongs to
	 * movie i.
	 */
	private List<View> pageItemViews;
	/**
	 * The list returned by getData(); setData() refills it in place rather than replacing it.
	 */
	private List<MoviesBean.Movie> movies;
	CommonCity city;

	public HotMovieHorizontalView(Context context) {
		super(context);
		init();
	}

	public HotMovieHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		pageView = new HalfScreenSlidePageView(getContext());
		pageView.setPageScaleable(true);
		addView(pageView);
		// Pages are 78% of screen width in integer math, e.g. 1080 px gives 842.
		pageWidth = LifeApplication.getScreenWidth() * 78 / 100;
		pageItemViews = new ArrayList<View>();
		movies = new ArrayList<MoviesBean.Movie>();
		// Builds an empty slider so the width and page listener are set before any data arrives.
		loadPages(movies);
		highlightPage(0);
	}

	private void highlightPage(int position) {
		// Out-of-range positions, including any call while no pages exist, change nothing.
		if (pageItemViews == null || pageItemViews.size() == 0
				|| position < 0 || position >= pageItemViews.size()) {
			// 如果越界，则不处理.
			return;
		}
		for (int i = 0; i < pageItemViews.size(); i++) {
			if (i == position) {
				// 设置为不可见.
				pageItemViews.get(i).setVisibility(View.INVISIBLE);
			} else {
				pageItemViews.get(i).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Static entry to the private highlightPage() for code outside this instance.
	 */
	static void updateHighlight(HotMovieHorizontalView view, int position) {
		view.highlightPage(position);
	}

	private void loadPages(List<MoviesBean.Movie> movies) {
		// Clearing pages and overlays together keeps their indexes aligned.
		pageView.removeAllPages();
		pageView.setPageWidth(pageWidth);
		pageItemViews.clear();
		for (int i = 0; i < movies.size(); i++) {
			MoviesBean.Movie movie = movies.get(i);
			RelativeLayout pageLayout = (RelativeLayout) LayoutInflater.from(
					getContext()).inflate(R.layout.view_movie_list_item, null);
			// 设置宽度和高度
			RelativeLayout contentLayout = (RelativeLayout) pageLayout
					.findViewById(R.id.movie_poster_content);
			ImageView pageItemImageView = (ImageView) pageLayout
					.findViewById(R.id.w1);
			ImageView pageItemView = (ImageView) pageLayout
					.findViewById(R.id.page_item);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			if (lp == null) {
				lp = new RelativeLayout.LayoutParams(-1, -2);
			}
			// Each card is full screen width and 70% of screen height, and the poster is half of
			// each, e.g. 1080×1920 gives a 1080×1344 card and a 540×672 poster.
			lp.width = LifeApplication.getScreenWidth();
			lp.height = (int) (LifeApplication.getScreenHeight() * 0.7);
			pageItemImageView.getLayoutParams().height = lp.height >> 1;
			pageItemImageView.getLayoutParams().width = lp.width >> 1;
			pageItemView.getLayoutParams().height = lp.height;
			pageItemView.getLayoutParams().width = lp.width;
			contentLayout.setLayoutParams(lp);
			
			// 设置内容.
			pageLayout.setOnClickListener(new HotMovieHorizontalClickListener(
					this, movie));
			// Posters load only when the context is an AbsBaseActivity; otherwise the image view
			// keeps its layout content.
			if (getContext() instanceof AbsBaseActivity) {
				AbsBaseActivity ab = (AbsBaseActivity)getContext();
				
				ab.inflateImage(movie.picVer, pageItemImageView, R.drawable.poster_default);
			}
			TextView textView = (TextView) pageLayout
					.findViewById(R.id.focus_textview);// title
			textView.setText(movie.name);
			textView = (TextView) pageLayout.findViewById(R.id.actors);
			textView.setText(getContext().getString(R.string.movie_actors,
					movie.actor));
			textView = (TextView) pageLayout.findViewById(R.id.director);
			textView.setText(getContext().getString(R.string.movie_director,
					movie.director));
			textView = (TextView) pageLayout.findViewById(R.id.duration);
			textView.setText(getContext()
					.getString(R.string.movie_duration, movie.duration));
			textView = (TextView) pageLayout.findViewById(R.id.tv_hot);
			textView.setText(getContext().getString(R.string.movie_popularity,
					movie.popularity));
			pageItemViews.add(pageItemView);
			pageView.addPage(pageLayout);
		}
		// Once every page is added the slider is finalized and the change listener attached; it
		// then jumps to page 1 without animation while overlay 0 is highlighted.
		pageView.finishAddPage();
		pageView.setOnSlidePageChangedListener(new HotMovieSlidePageChangedListener(this));
		pageView.requestScrollToPage(1, false);
		highlightPage(0);
	}

	public List<MoviesBean.Movie> getData() {
		return movies;
	}

	/**
	 * 城市变化后，重新加载对应的电影.
	 */
	public void onCityChanged(CommonCity city) {
		if (city == null) {
			Toast.makeText(getContext(), R.string.select_your_city,
					Toast.LENGTH_SHORT).show();
			return;
		}
		this.city = city;
		if (loadingListener != null) {
			loadingListener.showLoading();
		}
		// requestMovie() sends nothing without a city, but city is non-null here.
		requestMovie();
	}

	private void requestMovie() {
		if (city != null) {
			CommonNetHelper helper = new CommonNetHelper(this);
			HashMap<String, String> map = RequestUtil.getCommonMap();
			map.put("cityId", city.getId());
			helper.requestNetData(map,
					UrlUtils.getUrlFromMap(getContext(), "url_search_movie"), 0,
					null, getContext(), false);
		}
	}

	@Override
	public void response(int responseCode, Object adHeader, int what, int type) {
		if (loadingListener != null) {
			loadingListener.dismissLoading();
		}

		byte[] bytes = (byte[]) adHeader;
		String resp = new String(bytes);
		// 解析这个电影.
		try {
			MoviesBean moviesBean = JsonUtil.fromJson(resp, MoviesBean.class);
			// A non-success reply leaves the current pages as they are, while an empty success
			// shows no_data and still clears them through setData().
			if (moviesBean.isSuccess()) {
				List<MoviesBean.Movie> list = moviesBean.getMovieList();
				if (list == null || list.isEmpty()) {
					Toast.makeText(getContext(), R.string.no_data,
							Toast.LENGTH_SHORT).show();
				}
				setData(list);
			}
		} catch (JsonSyntaxException e) {
			Toast.makeText(getContext(), R.string.wrong_server_response,
					Toast.LENGTH_SHORT).show();
			// An unparseable reply also clears the slider.
			setData(null);
		}
	}

	/**
	 * Null is taken as an empty list.
	 */
	public void setData(List<MoviesBean.Movie> list) {
		movies.clear();
		if (list != null) {
			movies.addAll(list);
		}
		loadPages(movies);
	}

	public void setOnLoadingListener(MovieActivity.OnLoadingListener listener) {
		loadingListener = listener;
	}
}
