/*
 * Lists fixed strings in a custom-styled dialog sized from the screen. Tapping a row copies that
 * string into the target TextView and closes the dialog; the confirm and cancel buttons only close
 * it.
 */
package com.pingan.life.xiuqiu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;

/**
 * 文字选项的选择框，低于API 11时使用；点击列表项把值写入targetView并关闭，确定、取消按钮关闭
 */
class ValuesTextDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context = null;
	private TextView titleView = null;
	private View contentView = null;
	private final TextView targetView;
	private final String[] menuItems;

	ValuesTextDialog(Context context, TextView target, String[] menuItems) {
		super(context, R.style.CustomDialog);

		this.context = context;
		targetView = target;
		// The layout is inflated with no parent, so its root size is not applied; onCreate sets
		// the window size instead.
		contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
		titleView = (TextView) contentView.findViewById(R.id.textTitleView);
		ListView listView = (ListView) contentView.findViewById(R.id.list);
		this.menuItems = menuItems;
		// The adapter gets the same array kept in menuItems, so a row position indexes both alike.
		listView.setAdapter(new ArrayAdapter<String>(
				this.getContext(),
				R.layout.custom_dropdown_list_item,
				R.id.custom_dropdown_items,
				menuItems));

		contentView.findViewById(R.id.confirm_edit_button).setOnClickListener(this);
		contentView.findViewById(R.id.cancel_edit_button).setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is sized after setContentView; on a 1080×1920 screen it becomes 864 wide and
		// 768 high, centered.
		setContentView(contentView);
		// 宽为屏幕宽度的80%，高为屏幕高度的40%
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		lp.height = (int) (d.heightPixels * 0.4);
		lp.width = (int) (d.widthPixels * 0.80);
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	/** 确定、取消：关闭选择框（选中的值在点击列表项时已经写入） */
	@Override
	public void onClick(View view) {
		dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// No listener is called; the only result is the text written into targetView.
		targetView.setText(menuItems[position]);
		dismiss();
	}
}
