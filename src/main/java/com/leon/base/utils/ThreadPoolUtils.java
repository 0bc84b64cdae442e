/*
 * Hands out a five-thread fixed pool that is created along with the lazily built instance; tasks
 * beyond five wait in the pool's queue.
 */
package com.leon.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公用线程池
 */
public class ThreadPoolUtils {

    private static ThreadPoolUtils utils;
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    public static ThreadPoolUtils getInstance() {
        if (utils == null)
            synchronized (ThreadPoolUtils.class) {
                utils = new ThreadPoolUtils();
            }
        return utils;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
