package com.pingan.life.bean;

import java.io.Serializable;

/**
 * 公告详情对象
 */
public class AnnouncementBean$Announcement implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 1L;

    /** 标题 */
    public String title;
    /** 链接 */
    public int link;
    /** 类别 */
    public int category;
    /** 内容 */
    public String content;
    /** 链接地址 */
    public String linkaddress;
}
