/*
 * Holds integer identifiers for four animation resources, indexed consecutively.
 */
package com.pingan.life;

public final class R$anim {
    public static final int alpha_in=0x7f040000;
    public static final int alpha_out=0x7f040001;
    public static final int loading_dialog=0x7f040002;
    public static final int shake_anim=0x7f040003;
}
