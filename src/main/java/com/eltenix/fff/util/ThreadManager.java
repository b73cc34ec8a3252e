/*
 * Holds one lazily created instance whose three-thread pool runs every submitted task; a fourth
 * and later waiting tasks queue without bound. Null tasks are dropped.
 */
package com.eltenix.fff.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs short background jobs on a small pool of daemon worker threads.
 */
public class ThreadManager {

    private final ExecutorService shortPool = Executors.newFixedThreadPool(3, new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "short-task-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive, so queued work can be lost when the
            // process ends.
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadManager() {
    }

    /**
     * The holder class loads on the first getInstance call, so the pool is made then, once, with
     * no locking.
     */
    private static class SingletonHolder {
        private static final ThreadManager INSTANCE = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 在工作线程执行一个耗时短的任务
     */
    public void executeShortTask(Runnable runnable) {
        if (runnable != null) {
            shortPool.execute(runnable);
        }
    }
}
