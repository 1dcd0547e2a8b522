/*
 * Holds a response listing comments, each with title, time, nickname, content, score and
 * workNumber, kept in a private body.
 */
package com.pingan.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 所有评论（评分）的列表
 */
public class UserCommentBean extends CommonBean {

    private UserComment body;

    public static class Comment implements Serializable {

        private static final long serialVersionUID = 1L;
        /** 评论名称 */
        public String title;
        /** 评论时间 */
        public String commentTime;
        /** 用户名称 */
        public String nickName;
        /** 评论内容 */
        public String content;
        public String score;

        public String workNumber;
    }

    public class UserComment {
        public List<Comment> resultList;
    }

    /**
     * Returns null when the body is missing; otherwise it returns the list as held, which may
     * itself be null.
     */
    public List<Comment> getList() {
        return body != null ? body.resultList : null;
    }
}
