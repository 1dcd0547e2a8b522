/*
 * Runs a worker loop that polls executor.taskQueue every 100 ms while the queue is empty or the
 * executor is paused, then removes the first ImageTask and executes it. Exceptions from a task are
 * printed so the loop keeps going. run sets running to true on entry, and the loop ends only after
 * running is set to false.
 */
package com.pingan.common.imagecache;

final class ImageTaskWorker implements Runnable {
	final ImageTaskExecutor executor;
	
	public boolean running;
	
	private ImageTask currentTask;

	ImageTaskWorker(ImageTaskExecutor executor) {
		this.executor = executor;
		running = false;
		currentTask  = null;
	}

	@Override
	public final void run() {
		running = true;
		while (running) {
			
			// wait while the queue is empty or the executor is paused
			while ((executor.taskQueue != null && executor.taskQueue.isEmpty()) || executor.isPaused() ) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			if (executor.taskQueue != null && !executor.taskQueue.isEmpty()) {
				currentTask = (ImageTask) executor.taskQueue.removeFirst();
				if (currentTask != null) {
					try {
						currentTask.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
		}
	}

}
