/*
 * Lays out a screen with a 50 dip top bar, a scrolling area beneath it and a keyboard panel
 * anchored to the screen bottom, computing every coordinate in pixels from width, height and
 * scale. In the top bar, cmdclosedg is sized and right-aligned first. Then cmdsearchdg, cmdnextdg
 * and cmdprevdg copy its size and are placed one after another to its left, so the statement order
 * is what keeps them side by side. The keyboard row inside pnlkeyboindg is filled from both ends
 * toward a text field that takes the width left over.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmpn {
// Lays out the frmPN views from the screen size (width, height) and the dip scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setTop((int)(0));
views.get("pnltopdg").vw.setWidth((int)(100d*(double)width/(double)100));
views.get("pnltopdg").vw.setHeight((int)((50d)*scale));
views.get("cmdclosedg").vw.setWidth((int)((60d)*scale));
// The close button takes the bar's full 50 dip height, and every button placed after it copies
// that height.
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2d)*scale));
// e.g. width 1080 and scale 3 give a width of 180 and a left of 1080-180-3 = 897, so search then
// starts at 717, next at 537 and prev at 357.
views.get("cmdclosedg").vw.setLeft((int)(100d*(double)width/(double)100-views.get("cmdclosedg").vw.getWidth()-(1d)*scale));
views.get("cmdsearchdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdsearchdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsearchdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdsearchdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setWidth((int)(views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setHeight((int)(views.get("cmdsearchdg").vw.getHeight()));
// lblsearchdg covers cmdsearchdg at the same size but sits 2 dip higher.
views.get("lblsearchdg").vw.setTop((int)(views.get("cmdsearchdg").vw.getTop()-(2d)*scale));
views.get("lblsearchdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()));
views.get("cmdnextdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdnextdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdnextdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdnextdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()-views.get("cmdnextdg").vw.getWidth()));
views.get("cmdprevdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdprevdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdprevdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdprevdg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()-views.get("cmdprevdg").vw.getWidth()));
views.get("lblprev1dg").vw.setHeight((int)((20d)*scale));
// Bottom-aligns the 20 dip caption inside cmdprevdg with a 2 dip gap, so this line must follow the
// lines that size and place cmdprevdg.
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-(2d)*scale));
views.get("lblprev1dg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()));
views.get("lblprev1dg").vw.setWidth((int)(views.get("cmdprevdg").vw.getWidth()));
views.get("lblnext1dg").vw.setHeight((int)((20d)*scale));
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-(2d)*scale));
views.get("lblnext1dg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()));
views.get("lblnext1dg").vw.setWidth((int)(views.get("cmdnextdg").vw.getWidth()));
views.get("cmdmenudg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdmenudg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdmenudg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdmenudg").vw.setLeft((int)((1d)*scale));
views.get("svpartnamedg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svpartnamedg").vw.setLeft((int)(0));
views.get("svpartnamedg").vw.setWidth((int)(100d*(double)width/(double)100));
// Fills from just under the top bar to the screen bottom.
views.get("svpartnamedg").vw.setHeight((int)(100d*(double)height/(double)100-views.get("svpartnamedg").vw.getTop()));
views.get("lblscrolltextdg").vw.setLeft((int)(50d*(double)width/(double)100-views.get("lblscrolltextdg").vw.getWidth()/2));
// Anchors the outer keyboard panel's bottom to the screen bottom, using whatever height that panel
// already has.
views.get("pnlkeybooutdg").vw.setTop((int)(100d*(double)height/(double)100-views.get("pnlkeybooutdg").vw.getHeight()));
views.get("pnlkeyboindg").vw.setLeft((int)((2d)*scale));
views.get("pnlkeyboindg").vw.setTop((int)((2d)*scale));
// Insets the inner panel by 2 dip on every side of the outer one, which is why 4 dip is subtracted
// from each size.
views.get("pnlkeyboindg").vw.setWidth((int)(views.get("pnlkeybooutdg").vw.getWidth()-(4d)*scale));
views.get("pnlkeyboindg").vw.setHeight((int)(views.get("pnlkeybooutdg").vw.getHeight()-(4d)*scale));
views.get("cmdkeyboalldg").vw.setLeft((int)((0d)*scale));
views.get("cmdkeyboalldg").vw.setTop((int)((4d)*scale));
views.get("cmdkeybohanengdg").vw.setLeft((int)(views.get("cmdkeyboalldg").vw.getLeft()+views.get("cmdkeyboalldg").vw.getWidth()));
views.get("cmdkeybohanengdg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
// Leaves room for four buttons as wide as cmdkeyboalldg; e.g. an inner width of 700 and a button
// width of 100 give 300. That fits exactly when cmdkeybohanengdg, cmdkeybobackspacedg and
// cmdkeyboclosedg are also 100 wide: all spans 0-100, haneng 100-200, the text 200-500, backspace
// 500-600 and close 600-700.
views.get("txtkeybopressdg").vw.setWidth((int)(views.get("pnlkeyboindg").vw.getWidth()-(views.get("cmdkeyboalldg").vw.getWidth()*(double)4)));
views.get("txtkeybopressdg").vw.setLeft((int)(views.get("cmdkeybohanengdg").vw.getLeft()+views.get("cmdkeybohanengdg").vw.getWidth()));
views.get("txtkeybopressdg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
// Right-aligns against the inner panel's width, not the screen width; the 0 dip offset adds
// nothing.
views.get("cmdkeyboclosedg").vw.setLeft((int)(views.get("pnlkeyboindg").vw.getWidth()-views.get("cmdkeyboclosedg").vw.getWidth()-(0d)*scale));
views.get("cmdkeyboclosedg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
views.get("cmdkeybobackspacedg").vw.setLeft((int)(views.get("cmdkeyboclosedg").vw.getLeft()-views.get("cmdkeybobackspacedg").vw.getWidth()-(0d)*scale));
views.get("cmdkeybobackspacedg").vw.setTop((int)(views.get("cmdkeyboalldg").vw.getTop()));
views.get("imgkeybobackspacedg").vw.setLeft((int)(views.get("cmdkeybobackspacedg").vw.getLeft()));
views.get("imgkeybobackspacedg").vw.setTop((int)(views.get("cmdkeybobackspacedg").vw.getTop()));
}
}
