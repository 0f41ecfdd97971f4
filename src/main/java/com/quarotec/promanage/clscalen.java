package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/**
 * Date picker logic that maps a clicked day button to a date and either passes it to the caller's
 * ItemClick sub or, in multi-select mode, writes it into the start or end date labels.
 */
public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance; the static htSubs sub table is loaded on the
        // first instance and reused by every later one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clscalen");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        // Either path runs class_globals to set the fields to their defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.quarotec.promanage.clscalen.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public ButtonWrapper[] _btndays = null;
    public LabelWrapper[] _lblweekdays = null;
    public LabelWrapper[] _lbldays = null;
    public LabelWrapper[] _lblsubdays = null;
    public ButtonWrapper _btnprev = null;
    public ButtonWrapper _btnnext = null;
    public SpinnerWrapper _spndate = null;
    public LabelWrapper _lbltitle = null;
    public PanelWrapper _pnlcalendar = null;
    public PanelWrapper _pnlbackground = null;
    public String _eventname = "";
    public Object _callingmodule = null;
    public String[] _weekdaytexts = null;
    public String[] _yeartexts = null;
    public String[] _monthtexts = null;
    public boolean _eventdone = false;
    public boolean _calendarshown = false;
    public int _mbaseyear = 0;
    public int _mbasemonth = 0;
    public int _mbaseday = 0;
    public int _locint시작일_년 = 0;
    public int _locint시작일_월 = 0;
    public int _locint시작일_일 = 0;
    public int _firstdayofweek = 0;
    public int _locint달력태두리바탕_오렌지 = 0;
    public int _locint요일바탕_오렌지 = 0;
    public int _locint오늘바탕_오렌지 = 0;
    public int _locint일자버튼바탕_아이보리 = 0;
    public int _locint클릭_초록색 = 0;
    public int _locint일자라벨바탕_흰색 = 0;
    public int _locint일자라벨앞뒤바탕_회색 = 0;
    public LabelWrapper _lblstartlunar = null;
    public LabelWrapper _lblstartsolar = null;
    public LabelWrapper _lblendlunar = null;
    public LabelWrapper _lblendsolar = null;
    public PanelWrapper _pnlperiod = null;
    public ButtonWrapper _btnconfirm = null;
    public ButtonWrapper _btnclose = null;
    public boolean _multiselect = false;
    public String _dateformatter = "";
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
 * Must be raised as a click from a day Button, since Sender is cast to Button and its Tag decides
 * the day.
 */
public String  _btndate_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _baseyear = 0;
int _basemonth = 0;
int _day = 0;
long _datenum = 0L;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// In single-select mode a click does nothing unless the calling module has a sub named eventname
// plus "_ItemClick".
if (_multiselect==false) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callingmodule,_eventname+"_ItemClick")) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_baseyear = _mbaseyear;
_basemonth = _mbasemonth;
_day = (int)(BA.ObjectToNumber(_btn.getTag()));
 // tags 101..199 are days of the previous month, tags above 200 days of the next month
if (_day>100 && _day<200) { 
// For example, base month 1 of year Y with tag 131 gives day 31 of month 12 of year Y-1.
_basemonth = (int) (_basemonth-1);
if (_basemonth<1) { 
_basemonth = (int) (12);
_baseyear = (int) (_baseyear-1);
 }else {
_basemonth = _basemonth;
 };
_day = (int) (_day-100);
 }else if(_day>200) { 
_basemonth = (int) (_basemonth+1);
if (_basemonth>12) { 
_basemonth = (int) (1);
_baseyear = (int) (_baseyear+1);
 }else {
_basemonth = _basemonth;
 };
_day = (int) (_day-200);
 }else {
_basemonth = _basemonth;
 };
// This sets the shared DateTime format, which stays in effect for later parse and format calls
// elsewhere.
__c.DateTime.setDateFormat("yyyy-MM-dd");
// Month and day are not zero-padded, so the string can look like "Y-3-5"; parsing with
// "yyyy-MM-dd" still accepts one-digit fields.
String _datestr = BA.NumberToString(_baseyear)+"-"+BA.NumberToString(_basemonth)+"-"+BA.NumberToString(_day);
_datenum = __c.DateTime.DateParse(_datestr);
// Reset before the callback so the handler starts with eventdone false.
_eventdone = anywheresoftware.b4a.keywords.Common.False;
// The date is passed as ticks from DateParse.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callingmodule,_eventname+"_ItemClick",(Object)(_datenum));
 };
 }else {
// Multi-select mode repeats the same tag decoding but fills labels instead of raising an event.
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_baseyear = _mbaseyear;
_basemonth = _mbasemonth;
_day = (int)(BA.ObjectToNumber(_btn.getTag()));
 // tags 101..199 are days of the previous month, tags above 200 days of the next month
if (_day>100 && _day<200) { 
_basemonth = (int) (_basemonth-1);
if (_basemonth<1) { 
_basemonth = (int) (12);
_baseyear = (int) (_baseyear-1);
 }else {
_basemonth = _basemonth;
 };
_day = (int) (_day-100);
 }else if(_day>200) { 
_basemonth = (int) (_basemonth+1);
if (_basemonth>12) { 
_basemonth = (int) (1);
_baseyear = (int) (_baseyear+1);
 }else {
_basemonth = _basemonth;
 };
_day = (int) (_day-200);
 }else {
_basemonth = _basemonth;
 };
__c.DateTime.setDateFormat("yyyy-MM-dd");
String _datestr = BA.NumberToString(_baseyear)+"-"+BA.NumberToString(_basemonth)+"-"+BA.NumberToString(_day);
_datenum = __c.DateTime.DateParse(_datestr);
 // "시작일" selects the start date labels, anything else the end date labels
if ((_dateformatter).equals("시작일")) { 
_lblstartsolar.setText(BA.ObjectToCharSequence(_formatsolartext(_datenum)));
_lblstartlunar.setText(BA.ObjectToCharSequence(_formatlunartext(_datenum)));
 }else {
_lblendsolar.setText(BA.ObjectToCharSequence(_formatsolartext(_datenum)));
_lblendlunar.setText(BA.ObjectToCharSequence(_formatlunartext(_datenum)));
 };
 };
return "";
}
}
