/*
 * Handles a tap on a ball in the public list: if the ball's owner is already among the viewer's
 * known ids, a chat opens directly. Otherwise the viewer must have a ball user id and meet the
 * ball's consumer, quota, age and city terms before the rob screen opens. Every launch except the
 * chat goes through startIfXiuQiuUser.
 */
package com.pingan.life.activity.xiuqiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.pingan.life.R;
import com.pingan.life.bean.XiuQiuBean.XiuQiu;
import com.pingan.life.manager.UserManager;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.util.CalculateIndexUtil;
import com.pingan.life.xiuqiu.bean.User;

final class ThrowXiuQiuItemClickListener implements OnItemClickListener {
	ThrowXiuQiuItemClickListener(ThrowXiuQiuActivity activity) {
		this.activity = activity;
	}

	final ThrowXiuQiuActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos,
			long id) {
		// Subtracts the list header count so pos indexes xiuQiuList; with one header, position 1
		// reads the first ball.
		pos = pos - activity.listView.getHeaderViewsCount();
		XiuQiu ball = (XiuQiu) activity.xiuQiuList.get(pos);
		// Wrapping the id in commas matches whole entries in the comma-separated id string; in
		// ",12,345," a search for ",34," finds nothing, while a bare "34" would match inside 345.
		// The match relies on the stored string also starting and ending with a comma.
		String idPlus = "," + ball.userid + ",";
		String ids = XiuQiuUserManager.INSTANCE.getUserIdAll();
		if (ids.indexOf(idPlus) != -1) {
			User user = new User();
			user.setName(ball.userName);
			user.setId(ball.userid);
			user.setImg(ball.peopleimg);
			user.setballId(Integer.parseInt(ball.aballid));
			user.setNick(ball.nick);
			user.setNickState(ball.nickState);
			Intent intent = new Intent(activity, XiuQiuChatActivity.class);
			intent.putExtra("user", user);
			activity.startActivity(intent);
		} else {
			// The ball's values go through Integer.parseInt and throw on non-numeric text, while
			// the viewer's go through CalculateIndexUtil.transformToInt; note that myQuota holds
			// the ball's quota and quota holds the viewer's.
			int count = Integer.parseInt(ball.aballConsumer);
			int myCount = CalculateIndexUtil
					.transformToInt(XiuQiuUserManager.INSTANCE.getUserConsumer());
			int myQuota = Integer.parseInt(ball.aballQuota);
			int quota = CalculateIndexUtil
					.transformToInt(XiuQiuUserManager.INSTANCE.getUserQuota());

			// Both branches open the edit screen the same way, so whenever there is no ball user
			// id, whether logged in or not, this is the outcome.
			if (!UserManager.INSTANCE.isLogin()
					&& !XiuQiuUserManager.INSTANCE.isHasUserID()) {
				Intent intent = new Intent(activity,
						MyXiuQiuIntroductionEditActivity.class);
				ThrowXiuQiuActivity.startIfXiuQiuUser(activity, intent, false);
			} else if (!XiuQiuUserManager.INSTANCE.isHasUserID()) {
				Intent intent = new Intent(activity,
						MyXiuQiuIntroductionEditActivity.class);
				ThrowXiuQiuActivity.startIfXiuQiuUser(activity, intent, false);
			} else {
				// The viewer is rejected when the ball's consumer value exceeds theirs, the ball's
				// quota exceeds theirs, or their age falls outside aballage to aballageafter
				// inclusive; a range of 20 to 30 accepts 20 and 30 but rejects 31.
				if (count > myCount
						|| myQuota > quota
						|| Integer.parseInt(ball.aballage) > Integer
								.parseInt(XiuQiuUserManager.INSTANCE
										.getUserAge())
						|| Integer.parseInt(ball.aballageafter) < Integer
								.parseInt(XiuQiuUserManager.INSTANCE
										.getUserAge())) {

					Toast.makeText(activity.getApplicationContext(),
							R.string.xiuqiu_user_no_satisfy, Toast.LENGTH_SHORT)
							.show();
				} else {
					// The city must match the viewer's exactly unless the ball's city is the
					// no-limit value, which also closes the first group in CityPickClickListener.
					if (!ball.aballCity.equals(XiuQiuUserManager
							.INSTANCE.getUserCity())	
							&& !ball.aballCity.equals("不限")) {
						Toast.makeText(activity.getApplicationContext(),
								R.string.xiuqiu_user_no_satisfy,
								Toast.LENGTH_SHORT).show();
					} else if (!activity.isRobLimitReached()) {
						// Unlike the chat path, this User also carries the age, city, confession,
						// consumer and quota values for the rob screen.
						User user = new User();
						user.setName(ball.userName);
						user.setId(ball.userid);
						user.setImg(ball.peopleimg);
						user.setballId(Integer.parseInt(ball.aballid));
						user.setAge(ball.userAge);
						user.setCity(ball.userCity);
						user.setConfession(ball.confession);
						user.setUserConsumer(ball.userConsumer);
						user.setUserQuota(ball.userQuota);
						user.setNick(ball.nick);
						user.setNickState(ball.nickState);
						Intent intent = new Intent(activity,
								RobXiuQiuActivity.class);
						intent.putExtra("user", user);
						ThrowXiuQiuActivity.startIfXiuQiuUser(activity, intent, false);
					}
				}
			}
		}
	}
}
