/*
 * Builds the home page: it inflates the layout, wires eight service entries to one shared click
 * listener, and sends an advertisement request (tag 1) and an announcement request (tag 2) through
 * one CommonNetHelper. Both replies come back through response, which tells them apart by that
 * tag. The first ad fills the banner image, and the first two announcements fill the top and
 * bottom rows, each with its own click listener. onStart and onStop report the page to an
 * analytics agent under the same string, so each visit is opened and closed as a pair.
 */
package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.AdvertisementBean;
import com.pingan.life.bean.AnnouncementBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own HttpDataHandler, so the requests sent in getContentView report back to response
 * below.
 */
public class NewHomeFragment extends BaseFragment implements
		HttpDataHandler {

	/**
	 * Views for the two announcement rows, filled by response: top from the first list entry,
	 * bottom from the second.
	 */
	private TextView topTitle;
	private TextView bottomTitle;
	private ImageView topIcon;
	private ImageView bottomIcon;
	/**
	 * Banner image, sized in getContentView and loaded from the first advertisement.
	 */
	private ImageView adImage;
	/**
	 * Toggled by updateLogin.
	 */
	private ImageView loginIcon;
	private TextView loginText;
	private LinearLayout topLayout;
	private LinearLayout bottomLayout;

	@Override
	protected View getContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View page = inflater.inflate(R.layout.fragment_home_page, null);
		itemText1 = (TextView) page.findViewById(R.id.home_infos);
		itemText2 = (TextView) page.findViewById(R.id.home_bus);
		itemText3 = (TextView) page.findViewById(R.id.push_message);
		itemText4 = (TextView) page.findViewById(R.id.diary);
		itemText5 = (TextView) page.findViewById(R.id.my_implement);
		itemText6 = (TextView) page.findViewById(R.id.online_payment);
		itemText7 = (TextView) page.findViewById(R.id.btn_online_assurance);
		itemText8 = (TextView) page.findViewById(R.id.setting_info);
		
		topIcon = (ImageView) page.findViewById(R.id.top_icon);
		bottomIcon = (ImageView) page.findViewById(R.id.bottom_icon);
		topLayout = (LinearLayout) page.findViewById(R.id.first_title);
		bottomLayout = (LinearLayout) page.findViewById(R.id.second_title);
		
		// One helper sends both requests; the integer passed third (1 or 2) is the tag that
		// response uses to tell the replies apart.
		CommonNetHelper netHelper = new CommonNetHelper(this);
		String adUrl = UrlUtils.getUrlFromMap(getActivity(), "url_get_ad");
		netHelper.requestNetData(null, adUrl, 1, null,
				getActivity(), false);
		
		HashMap<String, String> params = RequestUtil.getCommonMap();
		// The announcement query uses the shared common parameters plus area set to "0".
		params.put("area", "0");
		String url = UrlUtils.getUrlFromMap(getActivity(), "announcement");
		netHelper.requestNetData(params, url, 2, null,
				getActivity(), true);
		
		topTitle = (TextView) page.findViewById(R.id.first_title_tv);
		bottomTitle = (TextView) page.findViewById(R.id.second_title_tv);
		
		adImage = (ImageView) page.findViewById(R.id.img);
		LinearLayout.LayoutParams adParams = (LinearLayout.LayoutParams) adImage
				.getLayoutParams();
		if (adParams == null) {
			adParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		// The banner fills the screen width and keeps a 720:350 ratio. For example, a 1080 px
		// screen gives 1080 * 350 / 720 = 525 px; integer division drops any fraction.
		int screenWidth = LifeApplication.getScreenWidth();
		adParams.width = screenWidth;
		adParams.height = (screenWidth * 350) / 720;

		// All eight entries share one listener, which has to tell them apart by the clicked view.
		itemText1.setOnClickListener(clickListener);
		itemText2.setOnClickListener(clickListener);
		itemText3.setOnClickListener(clickListener);
		itemText4.setOnClickListener(clickListener);
		itemText5.setOnClickListener(clickListener);
		itemText6.setOnClickListener(clickListener);
		itemText7.setOnClickListener(clickListener);
		itemText8.setOnClickListener(clickListener);

		return page;
	}

	private TextView itemText1;
	private TextView itemText2;
	private TextView itemText3;
	private TextView itemText4;
	private TextView itemText5;
	private TextView itemText6;
	private TextView itemText7;
	private TextView itemText8;

	// 点击事件
	private View.OnClickListener clickListener = new HomeServiceClickListener(this);

	@Override
	public void onStart() {
		super.onStart();
		// Opens the page visit under the index string; onStop closes it with the same string, so
		// start and end match.
		TCAgent.onPageStart(getActivity(), getString(R.string.index));
	}

	@Override
	public void onStop() {
		super.onStop();
		TCAgent.onPageEnd(getActivity(), getString(R.string.index));
	}

	@Override
	public void response(int statusCode, Object response, int failedFlag,
			int requestTag) {
		// The reply body is raw bytes, decoded with the platform default charset before JSON
		// parsing.
		byte[] responseObj = (byte[]) response;
		String jsonString = new String(responseObj);

		// Advertisement reply: only the first list entry is shown. An empty list, a failed result
		// or malformed JSON leaves the banner as it was.
		if (requestTag == 1) {
			try {
				AdvertisementBean bean = JsonUtil.fromJson(jsonString,
						AdvertisementBean.class);
				if (bean.isSuccess()) {
					List<AdvertisementBean.Advertisement> list = bean.getList();
					if (list == null || list.isEmpty()) {
						return;
					}
					AdvertisementBean.Advertisement advertisement = list.get(0);
					// Image loading goes through the host activity, so the banner is filled only
					// when the host is an AbsBaseActivity; headpicture is the placeholder image.
					if (getActivity() instanceof AbsBaseActivity) {
						((AbsBaseActivity) getActivity()).inflateImage(
								advertisement.url, adImage, R.drawable.headpicture);
						adImage.setOnClickListener(new AdvertisementClickListener(this, advertisement));
					}
				}
			} catch (JsonSyntaxException e) {
			}
		}

		// Announcement reply: index 0 fills the top row and index 1 the bottom row. Later entries
		// are walked but not used, and a one-entry list leaves the bottom row untouched.
		if (requestTag == 2) {
			try {
				AnnouncementBean bean = JsonUtil.fromJson(jsonString,
						AnnouncementBean.class);
				if (bean.isSuccess()) {
					List<AnnouncementBean.Announcement> list = bean.getList();
					if (list == null || list.isEmpty()) {
						return;
					}
					for (int i = 0; i < list.size(); i++) {
						AnnouncementBean.Announcement announcement = list.get(i);
						if (getActivity() instanceof AbsBaseActivity) {
							if (i == 1) {
								bottomTitle.setText(announcement.title);
								// Category 0 shows the announcement icon; any other value shows
								// the recommend icon.
								if (announcement.category == 0){
									bottomIcon.setBackgroundResource(R.drawable.index_announcement);
								} else {
									bottomIcon.setBackgroundResource(R.drawable.recommend_courteous);
								}
								
								// The bottom row opens through AnnouncementClickListener, unlike
								// the top row, which uses AnnouncementTrimClickListener.
								bottomLayout
										.setOnClickListener(new AnnouncementClickListener(this, announcement));
							}
							if (i == 0) {
								topTitle.setText(announcement.title);
								if (announcement.category == 0){
									topIcon.setBackgroundResource(R.drawable.index_announcement);
								} else {
									topIcon.setBackgroundResource(R.drawable.recommend_courteous);
								}
								topLayout
										.setOnClickListener(new AnnouncementTrimClickListener(this, announcement));
							}
						}
					}
				}
			} catch (JsonSyntaxException e) {
			}
		}
	}

	/**
	 * Shows the login text and hides the icon when a user is logged in, and the reverse otherwise.
	 */
	public void updateLogin() {
		if (UserManager.INSTANCE.isLogin()) {
			loginIcon.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
		} else {
			loginIcon.setVisibility(View.VISIBLE);
			loginText.setVisibility(View.GONE);
		}
	}

}
