package com.pingan.life.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the views of one comment row so they are looked up only on inflate.
 */
public class UserCommentAdapter$ViewHolder{
    public TextView nickName;
    public TextView commentTime;
    public RatingBar userGrade;
    public TextView userComment;
}
