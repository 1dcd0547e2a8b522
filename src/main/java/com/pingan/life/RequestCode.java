/*
 * Request codes for startActivityForResult, matched again in onActivityResult; each is distinct
 * and positive, since only a non-negative code gets a result back.
 */
package com.pingan.life;

public abstract interface RequestCode
{
  public static final int CROP_IMAGE = 645;
  public static final int FINISH_INFO = 646;
  public static final int GET_ADD_PREFRENTIAL_NAVIGATION_LIST = 642;
  public static final int TAKE_IMAGE_FROM_ALBUM = 644;
  public static final int TAKE_IMAGE_FROM_CAMERA = 643;
  public static final int TO_LOGIN = 641;
}
