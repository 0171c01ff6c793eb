package reflection;

public final class ClassReference {
    public static Class<?> get(Class<?> cls) {
        return cls;
    }
}
