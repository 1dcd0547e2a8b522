/*
 * Maps each color resource name to a fixed integer identifier that code hands to Android resource
 * lookups in place of raw color values. Every field shares the 0x7f07 prefix, so the names differ
 * only in the low entry index.
 */
package com.pingan.life;

public final class R$color {
        public static final int activity_detail_apply_button_text_color=0x7f07000e;
    /** 不同性别用户的年龄颜色
     */
        public static final int age_text_color_woman=0x7f07000d;
        public static final int black=0x7f070005;
        public static final int hint_black=0x7f070008;
        public static final int hint_gray=0x7f070009;
        /**
         * Hint colors take consecutive indices 0x07 through 0x09: red first, then black, then
         * gray.
         */
        public static final int hint_red=0x7f070007;
        /** 关注列表页面标题背景色
         */
        public static final int list_head_gray=0x7f070006;
        public static final int merchant_order_button_text_color=0x7f07000f;
        public static final int number_picker=0x7f07000a;
        public static final int praise_text_color=0x7f070010;
        public static final int show_time_date_button_text_color=0x7f070011;
        /** 启动页背景色
         */
        public static final int splash_bg=0x7f070000;
    /** 通用文字颜色
     */
        public static final int textBlack=0x7f070002;
        public static final int textGray=0x7f070003;
        public static final int text_black=0x7f070004;
        public static final int trailer_text_color=0x7f070012;
    /** 用户详情页面性别颜色
     */
        public static final int user_info_male=0x7f07000b;
        /**
         * Each identifier is distinct; the two user info colors sit at 0x0b and 0x0c.
         */
        public static final int user_info_woman=0x7f07000c;
        public static final int white=0x7f070001;
}
