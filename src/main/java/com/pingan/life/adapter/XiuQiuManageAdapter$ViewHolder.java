package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one managed item row, including its left and right parts.
 */
public class XiuQiuManageAdapter$ViewHolder{
    public ImageView image;
    public TextView time;
    public TextView browse;
    public TextView robbed;
    public TextView confession;
    public LinearLayout item_left;
    public RelativeLayout item_right;
}
