// Stand-in for the B4A runtime's ActivityWrapper (the activity's root BALayout) and its layout loader,
// written from the project's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {

    /**
     * Inflates res/layout/&lt;name&gt;.xml into this root; keys each view by its android:tag (lower case),
     * then clears the tag; wires "&lt;tag&gt;_click"/"_longclick"/"_touch" (and a Spinner's "_itemclick") to
     * the subs ba's target has; fills the target's wrapper fields named "_&lt;tag&gt;"; then runs
     * designerscripts.LS_&lt;name&gt;.LS_general(views, width, height, density) if that class exists.
     */
    public void LoadLayout(String name, BA ba) {
        ViewGroup root = getObject();
        Context c = root.getContext();
        // Unlike B4A, whose LoadLayout reads a designer .bal file from the assets, this looks up
        // an Android XML layout resource, and a name with no such resource throws.
        int id = c.getResources().getIdentifier(name, "layout", c.getPackageName());
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        int before = root.getChildCount();
        LayoutInflater.from(c).inflate(id, root, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (int i = before; i < root.getChildCount(); i++) collect(root.getChildAt(i), views, ba);

        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int width = root.getWidth() > 0 ? root.getWidth() : dm.widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : dm.heightPixels;
        String pkg = ba != null && ba.className != null && ba.className.contains(".")
                ? ba.className.substring(0, ba.className.lastIndexOf('.')) : c.getPackageName();
        Method script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return;
        }
        try {
            script.invoke(null, views, width, height, dm.density);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void collect(View v, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, BA ba) {
        if (v.getTag() instanceof String) {
            String key = ((String) v.getTag()).toLowerCase(Locale.ROOT);
            v.setTag(null);
            views.put(key, new LayoutBuilder.ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
            if (v instanceof Spinner) SpinnerWrapper.wireItemClick(ba, key, (Spinner) v);
            else if (!(v instanceof AdapterView)) wireEvents(ba, key, v);
            fillField(ba, key, v);
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views, ba);
    }

    /** Sets the target's field "_"+key, when it is a wrapper of a type that fits the view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void fillField(BA ba, String key, View v) {
        if (ba == null || ba.eventTarget == null) return;
        Object target = ba.eventTarget;
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            Field f;
            try {
                f = cls.getDeclaredField("_" + key);
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (!AbsObjectWrapper.class.isAssignableFrom(f.getType()) || !wrappedType(f.getType()).isInstance(v)) return;
            try {
                f.setAccessible(true);
                Object owner = Modifier.isStatic(f.getModifiers()) ? null : target;
                AbsObjectWrapper w = (AbsObjectWrapper) f.get(owner);
                if (w == null) {
                    w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                    f.set(owner, w);
                }
                AbsObjectWrapper.ConvertToWrapper(w, v);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return;
        }
    }

    private static Class<?> wrappedType(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (a instanceof Class) return (Class<?>) a;
                if (a instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) a).getRawType();
            }
        }
        return Object.class;
    }

    public void Finish() {
        Context c = getObject().getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity) ((Activity) c).finish();
    }
}
