/*
 * Builds a notice dialog inside an activity from a title, a block of text and a notice type, and
 * handles the clicks of the buttons it creates. _initialize puts a dim layer and a full-screen
 * back panel over the parent activity and centres a framed dialog panel on it. It adds a top bar,
 * then calls _subdypanel_fillcontent, which turns the text into a scrolling list of coloured rows
 * and adds a footer of phone, homepage and policy buttons that depends on the type. The instance
 * fields carry the views and the text between these calls, so _initialize must run before
 * _setdialogvisible or any click handler. The other handlers open the dialer, web pages, store
 * pages or an asset page through Android intents or a custom dialog. Most offsets and sizes pass
 * through the scale helpers, which multiply by main's scale factor.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class clshelp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Event lookup table shared by every instance. The first instance to initialize fills it from
     * this class's methods, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA context is created only on the first call. Every call still runs the globals below,
     * so each _initialize starts from fresh view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clshelp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection; otherwise it is raised as
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.quarotec.promanage.clshelp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Set to true at the end of _initialize and overwritten by each _setdialogvisible call.
     */
    public boolean _dialogshown = false;
    /**
     * Body text saved by _initialize. _subdypanel_fillcontent passes it to _vb._split with a
     * newline separator, and the result supplies one list row per item.
     */
    public String _contenttext = "";
    /**
     * Transparent full-screen layer that holds the dialog panel. It is added after _dimlabel, so
     * it sits above it.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
    /**
     * Full-screen black overlay at alpha 160 of 255, added hidden. It shares the PnlDyBack event
     * name with _backpanel.
     */
    public anywheresoftware.b4a.objects.LabelWrapper _dimlabel = null;
    /**
     * Black inner panel that holds the top bar and the list. Its width, set in _initialize, drives
     * the widths of the top bar, the buttons and the footer.
     */
    public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
    /**
     * Notice type. The first of the two values matched by the footer switch also adds the update
     * button in _initialize; any other value gets no footer.
     */
    public String _noticetype = "";
    /**
     * References to other modules of the app. Of these, only _main, _modcomm and _vb are read in
     * this class.
     */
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
 * Runs on every _initialize through innerInitialize. It replaces the three view fields with new
 * wrappers that are not yet initialized and clears both strings.
 */
public String  _class_globals() throws Exception{
_dialogshown = __c.False;
_contenttext = "";
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dimlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_noticetype = "";
return "";
}
public String  _cmdaddr_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
String _address = "";
anywheresoftware.b4a.objects.IntentWrapper _it = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_address = "";
_bt.setObject((android.widget.Button)(__c.Sender(ba)));
_address = BA.ObjectToString(_bt.getTag());
// CRLF pairs are replaced before lone LFs so each pair becomes a single space. Doing LF first
// would turn "a\r\nb" into "a\r b" and leave the CR in place.
_address = _address.replace(BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10))),BA.ObjectToString((Object)(" ")));
_address = _address.replace(BA.ObjectToString(__c.Chr((int) (10))),BA.ObjectToString((Object)(" ")));
_it = new anywheresoftware.b4a.objects.IntentWrapper();
// opens the address from the tag read above
_it.Initialize(_it.ACTION_VIEW,_address);
__c.StartActivity(ba,(Object)(_it.getObject()));
return "";
}
/**
 * Handler for the top bar's close button, whose event name CmdDyClose is set in _initialize.
 */
public String  _cmddyclose_click() throws Exception{
_setdialogvisible(__c.False);
return "";
}
/**
 * Shows the policy page from the app's assets in a separate custom dialog, apart from the notice
 * views.
 */
