/*
 * Binds ManageXiuQiuBean.ManageXiuQiu records to rows made of a left content area and a right
 * panel of fixed width. getView fills in the view and grab counts and the confession, formats the
 * record's aballdate fields into a short time label, and sizes both areas. It also attaches a
 * click listener to the right panel that carries the row position. A separate right-panel listener
 * can be stored through setOnRightItemClickListener.
 */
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

import com.pingan.life.R;
import com.pingan.life.bean.ManageXiuQiuBean;

import java.util.List;

public class XiuQiuManageAdapter extends BaseAdapter {

    private List<ManageXiuQiuBean.ManageXiuQiu> items;

    private LayoutInflater inflater;

    /**
     * Overwritten on every getView call, so it holds only the label of the most recently bound
     * row.
     */
    private String timeText;

    /**
     * Width given to the right panel's layout params in every row; layout param widths are in
     * pixels.
     */
    private int itemRightWidth = 0;

    XiuQiuManageAdapter.onRightItemClickListener rightItemClickListener = null;

    public XiuQiuManageAdapter(Context context, List<ManageXiuQiuBean.ManageXiuQiu> items, int rightWidth){
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        this.itemRightWidth = rightWidth;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null || !(convertView.getTag() instanceof XiuQiuManageAdapter.ViewHolder)){
            convertView = inflater.inflate(R.layout.xiuqiu_manager_listview_item, parent, false);
            XiuQiuManageAdapter.ViewHolder holder = new XiuQiuManageAdapter.ViewHolder();
            holder.item_left = (LinearLayout)convertView.findViewById(R.id.manage_item_left);
            holder.item_right = (RelativeLayout)convertView.findViewById(R.id.item_right);
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.browse = (TextView)convertView.findViewById(R.id.manage_browse);
            holder.robbed = (TextView)convertView.findViewById(R.id.manage_robbed);
            holder.confession = (TextView)convertView.findViewById(R.id.manage_confession);
            convertView.setTag(holder);
        }
        XiuQiuManageAdapter.ViewHolder holder = (XiuQiuManageAdapter.ViewHolder)convertView.getTag();
        ManageXiuQiuBean.ManageXiuQiu item = items.get(position);
        // The aballdate fields are numeric strings; each must parse, or getView throws.
        ManageXiuQiuBean.ManageXiuQiuTime aballdate = item.aballdate;
		
		holder.browse.setText(item.getBrowse());
        holder.robbed.setText(item.getRobbed());
        holder.confession.setText(item.confession);

        // The month is incremented by one before display. Month "2", date "5", hours "9" and
        // minutes "7" give "03-05 9:07". Month, day and minute are zero-padded to two digits;
        // hours are not.
        int temp = Integer.parseInt(aballdate.month);
        temp++;
        int month = temp;

        int d = Integer.parseInt(aballdate.date);
        int h = Integer.parseInt(aballdate.hours);
        int m = Integer.parseInt(aballdate.minutes);

        String MM = month < 10 ? "0"+month : month+"";
        String dd = d < 10 ? "0"+d : d+"";
        String hh = h+"";
        String mm = m < 10 ? "0"+m : m+"";

        timeText = MM+"-"+dd+" "+hh+":"+mm;
        holder.time.setText(timeText);
        //1. 为item布局的两个组件设置宽度
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The left area is given the full row width and the right panel the fixed itemRightWidth.
        holder.item_left.setLayoutParams(lp1);


        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                itemRightWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // These params are reset on every bind because rows are recycled, and so is the click
        // listener that follows. A new ManageRightClickListener gets this adapter and the current
        // position, so a recycled row reports the position it now shows.
        holder.item_right.setLayoutParams(lp2);

        //2. 设置监听器
        holder.item_right.setOnClickListener(new ManageRightClickListener(this, position));

        return convertView;
    }

    //右划菜单单击监听器
    public void setOnRightItemClickListener(
            XiuQiuManageAdapter.onRightItemClickListener listener) {
        // Stores one listener; a later call replaces the earlier one, and the field starts out
        // null.
        rightItemClickListener = listener;
    }

	public static class ViewHolder{
	    public ImageView image;
	    public TextView time;
	    public TextView browse;
	    public TextView robbed;
	    public TextView confession;
	    public LinearLayout item_left;
	    public RelativeLayout item_right;
	}

	/**
	 * Implementations receive the clicked view and the row position.
	 */
	public interface onRightItemClickListener {
	    void onRightItemClick(View v, int position);
	}
}
