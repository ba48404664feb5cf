/*
 * Names each thread it creates with a shared prefix and a running number.
 */
package com.ixdatro.app;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

	/**
	 * Starts at 1 and is atomic, so threads created at the same time still get distinct numbers.
	 */
	private final AtomicInteger threadCount = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "GreenDroid thread #" + threadCount.getAndIncrement());
	}
}
