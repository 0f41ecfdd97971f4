/*
 * Lays out the report screen for the given pixel width, height and scale factor, writing each
 * named view's size and position in a fixed order. Most values are read back from views placed
 * earlier, so moving a line above the one that sets its source gives a different layout. A
 * 50*scale top bar holds right-aligned buttons and a left menu button. Below it, two full-size
 * panels get the same rectangle, each with a 52*scale toolbar and a scroll view. Every result is
 * truncated to int, and each name must be present in the map.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmreport{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate goes to the shared LayoutBuilder before any view is sized, the same as in the
// other layout method.
LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setWidth((int)((width)*1d));
views.get("pnltopdg").vw.setHeight((int)(50d*scale));
views.get("pnltopdg").vw.setTop((int)(0d*scale));
views.get("pnltopdg").vw.setLeft((int)(0d*scale));
views.get("cmdclosedg").vw.setWidth((int)(60d*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)(2d*scale));
// Right-aligned with a 1*scale margin. For example, width 480 and scale 1.5 give a button width of
// 90 and a left of (int)(480 - 90 - 1.5) = 388.
views.get("cmdclosedg").vw.setLeft((int)((width)*1d-views.get("cmdclosedg").vw.getWidth()-1d*scale));
views.get("cmdsearchdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdsearchdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsearchdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Each following button sits directly left of the one before. Continuing the example, search is at
// 298, next at 208 and prev at 118.
views.get("cmdsearchdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setWidth((int)(views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setHeight((int)(views.get("cmdsearchdg").vw.getHeight()));
// The label covers its button but is raised by 2*scale. With a button top of 2*scale, it lands at
// 0 (3 - 3 at scale 1.5).
views.get("lblsearchdg").vw.setTop((int)(views.get("cmdsearchdg").vw.getTop()-2d*scale));
views.get("lblsearchdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()));
views.get("cmdnextdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdnextdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdnextdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdnextdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()-views.get("cmdnextdg").vw.getWidth()));
views.get("cmdprevdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdprevdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdprevdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdprevdg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()-views.get("cmdprevdg").vw.getWidth()));
views.get("lblprev1dg").vw.setWidth((int)(views.get("cmdprevdg").vw.getWidth()));
views.get("lblprev1dg").vw.setHeight((int)(20d*scale));
// Bottom-aligns the 20*scale label inside the prev button, 2*scale above its lower edge. At scale
// 1.5 this is 3 + 75 - 30 - 3 = 45. The height must be set first because the top reads it.
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-2d*scale));
views.get("lblprev1dg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()));
views.get("lblnext1dg").vw.setWidth((int)(views.get("cmdnextdg").vw.getWidth()));
views.get("lblnext1dg").vw.setHeight((int)(20d*scale));
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-2d*scale));
views.get("lblnext1dg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()));
views.get("cmdmenudg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdmenudg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdmenudg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// The menu button is the only top-bar button pinned to the left edge. It copies the close button's
// size.
views.get("cmdmenudg").vw.setLeft((int)(1d*scale));
// The panel starts right under the top bar and takes all the remaining height. At scale 1.5 and
// height 800 it gets top 75 and height 725.
views.get("pnlchitdg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("pnlchitdg").vw.setLeft((int)(0));
views.get("pnlchitdg").vw.setWidth((int)((width)*1d));
views.get("pnlchitdg").vw.setHeight((int)((height)*1d-views.get("pnlchitdg").vw.getTop()));
// This toolbar and the views after it use offsets from 0, not from pnlchitdg's top. Their vertical
// values therefore measure from the panel's own top edge.
views.get("pnlchittopdg").vw.setTop((int)(0));
views.get("pnlchittopdg").vw.setLeft((int)(0));
views.get("pnlchittopdg").vw.setWidth((int)(views.get("pnlchitdg").vw.getWidth()));
views.get("pnlchittopdg").vw.setHeight((int)(52d*scale));
views.get("cmdterm1dg").vw.setWidth((int)(135d*scale));
views.get("cmdterm1dg").vw.setHeight((int)(50d*scale));
views.get("cmdterm1dg").vw.setTop((int)(2d*scale));
views.get("cmdterm1dg").vw.setLeft((int)(1d*scale));
// The date labels are 20*scale wider than the term button and shifted 10*scale right, so they run
// past its right edge. Their tops, 2 and 22*scale, with heights of 25*scale, make them overlap by
// 5*scale.
views.get("lblfromdate1dg").vw.setWidth((int)(views.get("cmdterm1dg").vw.getWidth()+20d*scale));
views.get("lblfromdate1dg").vw.setHeight((int)(25d*scale));
views.get("lblfromdate1dg").vw.setTop((int)(2d*scale));
views.get("lblfromdate1dg").vw.setLeft((int)(views.get("cmdterm1dg").vw.getLeft()+10d*scale));
views.get("lbltodate1dg").vw.setWidth((int)(views.get("cmdterm1dg").vw.getWidth()+20d*scale));
views.get("lbltodate1dg").vw.setHeight((int)(25d*scale));
views.get("lbltodate1dg").vw.setTop((int)(22d*scale));
views.get("lbltodate1dg").vw.setLeft((int)(views.get("cmdterm1dg").vw.getLeft()+10d*scale));
views.get("cmdother1dg").vw.setWidth((int)(60d*scale));
views.get("cmdother1dg").vw.setHeight((int)(views.get("cmdterm1dg").vw.getHeight()));
views.get("cmdother1dg").vw.setTop((int)(views.get("cmdterm1dg").vw.getTop()));
// Same right-to-left button row as the top bar: other at the right edge, then sort and account to
// its left. Each has a label raised 2*scale over it.
views.get("cmdother1dg").vw.setLeft((int)((width)*1d-views.get("cmdother1dg").vw.getWidth()-1d*scale));
views.get("lblother1dg").vw.setWidth((int)(views.get("cmdother1dg").vw.getWidth()));
views.get("lblother1dg").vw.setHeight((int)(views.get("cmdother1dg").vw.getHeight()));
views.get("lblother1dg").vw.setTop((int)(views.get("cmdother1dg").vw.getTop()-2d*scale));
views.get("lblother1dg").vw.setLeft((int)(views.get("cmdother1dg").vw.getLeft()));
views.get("cmdsort1dg").vw.setWidth((int)(views.get("cmdother1dg").vw.getWidth()));
views.get("cmdsort1dg").vw.setHeight((int)(views.get("cmdother1dg").vw.getHeight()));
views.get("cmdsort1dg").vw.setTop((int)(views.get("cmdother1dg").vw.getTop()));
views.get("cmdsort1dg").vw.setLeft((int)(views.get("cmdother1dg").vw.getLeft()-views.get("cmdsort1dg").vw.getWidth()));
views.get("lblsort1dg").vw.setWidth((int)(views.get("cmdsort1dg").vw.getWidth()));
views.get("lblsort1dg").vw.setHeight((int)(views.get("cmdsort1dg").vw.getHeight()));
views.get("lblsort1dg").vw.setTop((int)(views.get("cmdsort1dg").vw.getTop()-2d*scale));
views.get("lblsort1dg").vw.setLeft((int)(views.get("cmdsort1dg").vw.getLeft()));
views.get("cmdaccount1dg").vw.setWidth((int)(views.get("cmdother1dg").vw.getWidth()));
views.get("cmdaccount1dg").vw.setHeight((int)(views.get("cmdother1dg").vw.getHeight()));
views.get("cmdaccount1dg").vw.setTop((int)(views.get("cmdother1dg").vw.getTop()));
views.get("cmdaccount1dg").vw.setLeft((int)(views.get("cmdsort1dg").vw.getLeft()-views.get("cmdaccount1dg").vw.getWidth()));
views.get("lblaccount1dg").vw.setWidth((int)(views.get("cmdaccount1dg").vw.getWidth()));
views.get("lblaccount1dg").vw.setHeight((int)(views.get("cmdaccount1dg").vw.getHeight()));
views.get("lblaccount1dg").vw.setTop((int)(views.get("cmdaccount1dg").vw.getTop()-2d*scale));
views.get("lblaccount1dg").vw.setLeft((int)(views.get("cmdaccount1dg").vw.getLeft()));
views.get("svmaindg").vw.setTop((int)(views.get("pnlchittopdg").vw.getTop()+views.get("pnlchittopdg").vw.getHeight()));
views.get("svmaindg").vw.setLeft((int)(0d*scale));
views.get("svmaindg").vw.setWidth((int)(views.get("pnlchitdg").vw.getWidth()));
// Takes the space below the 52*scale toolbar, leaving 50*scale free at the bottom for pnlchitbtm.
// At scale 1.5 and panel height 725 this is 725 - 78 - 75 = 572.
views.get("svmaindg").vw.setHeight((int)(views.get("pnlchitdg").vw.getHeight()-views.get("svmaindg").vw.getTop()-50d*scale));
// Centres the label vertically on svmaindg and horizontally on the full width. It uses the label's
// existing width and height, which this method never sets.
views.get("lblscrolltextchitdg").vw.setTop((int)(views.get("svmaindg").vw.getTop()+views.get("svmaindg").vw.getHeight()/2d-views.get("lblscrolltextchitdg").vw.getHeight()/2d));
views.get("lblscrolltextchitdg").vw.setLeft((int)(((width)*0.5d-views.get("lblscrolltextchitdg").vw.getWidth()/2)));
views.get("pnlchitbtm").vw.setWidth((int)(views.get("pnlchitdg").vw.getWidth()));
views.get("pnlchitbtm").vw.setHeight((int)(50d*scale));
// Pinned to the bottom of pnlchitdg, matching the 50*scale gap left under svmaindg.
views.get("pnlchitbtm").vw.setTop((int)(views.get("pnlchitdg").vw.getHeight()-50d*scale));
views.get("pnlchitbtm").vw.setLeft((int)(0d*scale));
// The three sum lines are stacked at 2, 25 and 50*scale, each 25*scale high and indented 7*scale.
// Their width is the full panel width.
views.get("lblsum1dg").vw.setWidth((int)(views.get("pnlchitdg").vw.getWidth()));
views.get("lblsum1dg").vw.setHeight((int)(25d*scale));
views.get("lblsum1dg").vw.setTop((int)(2d*scale));
views.get("lblsum1dg").vw.setLeft((int)(7d*scale));
views.get("lblsum2dg").vw.setWidth((int)(views.get("pnlchitdg").vw.getWidth()));
views.get("lblsum2dg").vw.setHeight((int)(25d*scale));
views.get("lblsum2dg").vw.setTop((int)(25d*scale));
views.get("lblsum2dg").vw.setLeft((int)(7d*scale));
views.get("lblsum3dg").vw.setWidth((int)(views.get("pnlchitdg").vw.getWidth()));
views.get("lblsum3dg").vw.setHeight((int)(25d*scale));
views.get("lblsum3dg").vw.setTop((int)(50d*scale));
views.get("lblsum3dg").vw.setLeft((int)(7d*scale));
// A second panel receives the same rectangle as pnlchitdg. Its inner layout repeats the toolbar
// pattern with the 2-suffixed views.
views.get("pnlpndg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("pnlpndg").vw.setLeft((int)(0));
views.get("pnlpndg").vw.setWidth((int)((width)*1d));
views.get("pnlpndg").vw.setHeight((int)((height)*1d-views.get("pnlpndg").vw.getTop()));
views.get("pnlpntopdg").vw.setTop((int)(0));
views.get("pnlpntopdg").vw.setLeft((int)(0));
views.get("pnlpntopdg").vw.setWidth((int)(views.get("pnlpndg").vw.getWidth()));
views.get("pnlpntopdg").vw.setHeight((int)(52d*scale));
views.get("cmdterm2dg").vw.setWidth((int)(135d*scale));
views.get("cmdterm2dg").vw.setHeight((int)(50d*scale));
views.get("cmdterm2dg").vw.setTop((int)(2d*scale));
views.get("cmdterm2dg").vw.setLeft((int)(1d*scale));
views.get("lblfromdate2dg").vw.setWidth((int)(views.get("cmdterm2dg").vw.getWidth()+20d*scale));
views.get("lblfromdate2dg").vw.setHeight((int)(25d*scale));
views.get("lblfromdate2dg").vw.setTop((int)(2d*scale));
views.get("lblfromdate2dg").vw.setLeft((int)(views.get("cmdterm2dg").vw.getLeft()+10d*scale));
views.get("lbltodate2dg").vw.setWidth((int)(views.get("cmdterm2dg").vw.getWidth()+20d*scale));
views.get("lbltodate2dg").vw.setHeight((int)(25d*scale));
views.get("lbltodate2dg").vw.setTop((int)(22d*scale));
views.get("lbltodate2dg").vw.setLeft((int)(views.get("cmdterm2dg").vw.getLeft()+10d*scale));
views.get("cmdother2dg").vw.setWidth((int)(60d*scale));
views.get("cmdother2dg").vw.setHeight((int)(views.get("cmdterm2dg").vw.getHeight()));
views.get("cmdother2dg").vw.setTop((int)(views.get("cmdterm2dg").vw.getTop()));
views.get("cmdother2dg").vw.setLeft((int)((width)*1d-views.get("cmdother2dg").vw.getWidth()-1d*scale));
views.get("lblother2dg").vw.setWidth((int)(views.get("cmdother2dg").vw.getWidth()));
views.get("lblother2dg").vw.setHeight((int)(views.get("cmdother2dg").vw.getHeight()));
views.get("lblother2dg").vw.setTop((int)(views.get("cmdother2dg").vw.getTop()-2d*scale));
views.get("lblother2dg").vw.setLeft((int)(views.get("cmdother2dg").vw.getLeft()));
views.get("cmdsort2dg").vw.setWidth((int)(views.get("cmdother2dg").vw.getWidth()));
views.get("cmdsort2dg").vw.setHeight((int)(views.get("cmdother2dg").vw.getHeight()));
views.get("cmdsort2dg").vw.setTop((int)(views.get("cmdother2dg").vw.getTop()));
views.get("cmdsort2dg").vw.setLeft((int)(views.get("cmdother2dg").vw.getLeft()-views.get("cmdsort2dg").vw.getWidth()));
views.get("lblsort2dg").vw.setWidth((int)(views.get("cmdsort2dg").vw.getWidth()));
views.get("lblsort2dg").vw.setHeight((int)(views.get("cmdsort2dg").vw.getHeight()));
views.get("lblsort2dg").vw.setTop((int)(views.get("cmdsort2dg").vw.getTop()-2d*scale));
views.get("lblsort2dg").vw.setLeft((int)(views.get("cmdsort2dg").vw.getLeft()));
views.get("cmdaccount2dg").vw.setWidth((int)(views.get("cmdother2dg").vw.getWidth()));
views.get("cmdaccount2dg").vw.setHeight((int)(views.get("cmdother2dg").vw.getHeight()));
views.get("cmdaccount2dg").vw.setTop((int)(views.get("cmdother2dg").vw.getTop()));
views.get("cmdaccount2dg").vw.setLeft((int)(views.get("cmdsort2dg").vw.getLeft()-views.get("cmdaccount2dg").vw.getWidth()));
views.get("lblaccount2dg").vw.setWidth((int)(views.get("cmdaccount2dg").vw.getWidth()));
views.get("lblaccount2dg").vw.setHeight((int)(views.get("cmdaccount2dg").vw.getHeight()));
views.get("lblaccount2dg").vw.setTop((int)(views.get("cmdaccount2dg").vw.getTop()-2d*scale));
views.get("lblaccount2dg").vw.setLeft((int)(views.get("cmdaccount2dg").vw.getLeft()));
views.get("svpartnamedg").vw.setTop((int)(views.get("pnlpntopdg").vw.getTop()+views.get("pnlpntopdg").vw.getHeight()));
views.get("svpartnamedg").vw.setLeft((int)(0d*scale));
views.get("svpartnamedg").vw.setWidth((int)(views.get("pnlpndg").vw.getWidth()));
// Unlike svmaindg, this scroll view keeps no bottom gap and fills the panel down to its lower
// edge.
views.get("svpartnamedg").vw.setHeight((int)(views.get("pnlpndg").vw.getHeight()-views.get("svpartnamedg").vw.getTop()));
// The top adds svmaindg's top to half of svpartnamedg's height. Both tops equal 52*scale, so the
// label ends up centred on svpartnamedg, using its own current height.
views.get("lblscrolltextpndg").vw.setTop((int)(views.get("svmaindg").vw.getTop()+views.get("svpartnamedg").vw.getHeight()/2d-views.get("lblscrolltextpndg").vw.getHeight()/2d));
views.get("lblscrolltextpndg").vw.setLeft((int)(((width)*0.5d-views.get("lblscrolltextpndg").vw.getWidth()/2)));
}
}
