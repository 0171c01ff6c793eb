package state;

/** The last tab: 0 video, 1 audio. */
public final class AppState {
    public static int selectedTab = com.velbevel.ndplayer.activities.MainActivity.DEFAULT_TAB;
}
