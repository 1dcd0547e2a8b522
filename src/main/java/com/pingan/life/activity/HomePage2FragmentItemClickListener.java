/*
 * Handles taps on HomePage2Fragment's merchant type grid; while the adapter reports edit mode,
 * taps do nothing.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.life.activity.HomePage2Fragment.MerchantType;

final class HomePage2FragmentItemClickListener implements AdapterView.OnItemClickListener {
    
    final HomePage2Fragment fragment;
    
    HomePage2FragmentItemClickListener(final HomePage2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Intent intent;
        if (!fragment.dragGridViewAdapter.getIsEditModeMode()) {
            final MerchantType type = fragment.merchantTypes.get(position);
            // The ADD tile opens AddPreferentialNavigationActivity with the whole current type
            // list, for request code 642 returned to this fragment; any other tile opens
            // PreferentialMerchantActivity for the tapped type.
            if (type == MerchantType.ADD) {
                intent = new Intent(fragment.getActivity(), AddPreferentialNavigationActivity.class);
                intent.putExtra("LIST_ENUM_MERCHANT_TYPE", fragment.merchantTypes);
                fragment.startActivityForResult(intent, 642);
            } else {
                intent = new Intent(fragment.getActivity(), PreferentialMerchantActivity.class);
                intent.putExtra("ENUM_MERCHANT_TYPE", type);
                fragment.startActivity(intent);
            }
        }
    }

}
