/*
 * Builds the home tab: a custom title bar, a two-page pager and an advertisement banner.
 * getContentView adds a logo, a login icon and a "logged in" label to the title bar. updateLogin
 * shows exactly one of the icon and the label, depending on UserManager. The pager shows a
 * HomePage1Fragment and a HomePage2Fragment, and the page-change listener can call updateDots to
 * move the dot indicators. getContentView also sends one ad request with this fragment, an
 * HttpDataHandler, passed to the net helper. response uses the first advertisement to load the
 * banner image and make it clickable. onStart and onStop report page start and end to TCAgent
 * under the home title.
 */
package com.pingan.life.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.bean.AdvertisementBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.MyViewPager;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseNaviFragment implements HttpDataHandler {
    private ImageView dotFirst;
    private ImageView dotSecond;
    MyViewPager viewPager;
    private TextView loggedInText;
    private ImageView bannerImage;
    private ImageView loginIcon;

    /**
     * Kept so that dismissPage1Loading can reach the first page; it is null until getContentView
     * has run.
     */
    private HomePage1Fragment page1Fragment;

    /**
     * Shows the logout-success message; refreshLoginState does only this, with no change to the
     * icon or label.
     */
    void showToast() {
        Toast.makeText(getActivity(), getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
    }

    static void refreshLoginState(HomeFragment fragment) {
        fragment.showToast();
    }

    /**
     * Requires getContentView to have run first; otherwise page1Fragment is null.
     */
    public void dismissPage1Loading() {
        page1Fragment.dismissLoadingPopupWindow();
    }

    @Override
    protected View getContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        ImageView text = new ImageView(getActivity());
        text.setImageResource(R.drawable.title_logo);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addCustomView(text, params);

        loginIcon = new ImageView(getActivity());
        loginIcon.setImageResource(R.drawable.home_login);
        loginIcon.setScaleType(ScaleType.CENTER_INSIDE);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the login icon a fixed 45dp square tap target, converted to pixels, while
        // CENTER_INSIDE keeps the drawable unscaled inside it.
        params.width = LifeApplication.dip2Px(45);
        params.height = LifeApplication.dip2Px(45);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addCustomView(loginIcon, params);
        loginIcon.setOnClickListener(new HomeLoginClickListener(this));


        loggedInText = new TextView(getActivity());
        loggedInText.setText(R.string.home_loggedin);
        loggedInText.setTextColor(0xffffffff);
        loggedInText.setTextSize(17.0f);
        loggedInText.setGravity(Gravity.CENTER);
        // Asymmetric horizontal padding, 8dp left and 18dp right, keeps the label's text off the
        // right screen edge it is aligned to.
        loggedInText.setPadding(LifeApplication.dip2Px(8f), LifeApplication.dip2Px(0f), LifeApplication.dip2Px(18f), LifeApplication.dip2Px(0f));

        params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = LifeApplication.dip2Px(45);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addCustomView(loggedInText, params);
        loggedInText.setOnClickListener(new LogoutDialogClickListener(this));

        // Runs once both views exist, so exactly one of them is visible before the first onResume.
        updateLogin();

        View content = inflater.inflate(R.layout.home_page, null);

        bannerImage = (ImageView) content.findViewById(R.id.home_banner);
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
        if (bannerParams == null) {
            bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        bannerParams.width = LifeApplication.getScreenWidth();
        // Keeps the banner at a 720:135 aspect ratio using integer math. For example, a
        // 1080px-wide screen gives 1080 * 135 / 720 = 202px (202.5 truncated).
        bannerParams.height = bannerParams.width * 135 / 720;

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        page1Fragment = new HomePage1Fragment();
        fragments.add(page1Fragment);
        HomePage2Fragment page2Fragment = new HomePage2Fragment();
        page2Fragment.setOnModeChangeListener(new HomeModeChangeListener(this));
        fragments.add(page2Fragment);

        viewPager = (MyViewPager) content.findViewById(R.id.root_vp_main);
        // The pager gets an explicit ID before its adapter is set, because a
        // FragmentStatePagerAdapter adds page fragments into the pager's container by its view ID.
        viewPager.setId("VP".hashCode());
        // The adapter is built from the activity's support FragmentManager, not the child manager
        // of this fragment, so the page fragments belong to the host activity.
        viewPager.setAdapter(new HomeFragment.ColorPagerAdapter(this, getActivity().getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
        viewPager.setCurrentItem(0);

        dotFirst = (ImageView) content.findViewById(R.id.home_dot_1);
        dotSecond = (ImageView) content.findViewById(R.id.home_dot_2);
        // The first page is selected, so the dot state starts matching it.
        updateDots(0);

        CommonNetHelper netHelper = new CommonNetHelper(this);
        // A single request with the common parameter map and the "url_get_ad" URL; its result is
        // handled in response below.
        netHelper.requestNetData(RequestUtil.getCommonMap(), UrlUtils.getUrlFromMap(getActivity(), "url_get_ad"), 0, null, getActivity(), false);

        return content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 641 refresh the login views; any other result is passed to
        // super and otherwise ignored.
        if (requestCode == 641) {
            updateLogin();
        }
    }

    @Override
    public void onResume() {
        // Called on every resume so the title bar follows login or logout done on other screens.
        // It relies on getContentView having created both views.
        updateLogin();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        TCAgent.onPageStart(getActivity(), getString(R.string.home_title));
    }

    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(getActivity(), getString(R.string.home_title));
    }

    @Override
    public void response(int requestCode, Object data, int extra1, int extra2) {
        // The payload is assumed to be a byte array and is decoded with the platform default
        // charset.
        byte[] result = (byte[]) data;
        String str = null;
        try {
            str = new String(result);
            AdvertisementBean bean = JsonUtil.fromJson(str, AdvertisementBean.class);
            // Failure replies, empty or null lists, and malformed JSON (caught below) all leave
            // the banner with its layout image and no click handler.
            if (bean.isSuccess()) {
                List<AdvertisementBean.Advertisement> list = bean.getList();
                if (list != null && !list.isEmpty()) {
                    // Only the first advertisement is used; any further entries are ignored.
                    final AdvertisementBean.Advertisement advertisement = list.get(0);
                    // The image is loaded only when the host is an AbsBaseActivity, since
                    // inflateImage lives there. In any other host, the banner is left unchanged
                    // and gets no click listener.
                    if (getActivity() instanceof AbsBaseActivity) {
                        ((AbsBaseActivity) getActivity()).inflateImage(advertisement.url, bannerImage, R.drawable.header_1);
                        bannerImage.setOnClickListener(new HomeAdvertisementClickListener(this, advertisement));
                    }
                }
            }
        } catch (JsonSyntaxException e) {
        }
    }

    /**
     * Position 0 selects the first dot and 1 the second; any other value deselects both.
     */
    public void updateDots(int position) {
        dotFirst.setSelected(position == 0);
        dotSecond.setSelected(position == 1);
    }

    public void updateLogin() {
        if (UserManager.INSTANCE.isLogin()) {
            loginIcon.setVisibility(View.GONE);
            loggedInText.setVisibility(View.VISIBLE);
        } else {
            loginIcon.setVisibility(View.VISIBLE);
            loggedInText.setVisibility(View.GONE);
        }
    }

	/**
	 * Serves a fixed list of already created fragments; getItem returns those same instances
	 * rather than building new ones.
	 */
	public static class ColorPagerAdapter extends FragmentStatePagerAdapter {
		final HomeFragment homeFragment;
		private ArrayList<Fragment> fragments;

		public ColorPagerAdapter(HomeFragment homeFragment, FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.homeFragment = homeFragment;
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}
