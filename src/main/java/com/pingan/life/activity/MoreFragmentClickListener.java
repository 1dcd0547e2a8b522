/*
 * Handles clicks on MoreFragment's profile header and menu rows. Three ids
 * (rl_More_Change_Password, iv_More_Avatar, ll_More_Avatar_Nick_Name) depend on the login state,
 * which is read from UserManager on each click. The other rows open a fixed activity through
 * MoreFragment.openActivity whether or not anyone is signed in.
 */
package com.pingan.life.activity;

import android.view.View;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.manager.UserManager;

final class MoreFragmentClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreFragmentClickListener(MoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Each case matches a view id in the fragment's layout; unmatched ids are ignored.
        switch (v.getId())
        {
            case R.id.rl_More_Change_Password:
                // The change-avatar row, the avatar and the name header need a signed-in user;
                // otherwise a toast is shown and LoginActivity opens instead of the requested screen.
                if (!UserManager.INSTANCE.isLogin())
                {
                    Toast.makeText(fragment.getActivity(), R.string.please_login, Toast.LENGTH_SHORT).show();
                    MoreFragment.openActivity(fragment, LoginActivity.class);
                }
                else
                {
                    // For a signed-in user this row opens the picture menu.
                    MoreFragment.showPictureMenu(fragment);
                }
                break;
            case R.id.iv_More_Avatar:
                if (!UserManager.INSTANCE.isLogin())
                {
                    Toast.makeText(fragment.getActivity(), R.string.please_login, Toast.LENGTH_SHORT).show();
                    MoreFragment.openActivity(fragment, LoginActivity.class);
                }
                else
                {
                    // Shows the enlarged avatar, which hideAvatarZoom closes again when
                    // MoreFragmentFirstActionListener is clicked.
                    MoreFragment.showAvatarZoom(fragment);
                }
                break;
            case R.id.ll_More_Avatar_Nick_Name:
                if (!UserManager.INSTANCE.isLogin())
                {
                    Toast.makeText(fragment.getActivity(), R.string.please_login, Toast.LENGTH_SHORT).show();
                    MoreFragment.openActivity(fragment, LoginActivity.class);
                }
                else
                {
                    // A signed-in user goes to SetNameActivity.
                    MoreFragment.openActivity(fragment, SetNameActivity.class);
                }
                break;
            // The remaining rows open their activity without a login check; the target for each id
            // is fixed here.
            case R.id.main_more_item_reservation_detail:
                MoreFragment.openActivity(fragment, HelpCenterFragmentActivity.class);
                break;
            case R.id.main_more_item_medical_guide:
                MoreFragment.openActivity(fragment, CardGuideFragmentActivity.class);
                break;
            case R.id.main_more_item_purchase_record:
                MoreFragment.openActivity(fragment, BranchQueryActivity.class);
                break;
            case R.id.main_more_item_cancel:
                MoreFragment.openActivity(fragment, AppRecommendActivity.class);
                break;
            case R.id.main_more_item_about:
                MoreFragment.openActivity(fragment, AboutPinganLifeActivity.class);
                break;
            default:
                break;
        }
    }
}
