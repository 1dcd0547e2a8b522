/*
 * Covers the corner's screens for users who are already set up: the square's list and
 * announcement, robbing, editing an introduction with photos, managing balls, deleting chat
 * records, the offline square and swiping a record row. Most tests call Xq.login, build
 * ThrowXiuQiuActivity and wait on the main looper until XiuQiuUserManager holds a user id. They
 * then click through screens opened with Xq.open and check both what the views show and what
 * Xq.get returns. Xq.servers runs once per class, Xq.phone before each test and Xq.disconnect
 * after each.
 */
package com.pingan.life.activity.xiuqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.bean.XiuQiuBean;
import com.pingan.life.bean.XiuQiuChattingRecordsBean;
import com.pingan.life.manager.XiuQiuUserManager;
import com.pingan.life.view.XiuQiuListView;
import com.pingan.life.xiuqiu.util.MessageDB;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The corner's screens for users who already have an introduction. */
@RunWith(AppTestRunner.class)
public class CornerTest {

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

	/**
	 * Reads the text of the TextView with this id under the given view; a missing id or a view of
	 * another type fails with an exception.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Does the same lookup from an activity, starting at its window's decor view.
	 */
	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static ThrowXiuQiuActivity square(String clientNo) {
		Xq.login(clientNo);
		ThrowXiuQiuActivity square = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup().get();
		// Waits until the square has a user id, so the steps that follow act for the signed-in
		// user.
		Xq.idleUntil(XiuQiuUserManager.INSTANCE::isHasUserID);
		return square;
	}

	@Test
	public void theSquareShowsTheAnnouncementAndThePublishedBallsOfTheOtherGender() {
		ThrowXiuQiuActivity square = square("1000003");
		// The balls and the announcement are asked for together and answer in either order.
		Xq.idleUntil(() -> !square.xiuQiuList.isEmpty() && text(square, R.id.xiuqiu_announcement).length() > 0);
		// The json view is checked only once both loads have landed.
		assertEquals(View.VISIBLE, square.findViewById(R.id.json).getVisibility());
		assertEquals("绣球新玩法上线，快来抛绣球", text(square, R.id.xiuqiu_announcement));
		List<String> balls = new ArrayList<String>();
		// Every ball listed must have gender "0", and ball 34 must not be among them.
		for (XiuQiuBean.XiuQiu ball : square.xiuQiuList) {
			assertEquals("0", ball.gender);
			balls.add(ball.aballid);
		}
		assertTrue(balls.contains("31") && balls.contains("32"));
		assertFalse(balls.contains("34"));
		// The adapter's position 0 is a header, so ball i's card is built at position i + 1.
		View card = square.listView.getAdapter().getView(1 + balls.indexOf("31"), null, square.listView);
		assertEquals("芳芳", text(card, R.id.username));
		card = square.listView.getAdapter().getView(1 + balls.indexOf("32"), null, square.listView);
		assertEquals("陈静", text(card, R.id.username));
		// The browse count reads 1.5 followed by the R.string.ten_thousand text.
		assertEquals("1.5" + square.getString(R.string.ten_thousand), text(card, R.id.throw_browse));
	}

	@Test
	public void robbingFindsABallWhoseConditionsIMeetAndLeadsToItsOwnersIntroduction() {
		ThrowXiuQiuActivity square = square("1000003");
		square.findViewById(R.id.grab_ball).performClick();
		RobXiuQiuActivity rob = Xq.open(RobXiuQiuActivity.class).get();
		// photoPaths stays null until the robbed ball's data has loaded, so this wait tells the
		// screen has been filled in.
		Xq.idleUntil(() -> rob.photoPaths != null);
		assertEquals("不在广场展示的绣球，只能被抢到", text(rob, R.id.confession));
		assertEquals("芳芳", text(rob, R.id.nameView));
		assertEquals(2, ((GridView) rob.findViewById(R.id.photogrid)).getCount());
		// The profile leads to the chat with the ball's owner, and the chat's nickname leads to
		// that owner's introduction.
		rob.findViewById(R.id.profile_layout).performClick();
		XiuQiuChatActivity chat = Xq.open(XiuQiuChatActivity.class).get();
		assertEquals("芳芳", text(chat, R.id.dangqian));
		chat.findViewById(R.id.nicheng).performClick();
		MyXiuQiuIntroductionActivity introduction = Xq.open(MyXiuQiuIntroductionActivity.class).get();
		Xq.idleUntil(() -> introduction.photoPaths != null);
		assertEquals("芳芳", text(introduction, R.id.introduction_display_name_text));
		assertEquals("教师", text(introduction, R.id.introduction_professional_text));
		assertEquals("7000~10000元", text(introduction, R.id.introduction_income_text));
		// The edit button is hidden because this introduction belongs to another user.
		assertEquals(View.GONE, introduction.findViewById(R.id.introductionOn_button).getVisibility());
		// Polls the server until 9001's first ball is marked robbed "1", since the update lands on
		// its own time.
		Xq.idleUntil(() -> Xq.get("url_throw_one_xiuqiu?Gotothe=4&userid=9001").getAsJsonObject("body")
				.getAsJsonArray("list").get(0).getAsJsonObject().get("robbed").getAsString().equals("1"));
	}

