package com.pingan.life.activity.xiuqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.bean.XiuQiuBean;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.manager.XiuQiuUserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Two new users of one phone: each writes an introduction, one throws a ball, the other robs it, they chat. */
@RunWith(AppTestRunner.class)
public class TwoUsersTest {

	@BeforeClass
	public static void servers() {
		Xq.servers();
	}

	@Before
	public void phone() {
		Xq.phone();
	}

	@After
	public void hangUp() {
		Xq.disconnect();
	}

	@Test
	public void twoNewUsersThrowAndRobABallAndExchangeMessages() throws Exception {
		// A signs in, opens the corner (the home tile starts the square) and, having no introduction, writes one.
		Xq.signIn("xiaoming", "ming2014");
		ActivityController<ThrowXiuQiuActivity> square = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup();
		Xq.idleUntil(() -> !square.get().xiuQiuList.isEmpty());
		square.get().findViewById(R.id.tv_throw_one).performClick();
		String a = writeIntroduction(square, "张明");

		// A throws a ball: quota at least 2 stars, consume at least 1.5, ages 20 to 30, any city.
		square.get().findViewById(R.id.tv_throw_one).performClick();
		ThrowOneXiuqiuActivity throwOne = Xq.open(ThrowOneXiuqiuActivity.class).get();
		((TextView) throwOne.findViewById(R.id.confession_edit)).setText("周末一起去爬山吧，欢迎同行");
		throwOne.findViewById(R.id.consumeRatingBar).performClick();
		Xq.pick(4);
		throwOne.findViewById(R.id.eatRatingBar).performClick();
		Xq.pick(3);
		throwOne.findViewById(R.id.age_range_layout).performClick();
		Xq.pick(2, 12);
		throwOne.findViewById(R.id.submit_layout).performClick();
		Xq.idleUntil(throwOne::isFinishing);
		assertEquals("绣球已经成功抛出", ShadowToast.getTextOfLatestToast());
		square.destroy();
		Xq.disconnect();

		// B, a new user on the same phone, sees A's ball first on the square; tapping it asks for an introduction.
		Xq.signIn("lily", "lily2014");
		ActivityController<ThrowXiuQiuActivity> squareB = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup();
		Xq.idleUntil(() -> !squareB.get().xiuQiuList.isEmpty());
		XiuQiuBean.XiuQiu ball = squareB.get().xiuQiuList.get(0);
		assertEquals(a, String.valueOf(ball.userid));
		assertEquals("周末一起去爬山吧，欢迎同行", ball.confession);
		squareB.get().listView.performItemClick(null, 1, 0);
		String b = writeIntroduction(squareB, "李丽");

		// B meets the ball's conditions, robs it and writes to A, who is away.
		squareB.get().listView.performItemClick(null, 1, 0);
		RobXiuQiuActivity rob = Xq.open(RobXiuQiuActivity.class).get();
		assertEquals("周末一起去爬山吧，欢迎同行", ((TextView) rob.findViewById(R.id.confession)).getText().toString());
		rob.findViewById(R.id.profile_layout).performClick();
		XiuQiuChatActivity chat = Xq.open(XiuQiuChatActivity.class).get();
		assertEquals("张明", ((TextView) chat.findViewById(R.id.dangqian)).getText().toString());
		send(chat, "你好，我也想去爬山");
		Xq.idleUntil(() -> "1".equals(Xq.get("url_throw_one_xiuqiu?Gotothe=4&userid=" + a).getAsJsonObject("body")
				.getAsJsonArray("list").get(0).getAsJsonObject().get("robbed").getAsString()));
		squareB.destroy();
		Xq.disconnect();

		// A comes back: the message kept for A arrives, is counted, notified and read from the chat records.
		Xq.login("1000001");
		ActivityController<ThrowXiuQiuActivity> squareA = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup();
		Xq.idleUntil(() -> !squareA.get().xiuQiuList.isEmpty());
		Xq.connect();
		Xq.idleUntil(() -> XiuQiuMessageListManager.INSTANCE.getFromBallIdNum(b) == 1); // counted after the total
		assertEquals(1, XiuQiuMessageListManager.INSTANCE.getTotalNum());
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(4353));
		squareA.pause().resume();
		assertEquals(View.VISIBLE, squareA.get().findViewById(R.id.xiuqiu_unreadBadge).getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		View myXiuqiu = squareA.get().findViewById(R.id.rl_my_xiu_qiu); // the dot's place, in the bar beside the title
		ViewGroup bar = (ViewGroup) myXiuqiu.getParent();
		assertTrue(myXiuqiu.getRight() <= bar.getWidth() && bar.getChildAt(1).getWidth() > 0);
		String reply = "好啊，周六早上八点见";
		readAndReply(squareA.get(), b, "你好，我也想去爬山", reply);
		squareA.destroy();
		Xq.disconnect();

		// B comes back and finds A's reply.
		Xq.login("1000002");
		ActivityController<ThrowXiuQiuActivity> squareB2 = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup();
		Xq.idleUntil(() -> !squareB2.get().xiuQiuList.isEmpty());
		Xq.connect();
		Xq.idleUntil(() -> XiuQiuMessageListManager.INSTANCE.getFromBallIdNum(a) == 1);
		readAndReply(squareB2.get(), a, reply, null);
	}

