package com.pingan.life.bean;

import java.util.List;

/**
 * 影院城市body
 */
public class CinemaCityBean$CinemaCityBody {

	/** 热点城市 */
	public String hotcity;
	/** 城市列表 */
	public List<CinemaCityBean$CinemaCity> cities;
}