	@Test
	public void editingMyIntroductionUploadsEveryPhoto() throws Exception {
		ThrowXiuQiuActivity square = square("1000003");
		square.findViewById(R.id.rl_my_xiu_qiu).performClick();
		Xq.open(MyXiuQiuActivity.class).get().findViewById(R.id.my_xiuqiu_introduction).performClick();
		ActivityController<MyXiuQiuIntroductionActivity> myPage = Xq.open(MyXiuQiuIntroductionActivity.class);
		MyXiuQiuIntroductionActivity mine = myPage.get();
		assertEquals("李强", text(mine, R.id.introduction_display_name_text));
		// Waits until the first photo is cached, so the page has finished loading before editing
		// starts.
		Xq.idleUntil(() -> mine.getCachedUserImage(mine.photoPaths.get(0)) != null);
		mine.findViewById(R.id.introductionOn_button).performClick();
		MyXiuQiuIntroductionEditActivity editor = Xq.open(MyXiuQiuIntroductionEditActivity.class).get();
		assertEquals("上海", editor.cityText.getText().toString());
		// Two photos in distinct colours, mostly green and then mostly red, so the later pixel
		// check can tell which one a dialog shows.
		Xq.takePhoto(editor, 0xff33cc66);
		Xq.takePhoto(editor, 0xffcc3366);
		((TextView) editor.findViewById(R.id.hobby_edit)).setText("做饭、游泳");
		editor.findViewById(R.id.save_btn).performClick();
		Xq.idleUntil(editor::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		JsonObject page = Xq.get("url_get_userpage_by_userid?Gotothe=0&userid=9003").getAsJsonObject("body")
				.getAsJsonObject("list");
		assertEquals("做饭、游泳", page.get("hobby").getAsString());
		JsonArray photos = page.getAsJsonArray("data");
		// The two photos taken fill slots 0 and 1, and slot 2 stays null, so exactly the photos
		// taken were uploaded.
		assertFalse(photos.get(0).getAsJsonObject().get("photopath").isJsonNull());
		assertFalse(photos.get(1).getAsJsonObject().get("photopath").isJsonNull());
		assertTrue(photos.get(2).getAsJsonObject().get("photopath").isJsonNull());

		// Back on my page, which now shows the photos kept on the phone: a tap opens the one tapped.
		myPage.pause().resume();
		((GridView) mine.findViewById(R.id.introduction_photo_grid)).performItemClick(null, 1, 1);
		// Tapping grid position 1 opens the photo in a dialog; the newest dialog holds it.
		ImageView shown = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imageview);
		// Samples one pixel. Green above 0xc0 with red below 0x40 fits 0xff33cc66 (green 0xcc, red
		// 0x33) and not 0xffcc3366 (red 0xcc).
		int colour = ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(400, 400);
		assertTrue(Color.green(colour) > 0xc0 && Color.red(colour) < 0x40); // the green photo, the first taken
	}

	@Test
	public void myBallsShowTheirDetailAndCanBeDeleted() {
		ThrowXiuQiuActivity square = square("1000003");
		square.findViewById(R.id.rl_my_xiu_qiu).performClick();
		Xq.open(MyXiuQiuActivity.class).get().findViewById(R.id.my_xiuqiu_manage).performClick();
		XiuQiuManageActivity manage = Xq.open(XiuQiuManageActivity.class).get();
		// The list loads in the background, so the test waits for the first item before reading
		// it.
		Xq.idleUntil(() -> !manage.items.isEmpty());
		assertEquals("33", manage.items.get(0).aballid);
		// Position 1 is the first ball, after the header at 0.
		View row = manage.listView.getAdapter().getView(1, null, manage.listView);
		assertEquals("会做饭的男生了解一下", text(row, R.id.manage_confession));
		// The click passes the row view itself, which the detail screen opens from.
		manage.listView.performItemClick(row, 1, 0);
		XiuQiuUserDetailActivity detail = Xq.open(XiuQiuUserDetailActivity.class).get();
		assertEquals("18岁至30岁", text(detail, R.id.xiuqiu_detail_age));
		assertEquals("上海", text(detail, R.id.xiuqiu_detail_city));
		// The row's item_right is clicked directly, without swiping it open. The test waits for
		// the delete toast and then for the list to empty.
		row.findViewById(R.id.item_right).performClick();
		Xq.idleUntil(() -> "删除绣球成功".equals(ShadowToast.getTextOfLatestToast()));
		Xq.idleUntil(() -> manage.items.isEmpty());
		// The server then lists no balls for 9003.
		assertEquals(0, Xq.get("url_throw_one_xiuqiu?Gotothe=4&userid=9003").getAsJsonObject("body")
				.getAsJsonArray("list").size());
	}

