// Stand-in for the add-on library that provides this class, written from the project's own callers:
// runs methods by name on the object in Target, or on a named class, through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod* act on. */
    public Object Target;

    /** Creates an instance of the named class with its no-argument constructor. */
    public Object CreateObject(String className) throws Exception {
        return Class.forName(className).getConstructor().newInstance();
    }

    /** Runs the named no-argument method on Target. */
    public Object RunMethod(String method) throws Exception {
        return invoke(targetClass(), Target, method, new Class<?>[0], new Object[0]);
    }

    /** Runs a one-argument method on Target; the text argument is parsed as the named type (e.g. "java.lang.boolean"). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = typeFor(type);
        return invoke(targetClass(), Target, method, new Class<?>[]{c}, new Object[]{parse(arg, c)});
    }

    /** Runs a method on Target with the given arguments, its parameter types named in types (e.g. "[B"). */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return invoke(targetClass(), Target, method, typesFor(types), args == null ? new Object[0] : args);
    }

    /** Runs a static method of the named class; null arrays mean no arguments. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return invoke(Class.forName(className), null, method, typesFor(types), args == null ? new Object[0] : args);
    }

    private Class<?> targetClass() {
        if (Target == null) throw new IllegalStateException("Reflection.Target is null");
        return Target.getClass();
    }

    private static Object invoke(Class<?> cls, Object on, String name, Class<?>[] types, Object[] args) throws Exception {
        if (types.length != args.length)
            throw new IllegalArgumentException(name + ": " + args.length + " arguments for " + types.length + " types");
        Method m = find(cls, name, types);
        try {
            return m.invoke(on, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) throw (Exception) t;
            throw e;
        }
    }

    private static Method find(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
        try {
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                }
            }
            throw e;
        }
    }

    private static Class<?>[] typesFor(String[] names) throws ClassNotFoundException {
        if (names == null) return new Class<?>[0];
        Class<?>[] out = new Class<?>[names.length];
        for (int i = 0; i < names.length; i++) out[i] = typeFor(names[i]);
        return out;
    }

    /** A type name: a primitive ("int", "java.lang.int", ...), a class name, or a JVM array descriptor ("[B"). */
    static Class<?> typeFor(String name) throws ClassNotFoundException {
        String n = name.startsWith("java.lang.") ? name.substring(10) : name;
        switch (n) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(name);
        }
    }

    private static Object parse(String s, Class<?> c) {
        if (c == boolean.class || c == Boolean.class) return Boolean.parseBoolean(s.trim());
        if (c == byte.class || c == Byte.class) return Byte.parseByte(s.trim());
        if (c == short.class || c == Short.class) return Short.parseShort(s.trim());
        if (c == int.class || c == Integer.class) return Integer.parseInt(s.trim());
        if (c == long.class || c == Long.class) return Long.parseLong(s.trim());
        if (c == float.class || c == Float.class) return Float.parseFloat(s.trim());
        if (c == double.class || c == Double.class) return Double.parseDouble(s.trim());
        if (c == char.class || c == Character.class) {
            if (s.length() != 1) throw new IllegalArgumentException("Not a single character: " + s);
            return s.charAt(0);
        }
        if (c.isAssignableFrom(String.class)) return s;
        throw new IllegalArgumentException("Cannot parse text as " + c.getName());
    }
}
