// Stand-in for the B4A runtime's DialogResponse constants, written from the project's callers
// (Android's button values; cancel is compared with -3).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
