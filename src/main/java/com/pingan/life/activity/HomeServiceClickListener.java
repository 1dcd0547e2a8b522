/*
 * Dispatches taps on the home screen's service entries by view id: each known id first records a
 * TCAgent event named by a localized string, then opens the matching screen, and unknown ids are
 * ignored. The view ids, event strings and target screens do not share names, so the mapping must
 * be read case by case.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.R;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.activity.xiuqiu.ThrowXiuQiuActivity;
import com.tendcloud.tenddata.TCAgent;

final class HomeServiceClickListener implements View.OnClickListener {
	final NewHomeFragment fragment;
	HomeServiceClickListener(NewHomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The event is sent before the screen starts, so it is recorded even if starting the
		// screen fails.
		case R.id.home_infos:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.latest_offers));
			// This entry opens no activity here; it calls the static
			// NewMainActivity.nearPreferential instead.
			NewMainActivity.nearPreferential();
			break;
		case R.id.home_bus:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.movie_tickets));
			Intent movieIntent = new Intent(fragment.getActivity(),
					MovieActivity.class);
			fragment.startActivity(movieIntent);
			break;
		// For example, the push_message id logs the weekly_sales string and opens
		// CreditCardMallActivity.
		case R.id.push_message:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.weekly_sales));
			Intent creditCardMallIntent = new Intent(fragment.getActivity(),
					CreditCardMallActivity.class);
			fragment.startActivity(creditCardMallIntent);
			break;
		case R.id.diary:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.cellular_phone));
			Intent mobileRechargeIntent = new Intent(fragment.getActivity(),
					MobileRechargeActivity.class);
			fragment.startActivity(mobileRechargeIntent);
			break;
		case R.id.my_implement:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.throw_xiuqiu));
			Intent throwXiuQiuIntent = new Intent(fragment.getActivity(),
					ThrowXiuQiuActivity.class);
			fragment.startActivity(throwXiuQiuIntent);
			break;
		case R.id.online_payment:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.credit_card_apply));
			Intent creditCardApplyIntent = new Intent(fragment.getActivity(),
					CreditCardApplyActivity.class);
			fragment.startActivity(creditCardApplyIntent);
			break;
		// Likewise online_payment opens CreditCardApplyActivity and btn_online_assurance opens
		// BillPaymentActivity.
		case R.id.btn_online_assurance:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.bill_query));
			Intent billPaymentIntent = new Intent(fragment.getActivity(),
					BillPaymentActivity.class);
			fragment.startActivity(billPaymentIntent);
			break;
		default:
			break;
		}
	}
}
