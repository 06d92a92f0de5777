package cn.belnoro.android.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The analytics SDK's background executor: a cached pool of daemon threads, so a blocking task
 * (an OAID service wait) never holds up another task or the process exit.
 */
public final class TaskExecutors {
    private static volatile ExecutorService executor;

    private TaskExecutors() {
    }

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (TaskExecutors.class) {
                if (executor == null) {
                    final AtomicInteger count = new AtomicInteger();
                    executor = Executors.newCachedThreadPool(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            Thread thread = new Thread(runnable, "GravityEngine-" + count.incrementAndGet());
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                }
            }
        }
        return executor;
    }
}
