// Stand-in for the app's bank backend servers: distances between positions, for the "near"
// filters and sorts of the list replies.
package standin;

public final class Geo {
	private static final double EARTH_RADIUS_METRES = 6371000;

	private Geo() {
	}

	/**
	 * Great-circle distance in metres between two positions in decimal degrees (haversine).
	 */
	public static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
