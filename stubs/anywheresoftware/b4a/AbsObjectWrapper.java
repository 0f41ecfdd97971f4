// Stand-in for the B4A runtime's AbsObjectWrapper (a wrapper holding one live object),
// written from the project's callers.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        // Gives null when nothing is set; B4A's wrapper throws that the object should first be
        // initialized.
        return (T) object;
    }

    @SuppressWarnings("unchecked")
    public T getObjectOrNull() {
        return (T) object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Stores o (not copied, may be null) in w and returns w. */
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W w, Object o) {
        ((AbsObjectWrapper<?>) w).object = o;
        return w;
    }
}
