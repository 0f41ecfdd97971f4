/*
 * Builds a slide-in side menu for an activity: a rounded panel holding a scroll view whose rows
 * are filled by a checklist, plus a full-screen transparent back panel that catches taps outside
 * the menu. _initialize must run before any other member, because it creates the widgets and adds
 * both panels to the activity with the menu hidden and the back panel parked off-screen. _showmenu
 * and _hidemenu move both panels and play 180 ms translate animations, and the menu's visibility
 * is the only open or closed state. A row click closes the menu and passes the row label's tag to
 * the caller's prefix_Click sub.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsslidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance fills it and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a repeated initialize keeps the same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clsslidemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which builds fresh wrappers for every field; calling
        // _initialize again therefore discards the earlier widgets.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.quarotec.promanage.clsslidemenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public java.lang.String  _class_globals() throws Exception{
_slidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventtarget = new Object();
_eventprefix = "";
_slideinanim = new anywheresoftware.b4a.objects.AnimationWrapper();
_slideoutanim = new anywheresoftware.b4a.objects.AnimationWrapper();
_checklist = new com.quarotec.promanage.clschecklist();
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panelwidth = 0;
_rowheight = 0;
return "";
 }
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _slidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
public Object _eventtarget = null;
public String _eventprefix = "";
public anywheresoftware.b4a.objects.AnimationWrapper _slideinanim = null;
public anywheresoftware.b4a.objects.AnimationWrapper _slideoutanim = null;
public com.quarotec.promanage.clschecklist _checklist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public int _panelwidth = 0;
public int _rowheight = 0;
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
 * _top is the menu's top edge on screen, _width is the menu and row width, and _height is the row
 * height passed on to the checklist.
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ref,Object _target,String _prefix,int _top,int _width,int _height) throws Exception{
innerInitialize(_ba);
_eventtarget = _target;
_eventprefix = _prefix;
_slidepanel.Initialize(ba,"");
_panelwidth = _width;
_rowheight = _height;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{__c.Colors.ARGB((int) (250),(int) (19),(int) (39),(int) (66)),__c.Colors.ARGB((int) (250),(int) (26),(int) (64),(int) (110))});
_gd.setCornerRadius(3f);
_scrollview.Initialize(ba,__c.DipToCurrent((int) (1000)));
_scrollview.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (240),(int) (177),(int) (206),(int) (255)),__c.Colors.ARGB((int) (240),(int) (177),(int) (206),(int) (255))});
_gd2.setCornerRadius(3f);
_slidepanel.setBackground((android.graphics.drawable.Drawable)(_gd2.getObject()));
// The menu fills the space from _top to the bottom of the screen, so with a 1920 px screen and
// _top 100 it is 1820 px tall.
_ref.AddView((android.view.View)(_slidepanel.getObject()),(int) (0),_top,_width,(int) (__c.PerYToCurrent((float) (100),ba)-_top));
// The checklist raises its row events under the ClsList1 names on this object, so a row click
// arrives in _clslist1_click; the last argument is 1 dip scaled as row spacing.
_checklist._initialize(ba,this,(anywheresoftware.b4a.objects.ScrollViewWrapper)(_scrollview),"ClsList1_Check","ClsList1_Click","ClsList1_LongClick","ClsList1_Btn1Click","ClsList1_Btn2Click","ClsList1_Btn1LongClick","ClsList1_Btn2LongClick",(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))));
// Insets the scroll view by a scaled 2 dip on each side, so 2 dip from left and top and 4 dip less
// in width and height leaves an even border.
_slidepanel.AddView((android.view.View)(_scrollview.getObject()),(int) (_scalebyfactorc(__c.DipToCurrent((int) (2)))),(int) (_scalebyfactord(__c.DipToCurrent((int) (2)))),(int) (_slidepanel.getWidth()-_scalebyfactorb(__c.DipToCurrent((int) (4)))),(int) (_slidepanel.getHeight()-_scalebyfactor(__c.DipToCurrent((int) (4)))));
// The menu starts hidden, so the first _showmenu call passes its visibility check.
_slidepanel.setVisible(__c.False);
_backpanel.Initialize(ba,"EvtBackPanel1");
_backpanel.setColor(__c.Colors.Transparent);
// Parked one screen width to the left, so it takes no touches until _showmenu moves it to 0.
_ref.AddView((android.view.View)(_backpanel.getObject()),-__c.PerXToCurrent((float) (100),ba),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Translates from -width to 0, so the panel slides in from the left edge.
_slideinanim.InitializeTranslate(ba,"",(float) (-_width),(float) (0),(float) (0),(float) (0));
_slideinanim.setDuration((long) (180));
// The "Out" prefix makes the animation end raise Out_AnimationEnd, which _out_animationend
// handles. _hidemenu first moves the panel to -width, so this +width offset starts it where it was
// shown: with width 300 it is drawn at 0 and ends at -300.
_slideoutanim.InitializeTranslate(ba,"Out",(float) (_width),(float) (0),(float) (0),(float) (0));
_slideoutanim.setDuration((long) (180));
return "";
}
/**
 * The slide panel's visibility is the only record of whether the menu is open.
 */
