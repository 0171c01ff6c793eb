package base;

import android.app.Activity;

import java.util.function.Supplier;

/**
 * Gives the view-model factory the application context (19).
 */
public final class ExtrasProducer implements Supplier<Object> {
    public final Activity activity;
    public final int code;

    public ExtrasProducer(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final Object get() {
        switch (this.code) {
            case 19:
                return this.activity.getApplicationContext();
        }
        return null;
    }
}