public String  _cmddypolicy_click() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.WebViewWrapper _v = null;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Both gradient stops are opaque white, so the panel behind the web view is plain white.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))});
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_v = new anywheresoftware.b4a.objects.WebViewWrapper();
_p.Initialize(ba,"");
_p.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_v.Initialize(ba,"");
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_v.LoadUrl(_xui.FileUri(__c.File.getDirAssets(),"policypro.html"));
// The web view spans 85% of the screen width and 84% of its height, less the scaled margins. On a
// 1000 x 2000 px screen at density 1 and scale 1 it sits at (10, 10) and is 840 wide and 1625
// tall.
_p.AddView((android.view.View)(_v.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (10)))),(int) (_topscale(__c.DipToCurrent((int) (10)))),(int) (__c.PerXToCurrent((float) (85),ba)-_scalebyfactor(__c.DipToCurrent((int) (10)))),(int) (__c.PerYToCurrent((float) (84),ba)-_topscale(__c.DipToCurrent((int) (55)))));
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(ba,__c.PerYToCurrent((float) (85),ba));
_sv.getPanel().AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The inner panel's height is set back to the scroll view's own 85% of screen height. The scroll
// view's content is therefore exactly as tall as the view itself.
_sv.getPanel().setHeight(__c.PerYToCurrent((float) (85),ba));
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_dialog.AddView((android.view.View)(_sv.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (5)))),(int) (_topscale(__c.DipToCurrent((int) (5)))),__c.PerXToCurrent((float) (90),ba),__c.PerYToCurrent((float) (90),ba));
// Shown with a title and a single close caption, no second button and no icon.
_dialog.Show("개인정보 처리방침","","닫기","",ba,(android.graphics.Bitmap)(__c.Null));
return "";
}
/**
 * Opens a Play Store details page for a fixed package through a market: URI. The next handler does
 * the same for another package.
 */
public String  _cmddysalite_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _it = null;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_VIEW,"market://details?id=com.promanagement.erplite");
__c.StartActivity(ba,(Object)(_it.getObject()));
return "";
}
public String  _cmddysapro_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _it = null;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_VIEW,"market://details?id=com.promanagement.erppro");
__c.StartActivity(ba,(Object)(_it.getObject()));
return "";
}
/**
 * Delegates to modcomm with this app's own package name.
 */
public String  _cmddyupdate_click() throws Exception{
_modcomm._openmarketpage(ba,"com.quarotec.promanage");
return "";
}
/**
 * Opens the dialer with the phone button's tag, which is set from main's phone string. A blank or
 * all-space tag trims to empty and gives "tel:0".
 */
public String  _cmdtel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
String _tel = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_tel = "";
_bt.setObject((android.widget.Button)(__c.Sender(ba)));
_tel = BA.ObjectToString(_bt.getTag());
_i = new anywheresoftware.b4a.objects.IntentWrapper();
if (_tel.trim().equals("")) { 
_i.Initialize(_i.ACTION_VIEW,"tel:"+"0");
 }else {
_i.Initialize(_i.ACTION_VIEW,"tel:"+_tel);
 };
__c.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
/**
 * All five scale helpers multiply by the same main._scalefactor, so they currently give identical
 * results; with scale 1.5, 10 px becomes 15.
 */
public double  _scalebyfactor(double _value) throws Exception{
if (true) return _value*_main._scalefactor;
return 0;
}
/**
 * Vertical sizes pass through here, such as the row gap, the button heights and the top bar
 * height.
 */
