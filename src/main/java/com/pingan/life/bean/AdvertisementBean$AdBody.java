package com.pingan.life.bean;

import java.util.List;

/**
 * 广告body
 */
public class AdvertisementBean$AdBody {

	/** 广告list */
	public List<AdvertisementBean$Advertisement> list;

}
