package com.pingan.life.bean;

import java.util.List;

/**
 * 公告body
 */
public class AnnouncementBean$AnnouncementBody {

	/** 公告list */
	public List<AnnouncementBean$Announcement> list;
}
