package com.pingan.life.manager;

import com.pingan.life.LifeApplication;

/**
 * Names are read from resources when the enum is initialised. Declaration order sets the order of
 * the hot city list.
 */
public enum CityHelper$HotCity
{
  BEIJING(LifeApplication.getInstance().getString(2131296505)),
  SHANGHAI(LifeApplication.getInstance().getString(2131296506)),
  GUANGZHOU(LifeApplication.getInstance().getString(2131296507)),
  SHENZHEN(LifeApplication.getInstance().getString(2131296508));

  private String cityName;
  
  private CityHelper$HotCity(String cityName)
  {
    this.cityName = cityName;
  }
  
  public final String getCityName()
  {
    return this.cityName;
  }
}
