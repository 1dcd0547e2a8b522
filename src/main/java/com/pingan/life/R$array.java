/*
 * Holds the single integer identifier of one array resource.
 */
package com.pingan.life;

public final class R$array {
    /**
     * 引导功能页图片资源
     */
    public static final int loading_images=0x7f050000;
}