public double  _heightscale(double _value) throws Exception{
if (true) return _value*_main._scalefactor;
return 0;
}
/**
 * Builds the whole view tree under _parent and sizes it to the list that _subdypanel_fillcontent
 * returns. It only sets the shown flag; the dim layer stays hidden until _setdialogvisible(true).
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,String _title,String _content,String _type) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.PanelWrapper _dypanel = null;
int _pheightsum = 0;
anywheresoftware.b4a.objects.PanelWrapper _topbar = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdclose = null;
anywheresoftware.b4a.objects.ButtonWrapper _cmdupdate = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
_noticetype = _type;
_contenttext = _content;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_backpanel.Initialize(ba,"PnlDyBack");
_dimlabel.Initialize(ba,"PnlDyBack");
// The dim layer is black at alpha 160 and starts hidden. _setdialogvisible later hands it to
// modcomm together with the back panel.
_cd.Initialize(__c.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (0)),__c.DipToCurrent((int) (0)));
_dimlabel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_dimlabel.setVisible(__c.False);
_parent.AddView((android.view.View)(_dimlabel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The same ColorDrawable wrapper is initialized again for each background that follows; here it is
// fully transparent for the back panel.
_cd.Initialize(__c.Colors.ARGB((int) (000),(int) (000),(int) (000),(int) (000)),__c.DipToCurrent((int) (0)));
_backpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_parent.AddView((android.view.View)(_backpanel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_dypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dypanel.Initialize(ba,"");
// The dialog panel's fill depends on the title. One exact title string gets opaque orange and any
// other title gets white, both with a 5 px corner radius.
if ((_title).equals("어플 설명")) { 
_cd.Initialize(__c.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (45)),(int) (5));
 }else {
_cd.Initialize(__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),(int) (5));
 };
_dypanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// centre the dialog panel on the screen
_backpanel.AddView((android.view.View)(_dypanel.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-main._dialogwidth)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-main._dialogheight)/(double)2),main._dialogwidth,main._dialogheight);
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3.Initialize(ba,"");
_l3.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// _l3 covers the whole dialog panel with the same fill. Its size comes from the dialog panel's
// width and height, read right after that panel was added.
_dypanel.AddView((android.view.View)(_l3.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_dypanel.getWidth(),_dypanel.getHeight());
_contentpanel.Initialize(ba,"");
// The content panel is black with 2 px corners. It is inset 2 dip (scaled) from the dialog panel's
// left and top and is 4 dip smaller each way, which leaves a 2 dip rim of the dialog fill on every
// side.
_cd.Initialize(__c.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),(int) (2));
_contentpanel.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_dypanel.AddView((android.view.View)(_contentpanel.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (2)))),(int) (_topscale(__c.DipToCurrent((int) (2)))),(int) (main._dialogwidth-_widthscale(__c.DipToCurrent((int) (4)))),(int) (main._dialogheight-_heightscale(__c.DipToCurrent((int) (4)))));
_topbar = new anywheresoftware.b4a.objects.PanelWrapper();
_topbar.Initialize(ba,"");
// Top bar: a green gradient from top to bottom with square corners.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (172),(int) (208),(int) (48)),__c.Colors.ARGB((int) (255),(int) (132),(int) (159),(int) (37))});
_gd.setCornerRadius((float) (0));
_topbar.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_cmdclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdclose.Initialize(ba,"CmdDyClose");
_cmdclose.setTextSize((float) (_fontscale(18)));
_cmdclose.setPadding(new int[]{__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (2))});
_cmdclose.setText(BA.ObjectToCharSequence("닫기"));
_cmdclose.setTypeface(__c.Typeface.DEFAULT);
// The close button starts 64 dip (scaled) in from the content panel's right edge and is 62 dip
// wide, so it ends 2 dip before that edge.
_topbar.AddView((android.view.View)(_cmdclose.getObject()),(int) (_contentpanel.getWidth()-_scalebyfactor(__c.DipToCurrent((int) (64)))),(int) (_topscale(__c.DipToCurrent((int) (3)))),(int) (_widthscale(__c.DipToCurrent((int) (62)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
// Only the first notice type gets the update button. It starts 100 dip further left than the close
// button and is 100 dip wide, so it ends exactly where the close button begins.
if ((_type).equals("안내_기본")) { 
_cmdupdate = new anywheresoftware.b4a.objects.ButtonWrapper();
_cmdupdate.Initialize(ba,"CmdDyUpdate");
_cmdupdate.setTextSize((float) (_fontscale(16)));
_cmdupdate.setText(BA.ObjectToCharSequence(""));
_topbar.AddView((android.view.View)(_cmdupdate.getObject()),(int) (_contentpanel.getWidth()-_scalebyfactor(__c.DipToCurrent((int) (64)))-_widthscale(__c.DipToCurrent((int) (100)))),(int) (_topscale(__c.DipToCurrent((int) (3)))),(int) (_widthscale(__c.DipToCurrent((int) (100)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
// caption drawn over the empty update button
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3.Initialize(ba,"");
_l3.setText(BA.ObjectToCharSequence("업데이트 확인"));
_l3.setTextColor(__c.Colors.Black);
_l3.setTextSize((float) (_fontscale(16)));
_l3.setTypeface(__c.Typeface.DEFAULT);
_l3.setGravity(__c.Gravity.CENTER);
_topbar.AddView((android.view.View)(_l3.getObject()),(int) (_contentpanel.getWidth()-_scalebyfactor(__c.DipToCurrent((int) (64)))-_widthscale(__c.DipToCurrent((int) (100)))),(int) (_topscale(__c.DipToCurrent((int) (3)))),(int) (_widthscale(__c.DipToCurrent((int) (100)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 };
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle.Initialize(ba,"");
// The title is bold, left-aligned and vertically centred, starting 10 dip in.
_lbtitle.setTextSize((float) (_fontscale(20)));
_lbtitle.setText(BA.ObjectToCharSequence(_title));
_lbtitle.setTextColor(__c.Colors.Black);
_lbtitle.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbtitle.setGravity(__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL);
_topbar.AddView((android.view.View)(_lbtitle.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (10)))),(int) (_topscale(__c.DipToCurrent((int) (3)))),_contentpanel.getWidth(),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
// The top bar is 52 dip (scaled) tall. The list is later placed at the same 52 dip offset,
// directly below it.
_contentpanel.AddView((android.view.View)(_topbar.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_contentpanel.getWidth(),(int) (_heightscale(__c.DipToCurrent((int) (52)))));
// Must run after the top bar and content panel are in place, because the footer layout reads
// _contentpanel's width. It returns the visible list height.
_pheightsum = _subdypanel_fillcontent();
// the content never grows past the dialog height
if (main._dialogheight<_pheightsum+_topbar.getHeight()) {
_pheightsum = main._dialogheight;
 }else {
_pheightsum = _pheightsum+_topbar.getHeight();
 };
// Example at density 1 and scale 1 with a dialog height of 900: a list of 700 gives 700 + 52 =
// 752. The content panel becomes 753 tall and the dialog panel 757.
_contentpanel.setHeight((int) (_pheightsum+_heightscale(__c.DipToCurrent((int) (1)))));
_dypanel.setHeight((int) (_contentpanel.getHeight()+_heightscale(__c.DipToCurrent((int) (4)))));
// Re-centres the panel vertically now that its final height is known. On a 2000 px screen, a 757
// px panel gets a top of (2000 − 757) / 2 = 621 after truncation.
_dypanel.setTop((int) ((__c.PerYToCurrent((float) (100),ba)-_dypanel.getHeight())/(double)2));
_dialogshown = __c.True;
return "";
}
/**
 * Click handler for both the back panel and the dim layer (event name PnlDyBack). It does nothing.
 */
