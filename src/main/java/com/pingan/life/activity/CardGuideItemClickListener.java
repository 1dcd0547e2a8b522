/*
 * Item-click handler for the card guide list that opens CardGuideSubActivity for the clicked
 * entry, passing the matching CardGuideItem as an extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pingan.life.activity.CardGuideFragment.CardGuideItem;

final class CardGuideItemClickListener
        implements OnItemClickListener {

    final CardGuideFragment fragment;

    CardGuideItemClickListener(
            final CardGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The list position is used directly as an index into CardGuideItem.values(), so rows must
        // follow the enum's declaration order. A position past the last constant throws.
        CardGuideItem cardGuideItem = CardGuideItem.values()[position];
        Intent intent = new Intent(fragment.getActivity(),
                CardGuideSubActivity.class);
        intent.putExtra("ENUM_CARD_GUIDE_ITEM", cardGuideItem);
        fragment.startActivity(intent);
    }
}
