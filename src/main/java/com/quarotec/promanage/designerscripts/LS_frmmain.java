/*
 * Positions and sizes the main form's views in one pass, fetching each by key from the views map
 * and setting its pixel left, top, width and height, with fixed offsets written in dip and
 * multiplied by scale. A row of cmdmenudg, cmdcustdg and cmdhistorydg spans the top, pnltopdg goes
 * beneath it, svmaindg fills from there to the screen's bottom, and pnlbottomdg follows svmaindg.
 * The statements must run in this order because many of them read a size or position that an
 * earlier statement has just set. Sizes that are never set here are read as the view already has
 * them. A key missing from the map makes get return null, and the call on it throws
 * NullPointerException.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmmain {
// Lays out the main form's views from the screen size (width, height) and the dip scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
views.get("cmdmenudg").vw.setLeft((int)((0d)*scale));
views.get("cmdmenudg").vw.setTop((int)((2d)*scale));
views.get("cmdcustdg").vw.setLeft((int)(views.get("cmdmenudg").vw.getLeft()+views.get("cmdmenudg").vw.getWidth()));
views.get("cmdcustdg").vw.setTop((int)((2d)*scale));
// Stretches cmdcustdg over whatever space is left between cmdmenudg and cmdhistorydg, so this line
// must come after cmdcustdg's left is set and before cmdhistorydg is placed; e.g. width 1080 and
// scale 3, with both outer buttons 180 wide, give left 180 and width 1080-180-180 = 720, so
// cmdhistorydg starts at 900 and ends at the right edge.
views.get("cmdcustdg").vw.setWidth((int)((100d*(double)width/(double)100)-views.get("cmdcustdg").vw.getLeft()-views.get("cmdhistorydg").vw.getWidth()));
views.get("cmdhistorydg").vw.setLeft((int)(views.get("cmdcustdg").vw.getLeft()+views.get("cmdcustdg").vw.getWidth()));
views.get("cmdhistorydg").vw.setTop((int)((2d)*scale));
views.get("lblbatterydg").vw.setHeight((int)((20d)*scale));
views.get("lblbatterydg").vw.setLeft((int)(views.get("cmdmenudg").vw.getLeft()));
views.get("lblbatterydg").vw.setWidth((int)(views.get("cmdmenudg").vw.getWidth()));
// Bottom-aligns the label inside cmdmenudg with a 2 dip gap, and its height is set first because
// the top subtracts it; e.g. scale 3, menu top 6 and menu height 150 give 6+150-60-6 = 90, so the
// label spans 90 to 150.
views.get("lblbatterydg").vw.setTop((int)(views.get("cmdmenudg").vw.getTop()+views.get("cmdmenudg").vw.getHeight()-views.get("lblbatterydg").vw.getHeight()-(2d)*scale));
views.get("lblcompdg").vw.setHeight((int)((22d)*scale));
views.get("lblcompdg").vw.setLeft((int)(views.get("cmdmenudg").vw.getLeft()));
views.get("lblcompdg").vw.setWidth((int)(views.get("cmdmenudg").vw.getWidth()));
views.get("lblcompdg").vw.setTop((int)(views.get("cmdmenudg").vw.getTop()-(2d)*scale));
views.get("lblcustnamedg").vw.setLeft((int)(views.get("cmdcustdg").vw.getLeft()+(10d)*scale));
views.get("lblcustnamedg").vw.setWidth((int)(100d*(double)width/(double)100));
views.get("lblcustmisudg").vw.setLeft((int)(views.get("lblcustnamedg").vw.getLeft()));
views.get("lblcustmisudg").vw.setWidth((int)(50d*(double)width/(double)100));
views.get("lblcustdatedg").vw.setWidth((int)(50d*(double)width/(double)100));
// Right-aligns the date label so its right edge stops 10 dip plus cmdhistorydg's width short of
// the screen edge; its width is set on the line before because this left depends on it.
views.get("lblcustdatedg").vw.setLeft((int)(100d*(double)width/(double)100-views.get("lblcustdatedg").vw.getWidth()-(10d)*scale-views.get("cmdhistorydg").vw.getWidth()));
views.get("lblpagedg").vw.setTop((int)((3d)*scale));
views.get("lblpagedg").vw.setLeft((int)(100d*(double)width/(double)100-views.get("lblpagedg").vw.getWidth()-(10d)*scale-views.get("cmdhistorydg").vw.getWidth()));
views.get("pnltopdg").vw.setLeft((int)(0));
views.get("pnltopdg").vw.setTop((int)(views.get("cmdmenudg").vw.getTop()+views.get("cmdmenudg").vw.getHeight()));
views.get("pnltopdg").vw.setWidth((int)(100d*(double)width/(double)100));
views.get("cmdprevdg").vw.setTop((int)((2d)*scale));
views.get("cmdprevdg").vw.setLeft((int)((0d)*scale));
views.get("cmdnextdg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()));
// The offset adds cmdnextdg's own width rather than cmdprevdg's, so the two buttons touch only
// when their widths are equal.
views.get("cmdnextdg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()+views.get("cmdnextdg").vw.getWidth()));
views.get("lblprev1dg").vw.setHeight((int)((20d)*scale));
views.get("lblprev1dg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()+views.get("cmdprevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-(2d)*scale));
views.get("lblprev1dg").vw.setLeft((int)(views.get("cmdprevdg").vw.getLeft()));
views.get("lblprev1dg").vw.setWidth((int)(views.get("cmdprevdg").vw.getWidth()));
views.get("lblnext1dg").vw.setHeight((int)((20d)*scale));
views.get("lblnext1dg").vw.setTop((int)(views.get("cmdnextdg").vw.getTop()+views.get("cmdnextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-(2d)*scale));
views.get("lblnext1dg").vw.setLeft((int)(views.get("cmdnextdg").vw.getLeft()));
views.get("lblnext1dg").vw.setWidth((int)(views.get("cmdnextdg").vw.getWidth()));
views.get("cmdinputdg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()));
// Starts a right-to-left chain: cmdinputdg sits 1 dip from the right edge, then cmdchitviewdg and
// cmdcashdg are each placed flush against the left of the button before, so this order cannot
// change.
views.get("cmdinputdg").vw.setLeft((int)(100d*(double)width/(double)100-views.get("cmdinputdg").vw.getWidth()-(1d)*scale));
views.get("cmdchitviewdg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()));
views.get("cmdchitviewdg").vw.setLeft((int)(views.get("cmdinputdg").vw.getLeft()-views.get("cmdchitviewdg").vw.getWidth()));
views.get("lblchitview1dg").vw.setTop((int)(views.get("cmdchitviewdg").vw.getTop()+(1d)*scale));
views.get("lblchitview1dg").vw.setLeft((int)(views.get("cmdchitviewdg").vw.getLeft()));
// The second caption starts 5 dip above the end of the first caption's height, measured from the
// button top; because the first caption is pushed down 1 dip, the two overlap by 6 dip.
views.get("lblchitview2dg").vw.setTop((int)(views.get("cmdchitviewdg").vw.getTop()+views.get("lblchitview1dg").vw.getHeight()-(5d)*scale));
views.get("lblchitview2dg").vw.setLeft((int)(views.get("cmdchitviewdg").vw.getLeft()));
views.get("cmdcashdg").vw.setTop((int)(views.get("cmdprevdg").vw.getTop()));
views.get("cmdcashdg").vw.setLeft((int)(views.get("cmdchitviewdg").vw.getLeft()-views.get("cmdcashdg").vw.getWidth()));
views.get("lblcash1dg").vw.setTop((int)(views.get("cmdcashdg").vw.getTop()+(1d)*scale));
views.get("lblcash1dg").vw.setLeft((int)(views.get("cmdcashdg").vw.getLeft()));
views.get("lblcash2dg").vw.setTop((int)(views.get("cmdcashdg").vw.getTop()+views.get("lblcash1dg").vw.getHeight()-(5d)*scale));
views.get("lblcash2dg").vw.setLeft((int)(views.get("cmdcashdg").vw.getLeft()));
views.get("svmaindg").vw.setLeft((int)(0));
views.get("svmaindg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
views.get("svmaindg").vw.setWidth((int)(100d*(double)width/(double)100));
// Fills from svmaindg's top to the screen bottom; e.g. height 1920 and top 400 give 1520.
views.get("svmaindg").vw.setHeight((int)(100d*(double)height/(double)100-views.get("svmaindg").vw.getTop()));
// Centers the label vertically within svmaindg, using the final top and height set just above;
// e.g. top 400, height 1520 and a label 60 tall give 400+760-30 = 1130.
views.get("lblscrolltextdg").vw.setTop((int)(views.get("svmaindg").vw.getTop()+views.get("svmaindg").vw.getHeight()/(double)2-views.get("lblscrolltextdg").vw.getHeight()/(double)2));
views.get("lblscrolltextdg").vw.setLeft((int)(50d*(double)width/(double)100-views.get("lblscrolltextdg").vw.getWidth()/2));
views.get("pnlbottomdg").vw.setLeft((int)(0));
views.get("pnlbottomdg").vw.setTop((int)(views.get("svmaindg").vw.getTop()+views.get("svmaindg").vw.getHeight()));
views.get("pnlbottomdg").vw.setWidth((int)(100d*(double)width/(double)100));
views.get("pnlbottomdg").vw.setHeight((int)((50d)*scale));
views.get("cmdrundg").vw.setTop((int)((2d)*scale));
views.get("cmdrundg").vw.setLeft((int)(100d*(double)width/(double)100-views.get("cmdrundg").vw.getWidth()-(1d)*scale));
views.get("cmdcalendg").vw.setTop((int)((2d)*scale));
views.get("cmdcalendg").vw.setLeft((int)(views.get("cmdrundg").vw.getLeft()-views.get("cmdcalendg").vw.getWidth()));
views.get("lblcalentitledg").vw.setTop((int)(views.get("cmdcalendg").vw.getTop()));
views.get("lblcalentitledg").vw.setLeft((int)(views.get("cmdcalendg").vw.getLeft()));
views.get("lblcalentitledg").vw.setHeight((int)(views.get("cmdcalendg").vw.getHeight()-(2d)*scale));
views.get("lblcalentodatedg").vw.setTop((int)((1d)*scale));
views.get("lblcalennextdg").vw.setTop((int)((30d)*scale));
views.get("lblcalentodatedg").vw.setLeft((int)(views.get("cmdcalendg").vw.getLeft()));
views.get("lblcalennextdg").vw.setLeft((int)(views.get("cmdcalendg").vw.getLeft()));
views.get("lblcalendg").vw.setTop((int)(0));
views.get("lblcalendg").vw.setLeft((int)((4d)*scale));
views.get("lblcalendg").vw.setWidth((int)(100d*(double)width/(double)100-views.get("cmdcalendg").vw.getLeft()-(4d)*scale));
views.get("lblcalendg").vw.setHeight((int)(views.get("pnlbottomdg").vw.getHeight()));
}
}
