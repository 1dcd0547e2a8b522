package com.pingan.life.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pingan.life.R;
import com.pingan.life.adapter.CommonItemAdapter;

public class HelpCenterFragment extends BaseNaviFragment {

    @Override
    protected View getContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {

        setTitle(R.string.help_center_title);

        View content = inflater.inflate(R.layout.common_listview, null);

        ListView lvContent = (ListView) content.findViewById(R.id.lv_content);

        // Rows come from the enum's values() in declaration order, so reordering the constants
        // reorders the list.
        lvContent.setAdapter(new CommonItemAdapter(getActivity(), HelpCenterFragment$HelpCeterItem.values()));

        // The listener receives this fragment, not the adapter; clicks are resolved by the
        // listener.
        lvContent.setOnItemClickListener(new HelpCenterItemClickListener(this));

        return content;
    }
}
