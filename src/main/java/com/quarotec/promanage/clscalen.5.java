package com.quarotec.promanage;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class clscalen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    //B4A 객체 선언....
    public Common __c = null;
    
   	//Form에 표시할 폼들 정의..
    public ButtonWrapper[] dayButtons = null;
    public LabelWrapper[] dayNumberLabels = null;
    public LabelWrapper[] lunarLabels = null;
    public LabelWrapper[] weekdayLabels = null;
    public ButtonWrapper btnMonthNext = null;
    public ButtonWrapper btnMonthPrev = null;
    public SpinnerWrapper cboYear = null;
    public LabelWrapper lblYearTitle = null;
    public PanelWrapper backPanel = null;
    public PanelWrapper calendarPanel = null;
    public String caption = "";
    public Object eventTarget = null;
    public String[] weekdayNames = null;
    public boolean isStartDateMode = false;  //시작일 캘린더 모드
    public int _locint시작일_년 = 0;
    public int _locint시작일_월 = 0;
    public int _locint시작일_일 = 0;
    public int currentDay = 0;
    public int _locint달력태두리바탕_오렌지 = 0;
    public int _locint요일바탕_오렌지 = 0; 
    public int _locint일자버튼바탕_아이보리 = 0;
    
    //날짜범위 선택...
    public LabelWrapper fromDayLabel = null;
    public LabelWrapper fromDateLabel = null;
    public LabelWrapper toDayLabel = null;
    public LabelWrapper toDateLabel = null;
    public PanelWrapper rangeHighlightPanel = null;
    public ButtonWrapper btnFromDate = null;
    public ButtonWrapper btnToDate = null;
    public boolean selectionEnabled = false;
    
    /**
     * Builds the whole popup inside backPanel and leaves it hidden. sd is the start date in ticks;
     * ed is the end date in ticks, where 0 means single-date mode. dw is the width basis in
     * portrait and dh the basis in landscape.
     */
    public String _initialize(anywheresoftware.b4a.BA ba, Object target, final String caption, final int dw, int dh, final long sd, final long ed, final boolean smode) throws Exception{
        innerInitialize(ba);
        this.caption = caption;
        eventTarget = target;
        
        backPanel.Initialize(this.ba, "PnlDyBack");
        backPanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
        anywheresoftware.b4a.objects.drawable.ColorDrawable d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
        
        // This translucent black drawable, alpha 160 of 255, replaces the solid color set just
        // above, so the backdrop only dims what is behind it.
        d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(160,0,0,0), 0);
        backPanel.setBackground(d.getObject());
        
        isStartDateMode = smode;
        // The start date's year, month and day are kept as separate integers taken from sd.
        _locint시작일_년 = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(sd);
        _locint시작일_월 = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(sd);
        _locint시작일_일 = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(sd);
        
        // A nonzero ed switches to range mode. The shared first and last selected strings in main
        // are cleared only then; single-date mode leaves them untouched.
        if (ed != 0) {
       	 selectionEnabled = true;  //true로 변경.
       	 
       	 //처음과 마지막에 선택한 값을 빈값으로 초기화
       	 main._firstSelectedDate = "";
       	 main._lastSelectedDate = "";
        } else 
       	 selectionEnabled = false;   //false로 변경...
        
        currentDay = (int)scaleWidth(16);   
        //달력이 현재 폰의 해상도에 따라서 크기 변경 조정....
        int dayWidth = (int)(dw / 7d);    //7등분...

        int dayHeight;
        if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) < anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba)) { //세로모드...
       	 dayHeight = (int) (dayWidth);
        } else {    //가로모드...
       	 // Landscape sizes the cells from dh instead of dw, with rows at 0.8 of the cell width.
       	 // For example, dh 400 gives cells 57 wide and 45 tall.
       	 dayWidth = (int) (dh / 7d) ;
       	 dayHeight = (int) (dayWidth * 0.8);
        }
        
        //상단 버튼영역 높이 (최소 높이 보정)
        int headerHeight;
        if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) < anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba)) {
       	 // The header is never shorter than 54 dip in portrait or 44 dip in landscape, even when
       	 // cells are smaller than that.
       	 headerHeight = dayHeight < anywheresoftware.b4a.keywords.Common.DipToCurrent(54) ? anywheresoftware.b4a.keywords.Common.DipToCurrent(54) : dayHeight;
        } else {
       	 headerHeight = dayHeight < anywheresoftware.b4a.keywords.Common.DipToCurrent(44) ? anywheresoftware.b4a.keywords.Common.DipToCurrent(44) : dayHeight;
        }
        
        // Header buttons are a scaled 4 dip shorter than the header strip they sit in.
        int topHeight = (int) (headerHeight-(scaleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))));
        
        // The weekday row is half a cell tall, matching the 0.5 in the day-row offset below.
        int weekdayHeight = (int)(dayHeight/2.0);    //요일 라벨의 높이...
        // This centres the grid horizontally. It goes negative if seven cells are wider than the
        // screen; for example, width 1080 with 102-pixel cells gives (1080 - 714) / 2 = 183.
        int realLeft =(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) - dayWidth * 7) / 2d) ;
        // The seven dayHeight rows are the month row plus six week rows, and the weekday row adds
        // half a cell. For example, screen height 1920, dayHeight 102 and header 150 give (1920 -
        // (714 + 51 + 150)) / 2 = 502.
        int realTop=(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba) - (dayHeight*7 + weekdayHeight + headerHeight)) / 2d) ;
            
        calendarPanel.Initialize(this.ba, "");
        calendarPanel.setColor(_locint달력태두리바탕_오렌지);

        // The extra 2 dip below the grid leaves a bottom border of the panel colour visible.
        backPanel.AddView((View)calendarPanel.getObject(), realLeft,realTop,dayWidth*7,dayHeight*7+weekdayHeight+headerHeight+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));

        backPanel.setVisible(false);
        
        int btnwmanual = (int) scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
        
        anywheresoftware.b4a.objects.PanelWrapper XPanel = new anywheresoftware.b4a.objects.PanelWrapper();
        XPanel.Initialize(this.ba, "");
        
       	anywheresoftware.b4a.objects.drawable.GradientDrawable gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,22,164,190), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,15,196,229)});
		gd.setCornerRadius(0);
		XPanel.setBackground(gd.getObject());  
        
        ButtonWrapper btnClose = new ButtonWrapper();
        btnClose.Initialize(this.ba, "CmdCancelDia1");
        btnClose.setTextSize((float) scaleWidth(16));
        btnClose.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});  
        
        btnClose.setText(BA.ObjectToCharSequence("닫기"));
        
        // getWidth returns the size given to AddView, so calendarPanel must already be added
        // before this line. The close button's right edge sits 4 dip inside that width, because
        // XPanel is itself 4 dip narrower than the panel.
        XPanel.AddView((View)btnClose.getObject(), (int) (calendarPanel.getWidth() - btnwmanual - scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))), (int)scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), btnwmanual, topHeight);
        
        if (selectionEnabled) {
       	 ButtonWrapper btnOK = new ButtonWrapper();
       	 btnOK.Initialize(this.ba, "CmdDyDateOK");
       	 btnOK.setTextSize((float) scaleWidth(16));
       	 btnOK.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
           

           btnOK.setText(BA.ObjectToCharSequence("확인"));
        
         // The OK button sits immediately left of the close button, which has already been added
         // so its left edge is known.
         XPanel.AddView((View)btnOK.getObject(), (int)(btnClose.getLeft() - btnwmanual), (int)scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), btnwmanual, topHeight);
       	 
       	 btnFromDate.Initialize(this.ba, "CmdFromDate");
       	 btnFromDate.setTextSize((float) scaleWidth(16));
       	 btnFromDate.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});  
           

           btnFromDate.setText(BA.ObjectToCharSequence(""));
            
         // The raw start ticks are kept on the button tag, and the end ticks likewise on the end
         // button, so the range buttons carry their dates.
         btnFromDate.setTag(sd);
         
         XPanel.AddView((View)btnFromDate.getObject(), (int)scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(2)), (int)scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), (int)(btnwmanual + scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))), topHeight);
         
         fromDayLabel.Initialize(this.ba, "");
         fromDayLabel.setTextSize((float) scaleWidth(14));
         fromDayLabel.setText(BA.ObjectToCharSequence(BridgeCls(sd)));   //시작일 정보 표시..
         fromDayLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         fromDayLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         fromDayLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         // The day label covers the top half of the button. The date label below is raised 4 dip
         // so the two lines of text sit closer together.
         XPanel.AddView((View)fromDayLabel.getObject(), btnFromDate.getLeft(), btnFromDate.getTop(), btnFromDate.getWidth(), (int)(btnFromDate.getHeight() / 2.0));
         
         fromDateLabel.Initialize(this.ba, "");
         fromDateLabel.setTextSize((float) scaleWidth(14));
         fromDateLabel.setText(BA.ObjectToCharSequence(BridgeCls2(sd)));   //시작일 정보 표시..
         fromDateLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         fromDateLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         fromDateLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         XPanel.AddView((View)fromDateLabel.getObject(), btnFromDate.getLeft(), (int)(btnFromDate.getTop() + (btnFromDate.getHeight() / 2.0) - scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))), btnFromDate.getWidth(), (int)(btnFromDate.getHeight() / 2.0));

         
         //시작일 테두리처리..
         anywheresoftware.b4a.objects.drawable.GradientDrawable gd5 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
         gd5.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,244,143,12), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,248,169,66)});
         gd5.setCornerRadius(3f);

         rangeHighlightPanel.Initialize(this.ba, "");
         rangeHighlightPanel.setBackground(gd5.getObject());  
         // The highlight sits 1 dip inside the from-date button. SendToBack puts it behind the
         // button and its labels, so it shows as a coloured frame around the start date.
         XPanel.AddView((View)rangeHighlightPanel.getObject(), (int)(btnFromDate.getLeft()+(scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(1)))), (int)(btnFromDate.getTop()-(scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(1)))), (int)(btnFromDate.getWidth()-scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(2))), (int)(btnFromDate.getHeight()-scaleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(2)))); 
         rangeHighlightPanel.SendToBack();
          
         LabelWrapper lblwcd = new LabelWrapper();
         lblwcd.Initialize(this.ba, "");
         lblwcd.setTextSize((float) scaleWidth(18));
         lblwcd.setText(BA.ObjectToCharSequence("~"));   
         lblwcd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         lblwcd.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         lblwcd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
         XPanel.AddView((View)lblwcd.getObject(), (int)((btnFromDate.getLeft()+btnFromDate.getWidth())-(scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)))), btnFromDate.getTop(), (int) scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(20)), (int)(btnFromDate.getHeight()-scaleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))));
         
       	 btnToDate.Initialize(this.ba, "CmdToDate");
       	 btnToDate.setTextSize((float) scaleWidth(16));
       	 btnToDate.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
       	 btnToDate.setText(BA.ObjectToCharSequence(""));
         
         btnToDate.setTag(ed);
         // The end button starts past the start button's right edge, leaving room for the "~"
         // label placed between them.
         XPanel.AddView((View)btnToDate.getObject(), (int)(scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(2))+btnwmanual+scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(15))-scaleHeight2(anywheresoftware.b4a.keywords.Common.DipToCurrent(3))), (int)scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), (int)(btnwmanual + scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))), topHeight);
         
         toDayLabel.Initialize(this.ba, "");
         toDayLabel.setTextSize((float) scaleWidth(14));
         toDayLabel.setText(BA.ObjectToCharSequence(BridgeCls(ed)));   //종료일 정보 표시..
         toDayLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         toDayLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         toDayLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         XPanel.AddView((View)toDayLabel.getObject(), btnToDate.getLeft(), btnToDate.getTop(), btnToDate.getWidth(), (int)(btnToDate.getHeight() / 2.0));
         
         toDateLabel.Initialize(this.ba, "");
         toDateLabel.setTextSize((float) scaleWidth(14));
         toDateLabel.setText(BA.ObjectToCharSequence(BridgeCls2(ed)));   //종료일 정보 표시..
         toDateLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
         toDateLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
         toDateLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER + anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
         XPanel.AddView((View)toDateLabel.getObject(), btnToDate.getLeft(), (int)(btnToDate.getTop() + (btnToDate.getHeight() / 2.0)-scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(4))), btnToDate.getWidth(), (int)(btnToDate.getHeight() / 2.0));
         
        } else {
       	 // Single-date mode shows today and previous-day buttons in place of the OK button and the
       	 // range fields, stacked leftward from the close button.
       	 ButtonWrapper btnTH = new ButtonWrapper();
       	 btnTH.Initialize(this.ba, "CmdToDay");
       	 btnTH.setTextSize((float) scaleWidth(16));
       	 btnTH.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
         
         btnTH.setText(BA.ObjectToCharSequence("금일"));
         
         XPanel.AddView((View)btnTH.getObject(), (int)(btnClose.getLeft() - btnwmanual), (int)scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), btnwmanual, topHeight);

         
         ButtonWrapper btnTO = new ButtonWrapper();
       	 btnTO.Initialize(this.ba, "CmdPrevDay");
       	 btnTO.setTextSize((float) scaleWidth(16));
       	 btnTO.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
        
       	 btnTO.setText(BA.ObjectToCharSequence("전일"));
        
       	 XPanel.AddView((View)btnTO.getObject(), (int)(btnTH.getLeft() - btnwmanual), (int)scaleHeight2b(anywheresoftware.b4a.keywords.Common.DipToCurrent(3)), btnwmanual, topHeight);
     
        }

        // The header strip is inset 2 dip on each side, so the orange panel shows as a frame
        // around it.
        calendarPanel.AddView((View)XPanel.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),calendarPanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(4),(headerHeight-anywheresoftware.b4a.keywords.Common.DipToCurrent(2)));
        int DayPanel =0 + headerHeight ;
      
        //customized button style
        anywheresoftware.b4a.objects.drawable.GradientDrawable gd3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
       	gd3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,58,97,181), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,41,69,127)});
        gd3.setCornerRadius(0);
        
        //가로모드 여부
	    boolean isLandscape = false;
	    
		// Only a strictly wider screen counts as landscape here, but the sizing tests above treat
		// a square screen as landscape, so a square screen gets landscape cell sizes with portrait
		// fonts and lunar labels.
		if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f, this.ba) > anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f, this.ba)) isLandscape = true;
        
        btnMonthPrev.Initialize(this.ba, "BtnMonthPrev");
        btnMonthPrev.setBackground(gd3.getObject());
        btnMonthPrev.setText(BA.ObjectToCharSequence("<<"));
        btnMonthPrev.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
        btnMonthPrev.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
	    
		if (isLandscape) {	//가로일때는 폰트 줄임...
	       	 btnMonthPrev.setTextSize((float) scaleWidth(18));
	       	 btnMonthPrev.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
	       	btnMonthPrev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
       	} else {
       		 btnMonthPrev.setTextSize((float) scaleWidth(22));
            btnMonthPrev.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});
         
              btnMonthPrev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
        }
       	
        
        calendarPanel.AddView((View)btnMonthPrev.getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(2), DayPanel, (int) scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(60)), dayHeight);
        
        cboYear.Initialize(this.ba, "CboYear");
        cboYear.setBackground(gd3.getObject());
        // The spinner takes the panel width minus a scaled 125 dip, leaving room for the previous
        // and next buttons on either side.
        calendarPanel.AddView((View)cboYear.getObject(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2) + btnMonthPrev.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), DayPanel, (int) (calendarPanel.getWidth() - scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(125))), dayHeight);
        
       	lblYearTitle.Initialize(this.ba, "");
        lblYearTitle.setBackground(gd3.getObject());
        lblYearTitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
        lblYearTitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
        
        if (isLandscape) {	//가로일때는 폰트 줄임...
        	lblYearTitle.setTextSize((float) scaleWidth(24));
        	lblYearTitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
           // The year title is added after the spinner with identical bounds, so it is drawn on
           // top of cboYear.
           calendarPanel.AddView((View)lblYearTitle.getObject(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2) + btnMonthPrev.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), DayPanel, (int) (calendarPanel.getWidth() - scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(125))), dayHeight);
        } else {
        	 lblYearTitle.setTextSize((float) scaleWidth(28));
        	 lblYearTitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
             calendarPanel.AddView((View)lblYearTitle.getObject(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent(2) + btnMonthPrev.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), DayPanel, (int) (calendarPanel.getWidth() - scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(125))), dayHeight);
        }
        
        
        
       	btnMonthNext.Initialize(this.ba, "BtnMonthNext");
       	btnMonthNext.setBackground(gd3.getObject());
       	btnMonthNext.setText(BA.ObjectToCharSequence(">>"));
       	btnMonthNext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
       	btnMonthNext.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
        
        if (isLandscape) {	//가로일때는 폰트 줄임...
        	btnMonthNext.setTextSize((float) scaleWidth(18));
        	btnMonthNext.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});        
        	btnMonthNext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
        } else {
        	 btnMonthNext.setTextSize((float) scaleWidth(22));
        	 btnMonthNext.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(2)});              
        	 btnMonthNext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
        }
        
          // The next button fills whatever remains to the right of the spinner, keeping 3 dip from
          // the panel edge.
          calendarPanel.AddView((View)btnMonthNext.getObject(), (int) (this.cboYear.getLeft() + this.cboYear.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), DayPanel, (int) (calendarPanel.getWidth() - (this.cboYear.getLeft() + this.cboYear.getWidth() + anywheresoftware.b4a.keywords.Common.DipToCurrent(3))), dayHeight);
        
        LabelWrapper lblwTD = new LabelWrapper();
              
        lblwTD.Initialize(this.ba, "");
        
        lblwTD.setTextSize((float) scaleWidth(8));
        lblwTD.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(250, 232, 229, 224));
        lblwTD.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
        lblwTD.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL | anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);  
        lblwTD.setText(BA.ObjectToCharSequence("•오늘•"));
        lblwTD.setVisible(true);
        
        // The today marker overlays the lower right of the next button, 17 dip above its bottom.
        calendarPanel.AddView((View)lblwTD.getObject(), btnMonthNext.getLeft(), (int)(btnMonthNext.getTop()+btnMonthNext.getHeight()-scaleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(17))),(int) (btnMonthNext.getWidth() - scaleWidth2(anywheresoftware.b4a.keywords.Common.DipToCurrent(5))), (int)scaleHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(20)));
        
        realTop = DayPanel + dayHeight + anywheresoftware.b4a.keywords.Common.DipToCurrent(1);
        // The weekday width splits the grid minus a 4 dip border and truncates. For example, 714 -
        // 4 = 710 at one pixel per dip gives 101 per label.
        int weekdayWidth = (int) ((dayWidth*7 - anywheresoftware.b4a.keywords.Common.DipToCurrent(4)) / 7d);
        
        gd3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"), new int[] {anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,219,235,253), anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,193,222,251)});
                       
        for (int i = 0 ; i <= 6 ; i++) {       	        	       	 
       	 weekdayLabels[i].Initialize(this.ba, "");
       	 // The gradient set two lines below replaces this color as the label background.
       	 weekdayLabels[i].setColor(_locint요일바탕_오렌지);
       	 weekdayLabels[i].setTextSize((float) scaleWidth(16));
       	 weekdayLabels[i].setBackground(gd3.getObject());
       	 weekdayLabels[i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
       	 weekdayLabels[i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
       	 weekdayLabels[i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
       	 // Saturday takes whatever width is left up to 3 dip from the panel edge, absorbing the
       	 // pixels lost to truncation. Label 5 must already be added so its left and width are set.
       	 if (i == 6) {		//토요일은 영역을 벗어나지 않게 남은 폭으로 보정..
       		 calendarPanel.AddView((View)weekdayLabels[i].getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(3) + weekdayWidth*i - anywheresoftware.b4a.keywords.Common.DipToCurrent(1), realTop, calendarPanel.getWidth() - (weekdayLabels[5].getLeft()+weekdayLabels[5].getWidth()) - anywheresoftware.b4a.keywords.Common.DipToCurrent(3), weekdayHeight - anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
       	 } else calendarPanel.AddView((View)weekdayLabels[i].getObject(), anywheresoftware.b4a.keywords.Common.DipToCurrent(3) + weekdayWidth*i - anywheresoftware.b4a.keywords.Common.DipToCurrent(1), realTop, weekdayWidth - anywheresoftware.b4a.keywords.Common.DipToCurrent(1), weekdayHeight - anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
        }
         realTop = realTop + dayHeight;       
        
        d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(0, 0, 0, 0), (int) (0));
           
        for (int j = 0 ; j <= 5 ; j++)
        {
            for (int i = 0 ; i <= 6 ; i++)
            {
                // Cell index is j*7 + i for rows 0..5 and columns 0..6, so the array needs 42
                // entries. All cells raise the same BtnDate event, and their tags start at 0.
                dayButtons[j*7 + i].Initialize(this.ba, "BtnDate");
                dayButtons[j*7 + i].setTag(0);
                dayButtons[j*7 + i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
                // The ivory color is the button's only background. A value of 0 would be fully
                // transparent.
                dayButtons[j*7 + i].setColor(_locint일자버튼바탕_아이보리);
                dayButtons[j*7 + i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
                // Row j sits below the header, the month row (one cell) and the weekday row (half
                // a cell), hence 1.5 * dayHeight. The buttons copy their column's weekday label,
                // so those labels must be placed first.
                calendarPanel.AddView((View)dayButtons[j*7 + i].getObject(),  weekdayLabels[i].getLeft(), (int) (headerHeight + dayHeight*1.5 + dayHeight*j), weekdayLabels[i].getWidth(), dayHeight - anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
                
                dayNumberLabels[j*7 + i].Initialize(this.ba, "");
                dayNumberLabels[j*7 + i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
                dayNumberLabels[j*7 + i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                // In landscape the day number fills the whole cell and the lunar label is hidden.
                // In portrait the number takes the top two thirds and the lunar label the bottom
                // third.
                if (isLandscape) {      //가로모드는 일자 라벨이 버튼 전체 높이 사용..
               	 dayNumberLabels[j*7 + i].setTextSize((float) scaleWidth(20));
                    calendarPanel.AddView((View)dayNumberLabels[j*7 + i].getObject(), dayButtons[j*7 + i].getLeft(), dayButtons[j*7 + i].getTop(), dayButtons[j*7 + i].getWidth(), (int) (dayHeight*1.0 - anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
                } else {
               	 dayNumberLabels[j*7 + i].setTextSize((float) scaleWidth(24));
               	 calendarPanel.AddView((View)dayNumberLabels[j*7 + i].getObject(), dayButtons[j*7 + i].getLeft(), dayButtons[j*7 + i].getTop(), dayButtons[j*7 + i].getWidth(), (int) (dayHeight*(2.0/3.0) - anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
                }
                
                lunarLabels[j*7 + i].Initialize(this.ba, "");
                lunarLabels[j*7 + i].setTextSize((float) scaleWidth(10));
                lunarLabels[j*7 + i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
                lunarLabels[j*7 + i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
                
                calendarPanel.AddView((View)lunarLabels[j*7 + i].getObject(), dayButtons[j*7 + i].getLeft(), (int)(dayButtons[j*7 + i].getTop() + (dayHeight*(2.0/3.0)) - anywheresoftware.b4a.keywords.Common.DipToCurrent(1)), dayButtons[j*7 + i].getWidth(), (int)(dayHeight*(1.0/3.0)));
                
                if (isLandscape) lunarLabels[j*7 + i].setVisible(false);
           }
        }
        
        for (int i = 0 ; i <= 6 ; i++) {       	        	       	 
       	 // weekdayNames needs seven entries; entry 0 goes in the leftmost column, matching the
       	 // Saturday-at-6 layout above.
       	 weekdayLabels[i].setText(BA.ObjectToCharSequence(weekdayNames[i]));
        }
        
        // This lists 200 years, 1900 to 2099, so a year's position in the spinner is year minus
        // 1900.
        for (int i = 1900; i <= 2099; i++) {
          	 cboYear.Add(BA.NumberToString(i));
        }
               
        //여기서 전체를 변경하는 함수 하나 call함...
        refreshCalendar(sd); 
        
        return "";
    }
}
