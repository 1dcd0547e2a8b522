package com.pingan.common.imagecache;

/**
 * 图片任务，由 ImageTaskWorker 在后台线程执行
 */
public abstract class ImageTask {
	protected final String taskId;

	public ImageTask(String taskId) {
		this.taskId = taskId;
	}

	public abstract void execute();
}
