/*
 * Shows the user's xiuqiu home page. process wires the back, introduction, manage and chat-records
 * entries to their click listeners and finds the message count view. Each onResume refreshes that
 * count from the message list manager when a user id is known. The back key opens
 * ThrowXiuQiuActivity, and onStart and onStop report the page to TCAgent under the my_xiuqiu
 * string.
 */
package com.pingan.life.activity.xiuqiu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.BaseActivity;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.tendcloud.tenddata.TCAgent;

public class MyXiuQiuActivity extends BaseActivity
{
    private TextView messageCountView;
    String userid;

    @Override
    public void onBackPressed() {// 点击返回键跳转至扔球界面
        // Replaces the default back behavior with a jump to the throw screen.
        startActivity(ThrowXiuQiuActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取userid
        userid = XiuQiuUserManager.INSTANCE.getUserid();
        // 获取消息条目总数
        if (userid != null && !"".equals(userid)) {
            // With a null or empty user id this block is skipped and the badge keeps its previous
            // state.
            int totalNum = XiuQiuMessageListManager.INSTANCE.getTotalNum();
            // A total of zero hides the badge and resets its text to 0; any other value, negative
            // included, is shown as is.
            if (totalNum != (0)) {
                messageCountView.setVisibility(View.VISIBLE);
                messageCountView.setText(new StringBuilder(String.valueOf(totalNum)).toString());

            } else {
                messageCountView.setVisibility(View.GONE);
                messageCountView.setText("0");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TCAgent.onPageStart(this, getString(R.string.my_xiuqiu));
    }

    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(this, getString(R.string.my_xiuqiu));
    }

    @Override
    protected void process(Bundle savedInstanceState) {
        findViewById(R.id.back_view).setOnClickListener(new OpenThrowXiuQiuClickListener(this));// 打开主页
        findViewById(R.id.my_xiuqiu_introduction).setOnClickListener(
                new OpenIntroductionPageClickListener(this));// 打开介绍页
        findViewById(R.id.my_xiuqiu_manage).setOnClickListener(
                new OpenManageClickListener(this));// 打开管理页
        findViewById(R.id.my_xiuqiu_chatting_records).setOnClickListener(
                new OpenChattingRecordsClickListener(this));// 打开聊天记录页
        messageCountView = (TextView) findViewById(R.id.my_xiuqiu_message_count);

    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_my_xiuqiu;
    }
}
