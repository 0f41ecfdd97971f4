/*
 * Positions the customer detail screen's top bar: a 50-dip panel spanning the width, close at the
 * right edge, next and prev chained leftward at the same size, and edit at the left edge.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmcustdetail{

// Lays out the top bar buttons of the customer detail screen.
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setTop((int)((0.0)*scale));
views.get("pnltopdg").vw.setWidth((int)((1.0)*width));
views.get("pnltopdg").vw.setHeight((int)((50.0)*scale));
views.get("cmdclosedg").vw.setWidth((int)((60.0)*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2.0)*scale));
// With width 480 and scale 1.5, close is 90 wide and its left is 480 - 90 - 1.5 = 388.5, truncated
// to 388; next and prev then land at 298 and 208.
views.get("cmdclosedg").vw.setLeft((int)((1.0)*width-(views.get("cmdclosedg").vw.getWidth())-(1.0)*scale));
views.get("cmdnextdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdnextdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdnextdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdnextdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdnextdg").vw.getWidth()));
views.get("cmdprevdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdprevdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdprevdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdprevdg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()-views.get("cmdprevdg").vw.getWidth()));
views.get("cmdeditdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdeditdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdeditdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Edit keeps close's size but sits at pixel 0, with no margin.
views.get("cmdeditdg").vw.setLeft((int)((0)));
}
}
