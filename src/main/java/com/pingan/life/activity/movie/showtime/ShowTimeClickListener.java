/*
 * Handles a tap on one showtime in the second showtime activity. A signed-out user gets a short
 * notice and is sent to the login screen. For a signed-in user the showtime is stored on the
 * activity, then the bound-card request starts.
 */
package com.pingan.life.activity.movie.showtime;

import android.content.Intent;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.bean.ShowTimesBean.ShowTime;
import com.pingan.life.manager.UserManager;
import com.pingan.life.view.ShowTimeItemView.OnTimeClickListener;

final class ShowTimeClickListener implements OnTimeClickListener {
    final SelectShowTimes2Activity activity;

    ShowTimeClickListener(SelectShowTimes2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ShowTime data) {
        if (!UserManager.INSTANCE.isLogin()) {
            Toast.makeText(activity, R.string.you_are_not_login, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // The tapped showtime is not stored on this path, so after logging in the user has to
            // pick it again.
            return;
        }
        activity.selectedShowTime = data;
        SelectShowTimes2Activity.requestBoundCard(activity);
    }
}
