package com.by.yuquan.base.liftful;

/**
 * Answer of a backend call.
 */
public interface OnLoadListener<T> {
    /**
     * MySelfService calls exactly one of these, on its background thread, never the main thread.
     */
    void success(T msg);

    void fail(T msg);
}
