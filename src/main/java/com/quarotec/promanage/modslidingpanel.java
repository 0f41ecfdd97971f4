/*
 * Slides a set of full-width scroll view panels in and out horizontally, wrapping around at both
 * ends, with all state kept in a _tyslidingdata record that the caller owns. _initialize builds
 * two leftward and two rightward translate animations of one screen width and parks every panel
 * off screen to the right. _resetpanels shows the current panel and parks the rest. _slidepanel
 * animates the current panel out and its neighbour in. The panel array must be filled and
 * non-empty first, since the index arithmetic takes the remainder by its length.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class modslidingpanel {
private static modslidingpanel mostCurrent = new modslidingpanel();
public Common __c = null;
public main _main = null;
public frminput _frminput = null;
public modcomm _modcomm = null;
public frmcust _frmcust = null;
public frmpn _frmpn = null;
public frmcustadd _frmcustadd = null;
public frmpnadd _frmpnadd = null;
public frmpndetail _frmpndetail = null;
public frmschdetail _frmschdetail = null;
public frmbank _frmbank = null;
public frmbankadd _frmbankadd = null;
public frmcard _frmcard = null;
public frmcardadd _frmcardadd = null;
public frmcustdetail _frmcustdetail = null;
public frmreport _frmreport = null;
public frmsch _frmsch = null;
public frmtest _frmtest = null;
public modchitedit _modchitedit = null;
public moddb _moddb = null;
public modlunar _modlunar = null;
public modprint _modprint = null;
public modservice1 _modservice1 = null;
public sc _sc = null;
public smodrun _smodrun = null;
public vb _vb = null;
public httputils2service _httputils2service = null;

public static Object getObject() {
// A code module has no instance object, so this always throws.
throw new RuntimeException("Code module does not support this method.");
}

/**
 * Mutable state for one sliding set; the same instance is passed to every method here.
 */
public static class _tyslidingdata{
public boolean IsInitialized;
/**
 * Initialize leaves this empty, so the panels must be assigned before _initialize for anything to
 * be positioned or animated.
 */
public ScrollViewWrapper[] PnlArr판넬들;
public int int대상판넬;
/**
 * Index of the visible panel, which _slidepanel advances and wraps modulo the panel count.
 */
public int int현재판넬;
public AnimationWrapper[] AniArr좌측애니;
public AnimationWrapper[] AniArr우측애니;
/**
 * Set by _initialize and cleared by the first forward slide, which then skips animating the
 * current panel out.
 */
public boolean FirstTime;
/**
 * The three fill loops run zero times because each array is created with length 0.
 */
public void Initialize() {
IsInitialized = true;
FirstTime = false;
int현재판넬 = 0;
int limit1 = 0;
PnlArr판넬들 = new ScrollViewWrapper[(int) (0)];
limit1 = PnlArr판넬들.length;
for (int index1 = 0;index1 < limit1;index1++){
PnlArr판넬들[index1] = new ScrollViewWrapper();
}
int대상판넬 = 0;
AniArr좌측애니 = new AnimationWrapper[(int) (0)];
limit1 = AniArr좌측애니.length;
for (int index1 = 0;index1 < limit1;index1++){
AniArr좌측애니[index1] = new AnimationWrapper();
}
AniArr우측애니 = new AnimationWrapper[(int) (0)];
limit1 = AniArr우측애니.length;
for (int index1 = 0;index1 < limit1;index1++){
AniArr우측애니[index1] = new AnimationWrapper();
}
}
@Override
public String toString() {
return BA.TypeToString(this, false);}
}