	/** On the introduction editor the app opened: the bank's page fills name, age and gender; a city and a photo are added. */
	private static String writeIntroduction(ActivityController<ThrowXiuQiuActivity> square, String name) throws Exception {
		MyXiuQiuIntroductionEditActivity editor = Xq.open(MyXiuQiuIntroductionEditActivity.class).get();
		Xq.loadCreditPage(editor);
		assertEquals(name, editor.nameText.getText().toString());
		editor.findViewById(R.id.city_layout).performClick();
		Xq.pick(0, 1);
		Xq.takePhoto(editor, 0xff3366cc);
		editor.findViewById(R.id.save_btn).performClick();
		Xq.idleUntil(editor::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		square.pause().resume();
		Xq.connect();
		Xq.idleUntil(() -> !square.get().xiuQiuList.isEmpty());
		return XiuQiuUserManager.INSTANCE.getUserid();
	}

	private static void send(XiuQiuChatActivity chat, String text) {
		((TextView) chat.findViewById(R.id.xinxi)).setText(text);
		chat.findViewById(R.id.next).performClick();
		assertEquals(text, lastMessage(chat));
	}

	private static String lastMessage(XiuQiuChatActivity chat) {
		ListView history = (ListView) chat.findViewById(R.id.history_message);
		return ((ChatMsgEntity) history.getAdapter().getItem(history.getCount() - 1)).getMessage();
	}

	/** My xiuqiu shows the count; the chat records show the peer's badge; the chat shows the message. */
	private static void readAndReply(ThrowXiuQiuActivity square, String peer, String received, String reply) {
		square.findViewById(R.id.rl_my_xiu_qiu).performClick();
		MyXiuQiuActivity my = Xq.open(MyXiuQiuActivity.class).get();
		assertEquals("1", ((TextView) my.findViewById(R.id.my_xiuqiu_message_count)).getText().toString());
		my.findViewById(R.id.my_xiuqiu_chatting_records).performClick();
		MyXiuQiuChattingRecordsActivity records = Xq.open(MyXiuQiuChattingRecordsActivity.class).get();
		Xq.idleUntil(() -> records.records.size() == 1);
		View row = records.listView.getAdapter().getView(1, null, records.listView);
		assertEquals("1", ((TextView) row.findViewById(R.id.messageNum)).getText().toString());
		assertEquals(received, ((TextView) row.findViewById(R.id.lastchatinfo)).getText().toString());
		assertEquals(peer, records.records.get(0).stateid);
		records.listView.performItemClick(row, 1, 0);
		assertEquals(0, XiuQiuMessageListManager.INSTANCE.getFromBallIdNum(peer));
		XiuQiuChatActivity chat = Xq.open(XiuQiuChatActivity.class).get();
		assertEquals(received, lastMessage(chat));
		if (reply != null) {
			send(chat, reply);
		}
	}
}
