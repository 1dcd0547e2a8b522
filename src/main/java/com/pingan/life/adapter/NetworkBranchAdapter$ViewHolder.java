package com.pingan.life.adapter;

import android.widget.TextView;

public class NetworkBranchAdapter$ViewHolder {
	public TextView name,tel,addr,distance;
}
