/*
 * Shows a short pop-up message in a bordered, semi-transparent box over an activity and hides it
 * again after a set time or on request. `_initialize` must run first: it creates the canvas used
 * to measure text and nests the label inside a dark back panel inside a light outer panel, then
 * adds the outer panel to the parent hidden. `_showmessage` sizes and places those panels from the
 * measured text, optionally fades them in, and may start the shared timer. When that timer ticks,
 * or `_hidemessage` is called, the panel fades out and is hidden. The scale helpers multiply by
 * `_main._scalefactor`.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsmsgpop extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled once by the first instance's `loadHtSubs` and then shared by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The `BA` is created only on the first call, but class globals run on every call, so calling
     * `_initialize` again replaces the timer and view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clsmsgpop");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called through reflection; otherwise it is raised as
        // the `class_globals` event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.quarotec.promanage.clsmsgpop.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Given its interval and event prefix only in `_starttimer`, not when created.
 */
public anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.LabelWrapper _messagelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _messagepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
/**
 * Attached to the caller's panel in `_initialize` and used only to measure message text.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public com.quarotec.promanage.main _main = null;
public com.quarotec.promanage.frminput _frminput = null;
public com.quarotec.promanage.modcomm _modcomm = null;
public com.quarotec.promanage.frmcust _frmcust = null;
public com.quarotec.promanage.frmpn _frmpn = null;
public com.quarotec.promanage.frmcustadd _frmcustadd = null;
public com.quarotec.promanage.frmpnadd _frmpnadd = null;
public com.quarotec.promanage.frmpndetail _frmpndetail = null;
public com.quarotec.promanage.frmschdetail _frmschdetail = null;
public com.quarotec.promanage.frmbank _frmbank = null;
public com.quarotec.promanage.frmbankadd _frmbankadd = null;
public com.quarotec.promanage.frmcard _frmcard = null;
public com.quarotec.promanage.frmcardadd _frmcardadd = null;
public com.quarotec.promanage.frmcustdetail _frmcustdetail = null;
public com.quarotec.promanage.frmreport _frmreport = null;
public com.quarotec.promanage.frmsch _frmsch = null;
public com.quarotec.promanage.frmtest _frmtest = null;
public com.quarotec.promanage.modchitedit _modchitedit = null;
public com.quarotec.promanage.moddb _moddb = null;
public com.quarotec.promanage.modlunar _modlunar = null;
public com.quarotec.promanage.modprint _modprint = null;
public com.quarotec.promanage.modservice1 _modservice1 = null;
public com.quarotec.promanage.modslidingpanel _modslidingpanel = null;
public com.quarotec.promanage.sc _sc = null;
public com.quarotec.promanage.smodrun _smodrun = null;
public com.quarotec.promanage.vb _vb = null;
public com.quarotec.promanage.httputils2service _httputils2service = null;
/**
 * Creates empty wrappers; `_initialize` then initializes and lays them out.
 */
public String  _class_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
_messagelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_messagepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
/**
 * Reuses the tick handler so that hiding by hand and hiding by timer behave the same way.
 */
public String  _hidemessage() throws Exception{
_timer1_tick();
return "";
}
public String  _timer1_tick() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
 // Fade the message out, then stop the timer and hide the panel
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
_anim.InitializeAlpha(ba,"",(float) (1),(float) (0));
_anim.setDuration((long) (500));
_anim.setRepeatCount((int) (0));
_anim.Start((android.view.View)(_messagepanel.getObject()));
_timer.setEnabled(__c.False);
_messagepanel.setVisible(__c.False);
return "";
}
/**
 * Each scale helper multiplies a pixel value by `_main._scalefactor`; with a factor of 1.5, a
 * value of 100 becomes 150.
 */
