/*
 * Builds the shop's offer panel in code: a vertical white column that each setData call clears and
 * refills with a date-range row and an outline row. When the coupon carries offers, it adds one
 * inflated item per offer, filled with that offer's image, title and end date. Each item's button
 * gets a listener holding this layout, the offer and the passed id and code. Only the first two
 * items start visible, and with three or more offers a centered expand prompt is appended with its
 * own listener given this layout and the prompt.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.ShopDetailBean;
import com.pingan.life.util.ViewUtil;

import java.util.List;

/**
 * 商家优惠信息布局
 */
public class MerchantPreferentialInfoLayout extends LinearLayout {
	/**
	 * Taken from the view's context once in init and reused for every offer item inflated in
	 * setData.
	 */
	private LayoutInflater inflater;
	public MerchantPreferentialInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MerchantPreferentialInfoLayout(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Shared by both constructors; padding is 15dp on the left, top and right and 5dp at the
	 * bottom, converted through dip2Px.
	 */
	private void init(){
		inflater=LayoutInflater.from(getContext());
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.WHITE);
		setPadding(LifeApplication.dip2Px(15.0F), LifeApplication.dip2Px(15.0F), LifeApplication.dip2Px(15.0F), LifeApplication.dip2Px(5.0F));
		ViewUtil.setLayoutTransition(this);
	}
	
	/**
	 * Rebuilds all children from scratch, so a second call replaces rather than appends.
	 * couponBean, body and body.shop are dereferenced without checks and must be non-null.
	 */
	public void setData(ShopDetailBean.CouponBean couponBean,String id,String code,ShopDetailBean.ShopDetailBody body){
		removeAllViews();
		LinearLayout layout1=new LinearLayout(getContext());
		layout1.setOrientation(LinearLayout.HORIZONTAL);
		TextView tv1=new TextView(getContext());
		tv1.setText("优惠日期：");
		tv1.setTextSize(14);
		TextView tv2=new TextView(getContext());
		// Shows the range as "start 至 end"; string concatenation renders a null date as "null".
		tv2.setText(body.shop.startDate + " 至 "
				+ body.shop.endDate);
		tv2.setTextSize(14);
		tv2.setTextColor(0xffff3600);
		tv2.setPadding(0, 0, 0, 5);
		layout1.setPadding(0, 5, 0, 5);
		
		LinearLayout layout2=new LinearLayout(getContext());
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		TextView tv3=new TextView(getContext());
		tv3.setText("尊享特惠：");
		tv3.setTextSize(14);
		TextView tv4=new TextView(getContext());
		tv4.setText(body.shop.youhuioutline);
		tv4.setTextSize(14);
		tv4.setTextColor(0xff666666);
		
		layout1.addView(tv1);
		layout1.addView(tv2);
		layout2.addView(tv3);
		layout2.addView(tv4);
		addView(layout1);
		addView(layout2);
		// A null or empty offer list ends the method here, leaving only the date and outline rows.
		List<ShopDetailBean.OpenBean> openList=couponBean.openList;
		if(null==openList||openList.isEmpty()){
			return;
		}
		TextView tv5=new TextView(getContext());
		tv5.setText("出示即享受优惠");
		tv5.setTextSize(14);
		tv5.setTextColor(0xff333333);
		addView(tv5);
		int size=openList.size();
		for(int i=0;i<size;i++){
			ShopDetailBean.OpenBean openBean=openList.get(i);
			// Inflated with a null parent, so addView below gives the item this layout's default
			// params rather than params from the item's root.
			View view=inflater.inflate(R.layout.preferential_info_list_item, null);
			ImageView img=(ImageView) view.findViewById(R.id.img);	
			// The image is only loaded when the context is an AbsBaseActivity; otherwise the image
			// view keeps whatever the item layout defines.
			if(getContext() instanceof AbsBaseActivity){
				((AbsBaseActivity) getContext()).inflateImage(openBean.pic, img, R.drawable.default_pic);
			}
			TextView tv=(TextView) view.findViewById(R.id.preferential_name);
			tv.setText(openBean.title);
			((TextView) view.findViewById(R.id.valid_date)).setText("有效期至 "+openBean.endDate);
			Button button=((Button) view.findViewById(R.id.get));
			button.setOnClickListener(new CouponDetailClickListener(this,openBean,id,code));
			// Items at index 2 and above start GONE, so at most two offers show until the prompt's
			// listener acts.
			if(i>=2){
				view.setVisibility(View.GONE);
			}
			addView(view);
			// A divider follows every item except the last, and only the one after the first item
			// stays visible; with three offers the order is item0, visible divider, item1, hidden
			// divider, hidden item2.
			if(i<size-1){
				ImageView split=new ImageView(getContext());
				split.setBackgroundResource(R.drawable.manual_division_line);
				addView(split);
				if(i>0){
					split.setVisibility(View.GONE);
				}
			}				
		}
		// Exactly the case where something was hidden, three or more offers.
		if(size>2){
			TextView textView=new TextView(getContext());
			textView.setGravity(Gravity.CENTER);
			textView.setText(getContext().getString(R.string.pull_down_to_see_more));
			textView.setTextSize(14);
			textView.setTextColor(0xffad2600);
			Drawable d=getContext().getResources().getDrawable(R.drawable.pull_down);
			// setCompoundDrawables needs explicit bounds, so the arrow is sized to its intrinsic
			// width and height before being placed right of the text.
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			textView.setCompoundDrawables(null, null, d, null);
			textView.setCompoundDrawablePadding(LifeApplication.dip2Px(6.0F));
			LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.gravity=Gravity.CENTER_HORIZONTAL;
			addView(textView,params);
			textView.setPadding(LifeApplication.dip2Px(5.0F), LifeApplication.dip2Px(5.0F), 
					LifeApplication.dip2Px(5.0F), LifeApplication.dip2Px(10.0F));
			textView.setOnClickListener(new PreferentialExpandClickListener(this, textView));
		}
	}
}
