/*
 * Keeps one lazily created instance whose getExecutor builds a new single-thread executor on each
 * call, storing only the latest one in the field.
 */
package com.cyterex.pingitclub.framework.http.handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lazily created singleton that hands out single thread executors.
 */
public class ExecutorTaskService {

    private static ExecutorTaskService INSTANCE;

    private ExecutorService executor;

    public static ExecutorTaskService getInstance() {
        INSTANCE = INSTANCE == null ? new ExecutorTaskService() : INSTANCE;

        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return executor = Executors.newSingleThreadExecutor();
    }
}
