/*
 * Binds a list of XiuQiuBean.XiuQiu records to rows showing a picture, display name, age, view and
 * grab counts, two rating bars and a confession text. getView caches the row's widgets in a
 * ViewHolder, then picks the display name by the record's nickState and styles the age badge and
 * count icons by its gender. The picture is loaded through AbsBaseActivity.inflateImage only when
 * the context is such an activity, with a default drawable passed along. The same context supplies
 * the resources for the icons.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.R;
import com.pingan.life.bean.XiuQiuBean;
import com.pingan.life.util.CalculateIndexUtil;

import java.util.List;

public class ThrowXiuqiuAdapter extends BaseAdapter {

    private List<XiuQiuBean.XiuQiu> items;
    private LayoutInflater inflater;

    /**
     * Kept for image loading and resource lookup in getView.
     */
    private Context context;

    public ThrowXiuqiuAdapter(Context context, List<XiuQiuBean.XiuQiu> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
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
        if(convertView == null || !(convertView.getTag() instanceof ThrowXiuqiuAdapter.ViewHolder)){
            // Inflating against the parent without attaching it keeps the layout params declared
            // on the row's root.
            convertView = inflater.inflate(R.layout.xiuqiu_fragment_item, parent, false);
            ThrowXiuqiuAdapter.ViewHolder holder = new ThrowXiuqiuAdapter.ViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.image);
            holder.name = (TextView)convertView.findViewById(R.id.username);
            holder.age = (TextView)convertView.findViewById(R.id.userage);
            holder.browse = (TextView)convertView.findViewById(R.id.throw_browse);
            holder.robbed = (TextView)convertView.findViewById(R.id.throw_robbed);
            holder.userConsumer = (RatingBar)convertView.findViewById(R.id.userConsumer);
            holder.confession = (TextView)convertView.findViewById(R.id.throw_confession);
            holder.userQuota = (RatingBar)convertView.findViewById(R.id.userQuota);
            convertView.setTag(holder);
        }

        ThrowXiuqiuAdapter.ViewHolder holder = (ThrowXiuqiuAdapter.ViewHolder)convertView.getTag();
        XiuQiuBean.XiuQiu item = items.get(position);

        if(context instanceof AbsBaseActivity){
            ((AbsBaseActivity)context).inflateImage(item.peopleimg, holder.image, R.drawable.xiuqiu_default_image);
        }

        // nickState must parse as an integer or parseInt throws. A value of 0 shows the nickname,
        // cut to its first six characters plus "..." when it is longer: "abcdefgh" becomes
        // "abcdef...", while a six-character nick shows whole. Any other value shows userName.
        if(Integer.parseInt(item.nickState) == 0){
            holder.name.setText(item.nick.length() > 6 ? item.nick.substring(0, 6)+"..." : item.nick);
        }else{
            holder.name.setText(item.userName);
        }

		holder.age.setText(item.userAge);
        // A gender of 0 selects the girl-styled drawables; every other parsed value falls into the
        // boy-styled branch.
        int sex = Integer.parseInt(item.gender);
        if(sex == 0){
			holder.age.setBackgroundResource(R.drawable.xiuqiu_girl);
            Resources resources = context.getResources();
            Drawable robbedDrawable = resources.getDrawable(R.drawable.xiuqiu_getred_girl_bg);
            Drawable browseDrawable = resources.getDrawable(R.drawable.xiuqiu_see_girl_bg);
            // setCompoundDrawables draws using the drawable's own bounds, so bounds are set to its
            // minimum size first; with empty bounds the icon would not appear.
            robbedDrawable.setBounds(0, 0, robbedDrawable.getMinimumWidth(), robbedDrawable.getMinimumHeight());
            browseDrawable.setBounds(0, 0, browseDrawable.getMinimumWidth(), browseDrawable.getMinimumHeight());
            holder.robbed.setCompoundDrawables(robbedDrawable, null, null, null);
            holder.browse.setCompoundDrawables(browseDrawable, null, null, null);
        }else{
			holder.age.setBackgroundResource(R.drawable.xiuqiu_boy);
            Resources resources = context.getResources();
            Drawable robbedDrawable = resources.getDrawable(R.drawable.xiuqiu_getred_man_bg);
            Drawable browseDrawable = resources.getDrawable(R.drawable.xiuqiu_see_man_bg);
            robbedDrawable.setBounds(0, 0, robbedDrawable.getMinimumWidth(), robbedDrawable.getMinimumHeight());
            browseDrawable.setBounds(0, 0, browseDrawable.getMinimumWidth(), browseDrawable.getMinimumHeight());
            holder.robbed.setCompoundDrawables(robbedDrawable, null, null, null);
            holder.browse.setCompoundDrawables(browseDrawable, null, null, null);
        }

        // Each count shares its TextView with the icon set above, which sits to the left of the
        // text.
        holder.browse.setText(item.getBrowse());
        holder.robbed.setText(item.getRobbed());

		// Both ratings go through CalculateIndexUtil.transformToFloat, unlike the comment list,
		// which parses its score directly.
		holder.userConsumer.setRating(CalculateIndexUtil.transformToFloat(item.userConsumer));
        holder.userQuota.setRating(CalculateIndexUtil.transformToFloat(item.userQuota));

        holder.confession.setText(item.confession);

        return convertView;
    }

	public static class ViewHolder{
	    public TextView name;
	    public TextView age;
	    public TextView robbed;
	    public TextView browse;
	    public RatingBar userConsumer;
	    public TextView confession;
	    public RatingBar userQuota;
	    public ImageView image;
	}
}
