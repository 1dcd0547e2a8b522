/*
 * Runs after the splash screen to move on. Unless back was pressed, it opens the introduction the
 * first time and the main screen once the introduction has been shown, then closes the splash.
 */
package com.pingan.life.activity;

import com.pingan.life.activity.introduction.IntroductionActivity;
import com.pingan.life.manager.SharedPreferencesManager;

final class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        // When back was pressed, nothing is started and the splash is not finished here.
        if (!activity.backPressed) {
            if (SharedPreferencesManager.INSTANCE.getIsIntroductionShown()) {
                activity.startActivity(NewMainActivity.class);
            } else {
                activity.startActivity(IntroductionActivity.class);
            }
            activity.finish();
        }
    }
}
