/*
 * Expands a truncated text on the shop detail screen: a click lifts the line limit on the content
 * view and removes the more view.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.TextView;

final class ExpandTextClickListener2 implements View.OnClickListener {
    final ShopDetailActivity activity;
    private final TextView contentView;
    private final TextView moreView;

    ExpandTextClickListener2(ShopDetailActivity shopDetailActivity, TextView contentView, TextView moreView) {
        activity = shopDetailActivity;
        this.contentView = contentView;
        this.moreView = moreView;
    }

    @Override
    public final void onClick(View v) {
        // Integer.MAX_VALUE acts as no limit, so every line of the text is shown.
        contentView.setMaxLines(Integer.MAX_VALUE);
        // GONE rather than INVISIBLE, so the more view also stops taking layout space.
        moreView.setVisibility(View.GONE);
    }
}
