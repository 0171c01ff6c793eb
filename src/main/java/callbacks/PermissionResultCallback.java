/*
 * Reacts to a permission result: with code 25 and every permission granted, it calls checkRateUs
 * on the main activity.
 */
package callbacks;

public record PermissionResultCallback(int code, com.velbevel.ndplayer.activities.MainActivity activity) {
    public void onResult(boolean granted) {
        switch (this.code) {
            case 25:
                if (granted) {
                    this.activity.checkRateUs();
                }
        }
    }
}
