/*
 * Builds this navigation fragment's content from the same installment-finance layout that
 * InstallmentFinanceActivity uses. It sets the title and attaches fragment-specific listeners,
 * each given this fragment, to the report, single-sum and query buttons.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class InstallmentFinanceFragment extends BaseNaviFragment {

	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.setTitle(R.string.installmentFinance_title);
		View v = inflater.inflate(R.layout.fragment_installmentfinance, null);
		v.findViewById(R.id.report_button).setOnClickListener(
				new InstallmentFinanceFragmentBillClickListener(this));
		v.findViewById(R.id.singlesum_button).setOnClickListener(
				new InstallmentFinanceFragmentSingleSumListener(this));
		v.findViewById(R.id.query_button).setOnClickListener(
				new InstallmentFinanceFragmentQueryListener(this));
		return v;
	}

}
