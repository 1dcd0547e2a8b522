/*
 * Fragment form of the share page: it sets the navigation title, inflates the share layout and
 * attaches a ShareFragmentCopyListener to the install-address row; its static helper replaces the
 * clipboard text through the legacy android.text ClipboardManager.
 */
package com.pingan.life.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.life.R;

public class ShareFragment extends BaseNaviFragment {

	static void copyToClipboard(String text, Context context) {
		((ClipboardManager) context.getSystemService("clipboard")).setText(text);
	}

	@Override
	protected View getContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		setTitle(R.string.title_share);

		// Inflated with a null parent, so layout parameters on the XML root are not applied here.
		View contentView = inflater.inflate(R.layout.fragment_share, null);
		contentView.findViewById(R.id.share_install_address).setOnClickListener(
				new ShareFragmentCopyListener(this));
		
		return contentView;
	}
}
