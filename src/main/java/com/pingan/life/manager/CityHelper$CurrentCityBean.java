package com.pingan.life.manager;

import com.pingan.life.bean.CommonCity;

/**当前城市*/
public class CityHelper$CurrentCityBean extends CommonCity
{
  private static final long serialVersionUID = 1L;
  
  public CityHelper$CurrentCityBean(String id, String name, String letter)
  {
    super(id, name, letter);
  }
}
