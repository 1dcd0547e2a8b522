/*
 * Holds 589 public static final int constants, one per name, and nothing else: no method reads,
 * checks or combines them, and no instance state exists. Every value is a hex literal whose upper
 * part is 0x7f06 and whose low part runs from 0x0000 (app_name) up to 0x024c (xiuqiu_chat).
 * Callers pass these numbers around by name. Because each field is a constant variable initialized
 * from a literal, Java copies the number into every class that reads it at compile time, so a
 * changed value here reaches callers only when they are recompiled too.
 */
package com.pingan.life;

/**
 * Declared final, so no subclass can add constants or hide these ones behind same-named fields.
 * Every member except the constructor is static, so code reads a value as R$string.name without
 * creating an instance.
 */
public final class R$string {
    /**
     * Only two names here begin with a capital letter, this one and Weibo_uninstalled. The fields
     * are listed by name, and capitals sort before lowercase, which is why this entry comes first
     * even though its value, 0x7f06002d, lies well inside the range rather than at its start.
     */
    public static final int NetWarningInfo=0x7f06002d;
    /**
     * Java names are case-sensitive, so this field and weibo_uninstalled further down are two
     * separate constants with different values, 0x7f0601e2 here and 0x7f0600fd there. Writing the
     * wrong capitalisation still compiles and quietly yields the other identifier.
     */
    public static final int Weibo_uninstalled=0x7f0601e2;
    /**
     * The listing follows names, not values: this field is 0x7f06006b while the next one,
     * about_app_detail, is 0x7f06002f. A value can never be inferred from the field beside it;
     * only the literal on each field counts.
     */
    public static final int about=0x7f06006b;
    public static final int about_app_detail=0x7f06002f;
    public static final int about_app_productprofile=0x7f060030;
    public static final int about_app_spreadmore=0x7f060032;
    public static final int about_description=0x7f060077;
    public static final int about_pingan_life=0x7f0601f5;
    public static final int account_info=0x7f06005d;
    public static final int activity_content=0x7f060138;
    public static final int activity_description=0x7f060139;
    public static final int activity_detail=0x7f060134;
    public static final int activity_duration=0x7f060131;
    public static final int activity_priority=0x7f060117;
    public static final int activity_share_content=0x7f060143;
    public static final int activity_time=0x7f060137;
    public static final int activity_title=0x7f060037;
    public static final int add=0x7f06010a;
    public static final int add_preferentail_navigation=0x7f06010c;
    public static final int add_user_comment=0x7f06013d;
    /**
     * These two related names hold unrelated values, 0x7f0600e7 and 0x7f0600ef, with other fields
     * numbered in between. Nothing in this class links a name to its _with_space variant.
     */
    public static final int address_pre=0x7f0600e7;
    public static final int address_pre_with_space=0x7f0600ef;
    public static final int advanced_setting=0x7f060065;
    public static final int advert_title=0x7f060036;
    /**
     * Three separate names end in all, each with its own value: this one is 0x7f06010b, orders_all
     * is 0x7f060192 and state_all is 0x7f060193. Using one where another is expected gives a
     * different identifier, with no compile error.
     */
    public static final int all=0x7f06010b;
    public static final int announcement=0x7f0601f2;
    public static final int app_detail=0x7f060031;
    public static final int app_download=0x7f060033;
    /**
     * This is the lowest value in the class, 0x7f060000. Counting up by value, the next ones are
     * prompt at 0x01, confirm at 0x02, cancel at 0x03, none at 0x04 and done at 0x05, although the
     * listing puts those names far apart.
     */
    public static final int app_name=0x7f060000;
    public static final int app_recommend=0x7f060053;
    public static final int application_not_found=0x7f060028;
    public static final int apply_now=0x7f06013a;
    public static final int area=0x7f0600f4;
    public static final int atm_branch=0x7f06000e;
    public static final int atm_branch_details=0x7f0600e9;
    public static final int atm_branch_query=0x7f06000f;
    public static final int attend_activity_shop=0x7f060135;
    public static final int auto_logout_hint=0x7f060021;
    public static final int auto_refund=0x7f060060;
    public static final int back=0x7f0600f6;
    public static final int back_to_show_time_warning=0x7f06016c;
    public static final int bank_branch=0x7f06000c;
    public static final int bank_branch_details=0x7f0600ea;
    public static final int bank_branch_pre=0x7f0600e6;
    public static final int bank_branch_query=0x7f06000d;
    /**
     * The city names hold consecutive values: current_loc_city 0xf7, hot_city 0xf8, beijing 0xf9,
     * shanghai 0xfa, guangzhou 0xfb and shenzhen 0xfc, all with the 0x7f06 prefix. The listing
     * scatters them by name.
     */
    public static final int beijing=0x7f0600f9;
    public static final int bill_installments=0x7f060058;
    public static final int bill_query=0x7f0601fa;
    public static final int bill_sent_set=0x7f06005e;
    public static final int billing_inqury=0x7f06003f;
    public static final int billing_repayment=0x7f060040;
    public static final int bind=0x7f06014e;
    public static final int bind_card_failed=0x7f060165;
    public static final int bind_card_hint=0x7f060145;
    public static final int bind_card_last_step=0x7f060154;
    public static final int bind_card_last_step_hint_1=0x7f060155;
    public static final int bind_card_long_hint=0x7f060146;
    public static final int bind_card_success=0x7f060156;
    public static final int bind_credit_card=0x7f060068;
    public static final int binded_card_no=0x7f06015c;
    public static final int brach_search_hint=0x7f06003a;
    public static final int branch_belong_to_pre=0x7f0600ec;
    public static final int branch_name_pre=0x7f0600eb;
    public static final int branch_query=0x7f06004e;
    public static final int branch_working_time_pre=0x7f0600ed;
    /**
     * This field and browse_counts_wan hold neighbouring values, 0x7f06012c and 0x7f06012d. The
     * standalone wan field is far away at 0x7f060022, so the two suffixed names do not share a
     * value with it.
     */
    public static final int browse_counts=0x7f06012c;
    public static final int browse_counts_wan=0x7f06012d;
    public static final int buy_now=0x7f06013b;
    public static final int buy_tickets=0x7f060177;
    public static final int cancel=0x7f060003;
    public static final int card_guide=0x7f060050;
    /**
     * Each content field sits exactly 0x1e (30) above the card_guide_item field with the same
     * suffix, because both blocks hold 30 entries in the same order. For example,
     * card_guide_item_2_3 is 0x7f0600b0, and 0xb0 plus 0x1e gives 0xce, the value of
     * card_guide_content_2_3. This is a pattern in the literals, not a rule the code enforces.
     */
    public static final int card_guide_content_1_1=0x7f0600c8;
    public static final int card_guide_content_1_2=0x7f0600c9;
    public static final int card_guide_content_1_3=0x7f0600ca;
    public static final int card_guide_content_1_4=0x7f0600cb;
    public static final int card_guide_content_2_1=0x7f0600cc;
    public static final int card_guide_content_2_2=0x7f0600cd;
    public static final int card_guide_content_2_3=0x7f0600ce;
    public static final int card_guide_content_2_4=0x7f0600cf;
    public static final int card_guide_content_2_5=0x7f0600d0;
    public static final int card_guide_content_2_6=0x7f0600d1;
    public static final int card_guide_content_2_7=0x7f0600d2;
    public static final int card_guide_content_3_1=0x7f0600d3;
    public static final int card_guide_content_3_2=0x7f0600d4;
    public static final int card_guide_content_3_3=0x7f0600d5;
    public static final int card_guide_content_3_4=0x7f0600d6;
    public static final int card_guide_content_3_5=0x7f0600d7;
    public static final int card_guide_content_4_1=0x7f0600d8;
    public static final int card_guide_content_4_2=0x7f0600d9;
    public static final int card_guide_content_5_1=0x7f0600da;
    public static final int card_guide_content_5_2=0x7f0600db;
    public static final int card_guide_content_5_3=0x7f0600dc;
    public static final int card_guide_content_5_4=0x7f0600dd;
    public static final int card_guide_content_5_5=0x7f0600de;
    public static final int card_guide_content_6_1=0x7f0600df;
    public static final int card_guide_content_6_2=0x7f0600e0;
    public static final int card_guide_content_6_3=0x7f0600e1;
    public static final int card_guide_content_6_4=0x7f0600e2;
    public static final int card_guide_content_7_1=0x7f0600e3;
    public static final int card_guide_content_7_2=0x7f0600e4;
    public static final int card_guide_content_7_3=0x7f0600e5;
    /**
     * The seven top-level items take the consecutive values 0x7f0600a3 to 0x7f0600a9. Their
     * sub-items follow straight after, from 0xaa for card_guide_item_1_1 through 0xc7 for
     * card_guide_item_7_3. That makes 30 sub-items in all: 4 under item 1, 7 under 2, 5 under 3, 2
     * under 4, 5 under 5, 4 under 6 and 3 under 7.
     */
    public static final int card_guide_item_1=0x7f0600a3;
    public static final int card_guide_item_1_1=0x7f0600aa;
    public static final int card_guide_item_1_2=0x7f0600ab;
    public static final int card_guide_item_1_3=0x7f0600ac;
    public static final int card_guide_item_1_4=0x7f0600ad;
    public static final int card_guide_item_2=0x7f0600a4;
    public static final int card_guide_item_2_1=0x7f0600ae;
    public static final int card_guide_item_2_2=0x7f0600af;
    public static final int card_guide_item_2_3=0x7f0600b0;
    public static final int card_guide_item_2_4=0x7f0600b1;
    public static final int card_guide_item_2_5=0x7f0600b2;
    public static final int card_guide_item_2_6=0x7f0600b3;
    public static final int card_guide_item_2_7=0x7f0600b4;
    public static final int card_guide_item_3=0x7f0600a5;
    public static final int card_guide_item_3_1=0x7f0600b5;
    public static final int card_guide_item_3_2=0x7f0600b6;
    public static final int card_guide_item_3_3=0x7f0600b7;
    public static final int card_guide_item_3_4=0x7f0600b8;
    public static final int card_guide_item_3_5=0x7f0600b9;
    public static final int card_guide_item_4=0x7f0600a6;
    public static final int card_guide_item_4_1=0x7f0600ba;
    public static final int card_guide_item_4_2=0x7f0600bb;
    public static final int card_guide_item_5=0x7f0600a7;
    public static final int card_guide_item_5_1=0x7f0600bc;
    public static final int card_guide_item_5_2=0x7f0600bd;
    public static final int card_guide_item_5_3=0x7f0600be;
    public static final int card_guide_item_5_4=0x7f0600bf;
    public static final int card_guide_item_5_5=0x7f0600c0;
    public static final int card_guide_item_6=0x7f0600a8;
    public static final int card_guide_item_6_1=0x7f0600c1;
    public static final int card_guide_item_6_2=0x7f0600c2;
    public static final int card_guide_item_6_3=0x7f0600c3;
    public static final int card_guide_item_6_4=0x7f0600c4;
    public static final int card_guide_item_7=0x7f0600a9;
    public static final int card_guide_item_7_1=0x7f0600c5;
    public static final int card_guide_item_7_2=0x7f0600c6;
    public static final int card_guide_item_7_3=0x7f0600c7;
    public static final int card_out_of_date=0x7f060152;
    public static final int cellular_phone=0x7f0601f7;
    public static final int change=0x7f060183;
    public static final int chat_records_no_list=0x7f06023d;
    public static final int check_update=0x7f06006c;
    public static final int cinema=0x7f06017b;
    public static final int click_star_for_score=0x7f060239;
    public static final int client_deal_setting=0x7f0601f3;
    public static final int client_payment_binding=0x7f0601f4;
    public static final int column=0x7f0601ad;
    public static final int coming_soon=0x7f0601fb;
    public static final int confirm=0x7f060002;
    public static final int confirm_delete=0x7f060144;
    public static final int confirm_order=0x7f060198;
    public static final int confirm_order_warning=0x7f060199;
    public static final int contact_phone=0x7f060073;
    public static final int contact_phone_number=0x7f060074;
    public static final int contact_us=0x7f06006d;
    public static final int contact_us_description=0x7f060072;
    public static final int contact_weixin=0x7f060075;
    public static final int convenience_life=0x7f060048;
    public static final int copy_download_url=0x7f060080;
    public static final int copy_download_url_toast=0x7f060081;
    public static final int coupon_des=0x7f06012a;
    public static final int create_order_failed=0x7f0601ab;
    public static final int credit_card=0x7f060008;
    public static final int credit_card_3_figures_hint=0x7f060148;
    public static final int credit_card_activation=0x7f060046;
    public static final int credit_card_apply=0x7f060045;
    public static final int credit_card_apply_des_1=0x7f0601b3;
    public static final int credit_card_apply_des_2=0x7f0601b4;
    public static final int credit_card_apply_des_3=0x7f0601b5;
    public static final int credit_card_apply_query=0x7f060047;
    public static final int credit_card_customer_service=0x7f06007a;
    public static final int credit_card_customer_service_phone_number_for_dial=0x7f06007d;
    public static final int credit_card_info=0x7f06002a;
    public static final int credit_card_mall=0x7f06004b;
    public static final int credit_card_no_hint=0x7f060147;
    public static final int credit_card_period_txt=0x7f060149;
    public static final int credit_card_pwd_hint=0x7f06014a;
    public static final int credit_card_quick_repayment=0x7f060061;
    public static final int current_bill=0x7f060055;
    public static final int current_loc_city=0x7f0600f7;
    public static final int customer_service_center=0x7f06002c;
    public static final int day_after_tomorrow=0x7f0601c4;
    public static final int debit_card_service=0x7f060026;
    public static final int debit_card_service_number=0x7f060027;
    public static final int default_order=0x7f060113;
    public static final int delete_friend=0x7f060242;
    public static final int delete_one_xiuqiu=0x7f060241;
    public static final int deleted_friend_ship=0x7f060236;
    public static final int disclaimer=0x7f06018d;
    public static final int distance_apart=0x7f060129;
    public static final int done=0x7f060005;
    public static final int download_now=0x7f060070;
    /**
     * In value order the education entries run senior_school 0x226, junior_college 0x227,
     * regular_college 0x228, graduate_student 0x229, doctor 0x22a and society 0x22b. The listing
     * is alphabetical instead and starts with doctor, so code that needs them in a fixed sequence
     * must name each one explicitly.
     */
    public static final int education_doctor=0x7f06022a;
    public static final int education_graduate_student=0x7f060229;
    public static final int education_junior_college=0x7f060227;
    public static final int education_regular_college=0x7f060228;
    public static final int education_senior_school=0x7f060226;
    public static final int education_society=0x7f06022b;
    /**
     * By value the four run success 0x11a, cancel 0x11b, deny 0x11c and unknown 0x11d, not in the
     * listing order. These ints are all that the class holds; it defines no mapping from any other
     * code onto them.
     */
    public static final int errcode_cancel=0x7f06011b;
    public static final int errcode_deny=0x7f06011c;
    public static final int errcode_success=0x7f06011a;
    public static final int errcode_unknown=0x7f06011d;
    public static final int error_connect_xiuqiu_socket=0x7f06024b;
    /**
     * fail_to_get_geo is 0x7f060179 and this field is 0x7f06017a, so they are adjacent in value
     * even though the listing reverses them.
     */
    public static final int fail_to_get_city=0x7f06017a;
    public static final int fail_to_get_geo=0x7f060179;
    public static final int fail_to_get_seats_info=0x7f06018c;
    public static final int file_path_is_null=0x7f0601bc;
    /**
     * first_dot and second_dot hold consecutive values, 0x7f0601b1 and 0x7f0601b2.
     */
    public static final int first_dot=0x7f0601b1;
    public static final int food=0x7f0600ff;
    public static final int forget_pwd=0x7f0601af;
    public static final int fouces_credit_card_customer_service=0x7f06007b;
    public static final int friend_info=0x7f0601fe;
    public static final int full_address=0x7f060121;
    public static final int full_per_capita_consumption=0x7f06011e;
    public static final int full_per_capita_consumption_with_yuan=0x7f06011f;
    public static final int full_phone=0x7f060120;
    public static final int full_screen=0x7f0600f5;
    public static final int get_xiuqiu=0x7f060200;
    public static final int give_score=0x7f06006a;
    public static final int guangzhou=0x7f0600fb;
    public static final int hall_name=0x7f06018a;
    public static final int handle_it_later=0x7f060071;
    /**
     * The listing puts male first, but the lower value belongs to the woman variant: 0x7f060246
     * for woman and 0x7f060247 for male.
     */
    public static final int has_used_three_times_male=0x7f060247;
    public static final int has_used_three_times_woman=0x7f060246;
    public static final int hello=0x7f060015;
    public static final int help_center=0x7f06004f;
    /**
     * Each content field is 0xf (15) above the help_center_item field with the same suffix, since
     * both blocks hold 15 entries. For example, help_center_item_2_4 is 0x7f06008f, and 0x8f plus
     * 0xf gives 0x9e, the value of help_center_content_2_4.
     */
    public static final int help_center_content_1_1=0x7f060094;
    public static final int help_center_content_1_2=0x7f060095;
    public static final int help_center_content_1_3=0x7f060096;
    public static final int help_center_content_1_4=0x7f060097;
    public static final int help_center_content_1_5=0x7f060098;
    public static final int help_center_content_1_6=0x7f060099;
    public static final int help_center_content_1_7=0x7f06009a;
    public static final int help_center_content_2_1=0x7f06009b;
    public static final int help_center_content_2_2=0x7f06009c;
    public static final int help_center_content_2_3=0x7f06009d;
    public static final int help_center_content_2_4=0x7f06009e;
    public static final int help_center_content_2_5=0x7f06009f;
    public static final int help_center_content_2_6=0x7f0600a0;
    public static final int help_center_content_3_1=0x7f0600a1;
    public static final int help_center_content_3_2=0x7f0600a2;
    /**
     * The three top-level items are 0x82, 0x83 and 0x84. Their 15 sub-items (7, 6 and 2) follow
     * from 0x85 to 0x93, and the matching content block starts right after that at 0x94.
     */
    public static final int help_center_item_1=0x7f060082;
    public static final int help_center_item_1_1=0x7f060085;
    public static final int help_center_item_1_2=0x7f060086;
    public static final int help_center_item_1_3=0x7f060087;
    public static final int help_center_item_1_4=0x7f060088;
    public static final int help_center_item_1_5=0x7f060089;
    public static final int help_center_item_1_6=0x7f06008a;
    public static final int help_center_item_1_7=0x7f06008b;
    public static final int help_center_item_2=0x7f060083;
    public static final int help_center_item_2_1=0x7f06008c;
    public static final int help_center_item_2_2=0x7f06008d;
    public static final int help_center_item_2_3=0x7f06008e;
    public static final int help_center_item_2_4=0x7f06008f;
    public static final int help_center_item_2_5=0x7f060090;
    public static final int help_center_item_2_6=0x7f060091;
    public static final int help_center_item_3=0x7f060084;
    public static final int help_center_item_3_1=0x7f060092;
    public static final int help_center_item_3_2=0x7f060093;
    /**
     * This field is 0x7f060014 and hello is 0x7f060015, one apart, though name order lists hello
     * first.
     */
    public static final int hi=0x7f060014;
    public static final int high_sort=0x7f060119;
    public static final int hint_for_select_titcks=0x7f06018b;
    public static final int hint_image=0x7f060034;
    public static final int hint_text=0x7f060035;
    public static final int home=0x7f060007;
    public static final int hot=0x7f0600fe;
    public static final int hot_city=0x7f0600f8;
    public static final int hot_movie=0x7f06016d;
    public static final int hotel=0x7f060106;
    public static final int image_select_from_album=0x7f0601bf;
    public static final int image_select_from_camera=0x7f0601be;
    public static final int index=0x7f0601eb;
    public static final int index_login=0x7f0601ef;
    public static final int index_logout=0x7f0601f0;
    public static final int indexmore=0x7f0601ee;
    public static final int info_comfirm=0x7f06017e;
    public static final int installment_finance=0x7f060042;
    public static final int installments_query=0x7f06005a;
    /**
     * The invalid_ entries are spread over separate value runs: card_numger 0x14f, card_3_figures
     * 0x150, pwd 0x151, then paid_pwd 0x15a, then old_paid_pwd 0x163 and new_paid_pwd 0x164.
     * Fields with related names do not sit in one block of values.
     */
    public static final int invalid_card_3_figures=0x7f060150;
    public static final int invalid_card_numger=0x7f06014f;
    public static final int invalid_new_paid_pwd=0x7f060164;
    public static final int invalid_old_paid_pwd=0x7f060163;
    public static final int invalid_paid_pwd=0x7f06015a;
    public static final int invalid_pwd=0x7f060151;
    public static final int invalid_trailer=0x7f060178;
    public static final int latest_offers=0x7f0601f9;
    public static final int life=0x7f060009;
    public static final int life_home=0x7f06001f;
    public static final int limit_apply=0x7f06005f;
    public static final int list=0x7f0600f3;
    public static final int list_view_end_item_content=0x7f06006e;
    public static final int loading=0x7f0601c0;
    /**
     * This field and loading differ only in the suffix, yet they hold values far apart: 0x7f060006
     * here and 0x7f0601c0 for loading.
     */
    public static final int loadingText=0x7f060006;
    public static final int login=0x7f060017;
    public static final int logout=0x7f060018;
    public static final int logout_hint=0x7f060020;
    public static final int logout_success=0x7f060019;
    public static final int lottery_ticket=0x7f06004a;
    public static final int low_sort=0x7f060118;
    public static final int map=0x7f0600f2;
    public static final int merchant_search_hint=0x7f06003b;
    /**
     * Because names compare as text, the listing order is 1000, 1500, 2000, 500, 5000. The values
     * rise with the number in the name: meters_500 is 0x10d, 1000 is 0x10e, 1500 is 0x10f, 2000 is
     * 0x110 and 5000 is 0x111.
     */
    public static final int meters_1000=0x7f06010e;
    public static final int meters_1500=0x7f06010f;
    public static final int meters_2000=0x7f060110;
    public static final int meters_500=0x7f06010d;
    public static final int meters_5000=0x7f060111;
    public static final int mobile_recharge=0x7f060049;
    public static final int modify_paid_pwd=0x7f06015d;
    public static final int modify_paid_pwd_success=0x7f060162;
    /**
     * The six moive_ entries take 0x170 to 0x175. By value they run actor, director, duration,
     * popularity, type and then language, so language has the highest value despite being listed
     * fourth.
     */
    public static final int moive_actor=0x7f060170;
    public static final int moive_director=0x7f060171;
    public static final int moive_duration=0x7f060172;
    public static final int moive_language=0x7f060175;
    public static final int moive_popularity=0x7f060173;
    public static final int moive_type=0x7f060174;
    public static final int more=0x7f06000b;
    public static final int more_about_app_name=0x7f060024;
    public static final int more_about_soft_name=0x7f060023;
    public static final int more_about_version_id=0x7f060025;
    public static final int more_favorable=0x7f060044;
    public static final int most_like=0x7f060116;
    public static final int most_popular=0x7f060115;
    public static final int movie_data=0x7f060189;
    public static final int movie_name=0x7f060188;
    public static final int movie_tickets=0x7f060100;
    public static final int movie_tickets_detail=0x7f0601d8;
    /**
     * The five numbered fields follow movie_tickets_detail (0x1d8) one by one, so suffix n holds
     * 0x7f0601d8 plus n. For example, reminding03 is 0x1d8 plus 3, which is 0x7f0601db.
     */
    public static final int movie_tickets_detail_reminding01=0x7f0601d9;
    public static final int movie_tickets_detail_reminding02=0x7f0601da;
    public static final int movie_tickets_detail_reminding03=0x7f0601db;
    public static final int movie_tickets_detail_reminding04=0x7f0601dc;
    public static final int movie_tickets_detail_reminding05=0x7f0601dd;
    public static final int my_account=0x7f06003e;
    public static final int my_avatar=0x7f060066;
    public static final int my_credit_card=0x7f06003d;
    public static final int my_lottery_ticket=0x7f060063;
    public static final int my_movie_ticket=0x7f060062;
    public static final int my_nick_name=0x7f060067;
    public static final int my_xiuqiu=0x7f060201;
    public static final int mycreditcard=0x7f0601ec;
    public static final int nearby_cinema=0x7f06016e;
    public static final int nearby_shop=0x7f060126;
    public static final int nearby_shop_search_hint=0x7f06003c;
    public static final int nearpreferential=0x7f0601ed;
    public static final int need_sdcard_hint=0x7f0601bd;
    public static final int nestest=0x7f060114;
    public static final int new_card_offers=0x7f060108;
    public static final int new_movie_tickets=0x7f0601f6;
    public static final int new_pwd=0x7f060160;
    public static final int new_pwd_again=0x7f060161;
    public static final int next=0x7f060159;
    public static final int no_data=0x7f06001b;
    public static final int no_movie=0x7f06001d;
    public static final int no_new_version=0x7f06006f;
    public static final int no_other_shop=0x7f060132;
    public static final int no_record=0x7f06001e;
    public static final int no_sdcard_hint=0x7f0601bb;
    public static final int no_shop_attend_this_activity=0x7f060133;
    public static final int no_show_that_day=0x7f06017c;
    public static final int none=0x7f060004;
    public static final int notice_title=0x7f060038;
    public static final int oil=0x7f060102;
    public static final int old_password_error=0x7f060168;
    public static final int old_pwd=0x7f06015f;
    public static final int online_display=0x7f060104;
    public static final int online_payment=0x7f060043;
    public static final int online_payment_query=0x7f06005b;
    public static final int online_payment_set=0x7f06005c;
    public static final int online_shopping=0x7f060103;
    public static final int order_cinema_name=0x7f06019d;
    public static final int order_confirmation_id=0x7f06019b;
    public static final int order_hall_name=0x7f06019e;
    public static final int order_movie_name=0x7f06019c;
    public static final int order_number=0x7f06019a;
    public static final int order_phone_number=0x7f0601a2;
    public static final int order_price=0x7f0601a1;
    public static final int order_seat=0x7f0601a0;
    public static final int order_time=0x7f06019f;
    /**
     * By value the order filters widen step by step: today 0x18e, within_last_month 0x18f,
     * within_last_3_month 0x190, within_last_year 0x191 and all 0x192. The state_ fields continue
     * straight after at 0x193.
     */
    public static final int orders_all=0x7f060192;
    public static final int orders_today=0x7f06018e;
    public static final int orders_within_last_3_month=0x7f060190;
    public static final int orders_within_last_month=0x7f06018f;
    public static final int orders_within_last_year=0x7f060191;
    public static final int other=0x7f060109;
    public static final int other_merchant_can_use_coupon=0x7f060128;
    public static final int other_shop=0x7f060125;
    public static final int overall_evaluation=0x7f060238;
    public static final int overseas=0x7f060107;
    public static final int pa_bank_branch_query=0x7f0601b0;
    public static final int pa_payment_protocol=0x7f06014b;
    public static final int pa_payment_protocol_content=0x7f06014d;
    public static final int pa_payment_protocol_title=0x7f06014c;
    public static final int paid_pwd=0x7f060157;
    public static final int paid_pwd_again=0x7f060158;
    public static final int paid_pwd_hint=0x7f0601a6;
    public static final int paid_pwd_hint_2=0x7f0601a7;
    public static final int paid_pwd_hint_3=0x7f0601a8;
    public static final int paid_pwd_inconsistent=0x7f06015b;
    public static final int password_error=0x7f06016b;
    public static final int pay_now=0x7f0601ae;
    public static final int payment_type=0x7f0601a3;
    /**
     * The payment result fields form one run of values: paymentsucess01 to 06 take 0x1cc to 0x1d1,
     * paymentfailure01 to 03 take 0x1d2 to 0x1d4, and paymenttimeout01 to 03 take 0x1d5 to 0x1d7.
     * For example, paymentsucess04 is 0x1cc plus 3, which is 0x1cf.
     */
    public static final int paymentfailure01=0x7f0601d2;
    public static final int paymentfailure02=0x7f0601d3;
    public static final int paymentfailure03=0x7f0601d4;
    public static final int paymentsucess01=0x7f0601cc;
    public static final int paymentsucess02=0x7f0601cd;
    public static final int paymentsucess03=0x7f0601ce;
    public static final int paymentsucess04=0x7f0601cf;
    public static final int paymentsucess05=0x7f0601d0;
    public static final int paymentsucess06=0x7f0601d1;
    public static final int paymenttimeout01=0x7f0601d5;
    public static final int paymenttimeout02=0x7f0601d6;
    public static final int paymenttimeout03=0x7f0601d7;
    /**
     * By value the personal_ entries run privary 0x21f, one_child 0x220, sole_parent 0x221, other
     * 0x222, bachelordom 0x223, married 0x224 and passionately_in_love 0x225. That order differs
     * from the alphabetical listing.
     */
    public static final int personal_bachelordom=0x7f060223;
    public static final int personal_bussiness_pre=0x7f0600f0;
    public static final int personal_married=0x7f060224;
    public static final int personal_one_child=0x7f060220;
    public static final int personal_other=0x7f060222;
    public static final int personal_passionately_in_love=0x7f060225;
    public static final int personal_privary=0x7f06021f;
    public static final int personal_sole_parent=0x7f060221;
    public static final int phone_number_for_get_tickets=0x7f060182;
    public static final int phone_number_pre=0x7f0600ee;
    public static final int phone_pre=0x7f0600e8;
    public static final int pingan_bank_website=0x7f06007c;
    public static final int pingan_rob_has_news=0x7f060248;
    public static final int pingan_weixin_number=0x7f060076;
    public static final int play_video_not_in_wifi_warning=0x7f0601a5;
    public static final int plz_input_valid_phone_number=0x7f0601a9;
    public static final int plz_select_seat=0x7f0601aa;
    public static final int points=0x7f0601c6;
    public static final int praise_counts=0x7f06012e;
    public static final int preferential=0x7f06000a;
    public static final int preferential_info=0x7f060010;
    public static final int preferential_merchant=0x7f060011;
    public static final int price_counts=0x7f06012f;
    public static final int price_of_yuan=0x7f060196;
    public static final int prompt=0x7f060001;
    public static final int protocol_unchecked=0x7f060153;
    public static final int public_bussiness_pre=0x7f0600f1;
    public static final int publish_time=0x7f060136;
    public static final int pyq=0x7f06013f;
    public static final int quick_repayment=0x7f060041;
    public static final int recharge=0x7f060064;
    public static final int recommended_gift=0x7f0601f1;
    public static final int reselect_seat=0x7f060184;
    public static final int result=0x7f0601ca;
    public static final int result_ticketrecord_check=0x7f0601cb;
    public static final int rob_xiuqiu_failure=0x7f060240;
    public static final int rob_xiuqiu_greetings=0x7f06023f;
    public static final int rob_xiuqiu_no_interest=0x7f06023e;
    public static final int row=0x7f0601ac;
    public static final int safe_credit_card=0x7f06002b;
    public static final int safe_logout=0x7f060054;
    public static final int save_image_ing=0x7f0601c1;
    public static final int sdcard_not_found=0x7f06002e;
    public static final int search=0x7f060039;
    /**
     * The three seat states are consecutive, but in a different order from their names: sold
     * 0x17f, normal 0x180 and selected 0x181.
     */
    public static final int seat_normal=0x7f060180;
    public static final int seat_selected=0x7f060181;
    public static final int seat_sold=0x7f06017f;
    public static final int second_dot=0x7f0601b2;
    public static final int select_seat=0x7f06017d;
    public static final int selected_seats_number=0x7f060185;
    public static final int server_data_format_error=0x7f060012;
    public static final int service=0x7f06004d;
    public static final int set_name=0x7f0601ba;
    public static final int settled_bill=0x7f060056;
    public static final int shanghai=0x7f0600fa;
    public static final int share=0x7f060052;
    public static final int share_content_error=0x7f0601de;
    public static final int share_method_1=0x7f06007e;
    public static final int share_method_2=0x7f06007f;
    public static final int share_setting=0x7f060069;
    public static final int share_write_comment=0x7f06023a;
    public static final int shenzhen=0x7f0600fc;
    public static final int shop_share_content=0x7f060141;
    public static final int shop_share_content_title=0x7f060142;
    public static final int shopping=0x7f060101;
    public static final int show_coupon=0x7f060123;
    public static final int show_more=0x7f060124;
    public static final int sign_counts=0x7f060130;
    public static final int sign_up=0x7f060243;
    public static final int sina_weibo=0x7f060140;
    public static final int single_sum=0x7f060059;
    public static final int sofeware_name=0x7f060078;
    public static final int start_now=0x7f06001a;
    /**
     * The state_ values follow orders_all directly: all is 0x193, success 0x194 and cancel 0x195.
     * Success therefore sits between all and cancel, although the listing puts cancel before
     * success.
     */
    public static final int state_all=0x7f060193;
    public static final int state_cancel=0x7f060195;
    public static final int state_success=0x7f060194;
    public static final int tap_again_to_exit=0x7f060029;
    public static final int the_data_bottom=0x7f06001c;
    public static final int throw_one_xiuqiu_hint=0x7f060233;
    public static final int throw_xiuqiu=0x7f0601fd;
    public static final int throw_xiuqiu_condition_setting=0x7f060234;
    public static final int throw_xiuqiu_index=0x7f0601ff;
    public static final int throw_xiuqiu_my_confession=0x7f060231;
    public static final int throw_xiuqiu_publish_square=0x7f060232;
    public static final int throw_xiuqiu_setting_city=0x7f060235;
    public static final int throw_xiuqiu_unlimited=0x7f06024a;
    public static final int ticket_count=0x7f060197;
    public static final int ticket_price=0x7f060187;
    public static final int tickets_purchase_record=0x7f06016f;
    /**
     * today, tomorrow and day_after_tomorrow are contiguous at 0x1c2, 0x1c3 and 0x1c4, while the
     * listing places day_after_tomorrow far ahead of the other two.
     */
    public static final int today=0x7f0601c2;
    public static final int tomorrow=0x7f0601c3;
    public static final int total_price=0x7f060186;
    public static final int trailer=0x7f060176;
    public static final int transaction_query=0x7f06004c;
    public static final int travel=0x7f060105;
    public static final int unbind=0x7f06015e;
    public static final int unbind_card_failed=0x7f060167;
    public static final int unbind_card_success=0x7f060166;
    public static final int unsettled_bill=0x7f060057;
    public static final int unsupport_share_to_pengyouquan=0x7f0601e0;
    public static final int update_avatar_success=0x7f0601c7;
    public static final int update_name_not_null=0x7f0601c9;
    public static final int update_name_success=0x7f0601c8;
    public static final int update_password_success=0x7f06016a;
    public static final int user_comment=0x7f06013c;
    public static final int user_not_exist=0x7f060169;
    public static final int valid_duration=0x7f06012b;
    public static final int version_description=0x7f060051;
    /**
     * The numbered descriptions sit right after version_description_text: 0x1b6 for text, then
     * 0x1b7 to 0x1b9 for _1 to _3. Plain version_description is separate at 0x51.
     */
    public static final int version_description_1=0x7f0601b7;
    public static final int version_description_2=0x7f0601b8;
    public static final int version_description_3=0x7f0601b9;
    public static final int version_description_text=0x7f0601b6;
    public static final int version_name=0x7f060079;
    /**
     * The value here, 0x7f060022, is unrelated to browse_counts_wan, which is 0x7f06012d.
     */
    public static final int wan=0x7f060022;
    public static final int weekly_sales=0x7f0601f8;
    /**
     * This is the lowercase twin of Weibo_uninstalled. At 0x7f0600fd it holds a different value
     * from the capitalised field's 0x7f0601e2, so the two are not interchangeable.
     */
    public static final int weibo_uninstalled=0x7f0600fd;
    public static final int weixin=0x7f06013e;
    public static final int weixin_app_uninstalled=0x7f0601df;
    public static final int weixin_app_version_too_low=0x7f0601e1;
    public static final int welcome_back=0x7f060013;
    public static final int whole_city=0x7f060112;
    public static final int wlt_pionts=0x7f0601a4;
    public static final int write_comment_hint=0x7f060237;
    /**
     * At 0x7f06024c this is the highest value in the class. Together with app_name at 0x7f060000,
     * it marks the range in which every constant here falls.
     */
    public static final int xiuqiu_chat=0x7f06024c;
    public static final int xiuqiu_chat_edit_hint=0x7f060245;
    public static final int xiuqiu_chat_record=0x7f060207;
    public static final int xiuqiu_chat_send=0x7f060244;
    public static final int xiuqiu_consume_exponent=0x7f060203;
    public static final int xiuqiu_hobbies_interests=0x7f06021e;
    public static final int xiuqiu_info_nick=0x7f06022d;
    public static final int xiuqiu_info_no_null=0x7f06022c;
    public static final int xiuqiu_information_edit=0x7f06022e;
    public static final int xiuqiu_information_save=0x7f06020a;
    public static final int xiuqiu_limit_exponent=0x7f060202;
    public static final int xiuqiu_manage=0x7f060206;
    public static final int xiuqiu_my_personal_img_download_false=0x7f060230;
    public static final int xiuqiu_my_personal_information=0x7f06022f;
    public static final int xiuqiu_no_more=0x7f060208;
    public static final int xiuqiu_no_throw=0x7f06023c;
    public static final int xiuqiu_only_show_nick=0x7f06021d;
    /**
     * By value the personal profile entries run name 0x20b, nick 0x20c, gender 0x20d, male 0x20e,
     * woman 0x20f, age 0x210, city 0x211, height 0x212, education 0x213, emotion 0x214, profession
     * 0x215, income 0x216, constellation 0x217, blood_type 0x218, limit_exponent 0x219, family
     * 0x21a and consume_exponent 0x21b. That sequence differs from the alphabetical listing.
     */
    public static final int xiuqiu_personal_age=0x7f060210;
    public static final int xiuqiu_personal_blood_type=0x7f060218;
    public static final int xiuqiu_personal_city=0x7f060211;
    public static final int xiuqiu_personal_constellation=0x7f060217;
    public static final int xiuqiu_personal_consume_exponent=0x7f06021b;
    public static final int xiuqiu_personal_education=0x7f060213;
    public static final int xiuqiu_personal_emotion=0x7f060214;
    public static final int xiuqiu_personal_family=0x7f06021a;
    public static final int xiuqiu_personal_gender=0x7f06020d;
    public static final int xiuqiu_personal_height=0x7f060212;
    public static final int xiuqiu_personal_income=0x7f060216;
    public static final int xiuqiu_personal_information_edit=0x7f060209;
    public static final int xiuqiu_personal_introductions=0x7f060205;
    public static final int xiuqiu_personal_limit_exponent=0x7f060219;
    public static final int xiuqiu_personal_male=0x7f06020e;
    public static final int xiuqiu_personal_name=0x7f06020b;
    public static final int xiuqiu_personal_nick=0x7f06020c;
    public static final int xiuqiu_personal_profession=0x7f060215;
    public static final int xiuqiu_personal_woman=0x7f06020f;
    public static final int xiuqiu_photo_edit_hint=0x7f06021c;
    public static final int xiuqiu_rob_success_confession=0x7f06023b;
    public static final int xiuqiu_truth_onfession=0x7f060204;
    public static final int xiuqiu_user_no_satisfy=0x7f0601fc;
    /**
     * The header and footer entries form one run: header normal 0x1e3, ready 0x1e4, loading 0x1e5
     * and last_time 0x1e6, then footer normal 0x1e7, ready 0x1e8, success 0x1e9 and fail 0x1ea.
     * The listing sorts footers ahead of headers.
     */
    public static final int xlistview_footer_hint_fail=0x7f0601ea;
    public static final int xlistview_footer_hint_normal=0x7f0601e7;
    public static final int xlistview_footer_hint_ready=0x7f0601e8;
    public static final int xlistview_footer_hint_success=0x7f0601e9;
    public static final int xlistview_header_hint_loading=0x7f0601e5;
    public static final int xlistview_header_hint_normal=0x7f0601e3;
    public static final int xlistview_header_hint_ready=0x7f0601e4;
    public static final int xlistview_header_last_time=0x7f0601e6;
    public static final int you_are_not_login=0x7f060016;
    public static final int you_has_news_from_pingan_xiuqiu=0x7f060249;
    public static final int you_may_interest_preferential_info=0x7f060127;
    /**
     * Three different names refer to yuan with different values: this one is 0x7f0601c5,
     * price_of_yuan is 0x7f060196 and full_per_capita_consumption_with_yuan is 0x7f06011f.
     */
    public static final int yuan=0x7f0601c5;
    public static final int zan=0x7f060122;
    /**
     * A public no-argument constructor with an empty body. Since every field is static, an
     * instance carries no data, and values are read through the class name whether or not an
     * instance exists.
     */
    public R$string() {}
}
