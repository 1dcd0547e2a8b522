/*
 * Opens CommonEmbeddedWebViewActivity from MyCreditCardFragment with the CURRENT_BILL item under
 * the ENUM_EMBEDDED_WEB_ITEM extra; the quick repayment listener uses the same activity and key
 * with QUICK_REPAYMENT.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

final class MyCreditCardCurrentBillListener implements View.OnClickListener
{
    final MyCreditCardFragment fragment;

    MyCreditCardCurrentBillListener(MyCreditCardFragment mycreditcardfragment)
    {
        fragment = mycreditcardfragment;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), CommonEmbeddedWebViewActivity.class);
        intent.putExtra("ENUM_EMBEDDED_WEB_ITEM", CommonEmbeddedWebViewActivity.EmbeddedWebItem.CURRENT_BILL);
        fragment.startActivity(intent);
    }
}
