package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.R;
import com.pingan.life.activity.xiuqiu.ChatMsgEntity;
import com.pingan.life.bean.XiuQiuChattingRecordsBean;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.xiuqiu.util.MessageDB;

import java.util.List;

/**
 * Adapter for chat record rows. Each row has a left content part and a right menu part whose width
 * is given at construction.
 */
public class XiuQiuChattingRecordsAdapter extends BaseAdapter {

    private List<XiuQiuChattingRecordsBean.XiuQiuChattingRecords> records;

    private MessageDB messageDB;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Holds only the last message of the row currently being bound. Each getView call overwrites
     * it.
     */
    private ChatMsgEntity lastMessage;

    private int itemRightWidth = 0;

    XiuQiuChattingRecordsAdapter.onRightItemClickListener rightItemClickListener = null;

    /**
     * rightWidth is the pixel width applied to every row's right part. One MessageDB is created
     * here and reused for all last-message lookups.
     */
    public XiuQiuChattingRecordsAdapter(Context context, List<XiuQiuChattingRecordsBean.XiuQiuChattingRecords> records, int rightWidth){
        this.context = context;
        this.records = records;
        messageDB = new MessageDB(context);
        inflater = LayoutInflater.from(context);

        this.itemRightWidth = rightWidth;
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record itself. position must be within the list.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(convertView == null || !(convertView.getTag() instanceof XiuQiuChattingRecordsAdapter.ViewHolder)){
            // Inflating against parent with attachToRoot false applies the row's XML layout params
            // without attaching the row.
            convertView = inflater.inflate(R.layout.activity_friend_chat_list_item, parent, false);
            XiuQiuChattingRecordsAdapter.ViewHolder holder = new XiuQiuChattingRecordsAdapter.ViewHolder();
            holder.item_left = (LinearLayout)convertView.findViewById(R.id.chat_item_left);
            holder.item_right = (RelativeLayout)convertView.findViewById(R.id.item_right);
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.thorworrob = (ImageView)convertView.findViewById(R.id.thorworrob);
            holder.messageNumTextView = (TextView)convertView.findViewById(R.id.messageNum);
            holder.friendusername = (TextView)convertView.findViewById(R.id.friendusername);
            holder.lastsendtime = (TextView)convertView.findViewById(R.id.lastsendtime);
            holder.lastchatinfo = (TextView)convertView.findViewById(R.id.lastchatinfo);
            convertView.setTag(holder);
        }
        XiuQiuChattingRecordsAdapter.ViewHolder holder = (XiuQiuChattingRecordsAdapter.ViewHolder)convertView.getTag();
        XiuQiuChattingRecordsBean.XiuQiuChattingRecords item = records.get(position);

        if(messageDB != null){
            // stateid must parse as an int, because it is the key for the last-message lookup.
            lastMessage = messageDB.getLastMsg(Integer.parseInt(item.stateid));
            if(lastMessage != null){
                String date = lastMessage.getDate();
                // Only the text before the first space in the date is shown. If the date has no
                // space, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
                String time = date.substring(0, date.indexOf(" "));
                holder.lastsendtime.setText(time);
                holder.lastchatinfo.setText(lastMessage.getMessage());
            }else{
                // Both fields are cleared so that a recycled row does not keep another record's
                // message.
                holder.lastsendtime.setText("");
                holder.lastchatinfo.setText("");
            }

            // A nickstate of 0 shows nick; any other value shows username.
            holder.friendusername.setText(Integer.parseInt(item.nickstate) == 0 ? item.nick : item.username);

            // Rows whose userid (the ball owner) is the current user's id get the throw marker. All
            // other rows get the rob marker.
            if(item.userid.equals(XiuQiuUserManager.INSTANCE.getUserid())){
                holder.thorworrob.setBackgroundResource(R.drawable.throw_my_bg);
            }else{
                holder.thorworrob.setBackgroundResource(R.drawable.rob_my_bg);
            }

            //如果   aballid   和   stateid   都存在，进行消息数处理
            if(item.aballid != null && !"".equals(item.aballid) &&
                    item.stateid != null && !"".equals(item.stateid)){

                // The unread count is looked up by stateid. A count of zero hides the badge and
                // resets its text to "0".
                int messageNum = XiuQiuMessageListManager.INSTANCE.getFromBallIdNum(item.stateid);
                if(messageNum != 0){
                    holder.messageNumTextView.setVisibility(View.VISIBLE);
                    holder.messageNumTextView.setText(messageNum+"");
                }else{
                    holder.messageNumTextView.setVisibility(View.GONE);
                    holder.messageNumTextView.setText("0");
                }



            }


            // The avatar is loaded only when the context is an AbsBaseActivity.
            if(context instanceof AbsBaseActivity){
                ((AbsBaseActivity)context).inflateImage(item.peopleimg, holder.image, R.drawable.xiuqiu_default_image);
            }

            //1. 为item布局的两个组件设置宽度
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // Both parts get their layout params on every bind. The left part matches the parent,
            // and the right part takes itemRightWidth.
            holder.item_left.setLayoutParams(lp1);

            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    itemRightWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.item_right.setLayoutParams(lp2);


            //2. 设置监听器
            holder.item_right.setOnClickListener(new ChattingRecordRightClickListener(this, position));

        }
        return convertView;
    }

    //右划菜单单击监听器
    public void setOnRightItemClickListener(
            XiuQiuChattingRecordsAdapter.onRightItemClickListener listener) {
        // Only the last listener set is kept.
        rightItemClickListener = listener;
    }

	/**
	 * Receives a click on a row's right part together with that row's position.
	 */
	public interface onRightItemClickListener {
	    void onRightItemClick(View v, int position);
	}

	/**
	 * Holds the views of one chat record row, including its left content part and right menu part.
	 */
	public static class ViewHolder{
	    public ImageView image;
	    public LinearLayout item_left;
	    public TextView friendusername;
	    public TextView lastchatinfo;
	    public RelativeLayout item_right;
	    public TextView lastsendtime;
	    public TextView messageNumTextView;
	    public ImageView thorworrob;
	}
}
