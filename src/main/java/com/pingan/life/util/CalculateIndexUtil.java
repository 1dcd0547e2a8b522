/*
 * Maps a quota amount, and bill and salary histories, onto scores from 1 to 5 in half steps. Each
 * score is stored as a string on XiuQiuUserManager.INSTANCE and not returned. The class also holds
 * a big-endian int-to-bytes helper, and a pair of conversions that double a number string into an
 * int or halve one into a Float.
 */
package com.pingan.life.util;

import com.pingan.life.manager.XiuQiuUserManager;

import java.util.ArrayList;

public class CalculateIndexUtil {
	
	/**
	 * A negative quota fails every range check and scores "5", as does anything above 100000.
	 * Example: "12000" falls in (10000, 15000] and sets "2.5". A non-numeric string throws
	 * NumberFormatException and sets nothing.
	 */
	public static void CalculateQuotaIndex(String strQuota)
	{
		double quota = 0;
		quota = Double.parseDouble(strQuota.trim());
		if(quota >= 0 && quota <= 5000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("1.5");
		}
		else if(quota > 5000 && quota <= 10000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("2");
		}
		else if(quota > 10000 && quota <= 15000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("2.5");
		}
		else if(quota > 15000 && quota <= 20000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("3");
		}
		else if(quota > 20000 && quota <= 30000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("3.5");
		}
		else if(quota > 30000 && quota <= 50000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("4");
		}
		else if(quota > 50000 && quota <= 100000)
		{
			XiuQiuUserManager.INSTANCE.setUserQuota("4.5");
		}
		else
			XiuQiuUserManager.INSTANCE.setUserQuota("5");
	}
	
	public static void CalculateConsumeIndex(ArrayList<String> BillList,ArrayList<String> SalaryList)
	{
		double disbursementCount = 0;
		double disbursementPerMonth = 0;
		String temp = null;
		for(int i = 0;i < BillList.size(); i++)
		{
			temp = BillList.get(i).trim();
			if(!temp.equals("null") && !temp.equals(null))
			{
				// Only the text after the first '|' is parsed, as in "label|amount". With no '|',
				// indexOf gives -1, so the whole entry is parsed. Negative amounts are skipped.
				if(Double.parseDouble( temp.substring(temp.indexOf("|")+1)) >= 0 )
						disbursementCount += Double.parseDouble( temp.substring(temp.indexOf("|") + 1 ));
			}
		}
		
		double salaryCount  = 0;
		int monthCount = 0;
		for(int j = 0; j < SalaryList.size(); j++)
		{
			temp = SalaryList.get(j).trim();
			if(!temp.equals("null") && !temp.equals(null))
			{
				if(Double.parseDouble( temp.substring(temp.indexOf("|") + 1)) >= 0 )
				{
					salaryCount += Double.parseDouble( temp.substring(temp.indexOf("|")+1));
					// Only salary entries with a non-negative amount are counted, and that count
					// divides the combined total.
					monthCount++;				
				}
			}
		}
		
		if( monthCount != 0)
		{
			// Example: bills summing 100 and three salaries summing 9000 give (100*6.3 + 9000)/3 =
			// 3210, which falls in (2500, 3500] and scores "2.5".
			disbursementPerMonth = (disbursementCount*6.3 + salaryCount)/ monthCount;
		}
		else
		{
			// With no usable salary entry the average is 0 and the score is "1", whatever the
			// bills are.
			disbursementPerMonth = 0;
		}
		
		if(disbursementPerMonth >= 0  && disbursementPerMonth <= 1000)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("1");
		}
		else if(disbursementPerMonth > 1000 && disbursementPerMonth <= 2000)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("1.5");
		}
		else if(disbursementPerMonth > 2000 && disbursementPerMonth<= 2500)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("2");
		}
		else if(disbursementPerMonth > 2500 && disbursementPerMonth <= 3500)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("2.5");
		}
		else if(disbursementPerMonth > 3500 && disbursementPerMonth <= 5000)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("3");
		}
		else if(disbursementPerMonth > 5000 && disbursementPerMonth <= 8000)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("3.5");
		}
		else if(disbursementPerMonth > 8000 && disbursementPerMonth <= 15000)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("4");
		}
		else if(disbursementPerMonth > 15000 && disbursementPerMonth <= 30000)
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("4.5");
		}
		else
		{
			XiuQiuUserManager.INSTANCE.setUserConsumer("5");
		}
		
	}
	
	public static final byte[] IntToByte(int num)   {      
        byte[] int_buffer = new byte[4];      
        // The most significant byte comes first, so 0x01020304 becomes {1, 2, 3, 4}.
        int_buffer[0] = (byte) (num >> 24);      
        int_buffer[1] = (byte) (num >> 16);      
        int_buffer[2] = (byte) (num >> 8);      
        int_buffer[3] = (byte) num;      
        return int_buffer;      
    } 
	
	public static int transformToInt(String num)
	{
		int result = 0;
		// The doubled value is truncated toward zero, so "2.5" gives 5 and "1.3" gives 2.
		// transformToFloat halves a value back.
		result = (int)(Float.parseFloat(num) * 2);
		return result;
	}
	
	public static Float transformToFloat(String num)
	{
		Float result = 0.0f;
		result = Float.parseFloat(num) / 2;
		
		return result;
	}
}
