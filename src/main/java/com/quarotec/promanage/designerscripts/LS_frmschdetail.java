/*
 * Lays out the schedule detail screen. It uses the same 50*scale top bar of right-aligned close,
 * search, next and prev buttons with a left menu button, and one scroll view filling the rest.
 * Values chain from earlier views, so the order of lines matters.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmschdetail{
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Only the top, width and height of the top bar are set here. Its left keeps whatever value the
// view already had.
views.get("pnltopdg").vw.setTop((int)(0d*scale));
views.get("pnltopdg").vw.setWidth((int)((width)*1d));
views.get("pnltopdg").vw.setHeight((int)(50d*scale));
views.get("cmdclosedg").vw.setWidth((int)(60d*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)(2d*scale));
views.get("cmdclosedg").vw.setLeft((int)((width)*1d-views.get("cmdclosedg").vw.getWidth()-1d*scale));
views.get("cmdsearchdg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdsearchdg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsearchdg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdsearchdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setWidth((int)(views.get("cmdsearchdg").vw.getWidth()));
views.get("lblsearchdg").vw.setHeight((int)(views.get("cmdsearchdg").vw.getHeight()));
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
// The label height is set before its top, because the top formula subtracts it to bottom-align the
// label 2*scale above the button's lower edge.
views.get("lblprev1dg").vw.setHeight((int)(20d*scale));
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-2d*scale));
views.get("lblprev1dg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()));
views.get("lblprev1dg").vw.setWidth((int)(views.get("cmdprevdg").vw.getWidth()));
views.get("lblnext1dg").vw.setHeight((int)(20d*scale));
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-2d*scale));
views.get("lblnext1dg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()));
views.get("lblnext1dg").vw.setWidth((int)(views.get("cmdnextdg").vw.getWidth()));
views.get("cmdmenudg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()));
views.get("cmdmenudg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdmenudg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdmenudg").vw.setLeft((int)(1d*scale));
// The scroll view starts under the top bar and fills the remaining height. For example, height 800
// and scale 1.5 give top 75 and height 725.
views.get("svschdg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svschdg").vw.setLeft((int)(0));
views.get("svschdg").vw.setWidth((int)((width)*1d));
views.get("svschdg").vw.setHeight((int)((height)*1d-views.get("svschdg").vw.getTop()));
}
}
