/*
 * Shows the user's xiuqiu chat records and lets a friend be deleted from them. Each onResume
 * empties the list and requests page 1. response decodes the reply as JSON and, for a successful
 * records reply, appends the records and stores their stateid and userid values in
 * XiuQiuUserManager. Requests are told apart by the id given to requestNetData, 2 for records and
 * 1 for deletion, and a reply with any other id is ignored. A delete reply of any outcome clears
 * the list and requests the records again.
 */
package com.pingan.life.activity.xiuqiu;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.pingan.common.nethelper.CommonNetHelper;
import com.pingan.common.tools.UrlUtils;
import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.adapter.XiuQiuChattingRecordsAdapter;
import com.pingan.life.bean.ManageXiuQiuBean;
import com.pingan.life.bean.XiuQiuChattingRecordsBean;
import com.pingan.life.bean.XiuQiuChattingRecordsBean.XiuQiuChattingRecords;
import com.pingan.life.json.JsonUtil;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.RequestUtil;
import com.pingan.life.view.XiuQiuListView;
import com.pingan.paframe.util.http.HttpDataHandler;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyXiuQiuChattingRecordsActivity extends BaseActivity implements HttpDataHandler {

    XiuQiuListView listView;
    List<XiuQiuChattingRecords> records;
    private XiuQiuChattingRecordsAdapter adapter;
    /**
     * Request id for deleteFriend's call; response uses it to pick the delete branch.
     */
    private final int deleteFriendType = 1;
    /**
     * Request id for requestRecords; matching replies go to the records branch.
     */
    private final int chattingRecordsType = 2;
    /**
     * Rebuilt from each non-empty records reply; it always starts and ends with a comma, so every
     * id sits between commas.
     */
    private String userIds = ",";// 已加载记录的stateid和userid

    private void requestRecords() {
        CommonNetHelper helper = new CommonNetHelper(this);
        HashMap<String, String> map = RequestUtil.getCommonMap();
        map.put("userid", XiuQiuUserManager.INSTANCE.getUserid());// 用户唯一标识
        // Only page 1 is ever requested, so a reload replaces the whole list rather than extending
        // it.
        map.put("currentPage", "1");// 当前的页数
        String url = UrlUtils.getUrlFromMap(getApplicationContext(), "xiuqiu_chatting_records");
        helper.requestNetData(map, url, chattingRecordsType, null, this, false);
    }

    // 删除好友
    static void deleteFriend(MyXiuQiuChattingRecordsActivity activity, String userAndBallId) {
        // Static and given the activity, so a listener holding that activity can start the
        // deletion; the reply reaches that activity's response with deleteFriendType as id.
        CommonNetHelper helper = new CommonNetHelper(activity);
        HashMap<String, String> map = RequestUtil.getCommonMap();
        map.put("userandaballid", userAndBallId);
        map.put("Gotothe", "1");
        String url = UrlUtils.getUrlFromMap(activity.getApplicationContext(), "deleted_frined_ship");
        helper.requestNetData(map, url, activity.deleteFriendType, null, activity, false);
    }

    @Override
    public void onBackPressed() {
        // A null user id also passes, since only the empty string is excluded.
        if (!"".equals(XiuQiuUserManager.INSTANCE.getUserid())) {// 判断userid不为空
            XiuQiuMessageListManager.INSTANCE.cleanTotalNumPlusOne();// 清空消息
        }
        startActivity(MyXiuQiuActivity.class);// 跳转至我的秀球界面
    }

    @Override
    protected void onResume() {
        // Emptied before the request because the records branch appends with addAll; without this
        // each resume would add the same records again.
        records.clear();
        adapter.notifyDataSetChanged();
        requestRecords();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        TCAgent.onPageStart(this, getString(R.string.xiuqiu_chat_record));
    }

    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(this, getString(R.string.xiuqiu_chat_record));
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        listView = (XiuQiuListView) findViewById(R.id.chatting_records_list);
        listView.setHintTextColor(Color.WHITE);
        listView.setTimeTextColor(Color.LTGRAY);
        listView.showHeader(false);// 不显示"下拉刷新"
        listView.showFooter(false);// 不显示"数据加载"
        listView.setCallback(new ChattingRecordsRefreshListener(this));// 刷新监听
        records = new ArrayList<XiuQiuChattingRecords>();
        adapter = new XiuQiuChattingRecordsAdapter(this, records, 200);
        adapter.setOnRightItemClickListener(new ChattingRecordsDeleteListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChattingRecordItemClickListener(this));
        findViewById(R.id.back_view).setOnClickListener(
                new OpenMyXiuQiuFromRecordsClickListener(this));
    }

    @Override
    public void response(int what, Object response, int byCache, int id) {// 请求返回
        // Both request types are expected to deliver a byte array, decoded here with the platform
        // default charset.
        String jsonStr = new String((byte[]) response);
        if (id == chattingRecordsType) {
            try {
                XiuQiuChattingRecordsBean chatRecord = JsonUtil.fromJson(jsonStr,
                        XiuQiuChattingRecordsBean.class);
                if (chatRecord.isSuccess()) {
                    List<XiuQiuChattingRecords> chatRecordsList = chatRecord.getList();
                    if (chatRecordsList != null && !chatRecordsList.isEmpty()) {
                        records.addAll(chatRecordsList);
                        userIds = ",";
                        for (XiuQiuChattingRecords chatRecor : chatRecordsList) {
                            // For records with stateid 7, userid 9 and then stateid 8, userid 4,
                            // the loop gives ",7,9,8,4,".
                            userIds = userIds + chatRecor.stateid + ","
                                    + chatRecor.userid + ",";
                        }
                        XiuQiuUserManager.INSTANCE.getUserid();
                        XiuQiuUserManager.INSTANCE.setUserIdAll(userIds);

                    } else {
                        // A successful reply with no records stores an empty string, not the lone
                        // comma.
                        XiuQiuUserManager.INSTANCE.setUserIdAll("");
                        Toast.makeText(this,
                                R.string.chat_records_no_list, Toast.LENGTH_SHORT)
                                .show();
                    }
                    listView.headerFinished(true);
                } else {
                    // A failed status, or unparseable JSON in the catch below, empties the list
                    // and calls headerFinished(false).
                    records.clear();
                    listView.headerFinished(false);
                    Toast.makeText(this, chatRecord.getRspDescription(), Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (JsonSyntaxException e) {
                records.clear();
                listView.headerFinished(false);
                Toast.makeText(this, R.string.server_data_format_error, Toast.LENGTH_SHORT)
                        .show();
            }

            // Runs after every records reply, successful or not, so the footer resets and the list
            // redraws.
            listView.footerFinished();
            adapter.notifyDataSetChanged();
        } else if (id == deleteFriendType) {
            try {
                ManageXiuQiuBean deleteBean = JsonUtil.fromJson(jsonStr, ManageXiuQiuBean.class);
                // Success and failure both reload from scratch: clear, redraw, then request page
                // 1, whose reply later arrives in the records branch.
                if (deleteBean.isSuccess()) {
                    records.clear();
                    adapter.notifyDataSetChanged();
                    requestRecords();
                    Toast.makeText(this, "删除好友成功", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    records.clear();
                    adapter.notifyDataSetChanged();
                    requestRecords();
                    // Only the failure paths mark the header unfinished before the reload's reply.
                    listView.headerFinished(false);
                    Toast.makeText(this, deleteBean.getRspDescription(), Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (JsonSyntaxException e) {
                records.clear();
                adapter.notifyDataSetChanged();
                requestRecords();
                listView.headerFinished(false);
                Toast.makeText(this, R.string.server_data_format_error, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_chatting_records;
    }

}
