/*
 * Binds merchant and activity entries to one shared row layout, switching which fields show and
 * what the three statistic labels hold according to the entry type. Four small icons are loaded
 * once in the constructor and shared by every row. Rows are recycled between the two types, so
 * each branch of getView sets visibility, text and icon on every view it uses rather than relying
 * on the layout's defaults.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.R;
import com.pingan.life.bean.MerchantsBean;
import com.pingan.life.bean.MerchantsBean.Merchant.Type;

import java.util.List;

public class MerchantAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<MerchantsBean.Merchant> merchants;

	private Drawable browseIcon;
	private Drawable praiseIcon;
	private Drawable priceIcon;
	private Drawable signIcon;

	/**
	 * Compared with the parsed showenrollbtn value of activity entries.
	 */
	private int enrollShowValue = 1;// 1：表示显示报名按钮
	public MerchantAdapter(Context context, List<MerchantsBean.Merchant> merchants) {
		this.context = context;
		this.merchants = merchants;
		this.inflater = LayoutInflater.from(context);

		// setCompoundDrawables draws nothing for a drawable without bounds, so each icon is sized
		// to its intrinsic dimensions once here rather than on every row.
		this.browseIcon = context.getResources().getDrawable(R.drawable.list_item_browse);
		browseIcon.setBounds(0, 0, browseIcon.getIntrinsicWidth(), browseIcon.getIntrinsicHeight());
		this.praiseIcon = context.getResources().getDrawable(R.drawable.list_item_praise);
		praiseIcon.setBounds(0, 0, praiseIcon.getIntrinsicWidth(), praiseIcon.getIntrinsicHeight());
		this.priceIcon = context.getResources().getDrawable(R.drawable.list_item_price);
		priceIcon.setBounds(0, 0, priceIcon.getIntrinsicWidth(), priceIcon.getIntrinsicHeight());
		this.signIcon = context.getResources().getDrawable(R.drawable.list_item_sign);
		signIcon.setBounds(0, 0, signIcon.getIntrinsicWidth(), signIcon.getIntrinsicHeight());
	}

	@Override
	public int getCount() {
		return merchants == null ? 0 : merchants.size();
	}

	@Override
	public Object getItem(int position) {
		return merchants.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantAdapter.ViewHolder holder = null;
		if(convertView==null||!(convertView.getTag() instanceof MerchantAdapter.ViewHolder)){
			convertView=inflater.inflate(R.layout.list_item_merchant,parent,false);
			holder=new MerchantAdapter.ViewHolder();
			holder.image=(ImageView)convertView.findViewById(R.id.item_image);
			holder.title=(TextView)convertView.findViewById(R.id.merchant_title);
			holder.desc=(TextView)convertView.findViewById(R.id.merchant_desc);
			holder.address=(TextView)convertView.findViewById(R.id.item_address);
			holder.distance=(TextView)convertView.findViewById(R.id.item_distance);
			holder.statistics_1=(TextView)convertView.findViewById(R.id.merchant_statistics_1);
			holder.statistics_2=(TextView)convertView.findViewById(R.id.merchant_statistics_2);
			holder.statistics_3=(TextView)convertView.findViewById(R.id.merchant_statistics_3);
			holder.applyClick=(Button)convertView.findViewById(R.id.merchant_apply);
			convertView.setTag(holder);
		}else{
			holder=(MerchantAdapter.ViewHolder)convertView.getTag();
		}
		final MerchantsBean.Merchant bean = merchants.get(position);
		// Images load only through AbsBaseActivity's inflateImage, with a framed placeholder;
		// other contexts leave the image view untouched.
		if (context instanceof AbsBaseActivity) {
			((AbsBaseActivity) context).inflateImage(bean.pic, holder.image, R.drawable.default_image_middle_with_frame);
		}
		holder.title.setText(bean.title);
		holder.desc.setText(bean.desc);
		// Activity entries show up to 3 description lines, hide address and distance, and show
		// praise, browse and sign-up counts.
		if (bean.getType() == MerchantsBean.Merchant.Type.ACTIVITY) {
			holder.desc.setMaxLines(3);
			holder.desc.setTextColor(0xff666666);
			holder.address.setVisibility(View.GONE);
			holder.distance.setVisibility(View.GONE);
			holder.statistics_1.setText(bean.getPraise());
			holder.statistics_1.setCompoundDrawables(praiseIcon, null, null, null);
			holder.statistics_2.setText(bean.getBrowse());
			holder.statistics_2.setCompoundDrawables(browseIcon, null, null, null);
			// The sign-up count is first made invisible, which keeps its space, and is shown only
			// together with the enroll button.
			holder.statistics_3.setVisibility(View.INVISIBLE);
			holder.statistics_3.setText(bean.getSignNum());
			holder.statistics_3.setCompoundDrawables(signIcon, null, null, null);
			// showenrollbtn is turned to text, trimmed and parsed, so " 1 " gives 1 and shows both
			// views; any other number hides the button, and text that is not an integer throws
			// NumberFormatException out of getView.
			int value = Integer.parseInt(bean.showenrollbtn.toString().trim());
			if(value == enrollShowValue){
				holder.statistics_3.setVisibility(View.VISIBLE);
				holder.applyClick.setVisibility(View.VISIBLE);
			}else{
				holder.applyClick.setVisibility(View.GONE);
			}
		} else {
			// Merchant entries show 2 description lines plus address, formatted distance and
			// price, and never the enroll button.
			holder.desc.setMaxLines(2);
			holder.desc.setTextColor(0xff666666);
			holder.address.setText(bean.address);
			holder.address.setVisibility(View.VISIBLE);
			holder.distance.setText(context.getString(R.string.distance_apart, bean.distance));
			holder.distance.setVisibility(View.VISIBLE);
			holder.statistics_1.setText(bean.getPraise());
			holder.statistics_1.setCompoundDrawables(praiseIcon, null, null, null);
			holder.statistics_2.setText(bean.getBrowse());
			holder.statistics_2.setCompoundDrawables(browseIcon, null, null, null);
			holder.statistics_3.setVisibility(View.VISIBLE);
			try {
				// The parse only tests whether price is an integer: "30" goes through
				// price_counts, while "30.5" or a word is shown as it stands.
				Integer.valueOf(bean.price);
				holder.statistics_3.setText(context.getString(R.string.price_counts, bean.price));
			} catch (NumberFormatException e) {
				holder.statistics_3.setText(bean.price);
			}
			holder.statistics_3.setCompoundDrawables(priceIcon, null, null, null);
			// Hidden explicitly because a recycled activity row may have left it visible.
			holder.applyClick.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Holds the row's views so findViewById runs only when a row is first inflated.
	 */
	public static class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView desc;
		public TextView address;
		public TextView distance;
		public TextView statistics_1,statistics_2,statistics_3;
		public Button applyClick;
	}
}
