/*
 * Runnable that, whenever it is run, calls runUpdate on the XListView it was created with.
 */
package com.pingan.life.view.xlistview;

final class XListViewUpdateTask implements Runnable {
	final XListView xListView;
	
	XListViewUpdateTask(XListView xListView){
		this.xListView = xListView;
	}

	@Override
	public final void run() {
		xListView.runUpdate();
	}

}
