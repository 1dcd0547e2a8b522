package com.pingan.life;

/**
 * Fields are listed by name, but the low 16 bits give each entry index: mode is 0 and
 * selectorDrawable is 0x0c. Editing a value breaks the link to the compiled resource table.
 */
public final class R$attr {
        public static final int behindFadeDegree=0x7f01000a;
        /** Enable fading of behind menu
         */
        public static final int behindFadeEnabled=0x7f010009;
        /** Distance (in pixels) that the behind view is visible
         */
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        /** Used for setting the sliding mode of the slider. left, right, or left_right
         */
        public static final int mode=0x7f010000;
        public static final int selectorDrawable=0x7f01000c;
        public static final int selectorEnabled=0x7f01000b;
        public static final int shadowDrawable=0x7f010007;
        public static final int shadowWidth=0x7f010008;
        public static final int touchModeAbove=0x7f010006;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