public String  _pnldyback_click() throws Exception{
return "";
}
/**
 * The flag is updated first. Then the back panel and dim layer, wrapped as plain views, go to
 * modcomm's popup show or hide.
 */
public String  _setdialogvisible(boolean _state) throws Exception{
_dialogshown = _state;
if (_state==__c.True) { 
_modcomm._showpopup(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_backpanel.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_dimlabel.getObject()))));
 }else {
_modcomm._hidepopup(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_backpanel.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(android.view.View)(_dimlabel.getObject()))));
 };
return "";
}
/**
 * Fits a font size to the list width and turns each text line into a coloured label row stacked in
 * a scroll view. It then adds the type's footer and places the scroll view under the top bar,
 * returning its visible height.
 */
public int  _subdypanel_fillcontent() throws Exception{
int _wd = 0;
int _samplewidth = 0;
int _fontsize = 0;
int _xsum = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _listbg = null;
anywheresoftware.b4a.objects.collections.List _lines = null;
int _linecount = 0;
ScrollViewWrapper _sv = null;
LabelWrapper[] _pl = null;
float _blockheight = 0f;
int _i = 0;
String _bknum = "";
String _bknumtmp = "";
float _bkheight = 0f;
String _str = "";
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _b = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
// _wd is the content panel's width, the limit that the sample line and every row are measured
// against.
_wd = (int) (main._dialogwidth-_widthscale(__c.DipToCurrent((int) (4))));
_samplewidth = (int) (_modcomm.measureTextWidth(ba,"\uac00\ub098\ub2e4\ub77c\ub9c8\uc0ac\uc544\uc790\ucc28\uce74\ud0c0\ud30c\ud558\uac00\ub098\ub2e4\ub77c\ub9c8\ubc14",(float) (_fontscale(18)),__c.False));
// largest size from 36 down to 8 at which the sample line fits, else the scaled default
_fontsize = (int) (36);
while (true) {
if (_fontsize<8) { 
_fontsize = (int) (_fontscale(18));
break;
 };
// Example: if _wd is 600 and the sample measures 590 px at size 30 but more at sizes 31 to 36, the
// loop stops at 30.
if ((int) (_modcomm.measureTextWidth(ba,"\uac00\ub098\ub2e4\ub77c\ub9c8\uc0ac\uc544\uc790\ucc28\uce74\ud0c0\ud30c\ud558\uac00\ub098\ub2e4\ub77c\ub9c8\ubc14",_fontsize,__c.False))<_wd) { 
break;
 };
_fontsize = (int) (_fontsize-1);
}
// Row height is the measured height of the sample with Latin letters prefixed, truncated to an
// integer and multiplied by 1.3. A 40 px text height gives 52.
_blockheight = (float) ((int) (_modcomm.measureTextHeight(ba,"AQg"+"\uac00\ub098\ub2e4\ub77c\ub9c8\uc0ac\uc544\uc790\ucc28\uce74\ud0c0\ud30c\ud558\uac00\ub098\ub2e4\ub77c\ub9c8\ubc14",_fontsize,__c.False))*1.3);
_listbg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A diagonal gradient from light blue to white sits behind the rows.
_listbg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BR_TL"),new int[]{__c.Colors.ARGB((int) (255),(int) (215),(int) (241),(int) (252)),__c.Colors.White});
_lines = _vb._split(ba,_contenttext,"\n");
_linecount = _lines.getSize();
_sv = new ScrollViewWrapper();
// The initial inner height is the line count times the row height. It is replaced by the full
// measured height near the end.
_sv.Initialize(ba,(int) (_linecount*_blockheight));
_sv.setColor(__c.Colors.White);
_sv.setBackground((android.graphics.drawable.Drawable)(_listbg.getObject()));
_bknumtmp = "";
_xsum = (int) (0);
// One label per line. The first loop only creates the wrappers; the second initializes and places
// them.
_pl = new LabelWrapper[_linecount];
{
final int step41 = 1;
final int limit41 = (int) (_pl.length-1);
for (_i = (int) (0) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41))) {
_pl[_i] = new LabelWrapper();
}
};
{
final int step45 = 1;
final int limit45 = (int) (_pl.length-1);
for (_i = (int) (0) ; (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45))) {
// _bknum is compared with the next line's value in _bknumtmp to detect a group change. With row
// height 52, scale 1 and values 1, 1, 2, the rows are 52, 57 and 57 tall, for a total of 166.
_bknum = _vb._left(ba,BA.ObjectToString(_lines.Get(_i)),(long) (1));
// On the last line _bknumtmp is not refreshed, which is why the last-line gap is forced separately
// below.
if ((_i)!=((_pl.length-1))) { 
_bknumtmp = _vb._left(ba,BA.ObjectToString(_lines.Get((int) (_i+1))),(long) (1));
 };
_bkheight = _blockheight;
// extra gap before a line whose group number changes, and after the last line
if ((_bknum).equals(_bknumtmp)) { 
 }else {
_bkheight = (float) (_blockheight+_heightscale(__c.DipToCurrent((int) (5))));
 };
if ((_i)==((_pl.length-1))) { 
_bkheight = (float) (_blockheight+_heightscale(__c.DipToCurrent((int) (5))));
 };
// Row text is the _vb._mid result with start 2 and length 100. Rows do not wrap, so long lines
// depend on the size reduction below.
_str = _vb._mid(ba,BA.ObjectToString(_lines.Get(_i)),(int) (2),(int) (100));
// a row too wide for the list gets up to 3 sizes smaller
int _smallersize = _fontsize;
// Example: at size 30, a row measuring 620 px against a 600 px _wd tries 29 and 28, then settles
// on 27 without measuring it again.
if ((int) (_modcomm.measureTextWidth(ba,_str,_fontsize,__c.False))>_wd) { 
_smallersize = _fontsize-1;
if ((int) (_modcomm.measureTextWidth(ba,_str,(_fontsize-1),__c.False))>_wd) { 
_smallersize = _fontsize-2;
if ((int) (_modcomm.measureTextWidth(ba,_str,(_fontsize-2),__c.False))>_wd) { 
_smallersize = _fontsize-3;
 };
 };
 };
_pl[_i].Initialize(ba,"");
_pl[_i].setTextSize((float) (_smallersize));
_pl[_i].setGravity(__c.Gravity.CENTER_VERTICAL);
_pl[_i].setTextColor(__c.Colors.Black);
// Rows whose key equals "1" get a pale blue fill; all others are white.
if ((_bknum).equals("1")) { 
_pl[_i].setColor(__c.Colors.ARGB((int) (255),(int) (216),(int) (233),(int) (253)));
 }else {
_pl[_i].setColor(__c.Colors.White);
 };
_pl[_i].setText(BA.ObjectToCharSequence(_str));
// Rows are stacked using _xsum as the running top offset, and each spans 100% of the screen width.
_sv.getPanel().AddView((android.view.View)(_pl[_i].getObject()),__c.DipToCurrent((int) (0)),_xsum,__c.PerXToCurrent((float) (100),ba),(int) (_bkheight));
_xsum = (int) (_xsum+_bkheight);
 }
};
// Footer by notice type. Index 0 adds a 140 dip panel with phone, homepage and policy buttons,
// index 1 adds an 80 dip panel with phone and homepage only, and any other type adds nothing.
switch (BA.switchObjectToInt(_noticetype,"안내_기본","안내_구입안내")) {
case 0: {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (117),(int) (173),(int) (222)),__c.Colors.ARGB((int) (255),(int) (93),(int) (155),(int) (212))});
_gd.setCornerRadius((float) (0));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(ba,"");
_b.setTextSize((float) (_fontscale(18)));
_b.setGravity(__c.Gravity.CENTER_VERTICAL);
_b.setTextColor(__c.Colors.Black);
_b.setText(BA.ObjectToCharSequence(main._gblstr제작사_회사명+"  (월~금 AM9~PM5)"));
_p.AddView((android.view.View)(_b.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (7)))),(int) (_topscale(__c.DipToCurrent((int) (2)))),__c.PerXToCurrent((float) (100),ba),(int) (_heightscale(__c.DipToCurrent((int) (30)))));
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"CmdTel");
_bt.setTextSize((float) (_fontscale(16)));
_bt.setText(BA.ObjectToCharSequence("문의) "+main._gblstr제작사_전화));
_bt.setTag((Object)(main._gblstr제작사_전화));
// A content panel wider than 291 dip (scaled) gets fixed 190 and 100 dip buttons side by side.
// Otherwise the width is split two thirds to one third: a 270 px panel gives a phone button 180 px
// wide and a homepage button at x 180 that is 89 px wide.
if (_contentpanel.getWidth()>_widthscale(__c.DipToCurrent((int) (291)))) { 
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_widthscale(__c.DipToCurrent((int) (190)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 }else {
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_contentpanel.getWidth()*0.6666666666666666),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 };
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"CmdAddr");
_bt.setTextSize((float) (_fontscale(16)));
_bt.setText(BA.ObjectToCharSequence("홈페이지"));
// _cmdaddr_click reads this tag back.
_bt.setTag((Object)("http://"+main._gblstr제작사_홈페이지));
if (_contentpanel.getWidth()>_widthscale(__c.DipToCurrent((int) (291)))) { 
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (191)))),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_widthscale(__c.DipToCurrent((int) (100)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 }else {
_p.AddView((android.view.View)(_bt.getObject()),(int) ((_contentpanel.getWidth()*0.6666666666666666)),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_contentpanel.getWidth()*0.3333333333333333-_widthscale(__c.DipToCurrent((int) (1)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 };
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"CmdDyPolicy");
_bt.setTextSize((float) (_fontscale(16)));
_bt.setText(BA.ObjectToCharSequence("개인정보 처리방침"));
// The policy button sits on a second row 90 dip down, using the same width rule as the phone
// button.
if (_contentpanel.getWidth()>_widthscale(__c.DipToCurrent((int) (291)))) { 
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (90)))),(int) (_widthscale(__c.DipToCurrent((int) (190)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 }else {
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (90)))),(int) (_contentpanel.getWidth()*0.6666666666666666),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 };
// The footer goes at the current _xsum, directly after the last row, and its height is then added
// to _xsum.
_sv.getPanel().AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (0)),_xsum,__c.PerXToCurrent((float) (100),ba),(int) (_heightscale(__c.DipToCurrent((int) (140)))));
_xsum = (int) (_xsum+_heightscale(__c.DipToCurrent((int) (140))));
 break; }
