/*
 * Both suppliers are queried on each call, but the factory runs, with the extras, only when the
 * store has no entry for the class, so later calls return the same instance.
 */
package lifecycle;

import java.util.Map;
import java.util.function.*;

/** Lazy view model from a store or a factory. */
public record ViewModelLazy(Class<?> viewModelClass, Supplier<Object> store, Supplier<Object> factory, Supplier<Object> extras) {
    public Object getValue() {
        BiFunction<Class<?>, Object, Object> factory = (BiFunction<Class<?>, Object, Object>) this.factory.get();
        return ((Map<Class<?>, Object>) this.store.get()).computeIfAbsent(this.viewModelClass, cls -> factory.apply(cls, this.extras.get()));
    }
}
