/*
 * Maps each layout name to one int resource ID, the handle Android's setContentView and
 * LayoutInflater.inflate take in place of a layout's name. The class has only public static final
 * int fields and no methods, so nothing here runs or holds changing state. Its 151 values form one
 * unbroken run from 2130903040 to 2130903190, one per field and rising by one down the list, which
 * keeps every ID distinct. Because each is a compile-time constant, Java copies the number into
 * every class that reads it, so a value changed here reaches those classes only once they are
 * compiled again.
 */
package com.pingan.life;

public final class R$layout
{
  /**
   * The run starts here at 2130903040, which is 0x7F030000 in hex; every later entry adds one, so
   * a field's value minus this base gives its place in the list, counting from zero.
   */
  public static final int activity_about = 2130903040;
  public static final int activity_about_pingan_life = 2130903041;
  public static final int activity_activity_detail = 2130903042;
  public static final int activity_add_preferential_navigation = 2130903043;
  public static final int activity_app_recommend = 2130903044;
  /**
   * Differs from activity_app_recommend above by one letter, yet it is a separate layout with ID
   * 2130903045, one higher; picking the wrong one of the pair still compiles and loads the other
   * layout.
   */
  public static final int activity_app_recomment = 2130903045;
  public static final int activity_appremmend_detail = 2130903046;
  public static final int activity_atm_branch = 2130903047;
  public static final int activity_atm_branch_details = 2130903048;
  public static final int activity_attend_activity_shop = 2130903049;
  public static final int activity_bank_branch_details = 2130903050;
  public static final int activity_bank_working_time = 2130903051;
  public static final int activity_bill_payment = 2130903052;
  public static final int activity_bind_card = 2130903053;
  public static final int activity_bind_card_protocol = 2130903054;
  public static final int activity_bind_card_second = 2130903055;
  public static final int activity_bind_card_setting = 2130903056;
  public static final int activity_branch_query = 2130903057;
  public static final int activity_card_guide = 2130903058;
  public static final int activity_card_guide_sub_item = 2130903059;
  public static final int activity_card_guide_sub_item_content = 2130903060;
  public static final int activity_chatting_records = 2130903061;
  public static final int activity_cinema = 2130903062;
  public static final int activity_confirm_order = 2130903063;
  public static final int activity_contact_us = 2130903064;
  public static final int activity_coupon_detail = 2130903065;
  public static final int activity_help_center = 2130903066;
  public static final int activity_help_center_sub_item = 2130903067;
  public static final int activity_help_center_sub_item_content = 2130903068;
  public static final int activity_introduction = 2130903069;
  /**
   * Worked example of the base rule: this is the 31st field, so its value is the base plus 30,
   * 2130903040 + 30 = 2130903070.
   */
  public static final int activity_main = 2130903070;
  public static final int activity_manage_xiuqiu = 2130903071;
  public static final int activity_modify_pain_no = 2130903072;
  public static final int activity_more_favorable = 2130903073;
  public static final int activity_movie_detail = 2130903074;
  public static final int activity_movie_tickets_detail = 2130903075;
  public static final int activity_movie_tickets_purchase_record = 2130903076;
  public static final int activity_my_xiuqiu = 2130903077;
  public static final int activity_nearby_shop = 2130903078;
  public static final int activity_other_merchant = 2130903079;
  public static final int activity_preferential_merchant = 2130903080;
  public static final int activity_result_failure = 2130903081;
  public static final int activity_result_success = 2130903082;
  public static final int activity_result_timeout = 2130903083;
  public static final int activity_select_seat = 2130903084;
  public static final int activity_select_showtimes = 2130903085;
  /**
   * Sits directly after activity_select_showtimes and holds the next ID, 2130903086, one above
   * that field's 2130903085; the two are separate layouts and neither value may stand in for the
   * other.
   */
  public static final int activity_select_showtimes_2 = 2130903086;
  public static final int activity_set_name = 2130903087;
  public static final int activity_setting = 2130903088;
  public static final int activity_share = 2130903089;
  public static final int activity_share_main = 2130903090;
  public static final int activity_shop_detail = 2130903091;
  public static final int activity_shop_map = 2130903092;
  public static final int activity_sina_weibo_response = 2130903093;
  public static final int activity_splash = 2130903094;
  public static final int activity_throw_xiuqiu = 2130903095;
  public static final int activity_user_comment = 2130903096;
  public static final int activity_version_description = 2130903097;
  public static final int activity_wanda_select_seat = 2130903098;
  public static final int activity_webview = 2130903099;
  public static final int activity_webview_hastitle = 2130903100;
  public static final int activity_write_comment = 2130903101;
  public static final int activity_xiuqiu_chatting = 2130903102;
  public static final int activity_xiuqiu_personal_information = 2130903103;
  public static final int activity_xiuqiu_personal_information_edit = 2130903104;
  public static final int activity_xiuqiu_rob_success = 2130903105;
  public static final int activity_xiuqiu_throw_item = 2130903106;
  /**
   * Entries after the activity_ names continue the same count without a gap: this one is
   * 2130903107, one above the 2130903106 that closes that group, since the number follows the
   * field's place in the list and not its prefix.
   */
  public static final int app_download_notification = 2130903107;
  public static final int baidu_map_popview = 2130903108;
  public static final int baidu_map_unclickable_popview = 2130903109;
  public static final int chatting_item_msg_text_left = 2130903110;
  public static final int chatting_item_msg_text_right = 2130903111;
  public static final int crop_image = 2130903112;
  public static final int diaglog = 2130903113;
  public static final int dialog_new_selector = 2130903114;
  public static final int dialog_new_selector_item = 2130903115;
  public static final int dialog_new_selector_item_textcolor = 2130903116;
  public static final int dialog_values_double_picker = 2130903117;
  public static final int dialog_values_edit = 2130903118;
  public static final int dialog_values_single_picker = 2130903119;
  public static final int drag_grid_item = 2130903120;
  /**
   * The fragment_ names run from here to fragment_transaction_query, 25 fields holding 2130903121
   * to 2130903145; the prefix is only part of the name and gives these values no separate range.
   */
  public static final int fragment_app_recommend = 2130903121;
  public static final int fragment_billing_query = 2130903122;
  public static final int fragment_branch_query = 2130903123;
  public static final int fragment_card_guide = 2130903124;
  public static final int fragment_container = 2130903125;
  public static final int fragment_credit_card_apply = 2130903126;
  public static final int fragment_help_center = 2130903127;
  public static final int fragment_home = 2130903128;
  public static final int fragment_home_page = 2130903129;
  public static final int fragment_home_page_1 = 2130903130;
  public static final int fragment_home_page_2 = 2130903131;
  public static final int fragment_home_page_new = 2130903132;
  public static final int fragment_installment_finance = 2130903133;
  public static final int fragment_introduction_page_1 = 2130903134;
  public static final int fragment_introduction_page_2 = 2130903135;
  public static final int fragment_introduction_page_3 = 2130903136;
  public static final int fragment_introduction_page_4 = 2130903137;
  public static final int fragment_more = 2130903138;
  public static final int fragment_movie = 2130903139;
  public static final int fragment_my_credit_card = 2130903140;
  public static final int fragment_near_preferential = 2130903141;
  public static final int fragment_online_payment = 2130903142;
  public static final int fragment_quick_repayment = 2130903143;
  public static final int fragment_share = 2130903144;
  public static final int fragment_transaction_query = 2130903145;
  public static final int grid_item = 2130903146;
  public static final int gridview_item = 2130903147;
  public static final int increment_popup_dialog = 2130903148;
  /**
   * Despite the short name, item is an ordinary entry with its own ID 2130903149 and shares
   * nothing with gridview_item or item_gallery nearby.
   */
  public static final int item = 2130903149;
  public static final int item_gallery = 2130903150;
  public static final int layout_confirm_dialog = 2130903151;
  public static final int layout_loading_dialog = 2130903152;
  public static final int layout_loading_popup = 2130903153;
  public static final int layout_share_edit_dialog = 2130903154;
  /**
   * The list_item_ names span 21 fields from here, IDs 2130903155 to 2130903175;
   * list_user_comment_detail and listitem_apprecommend that come after lack the exact prefix and
   * fall outside this group.
   */
  public static final int list_item_add_preferential_navigation = 2130903155;
  public static final int list_item_area = 2130903156;
  public static final int list_item_area_cinema = 2130903157;
  public static final int list_item_atm_branch = 2130903158;
  public static final int list_item_chatting_records = 2130903159;
  public static final int list_item_cinema = 2130903160;
  public static final int list_item_cinema_with_show_time = 2130903161;
  public static final int list_item_city = 2130903162;
  public static final int list_item_common_item = 2130903163;
  public static final int list_item_distance = 2130903164;
  public static final int list_item_end = 2130903165;
  public static final int list_item_mange_xiuqiu = 2130903166;
  public static final int list_item_merchant = 2130903167;
  public static final int list_item_merchant_type = 2130903168;
  public static final int list_item_movie = 2130903169;
  public static final int list_item_movie_tickets_order = 2130903170;
  public static final int list_item_network_branch = 2130903171;
  public static final int list_item_order = 2130903172;
  public static final int list_item_separate_letter = 2130903173;
  public static final int list_item_separate_text = 2130903174;
  public static final int list_item_xiuqiu_user = 2130903175;
  public static final int list_user_comment_detail = 2130903176;
  public static final int listfooter_loading_more = 2130903177;
  public static final int listitem_apprecommend = 2130903178;
  public static final int main_content_frame = 2130903179;
  public static final int menu_frame = 2130903180;
  public static final int merchant_preferential_info_item = 2130903181;
  public static final int movie_horizontal_mode_item = 2130903182;
  public static final int notification = 2130903183;
  public static final int notification_inc = 2130903184;
  public static final int numeric_keyboard = 2130903185;
  public static final int period_popup_window = 2130903186;
  public static final int share_pop_up = 2130903187;
  public static final int title_bar = 2130903188;
  public static final int xlistview_footer = 2130903189;
  /**
   * The last field, 2130903190, closes the run: 2130903190 - 2130903040 = 150, so counting the
   * base there are 151 IDs. A new field needs an ID no other field here uses, or two names would
   * load the same layout.
   */
  public static final int xlistview_header = 2130903190;
}
