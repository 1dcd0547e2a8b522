/*
 * Drives the xiuqiu home screen: process wires the XListView, its adapter and the buttons, and
 * onResume decides how data is loaded. A logged-in user with a client number first has that number
 * exchanged for a userid (request 2). A userid that differs from the cached one triggers a
 * user-page fetch (request 3), whose details are saved before the list and announcement are
 * requested. A matching or absent userid goes straight to requestData. Every reply arrives in
 * response, which dispatches on requestId, updates the shared xiuQiuList and currentPage, and
 * closes the loading popup.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.common.DialogTools;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.CommonHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.activity.NewMainActivity;
import com.pingan.life.adapter.ThrowXiuqiuAdapter;
import com.pingan.life.bean.AnnouncementBean;
import com.pingan.life.bean.AnnouncementBean.Announcement;
import com.pingan.life.bean.XiuQiuBean;
import com.pingan.life.bean.XiuQiuBean.XiuQiu;
import com.pingan.life.bean.XiuQiuCustomerBean;
import com.pingan.life.bean.XiuQiuUserPageBean;
import com.pingan.life.bean.XiuQiuUserPageBean.XiuQiuUserPage;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.UserManager;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.xlistview.XListView;
import com.pingan.life.xiuqiu.client.XiuQiuMsgService;
import com.pingan.life.xiuqiu.util.MyDate;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修求首页
 */
public class ThrowXiuQiuActivity extends BaseActivity implements HttpDataHandler {

    /**
     * Request ids are echoed back to response as requestId; the list request passes the literal 1
     * and the customer lookup is matched as 2.
     */
    private final int announcementRequestCode = 1;
    private final int customerRequestCode = 2;
    private final int userPageRequestCode = 3;
    /**
     * Daily cap that isRobLimitReached compares against the per-user count stored in
     * XiuQiuUserManager.
     */
    private final int maxRobTimesPerDay = 30;

    private ThrowXiuqiuAdapter adapter;
    XListView listView;
    /**
     * Backing list shared by reference with the adapter; response clears and appends to it in
     * place, so every change must be followed by notifyDataSetChanged.
     */
    List<XiuQiuBean.XiuQiu> xiuQiuList;
    /**
     * Page number sent with the list request; callers reset it to 1 before a fresh load, and
     * response overwrites it with the page the server reports.
     */
    int currentPage = 0; // 构造方法中赋值为0

    private TextView unreadBadge; //扔修气首页右侧未读信息红点
    /**
     * Id sent with the announcement call in requestData and routed to the announcement branch of
     * response.
     */
    private final int listRequestCode = 4;
    private TextView announcementText;

    @Override
    protected int initPageLayoutID() {
        return R.layout.throw_xiu_qiu;
    }

    // 从扔修气首页点击返回按钮，返回到主界面
    @Override
    public void onBackPressed() {
        // Back opens the main screen instead of calling super, so the default back handling does
        // not run.
        startActivity(NewMainActivity.class);
        return;
    }

    /**
     * 在onDestroy() 中关闭消息服务
     */
    @Override
    protected void onDestroy() {
        // 关闭XiuQiuMsgService
        stopService(new Intent(ThrowXiuQiuActivity.this, XiuQiuMsgService.class));
        // Stops the message service that startMsgServiceIfConnected may have started, before the
        // base class tears down.
        super.onDestroy();
    }

    /* 请求修气列表和公告 */
    final void requestData() {
        // Both requests share one helper and reply independently into response: the list page with
        // id 1 and the announcement with listRequestCode.
        CommonNetHelper netHelper = new CommonNetHelper(this);

        HashMap<String, String> map = RequestUtil.getCommonMap();
        map.put("currentPage", currentPage + "");
        // The gender key is added only when a xiuqiu userid is cached; otherwise the request
        // carries no gender.
        if (XiuQiuUserManager.INSTANCE.isHasUserID()) {
            String gender = XiuQiuUserManager.INSTANCE.getGender();
            map.put("gender", gender);
        }
        netHelper.requestNetData(map, UrlUtils.getUrlFromMap(ThrowXiuQiuActivity.this, "url_throw_xiu_qiu"), 1, null, this, false);

        HashMap<String, String> map2 = RequestUtil.getCommonMap();
        map2.put("area", "1");
        netHelper.requestNetData(map2, UrlUtils.getUrlFromMap(ThrowXiuQiuActivity.this, "announcement"), listRequestCode, null, this, true);
    }

