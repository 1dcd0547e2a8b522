package com.pingan.life.adapter;

import android.view.View;

/**
 * Receives a click on a row's right part together with that row's position.
 */
public interface XiuQiuManageAdapter$onRightItemClickListener {
    void onRightItemClick(View v, int position);
}
