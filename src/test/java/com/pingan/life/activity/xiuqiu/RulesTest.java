/*
 * Checks who may throw and rob: a ball's conditions, the daily rob count that XiuQiuUserManager
 * keeps per user id, and signing in before throwing. Each test reads Xq.next and the latest toast
 * to tell whether a screen opened or the action was refused.
 */
package com.pingan.life.activity.xiuqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.activity.LoginActivity;
import com.pingan.life.bean.XiuQiuBean;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.xiuqiu.util.MyDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Who may throw and rob: sign-in, a ball's conditions, the daily rob limit. */
@RunWith(AppTestRunner.class)
public class RulesTest {

	@BeforeClass
	public static void servers() {
		Xq.servers();
	}

	private static ThrowXiuQiuActivity squareOf(String clientNo) {
		Xq.login(clientNo);
		ThrowXiuQiuActivity square = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup().get();
		// Waits for the square's balls to load before any test acts on them.
		Xq.idleUntil(() -> !square.xiuQiuList.isEmpty());
		return square;
	}

	@Test
	public void aBallWhoseConditionsIAmShortOfCannotBeRobbed() {
		ThrowXiuQiuActivity square = squareOf("1000003");
		// Counts up to and including ball 32, which gives its index plus one, the list position
		// after the header row.
		int position = 0;
		for (XiuQiuBean.XiuQiu ball : square.xiuQiuList) {
			position++;
			if (ball.aballid.equals("32")) {
				break;
			}
		}
		square.listView.performItemClick(null, position, 0);
		assertEquals(square.getString(R.string.xiuqiu_user_no_satisfy), ShadowToast.getTextOfLatestToast());
		assertNull(Xq.next());
	}

	@Test
	public void robbingStopsAtThirtyADayAndStartsAgainTheNextDay() {
		ThrowXiuQiuActivity square = squareOf("1000003");
		// With today's date as the first rob and 29 robs so far, exactly one more is allowed. The
		// 30th rob opens RobXiuQiuActivity, and the 31st is refused while the count stays at 30.
		XiuQiuUserManager.INSTANCE.setRobXiuQiuFirstTime(MyDate.getDate(), "9003");
		XiuQiuUserManager.INSTANCE.setRobXiuQiuTime(29, "9003");
		square.findViewById(R.id.grab_ball).performClick();
		assertEquals(RobXiuQiuActivity.class.getName(), Xq.next().getComponent().getClassName());
		square.findViewById(R.id.grab_ball).performClick();
		assertNull(Xq.next());
		assertEquals(square.getString(R.string.toast_xiuqiu_girl), ShadowToast.getTextOfLatestToast());
		assertEquals(30, XiuQiuUserManager.INSTANCE.getRobXiuQiuTime("9003"));
		// A past first-rob date makes the next rob the first of a new day, so it opens the screen
		// and the count restarts at 1.
		XiuQiuUserManager.INSTANCE.setRobXiuQiuFirstTime("2014-05-20", "9003");
		square.findViewById(R.id.grab_ball).performClick();
		assertEquals(RobXiuQiuActivity.class.getName(), Xq.next().getComponent().getClassName());
		assertEquals(1, XiuQiuUserManager.INSTANCE.getRobXiuQiuTime("9003"));
	}

	@Test
	public void withoutSignInOrIntroductionThrowingAsksToSignIn() {
		// No Xq.login runs here, so the square has no signed-in user.
		ThrowXiuQiuActivity square = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup().get();
		Xq.idleUntil(() -> !square.xiuQiuList.isEmpty());
		square.findViewById(R.id.tv_throw_one).performClick();
		assertEquals(square.getString(R.string.you_are_not_login), ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), Xq.next().getComponent().getClassName());
	}
}
