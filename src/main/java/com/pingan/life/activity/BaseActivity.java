/*
 * Base for the app's activities: it logs the user out after a long stay in the background, offers
 * keyboard hiding and a class-based startActivity, and shows the shared network-error alert.
 * onPause stamps the time into GlobleDataManager.lastResumeTime. onResume compares that stamp with
 * now when every tracked base activity reports paused, then resets it. Subclasses set their pages
 * up in process, because initPageView and initPageViewListener are final and empty.
 */
package com.pingan.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.tools.ActivityManagerTool;
import com.pingan.common.view.CustomDialog;
import com.pingan.life.R;
import com.pingan.life.manager.GlobleDataManager;
import com.pingan.life.manager.UserManager;

import java.util.List;

public abstract class BaseActivity extends AbsBaseActivity
{

	private boolean needAutoLogout = false;

	/**
	 * True when the activity list is null or empty, or when every AbsBaseActivity in it reports
	 * paused; other activity types are ignored.
	 */
	public static boolean isResumeFromeHome()
	{
		List<Activity> list = ActivityManagerTool.getActivityManager().getActivities();
		if (list == null || list.isEmpty())
			return true;
		boolean isHome = true;
		for (Activity activity : list)
		{
			if (activity instanceof AbsBaseActivity)
			{
				if (!((AbsBaseActivity) activity).getIsPaused())
				{
					isHome = false;
					break;
				}
			}
		}
		return isHome;
	}

	public void hideInputKeyBoard(View v)
	{
		if (v != null)
		{
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	@Override
	protected final void initPageView()
	{
		// do not implement.
	}

	@Override
	protected final void initPageViewListener()
	{
		// do not implement.
	}

	@Override
	protected void onCreate(Bundle arg0)
	{
		this.setNeedAutoLogout(false); // set to true if you want to logout after timeout
		this.setTCAgentEnable(false); // set to true if you want to use analyzing.
		super.onCreate(arg0);
	}

	@Override
	protected void onPause()
	{
		GlobleDataManager.lastResumeTime = System.currentTimeMillis();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		long now = System.currentTimeMillis();
		if (BaseActivity.isResumeFromeHome())
		{
			if (GlobleDataManager.lastResumeTime != 0)
			{
				// logged out after 15 minutes in the background
				if (now - GlobleDataManager.lastResumeTime > 900000L)
				{
					// The dialog needs both the per-activity flag and a logged-in user, but logOut
					// below runs after any long enough absence regardless of the flag.
					if (this.needAutoLogout && UserManager.INSTANCE.isLogin())
					{
						CustomDialog dialogRestart = new CustomDialog(this, R.layout.custom_common_dialog, R.style.dialog, false);
						dialogRestart.setConfirmButtonText(getString(R.string.confirm));
						dialogRestart.setMessage(getString(R.string.session_timeout));
						dialogRestart.setConfirmListener(new DialogGoHomeClickListener(this, dialogRestart));
						dialogRestart.setCanceledOnTouchOutside(false);
						dialogRestart.setCancelable(false);
						dialogRestart.show();
					}
					UserManager.INSTANCE.logOut();
				}
			}
		}
		// Clearing the stamp means a resume not preceded by a pause here skips the timeout check.
		GlobleDataManager.lastResumeTime = 0;
		super.onResume();
	}

	@Override
	public void showDialog()
	{
	}

	public void setNeedAutoLogout(boolean needAutoLogout)
	{
		this.needAutoLogout = needAutoLogout;
	}

	@Override
	public void showNetWarningInfo()
	{
		dialogTools.showOneButtonAlertDialog(getString(R.string.network_error), this, false);
	}

	/**
	 * Starts cls with a plain explicit intent carrying no extras.
	 */
	public void startActivity(Class<?> cls)
	{
		Intent intent = new Intent(this, cls);
		startActivity(intent);
	}
	
}
