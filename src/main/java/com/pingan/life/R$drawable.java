/*
 * Holds one int constant per drawable resource name, so code can pass a readable name instead of a
 * raw number to Android calls such as Resources.getDrawable or ImageView.setImageResource. There
 * are no methods and no state beyond these 440 static final fields, so there is no call order to
 * respect and every value is simply read. The ids run without a gap from 2130837504 to 2130837943,
 * one per field in declaration order, which in hexadecimal is 0x7F020000 to 0x7F0201B7. Under the
 * Android resource-id layout the top byte 0x7F marks the application package, the next byte 0x02
 * is the resource type shared by every field here, and the low 16 bits hold the entry index.
 */
package com.pingan.life;

/**
 * Declared final and holding only static members, so it is used as a namespace and never extended.
 * Each field is a static final int set from a literal, which makes it a compile-time constant: the
 * Java compiler copies the number into every class that reads it. A changed value here therefore
 * reaches a caller only after that caller is recompiled as well.
 */
public final class R$drawable {
    /**
     * The single-letter field holds the lowest id, 2130837504, which is 0x7F020000 with entry
     * index 0. Each later field is exactly one more than the field before it, so any entry's index
     * is its value minus 2130837504.
     */
    public static final int a = 2130837504;

    /**
     * This starts the alphabetical run that ends at xlistview_arrow. 2130837505 is 0x7F020001,
     * index 1. A value here is only meaningful against the resource table packaged with the app;
     * an int that names no entry there makes a Resources lookup throw Resources.NotFoundException
     * instead of returning a drawable.
     */
    public static final int activity_action_bar_bg = 2130837505;
    public static final int activity_apply_bg = 2130837506;
    public static final int activity_apply_now_bg = 2130837507;
    /**
     * A plain name and its _index form sit on adjacent ids, here 2130837508 and 2130837509.
     * Nothing in this class ties the two together, so code that swaps between them has to name
     * each constant on its own.
     */
    public static final int all_classify = 2130837508;
    public static final int all_classify_index = 2130837509;
    public static final int app_bg = 2130837510;
    public static final int app_default_icon = 2130837511;
    public static final int app_download_icon = 2130837512;
    public static final int area_arrow_close = 2130837513;
    public static final int area_arrow_expand = 2130837514;
    public static final int area_list_item_bg = 2130837515;
    public static final int area_list_item_cinema_bg = 2130837516;
    public static final int area_list_item_cinema_shadow = 2130837517;
    public static final int arrow_pull_down = 2130837518;
    public static final int arrow_pull_down_white = 2130837519;
    /**
     * Worked example of the layout: 2130837520 minus the base 2130837504 is 16, so this id is
     * 0x7F020010 at entry index 16. The same subtraction gives the index of any field in the
     * class.
     */
    public static final int arrow_right = 2130837520;
    public static final int auto_refund = 2130837521;
    public static final int backgroud_xiuqiu_bottom = 2130837522;
    /**
     * balloon_l and balloon_l_pressed are 2130837523 and 2130837524, and the _r pair follows at
     * 2130837525 and 2130837526. The normal and _pressed link exists only in the names and the
     * adjacent numbers.
     */
    public static final int balloon_l = 2130837523;
    public static final int balloon_l_pressed = 2130837524;
    public static final int balloon_r = 2130837525;
    public static final int balloon_r_pressed = 2130837526;
    public static final int banner = 2130837527;
    public static final int barcolor = 2130837528;
    public static final int bg_confirm_dialog = 2130837529;
    public static final int bill_installments = 2130837530;
    public static final int bill_query = 2130837531;
    public static final int billing_repayment = 2130837532;
    public static final int branch_geo_tag = 2130837533;
    public static final int branch_top_bg = 2130837534;
    public static final int bt_finefood_lookcomment_selected = 2130837535;
    public static final int bt_finefood_lookcomment_unselect = 2130837536;
    public static final int bt_finefood_writercomment_selected = 2130837537;
    public static final int bt_finefood_writercomment_unselect = 2130837538;
    public static final int bt_finefood_zan_selected = 2130837539;
    public static final int bt_finefood_zan_unselect = 2130837540;
    public static final int btn_bg_appremmend = 2130837541;
    public static final int btn_bg_delta = 2130837542;
    /**
     * The five button names take 2130837543 to 2130837547 in alphabetical order, so their numeric
     * order matches their spelling and says nothing about how the images relate.
     */
    public static final int button_chatting_send = 2130837543;
    public static final int button_edit_content = 2130837544;
    public static final int button_not_pressed = 2130837545;
    public static final int button_pressed = 2130837546;
    public static final int button_selector = 2130837547;
    public static final int camera_crop_height = 2130837548;
    public static final int camera_crop_width = 2130837549;
    /**
     * card_guide_1 to card_guide_7 hold the seven consecutive ids 2130837550 to 2130837556. Within
     * this file card_guide_1 + k equals card_guide_(k+1) for k from 0 to 6, and any arithmetic of
     * that kind holds only while the seven stay adjacent.
     */
    public static final int card_guide_1 = 2130837550;
    public static final int card_guide_2 = 2130837551;
    public static final int card_guide_3 = 2130837552;
    public static final int card_guide_4 = 2130837553;
    public static final int card_guide_5 = 2130837554;
    public static final int card_guide_6 = 2130837555;
    public static final int card_guide_7 = 2130837556;
    public static final int cellular_phone = 2130837557;
    public static final int chat_bottom_send_normal = 2130837558;
    public static final int chat_bottom_send_pressed = 2130837559;
    public static final int chatfrom_bg = 2130837560;
    public static final int chatto_bg = 2130837561;
    /**
     * Nine check_box names fill 2130837562 to 2130837570. Each one is a separate int, so a checked
     * or unchecked state needs its own constant; for example check_box_off is 2130837565 and
     * check_box_on is 2130837566.
     */
    public static final int check_box = 2130837562;
    public static final int check_box_bg = 2130837563;
    public static final int check_box_image = 2130837564;
    public static final int check_box_off = 2130837565;
    public static final int check_box_on = 2130837566;
    public static final int check_box_on_image = 2130837567;
    public static final int check_box_round = 2130837568;
    public static final int check_box_round_off = 2130837569;
    public static final int check_box_round_on = 2130837570;
    public static final int chosenbar = 2130837571;
    public static final int cinema_geo_icon = 2130837572;
    public static final int cinema_list_item_bg = 2130837573;
    public static final int city_list_view_bg = 2130837574;
    public static final int client_deal_setting = 2130837575;
    public static final int client_pay_binding = 2130837576;
    public static final int coming_soon = 2130837577;
    public static final int common_item_bg = 2130837578;
    public static final int common_item_divider = 2130837579;
    public static final int common_item_parent_bg = 2130837580;
    public static final int common_orange_button_bg = 2130837581;
    public static final int common_orange_button_bg_normal = 2130837582;
    public static final int common_orange_button_bg_pressed = 2130837583;
    public static final int common_white_button_bg = 2130837584;
    public static final int common_white_button_bg_normal = 2130837585;
    public static final int common_white_button_bg_pressed = 2130837586;
    public static final int contact_us_call = 2130837587;
    public static final int contact_us_weixin = 2130837588;
    public static final int content_bg = 2130837589;
    public static final int credit_card_activation = 2130837590;
    public static final int credit_card_apply = 2130837591;
    public static final int credit_card_apply_query = 2130837592;
    public static final int credit_card_not_apply_button_bg = 2130837593;
    public static final int current_bill = 2130837594;
    public static final int default_image = 2130837595;
    public static final int default_image_middle = 2130837596;
    public static final int default_image_middle_with_frame = 2130837597;
    public static final int default_image_small_with_frame = 2130837598;
    public static final int default_image_with_frame = 2130837599;
    public static final int default_user_avatar = 2130837600;
    public static final int deminsional_code_image = 2130837601;
    /**
     * Because these fields are constant expressions, values such as dialog_btn_confirm
     * (2130837602) can serve as case labels in a switch, and the compiler rejects duplicates. No
     * two fields here share a value, so such a switch never meets a clash.
     */
    public static final int dialog_btn_confirm = 2130837602;
    public static final int dialog_btn_left = 2130837603;
    public static final int dialog_btn_right = 2130837604;
    public static final int dialog_scroll_down = 2130837605;
    public static final int dialog_scroll_up = 2130837606;
    public static final int dianping_footer_img = 2130837607;
    public static final int dingding_preferential_hint = 2130837608;
    public static final int distance_list_view_bg = 2130837609;
    /**
     * The two page-indicator dots are neighbours, dot_selected at 2130837610 and dot_unselected at
     * 2130837611, so each state is picked by naming its constant.
     */
    public static final int dot_selected = 2130837610;
    public static final int dot_unselected = 2130837611;
    public static final int edit_prefertial_grid_done_bg = 2130837612;
    public static final int edittext1 = 2130837613;
    public static final int editview_bg = 2130837614;
    public static final int empty_image_bg = 2130837615;
    /**
     * Most grid_image names pair with a _small name one id higher, for example grid_image_food at
     * 2130837621 and grid_image_food_small at 2130837622. grid_image_add, grid_image_hot and
     * grid_image_plane_tickets have no _small field, so a reflective lookup that adds _small to
     * their names would find no field.
     */
    public static final int grid_image_add = 2130837616;
    public static final int grid_image_all = 2130837617;
    public static final int grid_image_all_small = 2130837618;
    public static final int grid_image_card = 2130837619;
    public static final int grid_image_card_small = 2130837620;
    public static final int grid_image_food = 2130837621;
    public static final int grid_image_food_small = 2130837622;
    public static final int grid_image_hot = 2130837623;
    public static final int grid_image_hotel = 2130837624;
    public static final int grid_image_hotel_small = 2130837625;
    public static final int grid_image_movie_tickets = 2130837626;
    public static final int grid_image_movie_tickets_small = 2130837627;
    public static final int grid_image_oil = 2130837628;
    public static final int grid_image_oil_small = 2130837629;
    public static final int grid_image_online_shopping = 2130837630;
    public static final int grid_image_online_shopping_small = 2130837631;
    public static final int grid_image_other = 2130837632;
    public static final int grid_image_other_small = 2130837633;
    public static final int grid_image_overseas = 2130837634;
    public static final int grid_image_overseas_small = 2130837635;
    public static final int grid_image_plane_tickets = 2130837636;
    public static final int grid_image_shopping = 2130837637;
    public static final int grid_image_shopping_small = 2130837638;
    public static final int grid_image_travel = 2130837639;
    public static final int grid_image_travel_small = 2130837640;
    public static final int grid_item_delete_tag = 2130837641;
    public static final int half_star = 2130837642;
    public static final int has_new_message = 2130837643;
    public static final int has_new_message_index = 2130837644;
    public static final int headpicture = 2130837645;
    /**
     * help_1 to help_3 are 2130837646 to 2130837648. They are contiguous like the intro images
     * below but form a separate range.
     */
    public static final int help_1 = 2130837646;
    public static final int help_2 = 2130837647;
    public static final int help_3 = 2130837648;
    public static final int home_bg = 2130837649;
    public static final int home_dot = 2130837650;
    public static final int home_dot_bg = 2130837651;
    public static final int home_title_text = 2130837652;
    public static final int ic_launcher = 2130837653;
    public static final int icon_gcoding = 2130837654;
    public static final int img_select = 2130837655;
    public static final int index_announcement = 2130837656;
    public static final int index_announcement_item_bg = 2130837657;
    public static final int index_striping = 2130837658;
    public static final int index_vertical = 2130837659;
    public static final int indicator_menu = 2130837660;
    public static final int indicator_right_move = 2130837661;
    public static final int installment_finance = 2130837662;
    public static final int installments_query = 2130837663;
    /**
     * intro_1_image to intro_4_image hold 2130837664 to 2130837667, and intro_skip continues at
     * 2130837668. Only these four ids plus one apart fall between intro_1_image and intro_skip.
     */
    public static final int intro_1_image = 2130837664;
    public static final int intro_2_image = 2130837665;
    public static final int intro_3_image = 2130837666;
    public static final int intro_4_image = 2130837667;
    public static final int intro_skip = 2130837668;
    public static final int iv_aboutlife_about = 2130837669;
    public static final int iv_aboutlife_callours = 2130837670;
    public static final int iv_aboutlife_checknew = 2130837671;
    public static final int iv_aboutlife_enjoyfrend = 2130837672;
    public static final int iv_aboutlife_gopoint = 2130837673;
    public static final int iv_aboutlife_versionspeak = 2130837674;
    public static final int iv_fragment_more_aboutpinganlife = 2130837675;
    public static final int iv_fragment_more_headimage = 2130837676;
    public static final int iv_fragment_more_helpcenter = 2130837677;
    public static final int iv_fragment_more_name = 2130837678;
    public static final int iv_fragment_more_netserach = 2130837679;
    public static final int iv_fragment_more_pinganapp = 2130837680;
    public static final int iv_fragment_more_usecard = 2130837681;
    public static final int iv_morediecount_all = 2130837682;
    public static final int iv_morediecount_gogo = 2130837683;
    public static final int iv_morediecount_movie = 2130837684;
    public static final int iv_morediecount_netshop = 2130837685;
    public static final int iv_morediecount_newdodiscount = 2130837686;
    public static final int iv_morediecount_nicefood = 2130837687;
    public static final int iv_morediecount_other = 2130837688;
    public static final int iv_morediecount_outofair = 2130837689;
    public static final int iv_morediecount_outtravel = 2130837690;
    public static final int iv_morediecount_shopping = 2130837691;
    /**
     * juhua01 to juhua24 are 24 consecutive ids, 2130837692 (index 188, 0xBC) to 2130837715 (index
     * 211, 0xD3). Their two-digit suffixes put the names in numeric order, and the ids follow the
     * same order, so juhua01 + 23 equals juhua24.
     */
    public static final int juhua01 = 2130837692;
    public static final int juhua02 = 2130837693;
    public static final int juhua03 = 2130837694;
    public static final int juhua04 = 2130837695;
    public static final int juhua05 = 2130837696;
    public static final int juhua06 = 2130837697;
    public static final int juhua07 = 2130837698;
    public static final int juhua08 = 2130837699;
    public static final int juhua09 = 2130837700;
    public static final int juhua10 = 2130837701;
    public static final int juhua11 = 2130837702;
    public static final int juhua12 = 2130837703;
    public static final int juhua13 = 2130837704;
    public static final int juhua14 = 2130837705;
    public static final int juhua15 = 2130837706;
    public static final int juhua16 = 2130837707;
    public static final int juhua17 = 2130837708;
    public static final int juhua18 = 2130837709;
    public static final int juhua19 = 2130837710;
    public static final int juhua20 = 2130837711;
    public static final int juhua21 = 2130837712;
    public static final int juhua22 = 2130837713;
    public static final int juhua23 = 2130837714;
    public static final int juhua24 = 2130837715;
    public static final int keyboard_bg = 2130837716;
    public static final int keyboard_key_bg = 2130837717;
    public static final int latest_offers = 2130837718;
    public static final int layout_bg1 = 2130837719;
    public static final int line1 = 2130837720;
    public static final int line2 = 2130837721;
    public static final int list_item_browse = 2130837722;
    public static final int list_item_praise = 2130837723;
    public static final int list_item_price = 2130837724;
    public static final int list_item_sign = 2130837725;
    /**
     * The even and odd list-item groups each have three ids in the order plain, _selected,
     * _selector: 2130837726 to 2130837728 for even and 2130837729 to 2130837731 for odd.
     */
    public static final int listitem_app_recommend_even = 2130837726;
    public static final int listitem_app_recommend_even_selected = 2130837727;
    public static final int listitem_app_recommend_even_selector = 2130837728;
    public static final int listitem_app_recommend_odd = 2130837729;
    public static final int listitem_app_recommend_odd_selected = 2130837730;
    public static final int listitem_app_recommend_odd_selector = 2130837731;
    public static final int loading_90percent = 2130837732;
    public static final int logo = 2130837733;
    public static final int lomo_photo_review_button_cancle = 2130837734;
    public static final int lomo_photo_review_button_rotate = 2130837735;
    public static final int lomo_photo_review_button_use = 2130837736;
    public static final int lomo_photo_review_toolbar_bg = 2130837737;
    public static final int lose_interest_in = 2130837738;
    public static final int map_back_icon = 2130837739;
    public static final int map_full_screen_icon = 2130837740;
    public static final int merchant_detail_top_shadow = 2130837741;
    public static final int merchant_geo = 2130837742;
    public static final int merchant_jion_count = 2130837743;
    public static final int merchant_list_item_bg = 2130837744;
    public static final int merchant_show_more_arrow = 2130837745;
    public static final int merchant_tel = 2130837746;
    public static final int merchant_view_count = 2130837747;
    public static final int merchant_zan_count = 2130837748;
    public static final int move_select_seat_announcement = 2130837749;
    public static final int movie_buy_icon = 2130837750;
    public static final int movie_horizontal_item_bg = 2130837751;
    public static final int movie_horizontal_mode_icon = 2130837752;
    public static final int movie_list_item_arrow = 2130837753;
    public static final int movie_list_item_bg = 2130837754;
    public static final int movie_list_mode_icon = 2130837755;
    public static final int movie_mode_area = 2130837756;
    public static final int movie_mode_divider = 2130837757;
    public static final int movie_mode_list = 2130837758;
    public static final int movie_mode_map = 2130837759;
    public static final int movie_score_bg = 2130837760;
    public static final int movie_screen = 2130837761;
    public static final int movie_show_time_bg = 2130837762;
    public static final int movie_tickets = 2130837763;
    public static final int movie_title_pull_down_arrow = 2130837764;
    public static final int movie_trailer_icon = 2130837765;
    public static final int movie_trailer_icon_disable = 2130837766;
    public static final int movie_trailer_icon_normal = 2130837767;
    public static final int movie_wave_bg = 2130837768;
    public static final int my_credit_android_03 = 2130837769;
    public static final int my_credit_card_apply = 2130837770;
    public static final int my_credit_card_backgroud = 2130837771;
    public static final int my_credit_login_android_03 = 2130837772;
    public static final int my_credit_login_android_06 = 2130837773;
    public static final int myheader_bg = 2130837774;
    public static final int navi_arrow_gray_down = 2130837775;
    public static final int navi_arrow_gray_right = 2130837776;
    public static final int navi_arrow_right = 2130837777;
    public static final int navi_divider = 2130837778;
    public static final int navi_exit_bg_normal = 2130837779;
    public static final int navi_exit_icon = 2130837780;
    public static final int navi_exit_top_shadow = 2130837781;
    public static final int navi_home_icon = 2130837782;
    public static final int navi_icon_apply_card = 2130837783;
    public static final int navi_icon_life = 2130837784;
    public static final int navi_icon_my_card = 2130837785;
    public static final int navi_icon_service = 2130837786;
    public static final int navi_item_bg = 2130837787;
    public static final int navi_item_safe_logout_bg = 2130837788;
    public static final int navi_setting = 2130837789;
    public static final int navi_top_bg = 2130837790;
    public static final int navi_user_not_login_bg = 2130837791;
    /**
     * The near_ names also pair with _index forms one id higher, for example near_air 2130837792
     * and near_air_index 2130837793. near_card, near_hotel, near_overseas, near_refuel and
     * near_travel have no _index partner.
     */
    public static final int near_air = 2130837792;
    public static final int near_air_index = 2130837793;
    public static final int near_card = 2130837794;
    public static final int near_food = 2130837795;
    public static final int near_food_index = 2130837796;
    public static final int near_hot = 2130837797;
    public static final int near_hot_index = 2130837798;
    public static final int near_hotel = 2130837799;
    public static final int near_internet = 2130837800;
    public static final int near_internet_index = 2130837801;
    public static final int near_movie = 2130837802;
    public static final int near_movie_index = 2130837803;
    public static final int near_overseas = 2130837804;
    public static final int near_preferential_background = 2130837805;
    public static final int near_refuel = 2130837806;
    public static final int near_shop = 2130837807;
    public static final int near_shop_index = 2130837808;
    public static final int near_travel = 2130837809;
    public static final int new_activity_detail_lookcomment = 2130837810;
    public static final int new_activity_detail_writercomment = 2130837811;
    public static final int new_activity_detail_zan = 2130837812;
    public static final int new_activity_detail_zan_drawable = 2130837813;
    public static final int no_login_image = 2130837814;
    public static final int notify_newmessage = 2130837815;
    public static final int online_payment = 2130837816;
    public static final int online_payment_query = 2130837817;
    public static final int online_payment_set = 2130837818;
    public static final int order_list_view_bg = 2130837819;
    public static final int payment_password_hint = 2130837820;
    public static final int personal_information_fale = 2130837821;
    public static final int personal_information_woman = 2130837822;
    public static final int pop_view_bg = 2130837823;
    public static final int popup_red_bg = 2130837824;
    public static final int praise_icon = 2130837825;
    public static final int praise_icon_disable = 2130837826;
    public static final int praise_icon_normal = 2130837827;
    public static final int pro_detail_content_slider = 2130837828;
    public static final int pull_down_bg_menu_bg = 2130837829;
    public static final int push = 2130837830;
    public static final int quick_repayment = 2130837831;
    public static final int recommend_courteous = 2130837832;
    public static final int red_bg_normal = 2130837833;
    public static final int red_bg_pressed = 2130837834;
    public static final int release_time = 2130837835;
    public static final int result_failure = 2130837836;
    public static final int result_success = 2130837837;
    public static final int rob_xiuqiu_item = 2130837838;
    public static final int round_corner_dialog_btn_confirm = 2130837839;
    public static final int round_corner_dialog_btn_left = 2130837840;
    public static final int round_corner_dialog_btn_right = 2130837841;
    public static final int round_corner_transculant = 2130837842;
    public static final int say_hello = 2130837843;
    public static final int sc_bg_friendsavatar_press = 2130837844;
    public static final int search_atm = 2130837845;
    public static final int search_bank = 2130837846;
    public static final int search_icon = 2130837847;
    /**
     * The six seat ids run 2130837848 to 2130837853 as normal, selected and sold, each followed by
     * its _small form. So a state's small variant is its normal id plus one, for example seat_sold
     * 2130837852 and seat_sold_small 2130837853.
     */
    public static final int seat_normal = 2130837848;
    public static final int seat_normal_small = 2130837849;
    public static final int seat_selected = 2130837850;
    public static final int seat_selected_small = 2130837851;
    public static final int seat_sold = 2130837852;
    public static final int seat_sold_small = 2130837853;
    public static final int select_seat_vertical_divider = 2130837854;
    public static final int settled_bill = 2130837855;
    public static final int shadow = 2130837856;
    public static final int shadow_img = 2130837857;
    public static final int share_arrow_close = 2130837858;
    /**
     * share_button_bg and its _disable, _normal and _pressed forms take the four ids 2130837859 to
     * 2130837862.
     */
    public static final int share_button_bg = 2130837859;
    public static final int share_button_bg_disable = 2130837860;
    public static final int share_button_bg_normal = 2130837861;
    public static final int share_button_bg_pressed = 2130837862;
    public static final int share_pyq = 2130837863;
    public static final int share_sina_weibo = 2130837864;
    public static final int share_wx = 2130837865;
    public static final int show_password_image_hint_bg = 2130837866;
    public static final int show_time_date_button_bg = 2130837867;
    public static final int show_time_item_time_button_bg = 2130837868;
    public static final int single_sum = 2130837869;
    public static final int splash_bg = 2130837870;
    /**
     * star_gray is 2130837871 and star_orange is 2130837872, while half_star sits far away at
     * 2130837642. The three star images therefore do not form one contiguous range.
     */
    public static final int star_gray = 2130837871;
    public static final int star_orange = 2130837872;
    public static final int text_bg = 2130837873;
    public static final int text_bg_normal = 2130837874;
    public static final int text_bg_selected = 2130837875;
    public static final int throw_one_edit = 2130837876;
    public static final int throw_one_xiuqiu = 2130837877;
    public static final int throw_one_xiuqiu_selector = 2130837878;
    public static final int throw_xiuqiu = 2130837879;
    public static final int throw_xiuqiu_bottom_icon = 2130837880;
    public static final int throw_xiuqiu_itme = 2130837881;
    public static final int throw_xiuqiu_rob = 2130837882;
    public static final int throw_xiuqiu_rob_woman = 2130837883;
    public static final int throw_xiuqiu_square_check = 2130837884;
    public static final int throw_xiuqiu_square_uncheck = 2130837885;
    public static final int title_bar = 2130837886;
    public static final int title_bar_back = 2130837887;
    public static final int title_bar_bg = 2130837888;
    public static final int title_bar_home = 2130837889;
    public static final int title_bar_login = 2130837890;
    public static final int title_bar_share = 2130837891;
    public static final int title_bar_show_search = 2130837892;
    public static final int top_back_left = 2130837893;
    public static final int top_back_leftpress = 2130837894;

