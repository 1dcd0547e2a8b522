/*
 * Maps dimension resource names to integer identifiers under the 0x7f08 prefix, covering screen
 * margins, shadow and menu sizes, fast index list padding and movie item sizes. The sizes
 * themselves are looked up at runtime through Android resources.
 */
package com.pingan.life;

public final class R$dimen {
    /**
        Default screen margins, per the Android Design guidelines.
     */
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        /**
         * 快速索引列表的参数静态区
         */
        public static final int fast_index_list_view_background_padding=0x7f080005;
        /**
         * Fast index list entries fill indices 0x04 through 0x0b, right after shadow width at
         * 0x03.
         */
        public static final int fast_index_list_view_background_width=0x7f080004;
        public static final int fast_index_list_view_padding_bottom=0x7f080007;
        public static final int fast_index_list_view_padding_top=0x7f080006;
        public static final int fast_index_list_view_toast_offset=0x7f08000b;
        public static final int fast_index_list_view_toast_size=0x7f08000a;
        public static final int fast_index_list_view_toast_text_padding_bottom=0x7f080009;
        public static final int fast_index_list_view_toast_text_size=0x7f080008;
    /** 阴影长度
         */
        public static final int shadow_width=0x7f080003;
        public static final int slidingmenu_offset=0x7f080002;
    /**电影详情 截图相关
     */
    public static final int movie_detail_descript_image_gap_width=0x7f080012;
    public static final int movie_detail_descript_image_height=0x7f080011;
    public static final int movie_detail_descript_image_width=0x7f080010;
    /**
     * Cover height is entry 0x0f, one above cover width at 0x0e, though it is declared first.
     */
    public static final int movie_horizontal_item_cover_height=0x7f08000f;
    /**
     * 水平滑动item的相关的参数静态区
     */
    public static final int movie_horizontal_item_cover_width=0x7f08000e;
    public static final int movie_horizontal_item_height=0x7f08000d;
    /**
     * Movie entries run 0x0c through 0x12, the highest indices in this class.
     */
    public static final int movie_horizontal_item_width=0x7f08000c;
}
