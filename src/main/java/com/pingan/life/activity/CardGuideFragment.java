package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pingan.life.R;
import com.pingan.life.adapter.CommonItemAdapter;

/**
 * 保障卡使用指南界面
 */
public class CardGuideFragment extends BaseNaviFragment {

	@Override
	protected View getContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.ensure_card_guide);
		View view = inflater.inflate(R.layout.card_guide_fragment, null);
		ListView listView = (ListView) view.findViewById(R.id.list);
		CommonItemAdapter adapter = new CommonItemAdapter(getActivity(),
				CardGuideFragment$CardGuideItem.values());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CardGuideItemClickListener(this));
		return view;
	}
}
