/*
 * Renders a fixed array of help-centre and card-guide entries in one shared row layout. Top-level
 * entries show their text with an icon, and sub-entries show text only. getView dispatches on the
 * item's class and hides the icon before binding, so a reused row never keeps a stale icon.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.activity.CardGuideFragment;
import com.pingan.life.activity.HelpCenterFragment;

public class CommonItemAdapter extends BaseAdapter {
	private ListableItem[] items;
	private LayoutInflater inflater;

	public CommonItemAdapter(Context context, ListableItem[] items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null array yields an empty list rather than an exception.
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The tag check re-inflates a recycled view that does not carry this adapter's holder.
		if (convertView == null
				|| !(convertView.getTag() instanceof CommonItemAdapter.ViewHolder)) {
			convertView = inflater.inflate(R.layout.item_common_item, parent,
					false);
			CommonItemAdapter.ViewHolder viewHolder = new CommonItemAdapter.ViewHolder();
			viewHolder.text = (TextView) convertView
					.findViewById(R.id.textview_text);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.imageview_select_mark);
			convertView.setTag(viewHolder);
		}
		CommonItemAdapter.ViewHolder viewHolder = (CommonItemAdapter.ViewHolder) convertView.getTag();
		ListableItem item = items[position];
		// Hidden first because a recycled row may come from a top-level entry. Only the two
		// top-level branches make the icon visible again.
		viewHolder.image.setVisibility(View.GONE);
		if (item instanceof HelpCenterFragment.HelpCeterItem) {
			HelpCenterFragment.HelpCeterItem currentitem = (HelpCenterFragment.HelpCeterItem) item;
			viewHolder.text.setText(currentitem.getStrId());
			viewHolder.image.setImageResource(currentitem.getImageId());
			Log.i("nima",currentitem.getImageId()+"");
			viewHolder.image.setVisibility(View.VISIBLE);
		} else if (item instanceof HelpCenterFragment.HelpCeterSubItem) {
			HelpCenterFragment.HelpCeterSubItem helpCeterSubItem = (HelpCenterFragment.HelpCeterSubItem) item;
			viewHolder.text.setText(helpCeterSubItem.getStrId());
		} else if (item instanceof CardGuideFragment.CardGuideItem) {
			CardGuideFragment.CardGuideItem cardGuideItem = (CardGuideFragment.CardGuideItem) item;
			viewHolder.text.setText(cardGuideItem.getStrId());
			viewHolder.image.setImageResource(cardGuideItem.getImageId());
			viewHolder.image.setVisibility(View.VISIBLE);
		} else if (item instanceof CardGuideFragment.CardGuideSubItem) {
			CardGuideFragment.CardGuideSubItem cardGuideSubItem = (CardGuideFragment.CardGuideSubItem) item;
			viewHolder.text.setText(cardGuideSubItem.getStrId());
		}
		return convertView;
	}

	/**
	 * Caches the text and icon views, and it is stored as the row's tag.
	 */
	public static class ViewHolder {
		public TextView text;
		public ImageView image;
	}
}
