package com.by.yuquan.app.home.search;

/**
 * One option of a sort popup.
 */
public class SortModel {
    private final String name;

    /**
     * The option's position in the list, not its name, is what a click reports.
     */
    public SortModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
