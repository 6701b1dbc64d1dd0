/*
 * Base for background jobs run on a shared single-thread libGDX executor: call runs doSomething,
 * then complete sets progress to 1, marks completion and notifies the callback on that executor
 * thread.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.async.AsyncTask;

public class KAsyncTask implements AsyncTask<Void> {
    /**
     * One thread, so tasks from every instance run one at a time in submission order.
     */
    public static AsyncExecutor exec = new AsyncExecutor(1);
    private volatile boolean isCompleted = false;
    protected volatile float progress = 0;
    private KCallback callback = null;

    @Override
    public Void call() throws Exception {
        // If doSomething throws, complete is skipped: the callback is never called and isCompleted
        // stays false.
        doSomething();
        complete();
        return null;
    }

    protected void doSomething() {
    }

    public synchronized void exec(KCallback callback) {
        this.callback = callback;
        exec.submit(this);
    }

    private void complete() {
        progress = 1;
        isCompleted = true;
        if (callback != null) {
            callback.onCallback(true);
        }
    }

    public float getProgress() {
        return progress;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

}
