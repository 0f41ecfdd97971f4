// Stand-in for the add-on library that provides this class, written from the project's own callers:
// holds any object (or a class, for static calls) and runs its methods by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Holds the named class itself, so that RunMethod calls its static methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Holds a new instance of the named class, made with the constructor that fits the arguments. */
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        Class<?> cls = Class.forName(className);
        Constructor<?> best = null;
        int bestScore = -1;
        for (Constructor<?> c : cls.getConstructors()) {
            int s = score(c, a);
            if (s > bestScore) {
                best = c;
                bestScore = s;
            }
        }
        if (best == null) throw new NoSuchMethodException(className + ": no constructor for " + a.length + " arguments");
        setObject(call(best, null, a));
        return this;
    }

    /** Holds the Android context of ba (its activity or service, else the application). */
    public JavaObject InitializeContext(BA ba) {
        Object ctx = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        if (ctx == null) throw new IllegalStateException("No context available");
        setObject(ctx);
        return this;
    }

    /**
     * Runs the named method on the held object, or the static method of the held class, choosing among
     * overloads by argument count and compatibility.
     */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        if (target == null) throw new IllegalStateException("JavaObject not initialized");
        Object[] a = args == null ? new Object[0] : args;
        Method best = null;
        int bestScore = -1;
        if (target instanceof Class) {
            for (Method m : ((Class<?>) target).getMethods()) {
                if (!m.getName().equals(name) || !Modifier.isStatic(m.getModifiers())) continue;
                int s = score(m, a);
                if (s > bestScore) {
                    best = m;
                    bestScore = s;
                }
            }
            if (best != null) return call(best, null, a);
        }
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name)) continue;
            int s = score(m, a);
            if (s > bestScore) {
                best = m;
                bestScore = s;
            }
        }
        if (best == null)
            throw new NoSuchMethodException(name + " with " + a.length + " arguments on " + describe(target));
        return call(best, Modifier.isStatic(best.getModifiers()) ? null : target, a);
    }

    private static String describe(Object o) {
        return o instanceof Class ? ((Class<?>) o).getName() : o.getClass().getName();
    }

    private static Object call(Executable e, Object target, Object[] a) throws Exception {
        Class<?>[] types = e.getParameterTypes();
        Object[] conv = new Object[a.length];
        for (int i = 0; i < a.length; i++) conv[i] = convert(a[i], types[i]);
        try {
            e.setAccessible(true);
        } catch (RuntimeException ignored) {
            // public member of an accessible class: no need
        }
        try {
            return e instanceof Method ? ((Method) e).invoke(target, conv) : ((Constructor<?>) e).newInstance(conv);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof Exception) throw (Exception) c;
            throw ex;
        }
    }

    /** -1 when the arguments cannot be passed; higher for closer fits (exact types score most). */
    private static int score(Executable e, Object[] a) {
        Class<?>[] types = e.getParameterTypes();
        if (types.length != a.length) return -1;
        int score = 1;
        for (int i = 0; i < a.length; i++) {
            Class<?> t = box(types[i]);
            Object v = a[i];
            if (v == null) {
                if (types[i].isPrimitive()) return -1;
            } else if (t == v.getClass()) {
                score += 3;
            } else if (t.isInstance(v)) {
                score += 2;
            } else if (Number.class.isAssignableFrom(t) && v instanceof Number) {
                score += 1;
            } else if (t == String.class && v instanceof CharSequence) {
                score += 1;
            } else {
                return -1;
            }
        }
        return score;
    }

    private static Object convert(Object v, Class<?> t) {
        if (v == null) return null;
        Class<?> b = box(t);
        if (b.isInstance(v)) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (b == Integer.class) return n.intValue();
            if (b == Long.class) return n.longValue();
            if (b == Double.class) return n.doubleValue();
            if (b == Float.class) return n.floatValue();
            if (b == Short.class) return n.shortValue();
            if (b == Byte.class) return n.byteValue();
        }
        if (b == String.class && v instanceof CharSequence) return v.toString();
        return v;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == boolean.class) return Boolean.class;
        if (t == char.class) return Character.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Void.class;
    }
}
