package com.quarotec.promanage;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Code module holding the server settings, permission flags and shared state that the forms read
 * through static fields.
 */
public class modcomm {
    private static modcomm mostCurrent = new modcomm();
    static public byte[] cachedBytes;
    static public String cachedText = "";
    public static int pendingCount = 0;
    public static int pendingIndex = 0;

    static public String _gblstr서버설정all_재고없는상품매출입력허용함 = "";
    static public String _gblstr서버설정all_여신부족진행 = "";
    static public String _gblstr서버설정all_최저단가점검 = "";
    static public String _gblstr서버설정all_최저단가고정최종구분 = "";
    static public double _gbldbl서버설정all_최저단가퍼센트 = 0;
    static public String _gblstr서버설정all_최저단가구매제약시 = "";
    public static String pendingLabel = "";
    public static boolean pendingFlag = false;
    static public String _gblstr서버설정all_매출적용단가 = "";
    static public String _gblstr서버설정all_매출최종단가없을때소매적용 = "";
    static public double _gbldbl서버설정all_매출거래처별최종최근기간 = 0;
    static public String _gblstr서버설정all_매입적용단가 = "";
    static public String _gblstr서버설정all_매입최종단가없을때고정구입단가적용 = "";
    static public String _gblstr서버설정all_소수점_수량 = "";
    static public double _gbldbl서버설정all_소수점_수량자리수 = 0;
    static public String _gblstr서버설정all_소수점_단가 = "";
    static public double _gbldbl서버설정all_소수점_단가자리수 = 0;
    static public String _gblstr서버설정all_소수점_금액 = "";
    public static boolean decimalAmountEnabled = false;
    static public String _gblstr서버설정all_소수점_금액기호 = "";
    static public String _gblstr서버설정all_소수점_금액절사 = "";
    static public String _gblstr서버설정all_소수점_달러부가세율기본 = "";
    static public double _gbldbl서버설정all_소수점_달러부가세율사용자 = 0;
    public static double defaultRoundingDigits = 0;
    public static double defaultPriceDigits = 0;
    public static double _gbldbl부가세곱셈1_1 = 0;
    static public String _gblstr서버설정all_재고이윤자동수동_선택 = "";
    static public String _gblstr서버설정all_매입영수증인쇄 = "";
    static public String _gblstr서버설정all_영수증인쇄부가세표기 = "";
    static public String _gblstr서버설정all_영수증인쇄부가세전체표기 = "";
    static public String _gblstr서버설정all_영수증인쇄부가세표기여부 = "";
    static public boolean _gblstr서버설정all_주문앱사용 = false;
    static public boolean _gblstr서버설정all_거래처사용자항목사용 = false;
    static public String[] _gblstr서버설정all_거래처사용자항목제목arr = null;
    static public String _gblstr서버설정all_화면표시회사명 = "";
    static public String _gblstr서버설정onlyp_서버설정변경 = "";
    static public String _gblstr서버설정onlyp_로그인암호사용 = "";
    static public String _gblstr서버설정onlyp_로그인암호 = "";
    static public String _gblstr서버설정onlyp_매입이윤관련제약 = "";
    static public String _gblstr서버설정onlyp_카드없이결재취소 = "";
    static public String _gblstr서버설정onlyp_조회용 = "";
    static public String _gblstr서버설정onlyp_전표조회 = "";
    static public String _gblstr서버설정onlyp_전표편집 = "";
    static public String _gblstr서버설정onlyp_전표매입입력 = "";
    static public String _gblstr서버설정onlyp_거래처조회 = "";
    static public String _gblstr서버설정onlyp_거래처편집 = "";
    static public String _gblstr서버설정onlyp_거래처명수정 = "";
    static public String _gblstr서버설정onlyp_상품관리조회 = "";
    static public String _gblstr서버설정onlyp_상품관리편집 = "";
    static public String _gblstr서버설정onlyp_품명수정 = "";
    static public String _gblstr서버설정onlyp_금전출납조회 = "";
    static public String _gblstr서버설정onlyp_금전출납편집 = "";
    static public String _gblstr서버설정onlyp_금전통장계정편집 = "";
    static public String _gblstr서버설정onlyp_매출카드조회 = "";
    static public String _gblstr서버설정onlyp_매출카드편집 = "";
    static public String _gblstr서버설정onlyp_매출카드명편집 = "";
    static public String _gblstr서버설정onlyp_일정관리조회 = "";
    static public String _gblstr서버설정onlyp_일정관리편집 = "";
    static public String _gblstr서버설정onlyp_담당전표만사용 = "";
    static public String _gblstr서버설정onlyp_담당거래처만사용 = "";
    static public String _gblstr서버설정onlyp_담당자 = "";
    static public double _gbldbl서버설정onlyp_편집허용날짜 = 0;
    static public String _gblstr서버설정onlyp_편집미래날짜 = "";
    static public String _gblstr서버설정onlyp_주문상태수정 = "";
    static public String _gblstr서버설정onlyp_거래처주문앱옵션수정 = "";
    public static String _gblstr_영수증내용서버에존재 = "";
    public static String _gblstr_영수용어서버에존재 = "";
    public static boolean pendingStateFlag = false;

