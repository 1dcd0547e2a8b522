package com.pingan.life.activity;

public interface HomePage2Fragment$OnModeChangeListener {
		public void onModeChange(boolean isEditMode);
	}
