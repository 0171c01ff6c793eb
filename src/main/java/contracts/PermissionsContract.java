package contracts;

import android.Manifest;
import android.os.Build;

/**
 * The media permissions the folder lists need, and whether a result grants them.
 */
public final class PermissionsContract {
    public final String[] permissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[] {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public final boolean grants(int[] grantResults) {
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
