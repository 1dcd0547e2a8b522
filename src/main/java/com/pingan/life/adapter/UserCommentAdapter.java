/*
 * Shows a list of UserCommentBean.Comment entries, each as a row with the commenter's nickname,
 * comment time, a rating bar and the comment text. getView reuses rows through a ViewHolder kept
 * in the tag and copies the four fields straight from the comment at the position.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.UserCommentBean;

import java.util.List;

public class UserCommentAdapter extends BaseAdapter {

    private List<UserCommentBean.Comment> comments;

    private LayoutInflater inflater;

    public UserCommentAdapter(Context context, List<UserCommentBean.Comment> comments){
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem gives null rather than the comment, so a caller has to index the list it passed
        // in to get a row's data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null || !(convertView.getTag() instanceof UserCommentAdapter.ViewHolder)){
            // Inflated with a null root, so layout params declared on the row's root element are
            // not applied and the list supplies default ones.
            convertView = inflater.inflate(R.layout.xiuqiu_userinfo_comment_list_item, null);
            UserCommentAdapter.ViewHolder holder = new UserCommentAdapter.ViewHolder();
            holder.nickName = (TextView)convertView.findViewById(R.id.commnetUserInfo);
            holder.commentTime = (TextView)convertView.findViewById(R.id.commentTime);
            holder.userGrade = (RatingBar)convertView.findViewById(R.id.inlcudeRatingBar);
            holder.userComment = (TextView)convertView.findViewById(R.id.commentText);
            convertView.setTag(holder);
        }

        UserCommentAdapter.ViewHolder holder = (UserCommentAdapter.ViewHolder)convertView.getTag();
        UserCommentBean.Comment comment = comments.get(position);
        holder.nickName.setText(comment.nickName);
        holder.commentTime.setText(comment.commentTime);
        // score is parsed with Float.parseFloat, so "4.5" sets a rating of 4.5; a non-numeric
        // string throws NumberFormatException and a null throws NullPointerException.
        holder.userGrade.setRating(Float.parseFloat(comment.score));
        holder.userComment.setText(comment.content);

        return convertView;
    }

	public static class ViewHolder{
	    public TextView nickName;
	    public TextView commentTime;
	    public RatingBar userGrade;
	    public TextView userComment;
	}
}
