/*
 * Hides MoreFragment's picture menu on click without picking or capturing any image, unlike the
 * album and camera listeners.
 */
package com.pingan.life.activity;

import android.view.View;

final class MoreFragmentSecondActionListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreFragmentSecondActionListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MoreFragment.hidePictureMenu(fragment);
    }
}
