package contracts;

import static android.Manifest.permission.*;

public final class PermissionsContract {
    public String[] permissions() {
        return android.os.Build.VERSION.SDK_INT >= 33 ? new String[] {READ_MEDIA_VIDEO, READ_MEDIA_AUDIO} : new String[] {READ_EXTERNAL_STORAGE};
    }

    public boolean grants(int[] grantResults) {
        return grantResults.length > 0 && java.util.Arrays.stream(grantResults).allMatch(result -> result == 0);
    }
}
