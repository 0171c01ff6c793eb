package com.google.android.material.internal;

import android.app.*;
import android.content.Context;
import android.view.View;

import androidx.activity.result.c_2;

import com.velbevel.funtime.R;

import contracts.PermissionsContract;

import java.util.Arrays;
import java.util.function.IntConsumer;

public final class k_2 {
    public static void V(int requestCode, String[] permissions, int[] grantResults, Activity activity, c_2 launcher) {
        if (requestCode == c_2.REQUEST_CODE) {
            launcher.callback().onResult(launcher.contract().grants(grantResults));
        }
    }

    public static boolean Z(Context context) {
        return Arrays.stream(new PermissionsContract().permissions()).allMatch(permission -> context.checkSelfPermission(permission) == 0);
    }

    public static void w0(View view, boolean b) {
        view.setVisibility(b ? 0 : 8);
    }

    public static void U(View view, boolean b) {
        w0(view, !b);
    }

    public static void t0(Activity activity, int current, IntConsumer callback) {
        new AlertDialog.Builder(activity).setSingleChoiceItems(R.array.sort_options, current, (dialog, which) -> {
            dialog.dismiss();
            callback.accept(which);
        }).show();
    }
}
