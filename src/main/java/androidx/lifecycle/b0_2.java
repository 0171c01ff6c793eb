package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A live value: each value is posted to the main thread and handed to the observers whose
 * activity is not destroyed.
 */
public final class b0_2 {
    public final Map<Consumer<Object>, Activity> observers = new LinkedHashMap<>();

    public final void d(Activity owner, Consumer<Object> observer) {
        this.observers.put(observer, owner);
    }

    public final void f(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Map.Entry<Consumer<Object>, Activity> entry : new LinkedHashMap<>(this.observers).entrySet()) {
                if (!entry.getValue().isDestroyed()) {
                    entry.getKey().accept(value);
                }
            }
        });
    }
}
