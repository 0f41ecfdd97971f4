package com.quarotec.promanage;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
    public String _allowrange = "";
    public Object _callbackmodule = null;
    public boolean _suppressevent = false;
    public int _locint시작일_년 = 0;
    public int _locint시작일_월 = 0;
    public int _locint시작일_일 = 0;
    public LabelWrapper _fromlbl = null;
    public LabelWrapper _fromdate = null;
    public LabelWrapper _tolbl = null;
    public LabelWrapper _todate = null;
    public PanelWrapper _calpanel = null;
    public ButtonWrapper _fromdatebtn = null;
    public ButtonWrapper _todatebtn = null;
    public String _dayheader = "";
    public main _main = null;
    public vb _texthelper = null;
public String  _cmddydateok_click() throws Exception{
String _시작일 = "";
String _종료일 = "";
_시작일 = _fromdate.getText()+"-"+_texthelper._leftchars(ba,_fromlbl.getText(),(long) (5));
_종료일 = _todate.getText()+"-"+_texthelper._leftchars(ba,_tolbl.getText(),(long) (5));
// start date after end date: offer to swap them
if (_texthelper._comparebyoperator(ba,_시작일,">",_종료일)) {
int _result = __c.Msgbox2(BA.ObjectToCharSequence("시작일이 종료일 보다 큽니다."+__c.CRLF+"시작일: "+_시작일+__c.CRLF+"종료일: "+_종료일+__c.CRLF+__c.CRLF+"시작일과 종료일을 바꾸어"+__c.CRLF+"검색하겠습니까?"),BA.ObjectToCharSequence("날짜 확인"),"예","","아니오",__c.LoadBitmap(__c.File.getDirAssets(),"que1.png").getObject(),ba);
// -1 is the positive (yes) button
if (-1!=_result) { 
// Any answer other than yes leaves _main's dates unchanged and skips the callback.
return "";};
// Swapped: the later date becomes the start and the earlier one the end.
_main._startdate = _종료일;
_main._enddate = _시작일;
 }else {
_main._startdate = _시작일;
_main._enddate = _종료일;
 };
_suppressevent = __c.False;
// The callback sub name is _allowrange plus "_ItemClick"; this button passes 0 instead of a date
// tick.
__c.CallSubNew2(ba,_callbackmodule,_allowrange+"_ItemClick",0);
return "";
}
public String  _cmdfromdate_click() throws Exception{
// place the calendar panel next to the start date button
_calpanel.setLeft((int) (_fromdatebtn.getLeft()+_scalex(__c.DipToCurrent(1))));
_calpanel.setTop((int) (_fromdatebtn.getTop()-_scaley(__c.DipToCurrent(1))));
_dayheader = "시작일";
String _시작일 = "";
_시작일 = _fromdate.getText()+"-"+_texthelper._leftchars(ba,_fromlbl.getText(),(long) (5));
// DateParse reads this text with the global DateTime date format, which in this class only
// _cmdprevday_click sets, so the joined text must match that format.
long _now1 = __c.DateTime.DateParse(_시작일);
_locint시작일_년 = __c.DateTime.GetYear(_now1);
_locint시작일_월 = __c.DateTime.GetMonth(_now1);
_locint시작일_일 = __c.DateTime.GetDayOfMonth(_now1);
_applydate(_now1);
return "";
}
public String  _cmdprevday_click() throws Exception{
long _now = __c.DateTime.getNow();
// The date format is global and stays in force for later DateParse calls here.
__c.DateTime.setDateFormat("yyyy-MM-dd");
// yesterday's date
String _addday = _texthelper._adddays(ba,__c.DateTime.Date(_now),(int) (-1));
long _itemlong = __c.DateTime.DateParse(_addday);
_suppressevent = __c.False;
__c.CallSubNew2(ba,_callbackmodule,_allowrange+"_ItemClick",_itemlong);
return "";
}
public String  _cmdtodate_click() throws Exception{
// place the calendar panel next to the end date button
_calpanel.setLeft((int) (_todatebtn.getLeft()+_scalex(__c.DipToCurrent(1))));
_calpanel.setTop((int) (_todatebtn.getTop()-_scaley(__c.DipToCurrent(1))));
_dayheader = "종료일";
String _종료일 = "";
_종료일 = _todate.getText()+"-"+_texthelper._leftchars(ba,_tolbl.getText(),(long) (5));
long _now1 = __c.DateTime.DateParse(_종료일);
// These fields hold the date the calendar opens on, start or end, whatever their name says.
_locint시작일_년 = __c.DateTime.GetYear(_now1);
_locint시작일_월 = __c.DateTime.GetMonth(_now1);
_locint시작일_일 = __c.DateTime.GetDayOfMonth(_now1);
_applydate(_now1);
return "";
}
public String  _cmdtoday_click() throws Exception{
_suppressevent = __c.False;
__c.CallSubNew2(ba,_callbackmodule,_allowrange+"_ItemClick",__c.DateTime.getNow());
return "";
}
public double  _scalewidth(double _a) throws Exception{
// Width and height use the same factor: 10 at _uiscale 1.5 gives 15.
return _main._uiscale*_a;
}
public double  _scaleheight(double _a) throws Exception{
return _main._uiscale*_a;
}
}
