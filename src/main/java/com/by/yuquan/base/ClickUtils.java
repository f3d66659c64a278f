package com.by.yuquan.base;

import android.os.SystemClock;

/**
 * Drops taps that come too fast one after another.
 */
public class ClickUtils {
    /**
     * Milliseconds of uptime.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true when at least a second has passed since the previous call, so the tap may go on
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // Every call restarts the second, whether its tap passed or not.
        boolean pass = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return pass;
    }
}