public static String  _initialize(BA ba,modslidingpanel._tyslidingdata _sdata,int _duration) throws Exception{
AnimationWrapper[] _a = null;
AnimationWrapper[] _b = null;
// Initializes the timer held in main with event prefix EvtTmrAni and a 2 ms interval, passing the
// process BA when ba carries one.
main._anitimer.Initialize(ba.processBA == null ? ba : ba.processBA,"EvtTmrAni",(long) (2));
_a = new AnimationWrapper[(int) (2)];
{
int d0 = _a.length;
for (int i0 = 0;i0 < d0;i0++) {
_a[i0] = new AnimationWrapper();
}
}
_b = new AnimationWrapper[(int) (2)];
{
int d0 = _b.length;
for (int i0 = 0;i0 < d0;i0++) {
_b[i0] = new AnimationWrapper();
}
}
// These replace the zero-length arrays from Initialize. In _slidepanel, index 0 animates the
// outgoing panel and index 1 the incoming one.
_sdata.AniArr좌측애니 = _a;
_sdata.AniArr우측애니 = _b;
// Left animations slide a full screen width to the left, right animations to the right
{
final int step11 = 1;
final int limit11 = (int) (1);
for (int _i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
// Index i gets the event name animation plus i, so the left and right animations at the same index
// share an event name.
_sdata.AniArr좌측애니[_i].InitializeTranslate(ba,"animation"+BA.NumberToString(_i),(float) (0),(float) (0),(float) (-Common.PerXToCurrent((float) (100),ba)),(float) (0));
_sdata.AniArr좌측애니[_i].setDuration(_duration);
_sdata.AniArr우측애니[_i].InitializeTranslate(ba,"animation"+BA.NumberToString(_i),(float) (0),(float) (0),Common.PerXToCurrent((float) (100),ba),(float) (0));
_sdata.AniArr우측애니[_i].setDuration(_duration);
 }
};
// Move every panel off screen to the right
{
final int step15 = 1;
final int limit15 = (int) (_sdata.PnlArr판넬들.length-1);
for (int _i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_sdata.PnlArr판넬들[_i].setLeft(Common.PerXToCurrent((float) (100),ba));
 }
};
_sdata.FirstTime = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _resetpanels(BA ba,modslidingpanel._tyslidingdata _sdata) throws Exception{
// Show the current panel and park all others off screen to the right
_sdata.PnlArr판넬들[_sdata.int현재판넬].setLeft((int) (0));
{
final int step2 = 1;
final int limit2 = (int) (_sdata.PnlArr판넬들.length-1);
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
// Skips the current panel so that its move to 0 above is not undone.
if (_i==_sdata.int현재판넬) { 
if (true) continue;};
_sdata.PnlArr판넬들[_i].setLeft(Common.PerXToCurrent((float) (100),ba));
 }
};
return "";
}
public static String  _slidepanel(BA ba,modslidingpanel._tyslidingdata _sdata,String _direction) throws Exception{
int _target_panel = 0;
if ((_direction).equals("오른쪽으로")) { 
// Advance to the next panel; on the first slide the current panel is not animated out
if (_sdata.FirstTime==anywheresoftware.b4a.keywords.Common.False) { 
_sdata.AniArr좌측애니[(int) (0)].Start((android.view.View)(_sdata.PnlArr판넬들[_sdata.int현재판넬].getObject()));
 }else {
_sdata.FirstTime = anywheresoftware.b4a.keywords.Common.False;
 };
// Wraps past the last panel. Example: with 3 panels and current 2, the incoming panel is (2+1)%3 =
// 0.
_sdata.AniArr좌측애니[(int) (1)].Start((android.view.View)(_sdata.PnlArr판넬들[(_sdata.int현재판넬+1)%_sdata.PnlArr판넬들.length].getObject()));
_sdata.int현재판넬 = (_sdata.int현재판넬+1)%_sdata.PnlArr판넬들.length;
 }else {
// Go back to the previous panel, placing it off screen to the left first
_target_panel = (int) ((_sdata.int현재판넬+_sdata.PnlArr판넬들.length-1)%_sdata.PnlArr판넬들.length);
// Adding the length before subtracting keeps the index non-negative: with 3 panels and current 0,
// the target is (0+3-1)%3 = 2. Rightward animation 0 then moves the current panel out and
// animation 1 brings the target in.
_sdata.PnlArr판넬들[_target_panel].setLeft((int) (-Common.PerXToCurrent((float) (100),ba)));
_sdata.AniArr우측애니[(int) (0)].Start((android.view.View)(_sdata.PnlArr판넬들[_sdata.int현재판넬].getObject()));
_sdata.AniArr우측애니[(int) (1)].Start((android.view.View)(_sdata.PnlArr판넬들[_target_panel].getObject()));
_sdata.int현재판넬 = _target_panel;
 };
return "";
}
}
