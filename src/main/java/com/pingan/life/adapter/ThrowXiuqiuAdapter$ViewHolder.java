package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the views of one card row so getView finds them only on inflate.
 */
public class ThrowXiuqiuAdapter$ViewHolder{
    public TextView name;
    public TextView age;
    public TextView robbed;
    public TextView browse;
    public RatingBar userConsumer;
    public TextView confession;
    public RatingBar userQuota;
    public ImageView image;
}
