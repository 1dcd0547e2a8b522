package com.pingan.life.bean;

import java.util.List;

/**
 * 公告数据对象
 */
public class AnnouncementBean extends CommonBean {

    /** body */
    private AnnouncementBean$AnnouncementBody body;

    /**
     * 外面获取公告list
     *
     * @return 公告list
     */
    public List<AnnouncementBean$Announcement> getList() {
        // Returns null, not an empty list, when the body is absent.
        return body != null ? body.list : null;
    }
}
