/*
 * Response bean for announcements. Its body holds a list of Announcement entries, each with a
 * title, link, category, content and link address. Entries are Serializable with a fixed
 * serialVersionUID.
 */
package com.pingan.life.bean;

import java.io.Serializable;

import java.util.List;

/**
 * 公告数据对象
 */
public class AnnouncementBean extends CommonBean {

    /** body */
    private AnnouncementBean.AnnouncementBody body;

    /**
     * 外面获取公告list
     *
     * @return 公告list
     */
    public List<AnnouncementBean.Announcement> getList() {
        // A missing body yields null, and so does a body without a list, so check for null before
        // iterating.
        return body != null ? body.list : null;
    }

	/**
	 * 公告body
	 */
	public static class AnnouncementBody {

		/** 公告list */
		public List<AnnouncementBean.Announcement> list;
	}

	/**
	 * 公告详情对象
	 */
	public static class Announcement implements Serializable {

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
}
