/*
 * Fragment form of the online payment page. It sets its title, inflates the same layout the
 * activity uses, and attaches its own set and query listeners, bound to this fragment rather than
 * to an activity.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class OnlinePaymentFragment extends BaseNaviFragment {

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.online_payment);
        View pageView = inflater.inflate(R.layout.fragment_online_payment, null);

        pageView.findViewById(R.id.set_payment).setOnClickListener(new OnlinePaymentSetClickListener(OnlinePaymentFragment.this));

        pageView.findViewById(R.id.query_payment).setOnClickListener(new OnlinePaymentQueryClickListener2(this));

        return pageView;
    }

}
