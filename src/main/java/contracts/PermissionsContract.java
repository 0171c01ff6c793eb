package contracts;

import static android.Manifest.permission.*;

/** The media permissions that the folder lists need, and whether a result grants them. */
public final class PermissionsContract {
    public String[] permissions() {
        return android.os.Build.VERSION.SDK_INT >= 33 ? new String[] {READ_MEDIA_VIDEO, READ_MEDIA_AUDIO} : new String[] {READ_EXTERNAL_STORAGE};
    }

    public boolean grants(int[] grantResults) {
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
