/*
 * Shows a centred picker dialog that lists ten age ranges, 18岁至22岁 through 56岁至60岁. The
 * constructor inflates the shared valuesdialog_newdesign layout, finds its views and fills the
 * ListView with an ArrayAdapter. Confirm clicks go to ValuesDialogNewAgeClickListener, and row
 * clicks go to ValuesDialogNewAgeItemListener, which gets this dialog and the same menuItems
 * array. Those listeners sit in the same package and can read contentEdit, editListener and
 * targetView directly. onCreate sets the content view and window size when the dialog is first
 * shown.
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

public class ValuesDialogNew_Age extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	/**
	 * Null until setOnValuesEditListener is called.
	 */
	ValuesDialogNew_Age.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	/**
	 * Created as a field initializer, which runs before the constructor body, so it is ready for
	 * setOnClickListener below.
	 */
	View.OnClickListener confirmListener = new ValuesDialogNewAgeClickListener(this);
	TextView targetView;

	/**
	 * 这里的三个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew_Age(Context context) {
		this(context, 0);
	}

	public ValuesDialogNew_Age(Context context, int theme) {
		super(context, R.style.CustomDialog);

        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
        titleView = (TextView) contentView.findViewById(R.id.textTitleView);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
        listView = (ListView) contentView.findViewById(R.id.list);
        
        // The trailing comma after the last entry is legal Java and adds no element, so the array
        // holds exactly ten strings.
        String[] menuItems = { "18岁至22岁", 
        		"23岁至25岁",
        		"26岁至28岁",
        		"29岁至32岁",
        		"33岁至35岁",
        		"36岁至40岁",
        		"41岁至45岁",
        		"46岁至50岁",
        		"51岁至55岁",
        		"56岁至60岁",}; 
        
        listView.setAdapter(new  ArrayAdapter<String>( 
                this.getContext(),
                R.layout.custom_dropdown_list_item,
                R.id.custom_dropdown_items,
                menuItems)); 
        
        confirmButton.setOnClickListener(confirmListener);
        
        listView.setOnItemClickListener(new ValuesDialogNewAgeItemListener(this,menuItems));
        

        
    }
	
	
	public ValuesDialogNew_Age(Context context, TextView target) {
		this(context, 0);
		// Assigned after this(context, 0) returns; dialogs made with the other constructors keep
		// it null.
		targetView = target;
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
        // Height is 40% of the screen height in pixels, truncated: a screen 1280 pixels tall gives
        // 512.
        lp.height = (int) (d.heightPixels * 0.4);
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew_Age.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