	@Test
	public void deletingAChatRecordEndsTheRelationAndItsMessages() {
		ThrowXiuQiuActivity square = square("1000003");
		square.findViewById(R.id.rl_my_xiu_qiu).performClick();
		Xq.open(MyXiuQiuActivity.class).get().findViewById(R.id.my_xiuqiu_chatting_records).performClick();
		MyXiuQiuChattingRecordsActivity records = Xq.open(MyXiuQiuChattingRecordsActivity.class).get();
		Xq.idleUntil(() -> !records.records.isEmpty());
		int position = 0;
		// Finds relation 2 by userandaballid; if it is missing, the index runs past the end and
		// get throws.
		while (!"2".equals(records.records.get(position).userandaballid)) {
			position++;
		}
		XiuQiuChattingRecordsBean.XiuQiuChattingRecords record = records.records.get(position);
		assertEquals("9001", record.stateid);
		MessageDB db = new MessageDB(records);
		// A message is saved for 9001 first, so the deletion can be seen clearing it from
		// MessageDB.
		db.saveMsg(9001, new ChatMsgEntity("9001", "2014-05-20 10:00:00", "在吗", "9003", "33", true));
		ListView list = records.listView;
		// Clicking item_right only asks for confirmation; the positive button of the newest alert
		// confirms it.
		list.getAdapter().getView(position + 1, null, list).findViewById(R.id.item_right).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		Xq.idleUntil(() -> "删除好友成功".equals(ShadowToast.getTextOfLatestToast()));
		// Waits for the reloaded list, which still holds the other relations, before checking that
		// relation 2 is gone.
		Xq.idleUntil(() -> !records.records.isEmpty());
		for (XiuQiuChattingRecordsBean.XiuQiuChattingRecords left : records.records) {
			assertFalse("2".equals(left.userandaballid));
		}
		assertTrue(db.getMsg(9001).isEmpty());
		// the ids of the relations the square takes straight to their chat no longer hold it
		assertFalse(XiuQiuUserManager.INSTANCE.getUserIdAll().contains(",9001,"));
	}

	@Test
	public void offlineTheSquareSaysSoWithoutBlockingTheScreen() {
		Xq.login("1000003");
		// With no active network info the device looks offline, and this is set before the square
		// is built.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// idle only runs tasks that are already due; it does not move the clock.
		Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// Checks every dialog ever shown: an AlertDialog must still be showing, and any other must
		// have been dismissed.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertEquals(shown instanceof AlertDialog, shown.isShowing()); // the alert, and no loading popup
		}
	}

	@Test
	public void aChatRecordSwipedOpenLetsTheUserTapBelowTheRows() {
		square("1000003").findViewById(R.id.rl_my_xiu_qiu).performClick();
		Xq.open(MyXiuQiuActivity.class).get().findViewById(R.id.my_xiuqiu_chatting_records).performClick();
		MyXiuQiuChattingRecordsActivity records = Xq.open(MyXiuQiuChattingRecordsActivity.class).get();
		XiuQiuListView list = records.listView;
		// Waits until at least one row below the headers is laid out, so getChildAt finds a real
		// row.
		Xq.idleUntil(() -> !records.records.isEmpty() && list.getChildCount() > list.getHeaderViewsCount());
		View row = list.getChildAt(list.getHeaderViewsCount());
		// y is the vertical middle of the first row.
		int y = row.getTop() + row.getHeight() / 2;
		drag(list, list.getWidth() - 10, y, 10, y); // opens the row's delete button
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// After a second the row has scrolled left by exactly the list's right-view width, so its
		// hidden part is fully shown.
		assertEquals(list.getRightViewWidth(), row.getScrollX());
		// A point 10 px below the last child, asserted to lie inside the list, is empty space.
		int below = list.getChildAt(list.getChildCount() - 1).getBottom() + 10;
		assertTrue(below < list.getHeight());
		// This drag does not move, so it is a tap below the rows; the test passes as long as
		// dispatching it throws nothing.
		drag(list, 50, below, 50, below);
	}

	/**
	 * Sends DOWN at the start, then five MOVEs 10 ms apart, each covering a fifth of the way, then
	 * UP at 60 ms.
	 */
	private static void drag(View view, int fromX, int fromY, int toX, int toY) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// Each step multiplies before dividing, so step 5 lands exactly on the target. For
		// example, from x 1070 to 10 the steps are 858, 646, 434, 222 and 10.
		for (int step = 1; step <= 5; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 5, fromY + (toY - fromY) * step / 5, 0));
		}
		// UP goes at the target point, 10 ms after the last move.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, toY, 0));
	}
}
