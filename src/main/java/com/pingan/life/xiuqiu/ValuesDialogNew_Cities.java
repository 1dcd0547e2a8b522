/*
 * Shows a centred picker dialog that lists Chinese cities in a ListView. The constructor inflates
 * valuesdialog_newdesign, finds its views and fills the list with an ArrayAdapter. It registers
 * ValuesDialogNewCitiesClickListener on the confirm button and ValuesDialogNewCitiesItemListener
 * on the rows. Both receive this dialog and can read its package-visible contentEdit, editListener
 * and targetView. onCreate runs when the dialog is first shown, attaches the inflated layout and
 * sizes the window to 80% of the screen width and 40% of its height.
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

public class ValuesDialogNew_Cities extends Dialog {

	private Context context = null;
	private TextView titleView = null;
	EditText contentEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	ValuesDialogNew_Cities.OnValuesEditListener editListener = null;
	private View contentView = null;
	private ListView listView;
	/**
	 * Field initializers run before the constructor body, so this exists by the time
	 * setOnClickListener is called.
	 */
	View.OnClickListener confirmListener = new ValuesDialogNewCitiesClickListener(this);
	TextView targetView;

	/**
	 * 这里的三个构造方法无一例外都要调用父类Dielog的构造方法
	 * 
	 * @param context
	 */
	public ValuesDialogNew_Cities(Context context) {
		this(context, 0);
	}

	/**
	 * The theme argument goes unused; the style is fixed to R.style.CustomDialog.
	 */
	public ValuesDialogNew_Cities(Context context, int theme) {
		super(context, R.style.CustomDialog);

        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.valuesdialog_newdesign, null);
        contentEdit = (EditText) contentView.findViewById(R.id.contentEdit);
        titleView = (TextView) contentView.findViewById(R.id.textTitleView);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_edit_button);
        cancelButton = (Button) contentView.findViewById(R.id.cancel_edit_button);
        listView = (ListView) contentView.findViewById(R.id.list);
        
        // The array has 47 entries, because 北京, 上海, 广州 and 深圳 each appear twice: once among the
        // first four and again further down. ArrayAdapter shows every entry, duplicates included.
        String[] menuItems = { "北京", 
        		"上海",
        		"广州",
        		"深圳",
        		"北京",
        		"广州",
        		"成都",
        		"重庆",
        		"大连",
        		"东莞",
        		"佛山",
        		"福州",
        		"常州",
        		"海口",
        		"杭州",
        		"红河",
        		"惠州",
        		"济南",
        		"嘉兴",
        		"荆州",
        		"昆明",
        		"乐山",
        		"临沂",
        		"上海",
        		"深圳",
        		"南京",
        		"宁波",
        		"青岛",
        		"曲靖",
        		"泉州",
        		"三亚",
        		"沈阳",
        		"苏州",
        		"台州",
        		"天津",
        		"温州",
        		"无锡",
        		"武汉",
        		"西安",
        		"厦门",
        		"襄阳",
        		"义乌",
        		"漳州",
        		"镇江",
        		"郑州",
        		"中山",
        		"珠海"}; 
        
        listView.setAdapter(new  ArrayAdapter<String>( 
                this.getContext(),
                R.layout.custom_dropdown_list_item,
                R.id.custom_dropdown_items,
                menuItems)); 
        
        confirmButton.setOnClickListener(confirmListener);
        
        // Receives the same 47-entry array the adapter displays.
        listView.setOnItemClickListener(new ValuesDialogNewCitiesItemListener(this,menuItems));
        

        
    }
	
	
	public ValuesDialogNew_Cities(Context context, TextView target) {
		this(context, 0);
		// Assigned only after this(context, 0) has returned, so it is null while that constructor
		// runs.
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
        // On a screen 2560 pixels tall, the truncating cast yields 1024 pixels of height.
        lp.height = (int) (d.heightPixels * 0.4);
        lp.width = (int) (d.widthPixels * 0.80); // 宽度为屏幕宽度的80%
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
	}

	/**
	 * Sets the listener for edited values.
	 */
	public void setOnValuesEditListener(
			ValuesDialogNew_Cities.OnValuesEditListener editListener) {
		this.editListener = editListener;
	}

	public void setTitleText(String titleText) {
		this.titleView.setText(titleText);
	}

	public interface OnValuesEditListener {
		public void onEditValues(String edited);
	}
}
