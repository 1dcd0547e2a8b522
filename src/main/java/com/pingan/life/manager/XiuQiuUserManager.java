/*
 * Reads and writes one user's profile fields in a private preferences file, with one synchronous
 * commit per setter. Some keys are global, such as NICK or HEIGHT, while others are prefixed with
 * the stored customer id, so setCustomer must run before those per-customer setters and getters
 * for values to land under the right account. saveXiuQiuInfo copies a fetched XiuQiuUserPage into
 * the store field by field, turning coded income, only-child and emotional values into display
 * labels. It also raises a per-customer download flag whenever the head image or a life photo path
 * changes. The isHas checks only test for stored non-empty values.
 */
package com.pingan.life.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.pingan.life.LifeApplication;
import com.pingan.life.bean.XiuQiuUserPageBean.XiuQiuUserPage;
import com.pingan.life.bean.XiuQiuUserPageBean.XiuqiuPhotoPaths;
import com.pingan.life.util.CalculateIndexUtil;

/**
 * @describe 用户信息管理类
 */
public enum XiuQiuUserManager {
    INSTANCE;

    /**
     * Every getter and setter opens the same named file through the application instance, so
     * values persist across restarts and are shared by all callers.
     */
    private static SharedPreferences getUserInfoPrefs() {
        return LifeApplication.getInstance()
                .getSharedPreferences("SHARED_PREFERENCES_PA_LIFE_XIUQIU_INFO",
                        Context.MODE_PRIVATE);
    }
 
    public final String getBloodType() {
        String bloodType = getUserInfoPrefs().getString("BLOOD_TYPE",
                "");
        return bloodType;
    }
    
    public final String getConstellation() {
        String constellation = getUserInfoPrefs().getString("CONSTELLATION",
                "");
        return constellation;
    }

    /**
     * The customer id is the prefix for every per-customer key below, so changing it through
     * setCustomer switches which stored gender, age, name, quota, photos and flags are visible.
     */
    public final String getCustomer() {
        String customer = getUserInfoPrefs().getString("CUSTOMER", "");
        return customer;
    }
    
    public final String getEmotional() {
        String emotional = getUserInfoPrefs().getString("EMOTIONAL","");
        return emotional;
    }
    
    /**
     * The default "0" makes this return a value even when no gender was stored. isHasGender reads
     * the same key with an empty default to tell the two cases apart.
     */
    public final String getGender() {
        String customer = getCustomer();
        String gender = getUserInfoPrefs().getString(customer+"GENDER","0");
        return gender;
    }
    
    public final String getHeadimgPath() {
        String customer = getCustomer();
        String headimgPath = getUserInfoPrefs().getString(customer+"HEADIMGPATH","");
        return headimgPath;
    }
    
    public final String getHeight() {
        String height = getUserInfoPrefs().getString("HEIGHT","");
        return height;
    }
 
    public  final String getHobby() {
        String hobby = getUserInfoPrefs().getString("HOBBY",
                "");
        return hobby;
    }

    public final String getIncome() {
        String income = getUserInfoPrefs().getString("INCOME","");
        return income;
    }
    
    public final boolean getIsStart() {
        boolean isstart = getUserInfoPrefs().getBoolean("ISSTART",false);
        return isstart;
    }
    
    /**
     * Index is appended directly to the key, so index 2 reads the key ending in "LIFEPHOTOPATH2".
     * saveXiuQiuInfo writes these from index 2 upward.
     */
    public final String getLifephotoPath(int index) {
        String customer = getCustomer();
        String headimgPath = getUserInfoPrefs().getString(customer+"LIFEPHOTOPATH"+index,"");
        return headimgPath;
    }
    
    public final String getLifephotoid(int index) {
        String customer = getCustomer();
        String headimgPath = getUserInfoPrefs().getString(customer+"LIFEPHOTOID"+index,"");
        return headimgPath;
    }
    
    /**
     * The flag is per customer and defaults to false. saveXiuQiuInfo only ever sets it to true, so
     * clearing it is up to callers of setNeedDownLoad.
     */
    public final boolean getNeedDownLoad() {
        String customer = getCustomer();
        boolean isneeddownload = getUserInfoPrefs().getBoolean(customer+"ISNEEDDOWNLOAD",false);
        return isneeddownload;
    }
    
    public final String getNick() {
        String nick = getUserInfoPrefs().getString("NICK","");
        return nick;
    }
    
