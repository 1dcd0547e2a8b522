/*
 * Last introduction page. It inflates the fixed page-4 layout and sets a tap on its image to leave
 * the introduction through its own click listener.
 */
package com.pingan.life.activity.introduction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.pingan.life.R;

public class Page4Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_introduction_page_4, null);
		view.findViewById(R.id.viewpager_item_page_image).setOnClickListener(
				new Page4ClickListener(this));
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The layout is fixed in code, so there is no page state to add here.
		super.onSaveInstanceState(outState);
	}

}
