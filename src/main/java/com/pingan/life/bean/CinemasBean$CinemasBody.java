package com.pingan.life.bean;

import java.util.List;

/**
 * 带影院的body对象
 */
public class CinemasBean$CinemasBody {

	/** 影院list */
	public List<CinemasBean$Cinema> cinemas;
}
