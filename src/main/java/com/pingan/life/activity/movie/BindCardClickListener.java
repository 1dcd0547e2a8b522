/*
 * Opens the bind-card settings screen from the movie order confirmation, passing a flag that marks
 * this origin and the activity's current card number.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.BindCardSettingActivity;

final class BindCardClickListener implements View.OnClickListener
{
    final ConfirmOrderActivity activity;

    BindCardClickListener(ConfirmOrderActivity confirmOrderActivity)
    {
        this.activity = confirmOrderActivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(this.activity, BindCardSettingActivity.class);
        intent.putExtra("BOOL_IS_FROM_MOVIE_CONFIRM_ORDER", true);
        intent.putExtra("STRING_CARD_NUMBER", this.activity.cardNumber);
        // Starting for a result sends the settings screen's result back to the activity's
        // onActivityResult under request code 646.
        this.activity.startActivityForResult(intent, 646);
    }
}
