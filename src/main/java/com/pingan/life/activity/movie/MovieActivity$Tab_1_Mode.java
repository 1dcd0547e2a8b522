package com.pingan.life.activity.movie;

import com.pingan.life.R;

/**
 * Modes of the second tab. Each mode holds the string resource used for modeButton's label.
 */
public enum MovieActivity$Tab_1_Mode {
	LIST(R.string.string_list),
	AREA(R.string.string_area),
	MAP(R.string.string_map);
	
	private int strId;
	
	private MovieActivity$Tab_1_Mode(int strId) {
		this.strId = strId;
	}
	
	public final int getStrId() {
		return strId;
	}
};
