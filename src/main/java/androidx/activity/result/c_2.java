package androidx.activity.result;

import android.app.Activity;

import callbacks.PermissionResultCallback;

import contracts.PermissionsContract;

/**
 * Permission launcher: asks for the contract's permissions; the answer comes back through k_2.V.
 */
public final class c_2 {
    public final int requestCode = 1;
    public final Activity activity;
    public final PermissionResultCallback callback;
    public final PermissionsContract contract;

    public c_2(Activity activity, PermissionResultCallback callback, PermissionsContract contract) {
        this.activity = activity;
        this.callback = callback;
        this.contract = contract;
    }

    public final void launch() {
        this.activity.requestPermissions(this.contract.permissions(), this.requestCode);
    }
}
