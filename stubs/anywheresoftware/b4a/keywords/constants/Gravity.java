// Stand-in for the B4A runtime's Gravity constants (Android's values, so they add), written from the project's callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
            CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, TOP = android.view.Gravity.TOP,
            LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
}
