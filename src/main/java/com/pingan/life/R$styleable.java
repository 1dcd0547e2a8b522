/*
 * Pairs the SlidingMenu attribute ID array with index constants giving each attribute's position
 * in it, the order in which obtainStyledAttributes returns their values.
 */
package com.pingan.life;

public final class R$styleable
{
  public static final int[] SlidingMenu = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980 };
  public static final int SlidingMenu_behindFadeDegree = 10;
  public static final int SlidingMenu_behindFadeEnabled = 9;
  /**
   * An index, not an ID: SlidingMenu_behindOffset = 3 picks SlidingMenu[3] = 2130771971, so the
   * array's order must match every index constant.
   */
  public static final int SlidingMenu_behindOffset = 3;
  public static final int SlidingMenu_behindScrollScale = 5;
  public static final int SlidingMenu_behindWidth = 4;
  public static final int SlidingMenu_mode = 0;
  public static final int SlidingMenu_selectorDrawable = 12;
  public static final int SlidingMenu_selectorEnabled = 11;
  public static final int SlidingMenu_shadowDrawable = 7;
  public static final int SlidingMenu_shadowWidth = 8;
  public static final int SlidingMenu_touchModeAbove = 6;
  public static final int SlidingMenu_viewAbove = 1;
  public static final int SlidingMenu_viewBehind = 2;
}
