package databinding;

import android.view.View;

/** Holds a screen's views: each public field gets the view whose id has its name, or a binding of the same root. */
public abstract class ViewBinding {
    public final View root;

    public ViewBinding(View root) {
        this.root = root;
        try {
            for (java.lang.reflect.Field field : getClass().getDeclaredFields()) {
                field.set(this, ViewBinding.class.isAssignableFrom(field.getType()) ? field.getType().getConstructor(View.class).newInstance(root)
                        : root.findViewById(com.velbevel.funtime.R.id.class.getField(field.getName()).getInt(null)));
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
