/*
 * Date shortcuts, phone number checks and masking, and double formatting. Praised ids are kept in
 * SharedPreferencesManager as a Java-serialized, Base64-encoded Set. addPraised and isPraised both
 * read it through stringToObj and addPraised writes it back through objToString, so the stored
 * string must stay in that format.
 */
package com.pingan.life.util;

import android.util.Base64;

import com.pingan.life.manager.SharedPreferencesManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具集
 *
 */
public class Utils {
	/**
	 * Created on first use and given each call's pattern in turn.
	 */
	private static DecimalFormat decimalFormat;

	private Utils() {
	}
	public static void addPraised(String id){
		Set<String> praisedSet = null;
		try {
			// Any failure to read or decode the stored set starts a fresh one, which replaces the
			// stored value on save.
			praisedSet = (Set<String>) Utils.stringToObj(SharedPreferencesManager.INSTANCE.getPraisedSet());
		} catch (Exception e) {
			praisedSet = null;
		}
		if(praisedSet == null){
			praisedSet = new HashSet<String>();
		}
		try {
			// Adding an id already in the set leaves it unchanged, but the set is still written
			// back.
			praisedSet.add(id);
			String praisedSetStr = Utils.objToString(praisedSet);
			SharedPreferencesManager.INSTANCE.setPraisedSet(praisedSetStr);
		} catch (IOException e) {
		}
	}
	/**
	 * 按指定格式格式化double
	 * @param d
	 * @return
	 */
	public static String formatDoubleToString(double d,String format){
		if(decimalFormat == null){
			decimalFormat = new DecimalFormat();
		}
		decimalFormat.applyPattern(format);
		// Example: 3.14159 with pattern "0.00" gives "3.14".
		return decimalFormat.format(d);
	}
	public static Date getDayAfterTomorrow(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		return calendar.getTime();
	}
	/**
	 * 获得加密的手机号
	 * @param phoneNumber
	 * @return
	 */
	public static String getEncyptPhoneNumber(String phoneNumber){
		String result = phoneNumber;
		if(isValidPhoneNumber(phoneNumber)){
			// Keeps the first three and last four digits, so "12345678901" becomes "123****8901".
			// Any number that fails validation is returned unchanged.
			result = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
		}
		return result;
	}
	
	public static Date getToday(){
		
		return new Date();
	}
	public static Date getTomorrow(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}
	public static boolean isPraised(String id){
		Set<String> praisedSet = null;
		boolean result = false;
		try {
			praisedSet = (Set<String>) Utils.stringToObj(SharedPreferencesManager.INSTANCE.getPraisedSet());
			// Any failure, including a missing stored set, gives false.
			result = praisedSet.contains(id);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}
	/**
	 * 是否是同一天
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static boolean isSameDay(Date d1, Date d2){
		boolean result = false;
		if(d1 != null && d2 != null){
			// The Date getters read fields in the default time zone.
			result = d1.getYear() == d2.getYear() 
					&& d1.getMonth() == d2.getMonth() 
					&& d1.getDate() == d2.getDate();
		}
		return result;
	}
	
	public static boolean isValidPhoneNumber(String phoneNumber){
		if(StringUtil.isEmpty(phoneNumber))
			return false;
		else{
			// Accepts exactly 11 ASCII digits, since matches must consume the whole string.
			Pattern p = Pattern.compile("[0-9]{11}");
			Matcher m = p.matcher(phoneNumber);
			return m.matches();
		}
	}
	
	/** 
     * 把对象序列化成字符串
     *  
     * @param o 
     * @return 
     * @throws IOException 
     */  
    public  static String objToString(Object o) throws IOException {  
        ByteArrayOutputStream bos = new ByteArrayOutputStream();  
  
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(o);  
		byte[] byteArray = bos.toByteArray();  
		// Flag 0 is Base64.DEFAULT, which breaks long output into lines.
		String result = Base64.encodeToString(byteArray, 0);  
		return result;  
  
    }  
  
    /** 
     * 把字符串反序列化成对象 
     *  
     * @param s 
     * @return 
     * @throws IOException 
     * @throws ClassNotFoundException 
     */  
    public  static Object stringToObj(String s)  
            throws IOException, ClassNotFoundException {  
        byte[] byteArray = Base64.decode(s, 0);  
        ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);
		ObjectInputStream ois = new ObjectInputStream(bis);
		// Returns whatever object the string encodes, and callers cast it.
		Object result = ois.readObject();  
		return result;  
    } 
}
