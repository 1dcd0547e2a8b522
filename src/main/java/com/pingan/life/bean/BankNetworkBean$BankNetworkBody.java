package com.pingan.life.bean;

import java.util.List;

/**
 * 网点对象body
 */
public class BankNetworkBean$BankNetworkBody {

    /** 当前页码 */
    public int currentPage;
    /** 总记录数 */
    public int totalSize;
    /** 总页数 */
    public int totalPage;
    /** 网点list */
    public List<BankNetworkBean$Network> list;
}
