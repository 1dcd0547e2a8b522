package com.pingan.common.imagecache;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片任务执行器：持有任务队列并启动 ImageTaskWorker 线程
 */
public class ImageTaskExecutor {
	private static final int WORKER_COUNT = 3;

	final SyncQueue taskQueue = new SyncQueue();
	private ImageTaskWorker[] workers;

	public synchronized void addNewTask(ImageTask task) {
		taskQueue.add(task);
		if (workers == null) {
			workers = new ImageTaskWorker[WORKER_COUNT];
			for (int i = 0; i < WORKER_COUNT; i++) {
				workers[i] = new ImageTaskWorker(this);
				Thread thread = new Thread(workers[i], "ImageTaskWorker-" + i);
				thread.setDaemon(true);
				thread.start();
			}
		}
	}

	/** 执行器不提供暂停，工作线程只在队列为空时等待 */
	public boolean isPaused() {
		return false;
	}

	/** 线程安全的任务队列；removeFirst 在队列为空时返回 null */
	static final class SyncQueue {
		private final List<ImageTask> tasks = Collections.synchronizedList(new LinkedList<ImageTask>());

		void add(ImageTask task) {
			tasks.add(task);
		}

		boolean isEmpty() {
			return tasks.isEmpty();
		}

		ImageTask removeFirst() {
			synchronized (tasks) {
				return tasks.isEmpty() ? null : tasks.remove(0);
			}
		}
	}
}
