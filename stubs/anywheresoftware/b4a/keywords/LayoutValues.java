// Stand-in for the B4A runtime's LayoutValues (screen size in px and density), written from the project's callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;
}
