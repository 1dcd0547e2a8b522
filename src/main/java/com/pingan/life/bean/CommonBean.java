/*
 * Wraps the shared response header that every response bean inherits, and reads its nullable
 * fields without failing: a missing head or field gives null, a fixed message or false instead of
 * an exception. Subclasses add their own body, and success is decided only by the header's
 * response code.
 */
package com.pingan.life.bean;

/**
 * 服务器返回信息的公参存储类，每个bean类都去继承这个类
 * 
 */
public class CommonBean {
    public CommonHeadBean head;

    /**
     * 获取返回信息中的custString
     * @return 返回custString，可能等于null
     */
    public String getCustString(){
        return head!=null?head.custString:null;
    }
    
    /**
     * 获取返回信息中的请求时间
     * @return 返回请求时间，可能等于null
     */
    public String getReqTime(){
        return head!=null?head.reqTime:null;
    }
    
    /**
     * 获取请求结果的描述
     * @return 返回请求结果的描述
     */
    public String getRspDescription() {
        // Codes "1" and "2" map to fixed messages; any other code, including "0", returns the
        // server's own description, which may be null.
        if (head == null) {
            return "\u670d\u52a1\u5668\u9519\u8bef";
        } else {
            if (head.rspCode == null) {
                return "\u670d\u52a1\u5668\u9519\u8bef";
            } else {
                if (head.rspCode.equals("1")) {
                    return "\u9a8c\u7b7e\u4e0d\u6b63\u786e";
                } else {
                    if (head.rspCode.equals("2")) {
                        return "\u53c2\u6570\u4e0d\u6b63\u786e";
                    } else {
                        return head.rspDescription;
                    }
                }
            }
        }
    }
    
    /**
     * 判断返回结果是否是成功
     * @return 如果返回成功，返回true，否则返回false
     */
    public boolean isSuccess(){
        return head!=null&&head.rspCode!=null&&head.rspCode.equals("0");
    }
}
