/*
 * Supplies the application context for code 19, which ViewModelLazy passes to the view model
 * factory; any other code yields null.
 */
package base;

public record ExtrasProducer(android.app.Activity activity, int code) implements java.util.function.Supplier<Object> {
    @Override
    public Object get() {
        switch (this.code) {
            case 19:
                return this.activity.getApplicationContext();
        }
        return null;
    }
}
