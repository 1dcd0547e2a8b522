/*
 * Result of a sign-up request. It overrides getRspDescription to turn the header's rspCode into a
 * readable message.
 */
package com.pingan.life.bean;

/**
 * 立即报名返回服务器参数
 *
 */
public class ApplyNowBean extends CommonBean {

    /** 获取错误描述 */
    @Override
    public String getRspDescription() {
        String errDesc = "未知错误";
        // A missing head or a missing rspCode is reported as a server error.
        if (null != head) {
            if (null != head.rspCode) {
                // Codes 0 to 5 map to success, bad signature, bad parameters, server error,
                // already signed up and full. Any other code, such as "6", keeps the default
                // unknown-error text.
                if (head.rspCode.equals("0")) {
                    errDesc = "报名成功";
                } else if (head.rspCode.equals("1")) {
                    errDesc = "验签不正确";
                } else if (head.rspCode.equals("2")) {
                    errDesc = "参数不正确";
                } else if (head.rspCode.equals("3")) {
                    errDesc = "服务器错误";
                } else if (head.rspCode.equals("4")) {
                    errDesc = "已报名";
                } else if (head.rspCode.equals("5")) {
                    errDesc = "名额已满";
                }
            } else {
                errDesc = "服务器错误";
            }
        } else {
            errDesc = "服务器错误";
        }
        return errDesc;
    }
}
