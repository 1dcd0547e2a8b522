package com.pingan.life.bean;

import java.util.List;

/**
 * 商圈body
 */
public class AreasBean$AreasBody {

	/** 商圈list */
	public List<AreasBean$Area> areas;
}
