// Stand-in for the B4A runtime's Colors constants, written from the project's callers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = android.graphics.Color.BLACK, White = android.graphics.Color.WHITE,
            Gray = android.graphics.Color.GRAY, Transparent = android.graphics.Color.TRANSPARENT;

    public static int ARGB(int a, int r, int g, int b) {
        return android.graphics.Color.argb(a, r, g, b);
    }

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
