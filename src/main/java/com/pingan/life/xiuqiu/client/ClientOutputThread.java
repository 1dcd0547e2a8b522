package com.pingan.life.xiuqiu.client;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.LinkedList;

/**
 * Writes each byte array given to setMsg(), one write each, in the order given, until
 * setStart(false) and then closes the socket.
 */
public class ClientOutputThread extends Thread {

	private Socket socket;

	private OutputStream output;

	private final LinkedList<byte[]> msgs = new LinkedList<byte[]>();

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
			while (true) {
				byte[] msg;
				// Waits for setMsg() or setStart(false); messages go out in the order they came, and
				// those queued before setStart(false) still go out.
				synchronized (this) {
					while (start && msgs.isEmpty()) {
						this.wait();
					}
					if (msgs.isEmpty()) {
						break;
					}
					msg = msgs.poll();
				}
				output.write(msg);
				output.flush();
			}
			output.close();
			if (socket != null) {
				socket.close();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Queues the bytes and wakes the writer.
	 */
	public synchronized void setMsg(byte[] msg) {
		msgs.add(msg);
		this.notify();
	}

	public synchronized void setStart(boolean start) {
		this.start = start;
		this.notify();
	}
}
