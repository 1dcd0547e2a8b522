package com.pingan.life.bean;

/**
 * 活动详情
 * 
 */
public class ActivityBean {

    /** 活动名称 */
    public String name;
    /** 内容 */
    public String content;
    /** 点赞个数 */
    public String good;
    /** 评论个数 */
    public String point;
    /** 写评论个数 */
    public String write;
    /** 封面图 */
    public String image;
}
