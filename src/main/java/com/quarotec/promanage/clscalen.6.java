package com.quarotec.promanage;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common			__c				= null;
	public ButtonWrapper[]	btnDay			= null;
	public LabelWrapper[]	lblWeekDay		= null;
	public ButtonWrapper	btMonthNext		= null;
	public ButtonWrapper	btMonthPrev		= null;
	public SpinnerWrapper	spnrMonth		= null;
	public PanelWrapper		pnlDyBack		= null;
	public PanelWrapper		pnlDateSel		= null;
	public String[]			ls_Weekday		= null;
	
	public boolean	bo_PickStart			= false;
	public int		il_Year					= 0;
	public int 		il_Month				= 0;
	public int 		il_Day					= 0;
	public int 		il_TodayDay				= 0;
	public int 		_locint달력태두리바탕_오렌지	= 0;
	public int		_locint요일바탕_오렌지		= 0;
	public int		_locint오늘바탕_오렌지		= 0;
	public int		_locint일자버튼바탕_아이보리	= 0;
	
	public vb formatUtils = null;
	
	public String getWeekdayShort(int index) throws Exception
	{
	    // Each ls_Weekday entry must have at least 3 characters, or substring throws.
	    return ls_Weekday[index].substring(0, 3);
	}
	
	public String setDayButtonColor(int Color) throws Exception
	{
		_locint일자버튼바탕_아이보리 = Color;
		
		// btnDay must hold at least 42 buttons.
		for (int i = 0; i <= 41; i++) {
			btnDay[i].setColor(Color);
		}
		return "";
	}
	
	public String _pnldyback_click() throws Exception
	{
		return "";
	}
	
	public String setPickerColor(int Color) throws Exception
	{
		pnlDyBack.setColor(Color);
		
		return "";
	}
	
	public String setTodayColor(int Color) throws Exception
	{
		_locint오늘바탕_오렌지 = Color;
		
		btMonthNext.setColor(Color);
		btMonthPrev.setColor(Color);
		spnrMonth.setColor(Color);
		
		return "";
	}
	
	public String setWeekdayColor(int Color) throws Exception
	{
		_locint요일바탕_오렌지 = Color;
		
		// lblWeekDay must hold at least 7 labels.
		for (int i = 0; i <= 6; i++) {
			lblWeekDay[i].setColor(Color);
		}
		return "";
	}
	
	public String setBorderColor(int Color) throws Exception
	{
		_locint달력태두리바탕_오렌지 = Color;
		
		pnlDateSel.setColor(Color);
		
		return "";
	}
	
	public String setCurrentDay(int Day) throws Exception
	{
		il_TodayDay = Day;
		// DateTime's date format is global, so this changes how every later DateParse and Date
		// call in the app reads and writes dates.
		DateTime.setDateFormat("yyyy-MM-dd");	
		// The date is rebuilt from il_Year, il_Month and il_Day, so those must hold a valid date
		// first. The Day argument only updates il_TodayDay.
		setCalendarDate(DateTime.DateParse(BA.NumberToString(il_Year) + "-" + BA.NumberToString(il_Month) + "-" + BA.NumberToString(il_Day)));
		
        return "";
	}
	
	public String setPickerVisible(boolean visible) throws Exception
	{
		pnlDyBack.setVisible(visible);
		bo_PickStart = visible;
		
		if (visible) {

			AnimationPlusWrapper animi = new AnimationPlusWrapper();
			AnimationPlusWrapper anim_pw_main = new AnimationPlusWrapper();
			AnimationSet anim_set = new AnimationSet();
			
			// Fade in and scale up the date picker panel
			animi.InitializeAlpha(ba, "Anim1", 0.7f, 1.0f);
			animi.setRepeatCount(0);
			anim_pw_main.InitializeScaleCenter(ba, "Anim1", 0.9f, 0.9f, 1.0f, 1.0f, pnlDateSel.getObject());
			
			anim_pw_main.setRepeatCount(0);
			anim_set.Initialize(false);
			anim_set.AddAnimation(animi);
			anim_set.AddAnimation(anim_pw_main);
			anim_set.setDuration(70L);
			// Keeps the panel at full alpha and scale after the 70 ms set ends, instead of
			// snapping back to the start values.
			anim_set.setPersistAfter(true);	
			
			// Raised before the animation starts so the panel draws above its siblings while it
			// fades in.
			pnlDateSel.BringToFront();
			anim_set.Start(pnlDateSel.getObject());
				
		}
		
        return "";
	}
	
	public String formatDate(long date) throws Exception
	{
		String result = "";
		
		// A zero date gives an empty string rather than a formatted date.
		if (date == 0) {
			result = "";
		} else {
			DateTime.setDateFormat("yyyy-MM-dd");
			String strDate = DateTime.Date(date);
			String KRweekday = vb.getKoreanWeekday(ba, strDate);
			
			// Month and day are zero-padded to two digits, so March 5 becomes "03-05", followed by
			// the weekday text.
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
	            // Leap years are divisible by 4, except century years not divisible by 400. So
	            // 2024 and 2000 give 29, and 1900 gives 28.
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
}
