/*
 * Feeds a ListView of chat messages from a caller-owned list, inflating a received-message row or
 * a sent-message row according to each entity's getMsgType() flag. getItemViewType and
 * getViewTypeCount tell the list to recycle rows only within the same kind, so getView can reuse a
 * convertView's cached holder without checking its layout. Text fields come from the entity. For
 * received messages the avatar comes from the entity image; for sent ones it comes from the
 * signed-in user's head image or local people image.
 */
package com.pingan.life.xiuqiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.R;
import com.pingan.life.activity.xiuqiu.ChatMsgEntity;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.FileUtil;

import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {

	/*
	 * 聊天记录的集合
	 */
	private List<ChatMsgEntity> messages;

	private Context context;
	private LayoutInflater inflater; // 对象用来装换成View对象

	/**
	 * The list is stored by reference, so a caller that changes it must call
	 * notifyDataSetChanged() for the rows to follow.
	 */
	public ChatMsgViewAdapter(Context context, List<ChatMsgEntity> list) {
		this.messages = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {

		// 根据entity对象的getMsgType()方法的返回值来决定getView()的view渲染方式
		ChatMsgEntity msg = messages.get(position);
		// true maps to 0 and false to 1, and both must stay below getViewTypeCount(), which
		// returns 2.
		return msg.getMsgType() ? IMsgViewType.IMVT_COM_MSG
				: IMsgViewType.IMVT_TO_MSG;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * 装填聊天内容的布局
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChatMsgEntity entity = messages.get(position);

		boolean isComMsg = entity.getMsgType();

		ChatMsgViewHolder holder = null;
		if (convertView == null) {
			if (isComMsg) {
				// from message entity object,generate different ui layer
				convertView = inflater.inflate(
						R.layout.listitem_chatting_item_from, null);
			} else {
				convertView = inflater.inflate(
						R.layout.listitem_chatting_item_to, null);
			}
			holder = new ChatMsgViewHolder();
			holder.dateText = (TextView) convertView
					.findViewById(R.id.tv_sendtime);
			holder.messageText = (TextView) convertView
					.findViewById(R.id.tv_chatcontent);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.iv_userhead);
			holder.fromMe = isComMsg;
			convertView.setTag(holder);
		}
		// 根据entity对象的getMessage()方法的返回值 填充TextView的setText()
		// entity对象的getDate()方法的返回值填充 TextView.setText()
		holder = (ChatMsgViewHolder) convertView.getTag();
		holder.dateText.setText(entity.getDate());
		holder.messageText.setText(entity.getMessage());

		if (isComMsg) {// 如果是对方发的消息
			if(context instanceof AbsBaseActivity){
				( (AbsBaseActivity)context).inflateImage(entity.getImg(), holder.avatar,R.drawable.ic_launcher);
			}
		} else {// 如果是自己发的消息
			// For own messages, a non-empty head image path is loaded through inflateImage;
			// otherwise the local people image is loaded only if that file exists.
			String headimg = XiuQiuUserManager.INSTANCE.getHeadimgPath();
			// 自己的头像！！！！！！！
			if (!"".equals(headimg)) {
				if(context instanceof AbsBaseActivity){
					( (AbsBaseActivity)context).inflateImage(headimg, holder.avatar,R.drawable.ic_launcher);
				}
			} else {// 如果没有头像
				String peopleimg = XiuQiuUserManager.INSTANCE.getPeopleimg(1);
				if (!"".equals(peopleimg) && FileUtil.isExists(peopleimg)) {
					if(context instanceof AbsBaseActivity){
						( (AbsBaseActivity)context).inflateImageLocal(peopleimg, holder.avatar,R.drawable.ic_launcher);
					}
				}
			}
		}

		return convertView;
	}

}
