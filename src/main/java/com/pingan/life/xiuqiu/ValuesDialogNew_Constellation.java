/*
 * Shows a centred picker dialog that lists the twelve zodiac signs in a ListView. The constructor
 * inflates valuesdialog_newdesign, finds its views and fills the list through an ArrayAdapter. It
 * wires ValuesDialogNewConstellationClickListener to the confirm button and
 * ValuesDialogNewConstellationItemListener to the rows. Each is built with this dialog, so it can
 * reach the package-visible contentEdit, editListener and targetView. The view hierarchy is only
 * attached in onCreate, on first show, which also sizes the window.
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

public class ValuesDialogNew_Constellation extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	/**
	 * Null until a caller passes one to setOnValuesEditListener.
	 */
	ValuesDialogNew_Constellation.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	/**
	 * Built during field initialization, after super() and before the constructor body, so it is
	 * ready to register.
	 */
	View.OnClickListener confirmListener = new ValuesDialogNewConstellationClickListener(this);
	TextView targetView;

	/**
	 * 这里的三个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew_Constellation(Context context) {
		this(context, 0);
	}

	public ValuesDialogNew_Constellation(Context context, int theme) {
		super(context, R.style.CustomDialog);

        this.context = context;
        // The layout is inflated with no parent; it becomes the dialog content only in onCreate.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
        titleView = (TextView) contentView.findViewById(R.id.textTitleView);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
        listView = (ListView) contentView.findViewById(R.id.list);
        
        String[] menuItems = { "魔蝎座", 
        		"水瓶座",
        		"双鱼座",
        		"白羊座",
        		"金牛座",
        		"双子座",
        		"巨蟹座",
        		"狮子座",
        		"处女座",
        		"天秤座",
        		"天蝎座",
        		"射手座"}; 
        
        listView.setAdapter(new  ArrayAdapter<String>( 
                this.getContext(),
                R.layout.custom_dropdown_list_item,
                R.id.custom_dropdown_items,
                menuItems)); 
        
        confirmButton.setOnClickListener(confirmListener);
        
        // The listener is given the same twelve-entry array the adapter shows.
        listView.setOnItemClickListener(new ValuesDialogNewConstellationItemListener(this,menuItems));
        

        
    }
	
	
	public ValuesDialogNew_Constellation(Context context, TextView target) {
		this(context, 0);
		// Set after the shared constructor runs; the other two constructors leave it null.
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
        // The cast truncates: a screen 1600 pixels tall gives a dialog 640 pixels high.
        lp.height = (int) (d.heightPixels * 0.4);
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew_Constellation.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		// Works before show(), because titleView is looked up in the constructor.
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
