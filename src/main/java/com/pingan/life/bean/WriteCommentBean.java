/*
 * Holds a comment-submission response: its status and any flagged sensitive word.
 */
package com.pingan.life.bean;

public class WriteCommentBean extends CommonBean {

	public WriteComment body;

	public class WriteComment {
		/** 评论状态 */
		public String status;
		/** 敏感词 */
		public String siftWord;
	}
}
