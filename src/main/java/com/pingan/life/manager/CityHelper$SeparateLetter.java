package com.pingan.life.manager;

import com.pingan.life.ListableItem;

/**用于City列表header中使用的字母*/
public class CityHelper$SeparateLetter
  implements ListableItem
{
  private String letter;
  
  public CityHelper$SeparateLetter(String letter)
  {
    this.letter = letter;
  }
  
  public String getLetter()
  {
    return this.letter;
  }
}
