/*
 * Stores no value: only observers registered before postValue receive it, and each owner has one
 * observer.
 */
package lifecycle;

import android.app.Activity;
import android.os.*;

import java.util.*;
import java.util.function.Consumer;

/** Live value, observed on the main thread. */
public final class LiveValue {
    public final Map<Activity, Consumer<Object>> observers = new LinkedHashMap<>();

    public void observe(Activity owner, Consumer<Object> observer) {
        this.observers.put(owner, observer);
    }

    public void postValue(Object value) {
        // Iterates over a copy, so an observer may register during delivery; owners already
        // destroyed are skipped but not removed.
        new Handler(Looper.getMainLooper()).post(() -> new LinkedHashMap<>(this.observers).forEach((owner, observer) -> {
            if (!owner.isDestroyed()) {
                observer.accept(value);
            }
        }));
    }
}
