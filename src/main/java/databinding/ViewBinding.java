package databinding;

import android.view.View;

/** Binds each field to the view whose id is its name, or to a binding of the same root. */
public abstract class ViewBinding {
    public View root;

    public final ViewBinding bind(View root) {
        this.root = root;
        try {
            for (java.lang.reflect.Field field : getClass().getDeclaredFields()) {
                field.set(this, field.getType().getSuperclass() == ViewBinding.class ? ((ViewBinding) field.getType().getDeclaredConstructor().newInstance()).bind(root)
                        : root.findViewById(com.velbevel.funtime.R.id.class.getField(field.getName()).getInt(null)));
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
        return this;
    }
}
