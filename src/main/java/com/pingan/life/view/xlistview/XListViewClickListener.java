/*
 * Forwards every click on the view it is attached to straight to the owning XListView's
 * handleClick method.
 */
package com.pingan.life.view.xlistview;

import android.view.View;

final class XListViewClickListener implements View.OnClickListener {
	final XListView xListView;
	
	XListViewClickListener(XListView xListView){
		this.xListView = xListView;
	}

	@Override
	public final void onClick(View view) {
		xListView.handleClick();
	}

}
