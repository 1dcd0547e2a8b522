/*
 * Backs the credit card home screen. It inflates the layout, sizes the login panel and attaches a
 * separate click listener to each service tile. On each resume it asks the server for the user's
 * nickname and avatar (request code 3) and redraws the header at once from the values cached in
 * UserManager.INSTANCE. searchCardNo looks up the card bound to the user (request code 2). Both
 * replies come back through response(), which branches on the request code. updateLogin is the
 * single place that draws the avatar, the name and the logged-in or logged-out controls.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.base.AbsBaseActivity;
import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.bean.SearchCardNoBean;
import com.pingan.life.bean.UserInfoBean;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.util.StringUtil;
import com.pingan.life.view.RoundImageView;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

/**
 * 信用卡首页Fragment
 */
public class MyCreditCardFragment extends BaseFragment implements HttpDataHandler {

    /**
     * Stays null until getContentView runs; updateLogin treats null here as "no view yet" and
     * returns early.
     */
    private RoundImageView avatarImage;
    private TextView nameText;
    /**
     * Shown only while logged out, and it carries the login click listener; it is hidden once the
     * user is logged in.
     */
    private RoundImageView avatarImageSecond;
    /**
     * Visible only while UserManager reports a logged-in user (see updateLogin).
     */
    private RelativeLayout aboutRelativeLayout;
    private RelativeLayout loginPanel;
    private final int columnCount = 2;
    private final int cardSpacing = 3;
    /**
     * Created lazily by searchCardNo on first use and then reused for later network alerts.
     */
    DialogTools dialogTools;

    /**
     * 根据用户编号查询绑定的卡号
     */
    void searchCardNo() {
        // Without a party number nothing happens: no dialog and no request.
        String toaPartyNo = UserManager.INSTANCE.getToaPartyNo();
        if (toaPartyNo == null) {
            return;
        }
        if (dialogTools == null) {
            dialogTools = new DialogTools(getActivity());
        }
        // With no network only an alert is shown, and no request is sent.
        if (!CommonHelper.isNetworkAvailable(getActivity())) {
            dialogTools.showOneButtonAlertDialog(getString(R.string.NetWarningInfo), getActivity(), false);
        } else {
            CommonNetHelper commonNetHelper = new CommonNetHelper(this);
            HashMap<String, String> params = RequestUtil.getCommonMap();
            params.put("partyno", toaPartyNo);
            // The endpoint is resolved from a URL map by key, through the application context.
            String urlStr = UrlUtils.getUrlFromMap(getActivity().getApplicationContext(), "url_search_card_no");
            // Request code 2 sends the reply to the card-number branch of response().
            commonNetHelper.requestNetData(params, urlStr, 2, null, getActivity(), false);
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout params come from the host rather than
        // from this call.
        View view = inflater.inflate(R.layout.fragment_my_credit_card_main, null);

        // Reads the display size in pixels to scale the login panel.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        aboutRelativeLayout = (RelativeLayout) view.findViewById(R.id.my_account_relativelayout_about);

        avatarImage = (RoundImageView) view.findViewById(R.id.my_account_avatar);
        nameText = (TextView) view.findViewById(R.id.my_account_name);
        avatarImageSecond = (RoundImageView) view.findViewById(R.id.my_account_avatar_second);
        loginPanel = (RelativeLayout) view.findViewById(R.id.login_panel);
        // 登陆部分的高度修改
        loginPanel.getLayoutParams().height = screenWidth / 4;
        // Together with the height set just above, this makes the panel a square a quarter of the
        // screen wide. For example, a 1080-pixel-wide screen gives 270 by 270, with integer
        // division dropping any remainder.
        loginPanel.getLayoutParams().width = screenWidth / 4;

        // 分期购
        view.findViewById(R.id.credit_card_installment).setOnClickListener(new MyCreditCardInstallmentListener(this));

        // 我的账户
        view.findViewById(R.id.my_account).setOnClickListener(
                new MyCreditCardMyAccountListener(this)
        );
        // 网银支付
        view.findViewById(R.id.online_payment).setOnClickListener(
                new MyCreditCardOnlinePaymentListener(this)
        );

        // 激活查询
        view.findViewById(R.id.activation).setOnClickListener(
                new MyCreditCardActivationListener(this)
        );

        // 申请查询
        view.findViewById(R.id.search_for_application).setOnClickListener(
                new MyCreditCardApplyQueryListener(this)
        );

        // 本期账单
        view.findViewById(R.id.current_bill).setOnClickListener(
                new MyCreditCardCurrentBillListener(this)
        );

        // 快速还款
        view.findViewById(R.id.quick_repayment).setOnClickListener(
                new MyCreditCardQuickRepaymentListener(this)
        );

        // 账单分期
        view.findViewById(R.id.bill_installment).setOnClickListener(
                new MyCreditCardBillPaymentListener(this)
        );

        // 交易查询
        view.findViewById(R.id.transaction_query).setOnClickListener(
                new MyCreditCardTransactionQueryListener(this)
        );

        // 申请信用卡
        view.findViewById(R.id.layout_credit_apply).setOnClickListener(
                new MyCreditCardApplyListener(this)
        );

        // 自助调额
        view.findViewById(R.id.instant_check).setOnClickListener(
                new MyCreditCardAccountListener(this)
        );
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than 641 is left to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        // 登陆成功返回时
        if (requestCode == 641) {
            updateLogin();
        }
    }

    @Override
    public void onResume() {
        // Sends a fresh user-info request, then redraws at once from the cached values; the reply
        // redraws again when it arrives.
        super.onResume();
        requestUserInfo();
        updateLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the onPageEnd call in onStop under the same page name, so each visible
        // period is reported as one page view.
        TCAgent.onPageStart(getActivity(), getString(R.string.my_credit_card));
    }

    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(getActivity(), getString(R.string.my_credit_card));
    }

