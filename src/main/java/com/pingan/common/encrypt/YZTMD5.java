package com.pingan.common.encrypt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;

public class YZTMD5 {

	private String        text   = null;    
    private MessageDigest digest = null;    
       
    /**  
     * 初始化编码类  
     * @param text 需要加密的文本  
     */    
    public YZTMD5 ( String text ) {
        super();    
        this.text = text;    
        // If MD5 is unavailable the error is only printed, digest stays null, and compute throws
        // NullPointerException.
        try {    
            digest = MessageDigest.getInstance( "MD5"  );    
        } catch ( Exception e ) {
            e.printStackTrace();    
        }    
    }    
       
    /**  从标准输入读取一行文本并计算MD5
     * @param args 命令行参数  
     */    
    public static void main ( String[] args ) {
        String text = null;    
        try {
            BufferedReader stdin = new BufferedReader( new InputStreamReader( System.in ) );    
            // readLine returns null at end of input, and compute then fails on the null text.
            text = stdin.readLine();    
        } catch ( IOException e ) { }    
        new YZTMD5( text ).compute();    
    }    
       
    /**  计算MD5
     * @return 编码字符串  
     */    
    public String compute () {
        byte[] source = new byte[text.toCharArray().length];    
           
        for ( int index = 0; index < text.toCharArray().length; index ++ ) {    
            // The cast keeps only the low 8 bits of each char. For example, '中' (U+4E2D) adds the
            // byte 0x2D, so non-Latin-1 text does not hash as its UTF-8 bytes.
            source[ index ] = ( byte )text.toCharArray()[ index ];    
        }    
           
        byte[] rst    = digest.digest( source );
        StringBuffer    result = new StringBuffer();    
       
        for ( int index = 0; index < rst.length; index ++ ) {
            int tmpInt = rst[ index ] & 255;
            // Masking gives 0..255, and padding keeps two hex digits per byte. For example, 0x0A
            // becomes "0a", so the result is always 32 characters.
            if( tmpInt < 16  )
            	result.append( "0" );
            result.append( Integer.toHexString( tmpInt ) );
        }
        return result.toString();
    }
}
