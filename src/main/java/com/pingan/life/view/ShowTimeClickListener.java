/*
 * Forwards a click to the item view's timeClickListener with the show time bound at construction;
 * if no listener is set, the click is ignored.
 */
package com.pingan.life.view;

import android.view.View;

import com.pingan.life.bean.ShowTimesBean;

final class ShowTimeClickListener implements View.OnClickListener {
    
    final ShowTimeItemView itemView;
    private final ShowTimesBean.ShowTime showTime;

    ShowTimeClickListener(ShowTimeItemView itemView, ShowTimesBean.ShowTime showTime) {
        this.itemView = itemView;
        this.showTime = showTime;
    }
    
    @Override
    public void onClick(View v) {
        if (null != itemView.timeClickListener) {
            itemView.timeClickListener.onClick(showTime);
        }
    }
}
