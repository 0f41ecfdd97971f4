// Stand-in for the B4A runtime's BA (the per-module context: event dispatch and value conversions),
// written from the project's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    /** Set by each activity in onCreate (B4AActivity). */
    public static Context applicationContext;
    public static Locale cul = Locale.getDefault();
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** The last activity that created a BA for itself (used by ExitApplication). */
    public static Activity lastActivity;

    public HashMap<String, Method> htSubs;
    public BA processBA;
    public final Object eventTarget;
    public final Activity activity;
    public final Context context;
    public final String className;
    private Exception lastException;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName { String value(); }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version { float value(); }

    /** Implemented by classes that get the first look at every event raised on them. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
        this.className = className;
        if (eventTarget instanceof Activity) {
            activity = (Activity) eventTarget;
            context = activity;
            lastActivity = activity;
        } else if (eventTarget instanceof Context) {
            activity = null;
            context = (Context) eventTarget;
        } else if (parent != null) {
            activity = parent.activity;
            context = parent.context != null ? parent.context : applicationContext;
        } else {
            activity = null;
            context = applicationContext;
        }
    }

    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> map = new HashMap<String, Method>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String name = m.getName().toLowerCase(Locale.ROOT);
                if (name.startsWith("_") && !map.containsKey(name)) {
                    m.setAccessible(true);
                    map.put(name, m);
                }
            }
        }
        htSubs = map;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // Always false here and ba is ignored; B4A's BA reports whether the program runs in its
        // debug shell mode.
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... args) {
        return raiseEvent2(sender, false, event, false, args);
    }

    /** Calls "_"+event (lower case) on the event target; silent when missing unless throwIfMissing. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... args) {
        // allowDuringPause is ignored in this stub, so events run even while the activity is
        // paused; B4A's BA skips such events unless it is true.
        String sub = "_" + event.toLowerCase(Locale.ROOT);
        senderHolder.set(sender);
        try {
            if (eventTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventTarget).callSub(sub, sender, args);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(sub);
            if (m == null) {
                if (throwIfMissing) throw new RuntimeException("Sub " + sub + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return invoke(m, Modifier.isStatic(m.getModifiers()) ? null : eventTarget, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Invokes a sub, converting the arguments to its parameter types. */
    public static Object invoke(Method m, Object target, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        Object[] conv = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            conv[i] = coerce(args != null && i < args.length ? args[i] : null, types[i]);
        try {
            m.setAccessible(true);
            return m.invoke(target, conv);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object coerce(Object v, Class<?> t) {
        if (t == String.class) return v == null ? null : ObjectToString(v);
        if (t == int.class || t == Integer.class) return v == null ? 0 : (int) ObjectToNumber(v);
        if (t == long.class || t == Long.class) return v == null ? 0L : ObjectToLongNumber(v);
        if (t == double.class || t == Double.class) return v == null ? 0d : ObjectToNumber(v);
        if (t == float.class || t == Float.class) return v == null ? 0f : (float) ObjectToNumber(v);
        if (t == short.class || t == Short.class) return v == null ? (short) 0 : (short) ObjectToNumber(v);
        if (t == byte.class || t == Byte.class) return v == null ? (byte) 0 : (byte) ObjectToNumber(v);
        if (t == char.class || t == Character.class) return v == null ? (char) 0 : ObjectToChar(v);
        if (t == boolean.class || t == Boolean.class)
            return v instanceof Boolean ? v : Boolean.valueOf(v != null && Boolean.parseBoolean(String.valueOf(v)));
        if (t == CharSequence.class && v != null && !(v instanceof CharSequence)) return ObjectToCharSequence(v);
        return v;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return processBA != null && processBA.lastException != null ? processBA.lastException : lastException;
    }

    // ---- conversions ----

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return Double.toString(d);
        if (d == Math.rint(d) && Math.abs(d) < 1e18) return Long.toString((long) d);
        return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    /** Index of the first value equal to test (numbers compare numerically), else -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            } else if (test instanceof CharSequence && v instanceof CharSequence
                    && test.toString().equals(v.toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Describes a B4A Type object from its fields; never calls o.toString(). */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            Object v;
            try {
                f.setAccessible(true);
                v = f.get(o);
            } catch (Exception e) {
                continue;
            }
            if (!first) sb.append(", ");
            first = false;
            sb.append(f.getName()).append('=');
            if (v == o) sb.append("(self)");
            else if (v != null && v.getClass() == o.getClass()) sb.append(v.getClass().getSimpleName());
            else sb.append(ObjectToString(v));
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
