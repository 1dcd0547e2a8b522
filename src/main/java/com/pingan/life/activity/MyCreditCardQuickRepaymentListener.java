/*
 * Opens CommonEmbeddedWebViewActivity from MyCreditCardFragment with the QUICK_REPAYMENT item
 * under the ENUM_EMBEDDED_WEB_ITEM extra, the same key the current bill listener fills with
 * CURRENT_BILL.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardQuickRepaymentListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardQuickRepaymentListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
        intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", CommonEmbeddedWebViewActivity.EmbeddedWebItem.QUICK_REPAYMENT);
        fragment.startActivity(intent);
    }
}
