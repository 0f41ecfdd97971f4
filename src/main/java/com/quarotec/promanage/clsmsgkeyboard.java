/*
 * Shows a short-lived popup: a bold text label inside a coloured panel that sits over a
 * full-screen activity and is hidden again by a timer. _initialize must run first. It sets up the
 * runtime context and the canvas used to measure text, and adds the hidden panel to the activity.
 * _showkeypadtext measures the text, sizes and places the label and panel according to which
 * character is shown, makes the panel visible and restarts _hidetimer. When that timer ticks,
 * _evttimer1_tick hides the panel.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsmsgkeyboard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one name-to-method table, filled from this class's methods
     * by the first instance that initialises.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The context is built only once per instance, so calling _initialize again reuses the
        // existing ba.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clsmsgkeyboard");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so each call to innerInitialize replaces the four
        // view and timer fields with new, uninitialised wrappers.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", clsmsgkeyboard.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _hidetimer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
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
 * The wrappers created here are empty until _initialize and _showkeypadtext call their Initialize
 * methods.
 */
public String  _class_globals() throws Exception{
_hidetimer = new anywheresoftware.b4a.objects.Timer();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
/**
 * Runs when the timer named EvtTimer1 fires; disabling it first makes each show produce a single
 * hide.
 */
public String  _evttimer1_tick() throws Exception{
_hidetimer.setEnabled(__c.False);
_panel.setVisible(__c.False);
return "";
}
/**
 * The input is already in pixels, so this only multiplies by _main._scalefactor. With a scale of 1.5, 40
 * becomes 60.
 */
public double  _scaleheight(double _height) throws Exception{
return _height*_main._scalefactor;
}
/**
 * The canvas is bound to _parentpanel only to measure text; the label and panel use the event
 * prefixes EvtLabel1 and EvtPanel1.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _frmfullscreen,anywheresoftware.b4a.objects.PanelWrapper _parentpanel) throws Exception{
innerInitialize(_ba);
_canvas.Initialize((android.view.View)(_parentpanel.getObject()));
_label.Initialize(ba,"EvtLabel1");
_panel.Initialize(ba,"EvtPanel1");
// Height is 40 dip, then multiplied by the scale factor: if DipToCurrent(40) gives 80 and
// _scalefactor is 1.5, the label is 120 pixels tall.
_panel.AddView((android.view.View)(_label.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(0),__c.PerXToCurrent((float) (100),ba),(int) (_scaleheight(__c.DipToCurrent(40))));
_frmfullscreen.AddView((android.view.View)(_panel.getObject()),__c.DipToCurrent(0),__c.DipToCurrent(0),__c.PerXToCurrent((float) (100),ba),(int) (_scaleheight(__c.DipToCurrent(40))));
// Stays hidden until _showkeypadtext is called.
_panel.setVisible(__c.False);
return "";
}
public String  _showkeypadtext(String _txt,int _timeout,int _x,int _y,long _fgclr,long _bgclr,int _txtsize,boolean _horiz) throws Exception{
float _txtw = 0f;
float _txth = 0f;
// Stops any pending hide from an earlier call so it cannot hide this popup early.
_hidetimer.setEnabled(__c.False);
_panel.setVisible(__c.False);
_txtw = _canvas.MeasureStringWidth(_txt,__c.Typeface.DEFAULT_BOLD,_txtsize);
_txth = _canvas.MeasureStringHeight(_txt,__c.Typeface.DEFAULT_BOLD,_txtsize);
_label.setTextColor((int) (_fgclr));
_label.setTextSize((float) (_txtsize));
_label.setTypeface(__c.Typeface.DEFAULT_BOLD);
_label.setGravity(__c.Gravity.CENTER);
_label.setText(BA.ObjectToCharSequence(_txt));
_label.setLeft(__c.DipToCurrent(0));
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The background colour is cast from long to an int colour value; 3 is the corner radius.
_cd.Initialize((int) (_bgclr),(int) (3));
_panel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_panel.setColor((int) (_bgclr));
_panel.setTop(_y);
// Keeps the panel above views added to the activity after it.
_panel.BringToFront();
// switchObjectToInt returns the index of the first matching string, or -1 for no match. Chr(34) is
// a double quote. Indices 0–18 are Korean consonants, 19–54 are A–Z and the digits, and 55–73 are
// punctuation; any other text, including text longer than one character, takes the default branch.
switch (BA.switchObjectToInt(_txt,"ㄱ","ㄴ","ㄷ","ㄹ","ㅁ","ㅂ","ㅅ","ㅇ","ㅈ","ㅊ","ㅋ","ㅌ","ㅍ","ㅎ","ㄲ","ㄸ","ㅃ","ㅆ","ㅉ","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","0","1","2","3","4","5","6","7","8","9",".","~","!","@","$","%","^","&","#","*","+","-","/","=",BA.ObjectToString(__c.Chr(34)),",","\\","?",":")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
// Korean consonants: the label starts 10 dip above the panel and is 10 dip taller than it. Width
// example: measured width 50, DipToCurrent(5) = 10, scale 1 gives 60.
_label.setTop((int) (_scaletop(-__c.DipToCurrent(10))));
_label.setWidth((int) (_txtw+_scalewidth(__c.DipToCurrent(5))));
_label.setHeight((int) (_txth+_scaleheight(__c.DipToCurrent(30))));
_panel.setWidth((int) (_txtw+_scalewidth(__c.DipToCurrent(5))));
_panel.setHeight((int) (_txth+_scaleheight(__c.DipToCurrent(20))));
break;
case 19: 
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: 
case 38: 
case 39: 
case 40: 
case 41: 
case 42: 
case 43: 
case 44: 
case 45: 
case 46: 
case 47: 
case 48: 
case 49: 
case 50: 
case 51: 
case 52: 
case 53: 
case 54: 
// Letters and digits get 20 dip of extra width, and the panel gets 15 dip of extra height.
_label.setTop((int) (_scaletop(-__c.DipToCurrent(10))));
_label.setWidth((int) (_txtw+_scalewidth(__c.DipToCurrent(20))));
_label.setHeight((int) (_txth+_scaleheight(__c.DipToCurrent(30))));
_panel.setWidth((int) (_txtw+_scalewidth(__c.DipToCurrent(20))));
_panel.setHeight((int) (_txth+_scaleheight(__c.DipToCurrent(15))));
break;
case 55: 
case 56: 
case 57: 
case 58: 
case 59: 
case 60: 
case 61: 
case 62: 
case 63: 
case 64: 
case 65: 
case 66: 
case 67: 
case 68: 
case 69: 
case 70: 
case 71: 
case 72: 
case 73: 
// Punctuation ignores the measured text and uses a fixed 80 by 80 dip square, scaled.
_label.setTop((int) (_scaletop(-__c.DipToCurrent(10))));
_label.setWidth((int) (_scalewidth(__c.DipToCurrent(80))));
_label.setHeight((int) (_scaleheight(__c.DipToCurrent(80))));
_panel.setWidth((int) (_scalewidth(__c.DipToCurrent(80))));
_panel.setHeight((int) (_scaleheight(__c.DipToCurrent(80))));
break;
default: 
// Other text gets no vertical offset and the same 15 dip of extra height on both the label and the
// panel.
_label.setTop(__c.DipToCurrent(0));
_label.setWidth((int) (_txtw+_scalewidth(__c.DipToCurrent(10))));
_label.setHeight((int) (_txth+_scaleheight(__c.DipToCurrent(15))));
_panel.setWidth((int) (_txtw+_scalewidth(__c.DipToCurrent(10))));
_panel.setHeight((int) (_txth+_scaleheight(__c.DipToCurrent(15))));
break;
}
// When _horiz is false, _x is used as given; otherwise it is ignored and the panel is centred. For
// example, a 1080-pixel-wide screen and a 200-pixel panel give a left of 440.
if (_horiz==__c.False) {
_panel.setLeft(_x);
}
else {
_panel.setLeft((int) ((__c.PerXToCurrent((float) (100),ba)-_panel.getWidth())/(double)2));
};
_panel.setVisible(__c.True);
// Lets the UI process the new size and visibility before the hide timer starts.
__c.DoEvents();
// Disabling, re-initialising and then enabling restarts the countdown from the full _timeout, in
// milliseconds.
_hidetimer.setEnabled(__c.False);
_hidetimer.Initialize(ba,"EvtTimer1",_timeout);
_hidetimer.setEnabled(__c.True);
return "";
}
public double  _scalewidth(double _width) throws Exception{
return _width*_main._scalefactor;
}
public double  _scaletop(double _top) throws Exception{
return _top*_main._scalefactor;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the current thread and returns SubNotFound for every name, so no sub is
// dispatched through this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
