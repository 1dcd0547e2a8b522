/*
 * Holds the three views of one recommended-app row, so AppRecommendAdapter2 can bind a recycled
 * row without looking them up again.
 */
package com.pingan.life.activity;

import android.widget.ImageView;
import android.widget.TextView;

//应用推荐列表Item ViewHolder
final class AppRecommendViewHolder2 {

    // ------------------------- 成员变量 -------------------------

    final AppRecommendAdapter2 adapter;

    ImageView iconView;                       // icon图片

    TextView nameView;                        // 应用名

    TextView introView;                       // 推荐介绍

    // ------------------------- 构造函数 -------------------------

    AppRecommendViewHolder2(AppRecommendAdapter2 adapter) {

        super();

        this.adapter = adapter;

        // The views start null; the adapter fills them right after creating the holder.
        iconView = null;

        nameView = null;

        introView = null;

    }

}
