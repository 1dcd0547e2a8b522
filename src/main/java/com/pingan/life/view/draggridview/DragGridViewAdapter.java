/*
 * Supplies the cells of a DragGridView from a shared list of merchant types and keeps two display
 * states: edit mode, which shows delete buttons and a shake animation on editable items, and one
 * hidden position, which blanks the cell being dragged. DragGridView calls update to move an item
 * while it is dragged and setIsHidePosition to reveal it on drop. DeleteConfirmListener removes
 * items from the same list. Each setter calls notifyDataSetChanged so the grid rebuilds its cells.
 */
package com.pingan.life.view.draggridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.life.R;
import com.pingan.life.activity.HomePage2Fragment;

import java.util.List;

public class DragGridViewAdapter extends BaseAdapter {
    List<HomePage2Fragment.MerchantType> items;
    /**
     * INVALID_POSITION means no cell is hidden.
     */
    private int hidePosition = AdapterView.INVALID_POSITION;
    private boolean editMode = false;
    Context context;
    DragGridView gridView;

    public DragGridViewAdapter(final Context context, final DragGridView gridView, final List<HomePage2Fragment.MerchantType> items) {
        super();
        this.context = context;
        this.gridView = gridView;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public boolean getIsEditModeMode() {
        return editMode;
    }

    public Object getItem(final int position) {
        return items.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, final View convertView,
                              final ViewGroup parent) {
        final ViewGroup dragGridItem = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.drag_grid_item, null);
        final HomePage2Fragment.MerchantType item = items.get(position);

        ((ImageView) dragGridItem.findViewById(R.id.item_icon)).setImageResource(item.getImageId());
        final TextView textName = (TextView) dragGridItem.findViewById(R.id.item_help);
        // A string id of zero or below leaves the label as inflated.
        if (item.getStrId() > 0) {
            textName.setText(item.getStrId());
        }

        final ImageView deleteImg = (ImageView) dragGridItem.findViewById(R.id.edit_btn);
        // Every delete button is registered, shown or not, so a press on it never starts a drag;
        // DeleteConfirmListener clears this list before the grid is rebuilt.
        gridView.addIgnoredView(deleteImg);
        if (editMode && HomePage2Fragment.MerchantType.isEditable(item)) {
            deleteImg.setVisibility(View.VISIBLE);
            deleteImg.setOnClickListener(new DeleteClickListener(this, position));
            dragGridItem.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim));

        } else {
            deleteImg.setVisibility(View.INVISIBLE);
        }

        // In edit mode the ADD entry is blanked, as is the cell being dragged.
        if (hidePosition == position || editMode && item == HomePage2Fragment.MerchantType.ADD) {
            dragGridItem.setVisibility(View.INVISIBLE);
        } else {
            dragGridItem.setVisibility(View.VISIBLE);
        }

        return dragGridItem;
    }

    public void setIsEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setIsHidePosition(final int position) {
        this.hidePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Removing and then inserting shifts the items in between: moving from 1 to 3 in [A,B,C,D]
     * gives [A,C,D,B].
     */
    public void update(int previousPosition, int position) {
        final HomePage2Fragment.MerchantType item = items.get(previousPosition);
        items.remove(previousPosition);
        items.add(position, item);
        notifyDataSetChanged();
        // Keeps the moved item blank at its new slot while the drag goes on; this notifies the
        // grid a second time.
        setIsHidePosition(position);
    }

}
