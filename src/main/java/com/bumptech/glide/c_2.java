package com.bumptech.glide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.WindowManager;

import androidx.lifecycle.w0_2;

import java.util.concurrent.ExecutorService;

/**
 * The app's preferences, the signed-in flag, the window's orientation mode and the task runner.
 */
public final class c_2 {
    public static SharedPreferences e;
    public static SharedPreferences.Editor f;

    public static boolean q() {
        return e != null && e.getBoolean("signedIn", false);
    }

    public static void v0(int orientation, Activity activity) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static ExecutorService s0(w0_2 viewModel) {
        return viewModel.executor;
    }
}
