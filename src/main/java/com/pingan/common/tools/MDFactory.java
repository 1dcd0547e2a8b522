/*
 * Builds MD wrappers for exactly two algorithm names. The public methods pass a fixed name to
 * createMD, which rejects any other name.
 */
package com.pingan.common.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MessageDigest工厂类
 */
public class MDFactory {
    
    /**
     * 加密方式=MD5
     */
    public static String ENC_MD5 = "MD5";
    
    /**
     * 加密方式=SHA-1
     */
    public static String ENC_SHA_1 = "SHA-1";
    
    /**
     * 私有化构造器
     */
    private MDFactory() {
    }

    /**
     * 新建一个新的消息摘要算法
     * @param algorithm 算法名称
     * @return (MD)消息摘要
     */
    private static MD createMD(final String algorithm) {
        // Only these two names are accepted. If getInstance still fails, the stack trace is
        // printed and control falls through to the same IllegalArgumentException as for an unknown
        // name, so callers never receive null.
        if (ENC_MD5.equals(algorithm) || ENC_SHA_1.equals(algorithm)) {
            try {
                return new MD(MessageDigest.getInstance(algorithm));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        throw new IllegalArgumentException("\u4e0d\u652f\u6301\u7684\u7b7e\u540d\u65b9\u5f0f");
    }
    
    /**
     * 创建MD5算法
     * @return (MD)MD5算法
     */
    public static MD newMD5() {
        return createMD(ENC_MD5);
    }
    
    /**
     * 创建SHA-1算法
     * @return (MD)SHA-1算法
     */
    public static MD newSHA1() {
        return createMD(ENC_SHA_1);
    }
    
}
