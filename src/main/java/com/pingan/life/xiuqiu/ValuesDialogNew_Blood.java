/*
 * Shows a centred picker dialog that lists blood types A, B, AB and O, plus 其他 as a fifth choice.
 * The constructor inflates valuesdialog_newdesign, finds its views and fills the ListView through
 * an ArrayAdapter. It wires ValuesDialogNewBloodClickListener to the confirm button and
 * ValuesDialogNewBloodItemListener to the rows, and both hold this dialog so they can use its
 * package-visible fields. Nothing is attached to the window until onCreate, which runs on first
 * show, sets the content view and sizes the window.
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

public class ValuesDialogNew_Blood extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	/**
	 * Stays null until setOnValuesEditListener supplies one.
	 */
	ValuesDialogNew_Blood.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	/**
	 * As a field initializer, this runs right after the super call, before any view below is
	 * looked up.
	 */
	View.OnClickListener confirmListener = new ValuesDialogNewBloodClickListener(this);
	TextView targetView;

	/**
	 * 这里的三个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew_Blood(Context context) {
		this(context, 0);
	}

	public ValuesDialogNew_Blood(Context context, int theme) {
		// The theme parameter is ignored; R.style.CustomDialog is always used.
		super(context, R.style.CustomDialog);

        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
        titleView = (TextView) contentView.findViewById(R.id.textTitleView);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
        listView = (ListView) contentView.findViewById(R.id.list);
        
        String[] menuItems = { "A型", 
        		"B型",
        		"AB型",
        		"O型",
        		"其他"}; 
        
        listView.setAdapter(new  ArrayAdapter<String>( 
                this.getContext(),
                R.layout.custom_dropdown_list_item,
                R.id.custom_dropdown_items,
                menuItems)); 
        
        confirmButton.setOnClickListener(confirmListener);
        
        // menuItems is shared with the adapter above, so the listener sees the same five strings
        // in the same order.
        listView.setOnItemClickListener(new ValuesDialogNewBloodItemListener(this,menuItems));
        

        
    }
	
	
	public ValuesDialogNew_Blood(Context context, TextView target) {
		this(context, 0);
		// Only this constructor sets targetView.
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
        lp.height = (int) (d.heightPixels * 0.4);
        // Width is 80% of the screen width, truncated: a screen 720 pixels wide gives 576.
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew_Blood.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
