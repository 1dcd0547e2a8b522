/*
 * When the button is clicked, opens the shared embedded web screen set to its payment-query page.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

/**
 * 对“缴费查询”按钮进行监听的点击事件类。
 */
final class AddValuePaymentQueryClickListener implements View.OnClickListener {

	final TransactionQueryFragment fragment;

	/**
	 * 创建一个对“缴费查询”按钮进行监听的点击事件类。
	 *
	 * @param fragment 交易查询Fragment
	 */
	AddValuePaymentQueryClickListener(final TransactionQueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);			/* 跳转到通用嵌入式Web页面 */
		// The web screen picks which page to load from the enum value stored under
		// "ENUM_EMBEDDED_WEB_ITEM", so it must read this exact key.
		intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", CommonEmbeddedWebViewActivity.EmbeddedWebItem.ADD_VALUE_PAYMENT_QUERY);
		fragment.startActivity(intent);
	}

}
