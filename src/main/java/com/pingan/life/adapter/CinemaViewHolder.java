/*
 * Holds one list row's views, two image views and one text view, with no logic.
 */
package com.pingan.life.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项视图ViewHolder
 *
 */
final class CinemaViewHolder {

    public ImageView imageView;
    public TextView textView;
    public ImageView secondImageView;
}
