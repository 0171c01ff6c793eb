/*
 * Shows a short toast by posting to the main looper, so background tasks may call it.
 */
package toast;

import android.content.Context;
import android.os.*;
import android.widget.Toast;

public record ToastHelper(Context context) {
    public void show(int resId) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.context, resId, Toast.LENGTH_SHORT).show());
    }
}
