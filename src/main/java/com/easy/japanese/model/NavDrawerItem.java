package com.easy.japanese.model;

/**
 * A navigation drawer row: its title and the drawable id of its icon.
 */
public class NavDrawerItem {
    private final String title;
    private final int imvRes;

    public NavDrawerItem(String title, int imvRes) {
        this.title = title;
        this.imvRes = imvRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImvRes() {
        return imvRes;
    }
}
