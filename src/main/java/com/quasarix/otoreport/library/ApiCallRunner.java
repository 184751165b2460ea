/*
 * Runs the Callable on a static cached thread pool and posts its result to the main looper for
 * onDone. If the work throws, the exception is logged and onDone is not called.
 */
package com.quasarix.otoreport.library;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Runs work on a background thread and hands its result to the main thread.
 */
public class ApiCallRunner {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public <T> void execute(Callable<T> work, Consumer<T> onDone) {
        executor.execute(() -> {
            try {
                T result = work.call();
                new Handler(Looper.getMainLooper()).post(() -> onDone.accept(result));
            } catch (Exception e) {
                Log.e("exxx", "Gagal error", e);
            }
        });
    }
}
