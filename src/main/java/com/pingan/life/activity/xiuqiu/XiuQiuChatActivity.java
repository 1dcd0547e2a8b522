/*
 * Shows a one-to-one chat with the User passed as the intent extra "user". process loads that
 * user's stored history from MessageDB into messageList, getMessage appends incoming messages from
 * that user, and onClick sends typed text. Sending needs the application Client's output thread,
 * which is read in onResume. When that thread is null, the message service is restarted and sends
 * are refused with a toast. Each sent message is saved locally and shown at once, then serialized
 * as a head/body JSON object in GBK bytes and handed to the output thread.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.life.LifeApplication;
import com.pingan.life.R;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.xiuqiu.adapter.ChatMsgViewAdapter;
import com.pingan.life.xiuqiu.bean.User;
import com.pingan.life.xiuqiu.client.Client;
import com.pingan.life.xiuqiu.client.ClientOutputThread;
import com.pingan.life.xiuqiu.client.XiuQiuMsgService;
import com.pingan.life.xiuqiu.util.MessageDB;
import com.pingan.life.xiuqiu.util.MyDate;
import com.tendcloud.tenddata.TCAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修气聊天界面
 */
public class XiuQiuChatActivity extends BroadcastBaseActivity implements View.OnClickListener {

    private TextView titleView; //聊天界面标题（昵称）
    private ImageView avatarView; //聊天界面头像
    private ImageView clearButton; // 聊天界面关闭按钮
    private EditText inputEditText;
    private Button sendButton;
    private ListView messageListView;
    /**
     * Read from the intent in process; its id keys the message database, filters incoming messages
     * and addresses outgoing ones.
     */
    User chatUser; //收消息的人

    public Handler mHandler;
    private ChatMsgViewAdapter messageAdapter;
    private List<ChatMsgEntity> messageList = new ArrayList<ChatMsgEntity>();

    private MessageDB messageDB;

    Client client;
    /**
     * Set on each onResume; null means no connection, and sending is blocked.
     */
    ClientOutputThread clientOutputThread;
    LifeApplication application;
    int pendingCount = 0;

