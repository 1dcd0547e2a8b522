package com.pingan.life.xiuqiu.client;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Writes the byte array most recently given to setMsg(). Only one pending message is kept, so a
 * newer setMsg() replaces one not yet sent.
 */
public class ClientOutputThread extends Thread {

	private Socket socket;

	private OutputStream output;

	private byte[] msg;

	private boolean start = true;

	public ClientOutputThread(Socket socket) {
		this.socket = socket;
		try {
			output = socket.getOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			while (start) {

				if (msg != null) {
					output.write(msg);
					output.flush();
					// After each write the thread sleeps until setMsg() notifies it.
					synchronized (this) {
						this.wait();
					}
				}
			}
			output.close();
			if (socket != null) {
				socket.close();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bytes are stored before notify so the woken writer sees them.
	 */
	public void setMsg(byte[] msg) {
		this.msg = msg;
		synchronized (this) {
			this.notify();
		}
	}

	public void setStart(boolean start) {
		this.start = start;
	}
}
