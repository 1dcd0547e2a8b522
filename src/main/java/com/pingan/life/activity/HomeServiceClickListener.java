package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.R;
import com.pingan.life.activity.movie.MovieActivity;
import com.pingan.life.activity.xiuqiu.ThrowXiuQiuActivity;
import com.tendcloud.tenddata.TCAgent;

/**
 * Routes taps on the home service tiles. Each case sends a TCAgent event, then opens its service.
 */
final class HomeServiceClickListener implements View.OnClickListener {
	final NewHomeFragment fragment;
	HomeServiceClickListener(NewHomeFragment paramNewHomeFragment) {
		fragment = paramNewHomeFragment;
	}

	@Override
	public void onClick(View paramView) {
		// Views whose id has no case fall through to default and are ignored.
		switch (paramView.getId()) {
		case R.id.home_infos:
			// The event is sent before navigation, so it is counted even when the next step fails.
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.latest_offers));
			// This is the only tile that starts no activity here; it goes through a static call on
			// NewMainActivity instead.
			NewMainActivity.nearPreferential();
			break;
		case R.id.home_bus:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.movie_tickets));
			Intent localIntent2 = new Intent(fragment.getActivity(),
					MovieActivity.class);
			fragment.startActivity(localIntent2);
			break;
		case R.id.push_message:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.weekly_sales));
			Intent localIntent3 = new Intent(fragment.getActivity(),
					CreditCardMallActivity.class);
			fragment.startActivity(localIntent3);
			break;
		case R.id.diary:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.cellular_phone));
			Intent localIntent4 = new Intent(fragment.getActivity(),
					MobileRechargeActivity.class);
			fragment.startActivity(localIntent4);
			break;
		case R.id.my_implement:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.throw_xiuqiu));
			Intent localIntent5 = new Intent(fragment.getActivity(),
					ThrowXiuQiuActivity.class);
			fragment.startActivity(localIntent5);
			break;
		case R.id.online_payment:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.credit_card_apply));
			Intent localIntent6 = new Intent(fragment.getActivity(),
					CreditCardApplyActivity.class);
			fragment.startActivity(localIntent6);
			break;
		case R.id.btn_online_assurance:
			TCAgent.onEvent(fragment.getActivity(),
					fragment.getString(R.string.bill_query));
			Intent localIntent7 = new Intent(fragment.getActivity(),
					BillPaymentActivity.class);
			fragment.startActivity(localIntent7);
			break;
		default:
			break;
		}
	}
}
