package androidx.lifecycle;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

/**
 * Lazy view model: taken from the store, or made by the factory with the extras and kept there.
 */
public final class x0_2 {
    public final Class<?> viewModelClass;
    public final Supplier<Object> storeProducer;
    public final Supplier<Object> factoryProducer;
    public final Supplier<Object> extrasProducer;
    public Object value;

    public x0_2(Class<?> viewModelClass, Supplier<Object> storeProducer, Supplier<Object> factoryProducer, Supplier<Object> extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @SuppressWarnings("unchecked")
    public final Object getValue() {
        if (this.value == null) {
            Map<Class<?>, Object> store = (Map<Class<?>, Object>) this.storeProducer.get();
            BiFunction<Class<?>, Object, Object> factory = (BiFunction<Class<?>, Object, Object>) this.factoryProducer.get();
            this.value = store.computeIfAbsent(this.viewModelClass, cls -> factory.apply(cls, this.extrasProducer.get()));
        }
        return this.value;
    }
}
