package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast on the main thread, from any thread.
 */
public final class ToastHelper {
    public final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public final void show(int resId) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.context, resId, Toast.LENGTH_SHORT).show());
    }
}
