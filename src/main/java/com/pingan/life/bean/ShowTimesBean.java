package com.pingan.life.bean;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 一部电影的场次信息
 */
public class ShowTimesBean extends CommonBean {

	private ShowTimes body;

	/**
	 * Returns null when the body is missing. The list itself may also be null.
	 */
	public List<ShowTime> getList() {
		if (body != null) {
			return body.shows;
		}
		return null;
	}

	/**
	 * Returns 0 (no points price) when the body is missing or points is null or not an integer.
	 */
	public int getPoints() {
		if (body != null) {
			try {
				return Integer.valueOf(body.points);
			} catch (Exception e) {
			}
		}
		return 0;
	}

	public class ShowTimes {

		public String points;
		public List<ShowTime> shows;
	}

	public static class ShowTime implements Serializable {

		private static final long serialVersionUID = 1L;
		/** 放映ID */
		public String id;
		/** 电影ID */
		public String movieId;
		/** 影院ID */
		public String cinemaId;
		/** 影厅ID */
		public String hallId;
		/** 电影名 */
		public String movieName;
		/** 影院名 */
		public String cinemaName;
		/** 影厅名 */
		public String hallName;
		/** 原价 */
		public String retails;
		/** 售价 */
		public String price;
		/** 座位 */
		public String seats;
		/** 座位类型 */
		public String seats_type;
		/** 状态 */
		public String state;
		/** 时间 */
		public String time;
		public String change;
		public String standard;
		public String highest;
		public String lowest;
		/** Web网页购票地址 */
		public String seats_url_web;

		/**
		 * 获取格式化后的时间字符串（MM月dd日 HH:mm），解析失败时返回null
		 * 
		 * @return
		 */
		@SuppressLint("SimpleDateFormat")
		public String getTimeFormattedString() {
			try {
				String timeType = null;
				// time is read as milliseconds since the epoch. It is formatted in the device's
				// default time zone.
				Date date = new Date(Long.valueOf(time));
				timeType = new SimpleDateFormat("MM月dd日 HH:mm").format(date);
				return timeType;
			} catch (Exception e) {
			}
			
			return null;
		}

	}

}
