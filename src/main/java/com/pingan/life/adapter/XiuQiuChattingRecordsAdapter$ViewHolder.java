package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one chat record row, including its left content part and right menu part.
 */
public class XiuQiuChattingRecordsAdapter$ViewHolder{
    public ImageView image;
    public LinearLayout item_left;
    public TextView friendusername;
    public TextView lastchatinfo;
    public RelativeLayout item_right;
    public TextView lastsendtime;
    public TextView messageNumTextView;
    public ImageView thorworrob;
}
