/*
 * Adapter that shows the fragment's apps list as rows with name, HTML-formatted intro and an icon
 * loaded through the hosting AbsBaseActivity. Rows are recycled, and each row's views are kept in
 * a holder stored as its tag.
 */
package com.pingan.life.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.life.R;
import com.pingan.life.bean.AppRemmendBean;

//应用推荐列表适配器
final class AppRecommendAdapter2 extends BaseAdapter {

    // ------------------------- 成员变量 -------------------------

    final AppRecommendFragment fragment;

    /**
     * Holder of the row bound in the latest getView call. It is overwritten on every call, so it
     * only means something inside getView.
     */
    AppRecommendViewHolder2 holder;

    // ------------------------- 构造函数 -------------------------

    AppRecommendAdapter2(AppRecommendFragment fragment) {

        super();

        this.fragment = fragment;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final int getCount() {

        // The count reads fragment.apps live, so the list must be refreshed after that list
        // changes.
        return fragment.apps.size();

    }

    @Override
    public final Object getItem(int index) {

        // Always null; callers that need the bean read fragment.apps by position.
        return null;

    }

    @Override
    public final long getItemId(int index) {

        return index;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater()
                    .inflate(R.layout.app_recommend_list_item, parent, false);

            holder = new AppRecommendViewHolder2(this);

            holder.nameView = (TextView) convertView.findViewById(R.id.app_recommend_name_text);
            holder.introView = (TextView) convertView.findViewById(R.id.app_recommend_intro_text);
            holder.iconView = (ImageView) convertView.findViewById(R.id.app_recommend_icon_image);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById runs once per inflated
            // row.
            holder = (AppRecommendViewHolder2) convertView.getTag();
        }

        AppRemmendBean.AppRemmendDetailBean app =
                (AppRemmendBean.AppRemmendDetailBean) fragment.apps.get(position);

        holder.nameView.setText(app.appname);
        // appintro is parsed as HTML so markup in it renders as styled text.
        holder.introView.setText(Html.fromHtml(app.appintro));

        ((AbsBaseActivity) fragment.getActivity()).inflateImage(app.appicon, holder.iconView,
                R.drawable.default_img);

        return convertView;

    }

}