    public final String getNickstate() {
        String nickstate = getUserInfoPrefs().getString("NICK_STATE","");
        return nickstate;
    }
    
    public final String getOnechild() {
        String onechild = getUserInfoPrefs().getString("ONE_CHILD","");
        return onechild;
    }
    
    public final String getPeopleimg(int index) {
        String customer = getCustomer();
        String headimgPath = getUserInfoPrefs().getString(customer+"PEOPLEIMG"+index,"");
        return headimgPath;
    }
    
    public final String getProfessional() {
        String professional = getUserInfoPrefs().getString("PROFESSIONAL","");
        return professional;
    }
    
    public final String getRegisteredTime() {
        String registeredTime = getUserInfoPrefs().getString("REGISTERED_TIME","");
        return registeredTime;
    }
    
    /**
     * Keyed by ball id without the customer prefix, so the value is shared by whichever customer
     * is current.
     */
    public final String getRobXiuQiuFirstTime(String ballId) {
        String robXiuQiuFirstTime = getUserInfoPrefs().getString(ballId+"ROBXIUQIUFIRSTTIME",
                "");
        return robXiuQiuFirstTime;
    }
    
    /**
     * Returns 0 when nothing was stored for this ball id; like the first-time key, it carries no
     * customer prefix.
     */
    public final int getRobXiuQiuTime(String ballId){
        int robXiuQiuTime = getUserInfoPrefs().getInt(ballId+"ROBXIUQIUTIME", 0);
        return robXiuQiuTime;
    }
    
    public final String getUpdateTime() {
        String updateTime = getUserInfoPrefs().getString("UPDATE_TIME","");
        return updateTime;
    }
    
    public final String getUserAge() {
        String customer = getCustomer();
        String userAge = getUserInfoPrefs().getString(customer+"USER_AGE", "");
        return userAge;
    }

    public final String getUserCity(){
        String userCity = getUserInfoPrefs().getString("USER_CITY","");
        return userCity;
    }
    
    /**
     * Defaults to "1" when nothing is stored. saveXiuQiuInfo stores the value after passing it
     * through Float.toString, so it is then written in float form.
     */
    public final String getUserConsumer() {
        String customer = getCustomer();
        String userConsumer = getUserInfoPrefs().getString(customer+"USER_CONSUMER","1");
        return userConsumer;
    }
    
    public final String getUserEducation() {
        String userEducation = getUserInfoPrefs().getString("USER_EDUCATION","");
        return userEducation;
    }
    
    /**
     * Defaults to "0"; only setUserIdAll writes this key, and saveXiuQiuInfo leaves it untouched.
     */
    public final String getUserIdAll() {
        String customer = getCustomer();
        String userIdAll = getUserInfoPrefs().getString(customer+"USERIDALL","0");
        return userIdAll;
    }
    
    public final String getUserName() {
        String customer = getCustomer();
        String userName = getUserInfoPrefs().getString(customer+"USER_NAME","");
        return userName;
    }
    
    /**
     * Same default and float formatting as the consumer value: if transformToFloat yields 3f, the
     * stored text is "3.0".
     */
    public final String getUserQuota() {
        String customer = getCustomer();
        String userQuota = getUserInfoPrefs().getString(customer+"USER_QUOTA","1");
        return userQuota;
    }
    
    public final String getUserid() {
        String userid = getUserInfoPrefs().getString("USERID", "");
        return userid;
    }
     
    /**
     * 判断用户名、年龄、性别这三项是否有数据
     */
    public final boolean isHasData() {
        // All three are per-customer keys, so the answer depends on which customer id is currently
        // stored.
        return !isNullOrEmpty(getUserName()) && !isNullOrEmpty(getUserAge())
                && isHasGender();
    }
    
    /**
     * Uses an empty default, unlike getGender's "0", so a missing gender counts as absent here.
     */
    public final boolean isHasGender() {
        return !isNullOrEmpty(getUserInfoPrefs().getString(getCustomer() + "GENDER", "")) ;
    }
    
    public final boolean isHasUserAge() {
        return  !isNullOrEmpty(getUserAge());
    }

    public final boolean isHasUserID() {
        // Mixes one global key (USERID) with the customer id itself and a per-customer name, so
        // all three must have been saved for this to return true.
        return !isNullOrEmpty(getUserid()) && !isNullOrEmpty(getCustomer()) && !isNullOrEmpty(getUserName());
    }
    
