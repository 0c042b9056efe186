/*
 * Runs pushed Runnables each on a new thread, no more than MAX_CONNECTIONS at once, in the order
 * they were pushed. Both lists are touched only under the instance's lock, since startNext runs
 * only from push and didComplete.
 */
package com.brarotia.sns.common;

import java.util.ArrayList;

/**
 * @ClassName ConnectionManager
 * @Description 请求队列：每个请求一个线程，最多同时执行 MAX_CONNECTIONS 个
 */
public class ConnectionManager {

	private static final int MAX_CONNECTIONS = 5;

	private static ConnectionManager instance;

	private final ArrayList<Runnable> active = new ArrayList<Runnable>();
	private final ArrayList<Runnable> queue = new ArrayList<Runnable>();

	public static synchronized ConnectionManager getInstance() {
		if (instance == null)
			instance = new ConnectionManager();
		return instance;
	}

	public synchronized void push(Runnable runnable) {
		queue.add(runnable);
		if (active.size() < MAX_CONNECTIONS)
			startNext();
	}

	/**
	 * Each job must call this when it ends; otherwise its slot stays taken and, once five are
	 * held, no queued job starts.
	 */
	public synchronized void didComplete(Runnable runnable) {
		active.remove(runnable);
		startNext();
	}

	private void startNext() {
		if (!queue.isEmpty()) {
			Runnable next = queue.remove(0);
			active.add(next);
			new Thread(next).start();
		}
	}
}
