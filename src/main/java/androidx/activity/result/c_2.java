package androidx.activity.result;

import android.app.Activity;

import callbacks.PermissionResultCallback;

import contracts.PermissionsContract;

public record c_2(Activity activity, PermissionResultCallback callback, PermissionsContract contract) {
    public static final int REQUEST_CODE = 1;

    public void launch() {
        this.activity.requestPermissions(this.contract.permissions(), REQUEST_CODE);
    }
}
