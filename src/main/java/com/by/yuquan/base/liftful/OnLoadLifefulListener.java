package com.by.yuquan.base.liftful;

import android.app.Activity;

/**
 * Passes an answer on only while its activity is neither finishing nor destroyed, so a late answer
 * does not reach a screen that is gone.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final Activity activity;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    private boolean alive() {
        // With a null activity every answer is dropped. An answer that is dropped is never
        // delivered later.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void success(T msg) {
        if (alive()) listener.success(msg);
    }

    @Override
    public void fail(T msg) {
        if (alive()) listener.fail(msg);
    }
}