    /**
     * 查询用户信息和图片url
     */
    public void requestUserInfo() {
        // A null or empty client number skips the request, and the header keeps whatever
        // UserManager already holds.
        String clientNo = UserManager.INSTANCE.getClientNo();
        if (clientNo == null || clientNo.length() == 0) {
            return;
        }
        CommonNetHelper commonNetHelper = new CommonNetHelper(this);
        HashMap<String, String> params = RequestUtil.getCommonMap();
        params.put("clientId", clientNo);
        String urlStr = UrlUtils.getUrlFromMap(getActivity(), "url_query_user_image");

        // Request code 3 sends the reply to the user-info branch of response().
        commonNetHelper.requestNetData(params, urlStr, 3, null, getActivity(), true);
    }

    @Override
    public void response(int dataSource, Object respones, int error, int requestCode) {
        if (requestCode == 3) {
            // 获取用户信息
            byte[] data = (byte[]) respones;
            // Decodes the bytes with the platform default charset before JSON parsing.
            String response = new String(data);
            try {
                UserInfoBean bean = JsonUtil.fromJson(response, UserInfoBean.class);
                // Only a successful reply with a body updates the cached name and avatar and
                // redraws; a failure or malformed JSON leaves the screen unchanged.
                if (bean.isSuccess()) {
                    UserInfoBean.UserInfoBody body = bean.body;
                    if (body != null) {
                        UserManager.INSTANCE.setUserName(body.nickName);
                        UserManager.INSTANCE.setAvatar(body.img);
                        updateLogin();
                    }
                }
            } catch (JsonSyntaxException e) {
                // 数据格式错误时忽略
            }
        } else if (requestCode == 2) {
            // Any exception in this branch, including a failed cast or parse, ends in the generic
            // service_data_error toast.
            try {
                byte[] bytes = (byte[]) respones;
                String str = new String(bytes);
                SearchCardNoBean bean = JsonUtil.fromJson(str, SearchCardNoBean.class);
                if (bean.isSuccess()) {

                    String cardNo = bean.getCardNo();
                    // A non-empty card number opens the bound-card settings screen with that
                    // number as an extra; an empty one opens the card-binding screen instead.
                    if (!StringUtil.isEmpty(cardNo)) {
                        Intent intent = new Intent(getActivity(), BindCardSettingActivity.class);
                        intent.putExtra("STRING_CARD_NUMBER", cardNo);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), BindCardActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // On a non-success reply the server's own description is shown as the message.
                    Toast.makeText(getActivity(), bean.getRspDescription(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.service_data_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Redraws when a pager makes this page visible. updateLogin's null check covers calls made
        // before the view exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateLogin();
        }
    }

    /**
     * 登录/注册 监听
     */
    private View.OnClickListener loginClickListener = new MyCreditCardLoginListener(this);

    /**
     * 更新头像和登陆
     * 用户信息展示
     */
    public void updateLogin() {
        // Before the view exists (or for an instance the pager never showed) there is nothing to
        // redraw; onResume draws it once the view is there.
        if (avatarImage == null) {
            return;
        }

        // An empty or null avatar URL falls back to the default drawable, set as the background.
        String avater = UserManager.INSTANCE.getAvater();
        if (avater == null || avater.length() == 0) {
            avatarImage.setBackgroundResource(R.drawable.logo_default_avatar);
        } else {
            // Remote images are loaded only when the host is an AbsBaseActivity; otherwise the
            // avatar views are left as they are. The same URL fills both avatar views.
            if (getActivity() instanceof AbsBaseActivity) {
                AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                activity.inflateImage(avater, avatarImage, R.drawable.logo_default_avatar, false);
                activity.inflateImage(avater, avatarImageSecond, R.drawable.logo_default_avatar, false);
            }
        }
        String userNameStr = UserManager.INSTANCE.getUserName();
        // With no stored name, the login/register prompt text is shown in its place.
        if (userNameStr == null || userNameStr.length() == 0) {
            nameText.setText(R.string.nav_log_reg);
        } else {
            nameText.setText(userNameStr);
        }
        // Logged in: the about section is shown, the second avatar is hidden, and the click
        // listeners on the main avatar and the name are cleared. Logged out: the about section is
        // hidden, and the second avatar is shown with the login listener attached.
        if (UserManager.INSTANCE.isLogin()) {
            aboutRelativeLayout.setVisibility(View.VISIBLE);
            avatarImageSecond.setVisibility(View.GONE);
            avatarImage.setOnClickListener(null);
            nameText.setOnClickListener(null);
        } else {
            aboutRelativeLayout.setVisibility(View.GONE);
            avatarImageSecond.setVisibility(View.VISIBLE);
            avatarImageSecond.setOnClickListener(loginClickListener);
        }
    }
}
