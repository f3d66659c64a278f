package com.by.yuquan.base;

import android.graphics.Color;

public class ColorUtil {
    /**
     * @param color "#RRGGBB" or "#AARRGGBB"
     * @return the colour's int
     */
    public static int formtColor(String color) {
        // Throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(color);
    }
}
