/*
 * Exercises the chat client over a real TCP socket. A Peer plays another user: it writes a
 * four-byte user id and then GBK-encoded JSON frames to ChatServer, while the app's screens are
 * driven through Robolectric. The tests call Xq.login, build ThrowXiuQiuActivity, then call
 * Xq.connect. Messages are then checked in the chat list, in XiuQiuMessageListManager's counts and
 * in MessageDB. Xq.disconnect runs after every test.
 */
package com.pingan.life.activity.xiuqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingan.life.AppTestRunner;
import com.pingan.life.R;
import com.pingan.life.manager.XiuQiuMessageListManager;
import com.pingan.life.xiuqiu.util.MessageDB;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ChatServer;

/** The message service's client against the chat server: frames both ways, kept messages, heartbeats, counts. */
@RunWith(AppTestRunner.class)
public class ChatClientTest {
	/**
	 * Frames go both ways in GBK; decoding them in any other charset would garble the Chinese text
	 * the assertions compare.
	 */
	private static final Charset GBK = Charset.forName("GBK");

	@BeforeClass
	public static void servers() {
		Xq.servers();
	}

	@After
	public void hangUp() {
		Xq.disconnect();
	}

	/** Another user's phone, speaking the protocol by hand. */
	private static final class Peer {
		/**
		 * Reads time out after 5000 ms, so a frame that never arrives fails read with an exception
		 * instead of hanging the test.
		 */
		final Socket socket;

		Peer(int userid) throws IOException {
			socket = new Socket("127.0.0.1", ChatServer.port());
			socket.setSoTimeout(5000);
			// The id goes first as a big-endian int, ByteBuffer's default order; for example, 9002
			// is written as the bytes 00 00 23 2A.
			socket.getOutputStream().write(ByteBuffer.allocate(4).putInt(userid).array());
		}

		void send(String code, String body) throws IOException {
			// The body is spliced in unescaped, so it must already be valid JSON; the head carries
			// only rspCode.
			socket.getOutputStream().write(("{\"head\":{\"rspCode\":\"" + code + "\"},\"body\":" + body + "}").getBytes(GBK));
		}

		/** The next frame with the code, skipping others. */
		JsonObject read(String code) throws IOException {
			// Each read is parsed as one whole frame of at most 2048 bytes. Frames with another
			// rspCode are dropped and the loop reads again, so only the socket timeout ends a wait
			// for a code that never comes.
			while (true) {
				byte[] frame = new byte[2048];
				int length = socket.getInputStream().read(frame);
				JsonObject json = JsonParser.parseString(new String(frame, 0, length, GBK)).getAsJsonObject();
				if (json.getAsJsonObject("head").get("rspCode").getAsString().equals(code)) {
					return json.getAsJsonObject("body");
				}
			}
		}
	}

	private static String chat(String from, String to, String text) {
		// The to argument becomes closeduserid and the from argument becomes hairuserid; ballid is
		// always 33. The text is spliced in unescaped, so it must not contain a quote.
		return "{\"closeduserid\":\"" + to + "\",\"hairuserid\":\"" + from + "\",\"ballid\":\"33\",\"chat\":\"" + text + "\"}";
	}

	/**
	 * Calls Xq.login before building the square and Xq.connect after it, the same order every test
	 * here follows.
	 */
	private static ThrowXiuQiuActivity connected(String clientNo) {
		Xq.login(clientNo);
		ThrowXiuQiuActivity square = Robolectric.buildActivity(ThrowXiuQiuActivity.class).setup().get();
		Xq.connect();
		return square;
	}

	@Test
	public void messagesGoBothWaysAtOnceAndCountUntilTheChatIsClosed() throws Exception {
		ThrowXiuQiuActivity square = connected("1000003");
		Peer peer = new Peer(9002);
		square.findViewById(R.id.rl_my_xiu_qiu).performClick();
		Xq.open(MyXiuQiuActivity.class).get().findViewById(R.id.my_xiuqiu_chatting_records).performClick();
		MyXiuQiuChattingRecordsActivity records = Xq.open(MyXiuQiuChattingRecordsActivity.class).get();
		Xq.idleUntil(() -> !records.records.isEmpty());
		int position = 0;
		// Finds the record whose stateid is the peer's id; if there is none, the index runs past
		// the end and get throws.
		while (!"9002".equals(records.records.get(position).stateid)) {
			position++;
		}
		// The list has one leading row, so record i sits at list position i + 1.
		records.listView.performItemClick(null, position + 1, 0);
		XiuQiuChatActivity chat = Xq.open(XiuQiuChatActivity.class).get();
		ListView history = (ListView) chat.findViewById(R.id.history_message);

		// Code "1" carries a chat message, here from 9002 addressed to 9003.
		peer.send("1", chat("9002", "9003", "你做的菜好吃吗"));
		Xq.idleUntil(() -> history.getCount() == 1);
		assertEquals("你做的菜好吃吗", ((ChatMsgEntity) history.getAdapter().getItem(0)).getMessage());
		// The client's reader counts a message after broadcasting it, the sender's count last.
		Xq.idleUntil(() -> XiuQiuMessageListManager.INSTANCE.getFromBallIdNum("9002") > 0);
		assertEquals(1, XiuQiuMessageListManager.INSTANCE.getTotalNum());
		assertEquals(1, XiuQiuMessageListManager.INSTANCE.getFromBallIdNum("9002"));

		((TextView) chat.findViewById(R.id.xinxi)).setText("好吃，下次请你尝尝");
		chat.findViewById(R.id.next).performClick();
		// The app's reply comes back with code "1", naming 9003 as hairuserid and keeping ball 33.
		JsonObject sent = peer.read("1");
		assertEquals("9003", sent.get("hairuserid").getAsString());
		assertEquals("33", sent.get("ballid").getAsString());
		assertEquals("好吃，下次请你尝尝", sent.get("chat").getAsString());

		// Closing the chat resets both the total count and 9002's count to zero, and starts the
		// records screen again.
		chat.findViewById(R.id.guanbi).performClick();
		assertEquals(0, XiuQiuMessageListManager.INSTANCE.getTotalNum());
		assertEquals(0, XiuQiuMessageListManager.INSTANCE.getFromBallIdNum("9002"));
		assertEquals(MyXiuQiuChattingRecordsActivity.class.getName(), Xq.next().getComponent().getClassName());
		peer.socket.close();
	}

	@Test
	public void messagesKeptWhileAwayArriveTogetherOnConnecting() throws Exception {
		Peer peer = new Peer(9001);
		// Both chats and a code "2" frame are sent before the app connects. Waiting for the answer
		// to "2" puts both chats ahead of the app's connection.
		peer.send("1", chat("9001", "9003", "在吗"));
		peer.send("1", chat("9001", "9003", "周末有空吗"));
		peer.send("2", "{}");
		peer.read("2");
		connected("1000003");
		Xq.idleUntil(() -> XiuQiuMessageListManager.INSTANCE.getFromBallIdNum("9001") == 2); // counted after the total
		assertEquals(2, XiuQiuMessageListManager.INSTANCE.getTotalNum());
		// The last message kept for 9001 is the later of the two, so they were stored in the order
		// sent.
		assertEquals("周末有空吗", new MessageDB(RuntimeEnvironment.getApplication()).getLastMsg(9001).getMessage());
		peer.socket.close();
	}

	@Test
	public void anAnsweredHeartbeatKeepsTheConnection() throws Exception {
		connected("1000003");
		// The real sleeps give the client's socket thread time to run, since looper time does not
		// advance it. After 61 s, a real second and 280 s more of looper time, no service may have
		// been stopped.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(280));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
	}
}
