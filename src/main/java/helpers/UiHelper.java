/*
 * Static UI helpers for permission results and checks, view visibility and the sort choice dialog.
 */
package helpers;

import android.app.*;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import base.PermissionLauncher;

import com.velbevel.funtime.R;

import contracts.PermissionsContract;

import java.util.Arrays;
import java.util.function.IntConsumer;

public final class UiHelper {
    public static void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults, Activity activity, PermissionLauncher launcher) {
        // Results that carry any other request code are ignored.
        if (requestCode == PermissionLauncher.REQUEST_CODE) {
            launcher.callback().onResult(launcher.contract().grants(grantResults));
        }
    }

    public static boolean hasPermissions(Context context) {
        // True only when every permission the contract needs on this Android version is already
        // granted.
        return Arrays.stream(new PermissionsContract().permissions()).allMatch(permission -> context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void hide(View view, boolean hidden) {
        show(view, !hidden);
    }

    public static void showSortDialog(Activity activity, int current, IntConsumer callback) {
        // The current index is preselected; a tap closes the dialog and then hands the tapped
        // index to the callback, which SortCallback stores as an index into
        // LoadFolderContentTask.ORDERS.
        new AlertDialog.Builder(activity).setSingleChoiceItems(R.array.sort_options, current, (dialog, which) -> {
            dialog.dismiss();
            callback.accept(which);
        }).show();
    }
}
