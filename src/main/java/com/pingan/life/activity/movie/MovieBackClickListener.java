/*
 * Handles the movie screen's back control by starting NewMainActivity with a plain intent; the
 * movie activity itself is not finished here.
 */
package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.NewMainActivity;

final class MovieBackClickListener implements View.OnClickListener
{
    final MovieActivity activity;

    MovieBackClickListener(MovieActivity movieActivity)
    {
        this.activity = movieActivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(this.activity, NewMainActivity.class);
        this.activity.startActivity(intent);
    }
}
