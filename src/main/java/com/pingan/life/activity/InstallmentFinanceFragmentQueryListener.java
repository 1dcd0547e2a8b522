/*
 * Opens CommonEmbeddedWebViewActivity from InstallmentFinanceFragment on click, naming the page
 * through the ENUM_EMBEDDED_WEB_ITEM extra.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.CommonEmbeddedWebViewActivity.EmbeddedWebItem;

final class InstallmentFinanceFragmentQueryListener implements View.OnClickListener {
    
    final InstallmentFinanceFragment fragment;
    
    InstallmentFinanceFragmentQueryListener(final InstallmentFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // getActivity() supplies the context, so the fragment must be attached; QUERY_STAGE_ORDERS
        // is the item chosen here.
        final Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
        intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", EmbeddedWebItem.QUERY_STAGE_ORDERS);
        fragment.startActivity(intent);
    }

}
