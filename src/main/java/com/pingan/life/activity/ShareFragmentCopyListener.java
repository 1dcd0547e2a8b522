/*
 * Runs the same copy-then-toast flow as ShareAppClickListener, but for ShareFragment, whose host
 * activity serves as the context for both calls.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;

final class ShareFragmentCopyListener implements View.OnClickListener {
    final ShareFragment fragment;

    ShareFragmentCopyListener(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public final void onClick(View v) {
        // getActivity returns null while the fragment is not attached, so a click then passes null
        // as the context.
        ShareFragment.copyToClipboard("www.vendor.example/x2", fragment.getActivity());
        Toast.makeText(fragment.getActivity(), R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show();
    }
}
