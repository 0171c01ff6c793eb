package androidx.lifecycle;

import android.app.Activity;
import android.os.*;

import java.util.*;
import java.util.function.Consumer;

/** Live value, observed on the main thread. */
public final class b0_2 {
    public final Map<Activity, Consumer<Object>> observers = new LinkedHashMap<>();

    public void d(Activity owner, Consumer<Object> observer) {
        this.observers.put(owner, observer);
    }

    public void f(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> new LinkedHashMap<>(this.observers).forEach((owner, observer) -> {
            if (!owner.isDestroyed()) {
                observer.accept(value);
            }
        }));
    }
}
