/*
 * Holds the single menu resource ID, 2131427328, used to inflate an options menu.
 */
package com.pingan.life;

public final class R$menu
{
  public static final int activity_main = 2131427328;
}
