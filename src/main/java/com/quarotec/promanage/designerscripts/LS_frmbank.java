/*
 * Positions and sizes the views of a bank screen from the screen width, the screen height and a
 * Scale factor, looking each view up in the map by its name. Many steps read back a size or
 * position that an earlier step set, so the statement order is the dependency order. The top bar
 * is sized first, and buttons are chained leftward from the rightmost one. The bottom sum panel is
 * placed before the scroll view that fills the space between the second bar and it. Each lookup
 * expects its key to be present in the map.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmbank{
/**
 * Design-unit lengths are multiplied by Scale and truncated to int. Fractions of width and height
 * are used directly, so 1.0*width spans the full screen.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float Scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setTop((int)((0.0)*Scale));
;
views.get("pnltopdg").vw.setWidth((int)(1.0*width));
;
views.get("pnltopdg").vw.setHeight((int)((50.0)*Scale));
;
views.get("cmdclosedg").vw.setWidth((int)((60.0)*Scale));
;
// Matches the top bar's height, so pnltopdg's height must be set before this line.
views.get("cmdclosedg").vw.setHeight(views.get("pnltopdg").vw.getHeight());
;
views.get("cmdclosedg").vw.setTop((int)((2.0)*Scale));
;
// Right-aligns the close button one scaled unit from the edge, which needs its width to be set
// first. Example: width 480 and Scale 1.5 give width 90 and left (int)(480-90-1.5) = 388.
views.get("cmdclosedg").vw.setLeft((int)(1.0*width-views.get("cmdclosedg").vw.getWidth()-1.0*Scale));
;
views.get("cmdsearchdg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
;
views.get("cmdsearchdg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
;
views.get("cmdsearchdg").vw.setTop(views.get("cmdclosedg").vw.getTop());
;
// Search, next and prev each sit directly left of the button before them, so with the example
// numbers their lefts are 298, 208 and 118.
views.get("cmdsearchdg").vw.setLeft(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsearchdg").vw.getWidth());
;
views.get("lblsearchdg").vw.setWidth(views.get("cmdsearchdg").vw.getWidth());
;
views.get("lblsearchdg").vw.setHeight(views.get("cmdsearchdg").vw.getHeight());
;
// The overlay label has the same size and left as its button but sits 2*Scale higher.
views.get("lblsearchdg").vw.setTop((int)(views.get("cmdsearchdg").vw.getTop()-2.0*Scale));
;
views.get("lblsearchdg").vw.setLeft(views.get("cmdsearchdg").vw.getLeft());
;
views.get("cmdnextdg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
;
views.get("cmdnextdg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
;
views.get("cmdnextdg").vw.setTop(views.get("cmdclosedg").vw.getTop());
;
views.get("cmdnextdg").vw.setLeft(views.get("cmdsearchdg").vw.getLeft()-views.get("cmdnextdg").vw.getWidth());
;
views.get("cmdprevdg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
;
views.get("cmdprevdg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
;
views.get("cmdprevdg").vw.setTop(views.get("cmdclosedg").vw.getTop());
;
views.get("cmdprevdg").vw.setLeft(views.get("cmdnextdg").vw.getLeft()-views.get("cmdprevdg").vw.getWidth());
;
views.get("lblprev1dg").vw.setHeight((int)((20.0)*Scale));
;
// Puts the label's bottom 2*Scale above the button's bottom. With Scale 1.5, a button 75 high at
// top 3 and a label height of 30, the top is (int)(3+75-30-3) = 45.
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-2.0*Scale));
;
views.get("lblprev1dg").vw.setLeft(views.get("cmdprevdg").vw.getLeft());
;
views.get("lblprev1dg").vw.setWidth(views.get("cmdprevdg").vw.getWidth());
;
views.get("lblnext1dg").vw.setHeight((int)((20.0)*Scale));
;
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-2.0*Scale));
;
views.get("lblnext1dg").vw.setLeft(views.get("cmdnextdg").vw.getLeft());
;
views.get("lblnext1dg").vw.setWidth(views.get("cmdnextdg").vw.getWidth());
;
views.get("cmdmenudg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
;
views.get("cmdmenudg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
;
views.get("cmdmenudg").vw.setTop(views.get("cmdclosedg").vw.getTop());
;
// The menu button is the only one in this bar that is placed from the left edge.
views.get("cmdmenudg").vw.setLeft((int)(1.0*Scale));
;
// The second bar starts exactly where the first one ends.
views.get("pnltop2dg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
;
views.get("pnltop2dg").vw.setLeft(0);
;
views.get("pnltop2dg").vw.setWidth((int)(1.0*width));
;
views.get("pnltop2dg").vw.setHeight((int)((50.0)*Scale));
;
// With tops 0 and 25*Scale and heights of 25*Scale, the two background labels stack into two bands
// that match the 50-unit bar height.
views.get("lbltopbg1dg").vw.setLeft(0);
;
views.get("lbltopbg1dg").vw.setTop(0);
;
views.get("lbltopbg1dg").vw.setWidth((int)(1.0*width));
;
views.get("lbltopbg1dg").vw.setHeight((int)((25.0)*Scale));
;
views.get("lbltopbg2dg").vw.setLeft(0);
;
views.get("lbltopbg2dg").vw.setTop((int)((25.0)*Scale));
;
views.get("lbltopbg2dg").vw.setWidth((int)(1.0*width));
;
views.get("lbltopbg2dg").vw.setHeight((int)((25.0)*Scale));
;
views.get("cmdtermdg").vw.setWidth((int)((135.0)*Scale));
;
views.get("cmdtermdg").vw.setHeight((int)((50.0)*Scale));
;
views.get("cmdtermdg").vw.setTop((int)((2.0)*Scale));
;
views.get("cmdtermdg").vw.setLeft((int)(1.0*Scale));
;
// Both date labels are 20 units wider than the term button and indented 10 units, so they extend
// 10 units past its right edge. With tops 2 and 22 and a height of 25, they overlap by 5 units.
views.get("lblfromdatedg").vw.setWidth((int)(views.get("cmdtermdg").vw.getWidth()+(20.0)*Scale));
;
views.get("lblfromdatedg").vw.setHeight((int)((25.0)*Scale));
;
views.get("lblfromdatedg").vw.setTop((int)((2.0)*Scale));
;
views.get("lblfromdatedg").vw.setLeft((int)(views.get("cmdtermdg").vw.getLeft()+(10.0)*Scale));
;
views.get("lbltodatedg").vw.setWidth((int)(views.get("cmdtermdg").vw.getWidth()+(20.0)*Scale));
;
views.get("lbltodatedg").vw.setHeight((int)((25.0)*Scale));
;
views.get("lbltodatedg").vw.setTop((int)((22.0)*Scale));
;
views.get("lbltodatedg").vw.setLeft((int)(views.get("cmdtermdg").vw.getLeft()+(10.0)*Scale));
;
views.get("cmdadddg").vw.setWidth((int)((60.0)*Scale));
;
views.get("cmdadddg").vw.setHeight(views.get("cmdtermdg").vw.getHeight());
;
views.get("cmdadddg").vw.setTop(views.get("cmdtermdg").vw.getTop());
;
// Uses the same right-edge rule as the close button. Sum-all and bank-book then chain leftward
// from it, each with a label overlay 2*Scale higher.
views.get("cmdadddg").vw.setLeft((int)(1.0*width-views.get("cmdadddg").vw.getWidth()-1.0*Scale));
;
views.get("lbladddg").vw.setWidth(views.get("cmdadddg").vw.getWidth());
;
views.get("lbladddg").vw.setHeight(views.get("cmdadddg").vw.getHeight());
;
views.get("lbladddg").vw.setTop((int)(views.get("cmdadddg").vw.getTop()-2.0*Scale));
;
views.get("lbladddg").vw.setLeft(views.get("cmdadddg").vw.getLeft());
;
views.get("cmdsumalldg").vw.setWidth(views.get("cmdadddg").vw.getWidth());
;
views.get("cmdsumalldg").vw.setHeight(views.get("cmdadddg").vw.getHeight());
;
views.get("cmdsumalldg").vw.setTop(views.get("cmdadddg").vw.getTop());
;
views.get("cmdsumalldg").vw.setLeft(views.get("cmdadddg").vw.getLeft()-views.get("cmdsumalldg").vw.getWidth());
;
views.get("lblsumalldg").vw.setWidth(views.get("cmdsumalldg").vw.getWidth());
;
views.get("lblsumalldg").vw.setHeight(views.get("cmdsumalldg").vw.getHeight());
;
views.get("lblsumalldg").vw.setTop((int)(views.get("cmdsumalldg").vw.getTop()-2.0*Scale));
;
views.get("lblsumalldg").vw.setLeft(views.get("cmdsumalldg").vw.getLeft());
;
views.get("cmdbankbookdg").vw.setWidth(views.get("cmdadddg").vw.getWidth());
;
views.get("cmdbankbookdg").vw.setHeight(views.get("cmdadddg").vw.getHeight());
;
views.get("cmdbankbookdg").vw.setTop(views.get("cmdadddg").vw.getTop());
;
views.get("cmdbankbookdg").vw.setLeft(views.get("cmdsumalldg").vw.getLeft()-views.get("cmdbankbookdg").vw.getWidth());
;
views.get("lblbankbookdg").vw.setWidth(views.get("cmdbankbookdg").vw.getWidth());
;
views.get("lblbankbookdg").vw.setHeight(views.get("cmdbankbookdg").vw.getHeight());
;
views.get("lblbankbookdg").vw.setTop((int)(views.get("cmdbankbookdg").vw.getTop()-2.0*Scale));
;
views.get("lblbankbookdg").vw.setLeft(views.get("cmdbankbookdg").vw.getLeft());
;
views.get("pnlsumdg").vw.setLeft(0);
;
views.get("pnlsumdg").vw.setHeight((int)((51.0)*Scale));
;
views.get("pnlsumdg").vw.setWidth((int)(1.0*width));
;
// Bottom-anchored: the height is set first because the top is derived as the screen height minus
// it.
views.get("pnlsumdg").vw.setTop((int)(1.0*height-views.get("pnlsumdg").vw.getHeight()));
;
views.get("lbltermsumdg").vw.setLeft((int)((7.0)*Scale));
;
views.get("lbltermsumdg").vw.setHeight((int)((20.0)*Scale));
;
views.get("lbltermsumdg").vw.setWidth((int)(1.0*width));
;
views.get("lbltermsumdg").vw.setTop((int)((2.0)*Scale));
;
views.get("lblsumdg").vw.setLeft((int)((7.0)*Scale));
;
views.get("lblsumdg").vw.setHeight((int)((30.0)*Scale));
;
views.get("lblsumdg").vw.setWidth((int)(1.0*width));
;
views.get("lblsumdg").vw.setTop((int)((21.0)*Scale));
;
views.get("svbankdg").vw.setTop((int)(views.get("pnltop2dg").vw.getTop()+views.get("pnltop2dg").vw.getHeight()));
;
views.get("svbankdg").vw.setLeft(0);
;
views.get("svbankdg").vw.setWidth((int)(1.0*width));
;
// Fills the gap between the second bar and the sum panel, so both must already be placed. Example
// with height 800 and Scale 1.5: the scroll top is 150 and the sum panel height is (int)76.5 = 76,
// so the scroll view gets 800-150-76 = 574.
views.get("svbankdg").vw.setHeight((int)(1.0*height-views.get("svbankdg").vw.getTop()-views.get("pnlsumdg").vw.getHeight()));
;
// Centers the label horizontally using the width it already has, which this script never sets. The
// integer division drops the half pixel for odd widths.
views.get("lblscrolltextdg").vw.setLeft((int)(0.5*width-views.get("lblscrolltextdg").vw.getWidth()/2));
;

}
}