public boolean  _isvisible() throws Exception{
return _slidepanel.getVisible();}
public java.lang.String  _onselect(String _s) throws Exception{
return "";}
// The scale helpers all multiply by the global scale factor held in main.
public double  _scalebyfactor(double _value) throws Exception{
return com.quarotec.promanage.main._scalefactor*_value;}
public double  _scalebyfactorb(double _value) throws Exception{
return com.quarotec.promanage.main._scalefactor*_value;}
public double  _scalebyfactorc(double _value) throws Exception{
return com.quarotec.promanage.main._scalefactor*_value;}
public double  _scalebyfactord(double _value) throws Exception{
return com.quarotec.promanage.main._scalefactor*_value;}
/**
 * The scroll panel's height is index × (rowheight + scaled 1 dip): index 3 with rows of 50 and a
 * spacing of 1 gives 153.
 */
public java.lang.String  _addlistitem(int _index,String _primarytext,String _secondarytext,String _key) throws Exception{
_checklist.addItem(_index,_primarytext,_secondarytext,_key,_panelwidth,_rowheight);
_scrollview.getPanel().setHeight((int) (_index*_rowheight+_index*_scalebyfactor(__c.DipToCurrent((int) (1)))));
return "";
}
/**
 * The row's first child view is taken as its label, and that label's tag is the value passed on.
 */
public java.lang.String  _clslist1_click(anywheresoftware.b4a.objects.PanelWrapper _panel,Object _value) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
// The menu is closed before the event is sent, and the caller's sub runs later through
// CallSubDelayed2.
_hidemenu();
// SubExists keeps a target without a matching _Click sub from receiving a call that would fail.
if (__c.SubExists(ba,_eventtarget,_eventprefix + "_Click")) { __c.CallSubDelayed2(ba,_eventtarget,_eventprefix + "_Click",_label.getTag());};
return "";
}
/**
 * The panel stays visible until the slide-out ends, so _showmenu does nothing while the menu is
 * still sliding out.
 */
public java.lang.String  _out_animationend() throws Exception{
_slidepanel.setVisible(__c.False);
return "";
}
public java.lang.String  _evtbackpanel1_touch(int _action,float _x,float _y) throws Exception{
// 1 is the touch "up" action
if (_action==1) {
_hidemenu(); };
return "";
}
public java.lang.String  _hidemenu() throws Exception{
// The guard keeps repeated hide calls, such as a second tap on the back panel, from restarting the
// animation.
if (_isvisible()==__c.True) {
// Moving the back panel off-screen stops it from catching touches as soon as the menu starts
// closing.
_backpanel.setLeft(-_backpanel.getWidth());
_slidepanel.setLeft(-_slidepanel.getWidth());
_slideoutanim.Start((android.view.View)(_slidepanel.getObject()));
 };
return "";
}
/**
 * Changes only visibility; the positions of both panels and the back panel are left as they are.
 */
public java.lang.String  _setmenuvisible(boolean _v) throws Exception{
_slidepanel.setVisible(_v);
return "";
}
public java.lang.String  _showmenu() throws Exception{
if (_isvisible()==__c.False) {
// The back panel goes to the front first and the menu after it, so the menu sits on top and the
// back panel covers everything else.
_backpanel.BringToFront();
_slidepanel.BringToFront();
// Both panels move to x 0 before the animation starts, which offsets its drawing from -width.
_backpanel.setLeft((int) (0));
_slidepanel.setLeft((int) (0));
_slidepanel.setVisible(__c.True);
_slideinanim.Start((android.view.View)(_slidepanel.getObject()));
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
