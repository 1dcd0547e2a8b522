/*
 * Switches NearPreferentialFragment's merchant tabs. Tabs 1 to 5 call showMerchantType with a
 * fixed MerchantType, and tab 6 opens MoreFavorableActivity, whose icons cover further categories,
 * instead of changing the list in place.
 */
package com.pingan.life.activity;

import android.content.Intent;
import android.view.View;

import com.pingan.life.R;

final class NearPreferentialClickListener implements View.OnClickListener
{
    final NearPreferentialFragment fragment;

    NearPreferentialClickListener(NearPreferentialFragment nearpreferentialfragment)
    {
        fragment = nearpreferentialfragment;
    }

    @Override
    public final void onClick(View v)
    {
        // The default case comes first but runs only for ids not listed; case order does not
        // matter in a switch.
        switch (v.getId())
        {
            default:
                break;
            case R.id.near_preferential_tab_1:
                // Tab 1 uses HOT, a type that MoreFavorableActivity's icons do not request.
                fragment.showMerchantType(HomePage2Fragment.MerchantType.HOT);
                break;
            case R.id.near_preferential_tab_2:
                fragment.showMerchantType(HomePage2Fragment.MerchantType.ONLINE_SHOPPING);
                break;
            case R.id.near_preferential_tab_3:
                fragment.showMerchantType(HomePage2Fragment.MerchantType.FOOD);
                break;
            case R.id.near_preferential_tab_4:
                fragment.showMerchantType(HomePage2Fragment.MerchantType.SHOPPING);
                break;
            case R.id.near_preferential_tab_5:
                fragment.showMerchantType(HomePage2Fragment.MerchantType.MOVIE_TICKETS);
                break;
            case R.id.near_preferential_tab_6:
                // Only this tab leaves the fragment; the others keep the user on the same list.
                Intent intent = new Intent(fragment.getActivity(), MoreFavorableActivity.class);
                fragment.startActivity(intent);
                break;
        }
    }
}
