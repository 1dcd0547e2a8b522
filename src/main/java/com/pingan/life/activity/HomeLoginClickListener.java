/*
 * Starts LoginActivity from the home fragment when the bound view is clicked.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class HomeLoginClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeLoginClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        // Starting through the fragment rather than its activity sends the result for request code
        // 641 back to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 641);
    }

}
