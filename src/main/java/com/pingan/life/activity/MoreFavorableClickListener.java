/*
 * Maps a click on one of the merchant category icons in MoreFavorableActivity to a merchant list
 * of the matching type. Ten icons each call startPreferentialMerchant with a fixed MerchantType,
 * while the icon with id iv_Eleventh_Merchant_icon closes the activity instead.
 */
package com.pingan.life.activity;

import android.view.View;

import com.pingan.life.R;

final class MoreFavorableClickListener implements View.OnClickListener
{
    final MoreFavorableActivity activity;

    MoreFavorableClickListener(MoreFavorableActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The clicked view's resource id picks the action; ids not listed fall to the default
        // branch and do nothing.
        switch (v.getId())
        {
            // This icon opens no merchant list; it finishes the activity and returns to the
            // previous screen.
            case R.id.iv_Eleventh_Merchant_icon:
                activity.finish();
                break;
            case R.id.iv_First_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.FOOD);
                break;
            case R.id.iv_Second_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.SHOPPING);
                break;
            case R.id.iv_third_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.MOVIE_TICKETS);
                break;
            case R.id.iv_Fourth_Merchant_icon:
                // The fourth icon asks for ALL rather than a single category.
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.ALL);
                break;
            case R.id.iv_Fifth_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.ONLINE_SHOPPING);
                break;
            case R.id.iv_Sixth_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.OIL);
                break;
            case R.id.iv_Seventh_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.TRAVEL);
                break;
            case R.id.iv_Eighth_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.OVERSEAS);
                break;
            case R.id.iv_Ninth_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.NEW_CARD_OFFERS);
                break;
            case R.id.iv_Tenth_Merchant_icon:
                MoreFavorableActivity.startPreferentialMerchant(activity, HomePage2Fragment.MerchantType.OTHER);
                break;
            default:
                break;
        }
    }
}
