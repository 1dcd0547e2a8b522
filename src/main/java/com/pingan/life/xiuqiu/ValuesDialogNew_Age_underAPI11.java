/*
 * Shows a centred picker dialog whose ListView offers single ages as numbers. Unlike its sibling
 * dialogs, the constructor only inflates valuesdialog_newdesign and passes it to initViews.
 * initViews finds the views, builds the age strings and sets an ArrayAdapter. It also wires
 * ValuesDialogNewAgeUnderAPI11ClickListener to the confirm button and
 * ValuesDialogNewAgeUnderAPI11ItemListener to the list rows. Both listeners receive this dialog
 * and can reach its package-visible contentEdit, editListener and targetView. onCreate attaches
 * the content and sizes the window when the dialog is first shown.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.R;

public class ValuesDialogNew_Age_underAPI11 extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	ValuesDialogNew_Age_underAPI11.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	/**
	 * Initialized before the constructor body runs, so initViews can already register it.
	 */
	View.OnClickListener confirmListener = new ValuesDialogNewAgeUnderAPI11ClickListener(this);
	TextView targetView;

	/**
	 * 这里的三个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew_Age_underAPI11(Context context) {
		this(context, 0);
	}

	public ValuesDialogNew_Age_underAPI11(Context context, int theme) {
		super(context, R.style.CustomDialog);

        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        // Must come after the inflate above, since initViews looks up every view inside
        // contentView.
        initViews(contentView);
    }
	
	
	public ValuesDialogNew_Age_underAPI11(Context context, TextView target) {
		this(context, 0);
		targetView = target;
	}

	private void initViews(View contentView) {
		contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
		titleView = (TextView) contentView.findViewById(R.id.textTitleView);
		confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
		cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
		listView = (ListView) contentView.findViewById(R.id.list);
		
		// 43 age values, starting at 19
		String[] menuItems  = new String[43]; 
		int k=18;
		for(int i=0; i <43 ;i++){
			// k is incremented before use, so i = 0 stores "19" and i = 42 stores "61", covering
			// 19 to 61 inclusive.
			k=k+1;
			menuItems[i] = String.valueOf(k); 
		}

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this.getContext(),
                R.layout.custom_dropdown_list_item,
                R.id.custom_dropdown_items,
                menuItems);
        listView.setAdapter(adapter);
        confirmButton.setOnClickListener(confirmListener);

        
        // Gets the same menuItems array the adapter displays.
        listView.setOnItemClickListener(new ValuesDialogNewAgeUnderAPI11ItemListener(this,menuItems));
        

        
    }

	/**
	 * 设置大小以及setContentView函数的调用都是卸载父类的onCreate方法中
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		// Set width and height
		Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 0.4 and 0.80 are fractions of the screen size, and the cast drops the fraction, so an
        // 800 by 480 screen gives 320 pixels high and 384 wide.
        lp.height = (int) (d.heightPixels * 0.4);
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew_Age_underAPI11.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
