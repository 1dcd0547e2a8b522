/*
 * Closes MoreFragment's enlarged avatar view on click by calling the fragment's static
 * hideAvatarZoom.
 */
package com.pingan.life.activity;

import android.view.View;

final class MoreFragmentFirstActionListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreFragmentFirstActionListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MoreFragment.hideAvatarZoom(fragment);
    }
}
