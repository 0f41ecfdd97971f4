/*
 * Lays out a form for the given width, height and scale. It stacks two 50*scale bars at the top, a
 * scroll view in the middle and a 31*scale sum panel pinned to the bottom. The first bar has a
 * menu button at the left and close, search, next and previous buttons packed leftward from the
 * right. The second has a wide term button with two date labels, plus add, sum-all and card
 * buttons packed leftward from the right. Later views copy sizes from earlier ones, and the scroll
 * view needs both bars and the sum panel sized first.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmcard{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
// Sets the builder's scale rate to 0.3 before anything is placed; every size below still
// multiplies by the scale argument directly.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//top panel
views.get("pnltopdg").vw.setTop((int)((0)*scale));
views.get("pnltopdg").vw.setWidth((int)((1)*width));
views.get("pnltopdg").vw.setHeight((int)((50)*scale));
views.get("cmdclosedg").vw.setWidth((int)((60)*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2)*scale));
// Right-aligned with a 1*scale margin: at width 720 and scale 2 the button is 120 wide and its
// left is 720 - 120 - 2 = 598.
views.get("cmdclosedg").vw.setLeft((int)((1)*width-views.get("cmdclosedg").vw.getWidth()-(1)*scale));
views.get("cmdsearchdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdsearchdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsearchdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Search, next and previous each copy the close button's size and sit flush left of the button
// placed before them, so in the same example their lefts are 478, 358 and 238.
views.get("cmdsearchdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setWidth((int)(views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setHeight((int)(views.get("cmdsearchdg").vw.getHeight()));
// Matches the button's size but sits 2*scale higher, which is 4 above it at scale 2.
views.get("lblsearchdg").vw.setTop((int)(views.get("cmdsearchdg").vw.getTop()-2*scale));
views.get("lblsearchdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()));
views.get("cmdnextdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdnextdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdnextdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdnextdg").vw.setLeft((int)(views.get("cmdsearchdg").vw.getLeft()-views.get("cmdnextdg").vw.getWidth()));
views.get("cmdprevdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdprevdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdprevdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdprevdg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()-views.get("cmdprevdg").vw.getWidth()));
//captions at the bottom of the prev/next buttons
views.get("lblprev1dg").vw.setHeight((int)((20)*scale));
// Puts the caption's bottom 2*scale above the button's bottom: at scale 2 the button spans 4 to
// 104, so top is 4 + 100 - 40 - 4 = 60. The caption's height must be set on the line before.
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-(2)*scale));
views.get("lblprev1dg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()));
views.get("lblprev1dg").vw.setWidth((int)(views.get("cmdprevdg").vw.getWidth()));
views.get("lblnext1dg").vw.setHeight((int)((20)*scale));
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-(2)*scale));
views.get("lblnext1dg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()));
views.get("lblnext1dg").vw.setWidth((int)(views.get("cmdnextdg").vw.getWidth()));
views.get("cmdmenudg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdmenudg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdmenudg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Copies the close button's size but sits at the opposite, left end of the bar.
views.get("cmdmenudg").vw.setLeft((int)((1)*scale));
//second top panel, below the first one
views.get("pnltop2dg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("pnltop2dg").vw.setLeft((int)(0));
views.get("pnltop2dg").vw.setWidth((int)((1)*width));
views.get("pnltop2dg").vw.setHeight((int)((50)*scale));
views.get("lbltopbg1dg").vw.setLeft((int)(0));
views.get("lbltopbg1dg").vw.setTop((int)(0));
views.get("lbltopbg1dg").vw.setWidth((int)((1)*width));
views.get("lbltopbg1dg").vw.setHeight((int)((25)*scale));
views.get("lbltopbg2dg").vw.setLeft((int)(0));
// The two background strips are each 25*scale tall and stacked, together matching the second bar's
// 50*scale height.
views.get("lbltopbg2dg").vw.setTop((int)(25*scale));
views.get("lbltopbg2dg").vw.setWidth((int)((1)*width));
views.get("lbltopbg2dg").vw.setHeight((int)((25)*scale));
views.get("cmdtermdg").vw.setWidth((int)((135)*scale));
views.get("cmdtermdg").vw.setHeight((int)((50)*scale));
views.get("cmdtermdg").vw.setTop((int)((2)*scale));
views.get("cmdtermdg").vw.setLeft((int)((1)*scale));
views.get("lblfromdatedg").vw.setWidth((int)(views.get("cmdtermdg").vw.getWidth()+20*scale));
views.get("lblfromdatedg").vw.setHeight((int)((25)*scale));
views.get("lblfromdatedg").vw.setTop((int)((2)*scale));
// Both date labels start 10*scale right of the term button and are 20*scale wider: at scale 2 they
// span 22 to 332, while the button spans 2 to 272.
views.get("lblfromdatedg").vw.setLeft((int)(views.get("cmdtermdg").vw.getLeft()+10*scale));
views.get("lbltodatedg").vw.setWidth((int)(views.get("cmdtermdg").vw.getWidth()+20*scale));
views.get("lbltodatedg").vw.setHeight((int)((25)*scale));
views.get("lbltodatedg").vw.setTop((int)((22)*scale));
views.get("lbltodatedg").vw.setLeft((int)(views.get("cmdtermdg").vw.getLeft()+10*scale));
views.get("cmdadddg").vw.setWidth((int)((60)*scale));
views.get("cmdadddg").vw.setHeight((int)(views.get("cmdtermdg").vw.getHeight()));
views.get("cmdadddg").vw.setTop((int)(views.get("cmdtermdg").vw.getTop()));
// Uses the same right-aligned rule as the close button; sum-all and card then follow leftward,
// flush and each copying its size.
views.get("cmdadddg").vw.setLeft((int)((1)*width-views.get("cmdadddg").vw.getWidth()-(1)*scale));
views.get("lbladddg").vw.setWidth((int)(views.get("cmdadddg").vw.getWidth()));
views.get("lbladddg").vw.setHeight((int)(views.get("cmdadddg").vw.getHeight()));
views.get("lbladddg").vw.setTop((int)(views.get("cmdadddg").vw.getTop()-2*scale));
views.get("lbladddg").vw.setLeft((int)(views.get("cmdadddg").vw.getLeft()));
views.get("cmdsumalldg").vw.setWidth((int)(views.get("cmdadddg").vw.getWidth()));
views.get("cmdsumalldg").vw.setHeight((int)(views.get("cmdadddg").vw.getHeight()));
views.get("cmdsumalldg").vw.setTop((int)(views.get("cmdadddg").vw.getTop()));
views.get("cmdsumalldg").vw.setLeft((int)(views.get("cmdadddg").vw.getLeft()-views.get("cmdsumalldg").vw.getWidth()));
views.get("lblsumalldg").vw.setWidth((int)(views.get("cmdsumalldg").vw.getWidth()));
views.get("lblsumalldg").vw.setHeight((int)(views.get("cmdsumalldg").vw.getHeight()));
views.get("lblsumalldg").vw.setTop((int)(views.get("cmdsumalldg").vw.getTop()-2*scale));
views.get("lblsumalldg").vw.setLeft((int)(views.get("cmdsumalldg").vw.getLeft()));
views.get("cmdcarddg").vw.setWidth((int)(views.get("cmdadddg").vw.getWidth()));
views.get("cmdcarddg").vw.setHeight((int)(views.get("cmdadddg").vw.getHeight()));
views.get("cmdcarddg").vw.setTop((int)(views.get("cmdadddg").vw.getTop()));
views.get("cmdcarddg").vw.setLeft((int)(views.get("cmdsumalldg").vw.getLeft()-views.get("cmdcarddg").vw.getWidth()));
views.get("lblcarddg").vw.setWidth((int)(views.get("cmdcarddg").vw.getWidth()));
views.get("lblcarddg").vw.setHeight((int)(views.get("cmdcarddg").vw.getHeight()));
views.get("lblcarddg").vw.setTop((int)(views.get("cmdcarddg").vw.getTop()-2*scale));
views.get("lblcarddg").vw.setLeft((int)(views.get("cmdcarddg").vw.getLeft()));
//sum panel at the bottom
views.get("pnlsumdg").vw.setLeft((int)(0));
views.get("pnlsumdg").vw.setHeight((int)((31)*scale));
views.get("pnlsumdg").vw.setWidth((int)((1)*width));
// Pinned to the bottom: at height 1280 and scale 2 it is 62 tall with its top at 1218.
views.get("pnlsumdg").vw.setTop((int)((1)*height-views.get("pnlsumdg").vw.getHeight()));
views.get("lblsumdg").vw.setLeft((int)(7*scale));
views.get("lblsumdg").vw.setHeight((int)((30)*scale));
views.get("lblsumdg").vw.setWidth((int)((1)*width));
views.get("lblsumdg").vw.setTop((int)((0)*scale));
//scroll view between the second top panel and the sum panel
views.get("svcarddg").vw.setTop((int)(views.get("pnltop2dg").vw.getTop()+views.get("pnltop2dg").vw.getHeight()));
views.get("svcarddg").vw.setLeft((int)(0));
views.get("svcarddg").vw.setWidth((int)((1)*width));
// Fills the gap between the second bar and the sum panel. Its top is 100*scale, so at scale 2 and
// height 1280 it is 1280 - 200 - 62 = 1018 tall, which needs pnlsumdg sized above.
views.get("svcarddg").vw.setHeight((int)((1)*height-views.get("svcarddg").vw.getTop()-views.get("pnlsumdg").vw.getHeight()));
//centred horizontally
views.get("lblscrolltextdg").vw.setLeft((int)(0.5*width-views.get("lblscrolltextdg").vw.getWidth()/2));
}
}
