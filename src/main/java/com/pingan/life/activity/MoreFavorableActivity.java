/*
 * Shows the local offers page opened from the More screen: a fixed grid of eleven merchant icons
 * that all report taps to one shared listener. That listener is created with this activity. A
 * caller can then use startPreferentialMerchant to open the merchant list for one merchant
 * category. The icons are looked up and wired only in process, so the icon fields stay null until
 * it has run.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.pingan.life.R;

/**
 * 说明 : more中本地优惠界面
 */
public class MoreFavorableActivity extends BaseActivity {

	// 各商户图标
	private ImageView firstMerchantIcon;
	/**
	 * Each field holds one icon view from activity_more_favorable; they are kept only so process
	 * can attach the shared click listener.
	 */
	private ImageView secondMerchantIcon;
	private ImageView thirdMerchantIcon;
	private ImageView fourthMerchantIcon;
	private ImageView fifthMerchantIcon;
	private ImageView sixthMerchantIcon;
	private ImageView seventhMerchantIcon;
	private ImageView eighthMerchantIcon;
	private ImageView ninthMerchantIcon;
	private ImageView tenthMerchantIcon;
	private ImageView eleventhMerchantIcon;

	/**
	 * 打开指定类型的优惠商户列表
	 */
	static void startPreferentialMerchant(MoreFavorableActivity activity, HomePage2Fragment.MerchantType type) {
		// The category goes into the Intent as a Serializable enum under the key
		// "ENUM_MERCHANT_TYPE". The receiving activity must read it back with exactly that key.
		Intent intent = new Intent(activity, PreferentialMerchantActivity.class);
		intent.putExtra("ENUM_MERCHANT_TYPE", type);
		// The new screen is started from the given activity, not from a stored context, so a live
		// activity instance must be passed in.
		activity.startActivity(intent);
	}

	@Override
	protected int initPageLayoutID() {
		return R.layout.activity_more_favorable;
	}

	@Override
	protected void process(Bundle bundle) {
		// 获取实例
		firstMerchantIcon = (ImageView) findViewById(R.id.iv_First_Merchant_icon);
		// Every id here must exist in the layout from initPageLayoutID. If one is missing,
		// findViewById returns null and the matching setOnClickListener call below throws.
		secondMerchantIcon = (ImageView) findViewById(R.id.iv_Second_Merchant_icon);
		thirdMerchantIcon = (ImageView) findViewById(R.id.iv_third_Merchant_icon);
		fourthMerchantIcon = (ImageView) findViewById(R.id.iv_Fourth_Merchant_icon);
		fifthMerchantIcon = (ImageView) findViewById(R.id.iv_Fifth_Merchant_icon);
		sixthMerchantIcon = (ImageView) findViewById(R.id.iv_Sixth_Merchant_icon);
		seventhMerchantIcon = (ImageView) findViewById(R.id.iv_Seventh_Merchant_icon);
		eighthMerchantIcon = (ImageView) findViewById(R.id.iv_Eighth_Merchant_icon);
		ninthMerchantIcon = (ImageView) findViewById(R.id.iv_Ninth_Merchant_icon);
		tenthMerchantIcon = (ImageView) findViewById(R.id.iv_Tenth_Merchant_icon);
		eleventhMerchantIcon = (ImageView) findViewById(R.id.iv_Eleventh_Merchant_icon);

		// One listener instance serves all eleven icons, so it can tell them apart only by the
		// View passed to its click callback.
		MoreFavorableClickListener moreFavorableClickListener = new MoreFavorableClickListener(
				MoreFavorableActivity.this);
		// 设置点击事件
		firstMerchantIcon.setOnClickListener(moreFavorableClickListener);
		secondMerchantIcon.setOnClickListener(moreFavorableClickListener);
		thirdMerchantIcon.setOnClickListener(moreFavorableClickListener);
		fourthMerchantIcon.setOnClickListener(moreFavorableClickListener);
		fifthMerchantIcon.setOnClickListener(moreFavorableClickListener);
		sixthMerchantIcon.setOnClickListener(moreFavorableClickListener);
		seventhMerchantIcon.setOnClickListener(moreFavorableClickListener);
		eighthMerchantIcon.setOnClickListener(moreFavorableClickListener);
		ninthMerchantIcon.setOnClickListener(moreFavorableClickListener);
		tenthMerchantIcon.setOnClickListener(moreFavorableClickListener);
		eleventhMerchantIcon.setOnClickListener(moreFavorableClickListener);
	}

}
