// Stand-in for the B4A runtime's LayoutBuilder (what the designer scripts use), written from the
// project's callers. The loader itself is ActivityWrapper.LoadLayout.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    public static void setScaleRate(double rate) {
        // Only stored here; B4A's AutoScale uses this rate.
        scaleRate = rate;
    }

    /** One view of a loaded layout, keyed by its tag. */
    public static class ViewWrapperAndAnchor {
        public ConcreteViewWrapper vw;

        public ViewWrapperAndAnchor(ConcreteViewWrapper vw) {
            this.vw = vw;
        }
    }
}
