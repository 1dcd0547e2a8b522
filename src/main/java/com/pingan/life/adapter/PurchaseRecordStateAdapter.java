/*
 * Lists search states as single text rows, with the same row layout and text view id as the
 * order-sort list. The nested SearchState enum supplies both the rows and their labels: getView
 * reads the element at the position and sets the row text from its string resource id.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pingan.life.R;

public class PurchaseRecordStateAdapter extends BaseAdapter{
	
	private PurchaseRecordStateAdapter.SearchState[] states;
	private LayoutInflater inflater;
	
	public PurchaseRecordStateAdapter(Context context, PurchaseRecordStateAdapter.SearchState[] states){
		this.states = states;
		
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return states == null ? 0 : states.length;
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
		// Rows whose tag is not this class's ViewHolder, including holders from other adapters
		// that share this layout, are reinflated instead of cast.
		if(convertView == null || !(convertView.getTag() instanceof PurchaseRecordStateAdapter.ViewHolder)){
			convertView = inflater.inflate(R.layout.pref_merchant_order_item, null);
			PurchaseRecordStateAdapter.ViewHolder holder = new PurchaseRecordStateAdapter.ViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.orderType);
			convertView.setTag(holder);
		}

		PurchaseRecordStateAdapter.ViewHolder holder = (PurchaseRecordStateAdapter.ViewHolder)convertView.getTag();
		PurchaseRecordStateAdapter.SearchState state = states[position];
		holder.name.setText(state.getStrId());

		return convertView;
	}

	/**
	 * Each constant binds one string resource id; row order follows the array passed to the
	 * constructor, not the declaration order here.
	 */
	public enum SearchState{
		ALL(R.string.record_search_state_all),
		SUCCESS(R.string.record_search_state_success),
		CANCEL(R.string.record_search_state_cancel);
	
		private int strId;
	
		private SearchState(int strId){
			this.strId = strId;
		}
	
		public final int getStrId(){
			return strId;
		}
	}

	public static class ViewHolder{
		public TextView name;
	}
}