    public final boolean isHasUsername() {
        return !isNullOrEmpty(getUserName());
    }

    /**
     * Blank strings made only of spaces count as having data, since nothing is trimmed.
     */
    private static boolean isNullOrEmpty(String content) {
        if (content == null || content.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Synchronized on the enum instance, so two concurrent saves do not interleave, but the
     * individual setters can still run alongside a save. Each setter commits on its own, so a
     * failure part way leaves earlier fields already written. income, onechild, emotional,
     * peopleimg and data must be non-null, since each is dereferenced directly.
     */
    public final synchronized void saveXiuQiuInfo(XiuQiuUserPage userInfo) {
        setUserid(userInfo.userid);
        setUserName(userInfo.userName);
        setUserAge(userInfo.userAge);
        setGender(userInfo.gender);
        // The raw quota text goes through transformToFloat and then Float.toString, so the stored
        // form is the float's string rather than the server text.
        setUserQuota(Float.toString(CalculateIndexUtil.transformToFloat(userInfo.userQuota)));
        setUserConsumer(Float.toString(CalculateIndexUtil.transformToFloat(userInfo.userConsumer)));
        setNick(userInfo.nick);
        setNickstate(userInfo.nickstate);
        setUserCity(userInfo.userCity);
        setProfessional(userInfo.professional);
        setUserEducation(userInfo.schooling);
        // Codes "0" to "5" each pick a fixed range label, and any other code, including an unknown
        // one, falls through to the top label. For example, "2" stores the third label and "9"
        // stores the last.
        setIncome(userInfo.income.equals("0") ? "5000以下" : userInfo.income
                .equals("1") ? "5000~7000元" : userInfo.income.equals("2") ? "7000~10000元"
                : userInfo.income.equals("3") ? "10000~15000元"
                        : userInfo.income.equals("4") ? "15000~20000元"
                                : userInfo.income.equals("5") ? "20000~50000元" : "50000以上");
        setConstellation(userInfo.constellation);
        setBloodType(userInfo.bloodType);
        setHeight(userInfo.height);
        setHobby(userInfo.hobby);
        setRegisteredTime(userInfo.registeredTime);
        setUpdateTime(userInfo.updateTime);
        // "0" and "1" map to their own labels, and every other value maps to the third label.
        setOnechild(userInfo.onechild.equals("0") ? "保密" :
            userInfo.onechild.equals("1") ? "独生子女" : "非独生子女");
        // Only "0" is mapped to the first label; any other value stores the second label.
        setEmotional(userInfo.emotional.equals("0") ? "保密" : "单身");
        // Both sides are trimmed before comparing, so a path that differs only by surrounding
        // spaces neither overwrites the stored path nor raises the download flag.
        if(!userInfo.peopleimg.trim().equals(getHeadimgPath().trim())){
            setHeadimgPath(userInfo.peopleimg);
            setNeedDownLoad(true);
        }
        
        // life photos are stored from index 2 on
        int index = 2;
        // With three entries in data, ids and paths are written at indexes 2, 3 and 4. Entries at
        // higher indexes from an earlier, longer list are left as they were.
        for (XiuqiuPhotoPaths x : userInfo.data) {
            setLifephotoid(index,x.lifephotoid);
            // A null path clears a non-empty stored path and raises the download flag; if the
            // stored path is already empty, nothing changes.
            if(x.photopath==null){
                if(!"".equals(getLifephotoPath(index))){
                    setNeedDownLoad(true);
                    setLifephotoPath(index,"");
                }
            }else{
                // The stored path is replaced and the download flag raised only when the trimmed
                // values differ, so a repeat save of the same data leaves the flag as it was.
                if(!x.photopath.trim().equals(getLifephotoPath(index).trim())){
                    setNeedDownLoad(true);
                    setLifephotoPath(index,x.photopath);
                }
            }
            // The index advances for every entry, whether or not its path changed, so positions
            // always line up with the order of data.
            index++;
        }
    }
    
    public final void setBloodType(String bloodType) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("BLOOD_TYPE", bloodType);
        editor.commit();
    }
    
    public final  void setConstellation(String constellation) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("CONSTELLATION", constellation);
        editor.commit();
    }
    
