/*
 * Lists the media permissions this app requests on the running Android version and decides whether
 * a result grants them.
 */
package contracts;

import static android.Manifest.permission.*;

import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionsContract {
    public String[] permissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[] {READ_MEDIA_VIDEO, READ_MEDIA_AUDIO} : new String[] {READ_EXTERNAL_STORAGE};
    }

    public boolean grants(int[] grantResults) {
        // An empty result, as from a cancelled request, counts as refused; a single denial, as in
        // {0, -1}, also refuses.
        return grantResults.length > 0 && java.util.Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED);
    }
}