    /**
     * 收到消息通知，来自当前聊天对象时加入列表
     */
    @Override
    public void getMessage(ChatMsgEntity entity) {
        // Messages from other senders are ignored. The received entity itself is given the peer's
        // name and image and then appended.
        if (entity.getFromuserid().equals(Integer.toString(chatUser.getId()))) {
            ChatMsgEntity newMessage = entity;
            newMessage.setName(chatUser.getName());
            newMessage.setImg(chatUser.getImg());
            messageList.add(newMessage);
            messageAdapter.notifyDataSetChanged();
            // Scrolls to the newest message.
            messageListView.setSelection(messageListView.getCount() - 1);
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.chat;
    }

    // 设置聊天界面返回按钮，返回到聊天记录界面
    @Override
    public void onBackPressed() {
        // super runs first, then the chat record screen is opened.
        super.onBackPressed();
        startActivity(MyXiuQiuChattingRecordsActivity.class);
        return;
    }

    @Override
    protected void process(Bundle bundle) {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // 处理聊天对象信息
        chatUser = (User) getIntent().getSerializableExtra("user");

        // 组件初始化
        avatarView = (ImageView) this.findViewById(R.id.nicheng);
        messageListView = (ListView) this.findViewById(R.id.history_message);
        sendButton = (Button) this.findViewById(R.id.next);
        sendButton.setOnClickListener(this);
        clearButton = (ImageView) this.findViewById(R.id.guanbi);
        clearButton.setOnClickListener(this);

        // 标题（昵称）初始化
        titleView = (TextView) this.findViewById(R.id.dangqian);
        // The nickname is shown only when nickState ends with "0"; a null state or any other
        // ending shows the name.
        if (chatUser.getNickState() == null || !chatUser.getNickState().endsWith("0")) {
            titleView.setText(chatUser.getName());
        } else {
            titleView.setText(chatUser.getNick());
        }
        inputEditText = (EditText) this.findViewById(R.id.xinxi);

        // 加载用户聊天记录并显示
        messageDB = new MessageDB(this);
        // msgType true marks a message from the peer, which takes the peer's name and image; false
        // marks the user's own message. The filled list is then reversed, so it displays in the
        // opposite order to what getMsg returned.
        List<ChatMsgEntity> list = messageDB.getMsg(chatUser.getId());
        if (list.size() > 0) {
            for (ChatMsgEntity e : list) {
                if (e.getMsgType()) {
                    e.setImg(chatUser.getImg());
                    e.setName(chatUser.getName());
                } else {
                    e.setName(XiuQiuUserManager.INSTANCE.getUserName());
                    e.setImg(XiuQiuUserManager.INSTANCE.getHeadimgPath());
                }
                messageList.add(e);
            }
            Collections.reverse(messageList);
        }
        messageAdapter = new ChatMsgViewAdapter(this, messageList);
        messageListView.setAdapter(messageAdapter);
        // Starts the view at the last entry.
        messageListView.setSelection(messageAdapter.getCount() - 1);

        // 头像点击事件
        avatarView.setOnClickListener(new OpenChatIntroductionClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        application = (LifeApplication) getApplicationContext();
        client = application.getClient();
        // The field keeps the thread read here until the next resume.
        clientOutputThread = client.getClientOutputThread();

        if (clientOutputThread == null) {
            // Stop then start forces the service to run afresh; clientOutputThread stays null
            // until a later onResume reads it again.
            Intent service = new Intent(this, XiuQiuMsgService.class);
            // Service要重新启动一下
            stopService(service);
            startService(service);
        }
        super.onResume();
    }

    // TalkingData注册。
    @Override
    public void onStart() {
        super.onStart();
        TCAgent.onPageStart(this, getString(R.string.chat_xq));
    }

    // TalkingData
    @Override
    public void onStop() {
        super.onStop();
        TCAgent.onPageEnd(this, getString(R.string.chat_xq));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                String contString = inputEditText.getText().toString();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                // Empty input only hides the keyboard; nothing is stored or sent.
                if (contString.length() > 0) {
                    ChatMsgEntity entity = new ChatMsgEntity();
                    entity.setFromuserid(XiuQiuUserManager.INSTANCE.getUserid());
                    entity.setDate(MyDate.getDateEN());
                    entity.setMessage(contString);
                    entity.setTouserid(Integer.toString(chatUser.getId()));
                    entity.setName(XiuQiuUserManager.INSTANCE.getUserName());
                    entity.setImg(XiuQiuUserManager.INSTANCE.getHeadimgPath());
                    entity.setBallid(Integer.toString(chatUser.getballId()));
                    entity.setMsgType(false);
                    // Without an output thread nothing is saved or shown, and the typed text stays
                    // in the field.
                    if (clientOutputThread != null) {
                        // The message is stored and displayed before sending, so the local copy
                        // exists whatever happens to the send.
                        messageDB.saveMsg(chatUser.getId(), entity);
                        messageList.add(entity);
                        messageAdapter.notifyDataSetChanged();
                        inputEditText.setText("");
                        messageListView.setSelection(messageListView.getCount() - 1);

                        // 发送消息
                        try {
                            JSONObject json = new JSONObject();
                            JSONObject head = new JSONObject();
                            JSONObject body = new JSONObject();
                            head.put("rspCode", "1");
                            // closeduserid carries the peer's id and hairuserid the user's own id,
                            // alongside the ball id and the text.
                            body.put("closeduserid", chatUser.getId() + "");
                            body.put("hairuserid", XiuQiuUserManager.INSTANCE.getUserid());
                            body.put("ballid", chatUser.getballId() + "");
                            body.put("chat", contString);
                            json.put("head", head);
                            json.put("body", body);
                            byte[] bjson = null;
                            try {
                                // The payload is the JSON text encoded as GBK bytes.
                                bjson = json.toString().getBytes("GBK");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                            clientOutputThread.setMsg(bjson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(XiuQiuChatActivity.this, R.string.toast_error_connect_server, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.guanbi:
                // 清除该聊天对象的消息计数，返回聊天记录界面
                String number = Integer.toString(chatUser.getId());
                XiuQiuMessageListManager.INSTANCE.setTotalNumDeleteBallIdNum(number);
                XiuQiuMessageListManager.INSTANCE.cleanFromBallIdNumPlusOne(number);
                startActivity(MyXiuQiuChattingRecordsActivity.class);
                break;
        }
    }
}
