/*
 * Positions the add-customer screen's views from the screen width, the screen height and the
 * scale. The 50-dip top bar has a help button at the left edge, close at the right edge, and two
 * 70-dip save buttons chained leftward from close, each with two caption labels. Below the bar,
 * the scroll view runs to the bottom of the screen. Later statements read sizes set earlier, so
 * the order must be kept.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmcustadd{

// Lays out the add-customer screen: help, save and close buttons in the top bar, then the scroll view.
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnltopdg").vw.setTop((int)((0.0)*scale));
views.get("pnltopdg").vw.setWidth((int)((1)*width));
views.get("pnltopdg").vw.setHeight((int)((50.0)*scale));
views.get("cmdhelpdg").vw.setWidth((int)((60.0)*scale));
views.get("cmdhelpdg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdhelpdg").vw.setTop((int)((2.0)*scale));
views.get("cmdhelpdg").vw.setLeft((int)((0.0)*scale));
views.get("lblhelpdg").vw.setWidth((int)(views.get("cmdhelpdg").vw.getWidth()));
// The help label covers the button's box but is 5 dips shorter.
views.get("lblhelpdg").vw.setHeight((int)(views.get("cmdhelpdg").vw.getHeight()-(5.0)*scale));
views.get("lblhelpdg").vw.setTop((int)(views.get("cmdhelpdg").vw.getTop()));
views.get("lblhelpdg").vw.setLeft((int)(views.get("cmdhelpdg").vw.getLeft()));
views.get("cmdclosedg").vw.setWidth((int)((60.0)*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2.0)*scale));
views.get("cmdclosedg").vw.setLeft((int)((1)*width-(views.get("cmdclosedg").vw.getWidth())-(1.0)*scale));
views.get("cmdsaveclosedg").vw.setWidth((int)((70.0)*scale));
views.get("cmdsaveclosedg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsaveclosedg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Chains leftward from close; with width 720 and scale 2, close's left is 598, so save-close's
// left is 598 - 140 = 458 and save-add's left is 318.
views.get("cmdsaveclosedg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsaveclosedg").vw.getWidth()));
// Only the height, top and left are set here, so this label keeps the width it already has, unlike
// lblclose2dg.
views.get("lblclose1dg").vw.setHeight((int)((25.0)*scale));
views.get("lblclose1dg").vw.setTop((int)(views.get("cmdsaveclosedg").vw.getTop()+(2.0)*scale));
views.get("lblclose1dg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()));
views.get("lblclose2dg").vw.setWidth((int)(views.get("cmdsaveclosedg").vw.getWidth()));
views.get("lblclose2dg").vw.setHeight((int)((25.0)*scale));
// The second caption starts 18 dips below the first and both are 25 dips tall, so they overlap by
// 7 dips.
views.get("lblclose2dg").vw.setTop((int)(views.get("cmdsaveclosedg").vw.getTop()+(20.0)*scale));
views.get("lblclose2dg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()));
views.get("cmdsaveadddg").vw.setWidth((int)((70.0)*scale));
views.get("cmdsaveadddg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsaveadddg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdsaveadddg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()-views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd1dg").vw.setWidth((int)(views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd1dg").vw.setHeight((int)((25.0)*scale));
// Same two-caption pattern as the save-close button, offset 2 and 20 dips from the button's top.
views.get("lbladd1dg").vw.setTop((int)(views.get("cmdsaveadddg").vw.getTop()+(2.0)*scale));
views.get("lbladd1dg").vw.setLeft((int)(views.get("cmdsaveadddg").vw.getLeft()));
views.get("lbladd2dg").vw.setWidth((int)(views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd2dg").vw.setHeight((int)((25.0)*scale));
views.get("lbladd2dg").vw.setTop((int)(views.get("cmdsaveadddg").vw.getTop()+(20.0)*scale));
views.get("lbladd2dg").vw.setLeft((int)(views.get("cmdsaveadddg").vw.getLeft()));
views.get("svcustdg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svcustdg").vw.setLeft((int)((0)));
views.get("svcustdg").vw.setWidth((int)((1)*width));
// Takes all the space below the bar; it must come after the bar's height is set, because it reads
// that height.
views.get("svcustdg").vw.setHeight((int)((1)*height-views.get("svcustdg").vw.getTop()));
}
}
