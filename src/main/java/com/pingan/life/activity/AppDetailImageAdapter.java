/*
 * List adapter that shows one screenshot for each entry of the activity's screens array, which it
 * reads on every call. Rows are inflated once and reused through an AppDetailImageViewHolder kept
 * in each view's tag. Each image is loaded by the activity's inflateImage, with a default
 * drawable.
 */
package com.pingan.life.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pingan.life.R;

final class AppDetailImageAdapter extends BaseAdapter {

	/** The activity. */
	final AppRecommendDetailActivity activity;

	/** The inflater. */
	private LayoutInflater inflater;

	/**
	 * Instantiates a new app detail image adapter.
	 * 
	 * @param activity
	 *            the activity
	 * @param context
	 *            the context
	 */
	public AppDetailImageAdapter(AppRecommendDetailActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		// A null screens array counts as empty, so the list shows no rows instead of failing.
		return activity.screens == null ? 0 : activity.screens.length;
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
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		AppDetailImageViewHolder holder;
		View view = convertView;
		// A null convertView means there is no recycled row, so one is inflated and its ImageView
		// is cached in the tag; later reuse then skips findViewById.
		if (view == null) {
			holder = new AppDetailImageViewHolder(this);
			view = inflater.inflate(R.layout.detail_screen_image_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.screen_image);
			view.setTag(holder);
		} else {
			holder = (AppDetailImageViewHolder) view.getTag();
		}
		// This runs for new and recycled rows alike, so a reused view is given the image for its
		// new position.
		activity.inflateImage(activity.screens[position], holder.imageView, R.drawable.default_image);
		return view;
	}
}
