package com.pingan.life.bean;

import java.util.List;

/**
 * 城市body
 */
public class BankCityBean$BankCityBody {

	/** 城市list */
	public List<BankCityBean$BankCity> list;
}
