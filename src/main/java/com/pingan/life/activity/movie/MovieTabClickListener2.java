package com.pingan.life.activity.movie;

import android.view.View;
import com.pingan.life.R;

final class MovieTabClickListener2 implements View.OnClickListener
{
    final MovieActivity activity;

    MovieTabClickListener2(MovieActivity movieActivity)
    {
        this.activity = movieActivity;
    }

    public final void onClick(View view)
    {
        // Each of the three ids picks one Tab_1_Mode for switchTab1Mode. Clicks from any other view
        // are ignored.
        switch (view.getId())
        {
        case R.id.tabListView:
            this.activity.switchTab1Mode(MovieActivity.Tab_1_Mode.LIST);
            break;
        case R.id.tabMapView:
            this.activity.switchTab1Mode(MovieActivity.Tab_1_Mode.MAP);
            break;
        case R.id.tabAreaView:
            this.activity.switchTab1Mode(MovieActivity.Tab_1_Mode.AREA);
            break;
        default:
            break;
        }
    }
}