public double  _scaleheightdip(double _dipheight) throws Exception{
return _dipheight*_main._scalefactor;
}
public double  _scaleleftdip(double _dipleft) throws Exception{
return _dipleft*_main._scalefactor;
}
public double  _scaletopdip(double _diptop) throws Exception{
return _diptop*_main._scalefactor;
}
public double  _scalewidthdip(double _dipwidth) throws Exception{
return _dipwidth*_main._scalefactor;
}
/**
 * Builds the view tree: a 200×50 outer panel at (100,50), holding a back panel inset 1 dip on each
 * side, holding the label. These sizes are placeholders that `_showmessage` overrides.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parentform,anywheresoftware.b4a.objects.PanelWrapper _lpnl) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
 // The canvas is only used to measure the message text
_canvas.Initialize((android.view.View)(_lpnl.getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_messagelabel.Initialize(ba,"");
_backpanel.Initialize(ba,"");
_cd.Initialize(__c.Colors.ARGB(220,(int) (0),(int) (0),(int) (0)),(int) (3));
_backpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_backpanel.AddView((android.view.View)(_messagelabel.getObject()),(int) (_scaleleftdip(__c.DipToCurrent(((int) (100))))),(int) (_scaletopdip(__c.DipToCurrent(((int) (50))))),(int) (_scalewidthdip(__c.DipToCurrent(((int) (200))))),(int) (_scaleheightdip(__c.DipToCurrent(((int) (40))))));
 // The outer panel forms a light border around the dark back panel
_messagepanel.Initialize(ba,"");
_cd.Initialize(__c.Colors.ARGB(200,(int) (250),(int) (250),(int) (250)),(int) (3));
_messagepanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The 1-dip left and top offset set here is never changed later, and this offset is what leaves
// the visible border.
_messagepanel.AddView((android.view.View)(_backpanel.getObject()),(int) (_scaleleftdip(__c.DipToCurrent(((int) (1))))),(int) (_scaletopdip(__c.DipToCurrent(((int) (1))))),(int) (_scalewidthdip(__c.DipToCurrent(((int) (200)))-__c.DipToCurrent(((int) (2))))),(int) (_scaleheightdip(__c.DipToCurrent(((int) (40)))-__c.DipToCurrent(((int) (2))))));
_parentform.AddView((android.view.View)(_messagepanel.getObject()),(int) (_scaleleftdip(__c.DipToCurrent(((int) (100))))),(int) (_scaletopdip(__c.DipToCurrent(((int) (50))))),(int) (_scalewidthdip(__c.DipToCurrent(((int) (200))))),(int) (_scaleheightdip(__c.DipToCurrent(((int) (50))))));
_messagepanel.setVisible(__c.False);
return "";
}
/**
 * The timer is only started when `_transparent` is True. When it is False the timer is stopped,
 * and the message stays until `_hidemessage` is called.
 */
public String  _showmessage(String _message,int _duration,int _left,int _top,int _size,boolean _transparent,boolean _centre,boolean _animate,int _fadeduration) throws Exception{
float _labelwi = 0f;
float _labelhei = 0f;
anywheresoftware.b4a.objects.AnimationWrapper _anim = null;
if (_transparent==__c.False) { 
// Stops a pending auto-hide so it cannot close this message.
_timer.setEnabled(__c.False);
 };
_labelwi = 0f;
_labelwi = (float) (_canvas.MeasureStringWidth(_message,__c.Typeface.DEFAULT,_size));
_labelhei = 0f;
// Adds room above and below the text: a measured height of 20 gives a panel 50 high.
_labelhei = (float) (_canvas.MeasureStringHeight(_message,__c.Typeface.DEFAULT,_size)*2.5);
_messagelabel.setTextColor(__c.Colors.White);
_messagelabel.setTextSize((float) (_size));
_messagelabel.setTypeface(__c.Typeface.DEFAULT);
_messagelabel.setGravity(__c.Gravity.CENTER);
_messagelabel.setText(BA.ObjectToCharSequence(_message));
_messagepanel.setHeight((int) (_labelhei));
// Adds 35 scaled dips to the measured text width, leaving horizontal padding around the text.
_messagepanel.setWidth((int) (_labelwi+_scalewidthdip(__c.DipToCurrent(((int) (35))))));
_messagepanel.setTop(_top);
if (_centre==__c.False) { 
_messagepanel.setLeft(_left);
 }else {
 // Centre the panel horizontally on the screen
_messagepanel.setLeft((int) ((__c.PerXToCurrent((float) (100),ba)-_messagepanel.getWidth())/(double)2));
 };
// Shrinks the back panel by 2 dips in each direction; together with its 1-dip offset, this leaves
// an equal border on all sides.
_backpanel.setWidth((int) (_messagepanel.getWidth()-_scalewidthdip(__c.DipToCurrent(((int) (2))))));
_backpanel.setHeight((int) (_messagepanel.getHeight()-_scaleheightdip(__c.DipToCurrent(((int) (2))))));
// Moves the label from its initial position so it exactly fills the back panel.
_messagelabel.setLeft(__c.DipToCurrent(((int) (0))));
_messagelabel.setTop(__c.DipToCurrent(((int) (0))));
_messagelabel.setWidth(_backpanel.getWidth());
_messagelabel.setHeight(_backpanel.getHeight());
// Raises the panel above any views added to the parent after `_initialize`.
_messagepanel.BringToFront();
if (_animate==__c.True) { 
_anim = new anywheresoftware.b4a.objects.AnimationWrapper();
// Fades from fully transparent to opaque over `_fadeduration` milliseconds.
_anim.InitializeAlpha(ba,"",(float) (0),(float) (1));
_anim.setDuration((long) (_fadeduration));
_anim.setRepeatCount((int) (0));
_anim.Start((android.view.View)(_messagepanel.getObject()));
 };
_messagepanel.setVisible(__c.True);
if (_transparent==__c.True) { 
_starttimer(_duration);
 };
return "";
}
/**
 * Disabling and reinitializing the timer means each call restarts the countdown with the new
 * duration in milliseconds. The event prefix `Timer1` matches the `_timer1_tick` sub.
 */
public String  _starttimer(int _duration) throws Exception{
 // Restart the timer that hides the message
_timer.setEnabled(__c.False);
_timer.Initialize(ba,"Timer1",(long) (_duration));
_timer.setEnabled(__c.True);
return "";
}

/**
 * Records the sender, then reports every sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
