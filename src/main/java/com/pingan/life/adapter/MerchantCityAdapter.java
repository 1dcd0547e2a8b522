/*
 * Shows a city picker list that mixes three kinds of rows: city names, letter headers and text
 * separators, each with its own layout and holder. getItemViewType and getViewTypeCount tell the
 * ListView which recycled rows fit which kind. getView repeats the same instanceof order to pick
 * the layout and bind the text. Current-city entries are drawn in a highlight color.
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

public class MerchantCityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ListableItem> items;

	public MerchantCityAdapter(Context context, List<ListableItem> items) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		// Must cover every value getItemViewType returns, 0 to 2, so the list's recycler never
		// gets an out-of-range type.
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
			// Items of any other class fall back to the city type.
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListableItem item = items.get(position);
		if (item instanceof CommonCity) {
			MerchantCityAdapter.CityViewHolder holder = null;
			CommonCity bean = (CommonCity) item;
			// Matching view types should already supply a city row here, but the tag check still
			// re-inflates if the recycled row holds another holder or none.
			if (convertView == null || !(convertView.getTag() instanceof MerchantCityAdapter.CityViewHolder)) {
				convertView = inflater.inflate(R.layout.list_item_city, parent, false);
				holder = new MerchantCityAdapter.CityViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.textview_name);
				convertView.setTag(holder);
			} else {
				holder = (MerchantCityAdapter.CityViewHolder) convertView.getTag();
			}
			holder.name.setText(bean.getName());
			// The color is set in both branches because a recycled row may still carry the
			// highlight from a current-city entry.
			if (bean instanceof CityHelper.CurrentCityBean) {
				holder.name.setTextColor(0xffff3600);
			} else {
				holder.name.setTextColor(0xff666666);
			}
		} else if (item instanceof CityHelper.SeparateLetter) {
			MerchantCityAdapter.SeparateLetterViewHolder holder = null;
			CityHelper.SeparateLetter bean = (CityHelper.SeparateLetter) item;
			if (convertView == null || !(convertView.getTag() instanceof MerchantCityAdapter.SeparateLetterViewHolder)) {
				convertView = inflater.inflate(R.layout.list_item_separate_letter, parent, false);
				holder = new MerchantCityAdapter.SeparateLetterViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.textview_letter);
				convertView.setTag(holder);
			} else {
				holder = (MerchantCityAdapter.SeparateLetterViewHolder) convertView.getTag();
			}
			holder.name.setText(bean.getLetter());
		} else if (item instanceof CityHelper.SeparateText) {
			MerchantCityAdapter.SeparateTextViewHolder holder = null;
			CityHelper.SeparateText bean = (CityHelper.SeparateText) item;
			if (convertView == null || !(convertView.getTag() instanceof MerchantCityAdapter.SeparateTextViewHolder)) {
				convertView = inflater.inflate(R.layout.list_item_separate_text, parent, false);
				holder = new MerchantCityAdapter.SeparateTextViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.textview_text);
				convertView.setTag(holder);
			} else {
				holder = (MerchantCityAdapter.SeparateTextViewHolder) convertView.getTag();
			}
			holder.name.setText(bean.getText());
		}
		return convertView;
	}

	/**
	 * There is one holder class per row kind, so the tag's class tells which layout a recycled row
	 * was built from.
	 */
	public static class SeparateLetterViewHolder {
		public TextView name;
	}

	public static class SeparateTextViewHolder {
		public TextView name;
	}

	public static class CityViewHolder {
		public TextView name;
	}
}
