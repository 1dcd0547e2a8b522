package com.pingan.life.bean;

/**
 * Activity详情
 */
public class ActivityDetailBean extends CommonBean {

    /**
     * Not guarded here; callers must check for null.
     */
    public ActivityDetailBean$ActivityDetailBody body;
}
