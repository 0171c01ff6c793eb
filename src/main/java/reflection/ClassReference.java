package reflection;

/** A view model's class as x0_2 takes it. */
public final class ClassReference {
    public static Class<?> get(Class<?> cls) {
        return cls;
    }
}
