/*
 * Builds and runs a popup month calendar from B4A views. _initialize lays out a dimmed backdrop
 * and a header of action buttons, then a month/year row, seven weekday labels and a six-by-seven
 * grid of day cells, and finally draws the start date through _updatecalendar. Every control that
 * changes the shown month calls _updatecalendar, which also rewrites the shared _year, _month and
 * _day fields. Each cell stacks a day label and a lunar label over a button; the button's tag
 * encodes the date the cell stands for, and the day label's tag mirrors its background colour so
 * the press handlers can restore it. In single-date mode, a day tap or the CmdToDay and CmdPrevDay
 * buttons call the caller's _ItemClick sub with a tick value. In range mode, taps fill the start
 * or end labels, and OK writes both dates into main before calling the same sub with 0.
 */
package com.quarotec.promanage;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

/**
 * Date picker logic that maps a clicked day button to a date and either passes it to the caller's
 * ItemClick sub or, in multi-select mode, writes it into the start or end date labels.
 *
 * Month calendar of 42 day cells, each a label over a backing label. A cell's tag holds its
 * logical background colour, so later handlers can tell today's cell and the clicked cell apart.
 *
 * Calendar dialog state: the day grid, its labels and buttons, navigation controls and the colours
 * used to paint them.
 */
public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. The first instance to initialise loads the reflected sub table,
     * and later instances reuse it instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, but runs class_globals on every call, so
     * each call resets the fields that _class_globals assigns. _initialize calls this first
     * because the view arrays it fills exist only after class_globals has run.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clscalen");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        // In shell mode the reset runs _class_globals by reflection on its public method;
        // otherwise it is raised as the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.quarotec.promanage.clscalen.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    //B4A 객체 선언....  //Form에 표시할 폼들 정의..
    // 42 day cells: six weeks of seven days
    public ButtonWrapper[] _btndays = null;
    /**
     * Seven header labels. Their left edges and widths define the column grid that each day button
     * copies in _initialize.
     */
    public LabelWrapper[] _lblweekdays = null;
    /**
     * Day-number labels, one over each button. Each label's tag holds its current background
     * colour: _locint일자라벨바탕_흰색, _locint일자라벨앞뒤바탕_회색, _locint클릭_초록색 or _locint오늘바탕_오렌지.
     * _btndate_down and _btndate_up compare the tag against those fields.
     */
    public LabelWrapper[] _lbldays = null;
    /**
     * Second line of each cell, filled with a lunar date or a special-day name. It is repainted
     * with the same background as the day label above it and is hidden in landscape.
     */
    public LabelWrapper[] _lbllunars = null;
    public ButtonWrapper _btnmonthprev = null;
    public ButtonWrapper _btnmonthnext = null;
    /**
     * Lists the years 1900 to 2099, so a position is the year minus 1900. _updatecalendar selects
     * it that way, and _cboyear_itemclick converts a position back to a year.
     */
    public SpinnerWrapper _spnyear = null;
    /**
     * Title showing the year and month. In both orientations it is laid over the spinner with the
     * same bounds.
     */
    public LabelWrapper _lblyear = null;
    /**
     * Full-screen dimmed backdrop that holds the whole dialog. _getview hands it out, and its
     * visibility is what setPickerVisible and cancel switch.
     */
    public PanelWrapper _pnldyback = null;
    /**
     * The dialog body, centred inside the backdrop. Its colour shows in the 1 to 2 dip gaps left
     * between the header, rows and cells.
     */
    public PanelWrapper _pnldatesel = null;
    /**
     * Prefix of the callback sub name, taken from the caption argument of _initialize.
     */
    public String _eventname = "";
    /**
     * Object whose _ItemClick sub receives the chosen dates through CallSubNew2.
     */
    public Object _callingmodule = null;
    /**
     * Needs seven entries. Entry 0 is written into the leftmost weekday column once, at the end of
     * _initialize.
     */
    public String[] _weekdaynames = null;
    public String[] _monthnames = null;
    public String[] _festivalnames = null;
    /**
     * Cleared before each callback and by cancel; nothing in this class sets it to true.
     */
    public boolean _eventdone = false;
    /**
     * Mirrors the last value passed to setPickerVisible.
     */
    public boolean _calendarshown = false;
    public boolean _lunareveryday = false;  // every day cell shows its lunar date or day name
    /**
     * Year, month and day of the date last drawn. _updatecalendar overwrites all three from its
     * argument, and the month arrows, the year spinner and setTextSize build a new date from them.
     */
    public int _year = 0;
    public int _month = 0;
    public int _day = 0;
    /**
     * Date painted with _locint클릭_초록색 on each redraw. It is set from sd in _initialize and then
     * from whichever range button was pressed last.
     */
    public int _locint시작일_년 = 0;
    public int _locint시작일_월 = 0;
    public int _locint시작일_일 = 0;
    /**
     * Base font size: 16 scaled in _initialize. The day buttons and the year spinner use 0.87 of
     * it, so at _scalefactor 1.5 the base is 24 and they get 20.88.
     */
    public int _textsize = 0;
    /**
     * Palette used for painting. Four of these colours, _locint오늘바탕_오렌지, _locint클릭_초록색,
     * _locint일자라벨바탕_흰색 and _locint일자라벨앞뒤바탕_회색, also serve as the tag values on _lbldays. If two of
     * those were equal, the press handlers could not tell the cell states apart.
     */
    public int _locint달력태두리바탕_오렌지 = 0;
    public int _locint요일바탕_오렌지 = 0;
    public int _locint오늘바탕_오렌지 = 0;
    /**
     * Background of every day button, and also its text colour on each redraw, which keeps the
     * cell index stored in the button text invisible.
     */
    public int _locint일자버튼바탕_아이보리 = 0;
    public int _locint클릭_초록색 = 0;
    public int _locint일자라벨바탕_흰색 = 0;
    public int _locint일자라벨앞뒤바탕_회색 = 0;
    //날짜범위 선택...
    public LabelWrapper _fromlbl = null;
    /**
     * Year text from _getyeartext, for example "2024". It sits in the lower half of the start
     * button, under the month-day text of _fromlbl.
     */
    public LabelWrapper _fromdate = null;
    public LabelWrapper _tolbl = null;
    public LabelWrapper _todate = null;
    /**
     * Rounded frame behind the active range button. _cmdfromdate_click and _cmdtodate_click move
     * it onto their own button.
     */
    public PanelWrapper _pnlperiod = null;
    /**
     * Range-mode buttons. Their tags hold the ticks passed to _initialize, but the click handlers
     * rebuild the dates from the labels, not from the tags.
     */
    public ButtonWrapper _fromdatebtn = null;
    public ButtonWrapper _todatebtn = null;
    /**
     * True only when _initialize received a non-zero end date. It selects both the header layout
     * and how a day tap is handled.
     */
    public boolean _multiselect = false;
    public String _activeend = "";  // range end a day click fills: "시작일" or "종료일"
    /**
     * Starts false. When true, pressing a day moves a lasting green mark from cell to cell; when
     * false, the pressed cell is only painted green until the next redraw.
     */
    public boolean _geditmode = false;
    /**
     * _main supplies _scalefactor to every scale method and receives the chosen range in
     * _startdate and _enddate. _modlunar supplies the lunar data read by _updatecalendar.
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
 * Turns the tapped cell's button tag into a date. The tag is the day of the month for cells of the
 * shown month, or the day plus 100 or plus 200 for the greyed cells before and after it, and the
 * branches shift the month and year to match. In single mode the tick from DateParse goes to the
 * callback, and only if that sub exists. In range mode the result is written into whichever end
 * _activeend names.
 */
