/*
 * Opens a chat with one user from the rob list. On click it calls robBall and then
 * establishRelations, in the reverse order of RobChatClickListener, and builds a User from this
 * row's fields for XiuQiuChatActivity.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;

import com.pingan.life.bean.XiuQiuRobUserBean;
import com.pingan.life.xiuqiu.bean.User;

final class RobUserClickListener implements View.OnClickListener
{
    final RobXiuQiuActivity activity;
    private final XiuQiuRobUserBean.XiuQiuRobUser user;

    RobUserClickListener(final RobXiuQiuActivity activity, final XiuQiuRobUserBean.XiuQiuRobUser user)
    {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onClick(final View v)
    {
        // 显示对话界面
        RobXiuQiuActivity.robBall(activity, user.aballid);
        RobXiuQiuActivity.establishRelations(activity, user.aballid);
        User chatUser = new User();
        chatUser.setName(user.userName);
        // userid and aballid arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException before the chat opens.
        chatUser.setId(Integer.parseInt(user.userid));
        chatUser.setImg(user.peopleimg);
        chatUser.setballId(Integer.parseInt(user.aballid));
        chatUser.setNick(user.nick);
        chatUser.setNickState(user.nickState);
        Intent intent = new Intent(activity, XiuQiuChatActivity.class);
        intent.putExtra("user", chatUser);
        activity.startActivity(intent);
        activity.profileLayout.setClickable(false);
    }
}
