package com.pingan.life.manager;

import com.pingan.life.ListableItem;

/**用于City列表header中使用的文字*/
public class CityHelper$SeparateText
  implements ListableItem
{
  private String text;
  
  public CityHelper$SeparateText(String text)
  {
    this.text = text;
  }
  
  public String getText()
  {
    return this.text;
  }
}
