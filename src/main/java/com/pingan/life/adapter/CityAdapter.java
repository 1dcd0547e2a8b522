/*
 * Renders a list that mixes city rows with letter and text separator rows, using three view types
 * so recycled views match their row kind. getItemViewType and getView both dispatch on the item's
 * class in the same order. Each row kind has its own holder class, so the tag check tells a
 * recycled view's kind apart before reuse. The current city is drawn in a highlight colour and
 * other cities in grey.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.ListableItem;
import com.pingan.life.R;
import com.pingan.life.bean.CommonCity;
import com.pingan.life.manager.CityHelper;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	private List<ListableItem> items;
	private LayoutInflater inflater;

	public CityAdapter(Context context, List<ListableItem> cities) {
		this.items = cities;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns (0, 1, 2). Adding a row
		// kind means raising both.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		ListableItem item = items.get(position);
		if (item instanceof CommonCity) {
			return 0;
		} else if (item instanceof CityHelper.SeparateLetter) {
			return 1;
		} else if (item instanceof CityHelper.SeparateText) {
			return 2;
		} else {
			// Any other item class is counted as the city type.
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListableItem item = items.get(position);
		if (item instanceof CommonCity) {
			CommonCity city = (CommonCity) item;
			// Re-inflates when the recycled view was built for a separator row.
			if (convertView == null
					|| !(convertView.getTag() instanceof CityAdapter.CityViewHolder)) {
				convertView = inflater.inflate(R.layout.item_city, parent,
						false);
				CityAdapter.CityViewHolder viewHolder = new CityAdapter.CityViewHolder();
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.textview_name);
				convertView.setTag(viewHolder);
			}
			CityAdapter.CityViewHolder viewHolder = (CityAdapter.CityViewHolder) convertView.getTag();
			viewHolder.name.setText(city.getName());
			// Both colours are set explicitly because a recycled row keeps whatever colour it had
			// before.
			if (city instanceof CityHelper.CurrentCityBean) {
				viewHolder.name.setTextColor(0xFFFF3600);
			} else {
				viewHolder.name.setTextColor(0xFF666666);
			}
		} else if (item instanceof CityHelper.SeparateLetter) {
			CityHelper.SeparateLetter separator = (CityHelper.SeparateLetter) item;
			if (convertView == null
					|| !(convertView.getTag() instanceof CityAdapter.SeparateLetterViewHolder)) {
				convertView = inflater.inflate(R.layout.item_separate_letter,
						parent, false);
				CityAdapter.SeparateLetterViewHolder viewHolder = new CityAdapter.SeparateLetterViewHolder();
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.textview_letter);
				convertView.setTag(viewHolder);
			}
			CityAdapter.SeparateLetterViewHolder viewHolder = (CityAdapter.SeparateLetterViewHolder) convertView
					.getTag();
			viewHolder.name.setText(separator.getLetter());
		} else if (item instanceof CityHelper.SeparateText) {
			CityHelper.SeparateText separator = (CityHelper.SeparateText) item;
			if (convertView == null
					|| !(convertView.getTag() instanceof CityAdapter.SeparateTextViewHolder)) {
				convertView = inflater.inflate(R.layout.item_separate_text,
						parent, false);
				CityAdapter.SeparateTextViewHolder viewHolder = new CityAdapter.SeparateTextViewHolder();
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.textview_text);
				convertView.setTag(viewHolder);
			}
			CityAdapter.SeparateTextViewHolder viewHolder = (CityAdapter.SeparateTextViewHolder) convertView
					.getTag();
			viewHolder.name.setText(separator.getText());
		}
		return convertView;
	}

	/**
	 * The three holder classes differ only by type, which lets the instanceof tag checks tell row
	 * kinds apart.
	 */
	public static class SeparateTextViewHolder {
		public TextView name;
	}

	public static class SeparateLetterViewHolder {
		public TextView name;
	}

	public static class CityViewHolder {
		public TextView name;
	}
}
