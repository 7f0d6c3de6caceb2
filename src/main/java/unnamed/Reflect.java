package unnamed;

import java.lang.reflect.Method;

/**
 * Chained reflection: a class found by name, a static no-argument method called on it, and the
 * value it returned.
 */
public class Reflect {
    private final Object value;

    private Reflect(Object value) {
        this.value = value;
    }

    public static Reflect forName(String className) {
        try {
            return new Reflect(Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the named no-argument method: a static one when this wraps a class.
     */
    public Reflect invoke(String methodName) {
        try {
            Class<?> type = value instanceof Class ? (Class<?>) value : value.getClass();
            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones. setAccessible lets private ones be called.
            Method method = type.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // A void method yields a Reflect wrapping null.
            return new Reflect(method.invoke(value instanceof Class ? null : value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Object get() {
        return value;
    }
}
