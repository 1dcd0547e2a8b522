/*
 * Turns a string into a lowercase hex digest using the one MessageDigest passed to the
 * constructor, as MDFactory does. Each compute method feeds in the whole input, finishes the
 * digest and writes every byte as two hex characters.
 */
package com.pingan.common.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 消息摘要算法工具类
 */
public class MD {
    
    /**
     * MessageDigest
     */
    private final MessageDigest digest;
    
    /**
     * 构造器
     * @param digest (MessageDigest)digest
     */
    public MD(final MessageDigest digest) {
        // Every call reuses this digest object. Each finished digest resets it, but one instance
        // must not hash on two threads at once, because MessageDigest keeps state while it hashes.
        this.digest = digest;
    }
    
    /**
     * 主方法：从标准输入读取一行并计算MD5
     * @param ars 未使用
     */
    public static void main(String[] ars) {
        String password = null;
        try {
            // Only the first line of standard input is read. At end of input readLine gives null,
            // and the method returns without hashing.
            password = new BufferedReader(new InputStreamReader(System.in)).readLine();
        } catch (final IOException e) {
            e.printStackTrace();
            return;
        }   
        if (password == null) {
            return;
        }

        final MD medium = MDFactory.newMD5();
        medium.compute(password);
    }

    /**
     * 按UTF-8编码计算摘要
     * @param psw (String)源密码
     * @return (String)十六进制摘要
     */
    public String compute(final String psw){
    	byte[] str = null;
        try {
			str = psw.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// digest(byte[]) updates and completes in one step, so nothing carries over from an
		// earlier call.
		byte[] md = digest.digest(str);
		StringBuffer buf = new StringBuffer();
        for (int i=0; i<md.length; i++){
            // Masking turns the signed byte into 0..255. A byte of -1 becomes 255 and prints as
            // "ff"; 10 prints as "a", and the padding step makes it "0a". A 16-byte MD5 result
            // thus gives 32 characters.
            int val = md[i] & 0XFF;
            if (val < 16){
                buf.append("0");
            }
            buf.append(Integer.toHexString(val));
        }
        return buf.toString();
    }

 
    /**
     * 按默认编码计算摘要
     * @param psw (String)源密码
     * @return (String)十六进制摘要
     */
    public String computeBySHA1(final String psw){
    	
    	// The algorithm is whichever one this instance was built with, whatever the method name
    	// says. The bytes come from the platform default charset, so non-ASCII input can hash
    	// differently than in compute.
    	digest.update(psw.getBytes());
        byte[] result = digest.digest();
        if (result != null) {
            StringBuilder sb = new StringBuilder(result.length * 2);

            for (int i = 0; i < result.length; i++) {
                // Radix 16 gives a single digit for values below 16, so 7 becomes "7" and is
                // padded to "07". A 20-byte SHA-1 result yields 40 characters.
                String hex = Integer.toString(result[i] & 0xFF, 16);

                if (hex.length() == 1) {
                	sb.append("0");
                }

                sb.append(hex);
            }

            return sb.toString();
        }
        return null;
    }
}
