package com.pingan.life.bean;

/**
 * 影院城市Bean
 */
public class CinemaCityBean$CinemaCity {

    /** id */
    public String id;
    /** 名字 */
    public String name;
    /** 编号 */
    public String no;
    /** 代码 */
    public String code;
}
