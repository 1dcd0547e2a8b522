/*
 * Opens the movie ticket purchase record only when a user is logged in. Otherwise it shows a short
 * note and sends the user to the login screen.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

/**
 * 对“电影票交易记录”按钮进行监听的点击事件类。
 */
final class MovieTicketRecordClickListener implements View.OnClickListener {

	final TransactionQueryFragment fragment;

	/**
	 * 创建一个对“电影票交易记录”按钮进行监听的点击事件类。
	 *
	 * @param fragment 交易查询Fragment
	 */
	MovieTicketRecordClickListener(final TransactionQueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View v) {
		if (!UserManager.INSTANCE.isLogin()) {						/* 判断：未登录 */
			Toast.makeText(fragment.getActivity(), R.string.movie_ticket_record_note, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			// The login screen is started through the host activity, while the record screen below
			// is started through the fragment itself.
			fragment.getActivity().startActivity(intent);			/* 以Activity方法跳转到登录页面 */
		} else {													/* 判断：已登录 */
			final Intent intent = new Intent(fragment.getActivity(), MovieTicketsPurchaseRecordActivity.class);		/* 跳转到电影票购买记录Activity */
			fragment.startActivity(intent);
		}
	}

}
