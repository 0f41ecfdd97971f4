package com.quarotec.promanage;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

/**
 * Month calendar of 42 day cells, each a label over a backing label. A cell's tag holds its
 * logical background colour, so later handlers can tell today's cell and the clicked cell apart.
 */
public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public anywheresoftware.b4a.keywords.Common __c = null;
	public LabelWrapper[] _lbldate = null;
	public LabelWrapper[] _lbldateback = null;
	public ButtonWrapper _btnmonthnext = null;
	public ButtonWrapper _btnmonthprev = null;
	public int _year = 0;
	public int _month = 0;
	public int _day = 0;
	public int _locint오늘바탕_오렌지 = 0;
	public int _locint클릭_초록색 = 0;
	public int _locint일자라벨바탕_흰색 = 0;
	public int _locint일자라벨앞뒤바탕_회색 = 0;
	public boolean _geditmode = false;
	public vb _th = null;

	public String _btndate_down() throws Exception{
		ButtonWrapper _btn = null;
		int _index = 0;
		_btn = new ButtonWrapper();
		_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba)));
		// The number read from the button's text is the cell index and must lie in 0..41 for both
		// label arrays.
		_index = (int) (_th._parseamount(ba,_btn.getText()));
		if (_geditmode) { 
			// restore the previously clicked day to its normal background
			for (int _i = 0; _i <= 41; _i++) {
				// The green tag marks the previously clicked cell; only the first match is reset,
				// so at most one cell should carry it.
				if (_locint클릭_초록색 == BA.ObjectToNumber(_lbldate[_i].getTag())) { 
					// leading days of the previous month and trailing days of the next month are grey
					if ((_i < 10 && Double.parseDouble(_lbldate[_i].getText()) > 20.0)
							|| (_i > 25 && Double.parseDouble(_lbldate[_i].getText()) < 15.0)) { 
						_lbldate[_i].setColor(_locint일자라벨앞뒤바탕_회색);
						_lbldate[_i].setTag(_locint일자라벨앞뒤바탕_회색);
						_lbldateback[_i].setColor(_locint일자라벨앞뒤바탕_회색);
					}else {
						_lbldate[_i].setColor(_locint일자라벨바탕_흰색);
						_lbldate[_i].setTag(_locint일자라벨바탕_흰색);
						_lbldateback[_i].setColor(_locint일자라벨바탕_흰색);
					};
					break;
				};
			}
			_lbldate[_index].setColor(_locint클릭_초록색);
			// Today's cell turns green but keeps its orange tag, so the release handler can
			// restore it.
			if (_locint오늘바탕_오렌지 != BA.ObjectToNumber(_lbldate[_index].getTag())) { 
				_lbldate[_index].setTag(_locint클릭_초록색);
			};
			_lbldateback[_index].setColor(_locint클릭_초록색);
		}else {
			// Outside edit mode, tags are left alone and earlier highlights are not cleared.
			_lbldate[_index].setColor(_locint클릭_초록색);
			_lbldateback[_index].setColor(_locint클릭_초록색);
		};
		// Lets pending UI messages run so the new colours show at once.
		__c.DoEvents();
		return "";
	}
	public String _btndate_up() throws Exception{
		ButtonWrapper _btn = null;
		int _index = 0;
		if (_geditmode) { 
			_btn = new ButtonWrapper();
			_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba)));
			_index = (int) (_th._parseamount(ba,_btn.getText()));
			// today's label keeps its own colour after release
			if (_locint오늘바탕_오렌지 == BA.ObjectToNumber(_lbldate[_index].getTag())) { 
				_lbldate[_index].setColor(_locint오늘바탕_오렌지);
				_lbldateback[_index].setColor(_locint오늘바탕_오렌지);
			};
			__c.DoEvents();
		};
		return "";
	}
	public String _btnmonthnext_click() throws Exception{
		int _newyear = _year;
		int _newmonth = _month+1;
		if (_newmonth>12) { 
			_newmonth = 1;
			_newyear = _newyear+1;
		};
		// Years are kept within 1900..2099, and a step outside is dropped with no state change.
		// For example, December 2099 plus one gives January 2100, which is ignored.
		if (_newyear<=2099 && _newyear>=1900) { 
			_month = _newmonth;
			_year = _newyear;
			// DateParse uses the global date format, so it is set right before parsing.
			__c.DateTime.setDateFormat("yyyy-MM-dd");
			_showdate(__c.DateTime.DateParse(BA.NumberToString(_newyear)+"-"+BA.NumberToString(_newmonth)+"-01"));
		};
		return "";
	}
	public String _btnmonthnext_down() throws Exception{
		GradientDrawable _d = null;
		_d = new GradientDrawable();
		// Orange gradient while pressed; the release handler puts back the blue one.
		_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (238),(int) (154),(int) (54)),__c.Colors.ARGB((int) (255),(int) (222),(int) (133),(int) (28))});
		_btnmonthnext.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
		return "";
	}
	public String _btnmonthnext_longclick() throws Exception{
		_showdate(__c.DateTime.getNow());
		return "";
	}
	public String _btnmonthnext_up() throws Exception{
		GradientDrawable _d = null;
		_d = new GradientDrawable();
		_d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.ARGB((int) (255),(int) (58),(int) (97),(int) (181)),__c.Colors.ARGB((int) (255),(int) (41),(int) (69),(int) (127))});
		_btnmonthnext.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
		return "";
	}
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
			_showdate(__c.DateTime.DateParse(BA.NumberToString(_newyear)+"-"+BA.NumberToString(_newmonth)+"-01"));
		};
		return "";
	}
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
	public String _cboyear_itemclick(int _position,Object _value) throws Exception{
		// List position 0 is 1900, the same lower bound the month buttons enforce.
		_year = (int) (_position+1900);
		__c.DateTime.setDateFormat("yyyy-MM-dd");
		_showdate(__c.DateTime.DateParse(BA.NumberToString(_year)+"-"+BA.NumberToString(_month)+"-"+BA.NumberToString(_day)));
		return "";
	}
}
