/*
 * Keeps one eagerly created instance holding the Context passed to init; the field stays null
 * until init runs.
 */
package com.quaterio.integral;

import android.content.Context;

/**
 * Holds the application context from start-up on.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