public String  _btndate_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _baseyear = 0;
int _basemonth = 0;
int _day = 0;
long _datenum = 0L;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_multiselect==false) { 
// Without an _ItemClick sub in the caller, a tap does nothing in single mode.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callingmodule,_eventname+"_ItemClick")) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_baseyear = _year;
_basemonth = _month;
// After _updatecalendar, each cell's tag lies in 1..31, 122..131 or 201..213, so the range tests
// below cover every drawn cell.
_day = (int)(BA.ObjectToNumber(_btn.getTag()));
 // tags 101..199 are days of the previous month, tags above 200 days of the next month
if (_day>100 && _day<200) { 
// Previous-month cell: go back one month, wrapping January to December of the year before. For
// example, March 2024 with tag 126 gives 2024-2-26.
_basemonth = (int) (_basemonth-1);
if (_basemonth<1) { 
_basemonth = (int) (12);
_baseyear = (int) (_baseyear-1);
 }else {
_basemonth = _basemonth;
 };
_day = (int) (_day-100);
 }else if(_day>200) { 
// Next-month cell: December wraps to January of the following year. For example, December 2024
// with tag 203 gives 2025-1-3.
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
// DateParse reads the shared global date format, so the format is set right before parsing.
__c.DateTime.setDateFormat("yyyy-MM-dd");
String _datestr = BA.NumberToString(_baseyear)+"-"+BA.NumberToString(_basemonth)+"-"+BA.NumberToString(_day);
_datenum = __c.DateTime.DateParse(_datestr);
_eventdone = anywheresoftware.b4a.keywords.Common.False;
// The tick is the sub's single argument, and the sub is looked up by name in _callingmodule.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callingmodule,_eventname+"_ItemClick",(Object)(_datenum));
 };
 }else {
// Range mode decodes the tag the same way, but the result only changes the header labels. The
// callback runs later, from _cmddydateok_click.
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_baseyear = _year;
_basemonth = _month;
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
if ((_activeend).equals("시작일")) { 
// The year goes to _fromdate and the month-day text to _fromlbl. These are the two parts that
// _cmddydateok_click and _cmdfromdate_click later join into one date text.
_fromdate.setText(BA.ObjectToCharSequence(_getyeartext(_datenum)));
_fromlbl.setText(BA.ObjectToCharSequence(formatDate(_datenum)));
 }else {
_todate.setText(BA.ObjectToCharSequence(_getyeartext(_datenum)));
_tolbl.setText(BA.ObjectToCharSequence(formatDate(_datenum)));
 };
 };
return "";
}
	/**
	 * Paints the pressed cell green as touch feedback. _updatecalendar stores each cell's index in
	 * its button text and hides it with a matching text colour; _index is read from that text to
	 * reach the cell's day and lunar labels.
	 */
	public String _btndate_down() throws Exception{
		ButtonWrapper _btn = null;
		int _index = 0;
		_btn = new ButtonWrapper();
		_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba)));
		_index = (int) (vb._val(ba,_btn.getText()));
		// Edit mode keeps a single green-tagged cell: find the old one by its tag, restore it,
		// then mark the new one.
		if (_geditmode) { 
			// restore the previously clicked day to its normal background
			for (int _i = 0; _i <= 41; _i++) {
				// Only a label whose tag equals the click colour matches. Today's cell keeps its
				// today tag even when pressed, so this search passes over it.
				if (_locint클릭_초록색 == BA.ObjectToNumber(_lbldays[_i].getTag())) { 
					// leading days of the previous month and trailing days of the next month are grey
					if ((_i < 10 && Double.parseDouble(_lbldays[_i].getText()) > 20.0)
							|| (_i > 25 && Double.parseDouble(_lbldays[_i].getText()) < 15.0)) { 
						// For example, index 2 showing "30" or index 36 showing "4" gets grey
						// back, while a cell such as index 12 showing "10" gets white.
						_lbldays[_i].setColor(_locint일자라벨앞뒤바탕_회색);
						_lbldays[_i].setTag(_locint일자라벨앞뒤바탕_회색);
						_lbllunars[_i].setColor(_locint일자라벨앞뒤바탕_회색);
					}else {
						_lbldays[_i].setColor(_locint일자라벨바탕_흰색);
						_lbldays[_i].setTag(_locint일자라벨바탕_흰색);
						_lbllunars[_i].setColor(_locint일자라벨바탕_흰색);
					};
					// Only the first green-tagged cell is restored.
					break;
				};
			}
			_lbldays[_index].setColor(_locint클릭_초록색);
			// Today's tag is left as it is, so _btndate_up can recognise that cell and give it
			// back its own colour.
			if (_locint오늘바탕_오렌지 != BA.ObjectToNumber(_lbldays[_index].getTag())) { 
				_lbldays[_index].setTag(_locint클릭_초록색);
			};
			_lbllunars[_index].setColor(_locint클릭_초록색);
		}else {
			// Outside edit mode no tag changes, so the green stays until the next _updatecalendar
			// repaints every cell.
			_lbldays[_index].setColor(_locint클릭_초록색);
			_lbllunars[_index].setColor(_locint클릭_초록색);
		};
		// DoEvents processes pending UI messages so the new colours show at once.
		__c.DoEvents();
		return "";
	}
	/**
	 * On release in edit mode, a cell tagged as today returns to today's colour, so the green
	 * press mark does not stay on today's date. Any other cell keeps the green set by
	 * _btndate_down.
	 */
	public String _btndate_up() throws Exception{
		ButtonWrapper _btn = null;
		int _index = 0;
		if (_geditmode) { 
			_btn = new ButtonWrapper();
			_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba)));
			_index = (int) (vb._val(ba,_btn.getText()));
			// today's label keeps its own colour after release
			if (_locint오늘바탕_오렌지 == BA.ObjectToNumber(_lbldays[_index].getTag())) { 
				_lbldays[_index].setColor(_locint오늘바탕_오렌지);
				_lbllunars[_index].setColor(_locint오늘바탕_오렌지);
			};
			__c.DoEvents();
		};
		return "";
	}
	/**
	 * Shows the following month. The range check keeps the year inside the spinner's 1900..2099
	 * list, so a tap at December 2099 is ignored. For example, December 2024 becomes January 2025.
	 */
	public String _btnmonthnext_click() throws Exception{
		int _newyear = _year;
		int _newmonth = _month+1;
		if (_newmonth>12) { 
			_newmonth = 1;
			_newyear = _newyear+1;
		};
		if (_newyear<=2099 && _newyear>=1900) { 
			_month = _newmonth;
			_year = _newyear;
			__c.DateTime.setDateFormat("yyyy-MM-dd");
			// The new month is drawn from its first day, so _updatecalendar sets _day to 1.
			_updatecalendar(__c.DateTime.DateParse(BA.NumberToString(_newyear)+"-"+BA.NumberToString(_newmonth)+"-01"));
		};
		return "";
	}
	/**
	 * Pressed look: an orange top-to-bottom gradient, replaced by the blue one in
	 * _btnmonthnext_up.
	 */
	public String _btnmonthnext_down() throws Exception{
		GradientDrawable _d = null;
		_d = new GradientDrawable();
		_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (238),(int) (154),(int) (54)),__c.Colors.ARGB((int) (255),(int) (222),(int) (133),(int) (28))});
		_btnmonthnext.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
		return "";
	}
	/**
	 * Long press redraws the month that contains today, with today's day as _day.
	 */
	public String _btnmonthnext_longclick() throws Exception{
		_updatecalendar(__c.DateTime.getNow());
		return "";
	}
	public String _btnmonthnext_up() throws Exception{
		GradientDrawable _d = null;
		_d = new GradientDrawable();
		_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (58),(int) (97),(int) (181)),__c.Colors.ARGB((int) (255),(int) (41),(int) (69),(int) (127))});
		_btnmonthnext.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
		return "";
	}
	/**
	 * Mirror of _btnmonthnext_click: January wraps to December of the previous year, and January
	 * 1900 cannot go back further.
	 */
	public String _btnmonthprev_click() throws Exception{
		int _newmonth = _month-1;
		int _newyear = _year;
		if (_newmonth<1) { 
			_newmonth = 12;
			_newyear = _newyear-1;
		};
		if (_newyear<=2099 && _newyear>=1900) { 
			_month = _newmonth;
			_year = _newyear;
			__c.DateTime.setDateFormat("yyyy-MM-dd");
			_updatecalendar(__c.DateTime.DateParse(BA.NumberToString(_newyear)+"-"+BA.NumberToString(_newmonth)+"-01"));
		};
		return "";
	}
	/**
	 * Same pressed gradient as the next arrow; _btnmonthprev_up restores the blue one.
	 */
	public String _btnmonthprev_down() throws Exception{
		GradientDrawable _d = null;
		_d = new GradientDrawable();
		_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (238),(int) (154),(int) (54)),__c.Colors.ARGB((int) (255),(int) (222),(int) (133),(int) (28))});
		_btnmonthprev.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
		return "";
	}
	public String _btnmonthprev_up() throws Exception{
		GradientDrawable _d = null;
		_d = new GradientDrawable();
		_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (58),(int) (97),(int) (181)),__c.Colors.ARGB((int) (255),(int) (41),(int) (69),(int) (127))});
		_btnmonthprev.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
		return "";
	}
	/**
	 * The spinner position maps to a year by adding 1900, the inverse of the index set in
	 * _updatecalendar; position 124 gives 2024. The shown month stays the same.
	 */
	public String _cboyear_itemclick(int _position,Object _value) throws Exception{
		_year = (int) (_position+1900);
		// 29 February picked towards a non-leap year becomes the 28th.
		_day = Math.min(_day, getDaysInMonth(_year,_month));
		__c.DateTime.setDateFormat("yyyy-MM-dd");
		_updatecalendar(__c.DateTime.DateParse(BA.NumberToString(_year)+"-"+BA.NumberToString(_month)+"-"+BA.NumberToString(_day)));
		return "";
	}
