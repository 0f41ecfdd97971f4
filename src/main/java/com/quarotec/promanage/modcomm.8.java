package com.quarotec.promanage;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class modcomm {
	private static modcomm mostCurrent = new modcomm();

    public static class _typeuadf8ub9bcuc815ubcf4{
        public boolean IsInitialized;
        public long LngWidth;
        public long LngHeight;
        public long LngMax;
        public double Dbl비율;         
        public boolean Bool세로길게;
        public int int각도;
        public boolean Bool이미지거울반전;
        public void Initialize() {
            IsInitialized = true;
            LngWidth = 0;
            LngHeight = 0;
            LngMax = 0;
            Dbl비율 = 0d;
            Bool세로길게 = false;
            int각도 = 0;
            Bool이미지거울반전 = false;
        }
        @Override
		public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static String buildNameFilter(final BA ba, String filterValue) throws Exception {
        String strWhere = "";
        String strEntry = "";

        // A value wrapped in parentheses, such as "(Kim)", filters by 이름 among entries with no 회사.
        // Any other value filters by 회사. Both require 구분 to be 일반거래처.
        if (filterValue.length() > 1) {
            if (mostCurrent.formatUtils.leftChars(ba, filterValue, 1).equals("(") && mostCurrent.formatUtils.rightChars(ba, filterValue, 1).equals(")")) {
                // Drops the first and last characters. "(Kim)" has length 5, so 3 characters from
                // position 2 give "Kim".
                strEntry = mostCurrent.formatUtils.midString(ba, filterValue, 2, filterValue.length() - 2);
            }
        }
        // "()" leaves strEntry empty, so it goes to the 회사 branch with the parentheses kept.
        if (strEntry.length() > 0) {
            // Single quotes are doubled so the value stays inside the SQL string literal.
            strWhere = " 이름='" + strEntry.replace("'", "''") + "'" +
                    " And 구분='일반거래처'" +
                    " And (회사 is Null Or 회사='') ";
        } else {
            strWhere = " 회사='" + filterValue.replace("'", "''") + "'" +
                    " And 구분='일반거래처' ";
        }
        return strWhere;
    }

    public static double measureTextHeight(final BA ba, String strText, float fontSize, boolean typeDefault) throws Exception {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XViewWrapper.B4XFont font = new B4XViewWrapper.B4XFont();
        // true measures with the regular typeface, false with bold.
        if (typeDefault) {
            font = xui.CreateFont(TypefaceWrapper.DEFAULT, fontSize);
        }else {
            font = xui.CreateFont(TypefaceWrapper.DEFAULT_BOLD, fontSize);
        }

        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        // The small bitmap only gives the canvas a surface to measure against. Nothing is drawn.
        bitmap.InitializeMutable(Common.DipToCurrent(2), Common.DipToCurrent(2));
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize2(bitmap.getObject());
        return canvas.MeasureStringHeight(strText, font.ToNativeFont().getObject(), font.getSize());
    }

    public static double measureTextWidth(final BA ba, String strText, float fontSize, boolean typeDefault) throws Exception {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XViewWrapper.B4XFont font = new B4XViewWrapper.B4XFont();
        if (typeDefault) {
            font = xui.CreateFont(TypefaceWrapper.DEFAULT, fontSize);
        }else {
            font = xui.CreateFont(TypefaceWrapper.DEFAULT_BOLD, fontSize);
        }

        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.InitializeMutable(Common.DipToCurrent(2), Common.DipToCurrent(2));
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize2(bitmap.getObject());
        return canvas.MeasureStringWidth(strText, font.ToNativeFont().getObject(), font.getSize());
    }
    
    public static String trimLeadingZeros(final BA ba, String inputStr) throws Exception {
    	//앞쪽의 0을 잘라 없앤 문자열을 반환한다. 모두 0이면 그대로 반환한다.
    	int intPos = 0;
    	
    	// Positions are 1-based. intPos stays 0 when every character is "0" or the string is
    	// empty, so the input comes back unchanged.
    	for(int z=1; z<=inputStr.length(); z++) {
        	if(!mostCurrent.formatUtils.midString(ba, inputStr, z, 1).equals("0")) {
        		intPos = z;
        		break;
        	}
        }

    	// An intPos of 1 means there is no leading zero. For "0042", intPos is 3, and 2 characters
    	// from position 3 give "42".
    	if(intPos > 1) {
    		inputStr = mostCurrent.formatUtils.midString(ba, inputStr, intPos, (inputStr.length() - intPos + 1) );
    	}    		
    		
    	return inputStr;
    }
    // 값에 화면 배율을 곱한다.
    public static double scaleByFactor(final BA ba, double value) throws Exception {
    	return main.scaleFactor * value;
    }

    // 값에 화면 배율을 곱한다.
    public static double scaleToDevice(final BA ba, double value) throws Exception {
    	return main.scaleFactor * value;
    }

    // 값에 화면 배율을 곱한다.
    public static double scaleToLogical(final BA ba, double value) throws Exception {
    	return main.scaleFactor * value;
    }

}
