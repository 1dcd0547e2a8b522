/*
 * Opens AppRecommendDetailActivity for the tapped app, passing the fragment's bean.sid and the
 * tapped entry's appid as extras.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.bean.AppRemmendBean;

//跳转应用详情界面
final class AppRecommendItemClickListener2 implements AdapterView.OnItemClickListener {

    // ------------------------- 成员变量 -------------------------

    final AppRecommendFragment fragment;

    // ------------------------- 构造函数 -------------------------

    AppRecommendItemClickListener2(AppRecommendFragment fragment) {

        super();

        this.fragment = fragment;

    }

    // ------------------------- 事件处理方法 -------------------------

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(fragment.getActivity(),
                AppRecommendDetailActivity.class);

        intent.putExtra("sid", fragment.bean.sid);
        // Position is used as the apps index with no header offset.
        intent.putExtra("appid",
                ((AppRemmendBean.AppRemmendDetailBean) fragment.apps.get(position)).appid);

        fragment.startActivity(intent);
    }

}
