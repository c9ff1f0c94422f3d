/*
 * Reads two values from the private preferences file named by PREFERENCES through App.instance, so
 * these calls work only after App.onCreate has set it.
 */
package com.hc.friendtrack;

import android.content.Context;

/** Settings, kept in the app's preferences. */
public class APPConfig {
    public static final String PREFERENCES = "app_config";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_SERVER_URL = "server_url";

    /** Empty when nobody is signed in. */
    public static String getUserName() {
        return App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_USER_NAME, "");
    }

    public static String getServerUrl() {
        // Falls back to localhost port 8080 until some code saves a URL under KEY_SERVER_URL.
        return App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_SERVER_URL, "http://localhost:8080");
    }
}
