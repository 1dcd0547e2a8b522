/*
 * Shows recommended offers as clickable rows: setData rebuilds the layout from a list, with one
 * styled text row per offer and a divider between rows, and each row opens the offer's detail
 * screen through PreferentialItemClickListener.
 */
package com.pingan.life.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.ShopDetailBean;
import com.pingan.life.util.ViewUtil;

import java.util.List;

/**
 * 你可能会感兴趣的其他商户优惠信息layout
 * 
 */
public class YouMayInterestPreferentialInfoLayout extends LinearLayout{

	public YouMayInterestPreferentialInfoLayout(Context context) {
		super(context);
		iniView();
	}
	
	public YouMayInterestPreferentialInfoLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		iniView();
	}

	/**
	 * 初始化view
	 */
	private void iniView(){
		// A vertical white column with 15 dp bottom padding; ViewUtil.setLayoutTransition is
		// applied here, before any rows exist.
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		setPadding(
				LifeApplication.dip2Px(0), 
				LifeApplication.dip2Px(0), 
				LifeApplication.dip2Px(0), 
				LifeApplication.dip2Px(15));
		ViewUtil.setLayoutTransition(this);
	}
	
	/**
	 * 设置数据
	 * @param list 优惠信息list
	 * @param shopId 商户id
	 */
	public void setData(List<ShopDetailBean.CommendBean> list,String shopId,String cityName){
		// A null or empty list clears old rows and hides the layout. A non-empty list replaces all
		// rows and shows the layout.
		if(null == list || list.isEmpty()){
			removeAllViews();
			setVisibility(GONE);
			return;
		}
		
		// Old rows are removed before the list is built, so calling setData again does not append.
		removeAllViews();
		setVisibility(VISIBLE);
		int size = list.size();
		for(int i = 0; i < size; ++i){
			// Each row's listener captures its own bean together with the city and shop id passed
			// to setData.
			final ShopDetailBean.CommendBean commendBean = list.get(i);
			TextView textView = new TextView(getContext());
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			// A fixed 57.5 dp height replaces the WRAP_CONTENT height.
			layoutParams.height = LifeApplication.dip2Px(57.5f);
			textView.setPadding(
					LifeApplication.dip2Px(15), 
					LifeApplication.dip2Px(0), 
					LifeApplication.dip2Px(15), 
					LifeApplication.dip2Px(0));
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setBackgroundResource(R.drawable.common_item_bg);
			textView.setText(commendBean.title);
			textView.setTextSize(18);
			textView.setTextColor(0xFFAD2500);
			textView.setOnClickListener(new PreferentialItemClickListener(
					this, commendBean, cityName, shopId));
			addView(textView, layoutParams);
			
			// Dividers go only between rows: three offers give three rows and two dividers, five
			// children in all.
			if(i < size - 1){
				ImageView imageView = new ImageView(getContext());
				imageView.setBackgroundResource(R.drawable.common_item_divider);
				addView(imageView);
			}
		}
	}
}
