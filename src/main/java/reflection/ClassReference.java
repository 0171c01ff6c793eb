package reflection;

/** A class for x0_2. */
public final class ClassReference {
    public static Class<?> get(Class<?> cls) {
        return cls;
    }
}