    public static boolean cardlessCancelEnabled = false;

    public static boolean savedFlagE = false;
    public static boolean _gblbool전표_조회 = false;
    public static boolean _gblbool전표_편집 = false;
    public static boolean _gblbool전표_매입입력 = false;
    public static boolean _gblbool거래처_조회 = false;
    public static boolean _gblbool거래처_편집 = false;
    public static boolean _gblbool거래처_거래처명수정 = false;
    public static boolean _gblbool상품관리_조회 = false;
    public static boolean _gblbool상품관리_편집 = false;
    public static boolean _gblbool상품관리_품명수정 = false;
    public static boolean _gblbool금전출납_조회 = false;
    public static boolean _gblbool금전출납_편집 = false;
    public static boolean _gblbool금전출납_통장계정편집 = false;
    public static boolean _gblbool매출카드_조회 = false;
    public static boolean _gblbool매출카드_편집 = false;
    public static boolean _gblbool매출카드_카드명편집 = false;
    public static boolean _gblbool일정관리_조회 = false;
    public static boolean _gblbool일정관리_편집 = false;
    public static boolean savedFlagF = false;

    public static boolean savedFlagG = false;
    static public String _gblstr담당자만조회_전표 = "";
    static public String _gblstr담당자만조회_거래처 = "";
    public static boolean savedFlagH = false;

    public static double savedRateC = 0;


