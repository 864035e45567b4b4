package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The container's request queue: one worker thread, so the gateway sees the requests of a flow
 * in the order they were started.
 */
public class HTTPRequestExecutor extends ThreadPoolExecutor {

    private static final AtomicInteger COUNT = new AtomicInteger();

    public HTTPRequestExecutor() {
        super(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ferguson-http-" + COUNT.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        allowCoreThreadTimeOut(true);
    }
}