    /**
     * The blank line above reserves no id. top_back_leftpress is 2130837894 and this field
     * continues at 2130837895.
     */
    public static final int trasanction_query_lottery = 2130837895;
    public static final int trasanction_query_recharge = 2130837896;
    public static final int trasanction_query_ticket = 2130837897;
    public static final int unsettled_bill = 2130837898;
    public static final int user_avatar_bg = 2130837899;
    public static final int user_comment_ratingbar_drawable = 2130837900;
    public static final int user_comment_select = 2130837901;
    public static final int user_comment_small_select = 2130837902;
    public static final int user_comment_small_unselect = 2130837903;
    public static final int user_comment_unselect = 2130837904;
    public static final int version_description = 2130837905;
    public static final int watch_woman = 2130837906;
    public static final int weekly_sales = 2130837907;
    public static final int weibo_share = 2130837908;
    public static final int weixin_pengyouquan = 2130837909;
    public static final int weixin_share = 2130837910;
    public static final int wheel_bg = 2130837911;
    public static final int wheel_val = 2130837912;
    public static final int write_comment_ratingbar_drawable = 2130837913;
    public static final int xiuqiu_age_backgroud_male = 2130837914;
    public static final int xiuqiu_age_backgroud_woman = 2130837915;
    public static final int xiuqiu_broadcast = 2130837916;
    public static final int xiuqiu_chat_record = 2130837917;
    public static final int xiuqiu_edit_not_save = 2130837918;
    public static final int xiuqiu_index_button = 2130837919;
    public static final int xiuqiu_index_click = 2130837920;
    public static final int xiuqiu_index_unclick = 2130837921;
    public static final int xiuqiu_manage = 2130837922;
    public static final int xiuqiu_manage_icon = 2130837923;
    public static final int xiuqiu_not_rob = 2130837924;
    public static final int xiuqiu_personal_add = 2130837925;
    public static final int xiuqiu_personal_introductions = 2130837926;
    public static final int xiuqiu_ratingbar_drawable = 2130837927;
    public static final int xiuqiu_rob_item_button = 2130837928;
    public static final int xiuqiu_throw_item_button = 2130837929;
    public static final int xiuqiu_title_back = 2130837930;
    public static final int xiuqiu_view_count = 2130837931;
    /**
     * Last field of the alphabetical run: 2130837932, which is index 428 and 0x7F0201AC.
     */
    public static final int xlistview_arrow = 2130837932;

    /**
     * From here the names stop following alphabetical order, but the ids still rise by one, from
     * 2130837933 (index 429) to 2130837943. A field's place in the alphabet tells nothing about
     * its value in this group.
     */
    public static final int drawable_33000000 = 2130837933;
    public static final int orange_selector = 2130837934;
    public static final int bg_activity = 2130837935;
    public static final int common_item_selected = 2130837936;
    public static final int common_item_normal = 2130837937;
    public static final int navi_exit_bg_pressed = 2130837938;
    public static final int announcement_normal = 2130837939;
    public static final int announcement_bg_pressed = 2130837940;
    public static final int transparent = 2130837941;
    /**
     * The suffix is part of the identifier as written. The field holds 2130837942, one below the
     * last entry.
     */
    public static final int drawable_FFCCCCCC = 2130837942;
    /**
     * Highest id in the class: 2130837943, which is 0x7F0201B7 and index 439, giving 440 fields
     * from index 0. The top byte 0x7F keeps every value positive and below Integer.MAX_VALUE,
     * 2147483647, and each int from 2130837504 to this one belongs to exactly one field.
     */
    public static final int drawable_FFFF5A19 = 2130837943;
}
