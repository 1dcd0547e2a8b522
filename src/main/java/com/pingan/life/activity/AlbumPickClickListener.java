/*
 * Starts picking an image from the album for MoreFragment's host activity, then hides the
 * fragment's picture menu.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.util.MediaUtil;

final class AlbumPickClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    AlbumPickClickListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MediaUtil.takeImageFromAlbum(fragment.getActivity(), 644);
        MoreFragment.hidePictureMenu(fragment);
    }
}
