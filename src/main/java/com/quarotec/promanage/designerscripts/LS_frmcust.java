/*
 * Positions the customer list screen's views in pixels, using the screen width, the screen height
 * and a dip-to-pixel scale. It builds a 50-dip top bar with equal-width buttons chained leftward
 * from the right edge. It stretches the scroll view from under the bar to the bottom and docks the
 * keyboard panel at the bottom with its row of keys. Many sizes and positions are read back from
 * views set earlier in the method, so the statements must keep their order; moving one can read a
 * value the designer set instead.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmcust{

// Lays out the customer list screen: top bar buttons, scroll view and on-screen keyboard panel.
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Sets the layout builder's scale rate to 0.3 before any view is sized; each script here uses the
// same value.
LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setTop((int)((0.0)*scale));
views.get("pnltopdg").vw.setWidth((int)((1)*width));
views.get("pnltopdg").vw.setHeight((int)((50.0)*scale));
views.get("cmdclosedg").vw.setWidth((int)((60.0)*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2.0)*scale));
// Right-aligns close with a 1-dip margin; with width 720 and scale 2, its width is 120 and its
// left is 720 - 120 - 2 = 598.
views.get("cmdclosedg").vw.setLeft((int)((1)*width-(views.get("cmdclosedg").vw.getWidth())-(1.0)*scale));
views.get("cmdsearchdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdsearchdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsearchdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Search, next and prev each sit flush against the left side of the button before them, so with
// the numbers above their lefts are 478, 358 and 238.
views.get("cmdsearchdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setWidth((int)(views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setHeight((int)(views.get("cmdsearchdg").vw.getHeight()));
// The label is raised 2 dips above the search button, so its top is 0 when the button's top is 2
// dips.
views.get("lblsearchdg").vw.setTop((int)(views.get("cmdsearchdg").vw.getTop()-2.0*scale));
views.get("lblsearchdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()));
views.get("cmdnextdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdnextdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdnextdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdnextdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()-views.get("cmdnextdg").vw.getWidth()));
views.get("cmdprevdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdprevdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdprevdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdprevdg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()-views.get("cmdprevdg").vw.getWidth()));
views.get("lblprev1dg").vw.setHeight((int)((20.0)*scale));
// Bottom-aligns the 20-dip caption inside prev with a 2-dip gap; with scale 2 the top is 4 + 100 -
// 40 - 4 = 60.
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-2.0*scale));
views.get("lblprev1dg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()));
views.get("lblprev1dg").vw.setWidth((int)(views.get("cmdprevdg").vw.getWidth()));
views.get("lblnext1dg").vw.setHeight((int)((20.0)*scale));
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-2.0*scale));
views.get("lblnext1dg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()));
views.get("lblnext1dg").vw.setWidth((int)(views.get("cmdnextdg").vw.getWidth()));
views.get("cmdmenudg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdmenudg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdmenudg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Menu is the only top bar button anchored to the left edge, 1 dip in.
views.get("cmdmenudg").vw.setLeft((int)((1.0)*scale));
views.get("svcustdg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svcustdg").vw.setLeft((int)((0)));
views.get("svcustdg").vw.setWidth((int)((1)*width));
// Fills from the bar's bottom to the screen bottom; a height of 1280 with a 100-pixel bar gives a
// 1180-pixel scroll view.
views.get("svcustdg").vw.setHeight((int)((1)*height-views.get("svcustdg").vw.getTop()));
// Centers the label horizontally using the width it already has, which this method never sets.
views.get("lblscrolltextdg").vw.setLeft((int)((0.5)*width-views.get("lblscrolltextdg").vw.getWidth()/2));
// Docks the keyboard panel at the bottom of the screen, keeping the height it already has.
views.get("pnlkeybooutdg").vw.setTop((int)((1)*height-views.get("pnlkeybooutdg").vw.getHeight()));
views.get("pnlkeyboindg").vw.setLeft((int)((2.0)*scale));
views.get("pnlkeyboindg").vw.setTop((int)((2.0)*scale));
// Insets the inner panel by 2 dips on every side, so 4 dips come off its width and its height.
views.get("pnlkeyboindg").vw.setWidth((int)(views.get("pnlkeybooutdg").vw.getWidth()-(4.0)*scale));
views.get("pnlkeyboindg").vw.setHeight((int)(views.get("pnlkeybooutdg").vw.getHeight()-(4.0)*scale));
views.get("cmdkeyboalldg").vw.setLeft((int)((0.0)*scale));
views.get("cmdkeyboalldg").vw.setTop((int)((4.0)*scale));
views.get("cmdkeybohanengdg").vw.setLeft((int)(views.get("cmdkeyboalldg").vw.getLeft()+views.get("cmdkeyboalldg").vw.getWidth()));
views.get("cmdkeybohanengdg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
// Leaves room for four keys as wide as cmdkeyboalldg; an inner width of 700 and a key width of 100
// give a 300-pixel text field.
views.get("txtkeybopressdg").vw.setWidth((int)(views.get("pnlkeyboindg").vw.getWidth()-views.get("cmdkeyboalldg").vw.getWidth()*4.0));
views.get("txtkeybopressdg").vw.setLeft((int)(views.get("cmdkeybohanengdg").vw.getLeft()+views.get("cmdkeybohanengdg").vw.getWidth()));
views.get("txtkeybopressdg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
// Right-aligns close within the inner panel's width, and backspace is then placed just to its
// left.
views.get("cmdkeyboclosedg").vw.setLeft((int)(views.get("pnlkeyboindg").vw.getWidth()-views.get("cmdkeyboclosedg").vw.getWidth()-(0.0)*scale));
views.get("cmdkeyboclosedg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
views.get("cmdkeybobackspacedg").vw.setLeft((int)(views.get("cmdkeyboclosedg").vw.getLeft()-views.get("cmdkeybobackspacedg").vw.getWidth()-(0.0)*scale));
views.get("cmdkeybobackspacedg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
// The image shares the backspace key's top-left corner, so it sits over that key.
views.get("imgkeybobackspacedg").vw.setLeft((int)(views.get("cmdkeybobackspacedg").vw.getLeft()));
views.get("imgkeybobackspacedg").vw.setTop((int)(views.get("cmdkeybobackspacedg").vw.getTop()));
}
}
