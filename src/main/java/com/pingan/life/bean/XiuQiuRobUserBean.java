/*
 * Holds one XiuQiu entry's details: user and XiuQiu city, consumption, quota and age fields,
 * nickname, state, confession, image and counts.
 */
package com.pingan.life.bean;

import java.io.Serializable;

/**
 * 羞球聊天详情信息
 */
public class XiuQiuRobUserBean extends CommonBean {

    private XiuQiuRobUserBeanBody body;

    public static class XiuQiuRobUser implements Serializable {

        private static final long serialVersionUID = 1L;

        /** 城市、消费、金额信息 */
        public String userCity, aballCity, userConsumer, aballConsumer, userQuota,
                aballQuota;
        /** 性别 */
        public String gender;
        public String userAge, aballage, aballageafter;
        public String nick;
        /** 状态 */
        public String nickState;
        /** 表白宣言 */
        public String confession;
        /** 照片地址 */
        public String peopleimg;
        /** 当前人数 */
        public String urrentSize;
        /**
         * Unlike in XiuQiu, browse and robbed here are public raw strings with no display
         * formatting.
         */
        public String browse;
        /** 羞球用户名 */
        public String userName;
        public String userid;
        /** 羞球ID */
        public String aballid;
        public String robbed;

    }

    public class XiuQiuRobUserBeanBody {
        /**
         * Despite its name, this is a single entry rather than a list, and getList returns it or
         * null.
         */
        public XiuQiuRobUser list;
    }

    public XiuQiuRobUser getList() {
        return body != null ? body.list : null;
    }

}
