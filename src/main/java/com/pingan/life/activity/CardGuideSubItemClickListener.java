/*
 * Item-click handler for the second-level card guide list. It maps the clicked row to a sub item
 * of the CardGuideItem given at construction and opens CardGuideSubContentActivity with that sub
 * item and the current title.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.activity.CardGuideFragment.CardGuideItem;
import com.pingan.life.activity.CardGuideFragment.CardGuideSubItem;

final class CardGuideSubItemClickListener implements
        OnItemClickListener {

    final CardGuideSubActivity activity;

    private final CardGuideItem guideItem;

    CardGuideSubItemClickListener(
            final CardGuideSubActivity activity,
            final CardGuideItem guideItem) {
        this.activity = activity;
        this.guideItem = guideItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The position indexes guideItem.getSubItems(), so the list must show those sub items in
        // the same order. Example: clicking row 2 picks the third sub item.
        CardGuideSubItem cardGuideSubItem = guideItem.getSubItems()[position];
        Intent intent = new Intent(activity,
                CardGuideSubContentActivity.class);
        intent.putExtra("ENUM_CARD_GUIDE_SUB_ITEM",
                cardGuideSubItem);
        // The title resource id is forwarded so the content screen can show the same title as this
        // list screen.
        intent.putExtra("INT_CARD_GUIDE_TITLE", activity.titleStrId);
        activity.startActivity(intent);
    }
}
