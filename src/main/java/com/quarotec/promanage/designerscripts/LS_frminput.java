/*
 * Positions and sizes the views of one screen layout by writing left, top, width and height in a
 * fixed order, where many values are read back from views set by earlier statements. The screen
 * has a top button bar, search and entry rows, a sum strip and a scrolling input area. It also has
 * two search overlay panels built to the same pattern, and a small backing panel for a
 * number-entry button. Sizes in design units are multiplied by scale, while full-screen extents
 * come from width and height.
 */
package com.quarotec.promanage.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds a single static layout routine and no state, so each call recomputes every position from
 * its arguments and the views' current values.
 */
public class LS_frminput {

	/**
	 * Takes the map of named views, the available width and height, and the scale factor that
	 * turns design units into pixels. Each statement looks a view up by its exact name;
	 * LinkedHashMap.get returns null for a missing key, so a renamed or absent view makes the next
	 * .vw access throw NullPointerException. Later statements read back geometry written by
	 * earlier ones, so moving a line can change or break the results below it. Values that are
	 * never written here, such as many heights, are used as they stand on entry.
	 */
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height,float scale) {
		//This code will set the appropriate scale so the layout will look the same in	all resolutions.
		LayoutBuilder.setScaleRate(0.3);

		// The top bar sits at the very top and spans the full width. Its height of 50 units is the
		// base for every button height in the bar.
		views.get("pnltopdg").vw.setTop((int)((0d)*scale));
		views.get("pnltopdg").vw.setWidth((int)((1)*width));
		views.get("pnltopdg").vw.setHeight((int)((50d)*scale));
		// The close button's size must be set before its left edge, because that left edge
		// subtracts the button's width.
		views.get("cmdclosedg").vw.setWidth((int)((60d)*scale));
		views.get("cmdclosedg").vw.setHeight(views.get("pnltopdg").vw.getHeight());
		// The top is a fixed 2 pixels, not multiplied by scale, whereas the overlay close buttons
		// further down use 2*scale. The height copies the bar's, so the button extends 2 pixels
		// below the bar.
		views.get("cmdclosedg").vw.setTop((int)((2)));
		// Puts the close button flush right, with a 1*scale gap. For example, with width 720 and
		// scale 2, the width is 120 and the left edge is 720-120-2=598.
		views.get("cmdclosedg").vw.setLeft((int)((1)*width-views.get("cmdclosedg").vw.getWidth()-1d*scale));
		// Cash, credit and date buttons copy the close button's size and top, then chain
		// leftwards, each one's left being its right neighbour's left minus its own width. With
		// the example, cash is at 478 and credit at 358.
		views.get("cmdcashdg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
		views.get("cmdcashdg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
		views.get("cmdcashdg").vw.setTop(views.get("cmdclosedg").vw.getTop());
		views.get("cmdcashdg").vw.setLeft((int)(views.get("cmdclosedg").vw.getLeft()-views.get("cmdcashdg").vw.getWidth()));
		views.get("cmdcreditdg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
		views.get("cmdcreditdg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
		views.get("cmdcreditdg").vw.setTop(views.get("cmdclosedg").vw.getTop());
		views.get("cmdcreditdg").vw.setLeft((int)(views.get("cmdcashdg").vw.getLeft()-views.get("cmdcreditdg").vw.getWidth()));
		// The date button is 5*scale wider than the others, 130 in the example, which puts its
		// left edge at 358-130=228.
		views.get("cmddatedg").vw.setWidth((int)(views.get("cmdclosedg").vw.getWidth()+(5d)*scale));
		views.get("cmddatedg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
		views.get("cmddatedg").vw.setTop(views.get("cmdclosedg").vw.getTop());
		views.get("cmddatedg").vw.setLeft((int)(views.get("cmdcreditdg").vw.getLeft()-views.get("cmddatedg").vw.getWidth()));
		// The year label lines up with the date button. The date label starts 8*scale further
		// left, 212 in the example.
		views.get("lblyeardg").vw.setLeft(views.get("cmddatedg").vw.getLeft());
		views.get("lbldatedg").vw.setLeft((int)(views.get("cmddatedg").vw.getLeft()-(8d)*scale));
		views.get("cmdmenudg").vw.setWidth(views.get("cmdclosedg").vw.getWidth());
		views.get("cmdmenudg").vw.setHeight(views.get("cmdclosedg").vw.getHeight());
		views.get("cmdmenudg").vw.setTop(views.get("cmdclosedg").vw.getTop());
		// The menu button alone is anchored on the left edge, 1*scale in, rather than chained from
		// the right.
		views.get("cmdmenudg").vw.setLeft((int)((1d)*scale));
		// The two search buttons share a row directly under the top bar. The first takes all but
		// 60*scale of the width, and the second fills that remaining strip, so in the example they
		// are 600 and 120 wide.
		views.get("cmdsearch1dg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
		views.get("cmdsearch1dg").vw.setLeft((int)((0)));
		views.get("cmdsearch1dg").vw.setWidth((int)((1)*width-(60d)*scale));
		views.get("cmdsearch2dg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()));
		views.get("cmdsearch2dg").vw.setLeft((int)((1)*width-(60d)*scale));
		views.get("cmdsearch2dg").vw.setWidth((int)((60d)*scale));
		// Both title labels share the second search button's left. The first sits 6*scale below
		// the button's top (1*scale plus 5*scale).
		views.get("lblsearch2titile1dg").vw.setLeft(views.get("cmdsearch2dg").vw.getLeft());
		views.get("lblsearch2titile1dg").vw.setTop((int)(views.get("cmdsearch2dg").vw.getTop()+(1d)*scale+(5d)*scale));
		views.get("lblsearch2titile2dg").vw.setLeft(views.get("cmdsearch2dg").vw.getLeft());
		// The second label's top is the button's top plus the first label's height, whatever
		// height that view already has, not the first label's bottom. The two labels therefore
		// overlap by the first label's 6*scale offset.
		views.get("lblsearch2titile2dg").vw.setTop((int)(views.get("cmdsearch2dg").vw.getTop()+views.get("lblsearch2titile1dg").vw.getHeight()));
		// The tax-free label starts 2*scale above the bottom of the top bar. It overlaps the
		// search row at the same width as the first search button, indented 8*scale.
		views.get("lbltaxfreedg").vw.setTop((int)(views.get("pnltopdg").vw.getTop()+views.get("pnltopdg").vw.getHeight()-(2d)*scale));
		views.get("lbltaxfreedg").vw.setLeft((int)((8d)*scale));
		views.get("lbltaxfreedg").vw.setWidth((int)((1)*width-(60d)*scale));
		// The quantity row starts below the first search button, using that button's current
		// height, which is not set in this routine.
		views.get("cmdtitleqtydg").vw.setTop((int)(views.get("cmdsearch1dg").vw.getTop()+views.get("cmdsearch1dg").vw.getHeight()));
		views.get("cmdtitleqtydg").vw.setLeft((int)((0)));
		views.get("cmdqtydg").vw.setTop(views.get("cmdtitleqtydg").vw.getTop());
		// The quantity button is pulled 6*scale left, so it overlaps the right edge of its title
		// button.
		views.get("cmdqtydg").vw.setLeft((int)(views.get("cmdtitleqtydg").vw.getLeft()+views.get("cmdtitleqtydg").vw.getWidth()-(6d)*scale));
		views.get("lblqtydg").vw.setLeft(views.get("cmdqtydg").vw.getLeft());
		// The quantity label is inset inside the quantity button: 1*scale lower, 8*scale narrower
		// and 6*scale shorter, with the same left. The button's own size comes in unchanged.
		views.get("lblqtydg").vw.setTop((int)(views.get("cmdqtydg").vw.getTop()+(1d)*scale));
		views.get("lblqtydg").vw.setWidth((int)(views.get("cmdqtydg").vw.getWidth()-(8d)*scale));
		views.get("lblqtydg").vw.setHeight((int)(views.get("cmdqtydg").vw.getHeight()-(6d)*scale));
		// The unit label shares the row top and starts exactly at the quantity button's right
		// edge.
		views.get("lblunitdg").vw.setTop(views.get("cmdtitleqtydg").vw.getTop());
		views.get("lblunitdg").vw.setLeft((int)(views.get("cmdqtydg").vw.getLeft()+views.get("cmdqtydg").vw.getWidth()));
		// The title label sits 1*scale above the row, to the right of the unit label. The value
		// label below it is offset a further 10*scale down.
		views.get("lbljegotitledg").vw.setTop((int)(views.get("cmdtitleqtydg").vw.getTop()-(1d)*scale));
		views.get("lbljegotitledg").vw.setLeft((int)(views.get("lblunitdg").vw.getLeft()+views.get("lblunitdg").vw.getWidth()));
		views.get("lbljegodg").vw.setTop((int)(views.get("lbljegotitledg").vw.getTop()+(10d)*scale));
		views.get("lbljegodg").vw.setLeft(views.get("lbljegotitledg").vw.getLeft());
		// The price row repeats the quantity row's pattern one title-button height lower,
		// including the 6*scale overlap and the label inset below.
		views.get("cmdtitlepricedg").vw.setTop((int)(views.get("cmdtitleqtydg").vw.getTop()+views.get("cmdtitleqtydg").vw.getHeight()));
		views.get("cmdtitlepricedg").vw.setLeft((int)((0)));
		views.get("cmdpricedg").vw.setTop(views.get("cmdtitlepricedg").vw.getTop());
		views.get("cmdpricedg").vw.setLeft((int)(views.get("cmdtitlepricedg").vw.getLeft()+views.get("cmdtitlepricedg").vw.getWidth()-(6d)*scale));
		views.get("lblpricedg").vw.setLeft(views.get("cmdpricedg").vw.getLeft());
		views.get("lblpricedg").vw.setTop((int)(views.get("cmdpricedg").vw.getTop()+(1d)*scale));
		views.get("lblpricedg").vw.setWidth((int)(views.get("cmdpricedg").vw.getWidth()-(8d)*scale));
		views.get("lblpricedg").vw.setHeight((int)(views.get("cmdpricedg").vw.getHeight()-(6d)*scale));
		// The profit and message labels both sit on the price button's top. They are shifted
		// 7*scale and 5*scale from its left, so they overlap the button.
		views.get("lblprofitper1dg").vw.setTop(views.get("cmdpricedg").vw.getTop());
		views.get("lblprofitper1dg").vw.setLeft((int)(views.get("cmdpricedg").vw.getLeft()+(7d)*scale));
		views.get("lblpricemsgdg").vw.setTop(views.get("cmdpricedg").vw.getTop());
		views.get("lblpricemsgdg").vw.setLeft((int)(views.get("cmdpricedg").vw.getLeft()+(5d)*scale));
		// The barcode text field follows the price button's right edge, and the scan button
		// follows the text field's right edge. The field's width must therefore already be correct
		// when this runs.
		views.get("txtbarcodedg").vw.setTop(views.get("cmdpricedg").vw.getTop());
		views.get("txtbarcodedg").vw.setLeft((int)(views.get("cmdpricedg").vw.getLeft()+views.get("cmdpricedg").vw.getWidth()));
		views.get("cmdbarcodescandg").vw.setTop(views.get("cmdpricedg").vw.getTop());
		views.get("cmdbarcodescandg").vw.setLeft((int)(views.get("txtbarcodedg").vw.getLeft()+views.get("txtbarcodedg").vw.getWidth()));
		// The scan label overlays the scan button, 5*scale in from its left.
		views.get("lblbarcodescandg").vw.setTop(views.get("cmdbarcodescandg").vw.getTop());
		views.get("lblbarcodescandg").vw.setLeft((int)(views.get("cmdbarcodescandg").vw.getLeft()+(5d)*scale));
		// The sum strip spans the full width directly below the price row.
		views.get("pnlsumdg").vw.setTop((int)(views.get("cmdtitlepricedg").vw.getTop()+views.get("cmdtitlepricedg").vw.getHeight()));
		views.get("pnlsumdg").vw.setLeft((int)((0)));
		views.get("pnlsumdg").vw.setWidth((int)((1)*width));
		// The first sum label is placed 5*scale from the left, but its top is left as it is. The
		// profit label copies its left and sits 2*scale higher.
		views.get("lblsum1dg").vw.setLeft((int)((5d)*scale));
		views.get("lblprofitsum1dg").vw.setLeft(views.get("lblsum1dg").vw.getLeft());
		views.get("lblprofitsum1dg").vw.setTop((int)(views.get("lblsum1dg").vw.getTop()-(2d)*scale));
		// The two line strips cover the full width. The first is at top 0, and the second sits
		// 1*scale above the sum strip's height measured from zero, not from the strip's top, so
		// both only fit if they are positioned inside the strip.
		views.get("pnlsumline1dg").vw.setLeft((int)((0)));
		views.get("pnlsumline1dg").vw.setTop((int)((0)));
		views.get("pnlsumline1dg").vw.setWidth((int)((1)*width));
		views.get("pnlsumline2dg").vw.setLeft((int)((0)));
		views.get("pnlsumline2dg").vw.setTop((int)(views.get("pnlsumdg").vw.getHeight()-(1d)*scale));
		views.get("pnlsumline2dg").vw.setWidth((int)((1)*width));
		// This panel and the input scroll view are given the same top, directly below the sum
		// strip, so they occupy the same vertical start.
		views.get("pnlbigodg").vw.setLeft((int)((0)));
		views.get("pnlbigodg").vw.setWidth((int)((1)*width));
		views.get("pnlbigodg").vw.setTop((int)(views.get("pnlsumdg").vw.getTop()+views.get("pnlsumdg").vw.getHeight()));
		views.get("lblbigodg").vw.setLeft((int)((5d)*scale));
		// The label is twice the screen width: 1440 pixels when width is 720.
		views.get("lblbigodg").vw.setWidth((int)((2)*width));
		views.get("lblbigodg").vw.setTop((int)((0)));
		views.get("svinputdg").vw.setTop((int)(views.get("pnlsumdg").vw.getTop()+views.get("pnlsumdg").vw.getHeight()));
		views.get("svinputdg").vw.setLeft((int)((0)));
		views.get("svinputdg").vw.setWidth((int)((1)*width));
		// The scroll view's top is set first, and its height is then the space left to the bottom.
		// For example, height 1280 with top 500 gives 780.
		views.get("svinputdg").vw.setHeight((int)((1)*height-views.get("svinputdg").vw.getTop()));
		// The first search overlay overshoots each screen edge by 1*scale, starting at -1*scale
		// and being 2*scale larger in each dimension. With scale 2 and width 720, it runs from -2
		// to 722.
		views.get("pnlpnsearch1dg").vw.setLeft((int)((0)-(1d)*scale));
		views.get("pnlpnsearch1dg").vw.setTop((int)((0)-(1d)*scale));
		views.get("pnlpnsearch1dg").vw.setWidth((int)((1)*width+(2d)*scale));
		views.get("pnlpnsearch1dg").vw.setHeight((int)((1)*height+(2d)*scale));
		// The overlay's top bar mirrors the main top bar: full width and 50*scale tall.
		views.get("pnlpn1topdg").vw.setLeft((int)((0)));
		views.get("pnlpn1topdg").vw.setTop((int)((0)));
		views.get("pnlpn1topdg").vw.setWidth((int)((1)*width));
		views.get("pnlpn1topdg").vw.setHeight((int)((50d)*scale));
		views.get("cmdpn1closedg").vw.setWidth((int)((60d)*scale));
		views.get("cmdpn1closedg").vw.setHeight(views.get("pnlpn1topdg").vw.getHeight());
		// Here the close button's top is 2*scale, unlike the unscaled 2 used for the main bar's
		// close button.
		views.get("cmdpn1closedg").vw.setTop((int)((2d)*scale));
		views.get("cmdpn1closedg").vw.setLeft((int)((1)*width-views.get("cmdpn1closedg").vw.getWidth()-(1d)*scale));
		// Select, search, next and previous buttons copy the close button's size and top and chain
		// leftwards in that order. Each left edge depends on the neighbour set just before it.
		views.get("cmdpn1selectdg").vw.setWidth(views.get("cmdpn1closedg").vw.getWidth());
		views.get("cmdpn1selectdg").vw.setHeight(views.get("cmdpn1closedg").vw.getHeight());
		views.get("cmdpn1selectdg").vw.setTop(views.get("cmdpn1closedg").vw.getTop());
		views.get("cmdpn1selectdg").vw.setLeft((int)(views.get("cmdpn1closedg").vw.getLeft()-views.get("cmdpn1selectdg").vw.getWidth()));
		// The first select label sits 4*scale below the select button's top. The second is placed
		// one of its own heights below the button's top, so its current height decides the gap.
		views.get("lblpn1selectadg").vw.setLeft(views.get("cmdpn1selectdg").vw.getLeft());
		views.get("lblpn1selectadg").vw.setTop((int)(views.get("cmdpn1selectdg").vw.getTop()+(4d)*scale));
		views.get("lblpn1selectbdg").vw.setLeft(views.get("cmdpn1selectdg").vw.getLeft());
		views.get("lblpn1selectbdg").vw.setTop((int)(views.get("cmdpn1selectdg").vw.getTop()+views.get("lblpn1selectbdg").vw.getHeight()));
		views.get("cmdpn1searchdg").vw.setWidth(views.get("cmdpn1closedg").vw.getWidth());
		views.get("cmdpn1searchdg").vw.setHeight(views.get("cmdpn1closedg").vw.getHeight());
		views.get("cmdpn1searchdg").vw.setTop(views.get("cmdpn1closedg").vw.getTop());
		views.get("cmdpn1searchdg").vw.setLeft((int)(views.get("cmdpn1selectdg").vw.getLeft()-views.get("cmdpn1searchdg").vw.getWidth()));
		// The search label matches the search button's size and left, but sits 2*scale higher.
		views.get("lblpn1searchdg").vw.setWidth(views.get("cmdpn1searchdg").vw.getWidth());
		views.get("lblpn1searchdg").vw.setHeight(views.get("cmdpn1searchdg").vw.getHeight());
		views.get("lblpn1searchdg").vw.setTop((int)(views.get("cmdpn1searchdg").vw.getTop()-(2d)*scale));
		views.get("lblpn1searchdg").vw.setLeft(views.get("cmdpn1searchdg").vw.getLeft());
		views.get("cmdpn1nextdg").vw.setWidth(views.get("cmdpn1closedg").vw.getWidth());
		views.get("cmdpn1nextdg").vw.setHeight(views.get("cmdpn1closedg").vw.getHeight());
		views.get("cmdpn1nextdg").vw.setTop(views.get("cmdpn1closedg").vw.getTop());
		views.get("cmdpn1nextdg").vw.setLeft((int)(views.get("cmdpn1searchdg").vw.getLeft()-views.get("cmdpn1nextdg").vw.getWidth()));
		views.get("cmdpn1prevdg").vw.setWidth(views.get("cmdpn1closedg").vw.getWidth());
		views.get("cmdpn1prevdg").vw.setHeight(views.get("cmdpn1closedg").vw.getHeight());
		views.get("cmdpn1prevdg").vw.setTop(views.get("cmdpn1closedg").vw.getTop());
		views.get("cmdpn1prevdg").vw.setLeft((int)(views.get("cmdpn1nextdg").vw.getLeft()-views.get("cmdpn1prevdg").vw.getWidth()));
		// The height is set before the top because the top subtracts it. The label's bottom ends
		// 2*scale above the previous button's bottom; for a button at top 4, height 100 and scale
		// 2, the label is 40 tall at top 4+100-40-4=60.
		views.get("lblprev1dg").vw.setHeight((int)((20d)*scale));
		views.get("lblprev1dg").vw.setTop((int)(views.get("cmdpn1prevdg").vw.getTop()+views.get("cmdpn1prevdg").vw.getHeight()-views.get("lblprev1dg").vw.getHeight()-(2d)*scale));
		views.get("lblprev1dg").vw.setLeft(views.get("cmdpn1prevdg").vw.getLeft());
		views.get("lblprev1dg").vw.setWidth(views.get("cmdpn1prevdg").vw.getWidth());
		// Same bottom-aligned 20*scale label, applied to the next button.
		views.get("lblnext1dg").vw.setHeight((int)((20d)*scale));
		views.get("lblnext1dg").vw.setTop((int)(views.get("cmdpn1nextdg").vw.getTop()+views.get("cmdpn1nextdg").vw.getHeight()-views.get("lblnext1dg").vw.getHeight()-(2d)*scale));
		views.get("lblnext1dg").vw.setLeft(views.get("cmdpn1nextdg").vw.getLeft());
		views.get("lblnext1dg").vw.setWidth(views.get("cmdpn1nextdg").vw.getWidth());
		// The result list starts under the overlay's top bar and stretches to the bottom edge; its
		// top has to be written before its height reads it.
		views.get("svpname1dg").vw.setLeft((int)((0)));
		views.get("svpname1dg").vw.setTop((int)(views.get("pnlpn1topdg").vw.getTop()+views.get("pnlpn1topdg").vw.getHeight()));
		views.get("svpname1dg").vw.setWidth((int)((1)*width));
		views.get("svpname1dg").vw.setHeight((int)((1)*height-views.get("svpname1dg").vw.getTop()));
		// Centres the label horizontally at half the width minus half its own current width. A
		// 200-wide label at width 720 lands at 260.
		views.get("lblscrolltext1dg").vw.setLeft((int)((0.5d)*width-views.get("lblscrolltext1dg").vw.getWidth()/2));
		// The outer keyboard panel keeps its own height and is pushed down so its bottom meets the
		// screen bottom.
		views.get("pnlkeyboout1dg").vw.setTop((int)((1)*height-views.get("pnlkeyboout1dg").vw.getHeight()));
		// The inner panel is inset 2*scale on every side, so it is 4*scale smaller than the outer
		// panel in each dimension.
		views.get("pnlkeyboin1dg").vw.setLeft((int)((2d)*scale));
		views.get("pnlkeyboin1dg").vw.setTop((int)((2d)*scale));
		views.get("pnlkeyboin1dg").vw.setWidth((int)(views.get("pnlkeyboout1dg").vw.getWidth()-(4d)*scale));
		views.get("pnlkeyboin1dg").vw.setHeight((int)(views.get("pnlkeyboout1dg").vw.getHeight()-(4d)*scale));
		// The first two keys sit side by side on one row, 4*scale from the inner panel's top.
		views.get("cmdkeyboall1dg").vw.setLeft((int)((0d)*scale));
		views.get("cmdkeyboall1dg").vw.setTop((int)((4d)*scale));
		views.get("cmdkeybohaneng1dg").vw.setLeft((int)(views.get("cmdkeyboall1dg").vw.getLeft()+views.get("cmdkeyboall1dg").vw.getWidth()));
		views.get("cmdkeybohaneng1dg").vw.setTop(views.get("cmdkeyboall1dg").vw.getTop());
		// The text field gets the inner width minus four times the first key's width, with room
		// for four key widths in the row. An inner width of 712 with 100-wide keys leaves 312.
		views.get("txtkeybopress1dg").vw.setWidth((int)((views.get("pnlkeyboin1dg").vw.getWidth()-views.get("cmdkeyboall1dg").vw.getWidth()*4d)));
		views.get("txtkeybopress1dg").vw.setLeft((int)(views.get("cmdkeybohaneng1dg").vw.getLeft()+views.get("cmdkeybohaneng1dg").vw.getWidth()));
		views.get("txtkeybopress1dg").vw.setTop(views.get("cmdkeyboall1dg").vw.getTop());
		// The close key sits flush against the inner panel's width and the backspace key directly
		// left of it. The 0*scale terms add nothing.
		views.get("cmdkeyboclose1dg").vw.setLeft((int)(views.get("pnlkeyboin1dg").vw.getWidth()-views.get("cmdkeyboclose1dg").vw.getWidth()-(0d)*scale));
		views.get("cmdkeyboclose1dg").vw.setTop(views.get("cmdkeyboall1dg").vw.getTop());
		views.get("cmdkeybobackspace1dg").vw.setLeft((int)(views.get("cmdkeyboclose1dg").vw.getLeft()-views.get("cmdkeybobackspace1dg").vw.getWidth()-(0d)*scale));
		views.get("cmdkeybobackspace1dg").vw.setTop(views.get("cmdkeyboall1dg").vw.getTop());
		// The backspace image is laid exactly over the backspace key's top-left corner.
		views.get("imgkeybobackspace1dg").vw.setLeft(views.get("cmdkeybobackspace1dg").vw.getLeft());
		views.get("imgkeybobackspace1dg").vw.setTop(views.get("cmdkeybobackspace1dg").vw.getTop());
		// The second search overlay repeats the first one step for step under names ending in 2. A
		// change to one overlay's geometry has to be made in both to keep them alike.
		views.get("pnlpnsearch2dg").vw.setLeft((int)((0)-(1d)*scale));
		views.get("pnlpnsearch2dg").vw.setTop((int)((0)-(1d)*scale));
		views.get("pnlpnsearch2dg").vw.setWidth((int)((1)*width+(2d)*scale));
		views.get("pnlpnsearch2dg").vw.setHeight((int)((1)*height+(2d)*scale));
		views.get("pnlpn2topdg").vw.setLeft((int)((0)));
		views.get("pnlpn2topdg").vw.setTop((int)((0)));
		views.get("pnlpn2topdg").vw.setWidth((int)((1)*width));
		views.get("pnlpn2topdg").vw.setHeight((int)((50d)*scale));
		views.get("cmdpn2closedg").vw.setWidth((int)((60d)*scale));
		views.get("cmdpn2closedg").vw.setHeight(views.get("pnlpn2topdg").vw.getHeight());
		views.get("cmdpn2closedg").vw.setTop((int)((2d)*scale));
		views.get("cmdpn2closedg").vw.setLeft((int)((1)*width-views.get("cmdpn2closedg").vw.getWidth()-(1d)*scale));
		views.get("cmdpn2selectdg").vw.setWidth(views.get("cmdpn2closedg").vw.getWidth());
		views.get("cmdpn2selectdg").vw.setHeight(views.get("cmdpn2closedg").vw.getHeight());
		views.get("cmdpn2selectdg").vw.setTop(views.get("cmdpn2closedg").vw.getTop());
		views.get("cmdpn2selectdg").vw.setLeft((int)(views.get("cmdpn2closedg").vw.getLeft()-views.get("cmdpn2selectdg").vw.getWidth()));
		views.get("lblpn2selectadg").vw.setLeft(views.get("cmdpn2selectdg").vw.getLeft());
		views.get("lblpn2selectadg").vw.setTop((int)(views.get("cmdpn2selectdg").vw.getTop()+(4d)*scale));
		views.get("lblpn2selectbdg").vw.setLeft(views.get("cmdpn2selectdg").vw.getLeft());
		views.get("lblpn2selectbdg").vw.setTop((int)(views.get("cmdpn2selectdg").vw.getTop()+views.get("lblpn2selectbdg").vw.getHeight()));
		views.get("cmdpn2searchdg").vw.setWidth(views.get("cmdpn2closedg").vw.getWidth());
		views.get("cmdpn2searchdg").vw.setHeight(views.get("cmdpn2closedg").vw.getHeight());
		views.get("cmdpn2searchdg").vw.setTop(views.get("cmdpn2closedg").vw.getTop());
		views.get("cmdpn2searchdg").vw.setLeft((int)(views.get("cmdpn2selectdg").vw.getLeft()-views.get("cmdpn2searchdg").vw.getWidth()));
		views.get("lblpn2searchdg").vw.setWidth(views.get("cmdpn2searchdg").vw.getWidth());
		views.get("lblpn2searchdg").vw.setHeight(views.get("cmdpn2searchdg").vw.getHeight());
		views.get("lblpn2searchdg").vw.setTop((int)(views.get("cmdpn2searchdg").vw.getTop()-(2d)*scale));
		views.get("lblpn2searchdg").vw.setLeft(views.get("cmdpn2searchdg").vw.getLeft());
		views.get("cmdpn2nextdg").vw.setWidth(views.get("cmdpn2closedg").vw.getWidth());
		views.get("cmdpn2nextdg").vw.setHeight(views.get("cmdpn2closedg").vw.getHeight());
		views.get("cmdpn2nextdg").vw.setTop(views.get("cmdpn2closedg").vw.getTop());
		views.get("cmdpn2nextdg").vw.setLeft((int)(views.get("cmdpn2searchdg").vw.getLeft()-views.get("cmdpn2nextdg").vw.getWidth()));
		views.get("cmdpn2prevdg").vw.setWidth(views.get("cmdpn2closedg").vw.getWidth());
		views.get("cmdpn2prevdg").vw.setHeight(views.get("cmdpn2closedg").vw.getHeight());
		views.get("cmdpn2prevdg").vw.setTop(views.get("cmdpn2closedg").vw.getTop());
		views.get("cmdpn2prevdg").vw.setLeft((int)(views.get("cmdpn2nextdg").vw.getLeft()-views.get("cmdpn2prevdg").vw.getWidth()));
		views.get("lblprev2dg").vw.setHeight((int)((20d)*scale));
		views.get("lblprev2dg").vw.setTop((int)(views.get("cmdpn2prevdg").vw.getTop()+views.get("cmdpn2prevdg").vw.getHeight()-views.get("lblprev2dg").vw.getHeight()-(2d)*scale));
		views.get("lblprev2dg").vw.setLeft(views.get("cmdpn2prevdg").vw.getLeft());
		views.get("lblprev2dg").vw.setWidth(views.get("cmdpn2prevdg").vw.getWidth());
		views.get("lblnext2dg").vw.setHeight((int)((20d)*scale));
		views.get("lblnext2dg").vw.setTop((int)(views.get("cmdpn2nextdg").vw.getTop()+views.get("cmdpn2nextdg").vw.getHeight()-views.get("lblnext2dg").vw.getHeight()-(2d)*scale));
		views.get("lblnext2dg").vw.setLeft(views.get("cmdpn2nextdg").vw.getLeft());
		views.get("lblnext2dg").vw.setWidth(views.get("cmdpn2nextdg").vw.getWidth());
		views.get("svpname2dg").vw.setLeft((int)((0)));
		views.get("svpname2dg").vw.setTop((int)(views.get("pnlpn2topdg").vw.getTop()+views.get("pnlpn2topdg").vw.getHeight()));
		views.get("svpname2dg").vw.setWidth((int)((1)*width));
		views.get("svpname2dg").vw.setHeight((int)((1)*height-views.get("svpname2dg").vw.getTop()));
		// Centres the second overlay's scroll text the same way as the first, from its own current
		// width.
		views.get("lblscrolltext2dg").vw.setLeft((int)((0.5d)*width-views.get("lblscrolltext2dg").vw.getWidth()/2));
		views.get("pnlkeyboout2dg").vw.setTop((int)((1)*height-views.get("pnlkeyboout2dg").vw.getHeight()));
		views.get("pnlkeyboin2dg").vw.setLeft((int)((2d)*scale));
		views.get("pnlkeyboin2dg").vw.setTop((int)((2d)*scale));
		views.get("pnlkeyboin2dg").vw.setWidth((int)(views.get("pnlkeyboout2dg").vw.getWidth()-(4d)*scale));
		views.get("pnlkeyboin2dg").vw.setHeight((int)(views.get("pnlkeyboout2dg").vw.getHeight()-(4d)*scale));
		views.get("cmdkeyboall2dg").vw.setLeft((int)((0d)*scale));
		views.get("cmdkeyboall2dg").vw.setTop((int)((4d)*scale));
		views.get("cmdkeybohaneng2dg").vw.setLeft((int)(views.get("cmdkeyboall2dg").vw.getLeft()+views.get("cmdkeyboall2dg").vw.getWidth()));
		views.get("cmdkeybohaneng2dg").vw.setTop(views.get("cmdkeyboall2dg").vw.getTop());
		// As in the first overlay, the text field width reserves four key widths within the second
		// inner panel.
		views.get("txtkeybopress2dg").vw.setWidth((int)((views.get("pnlkeyboin2dg").vw.getWidth()-views.get("cmdkeyboall2dg").vw.getWidth()*4d)));
		views.get("txtkeybopress2dg").vw.setLeft((int)(views.get("cmdkeybohaneng2dg").vw.getLeft()+views.get("cmdkeybohaneng2dg").vw.getWidth()));
		views.get("txtkeybopress2dg").vw.setTop(views.get("cmdkeyboall2dg").vw.getTop());
		views.get("cmdkeyboclose2dg").vw.setLeft((int)(views.get("pnlkeyboin2dg").vw.getWidth()-views.get("cmdkeyboclose2dg").vw.getWidth()-(0d)*scale));
		views.get("cmdkeyboclose2dg").vw.setTop(views.get("cmdkeyboall2dg").vw.getTop());
		views.get("cmdkeybobackspace2dg").vw.setLeft((int)(views.get("cmdkeyboclose2dg").vw.getLeft()-views.get("cmdkeybobackspace2dg").vw.getWidth()-(0d)*scale));
		views.get("cmdkeybobackspace2dg").vw.setTop(views.get("cmdkeyboall2dg").vw.getTop());
		views.get("imgkeybobackspace2dg").vw.setLeft(views.get("cmdkeybobackspace2dg").vw.getLeft());
		views.get("imgkeybobackspace2dg").vw.setTop(views.get("cmdkeybobackspace2dg").vw.getTop());
		// The backing panel follows the number-enter button, which is not positioned in this
		// routine, so its current geometry is used. The panel is inset 1*scale left and right,
		// starts 1*scale above the button and ends 2*scale above its bottom.
		views.get("pnlnumberenterbackdg").vw.setLeft((int)(views.get("cmdnumenterdg").vw.getLeft()+(1d)*scale));
		views.get("pnlnumberenterbackdg").vw.setTop((int)(views.get("cmdnumenterdg").vw.getTop()-(1d)*scale));
		views.get("pnlnumberenterbackdg").vw.setWidth((int)(views.get("cmdnumenterdg").vw.getWidth()-(2d)*scale));
		views.get("pnlnumberenterbackdg").vw.setHeight((int)(views.get("cmdnumenterdg").vw.getHeight()-(1d)*scale));
		// All work is done through setters on the passed views, so nothing is returned.
		return ;
	}
	
	


}
