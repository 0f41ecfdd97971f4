/*
 * Lays out a form for the given width, height and scale. It has a 50*scale top bar with a help
 * button at the left, and close, save-close and save-add buttons packed leftward from the right
 * edge, each with labels laid over it. A scroll view fills the rest of the screen. Many views copy
 * a size or position from a view set earlier, so the statements must keep their order. Every name
 * must be a key in views, or get returns null and the next call throws.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmbankadd{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
// Sets the builder's scale rate to 0.3 first; the sizes below still multiply directly by the scale
// argument.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//top panel
views.get("pnltopdg").vw.setTop((int)((0)*scale));
views.get("pnltopdg").vw.setWidth((int)((1)*width));
views.get("pnltopdg").vw.setHeight((int)((50)*scale));
views.get("cmdhelpdg").vw.setWidth((int)((60)*scale));
// Copies the panel's height, so pnltopdg must already be sized: at scale 2 both are 100 tall, and
// the button's 2*scale top puts it 4 below the panel's top.
views.get("cmdhelpdg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdhelpdg").vw.setTop((int)((2)*scale));
views.get("cmdhelpdg").vw.setLeft((int)((0)*scale));
views.get("lblhelpdg").vw.setWidth((int)(views.get("cmdhelpdg").vw.getWidth()));
views.get("lblhelpdg").vw.setHeight((int)(views.get("cmdhelpdg").vw.getHeight()-5*scale));
views.get("lblhelpdg").vw.setTop((int)(views.get("cmdhelpdg").vw.getTop()));
views.get("lblhelpdg").vw.setLeft((int)(views.get("cmdhelpdg").vw.getLeft()));
//buttons on the right, placed right to left
views.get("cmdclosedg").vw.setWidth((int)((60)*scale));
views.get("cmdclosedg").vw.setHeight((int)(views.get("pnltopdg").vw.getHeight()));
views.get("cmdclosedg").vw.setTop((int)((2)*scale));
// Right-aligned with a 1*scale margin: at width 720 and scale 2 the button is 120 wide, so left is
// 720 - 120 - 2 = 598.
views.get("cmdclosedg").vw.setLeft((int)((1)*width-views.get("cmdclosedg").vw.getWidth()-(1)*scale));
views.get("cmdsaveclosedg").vw.setWidth((int)((70)*scale));
views.get("cmdsaveclosedg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsaveclosedg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
// Each next button takes the previous one's left minus its own width, so they sit flush; in the
// same example save-close starts at 598 - 140 = 458 and save-add at 458 - 140 = 318.
views.get("cmdsaveclosedg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdsaveclosedg").vw.getWidth()));
views.get("lblclose1dg").vw.setHeight((int)((25)*scale));
views.get("lblclose1dg").vw.setTop((int)(views.get("cmdsaveclosedg").vw.getTop()+2*scale));
views.get("lblclose1dg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()));
views.get("lblclose2dg").vw.setWidth((int)(views.get("cmdsaveclosedg").vw.getWidth()));
views.get("lblclose2dg").vw.setHeight((int)((25)*scale));
// Both caption lines overlap the button: the first starts 2*scale and the second 20*scale below
// its top, and each is 25*scale tall.
views.get("lblclose2dg").vw.setTop((int)(views.get("cmdsaveclosedg").vw.getTop()+20*scale));
views.get("lblclose2dg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()));
views.get("cmdsaveadddg").vw.setWidth((int)((70)*scale));
views.get("cmdsaveadddg").vw.setHeight((int)(views.get("cmdclosedg").vw.getHeight()));
views.get("cmdsaveadddg").vw.setTop((int)(views.get("cmdclosedg").vw.getTop()));
views.get("cmdsaveadddg").vw.setLeft((int)(views.get("cmdsaveclosedg").vw.getLeft()-views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd1dg").vw.setWidth((int)(views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd1dg").vw.setHeight((int)((25)*scale));
views.get("lbladd1dg").vw.setTop((int)(views.get("cmdsaveadddg").vw.getTop()+2*scale));
views.get("lbladd1dg").vw.setLeft((int)(views.get("cmdsaveadddg").vw.getLeft()));
views.get("lbladd2dg").vw.setWidth((int)(views.get("cmdsaveadddg").vw.getWidth()));
views.get("lbladd2dg").vw.setHeight((int)((25)*scale));
views.get("lbladd2dg").vw.setTop((int)(views.get("cmdsaveadddg").vw.getTop()+20*scale));
views.get("lbladd2dg").vw.setLeft((int)(views.get("cmdsaveadddg").vw.getLeft()));
//scroll view fills the rest below the top panel
views.get("svcustdg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svcustdg").vw.setLeft((int)(0));
views.get("svcustdg").vw.setWidth((int)((1)*width));
// Runs from the top bar's bottom to the screen bottom: at height 1280 and scale 2, top is 100 and
// height is 1180.
views.get("svcustdg").vw.setHeight((int)((1)*height-views.get("svcustdg").vw.getTop()));
}
}
