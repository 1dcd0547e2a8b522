/*
 * Custom result codes for setResult, distinct from Android's RESULT_OK and RESULT_CANCELED.
 */
package com.pingan.life;

public abstract interface ResultCode
{
  public static final int BACK_TO_SELECT_SHOW_TIME = 814;
  public static final int FINISH_SELF = 813;
}
