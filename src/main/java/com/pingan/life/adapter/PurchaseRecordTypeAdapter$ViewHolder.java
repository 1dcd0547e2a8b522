package com.pingan.life.adapter;

import android.widget.TextView;

/**
 * Caches the label view of one inflated row so it is looked up only once.
 */
public class PurchaseRecordTypeAdapter$ViewHolder{
	public TextView name;
}
