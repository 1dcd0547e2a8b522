/*
 * Routes clicks from the rows of the about-app menu by view ID. The rating row opens the store
 * page for this package, and the version row hands off to the activity's update check. Four more
 * rows open their screens through the activity's startActivity(Class) helper, and any other ID is
 * ignored.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pingan.life.R;

/**
 * 对平安生活页面按钮进行监听的点击事件类。
 */
final class AboutMenuClickListener implements View.OnClickListener {

	final AboutPinganLifeActivity activity;

	/**
	 * 创建一个对平安生活页面按钮进行监听的点击事件类。
	 *
	 * @param activity 关于平安生活Activity
	 */
	AboutMenuClickListener(final AboutPinganLifeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
			case R.id.rl_app_grade: {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
				activity.startActivity(intent);
				break;
			}
			case R.id.rl_version_update:{
				activity.checkVersionUpdate();
				break;
			}
			case R.id.rl_about_pingan_life: {
				//跳转”关于“页面
				activity.startActivity(AboutActivity.class);
				break;
			}
			case R.id.rl_help: {
				//跳转”版本说明“页面
				activity.startActivity(VersionDescriptionActivity.class);
				break;
			}
			case R.id.rl_manuscript_info: {
				//跳转”分享“页面
				activity.startActivity(ShareActivity.class);
				break;
			}
			case R.id.rl_opinion: {
				//跳转”联系我们“页面
				activity.startActivity(ContactUsActivity.class);
				break;
			}
			default: {
				break;
			}
		}
	}

}
