/*
 * Single click listener for the main screen whose action is chosen by its code.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velbevel.ndplayer.activities.MainActivity;

import state.AppState;

public record MainClickListener(MainActivity activity, int code) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (this.code) {
            // Codes 0 and 1 are tab indexes: each is stored in AppState.selectedTab, which
            // outlives the activity, and the tab is then shown.
            case 0:
            case 1:
                AppState.selectedTab = this.code;
                this.activity.restoreTabState();
                return;
            // Code 2 asks for the media permissions.
            case 2:
                this.activity.permissionLauncher.launch();
                return;
            // Code 3 opens this app's details page in system settings.
            case 3:
                this.activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", this.activity.getPackageName(), null)));
        }
    }
}
