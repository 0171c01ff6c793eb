/*
 * Asks the system for the permissions that the contract lists.
 */
package base;

import android.app.Activity;

import callbacks.PermissionResultCallback;

import contracts.PermissionsContract;

public record PermissionLauncher(Activity activity, PermissionResultCallback callback, PermissionsContract contract) {
    /**
     * UiHelper.dispatchPermissionResult passes a result on to the callback only when it carries
     * this code.
     */
    public static final int REQUEST_CODE = 1;

    public void launch() {
        this.activity.requestPermissions(this.contract.permissions(), REQUEST_CODE);
    }
}
