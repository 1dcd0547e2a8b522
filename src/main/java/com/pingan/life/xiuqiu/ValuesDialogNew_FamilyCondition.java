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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;

/**
 * 家庭情况选择框，低于API 11时使用；点击列表项把值写入targetView
 */
public class ValuesDialogNew_FamilyCondition extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	private View contentView = null;
	TextView targetView;

	public ValuesDialogNew_FamilyCondition(Context context, TextView target) {
		super(context, R.style.CustomDialog);

		this.context = context;
		targetView = target;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
		titleView = (TextView) contentView.findViewById(R.id.textTitleView);
		ListView listView = (ListView) contentView.findViewById(R.id.list);

		String[] menuItems = { "独生子女", "非独生子女", "保密" };

		listView.setAdapter(new ArrayAdapter<String>(
				this.getContext(),
				R.layout.custom_dropdown_list_item,
				R.id.custom_dropdown_items,
				menuItems));

		View.OnClickListener confirmListener = new ValuesDialogNewFamilyConditionClickListener(this);
		contentView.findViewById(R.id.confirm_edit_button).setOnClickListener(confirmListener);
		contentView.findViewById(R.id.cancel_edit_button).setOnClickListener(confirmListener);
		listView.setOnItemClickListener(new ValuesDialogNewFamilyConditionItemListener(this, menuItems));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
}
