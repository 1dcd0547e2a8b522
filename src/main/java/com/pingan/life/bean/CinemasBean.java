/*
 * Response bean for cinemas, whose body holds a list of Cinema entries. Each Cinema is a listable,
 * serializable record that orders by distance in metres. Distance is stored as a string, so
 * compareTo and getFormattedDistance both parse it as an integer and handle parse failures. A
 * per-thread DecimalFormat formats kilometre values.
 */
package com.pingan.life.bean;

import com.pingan.life.ListableItem;
import java.io.Serializable;
import java.text.DecimalFormat;

import java.util.List;

/**
 * 影院数据对象
 */
public class CinemasBean extends CommonBean {

    /** 带影院的body对象 */
    private CinemasBean.CinemasBody body;

    /**
     * 获取影院list
     * 
     * @return 影院list
     */
    public List<CinemasBean.Cinema> getCinemaList() {
        // Null when the response has no body.
        return body != null ? body.cinemas : null;
    }

	/**
	 * 影院详情
	 */
	public static class Cinema implements ListableItem, Serializable,
			Comparable<Cinema> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String name;
		public String nameEn;
		public String nameCn;
		public String cityId;
		public String areaId;
		public String address;
		public String traffic;
		public String picture;
		public String descript;
		public String distance;
		public String latitude;
		public String longitude;
		public String contact;
		public String change;
		public String notice;
		/**
		 * Each thread gets its own DecimalFormat because DecimalFormat is not thread-safe and
		 * getFormattedDistance changes its pattern before use.
		 */
		public static ThreadLocal<DecimalFormat> threadLocal = new ThreadLocal<DecimalFormat>() {
			@Override
			protected DecimalFormat initialValue() {
				return new DecimalFormat();
			}
		};

		/**
		 * 按距离排序
		 */
		@Override
		public int compareTo(Cinema cinema) {
			// 距离无法解析的影院排在前面
			int result = 1;
			// Comparing with null leaves the result at 1, placing this cinema after the null.
			if (cinema != null) {
				int cinema1Distance = 0;
				int cinema2Distance = 0;
				boolean cinema1DistanceInvalid = true;
				boolean cinema2DistanceInvalid = true;
				try {
					// Integer.valueOf throws on null, blank or decimal text such as "1.5", which
					// leaves the invalid flag set.
					cinema1Distance = Integer.valueOf(this.distance);
					cinema1DistanceInvalid = false;
				} catch (Exception e) {

				}
				try {
					cinema2Distance = Integer.valueOf(cinema.distance);
					cinema2DistanceInvalid = false;
				} catch (Exception e) {

				}

				if (cinema1DistanceInvalid && cinema2DistanceInvalid) {
					result = 0;
				} else if (cinema1DistanceInvalid) {
					result = -1;
				} else if (cinema2DistanceInvalid) {
					result = 1;
				} else {
					// For two parsed distances, 800 against 1200 gives -1, equal values give 0,
					// and 1200 against 800 gives 1, so nearer cinemas sort first.
					result = cinema1Distance <= cinema2Distance ? (cinema1Distance == cinema2Distance ? 0
							: -1)
							: 1;
				}
			}
			return result;
		}

		@Override
		public int hashCode() {
			// Hashes only id and name with the usual 17 and 31 scheme; a null field adds 0.
			int result = 17;
			result = result * 31 + (id == null ? 0 : id.hashCode());
			result = result * 31 + (name == null ? 0 : name.hashCode());
			return result;
		}

		@Override
		public Cinema clone() {
			// Builds a new Cinema and copies every field without calling super.clone. The fields
			// are immutable Strings, so sharing them between the two objects is harmless.
			Cinema cinema = new Cinema();
			cinema.id = this.id;
			cinema.name = this.name;
			cinema.nameEn = this.nameEn;
			cinema.nameCn = this.nameCn;
			cinema.cityId = this.cityId;
			cinema.areaId = this.areaId;
			cinema.address = this.address;
			cinema.traffic = this.traffic;
			cinema.picture = this.picture;
			cinema.descript = this.descript;
			cinema.contact = this.contact;
			cinema.longitude = this.longitude;
			cinema.latitude = this.latitude;
			cinema.change = this.change;
			cinema.notice = this.notice;
			cinema.distance = this.distance;
			return cinema;
		}

		/**
		 * 获取距离
		 * 
		 * @return 距离
		 */
		public String getFormattedDistance() {
			try {
				// A distance of "650" returns "650米", built from the original string. A distance
				// of "2345" becomes 2.345, which the #0.0 pattern prints as "2.3公里".
				int mDistance = Integer.valueOf(distance);
				if (mDistance < 1000) {
					return new StringBuilder(String.valueOf(distance)).append("米")
							.toString();
				} else {
					// The pattern is applied again on each call because the thread's formatter is
					// reused.
					DecimalFormat decimalFormat = threadLocal.get();
					decimalFormat.applyPattern("#0.0");
					return new StringBuilder(String.valueOf(decimalFormat
							.format(mDistance / 1000.0))).append("公里").toString();
				}
			} catch (Exception e) {

			}
			// Reached only when distance is null or not a whole number, and then null is returned
			// instead of text.
			return null;
		}
	}

	/**
	 * 带影院的body对象
	 */
	public static class CinemasBody {

		/** 影院list */
		public List<CinemasBean.Cinema> cinemas;
	}
}
