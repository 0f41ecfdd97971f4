/*
 * Lays out a form with a 50 dip top bar and a scrolling area that fills the rest of the screen.
 * The bar holds a help button at the left and, at the right, cmdclosedg, cmdsaveclosedg and
 * cmdsaveadddg. cmdclosedg is right-aligned first, and each save button is then placed flush
 * against the left of the one before, so the statements must run in this order. Each save button
 * carries two 25 dip captions stacked inside it.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmpnadd {
// Lays out the frmPnAdd views from the screen size (width, height) and the dip scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setTop((int)(0));
views.get("pnltopdg").vw.setWidth((int)(100d*(double)width/(double)100));
views.get("pnltopdg").vw.setHeight((int)((50d)*scale));
views.get("cmdhelpdg").vw.setWidth((int)((60d)*scale));
views.get("cmdhelpdg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdhelpdg").vw.setTop((int)((2d)*scale));
views.get("cmdhelpdg").vw.setLeft((int)((0d)*scale));
views.get("lblhelpdg").vw.setWidth((int)(views.get("cmdhelpdg").vw.getWidth()));
// lblhelpdg lies over cmdhelpdg but is 5 dip shorter, so the button's bottom strip is left
// uncovered.
views.get("lblhelpdg").vw.setHeight((int)(views.get("cmdhelpdg").vw.getHeight()-(5d)*scale));
views.get("lblhelpdg").vw.setTop((int)(views.get("cmdhelpdg").vw.getTop()));
views.get("lblhelpdg").vw.setLeft((int)(views.get("cmdhelpdg").vw.getLeft()));
views.get("cmdclosedg").vw.setWidth((int)((60d)*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2d)*scale));
views.get("cmdclosedg").vw.setLeft((int)(100d*(double)width/(double)100-views.get("cmdclosedg").vw.getWidth()-(1d)*scale));
views.get("cmdsaveclosedg").vw.setWidth((int)((70d)*scale));
views.get("cmdsaveclosedg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsaveclosedg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// e.g. width 1080 and scale 3 make close 180 wide at 897, so cmdsaveclosedg is 210 wide at 687 and
// cmdsaveadddg then sits at 477.
views.get("cmdsaveclosedg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsaveclosedg").vw.getWidth()));
// The captions sit 2 dip and 20 dip below the button top and are each 25 dip tall, so the second
// overlaps the first by 7 dip; lblclose1dg keeps whatever width it already has, since no width is
// set for it here.
views.get("lblclose1dg").vw.setHeight((int)((25d)*scale));
views.get("lblclose1dg").vw.setTop((int)(views.get("cmdsaveclosedg").vw.getTop()+(2d)*scale));
views.get("lblclose1dg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()));
views.get("lblclose2dg").vw.setWidth((int)(views.get("cmdsaveclosedg").vw.getWidth()));
views.get("lblclose2dg").vw.setHeight((int)((25d)*scale));
views.get("lblclose2dg").vw.setTop((int)(views.get("cmdsaveclosedg").vw.getTop()+(20d)*scale));
views.get("lblclose2dg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()));
views.get("cmdsaveadddg").vw.setWidth((int)((70d)*scale));
views.get("cmdsaveadddg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsaveadddg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdsaveadddg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()-views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd1dg").vw.setWidth((int)(views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd1dg").vw.setHeight((int)((25d)*scale));
views.get("lbladd1dg").vw.setTop((int)(views.get("cmdsaveadddg").vw.getTop()+(2d)*scale));
views.get("lbladd1dg").vw.setLeft((int)(views.get("cmdsaveadddg").vw.getLeft()));
views.get("lbladd2dg").vw.setWidth((int)(views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd2dg").vw.setHeight((int)((25d)*scale));
views.get("lbladd2dg").vw.setTop((int)(views.get("cmdsaveadddg").vw.getTop()+(20d)*scale));
views.get("lbladd2dg").vw.setLeft((int)(views.get("cmdsaveadddg").vw.getLeft()));
views.get("svcustdg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svcustdg").vw.setLeft((int)(0));
views.get("svcustdg").vw.setWidth((int)(100d*(double)width/(double)100));
// Fills from below the top bar to the screen bottom; e.g. height 1920 and scale 3 give a top of
// 150 and a height of 1770.
views.get("svcustdg").vw.setHeight((int)(100d*(double)height/(double)100-views.get("svcustdg").vw.getTop()));
}
}
