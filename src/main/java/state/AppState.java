/*
 * Process-wide selected tab, shared by every MainActivity instance and starting at
 * MainActivity.DEFAULT_TAB.
 */
package state;

public final class AppState {
    public static int selectedTab = com.velbevel.ndplayer.activities.MainActivity.DEFAULT_TAB;
}
