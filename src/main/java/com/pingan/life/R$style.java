/*
 * Gives each style or theme an int resource ID, used wherever Android expects a style reference
 * such as an activity theme or a dialog style. The 30 values fill 2131361792 to 2131361821 with no
 * gap, but fields are listed by name, so their numbers are not in order here.
 */
package com.pingan.life;

public final class R$style
{
  public static final int AppBaseTheme = 2131361792;
  public static final int AppTheme = 2131361793;
  public static final int Xiuqiu_MyRatingBar = 2131361813;
  public static final int chat_content_date_style = 2131361817;
  /**
   * Numbers jump between neighbours: chat_text_date_style at 2131361816 is one below
   * chat_content_date_style above it, so a field's place in this list says nothing about its
   * value.
   */
  public static final int chat_text_date_style = 2131361816;
  public static final int chat_text_name_style = 2131361818;
  public static final int commonItem = 2131361810;
  public static final int commonItemArrow = 2131361808;
  public static final int commonItemDivider = 2131361809;
  public static final int commonItemIcon = 2131361806;
  public static final int commonItemLayout = 2131361805;
  public static final int commonItemParentLayout = 2131361804;
  public static final int commonItemText = 2131361807;
  public static final int customDialog = 2131361819;
  public static final int customDialogEdit = 2131361820;
  public static final int dialog = 2131361797;
  public static final int keyboard_edittext_style = 2131361812;
  public static final int keyboard_key_style = 2131361811;
  public static final int naviItemIcon = 2131361800;
  public static final int naviItemLayout = 2131361798;
  public static final int naviItemTextView = 2131361799;
  public static final int naviSubItemArrow = 2131361803;
  public static final int naviSubItemLayout = 2131361801;
  public static final int naviSubItemTextView = 2131361802;
  public static final int pro_detail_content_img = 2131361795;
  public static final int shadow = 2131361794;
  public static final int textView = 2131361796;
  public static final int user_comment_ratingbar = 2131361814;
  public static final int write_comment_ratingbar = 2131361815;
  public static final int xiuqiu_checkbox_style = 2131361821;
}
