package com.pingan.life.bean;

import java.util.List;

/**
 * ATMbody对象
 *
 */
public class BankATMBean$BankATMBody {

    /** 当前页码 */
    public int currentPage;
    /** 总记录数 */
    public int totalSize;
    /** 总页数 */
    public int totalPage;
    /** ATM list */
    public List<BankATMBean$ATMBean> list;
}
