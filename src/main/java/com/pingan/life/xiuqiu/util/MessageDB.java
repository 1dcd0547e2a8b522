/*
 * Keeps chat messages in one SQLite database file per customer, with one table per conversation
 * id, named an underscore followed by the id. Every read and write first creates that table if it
 * is absent, so callers need no setup step and an unknown id simply reads as empty. Messages go in
 * through saveMsg and come back newest first, either the latest one alone or up to 100. One open
 * handle is shared by all calls and is released by close or by finalize.
 */
package com.pingan.life.xiuqiu.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pingan.life.activity.xiuqiu.ChatMsgEntity;
import com.pingan.life.manager.XiuQiuUserManager;

import java.util.ArrayList;
import java.util.List;

public class MessageDB {
	/**
	 * Opened once in the constructor and used by every method, so no call should follow close.
	 */
	private SQLiteDatabase database;

	public MessageDB(Context context) {
		String customer = XiuQiuUserManager.INSTANCE.getCustomer();
		// The current customer is prefixed to the shared file name, so each customer gets a
		// separate database file.
		database = context.openOrCreateDatabase(customer + XiuQiuConstants.DBNAME, Context.MODE_PRIVATE, null);
	}
	
	public void close() {
		if(database != null) {
			database.close();
		}
	}

	public int deleteById_N(String ins_id) {
		// quote the table name so the id cannot break out of the identifier
		String sql_delete = "DROP TABLE IF EXISTS \"_" + String.valueOf(ins_id).replace("\"", "\"\"") + "\"";
		database.execSQL(sql_delete);
		Log.i("nima", "DROP TABLE IF EXISTS 删除ID为" + ins_id);
		// Returns -1 in every case; DROP TABLE IF EXISTS raises no error when the table is
		// missing.
		return -1;
	}

	@Override
	protected void finalize() throws Throwable {
		if (database.isOpen()) {
			database.close();
		}
		super.finalize();
	}

	public ChatMsgEntity getLastMsg(int ins_id) {

		// Same schema as in getMsg and saveMsg; isCome is declared TEXT, yet saveMsg writes 0 or
		// 1, which getInt reads back as a number.
		String sql_table = "CREATE table IF NOT EXISTS _" + ins_id
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "fromuserid TEXT,touserid TEXT,date TEXT,"
				+ "isCome TEXT,message TEXT,ballid TEXT)";
		database.execSQL(sql_table);

		String sql = "SELECT * from _" + ins_id
				+ " ORDER BY _id DESC LIMIT 100";

		ChatMsgEntity entity = null;

		Cursor c = database.rawQuery(sql, null);

		boolean flag = false;
		
		// Rows come newest first, so the first row is the latest message; an empty table leaves
		// entity null.
		if(c.moveToFirst()) {

			String fromuserid = c.getString(c.getColumnIndex("fromuserid"));
			String touserid = c.getString(c.getColumnIndex("touserid"));
			String date = c.getString(c.getColumnIndex("date"));
			int temp = c.getInt(c.getColumnIndex("isCome"));

			// Only 1 marks the message as incoming; any other value gives false.
			if (temp == 1) {
				flag = true;
			}

			String message = c.getString(c.getColumnIndex("message"));
			String ballid = c.getString(c.getColumnIndex("ballid"));

			entity = new ChatMsgEntity(fromuserid, date, message, touserid,
					ballid, flag);
		}
		
		c.close();

		return entity;
	}

	public List<ChatMsgEntity> getMsg(int ins_id) {

		List<ChatMsgEntity> list = new ArrayList<ChatMsgEntity>();

		String sql_table = "CREATE table IF NOT EXISTS _" + ins_id
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "fromuserid TEXT,touserid TEXT,date TEXT,"
				+ "isCome TEXT,message TEXT,ballid TEXT)";
		database.execSQL(sql_table);

		// Yields at most the 100 highest _id rows, newest first; with 250 stored rows, that is
		// rows 250 down to 151.
		String sql = "SELECT * from _" + ins_id
				+ " ORDER BY _id DESC LIMIT 100";

		ChatMsgEntity entity;

		Cursor c = database.rawQuery(sql, null);

		while (c.moveToNext()) {

			String fromuserid = c.getString(c.getColumnIndex("fromuserid"));
			String touserid = c.getString(c.getColumnIndex("touserid"));
			String date = c.getString(c.getColumnIndex("date"));
			int temp = c.getInt(c.getColumnIndex("isCome"));
			boolean flag = false;
			if (temp == 1) {
				flag = true;
			}
			String message = c.getString(c.getColumnIndex("message"));
			String ballid = c.getString(c.getColumnIndex("ballid"));

			entity = new ChatMsgEntity(fromuserid, date, message, touserid,
					ballid, flag);

			list.add(entity);
		}
		
		c.close();

		return list;
	}

	public void saveMsg(int ins_id, ChatMsgEntity chatmsgEntity) {

		String sql_table = "CREATE table IF NOT EXISTS _" + ins_id
				+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "fromuserid TEXT,touserid TEXT,date TEXT,"
				+ "isCome TEXT,message TEXT,ballid TEXT)";
		database.execSQL(sql_table);

		String sql_insert = "insert into _" + ins_id
				+ " (fromuserid,touserid,date,isCome,message,ballid)"
				+ " values(?,?,?,?,?,?)";

		// The boolean message type is stored as 1 for true and 0 for false, matching the temp == 1
		// check in both readers.
		int isCome = 0;

		if (chatmsgEntity.getMsgType() == true) {
			isCome = 1;
		}
		Object[] bindArgs = { chatmsgEntity.getFromuserid(),
				chatmsgEntity.getTouserid(), chatmsgEntity.getDate(), isCome,
				chatmsgEntity.getMessage(), chatmsgEntity.getBallid() };
		database.execSQL(sql_insert, bindArgs);
	}
}
