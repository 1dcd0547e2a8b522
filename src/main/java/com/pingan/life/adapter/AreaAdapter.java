/*
 * Expandable-list adapter over AreaWithCinemas entries. Each group row shows an area name with an
 * arrow for its expanded state, and each child row renders a cinema through
 * CinemaAdapter.ViewHolder. Callers build the groups and may sort them by the natural order that
 * AreaWithCinemas defines.
 */
package com.pingan.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.bean.AreasBean;
import com.pingan.life.bean.CinemasBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按商圈分组的影院列表：组为商圈，子项为该商圈的影院
 */
public class AreaAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private List<AreaAdapter.AreaWithCinemas> areas;

	public AreaAdapter(Context context, List<AreaAdapter.AreaWithCinemas> areas) {
		this.areas = areas;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return areas == null ? 0 : areas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's cinemas list starts out empty, so a group with no cinemas reports 0
		// children.
		return areas.get(groupPosition).cinemas.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return areas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return areas.get(groupPosition).cinemas.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids repeat across groups and group ids follow position, which matches hasStableIds
		// returning false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		AreaAdapter.GroupViewHolder holder = null;
		// Group rows and child rows use different layouts, so a recycled view is reused only when
		// its tag holds the holder type for this kind of row.
		if (convertView == null || !(convertView.getTag() instanceof AreaAdapter.GroupViewHolder)) {
			convertView = inflater.inflate(R.layout.list_item_area, parent, false);
			holder = new AreaAdapter.GroupViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.area_name);
			holder.arrow = (ImageView) convertView.findViewById(R.id.area_arrow);
			convertView.setTag(holder);
		} else {
			holder = (AreaAdapter.GroupViewHolder) convertView.getTag();
		}
		AreaAdapter.AreaWithCinemas area = areas.get(groupPosition);
		// A group without area data shows no name.
		holder.name.setText(area.area == null ? null : area.area.name);
		holder.arrow.setImageResource(isExpanded ? R.drawable.area_arrow_expand : R.drawable.area_arrow_close);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		CinemaAdapter.ViewHolder holder = null;
		// The child layout differs from the one the cinema list uses, yet it must carry the same
		// cinema name, address and distance ids for CinemaAdapter.ViewHolder to find them.
		if (convertView == null || !(convertView.getTag() instanceof CinemaAdapter.ViewHolder)) {
			convertView = inflater.inflate(R.layout.list_item_area_cinema, parent, false);
			holder = new CinemaAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CinemaAdapter.ViewHolder) convertView.getTag();
		}
		holder.show(areas.get(groupPosition).cinemas.get(childPosition));
		return convertView;
	}

	public static class GroupViewHolder {
		public TextView name;
		public ImageView arrow;
	}

	/**
	 * 商圈及其影院；影院多的商圈排在前面，数量相同时保持服务器顺序
	 */
	public static class AreaWithCinemas implements Comparable<AreaAdapter.AreaWithCinemas> {
		public AreasBean.Area area;
		public List<CinemasBean.Cinema> cinemas = new ArrayList<CinemasBean.Cinema>();

		@Override
		public int compareTo(AreaAdapter.AreaWithCinemas another) {
			// Sorts in descending order of cinema count. If this area has 3 cinemas and another
			// has 5, the result is 5 - 3 = 2, which is positive, so this area sorts after the
			// 5-cinema area.
			return another.cinemas.size() - cinemas.size();
		}
	}
}
