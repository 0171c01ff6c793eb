package com.bumptech.glide;

import android.app.Activity;
import android.content.SharedPreferences;

public final class c_2 {
    public static SharedPreferences e;
    public static SharedPreferences.Editor f;

    public static boolean q() {
        return e.getBoolean("signedIn", false);
    }

    public static void v0(int orientation, Activity activity) {
        activity.getWindow().setFlags(orientation == 2 ? 1024 : 0, 1024);
    }
}
