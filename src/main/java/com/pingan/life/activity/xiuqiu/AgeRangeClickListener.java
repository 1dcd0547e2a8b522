/*
 * Opens an age-range picker that fills the activity's age text view; the dialog used depends on
 * whether the constructor's type reaches the HONEYCOMB API level (11).
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;

import com.pingan.life.xiuqiu.ValuesDialogNew_Age;

final class AgeRangeClickListener implements OnClickListener {
	String title;
	private final int type;

	AgeRangeClickListener(ThrowOneXiuqiuActivity activity, int type) {
		this.activity = activity;
		this.type = type;
		title = "年龄范围";
	}

	final ThrowOneXiuqiuActivity activity;

	@Override
	public final void onClick(View v) {
		// At 11 or above the activity builds its own dialog; below that a ValuesDialogNew_Age is
		// shown directly with the same title and target view.
		if (type >= Build.VERSION_CODES.HONEYCOMB) {
			activity.showAgeRangeDialog(title,
					activity.ageText);
		} else {
			ValuesDialogNew_Age dialog = new ValuesDialogNew_Age(activity, activity.ageText);
			dialog.setTitleText(title);
			dialog.show();
		}
	}
}
