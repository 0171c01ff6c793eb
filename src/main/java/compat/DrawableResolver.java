package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Reads a drawable resource.
 */
public final class DrawableResolver {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