case 1: {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (117),(int) (173),(int) (222)),__c.Colors.ARGB((int) (255),(int) (93),(int) (155),(int) (212))});
_gd.setCornerRadius((float) (0));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_p.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(ba,"");
_b.setTextSize((float) (_fontscale(18)));
_b.setGravity(__c.Gravity.CENTER_VERTICAL);
_b.setTextColor(__c.Colors.Black);
_b.setText(BA.ObjectToCharSequence(main._gblstr제작사_회사명+"  (월~금 AM9~PM5)"));
_p.AddView((android.view.View)(_b.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (7)))),(int) (_topscale(__c.DipToCurrent((int) (2)))),__c.PerXToCurrent((float) (100),ba),(int) (_heightscale(__c.DipToCurrent((int) (30)))));
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"CmdTel");
_bt.setTextSize((float) (_fontscale(16)));
_bt.setText(BA.ObjectToCharSequence("문의) "+main._gblstr제작사_전화));
_bt.setTag((Object)(main._gblstr제작사_전화));
if (_contentpanel.getWidth()>_widthscale(__c.DipToCurrent((int) (291)))) { 
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_widthscale(__c.DipToCurrent((int) (190)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 }else {
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_contentpanel.getWidth()*0.6666666666666666),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 };
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(ba,"CmdAddr");
_bt.setTextSize((float) (_fontscale(16)));
_bt.setText(BA.ObjectToCharSequence("홈페이지"));
_bt.setTag((Object)("http://"+main._gblstr제작사_홈페이지));
if (_contentpanel.getWidth()>_widthscale(__c.DipToCurrent((int) (291)))) { 
_p.AddView((android.view.View)(_bt.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (191)))),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_widthscale(__c.DipToCurrent((int) (100)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 }else {
_p.AddView((android.view.View)(_bt.getObject()),(int) ((_contentpanel.getWidth()*0.6666666666666666)),(int) (_topscale(__c.DipToCurrent((int) (30)))),(int) (_contentpanel.getWidth()*0.3333333333333333-_widthscale(__c.DipToCurrent((int) (1)))),(int) (_heightscale(__c.DipToCurrent((int) (50)))));
 };
// This footer has no policy row, so it is only 80 dip tall.
_sv.getPanel().AddView((android.view.View)(_p.getObject()),__c.DipToCurrent((int) (0)),_xsum,__c.PerXToCurrent((float) (100),ba),(int) (_heightscale(__c.DipToCurrent((int) (80)))));
_xsum = (int) (_xsum+_heightscale(__c.DipToCurrent((int) (80))));
 break; }
default:
 break;
}
;
// The inner panel takes the full content height so every row can be scrolled into view.
_sv.getPanel().setHeight(_xsum);
// the visible list height is capped below the dialog height
if (!(_xsum<main._dialogheight-_heightscale(__c.DipToCurrent((int) (56))))) { 
// Example at scale 1 with a dialog height of 900: a 1200 px list is shown 844 px tall and scrolls,
// while a 166 px list keeps its own height.
_xsum = (int) (main._dialogheight-_heightscale(__c.DipToCurrent((int) (56))));
 };
_sv.setColor(__c.Colors.Black);
// The list starts 52 dip (scaled) down, right below the top bar, and is 2 dip narrower than the
// content panel, with that 2 dip not scaled.
_contentpanel.AddView((android.view.View)(_sv.getObject()),(int) (_scalebyfactor(__c.DipToCurrent((int) (1)))),(int) (_topscale(__c.DipToCurrent((int) (52)))),_contentpanel.getWidth()-__c.DipToCurrent(2),_xsum);
_sv.setScrollPosition((int) (0));
// Returns the visible height, not the full scroll height. _initialize adds the top bar height to
// it.
if (true) return _xsum;
return 0;
}
public double  _widthscale(double _value) throws Exception{
if (true) return _value*_main._scalefactor;
return 0;
}
public double  _topscale(double _value) throws Exception{
if (true) return _value*_main._scalefactor;
return 0;
}
/**
 * Button and title text sizes pass through here, as does the fallback row size of 18.
 */
public double  _fontscale(double _value) throws Exception{
if (true) return _value*_main._scalefactor;
return 0;
}
/**
 * Stores the sender for the handler about to run, then returns SubNotFound for every method name,
 * so this override handles no event itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
