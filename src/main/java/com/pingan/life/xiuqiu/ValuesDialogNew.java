/*
 * Shows a centred picker dialog that lists six education levels, from 高中 to 社会, in a ListView. The
 * constructor inflates valuesdialog_newdesign, looks up its views and fills the list through an
 * ArrayAdapter. It wires the confirm button to ValuesDialogNewClickListener and row clicks to
 * ValuesDialogNewItemListener. Both are built with this dialog, so they can reach its
 * package-visible contentEdit, editListener and targetView. onCreate runs the first time the
 * dialog is shown, and only then attaches the inflated view and sizes the window.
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

public class ValuesDialogNew extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	ValuesDialogNew.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	/**
	 * Field initializers run after super() returns and before the constructor body, so this
	 * listener already exists when the constructor registers it.
	 */
	View.OnClickListener confirmListener = new ValuesDialogNewClickListener(this);
	TextView targetView;

	/**
	 * 这里的三个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew(Context context) {
		this(context, 0);
	}

	/**
	 * The theme argument is not used: every instance is styled with R.style.CustomDialog.
	 */
	public ValuesDialogNew(Context context, int theme) {
		super(context, R.style.CustomDialog);

        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
        titleView = (TextView) contentView.findViewById(R.id.textTitleView);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
        listView = (ListView) contentView.findViewById(R.id.list);
        
        String[] menuItems = { "高中", "专科", "本科", "研究生", "博士以及以上","社会"}; 
        
        listView.setAdapter(new  ArrayAdapter<String>( 
                this.getContext(),
                R.layout.custom_dropdown_list_item,
                R.id.custom_dropdown_items,
                menuItems)); 
        
        confirmButton.setOnClickListener(confirmListener);
        
        listView.setOnItemClickListener(new ValuesDialogNewItemListener(this,menuItems));
        

        
    }
	
	
	public ValuesDialogNew(Context context, TextView target) {
		this(context, 0);
		// Set only after the two-argument constructor has wired both listeners; it stays null for
		// dialogs built without a target.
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
        // The int cast truncates: on a 1920 by 1080 portrait screen this gives 768 pixels of
        // height and 864 of width.
        lp.height = (int) (d.heightPixels * 0.4);
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
