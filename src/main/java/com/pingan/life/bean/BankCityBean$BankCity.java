package com.pingan.life.bean;

/**
 * 网络请求 城市Bean
 */
class BankCityBean$BankCity {

    /** key */
    public String key;
    /** 名字 */
    public String name;
    /** 首字母 */
    public String letter;
}