    // 未登录且无修气ID时跳转登录；无修气ID时先编辑个人介绍；否则打开目标页面（可选检查抢修气次数）
    static void startIfXiuQiuUser(ThrowXiuQiuActivity activity, Intent intent, Boolean checkRobLimit) {
        // Branch order matters: a cached userid wins even when the user is not logged in. A
        // logged-in user without a userid is sent to the introduction editor instead. In both of
        // those other cases the passed intent is not started.
        if (!UserManager.INSTANCE.isLogin() && !XiuQiuUserManager.INSTANCE.isHasUserID()) {
            Toast.makeText(activity, R.string.you_are_not_login, Toast.LENGTH_SHORT).show();
            activity.startActivity(LoginActivity.class);
        } else if (XiuQiuUserManager.INSTANCE.isHasUserID()) {
            if (checkRobLimit) {
                // isRobLimitReached also records this attempt, so every call with checkRobLimit
                // true adds one to the day's tally; when the cap is hit it shows a toast and the
                // intent is dropped.
                if (!activity.isRobLimitReached()) {
                    activity.startActivity(intent);
                }
            } else {
                activity.startActivity(intent);
            }
        } else {
            activity.startActivity(MyXiuQiuIntroductionEditActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged-in users with a client number go through the customer-to-userid lookup; a
        // logged-in user whose client number is null gets no load at all here.
        if (UserManager.INSTANCE.isLogin()) { // 已登录
            String customer = UserManager.INSTANCE.getClientNo();
            if (customer != null) {
                // The list is emptied before the lookup, so entries from an earlier load are not
                // shown while it runs.
                xiuQiuList.clear(); // 清空List缓存
                adapter.notifyDataSetChanged();
                XiuQiuUserManager.INSTANCE.setCustomer(customer); // 缓存customer
                if (dialogTools == null) {
                    dialogTools = new DialogTools(this);
                }
                // Without a network only an alert is shown, and the list stays empty.
                if (!CommonHelper.isNetworkAvailable(this)) {
                    dialogTools.showOneButtonAlertDialog(
                            getString(R.string.network_unavailable), this, false);
                } else {
                    // The popup stays up until the id 2 or id 3 branch of response dismisses it.
                    showModalLoadingPopupWindow();
                    CommonNetHelper netHelper = new CommonNetHelper(this);
                    HashMap<String, String> map = RequestUtil.getCommonMap();
                    map.put("customer", customer);
                    netHelper.requestNetData(map, UrlUtils.getUrlFromMap(getApplicationContext(),
                            "url_get_userid_by_customer"), customerRequestCode, null, this, false);
                }
            }
        } else { // 未登录时刷新list
            // Logged out: page 1 is loaded directly, and the service starts only if a userid is
            // still cached.
            startMsgServiceIfConnected();
            currentPage = 1;
            requestData();
        }

        // 设置扔修气首页右侧未读信息提示红点
        if (!"".equals(XiuQiuUserManager.INSTANCE.getUserid())) {
            int totalNum = XiuQiuMessageListManager.INSTANCE.getTotalNum();
            if (totalNum != 0) {
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
        }
    }

    // TalkingData注册。
    @Override
    public void onStart() {
        super.onStart();
        // Page start is paired with onPageEnd in onStop under the same label.
        TCAgent.onPageStart(this, getString(R.string.xiu_qiu_pg));
    }

    // TalkingData
    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(this, getString(R.string.xiu_qiu_pg));
    }

    @Override
    protected void process(Bundle bundle) {
        listView = (XListView) findViewById(R.id.lv_throw);
        listView.setHintTextColor(Color.WHITE);
        listView.setTimeTextColor(Color.LTGRAY);
        // Header and footer are both enabled; response ends their loading states through
        // headerFinished and footerFinished.
        listView.showHeader(true);
        listView.showFooter(true);
        listView.setCallback(new ThrowXiuQiuRefreshListener(this));
        // The adapter receives this same list object, which is why response mutates it rather than
        // replacing it.
        xiuQiuList = new ArrayList<XiuQiuBean.XiuQiu>();
        adapter = new ThrowXiuqiuAdapter(this, xiuQiuList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ThrowXiuQiuItemClickListener(this));

        announcementText = (TextView) findViewById(R.id.xiuqiu_announcement);

        // 扔一扔
        findViewById(R.id.tv_throw_one).setOnClickListener(new OpenThrowOneClickListener(this));
        // 主界面
        findViewById(R.id.home_button).setOnClickListener(new OpenMainClickListener(this));
        // 抢球
        findViewById(R.id.grab_ball).setOnClickListener(new OpenRobClickListener(this));
        // 我的修气
        findViewById(R.id.rl_my_xiu_qiu).setOnClickListener(new OpenMyXiuQiuClickListener(this));
        // 右侧未读信息提醒
        unreadBadge = (TextView) findViewById(R.id.xiuqiu_unreadBadge);
    }

    // 启动服务
    private void startMsgServiceIfConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Any network in the CONNECTED state counts as connected; a null array counts as
        // disconnected.
        NetworkInfo[] anInfo = connectivityManager.getAllNetworkInfo();
        boolean connected = false;
        if (anInfo != null) {
            for (int i = 0; i < anInfo.length; i++) {
                if (anInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                    break;
                }
            }
        }
        // getIsStart prevents a second start, and the service also requires a cached userid.
        if (connected && !XiuQiuUserManager.INSTANCE.getIsStart()) {
            // 如果没有启动服务&已有ID再启动客户端服务，
            if (XiuQiuUserManager.INSTANCE.isHasUserID()) {
                startService(new Intent(ThrowXiuQiuActivity.this, XiuQiuMsgService.class));
            }
        }
    }

    /**
     * 判断当天抢修气次数是否已达上限（30次），达到则提示
     */
    final boolean isRobLimitReached() {
        // The result starts out as limited and is cleared on every path that records an attempt,
        // so only the at-cap path returns true.
        boolean limitedFlag = true;
        String userid = XiuQiuUserManager.INSTANCE.getUserid();
        int i = XiuQiuUserManager.INSTANCE.getRobXiuQiuTime(userid); // 当天已抢修气次数
        String day = XiuQiuUserManager.INSTANCE.getRobXiuQiuFirstTime(userid); // 当天第一次抢修气的日期

        // 判断是否跨天
        if (day == "" || !day.equals(MyDate.getDate())) {
            // 第一次抢修气或跨天第一次抢修气
            XiuQiuUserManager.INSTANCE.setRobXiuQiuTime(1, userid);
            XiuQiuUserManager.INSTANCE.setRobXiuQiuFirstTime(MyDate.getDate(), userid);
            limitedFlag = false;
        } else { // 不是跨天的第一次抢修气
            // With the cap of 30, a stored 29 becomes 30 and is allowed. The next call sees 30 >=
            // 30 and is refused without incrementing.
            if (i >= maxRobTimesPerDay) { // 超过最大允许的次数
                // Gender must be a numeric string here; 0 selects one toast and any other value
                // the other.
                int sex = Integer.parseInt(XiuQiuUserManager.INSTANCE.getGender());
                if(sex == 0) {
                    Toast.makeText(this, R.string.toast_xiuqiu_boy, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.toast_xiuqiu_girl, Toast.LENGTH_SHORT).show();
                }
            } else { // 次数未超出
                i++;
                XiuQiuUserManager.INSTANCE.setRobXiuQiuTime(i, userid);
                limitedFlag = false;
            }
        }
        return limitedFlag;
    }

    @Override
    public void response(int op, Object obj, int responseId, int requestId) {
        if (requestId == 1) { // 请求修气列表
            byte[] bytes = (byte[]) obj;
            // Response bodies are raw bytes, decoded with the platform default charset before JSON
            // parsing.
            String s = new String(bytes);
            try {
                XiuQiuBean bean = JsonUtil.fromJson(s, XiuQiuBean.class);
                if (bean.isSuccess()) {
                    List<XiuQiu> xiuQiusInArray = bean.getList();
                    // The server's page number replaces currentPage. Page 1 clears the list, so a
                    // refresh replaces the entries, while later pages append to them.
                    currentPage = Integer.parseInt(bean.getCurrentPage());
                    if (currentPage == 1) {
                        xiuQiuList.clear();
                    }
                    if (xiuQiusInArray != null && !xiuQiusInArray.isEmpty()) {
                        xiuQiuList.addAll(xiuQiusInArray);
                    }
                    listView.headerFinished(true);
                } else {
                    // A failed reply or a parse error empties the list and marks the header
                    // refresh as unsuccessful.
                    xiuQiuList.clear();
                    listView.headerFinished(false);
                    Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                xiuQiuList.clear();
                listView.headerFinished(false);
                Toast.makeText(ThrowXiuQiuActivity.this, R.string.errorMsg, Toast.LENGTH_SHORT).show();
            }
            listView.footerFinished();
            adapter.notifyDataSetChanged();

        } else if (requestId == 2 ) { // 根据用户token获取userid
            byte[] bytes = (byte[]) obj;
            String s = new String(bytes);
            try {
                XiuQiuCustomerBean bean = JsonUtil.fromJson(s, XiuQiuCustomerBean.class);
                if (bean.isSuccess()) {
                    int userid = bean.getUserid();
                    // -1 means no xiuqiu ID exists yet. The list loads without a gender filter,
                    // and the cached userid is blanked so later isHasUserID-style checks see none.
                    if (userid == -1) { // 尚未创建ID
                        currentPage = 1;
                        requestData();
                        dismissLoadingPopupWindow();

                        XiuQiuUserManager.INSTANCE.setUserid(""); // 清理本地ID
                    } else {
                        // 之前的userid和这次不同，需要获取UserManager信息
                        if (!XiuQiuUserManager.INSTANCE.getUserid().equals(userid + "")) {
                            // The userid is cached before the page fetch, so the next resume with
                            // the same customer takes the shortcut branch.
                            XiuQiuUserManager.INSTANCE.setUserid(userid + ""); // 缓存userid
                            String userId = userid + "";

                            if (userId == null) {
                                dismissLoadingPopupWindow();
                            } else {
                                if (dialogTools == null) {
                                    dialogTools = new DialogTools(this);
                                }

                                if (!CommonHelper.isNetworkAvailable(this)) {
                                    dialogTools.showOneButtonAlertDialog(getString(R.string.network_unavailable), this, false);
                                    dismissLoadingPopupWindow();
                                } else {
                                    CommonNetHelper netHelper = new CommonNetHelper(this);
                                    HashMap<String, String> map = RequestUtil.getCommonMap();
                                    map.put("userid", userId);
                                    map.put("Gotothe", "0"); // 0 是首页， 1 是我的修气
                                    netHelper.requestNetData(map, UrlUtils.getUrlFromMap(getApplicationContext(),
                                            "url_get_userpage_by_userid"), userPageRequestCode, null, this, false);
                                }
                            }
                        } else {
                            // 如有没有启动服务&已有ID则启动服务，
                            startMsgServiceIfConnected();
                            currentPage = 1;
                            requestData();
                            dismissLoadingPopupWindow();
                        }
                    }
                } else {
                    dismissLoadingPopupWindow();
                    Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                dismissLoadingPopupWindow();
                Toast.makeText(ThrowXiuQiuActivity.this, R.string.errorMsg, Toast.LENGTH_SHORT).show();
            }

        } else if (requestId == userPageRequestCode) { // 根据userid获取个人当前主页信息
            byte[] bytes = (byte[]) obj;
            String s = new String(bytes);
            try {
                XiuQiuUserPageBean bean = JsonUtil.fromJson(s, XiuQiuUserPageBean.class);
                if (bean.isSuccess()) {
                    XiuQiuUserPage userInfo = bean.getUserPage();
                    if (userInfo != null) {
                        // The save holds the manager singleton's monitor, serialising it with any
                        // other code synchronized on that object.
                        synchronized (XiuQiuUserManager.INSTANCE) {
                            XiuQiuUserManager.INSTANCE.saveXiuQiuInfo(userInfo);
                        }
                        // 如有没有启动服务&已有ID则启动服务，
                        startMsgServiceIfConnected();
                        currentPage = 1;
                        requestData();
                        dismissLoadingPopupWindow();
                    } else {
                        // A null page or a failed reply still loads the list so the screen is
                        // filled; only the toast differs.
                        currentPage = 1;
                        requestData();
                        dismissLoadingPopupWindow();
                        // 用户主页信息为空时提示
                        Toast.makeText(this, R.string.warning_user_info, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    currentPage = 1;
                    requestData();
                    dismissLoadingPopupWindow();
                    Toast.makeText(this, bean.getRspDescription(), Toast.LENGTH_SHORT).show();
                }
            } catch (JsonSyntaxException e) {
                // A parse failure here dismisses the popup but requests no list.
                dismissLoadingPopupWindow();
                Toast.makeText(ThrowXiuQiuActivity.this, R.string.errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (requestId == listRequestCode) {
            byte[] bytes = (byte[]) obj;
            String s = new String(bytes);
            try {
                AnnouncementBean bean = JsonUtil.fromJson(s, AnnouncementBean.class);
                if (bean.isSuccess()) {
                    List<Announcement> announcements = bean.getList();
                    // Missing or empty announcements hide the banner. The return also skips the
                    // trailing footer and adapter updates.
                    if (announcements == null || announcements.isEmpty()) {
                        findViewById(R.id.json).setVisibility(View.GONE);
                        return;
                    }
                    findViewById(R.id.json).setVisibility(View.VISIBLE);
                    // Only the first announcement's title is shown.
                    Announcement announcement = announcements.get(0);
                    announcementText.setText(announcement.title);
                } else {
                    findViewById(R.id.json).setVisibility(View.GONE);
                }
            } catch (JsonSyntaxException e) {
                findViewById(R.id.json).setVisibility(View.GONE);
            }
        }
        // Runs after every branch except the empty-announcement return, ending the footer's
        // loading state and refreshing the adapter.
        listView.footerFinished();
        adapter.notifyDataSetChanged();
    }

}
