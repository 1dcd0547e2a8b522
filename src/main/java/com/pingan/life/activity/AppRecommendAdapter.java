/*
 * List adapter for the app recommendation screen that draws its rows from the activity's apps
 * list. Each row shows the app name, its intro rendered from HTML, and an icon loaded through
 * inflateImage with a default icon. Rows are reused through an AppRecommendViewHolder kept in each
 * view's tag.
 */
package com.pingan.life.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.AppRemmendBean.AppRemmendDetailBean;

final class AppRecommendAdapter extends BaseAdapter {

	/** The activity. */
	final AppRecommendActivity activity;

	/** The holder. */
	AppRecommendViewHolder holder;

	/**
	 * Instantiates a new app recommend adapter.
	 * 
	 * @param activity
	 *            the activity
	 */
	AppRecommendAdapter(AppRecommendActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		// Reads the activity's list on each call, so that list must not be null.
		return activity.apps.size();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(final int position) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(final int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, final View rowView, final ViewGroup parent) {
		View view = rowView;
		if (view == null) {
			// Inflating with the parent and false gives the row its layout params without adding
			// it to the list itself.
			view = activity.getLayoutInflater().inflate(R.layout.recommend_list_item, parent, false);
			holder = new AppRecommendViewHolder(this);
			holder.titleView = (TextView) view.findViewById(R.id.app_item_title);
			holder.introView = (TextView) view.findViewById(R.id.app_item_body);
			holder.iconView = (ImageView) view.findViewById(R.id.app_item_left_icon);
			view.setTag(holder);
		} else {
			holder = (AppRecommendViewHolder) view.getTag();
		}
		AppRemmendDetailBean entry = activity.apps.get(position);
		holder.titleView.setText(entry.appname);
		holder.introView.setText(Html.fromHtml(entry.appintro));
		activity.inflateImage(entry.appicon, holder.iconView, R.drawable.default_icon);
		return view;
	}
}