/**
 * Resets each field to its start value. It runs from innerInitialize on every _initialize, before
 * any view exists, so it only allocates empty wrappers: 42 each for buttons, day labels and lunar
 * labels, six rows of seven, plus 7 weekday labels.
 */
public String  _class_globals() throws Exception{
_btndays = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (42)];
{
int d0 = _btndays.length;
for (int i0 = 0;i0 < d0;i0++) {
_btndays[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_lbldays = new anywheresoftware.b4a.objects.LabelWrapper[(int) (42)];
{
int d0 = _lbldays.length;
for (int i0 = 0;i0 < d0;i0++) {
_lbldays[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lbllunars = new anywheresoftware.b4a.objects.LabelWrapper[(int) (42)];
{
int d0 = _lbllunars.length;
for (int i0 = 0;i0 < d0;i0++) {
_lbllunars[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_lblweekdays = new anywheresoftware.b4a.objects.LabelWrapper[(int) (7)];
{
int d0 = _lblweekdays.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblweekdays[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_btnmonthnext = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnmonthprev = new anywheresoftware.b4a.objects.ButtonWrapper();
_spnyear = new anywheresoftware.b4a.objects.SpinnerWrapper();
_lblyear = new anywheresoftware.b4a.objects.LabelWrapper();
_pnldyback = new anywheresoftware.b4a.objects.PanelWrapper();
_pnldatesel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventname = "";
// No target until _initialize sets the caller.
_callingmodule = new Object();
_weekdaynames = new String[(int) (7)];
java.util.Arrays.fill(_weekdaynames,"");
_weekdaynames = new String[]{"\uc77c","\uc6d4","\ud654","\uc218","\ubaa9","\uae08","\ud1a0"};
_monthnames = new String[(int) (12)];
java.util.Arrays.fill(_monthnames,"");
_monthnames = new String[]{"1\uc6d4","2\uc6d4","3\uc6d4","4\uc6d4","5\uc6d4","6\uc6d4","7\uc6d4","8\uc6d4","9\uc6d4","10\uc6d4","11\uc6d4","12\uc6d4"};
_festivalnames = new String[(int) (12)];
java.util.Arrays.fill(_festivalnames,"");
_festivalnames = new String[]{"1\uc6d4","2\uc6d4","3\uc6d4","4\uc6d4","5\uc6d4","6\uc6d4","7\uc6d4","8\uc6d4","9\uc6d4","10\uc6d4","11\uc6d4","12\uc6d4"};
_eventdone = false;
_lunareveryday = false;
_year = 0;
_month = 0;
_day = 0;
_locint시작일_년 = 0;
_locint시작일_월 = 0;
_locint시작일_일 = 0;
_textsize = 0;
// Colour defaults. setDayButtonColor, setTodayColor, setWeekdayColor and setBorderColor replace
// four of them, and _updatecalendar reads them again on each redraw.
_locint달력태두리바탕_오렌지 = __c.Colors.RGB((int) (228),(int) (154),(int) (82));
_locint요일바탕_오렌지 = __c.Colors.RGB((int) (204),(int) (102),(int) (0));
_locint오늘바탕_오렌지 = __c.Colors.RGB((int) (255),(int) (153),(int) (0));
_locint일자버튼바탕_아이보리 = __c.Colors.RGB((int) (255),(int) (229),(int) (203));
_locint클릭_초록색 = __c.Colors.RGB((int) (0),(int) (255),(int) (0));
_locint일자라벨바탕_흰색 = __c.Colors.RGB((int) (255),(int) (255),(int) (240));
_locint일자라벨앞뒤바탕_회색 = __c.Colors.RGB((int) (222),(int) (222),(int) (196));
_fromlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_fromdate = new anywheresoftware.b4a.objects.LabelWrapper();
_tolbl = new anywheresoftware.b4a.objects.LabelWrapper();
_todate = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlperiod = new anywheresoftware.b4a.objects.PanelWrapper();
_fromdatebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_todatebtn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Single-date mode until _initialize sees a non-zero end date.
_multiselect = __c.False;
_activeend = "\uc2dc\uc791\uc77c";
return "";
}
/**
 * Cancel only hides the dialog and clears _eventdone. _eventname and the year, month and day
 * fields keep their values.
 */
public String  _cmdcanceldia1_click() throws Exception{
_eventdone = __c.False;
_pnldyback.setVisible(__c.False);
return "";
}
/**
 * Joins each end's year label, a dash and the vb._left result of its month-day label, and compares
 * the two texts with vb._comparestrings. It then stores them in main's _startdate and _enddate,
 * swapped if the user agrees. Answering no returns before main is written or the callback runs,
 * and the dialog stays open.
 */
public String  _cmddydateok_click() throws Exception{
String _시작일 = "";
String _종료일 = "";
_시작일 = _fromdate.getText()+"-"+vb._left(ba,_fromlbl.getText(),(long) (5));
_종료일 = _todate.getText()+"-"+vb._left(ba,_tolbl.getText(),(long) (5));
// start date after end date: offer to swap them
if (vb._comparestrings(ba,_시작일,">",_종료일)) {
int _result = __c.Msgbox2(BA.ObjectToCharSequence("시작일이 종료일 보다 큽니다."+__c.CRLF+"시작일: "+_시작일+__c.CRLF+"종료일: "+_종료일+__c.CRLF+__c.CRLF+"시작일과 종료일을 바꾸어"+__c.CRLF+"검색하겠습니까?"),BA.ObjectToCharSequence("날짜 확인"),"예","","아니오",__c.LoadBitmap(__c.File.getDirAssets(),"que1.png").getObject(),ba);
// -1 is the positive (yes) button
if (-1!=_result) { 
return "";};
// Yes: the two texts are stored the other way round.
_main._startdate = _종료일;
_main._enddate = _시작일;
 }else {
_main._startdate = _시작일;
_main._enddate = _종료일;
 };
_eventdone = __c.False;
// The callback sub name is _eventname plus "_ItemClick"; this button passes 0 instead of a date
// tick.
__c.CallSubNew2(ba,_callingmodule,_eventname+"_ItemClick",0);
return "";
}
/**
 * Makes the start end active. It moves the highlight frame, points _activeend at the start labels,
 * and redraws the calendar at the start date; that day is marked green through the _locint시작일
 * fields.
 */
public String  _cmdfromdate_click() throws Exception{
// move the highlight frame onto the start date button
_pnlperiod.setLeft((int) (_fromdatebtn.getLeft()+_scaleb(__c.DipToCurrent(1))));
_pnlperiod.setTop((int) (_fromdatebtn.getTop()-_scalec(__c.DipToCurrent(1))));
_activeend = "시작일";
String _시작일 = "";
_시작일 = _fromdate.getText()+"-"+vb._left(ba,_fromlbl.getText(),(long) (5));
// DateParse reads this text with the global DateTime date format ("yyyy-MM-dd", as this class
// sets it), so the joined text must match that format.
long _now1 = __c.DateTime.DateParse(_시작일);
_locint시작일_년 = __c.DateTime.GetYear(_now1);
_locint시작일_월 = __c.DateTime.GetMonth(_now1);
_locint시작일_일 = __c.DateTime.GetDayOfMonth(_now1);
_updatecalendar(_now1);
return "";
}
/**
 * Sends yesterday's date to the callback. DateTime.Date formats today's date with the format set
 * just before it, and DateParse then needs the text from vb._adddays in that same yyyy-MM-dd form.
 */
public String  _cmdprevday_click() throws Exception{
long _now = __c.DateTime.getNow();
__c.DateTime.setDateFormat("yyyy-MM-dd");
// yesterday's date
String _addday = vb._adddays(ba,__c.DateTime.Date(_now),(int) (-1));
long _itemlong = __c.DateTime.DateParse(_addday);
_eventdone = __c.False;
__c.CallSubNew2(ba,_callingmodule,_eventname+"_ItemClick",_itemlong);
return "";
}
/**
 * Same steps as _cmdfromdate_click, but for the end labels. The end date is also written into the
 * _locint시작일 fields, which mark whichever end is active.
 */
public String  _cmdtodate_click() throws Exception{
// move the highlight frame onto the end date button
_pnlperiod.setLeft((int) (_todatebtn.getLeft()+_scaleb(__c.DipToCurrent(1))));
_pnlperiod.setTop((int) (_todatebtn.getTop()-_scalec(__c.DipToCurrent(1))));
_activeend = "종료일";
String _종료일 = "";
_종료일 = _todate.getText()+"-"+vb._left(ba,_tolbl.getText(),(long) (5));
long _now1 = __c.DateTime.DateParse(_종료일);
_locint시작일_년 = __c.DateTime.GetYear(_now1);
_locint시작일_월 = __c.DateTime.GetMonth(_now1);
_locint시작일_일 = __c.DateTime.GetDayOfMonth(_now1);
_updatecalendar(_now1);
return "";
}
/**
 * Unlike a day tap, this passes the current tick including the time of day, not the start of the
 * day.
 */
public String  _cmdtoday_click() throws Exception{
_eventdone = __c.False;
__c.CallSubNew2(ba,_callingmodule,_eventname+"_ItemClick",__c.DateTime.getNow());
return "";
}
public double  _scalewidth(double _a) throws Exception{
// Width and height use the same factor: 10 at _scalefactor 1.5 gives 15.
return _main._scalefactor*_a;
}
/**
 * Same factor as _scalewidth, so both axes scale alike.
 */
public double  _scaleheight(double _a) throws Exception{
return _main._scalefactor*_a;
}
    
    /**
     * Builds the whole popup inside _pnldyback and leaves it hidden. sd is the start date in ticks;
     * ed is the end date in ticks, where 0 means single-date mode. dw is the width basis in
     * portrait and dh the basis in landscape.
     */
    public String _initialize(anywheresoftware.b4a.BA ba, Object target, final String caption, final int dw, int dh, final long sd, final long ed, final boolean smode) throws Exception{
        // Must come first: it creates this.ba and the view wrappers that every later line uses.
        innerInitialize(ba);
        _eventname = caption;
        _callingmodule = target;
        
        // The backdrop is registered under PnlDyBack, so taps outside the dialog reach
        // _pnldyback_click.
        _pnldyback.Initialize(this.ba, "PnlDyBack");
        _pnldyback.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
        anywheresoftware.b4a.objects.drawable.ColorDrawable d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        
        // Semi-transparent black (alpha 160 of 255) replaces the solid black set just above, which
        // dims whatever lies behind the dialog.
        d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(160,0,0,0), 0);
        _pnldyback.setBackground(d.getObject());
        
        _lunareveryday = smode;
        // The start date becomes the green-marked day on the first draw.
        _locint시작일_년 = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(sd);
        _locint시작일_월 = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(sd);
        _locint시작일_일 = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(sd);
        
        if (ed != 0) {
       	 _multiselect = true;  //true로 변경.
       	 
       	 //처음과 마지막에 선택한 값을 빈값으로 초기화
       	 main._firstSelectedDate = "";
       	 main._lastSelectedDate = "";
        } else 
       	 _multiselect = false;   //false로 변경...
        
        _textsize = (int)_scalewidth(16);   
        //달력이 현재 폰의 해상도에 따라서 크기 변경 조정....
        int dayWidth = (int)(dw / 7d);    //7등분...

        int dayHeight;
        // Portrait means the screen is narrower than it is tall, and the cells are square, dw / 7
        // wide. Otherwise cells are dh / 7 wide and 0.8 of that high; for example, dh 560 gives 80
        // × 64 px. A square screen takes this second sizing, while isLandscape below stays false
        // for it.
        if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) < anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba)) { //세로모드...
       	 dayHeight = (int) (dayWidth);
        } else {    //가로모드...
       	 dayWidth = (int) (dh / 7d) ;
       	 dayHeight = (int) (dayWidth * 0.8);
        }
        
        //상단 버튼영역 높이 (최소 높이 보정)
        int headerHeight;
        if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) < anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba)) {
       	 // The header height is the cell height, raised to at least 54 dip in portrait or 44 dip
       	 // in landscape.
       	 headerHeight = dayHeight < anywheresoftware.b4a.keywords.Common.DipToCurrent(54) ? anywheresoftware.b4a.keywords.Common.DipToCurrent(54) : dayHeight;
        } else {
       	 headerHeight = dayHeight < anywheresoftware.b4a.keywords.Common.DipToCurrent(44) ? anywheresoftware.b4a.keywords.Common.DipToCurrent(44) : dayHeight;
        }
        
        // Header buttons are 4 dip (scaled) shorter than the header row.
        int topHeight = (int) (headerHeight-(_scaleheight(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))));
        
        // The weekday row is half a cell high, so the day grid starts 1.5 cell heights below the
        // header.
        int weekdayHeight = (int)(dayHeight/2.0);    //요일 라벨의 높이...
        // Centres the dialog: horizontally on seven cells, and vertically on the header, month
        // row, weekday row and six day rows. For example, in portrait with 100 px cells and a 100
        // px header the height is 700 + 50 + 100 = 850 px, centred on the screen.
        int realLeft =(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) - dayWidth * 7) / 2d) ;
        int realTop=(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba) - (dayHeight*7 + weekdayHeight + headerHeight)) / 2d) ;
            
        _pnldatesel.Initialize(this.ba, "");
        _pnldatesel.setColor(_locint달력태두리바탕_오렌지);

        // The extra 2 dip leaves a border strip under the last row. Later layout lines read
        // _pnldatesel.getWidth, so this AddView must come before them.
        _pnldyback.AddView((View)_pnldatesel.getObject(), realLeft,realTop,dayWidth*7,dayHeight*7+weekdayHeight+headerHeight+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));

        // Built hidden; setPickerVisible(true) shows it.
        _pnldyback.setVisible(false);
        
        // Header button width: 60 dip, scaled.
        int buttonWidth = (int) _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
        
        anywheresoftware.b4a.objects.PanelWrapper headerPanel = new anywheresoftware.b4a.objects.PanelWrapper();
        headerPanel.Initialize(this.ba, "");
        
       	anywheresoftware.b4a.objects.drawable.GradientDrawable gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,22,164,190), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,15,196,229)});
		gd.setCornerRadius(0);
		headerPanel.setBackground(gd.getObject());  
        
        ButtonWrapper btnClose = new ButtonWrapper();
        btnClose.Initialize(this.ba, "CmdCancelDia1");
        btnClose.setTextSize((float) _scalewidth(16));
        btnClose.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});  
        
        btnClose.setText(BA.ObjectToCharSequence("닫기"));
        
        // getWidth returns the size given to AddView, so _pnldatesel must already be added
        // before this line. The close button's right edge sits 4 dip inside that width, because
        // headerPanel is itself 4 dip narrower than the panel.
        headerPanel.AddView((View)btnClose.getObject(), (int) (_pnldatesel.getWidth() - buttonWidth - _scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))), (int)_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), buttonWidth, topHeight);
        
        // Range mode header: close, OK, then the start and end buttons with their two-line labels
        // and the highlight frame. Single mode gets close, CmdToDay and CmdPrevDay buttons
        // instead.
        if (_multiselect) {
       	 ButtonWrapper btnOK = new ButtonWrapper();
       	 btnOK.Initialize(this.ba, "CmdDyDateOK");
       	 btnOK.setTextSize((float) _scalewidth(16));
       	 btnOK.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
           

           btnOK.setText(BA.ObjectToCharSequence("확인"));
        
         // OK sits directly left of close and reads btnClose.getLeft, so close must be added
         // first.
         headerPanel.AddView((View)btnOK.getObject(), (int)(btnClose.getLeft() - buttonWidth), (int)_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), buttonWidth, topHeight);
       	 
       	 _fromdatebtn.Initialize(this.ba, "CmdFromDate");
       	 _fromdatebtn.setTextSize((float) _scalewidth(16));
       	 _fromdatebtn.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});  
           

           _fromdatebtn.setText(BA.ObjectToCharSequence(""));
            
         _fromdatebtn.setTag(sd);
         
         // The start button starts 2 dip in and is 5 dip wider than a header button. The labels
         // below copy its bounds.
         headerPanel.AddView((View)_fromdatebtn.getObject(), (int)_scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(2)), (int)_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), (int)(buttonWidth + _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))), topHeight);
         
         _fromlbl.Initialize(this.ba, "");
         _fromlbl.setTextSize((float) _scalewidth(14));
         _fromlbl.setText(BA.ObjectToCharSequence(formatDate(sd)));   //시작일 정보 표시..
         _fromlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         _fromlbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         _fromlbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         // Top half of the button: the month-day text. The year label below fills the lower half,
         // moved up 4 dip (scaled).
         headerPanel.AddView((View)_fromlbl.getObject(), _fromdatebtn.getLeft(), _fromdatebtn.getTop(), _fromdatebtn.getWidth(), (int)(_fromdatebtn.getHeight() / 2.0));
         
         _fromdate.Initialize(this.ba, "");
         _fromdate.setTextSize((float) _scalewidth(14));
         _fromdate.setText(BA.ObjectToCharSequence(_getyeartext(sd)));   //시작일 정보 표시..
         _fromdate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         _fromdate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         _fromdate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         headerPanel.AddView((View)_fromdate.getObject(), _fromdatebtn.getLeft(), (int)(_fromdatebtn.getTop() + (_fromdatebtn.getHeight() / 2.0) - _scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))), _fromdatebtn.getWidth(), (int)(_fromdatebtn.getHeight() / 2.0));

         
         //시작일 테두리처리..
         anywheresoftware.b4a.objects.drawable.GradientDrawable gd5 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
         gd5.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,244,143,12), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,248,169,66)});
         gd5.setCornerRadius(3f);

         // The frame is placed 1 dip right of and 1 dip above the start button and is 2 dip
         // smaller in each dimension; it is then sent behind the other header views.
         _pnlperiod.Initialize(this.ba, "");
         _pnlperiod.setBackground(gd5.getObject());  
         headerPanel.AddView((View)_pnlperiod.getObject(), (int)(_fromdatebtn.getLeft()+(_scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(1)))), (int)(_fromdatebtn.getTop()-(_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(1)))), (int)(_fromdatebtn.getWidth()-_scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(2))), (int)(_fromdatebtn.getHeight()-_scaleheight(anywheresoftware.b4a.keywords.Common.DipToCurrent(2)))); 
         _pnlperiod.SendToBack();
          
         LabelWrapper lblTilde = new LabelWrapper();
         lblTilde.Initialize(this.ba, "");
         lblTilde.setTextSize((float) _scalewidth(18));
         lblTilde.setText(BA.ObjectToCharSequence("~"));   
         lblTilde.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         lblTilde.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         lblTilde.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
         // The tilde starts 3 dip inside the start button's right edge and reaches into the gap
         // before the end button.
         headerPanel.AddView((View)lblTilde.getObject(), (int)((_fromdatebtn.getLeft()+_fromdatebtn.getWidth())-(_scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)))), _fromdatebtn.getTop(), (int) _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(20)), (int)(_fromdatebtn.getHeight()-_scaleheight(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))));
         
       	 _todatebtn.Initialize(this.ba, "CmdToDate");
       	 _todatebtn.setTextSize((float) _scalewidth(16));
       	 _todatebtn.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
       	 _todatebtn.setText(BA.ObjectToCharSequence(""));
         
         _todatebtn.setTag(ed);
         // End button left edge = 2 + header button width + 15 − 3 dip, all scaled. Since the
         // start button ends at 2 + width + 5 dip, this leaves a 7 dip gap for the tilde.
         headerPanel.AddView((View)_todatebtn.getObject(), (int)(_scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(2))+buttonWidth+_scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(15))-_scaleb(anywheresoftware.b4a.keywords.Common.DipToCurrent(3))), (int)_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), (int)(buttonWidth + _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))), topHeight);
         
         _tolbl.Initialize(this.ba, "");
         _tolbl.setTextSize((float) _scalewidth(14));
         _tolbl.setText(BA.ObjectToCharSequence(formatDate(ed)));   //종료일 정보 표시..
         _tolbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         _tolbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         _tolbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         headerPanel.AddView((View)_tolbl.getObject(), _todatebtn.getLeft(), _todatebtn.getTop(), _todatebtn.getWidth(), (int)(_todatebtn.getHeight() / 2.0));
         
         _todate.Initialize(this.ba, "");
         _todate.setTextSize((float) _scalewidth(14));
         _todate.setText(BA.ObjectToCharSequence(_getyeartext(ed)));   //종료일 정보 표시..
         _todate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         _todate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         _todate.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         headerPanel.AddView((View)_todate.getObject(), _todatebtn.getLeft(), (int)(_todatebtn.getTop() + (_todatebtn.getHeight() / 2.0)-_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))), _todatebtn.getWidth(), (int)(_todatebtn.getHeight() / 2.0));
         
        } else {
       	 ButtonWrapper btnToday = new ButtonWrapper();
       	 btnToday.Initialize(this.ba, "CmdToDay");
       	 btnToday.setTextSize((float) _scalewidth(16));
       	 btnToday.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
         
         btnToday.setText(BA.ObjectToCharSequence("금일"));
         
         // Each single-mode button sits left of the one added before it, reading that button's
         // left edge.
         headerPanel.AddView((View)btnToday.getObject(), (int)(btnClose.getLeft() - buttonWidth), (int)_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), buttonWidth, topHeight);

         
         ButtonWrapper btnPrevDay = new ButtonWrapper();
       	 btnPrevDay.Initialize(this.ba, "CmdPrevDay");
       	 btnPrevDay.setTextSize((float) _scalewidth(16));
       	 btnPrevDay.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
        
       	 btnPrevDay.setText(BA.ObjectToCharSequence("전일"));
        
       	 headerPanel.AddView((View)btnPrevDay.getObject(), (int)(btnToday.getLeft() - buttonWidth), (int)_scalec(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), buttonWidth, topHeight);
     
        }

        // The header is inset 2 dip on each side of the dialog, so the dialog colour frames it.
        // Its children's coordinates are relative to the header itself.
        _pnldatesel.AddView((View)headerPanel.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),_pnldatesel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(headerHeight-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
        // The month/year row starts directly below the header row.
        int monthRowTop =0 + headerHeight ;
      
        //customized button style
        anywheresoftware.b4a.objects.drawable.GradientDrawable gd3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
       	gd3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,58,97,181), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,41,69,127)});
        gd3.setCornerRadius(0);
        
        //가로모드 여부
	    boolean isLandscape = false;
	    
		// Strictly wider than tall, unlike the cell-size test above.
		if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) > anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba)) isLandscape = true;
        
        _btnmonthprev.Initialize(this.ba, "BtnMonthPrev");
        _btnmonthprev.setBackground(gd3.getObject());
        _btnmonthprev.setText(BA.ObjectToCharSequence("<<"));
        _btnmonthprev.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
        _btnmonthprev.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
	    
		if (isLandscape) {	//가로일때는 폰트 줄임...
	       	 _btnmonthprev.setTextSize((float) _scalewidth(18));
	       	 _btnmonthprev.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
	       	_btnmonthprev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
       	} else {
       		 _btnmonthprev.setTextSize((float) _scalewidth(22));
            _btnmonthprev.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
         
              _btnmonthprev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
        }
       	
        
        // Month row: the previous arrow is 60 dip wide, the spinner sits in the middle, and the
        // next arrow takes the remaining width. The spinner's left edge is read back from the
        // arrow's width.
        _pnldatesel.AddView((View)_btnmonthprev.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(2), monthRowTop, (int) _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(60)), dayHeight);
        
        _spnyear.Initialize(this.ba, "CboYear");
        _spnyear.setBackground(gd3.getObject());
        // Spinner width is the dialog width minus 125 dip (scaled), which leaves room for both
        // arrows.
        _pnldatesel.AddView((View)_spnyear.getObject(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2) + _btnmonthprev.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), monthRowTop, (int) (_pnldatesel.getWidth() - _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(125))), dayHeight);
        
       	_lblyear.Initialize(this.ba, "");
        _lblyear.setBackground(gd3.getObject());
        _lblyear.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
        _lblyear.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
        
        if (isLandscape) {	//가로일때는 폰트 줄임...
        	_lblyear.setTextSize((float) _scalewidth(24));
        	_lblyear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
           // The year title is added after the spinner with identical bounds, so it is drawn on
           // top of _spnyear.
           _pnldatesel.AddView((View)_lblyear.getObject(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2) + _btnmonthprev.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), monthRowTop, (int) (_pnldatesel.getWidth() - _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(125))), dayHeight);
        } else {
        	 _lblyear.setTextSize((float) _scalewidth(28));
        	 _lblyear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
             _pnldatesel.AddView((View)_lblyear.getObject(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2) + _btnmonthprev.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), monthRowTop, (int) (_pnldatesel.getWidth() - _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(125))), dayHeight);
        }
        
        
        
       	_btnmonthnext.Initialize(this.ba, "BtnMonthNext");
       	_btnmonthnext.setBackground(gd3.getObject());
       	_btnmonthnext.setText(BA.ObjectToCharSequence(">>"));
       	_btnmonthnext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
       	_btnmonthnext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
        
        if (isLandscape) {	//가로일때는 폰트 줄임...
        	_btnmonthnext.setTextSize((float) _scalewidth(18));
        	_btnmonthnext.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});        
        	_btnmonthnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
        } else {
        	 _btnmonthnext.setTextSize((float) _scalewidth(22));
        	 _btnmonthnext.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});              
        	 _btnmonthnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
        }
        
          // The next arrow runs from the spinner's right edge to 3 dip before the dialog edge, so
          // it takes up whatever width the fixed sizes leave over.
          _pnldatesel.AddView((View)_btnmonthnext.getObject(), (int) (this._spnyear.getLeft() + this._spnyear.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), monthRowTop, (int) (_pnldatesel.getWidth() - (this._spnyear.getLeft() + this._spnyear.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(3))), dayHeight);
        
        // Small hint label in the lower right corner of the next arrow, whose long click jumps to
        // the current month.
        LabelWrapper lblTodayHint = new LabelWrapper();
              
        lblTodayHint.Initialize(this.ba, "");
        
        lblTodayHint.setTextSize((float) _scalewidth(8));
        lblTodayHint.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(250, 232, 229, 224));
        lblTodayHint.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
        lblTodayHint.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);  
        lblTodayHint.setText(BA.ObjectToCharSequence("•오늘•"));
        lblTodayHint.setVisible(true);
        
        _pnldatesel.AddView((View)lblTodayHint.getObject(), _btnmonthnext.getLeft(), (int)(_btnmonthnext.getTop()+_btnmonthnext.getHeight()-_scaleheight(anywheresoftware.b4a.keywords.Common.DipToCurrent(17))),(int) (_btnmonthnext.getWidth() - _scalea(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))), (int)_scaleheight(anywheresoftware.b4a.keywords.Common.DipToCurrent(20)));
        
        // The weekday row starts 1 dip below the month row.
        realTop = monthRowTop + dayHeight + anywheresoftware.b4a.keywords.Common.DipToCurrent(1);
        // Column width is seven cells minus 4 dip, divided by 7. For example, 700 px of cells with
        // 4 dip = 8 px gives 98 px per column.
        int weekdayWidth = (int) ((dayWidth*7 - anywheresoftware.b4a.keywords.Common.DipToCurrent(4)) / 7d);
        
        // The gradient object is re-initialised with a second two-colour gradient for the weekday
        // labels.
        gd3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,219,235,253), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,193,222,251)});
                       
        for (int i = 0 ; i <= 6 ; i++) {       	        	       	 
       	 _lblweekdays[i].Initialize(this.ba, "");
       	 _lblweekdays[i].setColor(_locint요일바탕_오렌지);
       	 _lblweekdays[i].setTextSize((float) _scalewidth(16));
       	 _lblweekdays[i].setBackground(gd3.getObject());
       	 _lblweekdays[i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
       	 _lblweekdays[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
       	 _lblweekdays[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
       	 if (i == 6) {		//토요일은 영역을 벗어나지 않게 남은 폭으로 보정..
       		 _pnldatesel.AddView((View)_lblweekdays[i].getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(3) + weekdayWidth*i - anywheresoftware.b4a.keywords.Common.DipToCurrent(1), realTop, _pnldatesel.getWidth() - (_lblweekdays[5].getLeft()+_lblweekdays[5].getWidth()) - anywheresoftware.b4a.keywords.Common.DipToCurrent(3), weekdayHeight - anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
       	 } else _pnldatesel.AddView((View)_lblweekdays[i].getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(3) + weekdayWidth*i - anywheresoftware.b4a.keywords.Common.DipToCurrent(1), realTop, weekdayWidth - anywheresoftware.b4a.keywords.Common.DipToCurrent(1), weekdayHeight - anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
        }
         realTop = realTop + dayHeight;       
        
        d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(0, 0, 0, 0), (int) (0));
           
        for (int j = 0 ; j <= 5 ; j++)
        {
            for (int i = 0 ; i <= 6 ; i++)
            {
                // Cell index is row × 7 + column, from 0 to 41, so index % 7 is the column that
                // _updatecalendar colours. All buttons share the BtnDate event name; the handlers
                // tell them apart by their text (down, up) and tag (click).
                _btndays[j*7 + i].Initialize(this.ba, "BtnDate");
                _btndays[j*7 + i].setTag(0);
                _btndays[j*7 + i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                _btndays[j*7 + i].setColor(_locint일자버튼바탕_아이보리);
                _btndays[j*7 + i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
                // Each button aligns with its weekday column and starts 1.5 cell heights below the
                // header. For example, with a 100 px header and 100 px cells, row 2 has top = 100
                // + 150 + 200 = 450.
                _pnldatesel.AddView((View)_btndays[j*7 + i].getObject(),  _lblweekdays[i].getLeft(), (int) (headerHeight + dayHeight*1.5 + dayHeight*j), _lblweekdays[i].getWidth(), dayHeight - anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
                
                // The labels get no event name, so touches reach the button beneath them.
                _lbldays[j*7 + i].Initialize(this.ba, "");
                _lbldays[j*7 + i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
                _lbldays[j*7 + i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                if (isLandscape) {      //가로모드는 일자 라벨이 버튼 전체 높이 사용..
               	 _lbldays[j*7 + i].setTextSize((float) _scalewidth(20));
                    _pnldatesel.AddView((View)_lbldays[j*7 + i].getObject(), _btndays[j*7 + i].getLeft(), _btndays[j*7 + i].getTop(), _btndays[j*7 + i].getWidth(), (int) (dayHeight*1.0 - anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
                } else {
               	 _lbldays[j*7 + i].setTextSize((float) _scalewidth(24));
               	 _pnldatesel.AddView((View)_lbldays[j*7 + i].getObject(), _btndays[j*7 + i].getLeft(), _btndays[j*7 + i].getTop(), _btndays[j*7 + i].getWidth(), (int) (dayHeight*(2.0/3.0) - anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
                }
                
                _lbllunars[j*7 + i].Initialize(this.ba, "");
                _lbllunars[j*7 + i].setTextSize((float) _scalewidth(10));
                _lbllunars[j*7 + i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
                _lbllunars[j*7 + i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                
                // The lunar label fills the bottom third, starting where the portrait day label
                // ends at two thirds.
                _pnldatesel.AddView((View)_lbllunars[j*7 + i].getObject(), _btndays[j*7 + i].getLeft(), (int)(_btndays[j*7 + i].getTop() + (dayHeight*(2.0/3.0)) - anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), _btndays[j*7 + i].getWidth(), (int)(dayHeight*(1.0/3.0)));
                
                // Landscape hides the lunar labels, but _updatecalendar still fills their text and
                // uses it for holiday colouring.
                if (isLandscape) _lbllunars[j*7 + i].setVisible(false);
           }
        }
        
        for (int i = 0 ; i <= 6 ; i++) {       	        	       	 
       	 // _weekdaynames needs seven entries; entry 0 goes in the leftmost column, matching the
       	 // Saturday-at-6 layout above.
       	 _lblweekdays[i].setText(BA.ObjectToCharSequence(_weekdaynames[i]));
        }
        
        // 200 entries at positions 0..199. setSelectedIndex(year − 1900) in _updatecalendar needs
        // the year to be inside this list.
        for (int i = 1900; i <= 2099; i++) {
          	 _spnyear.Add(BA.NumberToString(i));
        }
               
        //여기서 전체를 변경하는 함수 하나 call함...
        _updatecalendar(sd); 
        
        return "";
    }
	
	public String getWeekdayShort(int index) throws Exception
	{
	    // Each _weekdaynames entry must have at least 3 characters, or substring throws.
	    return _weekdaynames[index].substring(0, 3);
	}
	
	/**
	 * Stores the colour for later redraws, then repaints all 42 buttons at once. Call it after
	 * _initialize, since the buttons are created there.
	 */
	public String setDayButtonColor(int Color) throws Exception
	{
		_locint일자버튼바탕_아이보리 = Color;
		
		// _btndays must hold at least 42 buttons.
		for (int i = 0; i <= 41; i++) {
			_btndays[i].setColor(Color);
		}
		return "";
	}
	
	/**
	 * Taps on the dimmed backdrop arrive here and do nothing; the dialog stays open until cancel
	 * or setPickerVisible hides it.
	 */
	public String _pnldyback_click() throws Exception
	{
		return "";
	}
	
	/**
	 * setColor replaces the backdrop's semi-transparent drawable with a plain colour, so the
	 * colour's own alpha decides how much shows through.
	 */
	public String setPickerColor(int Color) throws Exception
	{
		_pnldyback.setColor(Color);
		
		return "";
	}
	
	/**
	 * The stored colour reaches today's cell at the next _updatecalendar. The month arrows and the
	 * year spinner are painted with it at once.
	 */
	public String setTodayColor(int Color) throws Exception
	{
		_locint오늘바탕_오렌지 = Color;
		
		_btnmonthnext.setColor(Color);
		_btnmonthprev.setColor(Color);
		_spnyear.setColor(Color);
		
		return "";
	}
	
	/**
	 * setColor replaces the gradient that _initialize gave the weekday labels with this plain
	 * colour.
	 */
	public String setWeekdayColor(int Color) throws Exception
	{
		_locint요일바탕_오렌지 = Color;
		
		// _lblweekdays must hold at least 7 labels.
		for (int i = 0; i <= 6; i++) {
			_lblweekdays[i].setColor(Color);
		}
		return "";
	}
	
	/**
	 * Repaints the dialog body at once; the colour shows in the gaps between the header, rows and
	 * cells.
	 */
	public String setBorderColor(int Color) throws Exception
	{
		_locint달력태두리바탕_오렌지 = Color;
		
		_pnldatesel.setColor(Color);
		
		return "";
	}
	
	public String setTextSize(int Size) throws Exception
	{
		_textsize = Size;
		DateTime.setDateFormat("yyyy-MM-dd");	
		// The date is rebuilt from _year, _month and _day, so those must hold a valid date
		// first. The Size argument only updates _textsize.
		_updatecalendar(DateTime.DateParse(BA.NumberToString(_year) + "-" + BA.NumberToString(_month) + "-" + BA.NumberToString(_day)));
		
        return "";
	}
	
	/**
	 * Shows or hides the dialog and records the state in _calendarshown. Showing also plays a 70
	 * ms entrance on _pnldatesel: alpha from 0.7 to 1 and scale from 0.9 to 1 about its centre,
	 * run together.
	 */
	public String setPickerVisible(boolean visible) throws Exception
	{
		_pnldyback.setVisible(visible);
		_calendarshown = visible;
		
		if (visible) {

			AnimationPlusWrapper animi = new AnimationPlusWrapper();
			AnimationPlusWrapper anim_pw_main = new AnimationPlusWrapper();
			AnimationSet anim_set = new AnimationSet();
			
			// Fade in and scale up the date picker panel
			animi.InitializeAlpha(ba, "Anim1", 0.7f, 1.0f);
			animi.setRepeatCount(0);
			anim_pw_main.InitializeScaleCenter(ba, "Anim1", 0.9f, 0.9f, 1.0f, 1.0f, _pnldatesel.getObject());
			
			anim_pw_main.setRepeatCount(0);
			// false: each of the two animations keeps its own interpolator instead of sharing one.
			anim_set.Initialize(false);
			anim_set.AddAnimation(animi);
			anim_set.AddAnimation(anim_pw_main);
			anim_set.setDuration(70L);
			// Keeps the final frame, full size and opaque, after the animation ends.
			anim_set.setPersistAfter(true);	
			
			_pnldatesel.BringToFront();
			anim_set.Start(_pnldatesel.getObject());
				
		}
		
        return "";
	}
	
	/**
	 * Month and day padded to two digits, followed by the text vb._weekdayname returns for the
	 * date; for example "03-05" and then that text. A tick of 0 gives "". The year comes
	 * separately from _getyeartext.
	 */
	public String formatDate(long date) throws Exception
	{
		String result = "";
		
		if (date == 0) {
			result = "";
		} else {
			// The format is set before DateTime.Date so that strDate comes out as yyyy-MM-dd.
			DateTime.setDateFormat("yyyy-MM-dd");
			String strDate = DateTime.Date(date);
			String KRweekday = vb._weekdayname(ba, strDate);
			
			result = Common.NumberFormat(DateTime.GetMonth(date), 2, 0) + "-" + Common.NumberFormat(DateTime.GetDayOfMonth(date), 2, 0) + KRweekday;
		}
		
		return result;
	}
	
	// Returns 0 for a month outside 1..12
	public int getDaysInMonth(int year, int month) throws Exception
	{
		int days = 0;
		    
		switch (month) {
	        case 1:
	        case 3:
	        case 5:
	        case 7:
	        case 8:
	        case 10:
	        case 12:
	            days = 31;
	        	break;
	        case 4:
	        case 6:
	        case 9:
	        case 11:
	            days = 30;
	        	break;
	        case 2:
	            // Gregorian rule: 2024 and 2000 give 29 days, 1900 and 2100 give 28, and 2023,
	            // which is not divisible by 4, gives 28.
	            if ((year % 4 == 0)) {
	                if ((year % 100 == 0) && (year % 400 != 0)) {
	                    days = 28;	
	                } else {
	                    days = 29;
	                }
	            } else {
	                days = 28;
	            }
	        	break;
        }
		
		return days;
	}
/**
 * Redraws the whole grid for the month of _selecteddate and makes that date the shown one. All 42
 * cells are reset, then the month's days are filled in from the column of its first weekday. The
 * leading cells get the end of the previous month (tags day + 100) and the trailing cells the
 * start of the next month (tags day + 200). The start date's and today's cells get their colours
 * and matching label tags.
 */
public String  _updatecalendar(long _selecteddate) throws Exception{
int _current_year = 0;
int _current_month = 0;
int _current_day = 0;
int _dayofweek = 0;
int _last_month = 0;
int _next_month = 0;
int _lengthofmonth = 0;
String _datestring = "";
long _firstofmonth = 0L;
int _index = 0;
int _dayofmonth = 0;
int _k = 0;
int _isholiday = 0;
int _btnidx = 0;
String _currentdate = "";
String _lunardate = "";
String _ti = "";
int _startday_last_month = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdclass1 = null;
android.graphics.drawable.GradientDrawable.Orientation _orient = null;
// Today's date, compared with each cell so that today's cell gets its own colour.
_current_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_current_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_current_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_year = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_selecteddate);
_month = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_selecteddate);
_day = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_selecteddate);
// The spinner text uses 0.87 of _textsize, like the day buttons.
_spnyear.setTextSize((float) (_textsize*0.87));
// Needs a year in 1900..2099, the range the spinner lists.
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
_lengthofmonth = getDaysInMonth(_year,_month);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_datestring = BA.NumberToString(_year)+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"-"+"01";
_firstofmonth = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring);
// Monday is 1, Sunday is 7
_dayofweek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_firstofmonth)-1;
// GetDayOfWeek counts Sunday as 1, so after subtracting 1 a Sunday start would be 0. It is moved
// to 7, so the month starts in the second row and the first row holds only previous-month days.
if (_dayofweek==0) { 
_dayofweek = (int) (7);};
{
final int step51 = 1;
final int limit51 = (int) (41);
// The first pass resets every cell. Each button's text becomes its own index, drawn in the
// button's background colour so it stays invisible, and its tag goes back to 0.
_index = (int) (0) ;
for (;_index <= limit51 ;_index = _index + step51 ) {
_btndays[_index].setColor(_locint일자버튼바탕_아이보리);
_btndays[_index].setText(BA.ObjectToCharSequence(_index));
_btndays[_index].setTextColor(_locint일자버튼바탕_아이보리);
_btndays[_index].setTag((Object)(0));
_btndays[_index].setTextSize((float) (_textsize*0.87));
_lbldays[_index].setText(BA.ObjectToCharSequence(""));
_lbllunars[_index].setText(BA.ObjectToCharSequence(""));
 }
};
// Index of the month's last day. For example, a 31-day month starting on a Wednesday has
// _dayofweek 3, so days 1..31 fill indices 3..33.
_btnidx = (int) (_dayofweek-1+_lengthofmonth);
{
final int step56 = 1;
final int limit56 = _btnidx;
_index = _dayofweek ;
for (;_index <= limit56 ;_index = _index + step56 ) {
// Day number = index − _dayofweek + 1; in that example index 3 gives 1 and index 33 gives 31.
_dayofmonth = (int) (_index-_dayofweek+2-1);
_lbldays[_index].setColor(_locint일자라벨바탕_흰색);
// The label tag tracks its background colour so the press handlers can restore it.
_lbldays[_index].setTag((Object)(_locint일자라벨바탕_흰색));
_lbllunars[_index].setColor(_locint일자라벨바탕_흰색);
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbllunars[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbldays[_index].setText(BA.ObjectToCharSequence(_dayofmonth));
_btndays[_index].setTag((Object)(_dayofmonth));
_isholiday = (int) (0);
_k = (int) (0);
// Zero-padded yyyy-MM-dd key, for example "2024-03-05", used for the lunar lookups and
// vb._adddays.
_currentdate = BA.NumberToString(_year)+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_month,(int) (2),(int) (0))+"-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_dayofmonth,(int) (2),(int) (0));
if (_lunareveryday==anywheresoftware.b4a.keywords.Common.True) { 
// _modlunar keeps its last conversion in _m, _d and _name, which the lines below read. A failed
// conversion or a negative month or day leaves the cell's lunar text empty from the reset pass.
if (_modlunar._convertlunar(ba,_currentdate)==anywheresoftware.b4a.keywords.Common.True && _modlunar._m>-1 && _modlunar._d>-1) { 
_lunardate = BA.NumberToString(_modlunar._m)+"."+BA.NumberToString(_modlunar._d);
// days next to Seollal or Chuseok count as holidays: the eves look at the next day, 1.2 and 8.16 at the previous one
if (_lunardate.equals("12.28")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("12.29")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("12.30")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("12.31")==anywheresoftware.b4a.keywords.Common.False && _lunardate.equals("8.14")==anywheresoftware.b4a.keywords.Common.False) { 
if (_lunardate.equals("1.2") || _lunardate.equals("8.16")) { 
_k = (int) (1);
_ti = vb._adddays(ba,_currentdate,(int) (-1));
if (_modlunar._convertlunar(ba,_ti)==anywheresoftware.b4a.keywords.Common.True) { 
if (_modlunar._name.indexOf("설날")>-1 || _modlunar._name.indexOf("추석")>-1) { 
_isholiday = (int) (1);
 };
 };
 };
 }else {
_k = (int) (1);
_ti = vb._adddays(ba,_currentdate,(int) (1));
if (_modlunar._convertlunar(ba,_ti)==anywheresoftware.b4a.keywords.Common.True) { 
if (_modlunar._name.indexOf("설날")>-1 || _modlunar._name.indexOf("추석")>-1) { 
_isholiday = (int) (1);
 };
 };
 };
// restore the lunar data of the current day after looking at a neighbour
if (_k==1) { 
_modlunar._convertlunar(ba,_currentdate);
 };
// A non-empty _name from the conversion is shown instead of the plain month.day text.
if (_modlunar._name.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lbllunars[_index].setText(BA.ObjectToCharSequence(_modlunar._name.trim()));
 }else {
_lbllunars[_index].setText(BA.ObjectToCharSequence(_lunardate));
 };
 };
 }else {
// Otherwise the lunar date is shown only in the Sunday column; a special-day name
// from _printsolfest replaces it.
if (_index%7==0) { 
if (_modlunar._convertlunar(ba,_currentdate)==anywheresoftware.b4a.keywords.Common.True && _modlunar._m>-1 && _modlunar._d>-1) { 
_lunardate = BA.NumberToString(_modlunar._m)+"."+BA.NumberToString(_modlunar._d);
_lbllunars[_index].setText(BA.ObjectToCharSequence(_lunardate));
 };
 };
// Non-empty text from _printsolfest overwrites the lunar date written just above.
_lunardate = _modlunar._printsolfest(ba,_currentdate);
if (_lunardate.trim().equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_lbllunars[_index].setText(BA.ObjectToCharSequence(_lunardate));
 };
// In January–February and September–October, a day next to a day whose _printsolfest text is 설날 or
// 추석 is also marked as a holiday.
if (_month==1 || _month==2) { 
if (_modlunar._printsolfest(ba,vb._adddays(ba,_currentdate,(int) (1))).equals("설날")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 }else if(_modlunar._printsolfest(ba,vb._adddays(ba,_currentdate,(int) (-1))).equals("설날")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 };
 }else if(_month==9 || _month==10) { 
if (_modlunar._printsolfest(ba,vb._adddays(ba,_currentdate,(int) (1))).equals("추석")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 }else if(_modlunar._printsolfest(ba,vb._adddays(ba,_currentdate,(int) (-1))).equals("추석")==anywheresoftware.b4a.keywords.Common.True) { 
_isholiday = (int) (1);
 };
 };
 };
// Column 0 (Sunday under the day mapping above) is red and column 6 blue; the holiday test below
// can turn any cell red.
if (_index%7==0) { 
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (226),(int) (8),(int) (8)));
 }else if(_index%7==6) { 
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (6),(int) (11),(int) (206)));
 }else {
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// A cell counts as a holiday if its lunar label contains any listed name or a neighbour check set
// _isholiday. In landscape the labels are hidden, but the red still applies.
if (_lbllunars[_index].getText().indexOf("신정")>-1 || _lbllunars[_index].getText().indexOf("삼일절")>-1 || _lbllunars[_index].getText().indexOf("어린이날")>-1 || _lbllunars[_index].getText().indexOf("현충일")>-1 || _lbllunars[_index].getText().indexOf("광복절")>-1 || _lbllunars[_index].getText().indexOf("개천절")>-1 || _lbllunars[_index].getText().indexOf("한글날")>-1 || _lbllunars[_index].getText().indexOf("성탄절")>-1 || _lbllunars[_index].getText().indexOf("석가탄신일")>-1 || _lbllunars[_index].getText().indexOf("설날")>-1 || _lbllunars[_index].getText().indexOf("추석")>-1 || _isholiday==1) { 
_lbldays[_index].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (226),(int) (8),(int) (8)));
 };
// The start-date mark comes first and today's mark second, so when both fall on the same day the
// today colour and tag win.
if (_locint시작일_월==_month && _locint시작일_년==_year && _dayofmonth==_locint시작일_일) { 
_lbldays[_index].setColor(_locint클릭_초록색);
_lbldays[_index].setTag((Object)(_locint클릭_초록색));
_lbllunars[_index].setColor(_locint클릭_초록색);
 };
if (_current_month==_month && _current_year==_year && _dayofmonth==_current_day) { 
_lbldays[_index].setColor(_locint오늘바탕_오렌지);
_lbldays[_index].setTag((Object)(_locint오늘바탕_오렌지));
_lbllunars[_index].setColor(_locint오늘바탕_오렌지);
 };
 }
};
// First day shown from the previous month. For example, March 2024 starts on a Friday, giving
// _dayofweek 5, and February has 29 days, so cells 0..4 show 25..29 with tags 125..129. For
// January the previous month is December, which has 31 days in any year.
_startday_last_month = (int) ((getDaysInMonth(_year,_last_month)-(_dayofweek-1)));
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
// Starts right after the month's last day and runs to cell 41. March 2024 ends at index 35 (5 + 31
// − 1), so cells 36..41 show 1..6 with tags 201..206.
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
/**
 * Returns the backdrop, the root of the whole dialog, wrapped as a generic view.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _getview() throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnldyback.getObject()));
}
/**
 * Year of the tick as text, or "" for 0, matching how formatDate treats a zero tick.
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
 * _scalea, _scaleb and _scalec apply the same factor; the layout uses them mostly for widths, left
 * edges and top edges respectively.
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
// Stores the sender so that Sender(ba) inside the event handlers returns the view that fired.
// SubNotFound is returned for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
