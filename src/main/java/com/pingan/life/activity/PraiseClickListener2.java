/*
 * Records a praise for the shown shop: a click shows the praise count plus one, marks the activity
 * id as praised, switches the button to its selected look, sends the praise request and disables
 * the button.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.ShopDetailBean.ShopDetailBody;
import com.pingan.life.util.Utils;

final class PraiseClickListener2 implements View.OnClickListener {
    final ShopDetailActivity activity;
    private final ShopDetailBody shopBody;
    private final TextView praiseView;

    PraiseClickListener2(ShopDetailActivity shopDetailActivity, ShopDetailBody shopBody, TextView praiseView) {
        activity = shopDetailActivity;
        this.shopBody = shopBody;
        this.praiseView = praiseView;
    }

    @Override
    public final void onClick(View v) {
        // praise must hold a decimal integer; "12" gives 13, while a null or non-numeric value
        // throws NumberFormatException before anything changes.
        int praiseCount = Integer.valueOf(shopBody.shop.praise).intValue() + 1;
        praiseView.setText(activity.getString(R.string.praise, new Object[]{activity.getPraise(Integer.toString(praiseCount))}));
        Utils.addPraised(activity.activityId);
        activity.praiseButton.setBackgroundResource(R.drawable.praise_selected);
        ShopDetailActivity.requestPraiseBrowse(activity);
        // Disabling comes last, after the request is sent; the shown count comes from the bean's
        // value, which this method leaves unchanged.
        activity.praiseButton.setEnabled(false);
    }
}
