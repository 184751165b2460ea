package com.quasarix.otoreport.library;

import android.view.View;

/**
 * A menu tile: its action key, the levels it is hidden for ("|LEVEL|LEVEL|") and its view.
 */
public class MenuItem2 {
    private final String key;
    private final String hiddenLevels;
    private final View view;

    public MenuItem2(String key, String hiddenLevels, View view) {
        this.key = key;
        this.hiddenLevels = hiddenLevels;
        this.view = view;
    }

    public String getKey() {
        return key;
    }

    public String getHiddenLevels() {
        return hiddenLevels;
    }

    public View getView() {
        return view;
    }
}
