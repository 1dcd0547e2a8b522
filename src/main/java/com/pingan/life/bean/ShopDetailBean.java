/*
 * Wraps a shop detail response: a body with the merchant shop, its coupon list and
 * recommendations, plus two flag strings. getRspDescription turns the inherited head's response
 * code into a message for the user.
 */
package com.pingan.life.bean;

import java.util.List;

/**
 * 服务器响应返回的Bean
 */
public class ShopDetailBean extends CommonBean {

    public ShopDetailBody body;

    @Override
    public String getRspDescription() {
        // Codes 1, 2 and 3 get fixed messages, and a missing head or a null code reads as a server
        // error. Any other code returns the server's own rspDescription, which may itself be null.
        String errorMsg = "";
        if (head != null) {
            if (head.rspCode == null) {
                errorMsg = "服务器错误";
            } else if (head.rspCode.equals("1")) {
                errorMsg = "验签不正确";
            } else if (head.rspCode.equals("2")) {
                errorMsg = "参数不正确";
            } else if (head.rspCode.equals("3")) {
                errorMsg = "服务器错误";
            } else {
                errorMsg = head.rspDescription;
            }
        } else {
            errorMsg = "服务器错误";
        }
        return errorMsg;
    }

    /**
     * 推荐信息
     */
    public static class CommendBean {
        /** ID */
        public String id;
        /** 标题 */
        public String title;
        /** 类型 */
        public String type;
    }

    /**
     * 优惠列表项
     */
    public static class OpenBean {
        /** ID */
        public String id;
        /** 优惠| 活动名称 */
        public String title;
        /** 有效期至日期 */
        public String endDate;
        /** 图片地址 */
        public String pic;
    }

    /**
     * 优惠券的一系列信息
     */
    public static class CouponBean {
        /** 优惠| list */
        public List<OpenBean> openList;
        /** 优惠| list 的一些描述 */
        public String desc;
    }

    public static class ShopDetailBody {

        private String aboutShop;
        private String otherShop;

        public MerchantShop shop;
        public CouponBean coupon;
        public List<CommendBean> commendList;

        /**
         * Only the exact string 1 counts as true; null or any other value is false.
         */
        public boolean hasAboutShop() {
            return aboutShop != null && aboutShop.equals("1");
        }

        public boolean hasOtherShop() {
            return otherShop != null && otherShop.equals("1");
        }
    }

}
