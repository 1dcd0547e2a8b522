/*
 * Shows a tapped photo from RobXiuQiuActivity's list enlarged in a dialog. The URL at the clicked
 * position is looked up in the activity's image cache, and the bitmap is scaled to 800 by 800
 * pixels with filtering, so non-square photos are stretched. The dialog is sized to the full
 * screen width and the screen height less 100 pixels. Tapping the picture closes the dialog
 * through ImageDialogDismissListener.
 */
package com.pingan.life.activity.xiuqiu;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.pingan.life.R;

final class UserImageItemClickListener implements AdapterView.OnItemClickListener
{
    final RobXiuQiuActivity activity;

    UserImageItemClickListener(final RobXiuQiuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        String imgUrl = activity.photoPaths.get(position);
        Bitmap bitmap = activity.getCachedUserImage(imgUrl);
        final Dialog dialogForBage = new Dialog(activity);
        final View layout = View.inflate(activity, R.layout.dialog_target, null);
        ImageView icon = (ImageView) layout.findViewById(R.id.dialog_target_imageview);
        icon.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                800,
                800,
                true));
        dialogForBage.setContentView(layout);
        icon.setOnClickListener(new ImageDialogDismissListener(this, dialogForBage));
        Window dialogWindow = dialogForBage.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The size is applied after setContentView and before show; for example, a 1080×1920
        // screen gives a 1080×1820 dialog.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 宽度
        lp.height = activity.getResources().getDisplayMetrics().heightPixels - 100; // 高度
        dialogWindow.setAttributes(lp);
        dialogForBage.show();
    }
}