    public static class _typeuadf8ub9bcuc815ubcf4 {
        public boolean IsInitialized;
        public long LngWidth;
        public long LngHeight;
        public long LngMax;
        public double Dbl비율;
        public boolean Bool세로길게;
        public int int각도;
        public boolean Bool이미지거울반전;
        /**
         * Marks the record initialized and zeroes every field, so a reused record carries no
         * earlier size, ratio, angle or mirror setting.
         */
        public void Initialize() {
            IsInitialized = true;
            LngWidth = 0;
            LngHeight = 0;
            LngMax = 0;
            Dbl비율 = 0;
            Bool세로길게 = false;
            int각도 = 0;
            Bool이미지거울반전 = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    public static _typeuadf8ub9bcuc815ubcf4 imageInfo = null;

    public static String attachmentName = "";
    public static String attachDir = "";
    public static String attachFileName = "";
    public static int[] savedIndexList = null;



    public Common __c = null;
    public main _main = null;
    public frminput _frminput = null;
    public frmcust _frmcust = null;
    public frmpn _frmpn = null;
    public frmcustadd _frmcustadd = null;
    public frmpnadd _frmpnadd = null;
    public frmpndetail _frmpndetail = null;
    public frmschdetail _frmschdetail = null;
    public frmbank _frmbank = null;
    public frmbankadd _frmbankadd = null;
    public frmcard _frmcard = null;
    public frmcardadd _frmcardadd = null;
    public frmcustdetail _frmcustdetail = null;
    public frmreport _frmreport = null;
    public frmsch _frmsch = null;
    public frmtest _frmtest = null;
    public modchitedit _modchitedit = null;
    public moddb _moddb = null;
    public modlunar _modlunar = null;
    public modprint _modprint = null;
    public modservice1 _modservice1 = null;
    public modslidingpanel _modslidingpanel = null;
    public sc _scripthelper = null;
    public smodrun _smodrun = null;
    public vb _formatutils = null;
    public httputils2service _httputils2service = null;
public static Object getObject() {
      // Code modules have no instance, so this always throws.
      throw new RuntimeException("Code module does not support this method.");
}
public static double _applyfactor(BA _ba,double _dbldata) throws Exception{
 // scale the value by the global factor held in main
return main._scalefactor*_dbldata;
}
/**
 * Returns whether a chit dated strDate (yyyy-MM-dd) may be edited under the server's edit-date
 * limit; on refusal it shows a message box before returning false.
 */
public static boolean _iseditdateallowed(BA _ba,String _strdate) throws Exception{
boolean _bool편집허용;
 // no edit date limit configured: always allowed
if (_gbldbl서버설정onlyp_편집허용날짜==0) { 
_bool편집허용 = true;
 }else {
String _tmpstr1 = main._gblstr서버_오늘날짜;
// Both dates must be in yyyy-MM-dd for parsing. The format set here stays in effect for later
// DateTime calls in the app.
DateTime.setDateFormat("yyyy-MM-dd");
long _iserial1 = DateTime.DateParse(_tmpstr1);
long _iserial2 = DateTime.DateParse(_strdate);
// Rebuilding the strings from the parsed ticks makes them match the text from vb._dateadddays, so
// the equality test for tomorrow compares like with like.
_tmpstr1 = DateTime.Date(_iserial1);
String _tmpstr2 = DateTime.Date(_iserial2);
 // whether editing a future date is allowed
int _int미래날짜 = 0;
// Only the exact text "사용함" turns future editing on; an empty or any other value leaves it off.
if ((_gblstr서버설정onlyp_편집미래날짜).equals("사용함")) { 
_int미래날짜 = 1;
 };
 // allowed date range shown to the user when editing is refused
String _strmsg = "";
// The setting maps to cases by position: 1 -> case 0 (today only), 2 -> case 1 (yesterday to
// today), 3 -> case 2 (two days back), 8 -> case 3 (seven days back); each range ends at tomorrow
// when future edits are on.
switch (BA.switchObjectToInt(_gbldbl서버설정onlyp_편집허용날짜,(double) (1),(double) (2),(double) (3),(double) (8))) {
case 0: {
if (_int미래날짜==1) { 
_strmsg = "편집 허용 날짜:\n"+_tmpstr1+" ~ "+vb._dateadddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+_tmpstr1;
 break; }
case 1: {
if (_int미래날짜==1) { 
String _strfrom = vb._dateadddays(_ba,_tmpstr1,-1);
_strmsg = "편집 허용 날짜:\n"+_strfrom+" ~ "+vb._dateadddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+vb._dateadddays(_ba,_tmpstr1,-1)+" ~ "+_tmpstr1;
 break; }
case 2: {
if (_int미래날짜==1) { 
String _strfrom = vb._dateadddays(_ba,_tmpstr1,-2);
_strmsg = "편집 허용 날짜:\n"+_strfrom+" ~ "+vb._dateadddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+vb._dateadddays(_ba,_tmpstr1,-2)+" ~ "+_tmpstr1;
 break; }
case 3: {
if (_int미래날짜==1) { 
String _strfrom = vb._dateadddays(_ba,_tmpstr1,-7);
_strmsg = "편집 허용 날짜:\n"+_strfrom+" ~ "+vb._dateadddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+vb._dateadddays(_ba,_tmpstr1,-7)+" ~ "+_tmpstr1;
 break; }
// Any other nonzero value still limits editing through the check below, but the refusal message
// then shows no range text.
default:
 break;
}
;
// A date equal to today goes to the else branch and is always editable, because the earliest
// editable date is never later than today for a limit of 1 or more.
if (_iserial1<_iserial2) { 
 // a future date may only be edited when it is tomorrow and future dates are allowed
if (vb._dateadddays(_ba,_tmpstr1,1).equals(_tmpstr2) && _int미래날짜==1) { 
return true;
 };
 }else {
 // earliest editable date: today minus the allowed days, plus one
String _strstart = vb._dateadddays(_ba,_tmpstr1,(int) (_gbldbl서버설정onlyp_편집허용날짜*-1.0));
// For a limit of 2 and today 2024-05-10, start is 2024-05-08 and first is 2024-05-09, so 05-09 and
// 05-10 pass, matching the two-day range in the message; a limit of 8 gives first = today minus 7.
String _strfirst = vb._dateadddays(_ba,_strstart,1);
if (!vb._comparedates(_ba,_strfirst,">",_tmpstr2)) { 
return true;
 };
 };
// Reached for past dates before the range and for any future date other than an allowed tomorrow.
String _strinfo = "날짜: "+_tmpstr2+" ("+vb._dayofweekname(_ba,_tmpstr2)+")";
_strinfo = _strinfo+"\n편집 허용 날짜가 아닙니다.";
_strinfo = _strinfo+"\n";
_strinfo = _strinfo+"\n"+_strmsg;
_strinfo = _strinfo+"\n";
_strinfo = _strinfo+"\n권한 변경이 필요할 경우,";
_strinfo = _strinfo+"\n서버 관리자에게 문의하십시오.";
vb._showmessage(_ba,_strinfo,"날짜 확인");
_bool편집허용 = false;
 };
return _bool편집허용;
}
}
