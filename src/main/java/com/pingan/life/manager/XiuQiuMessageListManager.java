/*
 * Keeps message counters in a private preferences file: one count per ball id, keyed by the id
 * alone, and one running total keyed by the customer id that XiuQiuUserManager currently reports.
 * Increments read the stored value and write it back plus one, and the clean methods reset a
 * counter to zero. Because setTotalNumDeleteBallIdNum subtracts a ball's current count, it has to
 * run before that ball's count is cleaned.
 */
package com.pingan.life.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.pingan.life.LifeApplication;

public enum XiuQiuMessageListManager {
    INSTANCE;

    

    private static SharedPreferences getMessageListPrefs() {
        return LifeApplication.getInstance()
                .getSharedPreferences("SHARED_PREFERENCES_PA_LIFE_XIUQIU_MESSAGE_LIST",
                        Context.MODE_PRIVATE);
    }
    
    public final void cleanFromBallIdNumPlusOne(String ballToId){
        SharedPreferences.Editor editor = getMessageListPrefs().edit();
        editor.putInt(ballToId + "FROMBALLIDNUM",0);
        editor.commit();
    }
    
    public final void cleanTotalNumPlusOne() {
        String user= XiuQiuUserManager.INSTANCE.getCustomer();
        SharedPreferences.Editor editor = getMessageListPrefs().edit();
        editor.putInt(user+"TOTALNUM", 0);
        editor.commit();
    }
    
    public final int getFromBallIdNum(String  ballToId) {
        int num = getMessageListPrefs().getInt(ballToId + "FROMBALLIDNUM", 0);
        return num;
    }
    
    public final int getTotalNum() {
        String user= XiuQiuUserManager.INSTANCE.getCustomer();
        int num = getMessageListPrefs().getInt(user+"TOTALNUM", 0);
        return num;
    }
    
    /**
     * A missing key reads as 0, so the first call stores 1. The read and the write are separate
     * steps, each followed by a synchronous commit().
     */
    public final void setFromBallIdNumPlusOne(String  ballToId){
        SharedPreferences.Editor editor = getMessageListPrefs().edit();
        int num = getFromBallIdNum(ballToId);
        editor.putInt(ballToId + "FROMBALLIDNUM",num+1);
        editor.commit();
    }
    
    /**
     * This uses the ball's count as it stands, so cleaning that count first would subtract
     * nothing. For example, a total of 5 and a ball count of 7 give -2, which is stored as 0. The
     * ball's own counter is left unchanged here.
     */
    public final void setTotalNumDeleteBallIdNum(String  ballToId) {
        SharedPreferences.Editor editor = getMessageListPrefs().edit();
        int num = getTotalNum()-getFromBallIdNum(ballToId);
        String user= XiuQiuUserManager.INSTANCE.getCustomer();
        editor.putInt(user+"TOTALNUM", (num<=0?0:num));
        editor.commit();
    }
    
    public final void setTotalNumPlusOne() {
        String user= XiuQiuUserManager.INSTANCE.getCustomer();
        int num = getTotalNum();
        SharedPreferences.Editor editor = getMessageListPrefs().edit();
        editor.putInt(user+"TOTALNUM", num+1);
        editor.commit();
    }
   
}
