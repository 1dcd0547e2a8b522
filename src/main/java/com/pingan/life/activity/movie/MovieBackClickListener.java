package com.pingan.life.activity.movie;

import android.content.Intent;
import android.view.View;

import com.pingan.life.activity.NewMainActivity;

final class MovieBackClickListener implements View.OnClickListener
{
    final MovieActivity activity;

    MovieBackClickListener(MovieActivity paramMovieActivity)
    {
        this.activity = paramMovieActivity;
    }

    public final void onClick(View paramView)
    {
        // Starts NewMainActivity without finishing this activity.
        Intent localIntent = new Intent(this.activity, NewMainActivity.class);
        this.activity.startActivity(localIntent);
    }
}
