package com.pingan.life.bean;

import java.util.List;

/**
 * 网点分页数据对象
 */
public class BankNetworkBean extends CommonBean {

    /** 分页body对象 */
    public BankNetworkBean$BankNetworkBody body;

    /**
     * 获取当前页码
     *
     * @return 页码
     */
    public int getCurrentPage() {
        // Defaults to page 1 when the body is missing.
        return body != null ? body.currentPage : 1;
    }

    /**
     * 还有没有更多的分页数据
     * 
     * @return true- 还有; false- 没了
     */
    public boolean hasMore() {
        // No body means no more pages; page 2 of 5 gives true.
        return body != null && body.currentPage < body.totalPage;
    }

    /**
     * 获取网点list
     * 
     * @return 网点list
     */
    public List<BankNetworkBean$Network> getBankList() {
        // Returns null, not an empty list, when the body is absent.
        return body != null ? body.list : null;
    }
}
