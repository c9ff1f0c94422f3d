/*
 * Uses the application context from App.instance, so it needs App.onCreate to have run first.
 */
package com.hc.friendtrack.utils;

import android.widget.Toast;

import com.hc.friendtrack.App;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }
}
