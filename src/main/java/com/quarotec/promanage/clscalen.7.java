package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _btndays = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbldays = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lbllunars = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnyear = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblyear = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcalen = null;
public boolean _isstartdatemode = false;
public int _year = 0;
public int _month = 0;
public int _day = 0;
public int _locint시작일_년 = 0;
public int _locint시작일_월 = 0;
public int _locint시작일_일 = 0;
public int _currentday = 0;
public int _locint요일바탕_오렌지 = 0;
public int _locint오늘바탕_오렌지 = 0;
public int _locint일자버튼바탕_아이보리 = 0;
public int _locint클릭_초록색 = 0;
public int _locint일자라벨바탕_흰색 = 0;
public int _locint일자라벨앞뒤바탕_회색 = 0;
public com.quarotec.promanage.main _main = null;
public com.quarotec.promanage.modlunar _modlunar = null;
public com.quarotec.promanage.vb _formatutils = null;
public String  _updatecalendar(long _selecteddate) throws Exception{
int _current_year = 0;
int _current_month = 0;
int _current_day = 0;
int _dayofweek = 0;
int _last_month = 0;
int _next_month = 0;
int _lengthofmonth = 0;
String _datestring = "";
long _current_date = 0L;
int _index = 0;
int _date_row = 0;
int _k = 0;
int _isholiday = 0;
int _btnidx = 0;
String _currentdate = "";
String _lunardate = "";
String _ti = "";
int _startday_last_month = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdclass1 = null;
android.graphics.drawable.GradientDrawable.Orientation _orient = null;
_current_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_current_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_current_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_selecteddate);
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_selecteddate);
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_selecteddate);
_spnyear.setTextSize((float) (_currentday*0.87));
// Spinner item 0 stands for the year 1900.
_spnyear.setSelectedIndex((int) (_year-1900));
_lblyear.setText(BA.ObjectToCharSequence(BA.NumberToString(_year)+"년 "+BA.NumberToString(_month)+"월"));
_gdclass1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_orient = BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM");
_gdclass1.Initialize(_orient,new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (58),(int) (97),(int) (181)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (41),(int) (69),(int) (127))});
_lblyear.setBackground((android.graphics.drawable.Drawable)(_gdclass1.getObject()));
_last_month = (int) (_month-1);
if (_last_month<1) { 
_last_month = (int) (12);};
_next_month = (int) (_month+1);
if (_next_month>12) { 
_next_month = (int) (1);};
_lengthofmonth = _getdaysinmonth(_year,_month);
// The date format is a global DateTime setting, so later parsing and formatting anywhere else also
// uses yyyy-MM-dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The month is padded to two digits, so March gives "2024-03-01".
_datestring = BA.NumberToString(_year)+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"-"+"01";
_current_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring);
// Monday is 1, Sunday is 7
_dayofweek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_current_date)-1;
// Cell 0 is the Sunday column, so a month that starts on a Sunday begins at cell 7 and leaves a
// whole first row for the previous month.
if (_dayofweek==0) { 
_dayofweek = (int) (7);};
{
final int step51 = 1;
final int limit51 = (int) (41);
_index = (int) (0) ;
for (;_index <= limit51 ;_index = _index + step51 ) {
// Every cell is reset first so no text, tag or lunar label from an earlier month survives. The
// loops below then overwrite only their own ranges.
_btndays[_index].setColor(_locint일자버튼바탕_아이보리);
_btndays[_index].setText(BA.ObjectToCharSequence(_index));
// The text colour equals the background, so the cell index set as text stays invisible.
_btndays[_index].setTextColor(_locint일자버튼바탕_아이보리);
// Tag 0 marks a cell outside every range. Current-month cells get the day, previous-month cells
// the day plus 100, next-month cells 200 plus the day.
_btndays[_index].setTag((Object)(0));
_btndays[_index].setTextSize((float) (_currentday*0.87));
_lbldays[_index].setText(BA.ObjectToCharSequence(""));
_lbllunars[_index].setText(BA.ObjectToCharSequence(""));
 }
};
// Last cell of the current month. A 31-day month starting on a Sunday (7) ends at cell 37, so the
// month always fits in the 42 cells 0 to 41.
_btnidx = (int) (_dayofweek-1+_lengthofmonth);
{
final int step56 = 1;
final int limit56 = _btnidx;
_index = _dayofweek ;
for (;_index <= limit56 ;_index = _index + step56 ) {
// Day of month for this cell, so index minus _dayofweek plus 1. With _dayofweek 3, cell 3 is day
// 1.
_date_row = (int) (_index-_dayofweek+2-1);
_lbldays[_index].setColor(_locint일자라벨바탕_흰색);
// A day label's tag always holds its current background colour, and every branch that recolours
// the label updates the tag too.
_lbldays[_index].setTag((Object)(_locint일자라벨바탕_흰색));
_lbllunars[_index].setColor(_locint일자라벨바탕_흰색);
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbllunars[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldays[_index].setText(BA.ObjectToCharSequence(_date_row));
_btndays[_index].setTag((Object)(_date_row));
_isholiday = (int) (0);
_k = (int) (0);
_currentdate = BA.NumberToString(_year)+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_date_row,(int) (2),(int) (0));
if (_isstartdatemode==anywheresoftware.b4a.keywords.Common.True) { 
if (_modlunar._converttolunar(ba,_currentdate)==anywheresoftware.b4a.keywords.Common.True && _modlunar._lunarmonth>-1 && _modlunar._lunarday>-1) { 
_lunardate = BA.NumberToString(_modlunar._lunarmonth)+"."+BA.NumberToString(_modlunar._lunarday);
// days next to Seollal or Chuseok count as holidays: the eves look at the next day, 1.2 and 8.16 at the previous one
if (_lunardate.equals("12.28")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("12.29")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("12.30")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("12.31")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("8.14")==anywheresoftware.b4a.keywords.Common.False) { 
if (_lunardate.equals("1.2") || _lunardate.equals("8.16")) { 
_k = (int) (1);
_ti = _formatutils._adddays(ba,_currentdate,(int) (-1));
if (_modlunar._converttolunar(ba,_ti)==anywheresoftware.b4a.keywords.Common.True) { 
if (_modlunar._lunardatetext.indexOf("설날")>-1 || _modlunar._lunardatetext.indexOf("추석")>-1) { 
_isholiday = (int) (1);
 };
 };
 };
 }else {
_k = (int) (1);
_ti = _formatutils._adddays(ba,_currentdate,(int) (1));
if (_modlunar._converttolunar(ba,_ti)==anywheresoftware.b4a.keywords.Common.True) { 
if (_modlunar._lunardatetext.indexOf("설날")>-1 || _modlunar._lunardatetext.indexOf("추석")>-1) { 
_isholiday = (int) (1);
 };
 };
 };
// restore the lunar data of the current day after looking at a neighbour
if (_k==1) { 
_modlunar._converttolunar(ba,_currentdate);
 };
if (_modlunar._lunardatetext.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lbllunars[_index].setText(BA.ObjectToCharSequence(_modlunar._lunardatetext.trim()));
 }else {
_lbllunars[_index].setText(BA.ObjectToCharSequence(_lunardate));
 };
 };
 }else {
// Outside start-date mode the lunar date is shown only in the Sunday column; a special-day name
// from _getspecialday replaces it.
if (_index%7==0) { 
if (_modlunar._converttolunar(ba,_currentdate)==anywheresoftware.b4a.keywords.Common.True && _modlunar._lunarmonth>-1 && _modlunar._lunarday>-1) { 
_lunardate = BA.NumberToString(_modlunar._lunarmonth)+"."+BA.NumberToString(_modlunar._lunarday);
_lbllunars[_index].setText(BA.ObjectToCharSequence(_lunardate));
 };
 };
_lunardate = _modlunar._getspecialday(ba,_currentdate);
if (_lunardate.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lbllunars[_index].setText(BA.ObjectToCharSequence(_lunardate));
 };
// Holiday neighbours are only checked in months where Seollal (1, 2) or Chuseok (9, 10) can fall.
if (_month==1 || _month==2) { 
if (_modlunar._getspecialday(ba,_formatutils._adddays(ba,_currentdate,(int) (1))).equals("설날")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 }else if(_modlunar._getspecialday(ba,_formatutils._adddays(ba,_currentdate,(int) (-1))).equals("설날")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 };
 }else if(_month==9 || _month==10) { 
if (_modlunar._getspecialday(ba,_formatutils._adddays(ba,_currentdate,(int) (1))).equals("추석")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 }else if(_modlunar._getspecialday(ba,_formatutils._adddays(ba,_currentdate,(int) (-1))).equals("추석")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 };
 };
 };
// Column 0 is Sunday and is shown in red; column 6 is Saturday and is shown in blue.
if (_index%7==0) { 
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (226),(int) (8),(int) (8)));
 }else if(_index%7==6) { 
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (6),(int) (11),(int) (206)));
 }else {
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// The holiday colour comes from the names in the lunar label text, so it runs after the weekday
// colouring and overrides it.
if (_lbllunars[_index].getText().indexOf("신정")>-1 || _lbllunars[_index].getText().indexOf("삼일절")>-1 || _lbllunars[_index].getText().indexOf("어린이날")>-1 || _lbllunars[_index].getText().indexOf("현충일")>-1 || _lbllunars[_index].getText().indexOf("광복절")>-1 || _lbllunars[_index].getText().indexOf("개천절")>-1 || _lbllunars[_index].getText().indexOf("한글날")>-1 || _lbllunars[_index].getText().indexOf("성탄절")>-1 || _lbllunars[_index].getText().indexOf("석가탄신일")>-1 || _lbllunars[_index].getText().indexOf("설날")>-1 || _lbllunars[_index].getText().indexOf("추석")>-1 || _isholiday==1) { 
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (226),(int) (8),(int) (8)));
 };