    /**
     * Call this before any per-customer setter, because those setters read the customer id at call
     * time to build their keys.
     */
    public final  void setCustomer(String customer) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("CUSTOMER", customer);
        editor.commit();
    }

    public final  void setEmotional(String emotional) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("EMOTIONAL", emotional);
        editor.commit();
    }
    
    /**
     * The customer id is read before the editor opens, so the gender lands under whichever
     * customer is stored at that moment.
     */
    public final  void setGender(String gender) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"GENDER", gender);
        editor.commit();
    }
    public final   void setHeadimgPath(String headimgPath) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"HEADIMGPATH", headimgPath);
        editor.commit();
    }
    
    public final  void setHeight(String height) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("HEIGHT", height);
        editor.commit();
    }
    
    public final void setHobby(String hobby){
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("HOBBY", hobby);
        editor.commit();
    }
    
    public final void setIncome(String income){
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("INCOME", income);
        editor.commit();
    }
    
    public final void setIsStart(boolean isStart){
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putBoolean("ISSTART", isStart);
        editor.commit();
    }
    
    public final void setLifephotoPath(int index,String lifephotoPath) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"LIFEPHOTOPATH"+index, lifephotoPath);
        editor.commit();
    }
    
    public final void setLifephotoid(int index,String lifephotoid) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"LIFEPHOTOID"+index, lifephotoid);
        editor.commit();
    }
    
    /**
     * The only writer of this per-customer flag; saveXiuQiuInfo calls it with true whenever a
     * photo path changes.
     */
    public final void setNeedDownLoad(boolean isNeedDownLoad) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putBoolean(customer+"ISNEEDDOWNLOAD", isNeedDownLoad);
        editor.commit();
    }
    
    public final void setNick(String nick) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("NICK", nick);
        editor.commit();
    }
    
    public final void setNickstate(String nickstate) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("NICK_STATE", nickstate);
        editor.commit();
    }
    
    public final void setOnechild(String onechild) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("ONE_CHILD", onechild);
        editor.commit();
    }
    
    /**
     * Written under the customer prefix plus the index, matching the key that getPeopleimg reads.
     * saveXiuQiuInfo does not write these keys.
     */
    public final void setPeopleimg(int index,String peopleimg) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"PEOPLEIMG"+index, peopleimg);
        editor.commit();
    }
    
    public final void setProfessional(String professional) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("PROFESSIONAL", professional);
        editor.commit();
    }
    
    public final void setRegisteredTime(String registeredTime) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("REGISTERED_TIME", registeredTime);
        editor.commit();
    }
    
    /**
     * The argument order is time first, then ball id, the reverse of what a reader might expect
     * from the getter, which takes only the ball id.
     */
    public final  void setRobXiuQiuFirstTime(String robTime,String ballId) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(ballId + "ROBXIUQIUFIRSTTIME", robTime);
        editor.commit();
    }
    
    /**
     * Overwrites rather than adds, so a caller that counts attempts must read getRobXiuQiuTime,
     * add to it, and pass in the new total.
     */
    public final void setRobXiuQiuTime(int robTime, String ballId) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putInt(ballId + "ROBXIUQIUTIME", robTime);
        editor.commit();
    }
    
    public final void setUpdateTime(String updateTime) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("UPDATE_TIME", updateTime);
        editor.commit();
    }
    
    public final  void setUserAge(String userAge) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"USER_AGE", userAge);
        editor.commit();
    }
    
    public final void setUserCity(String userCity) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("USER_CITY", userCity);
        editor.commit();
    }
    
    public final void setUserConsumer(String userConsumer) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"USER_CONSUMER", userConsumer);
        editor.commit();
    }
    
    public final void setUserEducation(String userEducation) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("USER_EDUCATION", userEducation);
        editor.commit();
    }
    
    public final void setUserIdAll(String userIdAll) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"USERIDALL", userIdAll);
        editor.commit();
    }
    
    public final void setUserName(String userName) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"USER_NAME", userName);
        editor.commit();
    }
    
    public final void setUserQuota(String userQuota) {
        String customer = getCustomer();
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString(customer+"USER_QUOTA", userQuota);
        editor.commit();
    }
    
    /**
     * Stored globally without the customer prefix, so it is shared across customers. isHasUserID
     * needs it together with the customer id and name.
     */
    public final void setUserid(String userid) {
        SharedPreferences.Editor editor = getUserInfoPrefs().edit();
        editor.putString("USERID", userid);
        editor.commit();
    }

}
