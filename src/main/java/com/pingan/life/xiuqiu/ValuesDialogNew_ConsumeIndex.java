/*
 * Shows a centred picker dialog offering scores from 0.0 to 5.0 in half steps: eleven rows in the
 * custom_dropdown_list_item2 row layout. The constructor inflates valuesdialog_newdesign, finds
 * its views and fills the ListView. It wires ValuesDialogNewConsumeIndexClickListener to the
 * confirm button and ValuesDialogNewConsumeIndexItemListener to the rows, and both hold this
 * dialog. Two further constructors attach a RatingBar and, optionally, a target TextView. onCreate
 * attaches the content and sizes the window on first show.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.pingan.life.R;

public class ValuesDialogNew_ConsumeIndex extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	ValuesDialogNew_ConsumeIndex.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	View.OnClickListener confirmListener = new ValuesDialogNewConsumeIndexClickListener(this);
	/**
	 * Private here, unlike ratingBar and contentEdit, so the listener classes in the package
	 * cannot read it directly; only the three-argument constructor sets it.
	 */
	private TextView targetView;
	/**
	 * Package-visible, and null unless one of the RatingBar constructors supplied it.
	 */
	RatingBar ratingBar;
		
	/**
	 * 这里的四个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew_ConsumeIndex(Context context) {
		this(context, 0);
	}

	/**
	 * The theme parameter has no effect; the style is always R.style.CustomDialog.
	 */
	public ValuesDialogNew_ConsumeIndex(Context context, int theme) {
		super(context, R.style.CustomDialog);

        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
        titleView = (TextView) contentView.findViewById(R.id.textTitleView);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
        listView = (ListView) contentView.findViewById(R.id.list);
        
        // Eleven strings, 0.0 to 5.0 in steps of 0.5: menuItems[i] is i * 0.5 written with one
        // decimal.
        String[] menuItems = { "0.0", 
        		"0.5",
        		"1.0",
        		"1.5",
        		"2.0",
        		"2.5",
        		"3.0",
        		"3.5",
        		"4.0",
        		"4.5",
        		"5.0"}; 
        
        listView.setAdapter(new  ArrayAdapter<String>( 
                this.getContext(),
                R.layout.custom_dropdown_list_item2,
                R.id.custom_dropdown_items,
                menuItems)); 
        
        confirmButton.setOnClickListener(confirmListener);
        
        listView.setOnItemClickListener(new ValuesDialogNewConsumeIndexItemListener(this,menuItems));
        
    }
	
	public ValuesDialogNew_ConsumeIndex(Context context, RatingBar rb) {
		this(context, 0);
		// Set after this(context, 0) has wired the listeners; targetView stays null for this
		// constructor.
		ratingBar = rb;
	}
	
	public ValuesDialogNew_ConsumeIndex(Context context, TextView targetView, RatingBar rb) {
		this(context, 0);
		this.targetView = targetView;
		ratingBar = rb;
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
        // 0.4 of a 1920-pixel height truncates to 768 pixels.
        lp.height = (int) (d.heightPixels * 0.4);
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew_ConsumeIndex.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
