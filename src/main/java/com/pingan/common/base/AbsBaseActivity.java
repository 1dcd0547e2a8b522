package com.pingan.common.base;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pingan.common.common.DialogTools;
import com.pingan.common.imagecache.ImageFactory;
import com.pingan.common.imagecache.ImageTask;
import com.pingan.common.imagecache.ImageTaskExecutor;
import com.pingan.common.tools.ActivityManagerTool;
import com.pingan.common.tools.ReflectionUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 页面基类：onCreate 依次调用 initPageLayoutID、initPageView、initPageViewListener、process。
 */
public abstract class AbsBaseActivity extends FragmentActivity {

	private static final ImageFactory imageFactory = new ImageFactory();
	private static final ImageTaskExecutor imageTaskExecutor = new ImageTaskExecutor();

	public DialogTools dialogTools;

	protected String TAG = getClass().getSimpleName();

	/**
	 * 网络层的通知：arg1 为 1 网络错误、3 超时时提示网络异常，为 2（服务器 statusCode 1030）时调用 showDialog。
	 */
	public Handler baseHandlers = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadingPopupWindow();
			if (msg.arg1 == 2) {
				showDialog();
			} else if (!isFinishing()) {
				showNetWarningInfo();
			}
		}
	};

	private boolean isPaused = false;
	private boolean tcAgentEnable = true;
	private Dialog loadingPopup;

	protected abstract int initPageLayoutID();

	protected abstract void initPageView();

	protected abstract void initPageViewListener();

	protected abstract void process(Bundle savedInstanceState);

	public abstract void showDialog();

	public abstract void showNetWarningInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManagerTool.getActivityManager().addActivity(this);
		dialogTools = new DialogTools(this);
		setContentView(initPageLayoutID());
		initPageView();
		initPageViewListener();
		process(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;
		if (tcAgentEnable) {
			TCAgent.onPageStart(this, getClass().getSimpleName());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;
		if (tcAgentEnable) {
			TCAgent.onPageEnd(this, getClass().getSimpleName());
		}
	}

	@Override
	protected void onDestroy() {
		dismissLoadingPopupWindow();
		ActivityManagerTool.getActivityManager().removeActivity(this);
		super.onDestroy();
	}

	public boolean getIsPaused() {
		return isPaused;
	}

	public void setTCAgentEnable(boolean enable) {
		tcAgentEnable = enable;
	}

	/**
	 * 结束所有页面并退出
	 */
	public void exitApp() {
		ActivityManagerTool.getActivityManager().finishAll();
	}

	public void showLoadingPopupWindow() {
		showLoading(false);
	}

	public void showModalLoadingPopupWindow() {
		showLoading(true);
	}

	private void showLoading(boolean modal) {
		if (isFinishing()) {
			return;
		}
		if (loadingPopup == null) {
			loadingPopup = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
			loadingPopup.setContentView(ReflectionUtils.getResIdFromName(getPackageName(), "R.layout.layout_loading_popup"));
		}
		loadingPopup.setCancelable(false);
		if (modal) {
			loadingPopup.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		} else {
			loadingPopup.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
		loadingPopup.show();
	}

	public void dismissLoadingPopupWindow() {
		if (loadingPopup != null && loadingPopup.isShowing()) {
			loadingPopup.dismiss();
		}
	}

	public void inflateImage(String url, ImageView view, int defaultResId) {
		inflateImage(url, view, defaultResId, false);
	}

	/**
	 * 加载网络图片，asBackground 为 true 时设为背景
	 */
	public void inflateImage(String url, ImageView view, int defaultResId, boolean asBackground) {
		loadImage(url, view, defaultResId, asBackground, false);
	}

	public void inflateImageLocal(String path, ImageView view, int defaultResId) {
		loadImage(path, view, defaultResId, false, true);
	}

	public Bitmap getCachedUserImage(String url) {
		return url == null ? null : imageFactory.getCachedImage(url, null);
	}

	private void loadImage(final String url, final ImageView view, int defaultResId, final boolean asBackground,
			final boolean local) {
		if (view == null) {
			return;
		}
		view.setTag(url);
		Bitmap cached = url == null || url.length() == 0 ? null : imageFactory.getCachedImage(url, view);
		if (cached != null) {
			setImage(view, cached, asBackground);
			return;
		}
		if (defaultResId > 0) {
			if (asBackground) {
				view.setBackgroundResource(defaultResId);
			} else {
				view.setImageResource(defaultResId);
			}
		}
		if (url == null || url.length() == 0) {
			return;
		}
		imageTaskExecutor.addNewTask(new ImageTask(url) {
			@Override
			public void execute() {
				final Bitmap bitmap = local ? imageFactory.getLocalImage(url, view)
						: imageFactory.getAsynchronousImage(url, view);
				if (bitmap != null) {
					view.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(view.getTag())) {
								setImage(view, bitmap, asBackground);
							}
						}
					});
				}
			}
		});
	}

	private void setImage(ImageView view, Bitmap bitmap, boolean asBackground) {
		if (asBackground) {
			view.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		} else {
			view.setImageBitmap(bitmap);
		}
	}
}
