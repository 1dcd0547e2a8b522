package com.pingan.life.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Recolours its text range only; the click handler is empty, so taps do nothing.
 */
public class ActivityDetailActivity$ColorSpan extends ClickableSpan {
    private int color;

    public ActivityDetailActivity$ColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void onClick(View widget) {}

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
    }
}
