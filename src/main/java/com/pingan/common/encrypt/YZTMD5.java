package com.pingan.common.encrypt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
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
            text = stdin.readLine();    
        } catch ( IOException e ) { }    
        // Nothing read (end of input or a read error): nothing to hash.
        if ( text == null ) {
            return;
        }
        new YZTMD5( text ).compute();    
    }    
       
    /**  计算MD5
     * @return 编码字符串  
     */    
    public String compute () {
        // The digest is taken over the UTF-8 bytes of the text, e.g. '中' gives E4 B8 AD.
        byte[] rst    = digest.digest( text.getBytes( Charset.forName( "UTF-8" ) ) );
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
