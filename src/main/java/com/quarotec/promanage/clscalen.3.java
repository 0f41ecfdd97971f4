package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Calendar dialog state: the day grid, its labels and buttons, navigation controls and the colours
 * used to paint them.
 */
public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator {
 public anywheresoftware.b4a.keywords.Common __c = null;
// 42 day cells: six weeks of seven days
public anywheresoftware.b4a.objects.ButtonWrapper[] _daybuttons = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _daylabels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _dayframelabels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _weekdaylabels = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmonthnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmonthprev = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _yearspinner = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _calendarpanel = null;
public String _selecteddate = "";
public Object _lockobject = null;
public String[] _weekdaynames = null;
public String[] _monthnames = null;
public String[] _festivalnames = null;
public boolean _eventhandled = false;
public boolean _isstartdatemode = false;
public int _year = 0;
public int _month = 0;
public int _day = 0;
public int _locint시작일_년 = 0;
public int _locint시작일_월 = 0;
public int _locint시작일_일 = 0;
public int _currentyear = 0;
public int _locint달력태두리바탕_오렌지 = 0;
public int _locint요일바탕_오렌지 = 0;
public int _locint오늘바탕_오렌지 = 0;
public int _locint일자버튼바탕_아이보리 = 0;
public int _locint클릭_초록색 = 0;
public int _locint일자라벨바탕_흰색 = 0;
public int _locint일자라벨앞뒤바탕_회색 = 0;
public anywheresoftware.b4a.objects.LabelWrapper _fromdaylabel = null;

/**
 * Creates every wrapper and array slot up front, so no control field or cell is left null. Returns
 * "" as every sub here does.
 */
public String  _class_globals() throws Exception{
// 42 cells give six rows of seven, enough for any month's days plus leading and trailing days from
// the neighbouring months.
_daybuttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (42)];
{
int d0 = _daybuttons.length;
for (int i0 = 0;i0 < d0;i0++) {
_daybuttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_daylabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (42)];
{
int d0 = _daylabels.length;
for (int i0 = 0;i0 < d0;i0++) {
_daylabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_dayframelabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (42)];
{
int d0 = _dayframelabels.length;
for (int i0 = 0;i0 < d0;i0++) {
_dayframelabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// One header label per weekday, matching the seven entries of _weekdaynames.
_weekdaylabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (7)];
{
int d0 = _weekdaylabels.length;
for (int i0 = 0;i0 < d0;i0++) {
_weekdaylabels[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_btnmonthnext = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmonthprev = new anywheresoftware.b4a.objects.ButtonWrapper();
_yearspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_dialogpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_calendarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_selecteddate = "";
// A new object per instance, so each calendar has its own lock.
_lockobject = new Object();
_weekdaynames = new String[(int) (7)];
java.util.Arrays.fill(_weekdaynames,"");
// The literal array replaces the filled one, so these seven names, in this order, are what
// indexing sees.
_weekdaynames = new String[]{"\uc77c","\uc6d4","\ud654","\uc218","\ubaa9","\uae08","\ud1a0"};
_monthnames = new String[(int) (12)];
java.util.Arrays.fill(_monthnames,"");
_monthnames = new String[]{"1\uc6d4","2\uc6d4","3\uc6d4","4\uc6d4","5\uc6d4","6\uc6d4","7\uc6d4","8\uc6d4","9\uc6d4","10\uc6d4","11\uc6d4","12\uc6d4"};
_festivalnames = new String[(int) (12)];
java.util.Arrays.fill(_festivalnames,"");
// Same twelve entries as _monthnames.
_festivalnames = new String[]{"1\uc6d4","2\uc6d4","3\uc6d4","4\uc6d4","5\uc6d4","6\uc6d4","7\uc6d4","8\uc6d4","9\uc6d4","10\uc6d4","11\uc6d4","12\uc6d4"};
_eventhandled = false;
_isstartdatemode = false;
_year = 0;
_month = 0;
_day = 0;
_locint시작일_년 = 0;
_locint시작일_월 = 0;
_locint시작일_일 = 0;
_currentyear = 0;
// Colors.RGB yields opaque colours (alpha 255), computed once per instance.
_locint달력태두리바탕_오렌지 = __c.Colors.RGB((int) (228),(int) (154),(int) (82));
_locint요일바탕_오렌지 = __c.Colors.RGB((int) (204),(int) (102),(int) (0));
_locint오늘바탕_오렌지 = __c.Colors.RGB((int) (255),(int) (153),(int) (0));
_locint일자버튼바탕_아이보리 = __c.Colors.RGB((int) (255),(int) (229),(int) (203));
_locint클릭_초록색 = __c.Colors.RGB((int) (0),(int) (255),(int) (0));
_locint일자라벨바탕_흰색 = __c.Colors.RGB((int) (255),(int) (255),(int) (240));
_locint일자라벨앞뒤바탕_회색 = __c.Colors.RGB((int) (222),(int) (222),(int) (196));
_fromdaylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_dialogcaptionlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_dialogdatelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_dialogmessagelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_dialogbuttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogokbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_dialogcancelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_selectionenabled = __c.False;
_dateformatter = "\uc2dc\uc791\uc77c";
return "";
}
/**
 * Cancel only hides the dialog and clears _eventhandled. _selecteddate and the year, month and day
 * fields keep their values.
 */
public String  _cmdcanceldia1_click() throws Exception{
_eventhandled = __c.False;
_dialogpanel.setVisible(__c.False);
return "";
}
}
