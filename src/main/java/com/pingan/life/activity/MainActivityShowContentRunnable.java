/*
 * When run, tells MainActivity's sliding menu to show its content view.
 */
package com.pingan.life.activity;

final class MainActivityShowContentRunnable implements Runnable {

    final MainActivity activity;

    MainActivityShowContentRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getSlidingMenu().showContent();
    }

}
