/*
 * Hides MoreFragment's picture menu on click; its body is the same as
 * MoreFragmentSecondActionListener's.
 */
package com.pingan.life.activity;

import android.view.View;

final class MoreFragmentThirdActionListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreFragmentThirdActionListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MoreFragment.hidePictureMenu(fragment);
    }
}
