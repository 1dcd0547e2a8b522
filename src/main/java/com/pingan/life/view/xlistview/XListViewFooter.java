/*
 * Footer for a list that loads more items: it inflates its layout and switches between a hint text
 * and a progress indicator. setState picks which of the two is shown and records the state that
 * isLoading reports. normal and loading toggle the same two views but leave the recorded state as
 * it was. The inner content view's bottom margin and height are changed to stretch, hide or show
 * the footer.
 */
package com.pingan.life.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.life.R;

public class XListViewFooter extends LinearLayout {
    /**
     * Values for setState; any other value is handled like STATE_NORMAL.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private View mContentView;
    private TextView mHintView;
    private View mProgressBar;

    private int mState = STATE_NORMAL;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化界面.
     *
     * @param context
     */
    private void initView(Context context) {
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.xlistview_footer, null);
        // The inflated layout is wrapped inside this LinearLayout at full width and content
        // height.
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // The margin and height methods cast this view's params to LinearLayout.LayoutParams, so
        // its parent in the footer layout must be a LinearLayout.
        mContentView = moreView.findViewById(R.id.content);
        mProgressBar = moreView.findViewById(R.id.progress);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void setState(int state) {
        // Hides both views first, then shows the one the state needs: READY and NORMAL show the
        // hint with different strings, and LOADING shows only the progress.
        mHintView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mHintView.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_normal);
        }
        mState = state;
    }

    public void setBottomMargin(int height) {
        // Negative heights are ignored, so the margin never goes below zero.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) mContentView
                .getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView
                .getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * normal status
     */
    public void normal() {
        // Unlike setState, this and loading use GONE and leave mState unchanged, so isLoading
        // still reports the last state passed to setState.
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * loading status
     */
    public void loading() {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * hide footer when disable pull load more
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView
                .getLayoutParams();
        // A height of zero collapses the content while the footer stays attached to the list.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    /**
     * show footer
     */
    public void show() {
        LayoutParams lp = (LayoutParams) mContentView
                .getLayoutParams();
        // Restores the content height that hide set to zero.
        lp.height = LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public void setHintTextColor(int color) {
        mHintView.setTextColor(color);
    }
}