if (_locint시작일_월==_month && _locint시작일_년==_year && _date_row==_locint시작일_일) { 
_lbldays[_index].setColor(_locint클릭_초록색);
_lbldays[_index].setTag((Object)(_locint클릭_초록색));
_lbllunars[_index].setColor(_locint클릭_초록색);
 };
// Today is painted after the start date, so orange wins when both are the same day.
if (_current_month==_month && _current_year==_year && _date_row==_current_day) { 
_lbldays[_index].setColor(_locint오늘바탕_오렌지);
_lbldays[_index].setTag((Object)(_locint오늘바탕_오렌지));
_lbllunars[_index].setColor(_locint오늘바탕_오렌지);
 };
 }
};
// First visible day of the previous month. If that month has 31 days and _dayofweek is 3, cells 0
// to 2 show 29, 30 and 31.
_startday_last_month = (int) ((_getdaysinmonth(_year,_last_month)-(_dayofweek-1)));
// days of the previous month: button tags are the day plus 100
_k = (int) (0);
{
final int step99 = 1;
final int limit99 = (int) (_dayofweek-1);
_index = (int) (0) ;
for (;_index <= limit99 ;_index = _index + step99 ) {
_btndays[_index].setTag((Object)(_startday_last_month+_k+100));
_lbldays[_index].setTextColor(_locint요일바탕_오렌지);
_lbldays[_index].setText(BA.ObjectToCharSequence(_startday_last_month+_k));
_lbldays[_index].setColor(_locint일자라벨앞뒤바탕_회색);
_lbldays[_index].setTag((Object)(_locint일자라벨앞뒤바탕_회색));
_lbllunars[_index].setColor(_locint일자라벨앞뒤바탕_회색);
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbllunars[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_k = (int) (_k+1);
 }
};
// days of the next month: button tags are the day plus 200
_k = (int) (0);
{
final int step109 = 1;
final int limit109 = (int) (41);
_index = (int) (_dayofweek+_lengthofmonth) ;
for (;_index <= limit109 ;_index = _index + step109 ) {
_btndays[_index].setTag((Object)(200+_k+1));
_lbldays[_index].setTextColor(_locint요일바탕_오렌지);
_lbldays[_index].setText(BA.ObjectToCharSequence(_k+1));
_lbldays[_index].setColor(_locint일자라벨앞뒤바탕_회색);
_lbldays[_index].setTag((Object)(_locint일자라벨앞뒤바탕_회색));
_lbllunars[_index].setColor(_locint일자라벨앞뒤바탕_회색);
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbllunars[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_k = (int) (_k+1);
 }
};
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getview() throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlcalen.getObject()));
}
/**
 * A date of 0 means no date and gives an empty string.
 */
public String  _getyeartext(long _selecteddate) throws Exception{
String _result = "";
if (_selecteddate==0) { 
_result = "";
 }else {
_result = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_selecteddate));
 };
return _result;
}
/**
 * Multiplies by _main._scalefactor, so 10 with a factor of 1.5 gives 15.
 */
public double  _scalea(double _value) throws Exception{
return _value*_main._scalefactor;
}
public double  _scaleb(double _value) throws Exception{
return _value*_main._scalefactor;
}
public double  _scalec(double _value) throws Exception{
return _value*_main._scalefactor;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
