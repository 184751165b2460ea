package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.Application;

/**
 * The application: remembers the screen in front and whether the user asked to return to the home
 * screen.
 */
public class GlobalVariables extends Application {
    private Activity currentActivity;
    private boolean returnToMain;

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void setReturnToMain(boolean returnToMain) {
        this.returnToMain = returnToMain;
    }
}
