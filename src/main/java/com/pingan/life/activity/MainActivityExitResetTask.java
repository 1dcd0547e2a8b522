/*
 * Timer task that resets MainActivity's static back-press count when it runs, on the timer's own
 * thread.
 */
package com.pingan.life.activity;

import java.util.TimerTask;

final class MainActivityExitResetTask extends TimerTask {

    final MainActivity activity;

    MainActivityExitResetTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.resetBackPressCount();
    }

}
