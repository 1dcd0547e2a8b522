/*
 * Builds the More tab: nickname and avatar at the top, entry rows, an avatar zoom overlay and a
 * bottom panel for picking a new avatar from the camera or the album. getContentView inflates the
 * layout, stores the views in fields and attaches listener objects that call back into the static
 * helpers such as showAvatarZoom and showPictureMenu. The avatar ImageView is kept in a static
 * field shared by every instance, and setAndUpDateNickName reads it together with nickNameView. It
 * refreshes on resume and whenever the page becomes visible. Page start and end events are
 * reported to TCAgent in onStart and onStop.
 */
package com.pingan.life.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.AnimUtil;
import com.pingan.life.util.FileUtil;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

/**
 * 说明 : More界面
 */
public class MoreFragment extends BaseFragment implements HttpDataHandler {
	/**
	 * Rebuilt on every getContentView call; being static, it holds whichever path the most recent
	 * instance wrote.
	 */
	static String avatarFilePath;

	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_more, null);

		// Only warns; the rest of the view is still built when the SD card is unavailable.
		if (!FileUtil.isSDCardReady()) {
			Toast.makeText(getActivity(), R.string.info_unavaliable_when_sdcard_not_ready, Toast.LENGTH_SHORT).show();
		}

		// The folder path and the file name are joined directly, with no separator added here.
		avatarFilePath = FileUtil.getTempFolderPath() + "user_avatar";

		animationContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
		// Starts hidden; showAvatarZoom makes it visible and hideAvatarZoom hides it and empties
		// it again.
		animationContainer.setVisibility(View.GONE);
		animationContainer.setOnClickListener(new MoreFragmentFirstActionListener(MoreFragment.this));

		// 设置昵称、修改头像
		setAvatar((ImageView) view.findViewById(R.id.iv_More_Avatar));
		// getAvatar returns the static view stored on the line above, so the click listener goes
		// onto this fragment's own avatar.
		getAvatar().setOnClickListener(clickListener);
		nickNameView = (TextView) view.findViewById(R.id.tv_More_Nick_Name);
		// Must run after avatarView and nickNameView are assigned, because setAndUpDateNickName
		// writes to both.
		setAndUpDateNickName();

		// 设置个人信息和修改密码
		View userInfoView = view.findViewById(R.id.ll_More_Avatar_Nick_Name);
		userInfoView.setOnClickListener(clickListener);
		View changePasswordView = view.findViewById(R.id.rl_More_Change_Password);
		changePasswordView.setOnClickListener(clickListener);

		// 各入口的监听器
		view.findViewById(R.id.main_more_item_reservation_detail).setOnClickListener(clickListener);
		view.findViewById(R.id.main_more_item_medical_guide).setOnClickListener(clickListener);

		view.findViewById(R.id.main_more_item_purchase_record).setOnClickListener(clickListener);
		view.findViewById(R.id.main_more_item_about).setOnClickListener(clickListener);
		view.findViewById(R.id.main_more_item_cancel).setOnClickListener(clickListener);
		view.findViewById(R.id.main_more_item_purchase_record).setOnClickListener(clickListener);
		
		// 屏幕动画
		bottomInAnim = AnimUtil.getBottomInAnim();
		bottomOutAnim = AnimUtil.getBottomOutAnim();

		overlayMask = view.findViewById(R.id.rl_overlay);
		overlayMask.setVisibility(View.GONE);
		overlayMask.setOnClickListener(new MoreFragmentSecondActionListener(MoreFragment.this));

		bottomPanel = view.findViewById(R.id.ll_picture_bottom);
		bottomPanel.setVisibility(View.GONE);

		// 拍照
		view.findViewById(R.id.tv_upload_picture_from_camera).setOnClickListener(
				new CameraCaptureClickListener(this));

		// 相册
		view.findViewById(R.id.tv_upload_picture_from_photo).setOnClickListener(
				new AlbumPickClickListener(this));

		// 取消
		view.findViewById(R.id.more_pic_cancel).setOnClickListener(
				new MoreFragmentThirdActionListener(MoreFragment.this));

		return view;
	}
	
	@Override
	public void response(int requestCode, final Object jsonResult, int errCode, int errType) {

	}
	
	/**
	 * A field initializer runs at construction, before getContentView, so this listener already
	 * exists when the views are wired.
	 */
	private View.OnClickListener clickListener = new MoreFragmentClickListener(this);

	// 底部弹出的动画
	TranslateAnimation bottomInAnim;
	TranslateAnimation bottomOutAnim;
	RelativeLayout animationContainer;
	View overlayMask;
	View bottomPanel;
	AnimationSet avatarFlyAnim;

	// 用户头像
	private static ImageView avatarView;

	// 用户昵称
	private TextView nickNameView;

	@Override
	public void onResume() {
		// Reloads the nickname and avatar from UserManager each time the fragment resumes, so
		// values changed while it was away are shown.
		setAndUpDateNickName();
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		View root = getView();
		// Clears the shared static only if it still points at this fragment's avatar. A view
		// already stored there by another instance is left alone.
		if (root != null && root.findViewById(R.id.iv_More_Avatar) == avatarView) {
			setAvatar(null);
		}
		nickNameView = null;
		super.onDestroyView();
	}

	public static ImageView getAvatar() {
		return avatarView;
	}

	public static void setAvatar(ImageView avatar) {
		MoreFragment.avatarView = avatar;
	}

	/**
	 * 将头像从原位置放大移动到屏幕中央
	 */
	static void showAvatarZoom(MoreFragment fragment) {
		// The background is cast to BitmapDrawable, so the avatar's background must be a bitmap
		// drawable. When there is no background, nothing happens.
		Drawable background = getAvatar().getBackground();
		if (background != null) {
			Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) background).getBitmap());
			// The animation is built once and then cached, so later calls reuse the first measured
			// position and the first screen size.
			if (fragment.avatarFlyAnim == null) {
				int screenWidth = LifeApplication.getScreenWidth();
				int screenHeight = LifeApplication.getScreenHeight();
				Rect rect = new Rect();
				getAvatar().getGlobalVisibleRect(rect);
				int avatarWidth = rect.right - rect.left;
				int avatarCenterX = (rect.left + rect.right) / 2;
				int top = rect.top;
				int avatarCenterY = (rect.bottom + top) / 2;
				// 放大后宽度为屏幕宽度的十分之七
				int targetWidth = screenWidth * 7 / 10;
				int screenCenterX = screenWidth / 2;
				int screenCenterY = screenHeight / 2;
				// Example: screen 1080x1920 and avatar rect left 100, right 268, top 200, bottom
				// 368 give a width of 168, so scale = 756 / 168 = 4.5. The translation is divided
				// by the scale because the scale in this set also stretches it. Here that gives X
				// = (540 - 184) / 4.5 ≈ 79.1 and Y = (960 - 284) / 4.5 ≈ 150.2, which puts the
				// icon's centre at the screen centre.
				float scale = (float) targetWidth / avatarWidth;
				AnimationSet set = new AnimationSet(true);
				TranslateAnimation translateAnimation = new TranslateAnimation(0.0F,
						(screenCenterX - avatarCenterX) / scale, 0.0F, (screenCenterY - avatarCenterY) / scale);
				translateAnimation.setDuration(300L);
				translateAnimation.setFillAfter(true);
				set.addAnimation(translateAnimation);
				ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, scale, 1.0F, scale,
						Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
				scaleAnimation.setDuration(300L);
				scaleAnimation.setFillAfter(true);
				set.addAnimation(scaleAnimation);
				set.setFillAfter(true);
				fragment.avatarFlyAnim = set;
			}
			// Each call adds a new 56dp copy of the avatar, placed at the avatar's global
			// top-left. Copies pile up in the container until hideAvatarZoom removes them all.
			ImageView imageView = new ImageView(fragment.getActivity());
			imageView.setPadding(1, 1, 1, 1);
			imageView.setBackgroundResource(R.drawable.user_avatar_bg);
			imageView.setImageBitmap(bitmap);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.width = LifeApplication.dip2Px(56.0F);
			params.height = LifeApplication.dip2Px(56.0F);
			Rect rect = new Rect();
			getAvatar().getGlobalVisibleRect(rect);
			params.setMargins(rect.left, rect.top, 0, 0);
			fragment.animationContainer.addView(imageView, params);
			fragment.animationContainer.setVisibility(View.VISIBLE);
			imageView.startAnimation(fragment.avatarFlyAnim);
		}
	}

	/**
	 * 打开指定界面
	 */
	static void openActivity(MoreFragment fragment, Class<?> activityClass) {
		fragment.startActivity(new Intent(fragment.getActivity(), activityClass));
	}

	/**
	 * 显示底部选择图片的面板
	 */
	static void showPictureMenu(MoreFragment fragment) {
		// The overlay is shown together with the panel; tapping it goes to
		// MoreFragmentSecondActionListener.
		fragment.overlayMask.setVisibility(View.VISIBLE);
		fragment.bottomPanel.setVisibility(View.VISIBLE);
		fragment.bottomPanel.startAnimation(fragment.bottomInAnim);
	}

	/**
	 * 移除放大的头像
	 */
	static void hideAvatarZoom(MoreFragment fragment) {
		// Removes every zoomed copy added by showAvatarZoom, not only the most recent one.
		fragment.animationContainer.removeAllViews();
		fragment.animationContainer.setVisibility(View.GONE);
	}

	/**
	 * 隐藏底部选择图片的面板
	 */
	static void hidePictureMenu(MoreFragment fragment) {
		// The panel is set to GONE right after its exit animation is started.
		fragment.overlayMask.setVisibility(View.GONE);
		fragment.bottomPanel.startAnimation(fragment.bottomOutAnim);
		fragment.bottomPanel.setVisibility(View.GONE);
	}

	/**
	 * 设置昵称并更新
	 */
	public void setAndUpDateNickName() {
		// Uses nickNameView and avatarView without null checks, so this may only be called after
		// getContentView and before onDestroyView.
		String userName = UserManager.INSTANCE.getUserName();
		nickNameView.setText(userName);

		String avater = UserManager.INSTANCE.getAvater();

		// A null or empty avatar address means the default head image is used.
		if (avater == null || avater.length() == 0) {
			// 没有头像地址时加载本地默认图片
			avatarView.setBackgroundResource(R.drawable.dap_icon_head);
		} else {
			Context context = getActivity();
			// The remote image is loaded only when the host activity is an AbsBaseActivity.
			// Otherwise the avatar keeps whatever background it already had.
			if (context instanceof AbsBaseActivity) {
				AbsBaseActivity absBaseActivity = (AbsBaseActivity) context;
				absBaseActivity.inflateImage(avater,
						avatarView, R.drawable.dap_icon_head, true);
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The visibility hint can arrive before the view exists; the null check skips the refresh
		// until getContentView has run.
		if (isVisibleToUser && nickNameView != null) {
			setAndUpDateNickName();
		}
	}

	/**
	 * TalkingData页面统计
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Paired with onPageEnd in onStop under the same page name string.
		TCAgent.onPageStart(getActivity(), getString(R.string.td_page_F_more));
	}

	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(getActivity(), getString(R.string.td_page_F_more));
	}
}
