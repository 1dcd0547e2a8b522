/*
 * Introduction page that inflates the layout named under "INT_LAYOUT_ID" and makes its page image
 * start the exit from the introduction.
 */
package com.pingan.life.activity.introduction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class Page1Fragment extends Fragment {

	private int layoutId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Saved state is checked before the arguments, so a restored fragment uses the id that
		// onSaveInstanceState wrote.
		if (savedInstanceState != null) {
			layoutId = savedInstanceState.getInt("INT_LAYOUT_ID");
		} else if (getArguments() != null) {
			layoutId = getArguments().getInt("INT_LAYOUT_ID");
		}
		View view = inflater.inflate(layoutId, null);
		// Every layout used here must contain viewpager_item_page_image, because its listener is
		// attached without checking for null.
		view.findViewById(R.id.viewpager_item_page_image).setOnClickListener(
				new Page1ClickListener(this));
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putInt("INT_LAYOUT_ID", layoutId);
		super.onSaveInstanceState(outState);
	}

}
