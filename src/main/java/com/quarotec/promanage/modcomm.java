/*
 * Keeps the app-wide server settings and the user's permission flags as static fields, and
 * supplies helpers the forms share for dialogs, dates, files, network checks, encryption, label
 * fitting and screen scaling. _process_globals first sets every field to its default and allocates
 * the shared objects. loadServerSettings then reads the registry table through main._sql, reduces
 * each value to a known word and derives the permission flags; checkServerSettingChanged reloads
 * them when the server marks a change. _scalelayout stores main._scalefactor, which _applyfactor,
 * _applyscale and the scaleBy/To helpers multiply by, so sizes computed before it runs use
 * whatever factor main already held. _getmimetype writes attachmentName, which openFile and
 * shareFile read for the chooser title, and _readimageinfo writes its result into the one shared
 * imageInfo record.
 */
package com.quarotec.promanage;

import MLfiles.Fileslib.MLfiles_2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.util.Arrays;

/**
 * Code module holding the server settings, permission flags and shared state that the forms read
 * through static fields. A load only overwrites keys whose rows are returned, so a setting missing
 * from the table keeps its earlier value.
 */
public class modcomm {
    /**
     * The module's only instance, made when the class loads; every method here is static and none
     * reads it.
     */
    private static modcomm mostCurrent = new modcomm();
    // DES 키와 초기화 벡터로 함께 쓰이는 바이트
    public static byte[] _gblbyt서버설정from로그인 = null;
    public static String _gblstr서버설정from로그인원본텍스트 = "";
    /**
     * Progress counters that _process_globals sets to zero; no method in this module changes them
     * afterwards.
     */
    public static int _gblint진행상황_총업체수 = 0;
    public static int _gblint진행상황_합쳐진업체개수 = 0;

    /**
     * Shared settings filled from rows whose names do not start with "SP_". loadServerSettings
     * reduces each of these strings to a small fixed set of words, so an unexpected row value
     * still leaves a known word here rather than the raw text.
     */
    static public String _gblstr서버설정all_재고없는상품매출입력허용함 = "";
    static public String _gblstr서버설정all_여신부족진행 = "";
    static public String _gblstr서버설정all_최저단가점검 = "";
    static public String _gblstr서버설정all_최저단가고정최종구분 = "";
    /**
     * Taken with vb._val straight from the row, with no range check, unlike the recent-period
     * value below.
     */
    static public double _gbldbl서버설정all_최저단가퍼센트 = 0;
    static public String _gblstr서버설정all_최저단가구매제약시 = "";
    public static String _gblstr이익율사용구입단가 = "";
    public static boolean _gblbool이익율없을때다른단가사용 = false;
    static public String _gblstr서버설정all_매출적용단가 = "";
    static public String _gblstr서버설정all_매출최종단가없을때소매적용 = "";
    /**
     * Clamped to 1..999 when loaded; _process_globals starts it at 12. A row of "0" gives 1 and a
     * row of "1500" gives 999.
     */
    static public double _gbldbl서버설정all_매출거래처별최종최근기간 = 0;
    static public String _gblstr서버설정all_매입적용단가 = "";
    static public String _gblstr서버설정all_매입최종단가없을때고정구입단가적용 = "";
    static public String _gblstr서버설정all_소수점_수량 = "";
    /**
     * Accepted only as the exact texts "1" to "5"; any other row value, such as "6", "2.0" or "
     * 3", falls back to 2. The price digits below follow the same rule.
     */
    static public double _gbldbl서버설정all_소수점_수량자리수 = 0;
    static public String _gblstr서버설정all_소수점_단가 = "";
    static public double _gbldbl서버설정all_소수점_단가자리수 = 0;
    static public String _gblstr서버설정all_소수점_금액 = "";
    /**
     * Mirrors whether the decimal-amount row was exactly "사용함"; the VAT rate step in
     * loadServerSettings reads the string twin, not this flag.
     */
    public static boolean decimalAmountEnabled = false;
    static public String _gblstr서버설정all_소수점_금액기호 = "";
    static public String _gblstr서버설정all_소수점_금액절사 = "";
    static public String _gblstr서버설정all_소수점_달러부가세율기본 = "";
    static public double _gbldbl서버설정all_소수점_달러부가세율사용자 = 0;
    /**
     * Derived together in loadServerSettings: the divisor is 100 / rate and the multiplier is 1 +
     * rate / 100. At the default rate of 10 they are 10 and 1.1; a user rate of 8 gives 12.5 and
     * 1.08.
     */
    public static double _gbldbl부가세율 = 0;
    public static double _gbldbl부가세나눔수 = 0;
    public static double _gbldbl부가세곱셈1_1 = 0;
    static public String _gblstr서버설정all_재고이윤자동수동_선택 = "";
    static public String _gblstr서버설정all_매입영수증인쇄 = "";
    static public String _gblstr서버설정all_영수증인쇄부가세표기 = "";
    static public String _gblstr서버설정all_영수증인쇄부가세전체표기 = "";
    static public String _gblstr서버설정all_영수증인쇄부가세표기여부 = "";
    static public boolean _gblstr서버설정all_주문앱사용 = false;
    static public boolean _gblstr서버설정all_거래처사용자항목사용 = false;
    /**
     * Allocated by _process_globals; it must already hold at least six slots before the
     * 거래처_사용자제목1..6 rows are read, or those assignments fail.
     */
    static public String[] _gblstr서버설정all_거래처사용자항목제목arr = null;
    static public String _gblstr서버설정all_화면표시회사명 = "";
    // Per-user (SP_OnlyP) settings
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
    /**
     * 0 means no limit and makes _iseditdateallowed accept every date; loadServerSettings stores 1
     * to 8 from the row and 0 for anything else.
     */
    static public double _gbldbl서버설정onlyp_편집허용날짜 = 0;
    static public String _gblstr서버설정onlyp_편집미래날짜 = "";
    static public String _gblstr서버설정onlyp_주문상태수정 = "";
    static public String _gblstr서버설정onlyp_거래처주문앱옵션수정 = "";
    public static String _gblstr_영수증내용서버에존재 = "";
    public static String _gblstr_영수용어서버에존재 = "";
    /**
     * The flags from here down are derived from the SP_OnlyP strings at the end of
     * loadServerSettings and set back to false by _process_globals.
     */
    public static boolean _gblbool매입이윤관련제약 = false;

    /**
     * Recomputed on each load: true for any value except exactly "사용안함", so an empty string turns
     * it on.
     */
    public static boolean cardlessCancelEnabled = false;

    public static boolean _gblbool조회용 = false;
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
    public static boolean _gblbool주문상태수정 = false;

    public static boolean _gblbool거래처주문앱옵션수정 = false;
    /**
     * Empty means no restriction; when loadServerSettings finds a staff name and the matching
     * "only mine" option is "사용함", that name is copied here.
     */
    static public String _gblstr담당자만조회_전표 = "";
    static public String _gblstr담당자만조회_거래처 = "";
    public static boolean _gblbool재고현황 = false;

    public static double _gbldbl재고현황횡길이 = 0;


    /**
     * Record filled by _readimageinfo: pixel width, height, longer side, long-to-short ratio,
     * whether the upright picture is taller than wide, rotation in degrees and a mirror flag.
     */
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
         * Clears every field and marks the record initialised, so values from an earlier image
         * never survive into the next one.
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
    // The shared output of _readimageinfo, allocated once by _process_globals.
    public static _typeuadf8ub9bcuc815ubcf4 imageInfo = null;

    /**
     * Readable label for the last file type _getmimetype handled; openFile and shareFile blank it
     * and then let _getmimetype set it before the chooser title is built.
     */
    public static String attachmentName = "";
    /**
     * Directory and name of the last file passed to openFile; shareFile does not update them.
     */
    public static String attachDir = "";
    public static String attachFileName = "";
    /**
     * Four pixel sizes: 10, 5, 10 and 7 dip converted with the screen density at the time
     * _process_globals runs.
     */
    public static int[] savedIndexList = null;



    /**
     * Instance references to the other modules; no method here reads them, since the static code
     * calls main, vb and moddb by class name.
     */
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
    public sc _sc = null;
    public smodrun _smodrun = null;
    public vb _vb = null;
    public httputils2service _httputils2service = null;
/**
 * A code module has no wrapped object, so this always throws.
 */
public static Object getObject() {
      throw new RuntimeException("Code module does not support this method.");
}
public static double _applyfactor(BA _ba,double _dbldata) throws Exception{
 // scale the value by the global factor held in main
return main._scalefactor*_dbldata;
}
/**
 * Decides whether the given yyyy-MM-dd date may be edited, measured against the server's today
 * held in main._gblstr서버_오늘날짜 rather than the device clock. A refused date gets a modal message
 * with the allowed range and false is returned; an accepted one returns true with no message.
 */
public static boolean _iseditdateallowed(BA _ba,String _strdate) throws Exception{
boolean _bool편집허용;
 // no edit date limit configured: always allowed
if (_gbldbl서버설정onlyp_편집허용날짜==0) { 
_bool편집허용 = true;
 }else {
String _tmpstr1 = main._gblstr서버_오늘날짜;
// Sets the app-wide DateTime format, which stays in force for later DateTime.Date calls elsewhere;
// text in another layout makes DateParse throw out of this method.
DateTime.setDateFormat("yyyy-MM-dd");
long _iserial1 = DateTime.DateParse(_tmpstr1);
long _iserial2 = DateTime.DateParse(_strdate);
// Rebuilding the strings from the parsed ticks makes them match the text from vb._adddays, so
// the equality test for tomorrow compares like with like.
_tmpstr1 = DateTime.Date(_iserial1);
String _tmpstr2 = DateTime.Date(_iserial2);
 // whether editing a future date is allowed
int _int미래날짜 = 0;
if ((_gblstr서버설정onlyp_편집미래날짜).equals("사용함")) { 
_int미래날짜 = 1;
 };
 // allowed date range shown to the user when editing is refused
String _strmsg = "";
// Builds only the message text. Limits 1, 2, 3 and 8 map to cases 0 to 3, each showing today minus
// (limit - 1) up to today, or up to tomorrow when future editing is on; with limit 3 the range
// starts two days back. Limits 4 to 7 match no case and leave the range text empty.
switch (BA.switchObjectToInt(_gbldbl서버설정onlyp_편집허용날짜,(double) (1),(double) (2),(double) (3),(double) (8))) {
case 0: {
if (_int미래날짜==1) { 
_strmsg = "편집 허용 날짜:\n"+_tmpstr1+" ~ "+vb._adddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+_tmpstr1;
 break; }
case 1: {
if (_int미래날짜==1) { 
String _strfrom = vb._adddays(_ba,_tmpstr1,-1);
_strmsg = "편집 허용 날짜:\n"+_strfrom+" ~ "+vb._adddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+vb._adddays(_ba,_tmpstr1,-1)+" ~ "+_tmpstr1;
 break; }
case 2: {
if (_int미래날짜==1) { 
String _strfrom = vb._adddays(_ba,_tmpstr1,-2);
_strmsg = "편집 허용 날짜:\n"+_strfrom+" ~ "+vb._adddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+vb._adddays(_ba,_tmpstr1,-2)+" ~ "+_tmpstr1;
 break; }
case 3: {
if (_int미래날짜==1) { 
String _strfrom = vb._adddays(_ba,_tmpstr1,-7);
_strmsg = "편집 허용 날짜:\n"+_strfrom+" ~ "+vb._adddays(_ba,_tmpstr1,1);
 break;
 }
_strmsg = "편집 허용 날짜:\n"+vb._adddays(_ba,_tmpstr1,-7)+" ~ "+_tmpstr1;
 break; }
default:
 break;
}
;
// A later tick count than today's means the date lies in the future; only tomorrow can pass, and
// every other future date drops through to the refusal.
if (_iserial1<_iserial2) { 
 // a future date may only be edited when it is tomorrow and future dates are allowed
if (vb._adddays(_ba,_tmpstr1,1).equals(_tmpstr2) && _int미래날짜==1) { 
return true;
 };
 }else {
 // earliest editable date: today minus the allowed days, plus one
String _strstart = vb._adddays(_ba,_tmpstr1,(int) (_gbldbl서버설정onlyp_편집허용날짜*-1.0));
// Worked trace: with limit 8, start is today minus 8 and first is today minus 7, so today minus 7
// through today pass (eight days) and today minus 8 is refused. Comparing the fixed-width
// yyyy-MM-dd strings orders them the same way as the dates.
String _strfirst = vb._adddays(_ba,_strstart,1);
if (!vb._comparestrings(_ba,_strfirst,">",_tmpstr2)) { 
return true;
 };
 };
// The rebuilt date string and its weekday head the refusal text, followed by the range built in
// the switch above.
String _strinfo = "날짜: "+_tmpstr2+" ("+vb._weekdayname(_ba,_tmpstr2)+")";
_strinfo = _strinfo+"\n편집 허용 날짜가 아닙니다.";
_strinfo = _strinfo+"\n";
_strinfo = _strinfo+"\n"+_strmsg;
_strinfo = _strinfo+"\n";
_strinfo = _strinfo+"\n권한 변경이 필요할 경우,";
_strinfo = _strinfo+"\n서버 관리자에게 문의하십시오.";
vb._msginfo(_ba,_strinfo,"날짜 확인");
_bool편집허용 = false;
 };
return _bool편집허용;
}

// Returns a file:// Uri, or a FileProvider content Uri when forProvider is set.
public static Object _getfileuri(BA _ba, String _fdir, String _fname, boolean _forprovider) throws Exception {
Object _uri;
if (!_forprovider) {
JavaObject _urijo = new JavaObject().InitializeStatic("android.net.Uri");
Object[] _args = new Object[1];
_args[0] = "file://" + File.Combine(_fdir, _fname);
_uri = _urijo.RunMethod("parse", _args);
} else {
JavaObject _f = new JavaObject();
_f.InitializeNewInstance("java.io.File", new Object[]{_fdir, _fname});
JavaObject _fp = new JavaObject();
JavaObject _context = new JavaObject();
_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_fp.InitializeStatic("androidx.core.content.FileProvider");
Object[] _args = new Object[3];
_args[0] = _context.getObject();
// getUriForFile needs a provider declared with exactly this authority, the package name plus
// ".provider", and throws IllegalArgumentException for a file outside that provider's configured
// paths.
_args[1] = B4AApplication.getPackageName() + ".provider";
_args[2] = _f.getObject();
_uri = _fp.RunMethod("getUriForFile", _args);
}
return _uri;
}

/**
 * Same product as _applyfactor and the three scaleBy/To helpers; each reads main._scalefactor at
 * call time.
 */
public static double _applyscale(BA _ba, double _value) throws Exception {
return main._scalefactor * _value;
}

/**
 * Resets every setting, permission flag and shared object to its starting value. It has to run
 * before loadServerSettings, which writes into the title array and flags without allocating them,
 * and before _readimageinfo, which writes into imageInfo.
 */
public static String _process_globals() throws Exception {
// Empty until set elsewhere; encryptString and decryptString read this array afresh at each call.
_gblbyt서버설정from로그인 = new byte[]{};
_gblstr서버설정from로그인원본텍스트 = "";
_gblint진행상황_총업체수 = 0;
_gblint진행상황_합쳐진업체개수 = 0;
_gblstr서버설정all_재고없는상품매출입력허용함 = main.decodeString(new byte[]{}, 443481);
_gblstr서버설정all_여신부족진행 = main.decodeString(new byte[]{}, 914785);
_gblstr서버설정all_최저단가점검 = main.decodeString(new byte[]{}, 95286);
_gblstr서버설정all_최저단가고정최종구분 = main.decodeString(new byte[]{}, 202429);
_gbldbl서버설정all_최저단가퍼센트 = 0.0;
_gblstr서버설정all_최저단가구매제약시 = main.decodeString(new byte[]{}, 148916);
_gblstr이익율사용구입단가 = main.decodeString(new byte[]{}, 785117);
_gblbool이익율없을때다른단가사용 = true;
_gblstr서버설정all_매출적용단가 = main.decodeString(new byte[]{}, 43444);
_gblstr서버설정all_매출최종단가없을때소매적용 = main.decodeString(new byte[]{}, 337434);
_gbldbl서버설정all_매출거래처별최종최근기간 = 12.0;
_gblstr서버설정all_매입적용단가 = main.decodeString(new byte[]{}, 236130);
_gblstr서버설정all_매입최종단가없을때고정구입단가적용 = main.decodeString(new byte[]{}, 821528);
_gblstr서버설정all_소수점_수량 = main.decodeString(new byte[]{}, 162730);
_gbldbl서버설정all_소수점_수량자리수 = 2.0;
_gblstr서버설정all_소수점_단가 = main.decodeString(new byte[]{}, 155068);
_gbldbl서버설정all_소수점_단가자리수 = 2.0;
_gblstr서버설정all_소수점_금액 = main.decodeString(new byte[]{}, 555068);
decimalAmountEnabled = false;
_gblstr서버설정all_소수점_금액기호 = main.decodeString(new byte[]{}, 709312);
_gblstr서버설정all_소수점_금액절사 = main.decodeString(new byte[]{}, 322884);
_gblstr서버설정all_소수점_달러부가세율기본 = main.decodeString(new byte[]{}, 648010);
_gbldbl서버설정all_소수점_달러부가세율사용자 = 10.0;
// The three VAT values start consistent with each other: rate 10, divisor 100 / 10 = 10,
// multiplier 1 + 10 / 100 = 1.1.
_gbldbl부가세율 = 10.0;
_gbldbl부가세나눔수 = 10.0;
_gbldbl부가세곱셈1_1 = 1.1;
_gblstr서버설정all_재고이윤자동수동_선택 = main.decodeString(new byte[]{}, 557252);
_gblstr서버설정all_매입영수증인쇄 = main.decodeString(new byte[]{}, 138873);
_gblstr서버설정all_영수증인쇄부가세표기 = main.decodeString(new byte[]{}, 260429);
_gblstr서버설정all_영수증인쇄부가세전체표기 = main.decodeString(new byte[]{}, 558010);
_gblstr서버설정all_영수증인쇄부가세표기여부 = main.decodeString(new byte[]{}, 97402);
_gblstr서버설정all_주문앱사용 = false;
_gblstr서버설정all_거래처사용자항목사용 = false;
// Six slots, first blanked and then given default titles, so every slot holds a string before any
// row overwrites it.
_gblstr서버설정all_거래처사용자항목제목arr = new String[6];
Arrays.fill(_gblstr서버설정all_거래처사용자항목제목arr, "");
_gblstr서버설정all_화면표시회사명 = "";
_gblstr서버설정all_거래처사용자항목제목arr[0] = main.decodeString(new byte[]{}, 756149);
_gblstr서버설정all_거래처사용자항목제목arr[1] = main.decodeString(new byte[]{}, 887682);
_gblstr서버설정all_거래처사용자항목제목arr[2] = main.decodeString(new byte[]{}, 170688);
_gblstr서버설정all_거래처사용자항목제목arr[3] = main.decodeString(new byte[]{}, 468618);
_gblstr서버설정all_거래처사용자항목제목arr[4] = main.decodeString(new byte[]{}, 624712);
_gblstr서버설정all_거래처사용자항목제목arr[5] = main.decodeString(new byte[]{}, 842711);
_gblstr서버설정onlyp_서버설정변경 = "";
_gblstr서버설정onlyp_로그인암호사용 = main.decodeString(new byte[]{}, 31340);
_gblstr서버설정onlyp_로그인암호 = "";
_gblstr서버설정onlyp_매입이윤관련제약 = main.decodeString(new byte[]{}, 664808);
_gblstr서버설정onlyp_카드없이결재취소 = main.decodeString(new byte[]{}, 105134);
_gblstr서버설정onlyp_조회용 = main.decodeString(new byte[]{}, 203611);
_gblstr서버설정onlyp_전표조회 = main.decodeString(new byte[]{}, 81723);
_gblstr서버설정onlyp_전표편집 = main.decodeString(new byte[]{}, 313806);
_gblstr서버설정onlyp_전표매입입력 = main.decodeString(new byte[]{}, 733645);
_gblstr서버설정onlyp_거래처조회 = main.decodeString(new byte[]{}, 584894);
_gblstr서버설정onlyp_거래처편집 = main.decodeString(new byte[]{}, 592612);
_gblstr서버설정onlyp_거래처명수정 = main.decodeString(new byte[]{}, 511761);
_gblstr서버설정onlyp_상품관리조회 = main.decodeString(new byte[]{}, 387455);
_gblstr서버설정onlyp_상품관리편집 = main.decodeString(new byte[]{}, 11222);
_gblstr서버설정onlyp_품명수정 = main.decodeString(new byte[]{}, 435126);
_gblstr서버설정onlyp_금전출납조회 = main.decodeString(new byte[]{}, 321501);
_gblstr서버설정onlyp_금전출납편집 = main.decodeString(new byte[]{}, 456635);
_gblstr서버설정onlyp_금전통장계정편집 = main.decodeString(new byte[]{}, 959308);
_gblstr서버설정onlyp_매출카드조회 = main.decodeString(new byte[]{}, 150187);
_gblstr서버설정onlyp_매출카드편집 = main.decodeString(new byte[]{}, 868911);
_gblstr서버설정onlyp_매출카드명편집 = main.decodeString(new byte[]{}, 352666);
_gblstr서버설정onlyp_일정관리조회 = main.decodeString(new byte[]{}, 859937);
_gblstr서버설정onlyp_일정관리편집 = main.decodeString(new byte[]{}, 667259);
_gblstr서버설정onlyp_담당전표만사용 = main.decodeString(new byte[]{}, 562117);
_gblstr서버설정onlyp_담당거래처만사용 = main.decodeString(new byte[]{}, 359448);
_gblstr서버설정onlyp_담당자 = "";
_gbldbl서버설정onlyp_편집허용날짜 = 0.0;
_gblstr서버설정onlyp_편집미래날짜 = main.decodeString(new byte[]{}, 861739);
_gblstr서버설정onlyp_주문상태수정 = main.decodeString(new byte[]{}, 137934);
_gblstr서버설정onlyp_거래처주문앱옵션수정 = main.decodeString(new byte[]{}, 662283);
_gblstr_영수증내용서버에존재 = "";
_gblstr_영수용어서버에존재 = "";
_gblbool매입이윤관련제약 = false;
cardlessCancelEnabled = false;
_gblbool조회용 = false;
_gblbool전표_조회 = false;
_gblbool전표_편집 = false;
_gblbool전표_매입입력 = false;
_gblbool거래처_조회 = false;
_gblbool거래처_편집 = false;
_gblbool거래처_거래처명수정 = false;
_gblbool상품관리_조회 = false;
_gblbool상품관리_편집 = false;
_gblbool상품관리_품명수정 = false;
_gblbool금전출납_조회 = false;
_gblbool금전출납_편집 = false;
_gblbool금전출납_통장계정편집 = false;
_gblbool매출카드_조회 = false;
_gblbool매출카드_편집 = false;
_gblbool매출카드_카드명편집 = false;
_gblbool일정관리_조회 = false;
_gblbool일정관리_편집 = false;
_gblbool주문상태수정 = false;
_gblbool거래처주문앱옵션수정 = false;
_gblstr담당자만조회_전표 = "";
_gblstr담당자만조회_거래처 = "";
_gblbool재고현황 = false;
_gbldbl재고현황횡길이 = 0.0;
// Allocated but not initialised, so imageInfo.IsInitialized stays false until _readimageinfo first
// succeeds.
imageInfo = new _typeuadf8ub9bcuc815ubcf4();
attachmentName = "";
attachDir = "";
attachFileName = "";
// DipToCurrent uses the density at this moment, so the list holds pixels, not dip.
savedIndexList = new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(10),
Common.DipToCurrent(7)};
return "";
}

// Top offset that centers the button vertically in the panel, shifted down by 2dip.
public static float _subalign_vcenterpnl(BA _ba, PanelWrapper _pnl, ButtonWrapper _btn) throws Exception {
// Example: a 100-pixel panel and a 40-pixel button give 50 - 20 + 2dip, so the button sits 2dip
// below the true centre.
return (float) (_pnl.getHeight() / 2.0 - _btn.getHeight() / 2.0 + Common.DipToCurrent(2));
}

// Fades and shrinks the popup, then hides and removes it together with its cover view.
public static String _hidepopup(BA _ba, ConcreteViewWrapper _popup, ConcreteViewWrapper _cover) throws Exception {
ColorDrawable _transparent = new ColorDrawable();
// The popup's background becomes fully transparent before the fade starts and is not restored
// here.
_transparent.Initialize(Colors.ARGB(0, 0, 0, 0), 0);
_popup.setBackground(_transparent.getObject());
AnimationPlusWrapper _alpha = new AnimationPlusWrapper();
AnimationPlusWrapper _scale = new AnimationPlusWrapper();
AnimationSet _set = new AnimationSet();
// Fades alpha from 1.0 to 0.7 while shrinking to 90% about the view centre, both over 80 ms;
// setPersistAfter(false) drops the end state once the set finishes.
_alpha.InitializeAlpha(_ba, "Anim1", 1.0F, 0.7F);
_alpha.setRepeatCount(0);
_scale.InitializeScaleCenter(_ba, "Anim1", 1.0F, 1.0F, 0.9F, 0.9F, _popup.getObject());
_scale.setRepeatCount(0);
_set.Initialize(false);
_set.AddAnimation(_alpha);
_set.AddAnimation(_scale);
_set.setDuration(80L);
_set.setPersistAfter(false);
_set.Start(_popup.getObject());
// Both views are detached from their parent here, so a caller has to add them again before
// _showpopup can make them visible.
_popup.setVisible(false);
_popup.RemoveView();
_cover.setVisible(false);
_cover.RemoveView();
return "";
}

// Brings the popup to front with a fade-in and grow animation and shows its cover view.
public static String _showpopup(BA _ba, ConcreteViewWrapper _popup, ConcreteViewWrapper _cover) throws Exception {
AnimationPlusWrapper _alpha = new AnimationPlusWrapper();
AnimationPlusWrapper _scale = new AnimationPlusWrapper();
AnimationSet _set = new AnimationSet();
// The reverse of _hidepopup: alpha 0.7 to 1.0 and scale 90% to 100% over 70 ms, with
// setPersistAfter(true) keeping the end state.
_alpha.InitializeAlpha(_ba, "Anim1", 0.7F, 1.0F);
_alpha.setRepeatCount(0);
_scale.InitializeScaleCenter(_ba, "Anim1", 0.9F, 0.9F, 1.0F, 1.0F, _popup.getObject());
_scale.setRepeatCount(0);
_set.Initialize(false);
_set.AddAnimation(_alpha);
_set.AddAnimation(_scale);
_set.setDuration(70L);
_set.setPersistAfter(true);
// Raised first so the animation runs above its siblings; the cover is only made visible and keeps
// its own place in the view order.
_popup.BringToFront();
_set.Start(_popup.getObject());
_popup.RequestFocus();
_cover.setVisible(true);
return "";
}
/**
 * Looks for a scanner app under three package names in turn and stops at the first that has a
 * launch intent. When none is found the user is asked, and "예" opens the store page for the first
 * name; the result stays false either way, so a caller must check again after an install.
 */
public static boolean ensureBarcodeScannerInstalled(BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
anywheresoftware.b4a.objects.IntentWrapper _intent = new anywheresoftware.b4a.objects.IntentWrapper();
boolean _found = false;
String _msg = "";
_intent = pm.GetApplicationIntent("com.srowen.bs.android");
if (_intent.IsInitialized()) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else {
_intent = pm.GetApplicationIntent("com.srowen.bs.android.simple");
if (_intent.IsInitialized()) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else {
_intent = pm.GetApplicationIntent("com.google.zxing.client.android");
if (_intent.IsInitialized()) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
if ((_found==anywheresoftware.b4a.keywords.Common.False)) { 
_msg = "바코드 스캐너 앱이 필요합니다."+anywheresoftware.b4a.keywords.Common.CRLF+"";
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"(플레이스토어) 바코드 스캐너+";
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"또는 바코드 스캐너+단순";
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"Sean Owen (of ZXing Team)"+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"설치하겠습니까?";
// The dialog blocks until answered; only the positive button leads to the store page.
if ((anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("확인"),"예","","아니오",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"que1.png").getObject(),_ba)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE)) { 
_openmarketpage(_ba,"com.srowen.bs.android");
 };
 };
return _found;
}
/**
 * Starts true; any data state other than DISCONNECTED or SUSPENDED, such as CONNECTING, leaves it
 * true even when the wifi setting is off.
 */
public static boolean isNetworkAvailable(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone ph = new anywheresoftware.b4a.phone.Phone();
boolean _status = anywheresoftware.b4a.keywords.Common.True;
// Only reported as unavailable when neither mobile data nor wifi is on and the data state is down
if ((anywheresoftware.b4a.phone.Phone.GetDataState().equals("CONNECTED") == false) && (anywheresoftware.b4a.phone.Phone.GetSettings("wifi_on").equals(BA.NumberToString(1)) == false)) { 
if((anywheresoftware.b4a.phone.Phone.GetDataState().equals("DISCONNECTED") == true)) { 
_status = anywheresoftware.b4a.keywords.Common.False;
 }else if((anywheresoftware.b4a.phone.Phone.GetDataState().equals("SUSPENDED") == true)) { 
_status = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _status;
}
/**
 * Treats having a non-loopback local IP address as being online; no server is contacted. When the
 * address is "" a modal message is shown and false returned.
 */
public static boolean checkInternetConnection(BA _ba) throws Exception{
if ((getLocalIpAddress(_ba)).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오."),BA.ObjectToCharSequence("인터넷 연결 안됨"),"확인","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis1.png").getObject(),_ba);
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Reads this user's change marker through moddb; on exactly "변경됨" it reloads the settings, which
 * also writes the marker back to empty on the server, then tells the user, finishes the form and
 * exits the app. Any other reply, including one for no connection, returns false.
 */
public static boolean checkServerSettingChanged(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ourform) throws Exception{
String _serverstatus = "";
String _msg = "";
// The key is built from main._gblstr_serversuffix, so each server part has its own change flag. Only the
// exact value "변경됨" triggers a restart.
_serverstatus = moddb._substrserverdb_getinidbstring(_ba,"SP_OnlyP"+main._gblstr_serversuffix+"_서버설정변경","");
if ((_serverstatus.equals("연결안됨") == false) && (_serverstatus.equals("변경됨"))) { 
loadServerSettings(_ba);
_msg = "서버 설정이 변경되었습니다."+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"변경된 설정을 적용하기 위해";
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"종료후 다시 실행하십시오.";
vb._msginfo(_ba,_msg,"서버 설정 변경 확인");
_ourform.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Left offset that centres the view horizontally on the screen, (100%x - width) / 2 truncated; a
 * 1080-pixel screen and a 400-pixel view give 340.
 */
public static int  centerX(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)-_view.getWidth())/(double)2);
}
/**
 * The same for the top offset: a 1920-pixel screen and a 600-pixel view give 660.
 */
public static int  centerY(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)-_view.getHeight())/(double)2);
}
// Fills main._stepvalues with rounded-up step values for d; the result is always an empty string
public static String  computeStepValues(BA _ba,double _d) throws Exception{
int _stepvaluescount = 0;
String _nv = "";
String _tv = "";
String _tv2 = "";
double _rv = 0;
// Unwritten slots keep 0, and values are written from slot 0 upward, so the filled ones always sit
// at the front of the three slots.
main._stepvalues[(int) (0)] = 0;
main._stepvalues[(int) (1)] = 0;
main._stepvalues[(int) (2)] = 0;
// Zero, a negative value or anything above 9,999,999 leaves all three slots at 0.
if ((_d<=0) || (_d>9999999)) { 
return "";
 }else if(_d<100) { 
main._stepvalues[(int) (0)] = 100;
 }else if(_d<1000) { 
// (d + 100) / 100 truncated by vb._fix and multiplied by 100 is the next multiple of 100 above d:
// for 250 that is 3 * 100 = 300 in slot 0, then 1000 in slot 1. A multiple of 100 such as 300
// skips this and gets only 1000.
if ((_d % 100 != 0) && (_d != 1000)) { 
_rv = 100*vb._fix(_ba,BA.NumberToString((_d+100)/(double)100));
main._stepvalues[_stepvaluescount] = _rv;
_nv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
// Compared as text, so 1000 is added unless the rounding above already produced it; for 950 the
// rounding gives 1000 and this step is skipped.
if ((_nv.equals(BA.NumberToString(1000))) == false) { 
main._stepvalues[_stepvaluescount] = 1000;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 }else if(_d<10000) { 
// From 1000 to 9999 the next hundred and the next thousand are tried, then 10000. Trace for 4321:
// vb._fix(44.21) * 100 = 4400, vb._fix(5.321) * 1000 = 5000, then 10000, filling all three slots.
if ((_d % 100 != 0)) { 
_rv = 100*vb._fix(_ba,BA.NumberToString((_d+100)/(double)100));
if ((_rv != 10000)) { 
main._stepvalues[_stepvaluescount] = _rv;
_nv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._fix(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 10000) && ((_nv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_nv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_nv.equals(BA.NumberToString(10000))) == false) { 
main._stepvalues[_stepvaluescount] = 10000;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 }else if(_d<50000) { 
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._fix(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 50000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._fix(_ba,BA.NumberToString((_d+10000)/(double)10000));
if ((_rv != 50000) && ((_tv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_tv.equals(BA.NumberToString(50000))) == false) { 
main._stepvalues[_stepvaluescount] = 50000;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 }else if(_d<100000) { 
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._fix(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 100000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._fix(_ba,BA.NumberToString((_d+10000)/(double)10000));
if ((_rv != 100000) && ((_tv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv2 = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_tv2.equals(BA.NumberToString(100000))) == false) { 
main._stepvalues[_stepvaluescount] = 100000;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 }else if(_d<1000000) { 
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._fix(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 1000000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._fix(_ba,BA.NumberToString((_d+10000)/(double)10000));
if ((_rv != 1000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
_tv2 = BA.NumberToString(_rv);
 };
 };
if ((_d % 100000 != 0)) { 
_rv = 100000*vb._fix(_ba,BA.NumberToString((_d+100000)/(double)100000));
if ((_rv != 1000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false) && ((_tv2.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
 }else if(_d<10000000) { 
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._fix(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 10000000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._fix(_ba,BA.NumberToString((_d+10000)/(double)10000));
if ((_rv != 10000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
_tv2 = BA.NumberToString(_rv);
 };
 };
if ((_d % 100000 != 0)) { 
_rv = 100000*vb._fix(_ba,BA.NumberToString((_d+100000)/(double)100000));
if ((_rv != 10000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false) && ((_tv2.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
 };
return "";
}

    /**
     * Returns the initial consonant of each precomposed Hangul syllable in order and drops every
     * other character, so "가나A1" gives "ㄱㄴ" and text with no syllables gives "".
     */
    public static String toInitialConsonants(BA ba, String strKorean) throws Exception {
        int intStartIndex;
        int intEndIndex;
        String strResult;

        int intSi;
        String strReturnSi;

        String strInitialConsonants[] = { "ㄱ", "ㄲ", "ㄴ", "ㄷ", "ㄸ", "ㄹ",
                "ㅁ", "ㅂ", "ㅃ", "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅉ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ" };

        intStartIndex = 0;
        intEndIndex = strKorean.length() - 1;

        strResult = "";

        for (intStartIndex = 0; intStartIndex <= intEndIndex; intStartIndex++) {

            // Asc gives the UTF-16 code unit, so only code units from 44032 to 55203 count as
            // syllables; bare jamo, Latin letters and digits are skipped.
            intSi = Common.Asc(strKorean.charAt(intStartIndex));
            strReturnSi = "";

            // 한글
            if (intSi >= 44032 && intSi <= 55203) {

                // 한글의 시작 점수는 44032
                // 한글의 끝 점수는  55203
                intSi = intSi - 44032;

                //자음의 간격은 28
                //모음의 간격은 21
                intSi = (int) ((intSi / 21) / 28);
                // Dividing by 21 and then by 28 in integers equals dividing by 588, the number of
                // syllables per initial. For 나 (45208) the offset is 1176, which gives 2 and picks
                // ㄴ.
                strReturnSi = strInitialConsonants[intSi];
                strResult = strResult + strReturnSi;
            }

        }   //for

        return strResult;
    }

    // Android 7 미만이고 외부 저장소에 쓸 수 있으면 file:// URI, 그 외에는 FileProvider URI
    public static Object getFileUri(BA ba, String dir, String fileName) throws Exception
    {
        // Decides by itself, unlike _getfileuri, which takes the choice as a flag; openFile and
        // shareFile compute the same condition and pass it in.
        Phone p = new Phone();
        if (p.getSdkVersion() < 24 && File.getExternalWritable()) {
            return new JavaObject().InitializeStatic("android.net.Uri")
                    .RunMethod("parse", new Object[]{"file://"
                            + File.Combine(dir, fileName)});
        }
        JavaObject jo = new JavaObject();
        jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        JavaObject fu = new JavaObject();
        fu.InitializeStatic("androidx.core.content.FileProvider");
        JavaObject f = new JavaObject();
        f.InitializeNewInstance("java.io.File", new Object[]{dir, fileName});
        return fu.RunMethod("getUriForFile",
                new Object[]{jo.getObject(),
                        B4AApplication.getPackageName() + ".provider", f.getObject()});
    }

    /**
     * Shows a login dialog with an id field and a masked password field on a black panel, and
     * returns true only when both typed values equal strId and strPass exactly, case included.
     * Cancel returns false at once; any other outcome shows a modal reason and reopens the dialog.
     */
    public static boolean _subdlg_boolloginidpass(BA ba, String strId, String strPass) throws Exception {

        PanelWrapper pnlMain = new PanelWrapper();
        EditTextWrapper edtTxtUserName = new EditTextWrapper();
        EditTextWrapper edtTxtPassword = new EditTextWrapper();
        LabelWrapper lblUserName = new LabelWrapper();
        LabelWrapper lblPassword = new LabelWrapper();

        //----------------------
        InputDialog.CustomDialog cdlgInputID = new InputDialog.CustomDialog();
        // Trace of the retry count: failures one to five report "5" down to "1" remaining; the
        // sixth failure shows no message because the count is then 0, and its decrement to -1
        // returns false, so the dialog opens at most six times.
        int intLoginTryMax = 5;
        int intCountLogin = 0;

        //********draw main loyout design Start
        pnlMain.Initialize(ba, "");

        edtTxtUserName.Initialize(ba, "EvtTxtUserName");
        edtTxtPassword.Initialize(ba,"EvtTxtPassword");
        lblUserName.Initialize(ba, "");
        lblPassword.Initialize(ba, "");

        //====================
        edtTxtUserName.setSingleLine(true);

        edtTxtPassword.setSingleLine(true);
        edtTxtPassword.setPasswordMode(true);


        // Sizes are dip values multiplied by main._scalefactor, so the factor main holds when this
        // runs decides the dialog's size.
        cdlgInputID.AddView(pnlMain.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(2)), 0,
                (int) scaleByFactor(ba, Common.DipToCurrent(220)),
                (int) _applyscale(ba, Common.DipToCurrent(130 + 20)));

        //----------------------아이디
        pnlMain.AddView(lblUserName.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                Common.DipToCurrent(0),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) _applyscale(ba, Common.DipToCurrent(40)));
        pnlMain.AddView(edtTxtUserName.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                (int) scaleToLogical(ba, Common.DipToCurrent(20)),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) _applyscale(ba, Common.DipToCurrent(48)));
        //----------------------암호
        pnlMain.AddView(lblPassword.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                (int) scaleToLogical(ba, Common.DipToCurrent(70)),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) _applyscale(ba, Common.DipToCurrent(40)));
        pnlMain.AddView(edtTxtPassword.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                (int) scaleToLogical(ba, Common.DipToCurrent(90)),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) _applyscale(ba, Common.DipToCurrent(48)));

        //-----------<- color or set -->
        pnlMain.setColor(Colors.Black);
        //-----------------

        edtTxtUserName.setHint("아이디");
        edtTxtPassword.setHint("암호");
        lblUserName.setText(BA.ObjectToCharSequence("아이디"));
        lblPassword.setText(BA.ObjectToCharSequence("암호"));


        //********draw main loyout design End
        while (edtTxtUserName.getText().equals(strId) == false || edtTxtPassword.getText().equals(strPass) == false) {
            //화면에 출력 input기입 버튼설정
            cdlgInputID.Show("로그인", "로그인", "취소", "", ba, (Bitmap) Common.Null);

            lblUserName.RequestFocus();

            //Cancel버튼을 누른경우
            if (cdlgInputID.getResponse() == -3) {
                return false;
            }
            //로그인에 성공하면 바로 true를 반환
            if (edtTxtUserName.getText().equals(strId) == true
                    && edtTxtPassword.getText().equals(strPass) == true) {
                return true;
            } else if (edtTxtUserName.getText().equals("") == true) {
                String strMsgBox = "아이디를 입력하십시오." + "\n";
                strMsgBox = strMsgBox + "취소하려면 취소를 선택하십시오.";
                strMsgBox = strMsgBox + "\n(" + BA.NumberToString(intLoginTryMax) + "회 남음)";
                if (intLoginTryMax > 0)
                    vb._msginfo(ba, strMsgBox, "아이디 입력 확인");

            } else if(edtTxtPassword.getText().equals("") == true) {
                String strMsgBox = "암호를 입력하십시오." + "\n";
                strMsgBox = strMsgBox + "취소하려면 취소를 선택하십시오.";
                strMsgBox = strMsgBox + "\n(" + BA.NumberToString(intLoginTryMax) + "회 남음)";
                if (intLoginTryMax > 0)
                    vb._msginfo(ba, strMsgBox, "암호 입력 확인");
            } else {
                String strMsgBox = "아이디나 암호가 틀립니다." + "\n";
                strMsgBox = strMsgBox + "취소하려면 취소를 선택하십시오.";
                strMsgBox = strMsgBox + "\n(" + BA.NumberToString(intLoginTryMax) + "회 남음)";
                if (intLoginTryMax > 0)
                    vb._msginfo(ba, strMsgBox, "아이디 암호 확인");

            }
            // intCountLogin only counts passes; the decrement of intLoginTryMax is what ends the
            // loop.
            intCountLogin = intCountLogin + 1;
            intLoginTryMax = intLoginTryMax - 1;

            if (intLoginTryMax < 0) {
                return false;
            }
        }   //while loop...
        return false;
    }

    /**
     * Formats the device's own clock as yyyy-MM-dd plus a one-character Korean weekday, so a
     * Monday ends in " 월". Setting the date format here changes it for later DateTime.Date calls
     * too.
     */
    public static String getTodayDateString(BA ba) throws Exception {
        String returnvalue;
        long TickNow;

        TickNow = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd");
        returnvalue = DateTime.Date(TickNow);
        String week_name = "";
        // GetDayOfWeek counts 1 for Sunday through 7 for Saturday, matching the characters below.
        switch (DateTime.GetDayOfWeek(TickNow)) {
            case 1:
                week_name = "일";
                break;
            case 2:
                week_name = "월";
                break;
            case 3:
                week_name = "화";
                break;
            case 4:
                week_name = "수";
                break;
            case 5:
                week_name = "목";
                break;
            case 6:
                week_name = "금";
                break;
            case 7:
                week_name = "토";
                break;
        }

        returnvalue = returnvalue + " " + week_name;
        return returnvalue;
    }

    /**
     * Asks for a whole number with the given digit count and start value, and keeps reopening
     * until the value lies in intInputMinimum..intInputMaximum, both ends included. Cancel returns
     * -1.
     */
    public static int _subdlg_intnumberinput(BA ba, int intDigits, int intInitializeNumber, int intInputMinimum, int intInputMaximum, String strMsgBoxTitle) throws Exception {

        int returnValue;
        InputDialog.NumberDialog numdlgInput = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();  //NumberDialog Class 소환//InputDialog Class 소환

        //설정
        numdlgInput.setDigits(intDigits);           //자리수
        numdlgInput.setNumber(intInitializeNumber);    //초기화 측정치
        numdlgInput.setDecimal(0);          //소숫점 자리수
        numdlgInput.setShowSign(false);      //+/-부호 유무 -수치도 입력가능한 경우 부호를 눌러야하므로. 기본false

        while (1 == 1) {
            if (numdlgInput.Show(strMsgBoxTitle,
                    "저장", "취소", "", ba, (Bitmap) Common.Null) == DialogResponse.POSITIVE) {
                // An out-of-range entry shows a modal note with the allowed range and loops back
                // to the dialog; with 1..12 an entry of 15 reopens it.
                if (numdlgInput.getNumber() >= intInputMinimum && numdlgInput.getNumber() <= intInputMaximum) {
                    returnValue = numdlgInput.getNumber();
                    break;
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence(
                            "입력 허용 범위는" + "\n" +
                                    BA.NumberToString(intInputMinimum) + " 부터 " + BA.NumberToString(intInputMaximum) + "까지 입니다"),
                            BA.ObjectToCharSequence("입력 범위 확인"),
                            ba);
                }
            } else {
                returnValue = -1;
                break;
            }
        }

        return returnValue;
    }

    /**
     * Shows a date picker preset to strDefault and returns the chosen date as yyyy-MM-dd, or "" on
     * cancel. A default that is not ten characters with a dash returns "" without showing
     * anything.
     */
    public static String _subdlg_strdateinput(BA ba, String strDefault, String strTitle) throws Exception {
        String returnValue;

        int year;
        int month;
        int day;

        // Fields are read by position: characters 1-4 as year, 6-7 as month and 9-10 as day. A
        // default such as "abcd-ef-gh" passes the guard and makes parseDouble throw.
        if (strDefault.length() == 10 && strDefault.indexOf("-") != -1) {
            year = (int) Double.parseDouble(strDefault.substring(0, 4));
            month = (int) Double.parseDouble(strDefault.substring(5, 7));
            day = (int) Double.parseDouble(strDefault.substring(8, 10));

            DateTime.setDateFormat("yyyy-MM-dd");
            final InputDialog.DateDialog dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
            // SetDate takes day, month and year in that order.
            dd.SetDate(day, month, year);
            if (dd.Show(strDefault, strTitle, "확인", "취소", "", ba, (Bitmap) Common.Null) == DialogResponse.POSITIVE) {
                returnValue = DateTime.Date(dd.getDateTicks());  //10자리만 추출(yyyy-MM-dd)
            } else {
                returnValue = "";
            }
        } else {
            returnValue = "";
        }
        return returnValue;
    }

    /**
     * Shows a one-line text prompt: strHint is passed as the dialog message and strColorHint as
     * the faint hint inside the field. Returns the typed text on "확인" and "" on cancel, the same
     * value as an accepted empty field.
     */
    public static String _subdlg_strtextinput(BA ba, String strDefault, String strTitle, String strHint, String strColorHint) throws Exception {
        String returnValue;

        // *****Hint Start
        InputDialog inputdlgMessage;    //Hint 에디트 팝업
        inputdlgMessage = new InputDialog();

        inputdlgMessage.setInputType(InputType.TYPE_CLASS_TEXT);
        inputdlgMessage.setInput(strDefault);
        inputdlgMessage.setHint(strColorHint);
        // Orange hint colour at alpha 0xC4, about 77% opaque.
        inputdlgMessage.setHintColor(Colors.ARGB(0xC4, 0xFF, 140, 0));  //argb
        // *****Hint End

        if (inputdlgMessage.Show(strHint, strTitle,
                "확인", "취소", "", ba, (Bitmap) Common.Null) == DialogResponse.POSITIVE) {
            returnValue = inputdlgMessage.getInput();

        } else {
            returnValue = "";
        }

        return returnValue;
    }
    /**
     * Encrypts the text with DES in CBC mode and PKCS5 padding and returns the ciphertext as hex.
     * Blank input, a failing cipher step and a result longer than 250 characters all return "",
     * and a failure is kept as the last exception.
     */
    public static String encryptString(BA ba, String strPlain) throws Exception {
        if (strPlain.trim().equals("")) return "";
        String strReturn = "";
        try {
            CipherWrapper cipher = new CipherWrapper();
            cipher.Initialize("DES/CBC/PKCS5Padding");
            cipher.setInitialisationVector(_gblbyt서버설정from로그인);
            CipherWrapper.KeyGeneratorWrapper k = new CipherWrapper.KeyGeneratorWrapper();
            k.Initialize("DES");
            anywheresoftware.b4a.agraham.byteconverter.ByteConverter b = new ByteConverter();
            k.KeyFromBytes(_gblbyt서버설정from로그인);
            // The text goes in as UTF-8, so each Hangul syllable counts three bytes toward the
            // length limit below.
            byte[] encrypted = cipher.Encrypt( b.StringToBytes(strPlain, "UTF8"), k.getKey(), true);
            strReturn = b.HexFromBytes(encrypted);
            // Padding rounds the bytes up to the next multiple of 8 and hex doubles them: 119
            // UTF-8 bytes become 120 and 240 characters and pass, while 120 bytes pad to 128 and
            // 256 characters and give "".
            if(strReturn.length()>250){
                strReturn = "";
            }
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return strReturn;
    }
    /**
     * Reverses encryptString: hex to bytes, DES/CBC decryption with the same array as key and IV,
     * UTF-8 text out. Bad hex, different key bytes or broken padding end in the catch, which
     * records the exception and returns "".
     */
    public static String decryptString(BA ba, String strEncrypted) throws Exception {
        if (strEncrypted.trim().equals("")) return "";
        String strReturn = "";
        try {
            anywheresoftware.b4a.agraham.encryption.CipherWrapper cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
            cipher.Initialize("DES/CBC/PKCS5Padding");
            cipher.setInitialisationVector(_gblbyt서버설정from로그인);
            CipherWrapper.KeyGeneratorWrapper k = new CipherWrapper.KeyGeneratorWrapper();
            k.Initialize("DES");
            anywheresoftware.b4a.agraham.byteconverter.ByteConverter b = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
            k.KeyFromBytes(_gblbyt서버설정from로그인);

            byte[] decrypted = cipher.Decrypt(b.HexToBytes(strEncrypted), k.getKey(), true);
            strReturn = b.StringFromBytes(decrypted, "UTF8");
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return strReturn;
    }
    /**
     * Opens an existing file in a viewer picked through a chooser; a missing file returns "" with
     * nothing done. The directory and name are kept in attachDir and attachFileName, and a launch
     * failure is only logged.
     */
    public static String openFile(BA ba, String fileDir, String fileName) throws Exception {
        boolean boolNativePath;
        if (File.Exists(fileDir, fileName)) {
            Phone p = new Phone();
            // True on API 24 and later or when external storage is not writable, which selects the
            // FileProvider content URI.
            boolNativePath = (p.getSdkVersion() >= 24) ||
                    !File.getExternalWritable(); // use native path if previous conditions are true.

            attachDir = fileDir;
            attachFileName = fileName;

            IntentWrapper in = new IntentWrapper();
            // Initialised with an empty URI; the real URI is set through JavaObject setData on the
            // next line.
            in.Initialize(in.ACTION_VIEW, "");
            ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), in.getObject())).RunMethod("setData", new Object[]{_getfileuri(ba, attachDir, attachFileName, boolNativePath)});
            // Bit.Or keeps any flags already set while adding read permission, so the receiving
            // viewer can open the content URI.
            in.setFlags(Bit.Or(in.getFlags(), Intent.FLAG_GRANT_READ_URI_PERMISSION));
            // Blanked and then set by _getmimetype on the next lines, so the chooser title shows
            // the label of this file and not an older one.
            attachmentName = "";
            try {
                in.SetType(_getmimetype(ba, attachDir, attachFileName));
                in.WrapAsIntentChooser("뷰어 : " + attachmentName);
                Common.StartActivity(ba.processBA == null ? ba : ba.processBA, in.getObject());
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("728901417", Common.LastException(ba).getMessage(), 0);

            }
        }
        return "";
    }

    /**
     * Offers an existing file to other apps through ACTION_SEND and a chooser, with strSubject and
     * strTitle as the subject and text extras and the file as the stream extra. A missing file
     * does nothing; a launch failure is logged.
     */
    public static String shareFile(BA ba, String strSubject, String strTitle, String fileDir, String fileName) throws Exception {
        boolean boolNativePath;
        if (File.Exists(fileDir, fileName)) {
            Phone p = new Phone();
            boolNativePath = (p.getSdkVersion() >= 24) ||
                    !File.getExternalWritable(); // use native path if previous conditions are true.

            attachmentName = "";
            try {
                IntentWrapper in = new IntentWrapper();
                in.Initialize(in.ACTION_SEND, "");
                in.SetType(_getmimetype(ba, fileDir, fileName));
                in.PutExtra("android.intent.extra.SUBJECT", strSubject);
                in.PutExtra("android.intent.extra.TEXT", strTitle);
                // The stream URI uses the same SDK and storage test as openFile.
                in.PutExtra("android.intent.extra.STREAM", _getfileuri(ba, fileDir, fileName, boolNativePath));
                in.WrapAsIntentChooser("첨부파일 : " + attachmentName);
                Common.StartActivity(ba.processBA == null ? ba : ba.processBA, in.getObject());
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("728835935", Common.LastException(ba).getMessage(), 0);

            }
        }
        return "";
    }

    /**
     * Returns a random UUID as 32 uppercase hex digits with the hyphens removed; vb._mid from 1
     * for 32 keeps the whole value.
     */
    public static String generateUuid(BA ba) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new Reflection();
        r.Target = r.RunStaticMethod("java.util.UUID", "randomUUID", (Object[])Common.Null, (String[])Common.Null);
        Object result = r.RunMethod("toString");

        String strGUID = BA.ObjectToString(result).trim().toUpperCase().replace("-", "");
        return vb._mid(ba, strGUID, 1, 32);
    }

    /**
     * Returns the device's Wi-Fi address, else its other non-loopback address, else "". A server
     * socket is opened only to query addresses and closed before returning, and main.wifiConnected
     * is set as a side effect.
     */
    public static String getLocalIpAddress(BA ba) throws Exception {
        SocketWrapper.ServerSocketWrapper saddrClientObj = new SocketWrapper.ServerSocketWrapper();

        String strIP;

        // server listen port
        // step(1)
        int intPort = 1051;
        try {
            if (saddrClientObj.IsInitialized() == false)
                saddrClientObj.Initialize((ba.processBA == null ? ba : ba.processBA), intPort, "");
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // If port 1051 cannot be bound, 1052 is tried once, and a second failure is only
            // logged.
            if (saddrClientObj.IsInitialized() == false)
                try {
                    // step(2)
                    intPort = 1052;
                    saddrClientObj.Initialize((ba.processBA == null ? ba : ba.processBA), intPort, "");
                } catch (Exception e1) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
                    Common.LogImpl("727131918", Common.LastException(ba).getMessage(), 0);
                }
        }

        // WIFI연결 유무 확인
        strIP = "";
        try {
            strIP = saddrClientObj.GetMyWifiIP();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("727131927", Common.LastException(ba).getMessage(), 0);
        }

        // Reset on every call and set only when the Wi-Fi query gives a real address, so a
        // mobile-data address leaves it false.
        main.wifiConnected = false; // 기초 false

        // WIFI연결 유무 판단

        if (strIP.equals("") == true || strIP.equals("127.0.0.1") == true) {
            //주소확인
            strIP = "";
            try {
                strIP = saddrClientObj.GetMyIP();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            }

            // A loopback answer counts as no connection too, so callers see "" for both.
            if (strIP.equals("127.0.0.1") == true) strIP = "";
        } else {
            main.wifiConnected = true; // true로 변경
        }

        //세션 종료
        try {
            // Closing frees the port so the next call can bind 1051 again.
            saddrClientObj.Close();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("727131951", Common.LastException(ba).getMessage(), 0);
        }

        return strIP;
    }

/**
 * Reads a picture's size and EXIF orientation into imageInfo and returns true. A missing file
 * returns false without a message; any other failure returns false after logging, with a message
 * shown only when the bitmap fallback fails.
 */
public static boolean  _readimageinfo(anywheresoftware.b4a.BA _ba,String _오리지널경로명,String _파일명) throws Exception{
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _exif = null;
String _strorientation = "";
String _strwidth = "";
String _strheight = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmporiginal = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpexport = null;
double _width = 0;
double _height = 0;
double _max = 0;
double _비율 = 0;
boolean _근본은세로길게 = false;
boolean _mirror = false;
int _degrees = 0;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_오리지널경로명.trim(),_파일명.trim()))) { 
return anywheresoftware.b4a.keywords.Common.False;};
try { _exif = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_exif.Initialize(_오리지널경로명,_파일명);
_strorientation = _exif.getAttribute("Orientation");
_strwidth = _exif.getAttribute("ImageWidth");
_strheight = _exif.getAttribute("ImageLength");
// no size in the EXIF data: take it from the decoded bitmap
if ((_strwidth).equals(BA.NumberToString(0)) && (_strheight).equals(BA.NumberToString(0))) { 
// The whole bitmap is decoded only when both EXIF sizes read "0"; a file whose bitmap cannot load
// is reported as an unsupported format.
try { _bmporiginal = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmporiginal = anywheresoftware.b4a.keywords.Common.LoadBitmap(_오리지널경로명,_파일명);
_strwidth = BA.NumberToString(_bmporiginal.getWidth());
_strheight = BA.NumberToString(_bmporiginal.getHeight());
_bmpexport = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("728770327",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
vb._msginfo(_ba,_오리지널경로명+anywheresoftware.b4a.keywords.Common.CRLF+_파일명+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"지원되지않는 파일형식입니다","실패");
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
// vb._cint turns the size strings into numbers; when only one size is missing from EXIF, that side
// stays 0.
_width = vb._cint(_ba,_strwidth);
_height = vb._cint(_ba,_strheight);
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.False;
_mirror = anywheresoftware.b4a.keywords.Common.False;
_degrees = (int) (0);
// EXIF orientation codes
switch (BA.switchObjectToInt(_strorientation,"3","6","8","4","5","7","2")) {
// Code 3 turns the picture half around, so width and height keep their meaning: a stored width
// smaller than the height is tall.
case 0:
_degrees = (int) (180);
if (_width<_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
// Codes 6 and 8 are quarter turns, so the stored width and height are swapped: a stored 4000 by
// 3000 with code 6 is a tall picture, hence width > height sets the flag.
case 1:
_degrees = (int) (90);
if (_width>_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
case 2:
_degrees = (int) (270);
if (_width>_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
// Codes 4, 5 and 7 reuse the tests of 3, 6 and 8 with negative angles; code 2 keeps 0 degrees and
// only sets the mirror flag.
case 3:
_degrees = (int) (-180);
if (_width<_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
case 4:
_degrees = (int) (-90);
if (_width>_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
case 5:
_degrees = (int) (-270);
if (_width>_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
case 6:
_degrees = (int) (0);
_mirror = anywheresoftware.b4a.keywords.Common.True;
if (_width<_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
// Code 1, no code or any other text: no rotation, tall when width < height.
default:
if (_width<_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
}
;
// The longer side is taken from the stored sizes, before any rotation is considered.
if (_height>_width) { 
_max = _height;
 }else {
_max = _width;
 };
// ratio of the longer side to the shorter one
if (_width>0 && _height>0) { 
// Example: 3000 by 4000 gives 4000 / 3000 = 1.333 after Round2 to three places; if either side is
// 0 the ratio is set to 1 instead of dividing.
if (_height>_width) { 
_비율 = anywheresoftware.b4a.keywords.Common.Round2(_height/(double)_width,(int) (3));
 }else {
_비율 = anywheresoftware.b4a.keywords.Common.Round2(_width/(double)_height,(int) (3));
 };
 }else {
_비율 = 1;
 };
// imageInfo is one shared static record, and it is only overwritten here, after every step has
// succeeded. A missing file or a caught exception returns False and leaves the previous image's
// values in place.
imageInfo.Initialize();
imageInfo.LngWidth = (long) (_width);
imageInfo.LngHeight = (long) (_height);
imageInfo.LngMax = (long) (_max);
imageInfo.Dbl비율 = _비율;
imageInfo.Bool세로길게 = _근본은세로길게;
imageInfo.int각도 = _degrees;
imageInfo.Bool이미지거울반전 = _mirror;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("728770413",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * On API 28 and later switches off the label's fallback line spacing through reflection; older
 * versions are left alone.
 */
public static String  _disablefallbacklinespacing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=28) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
_r.RunMethod2("setFallbackLineSpacing","False","java.lang.boolean");
 };
return "";
}
/**
 * Works out a font size that fits the text in the label and returns it without leaving it applied:
 * the label ends at startsize and its text is not set. Empty or blank text clears the label and
 * returns startsize unchanged. The typeface is set first so the measurements use the right weight.
 */
public static float  _fitlabelfontsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _startsize,boolean _boolbold,String _label표시해야할텍스트) throws Exception{
anywheresoftware.b4a.objects.StringUtils _util = null;
float _onelineheight = 0f;
float _testsize = 0f;
float _textheight = 0f;
if (anywheresoftware.b4a.keywords.Common.Not(_boolbold)) { 
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
if (_label표시해야할텍스트.trim().equals("")) { 
_lbl.setText(BA.ObjectToCharSequence(""));
 }else {
// Heights come from MeasureMultilineTextHeight, which wraps at the label's width; the height of
// "A" stands for one line.
_util = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setTextSize(_startsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_testsize = (float) (_startsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// text wraps onto more than one line: shrink the font
if (_textheight>_onelineheight*1.5) { 
// Steps are counted from startsize, not stacked: with a factor of 1 and start 16, wrapped text
// gives 14, and if still wrapped 12. A step is taken only if the result stays above 4.
if (_startsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (4)));};
 };
 };
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// text still taller than the label: shrink further
if (_lbl.getHeight()*1.1<_textheight) { 
// This stage does stack: each pass takes 2 times the factor off the current size, so 12 can become
// 10 and then 8 while the text is taller than 110% of the label.
if (_testsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_applyfactor(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()*1.1<_textheight) { 
if (_testsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_applyfactor(_ba,(int) (2)));};
 };
 };
// Put back to the starting size; the caller applies the returned value, rounded to two places.
_lbl.setTextSize(_startsize);
_startsize = (float) (anywheresoftware.b4a.keywords.Common.Round2(_testsize,(int) (2)));
 };
return _startsize;
}
/**
 * Same contract as _fitlabelfontsize with finer steps: up to four wrap checks at startsize minus
 * 1, 2, 3 and 4, then two height checks of 1 each with no 10% margin. Start 16 with a factor of 1
 * can end at 10.
 */
public static float  _sublblfontsize_1(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _startsize,boolean _boolbold,String _label표시해야할텍스트) throws Exception{
anywheresoftware.b4a.objects.StringUtils _util = null;
float _onelineheight = 0f;
float _testsize = 0f;
float _textheight = 0f;
if (anywheresoftware.b4a.keywords.Common.Not(_boolbold)) { 
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
if (_label표시해야할텍스트.trim().equals("")) { 
_lbl.setText(BA.ObjectToCharSequence(""));
 }else {
_util = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setTextSize(_startsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_testsize = (float) (_startsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// shrink in small steps while the text wraps onto more than one line
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (1))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (1)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (3))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (3)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (4)));};
 };
 };
 };
 };
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_applyfactor(_ba,(int) (1))>4) { 
_testsize = (float) (_testsize-_applyfactor(_ba,(int) (1)));};
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_applyfactor(_ba,(int) (1))>4) { 
_testsize = (float) (_testsize-_applyfactor(_ba,(int) (1)));};
 };
 };
_lbl.setTextSize(_startsize);
_startsize = (float) (anywheresoftware.b4a.keywords.Common.Round2(_testsize,(int) (2)));
 };
return _startsize;
}
/**
 * Lays the label over the button inside padding, fits the font and then applies both size and
 * text, unlike the two fitters above. additionaltop moves the label further down from the button's
 * top plus padding.
 */
public static String  _layoutlabeltext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.ButtonWrapper _btn,float _startsize,boolean _boolbold,String _label표시해야할텍스트,long _additionaltop) throws Exception{
anywheresoftware.b4a.objects.StringUtils _util = null;
float _onelineheight = 0f;
float _testsize = 0f;
float _textheight = 0f;
long _padding좌 = 0L;
long _padding상 = 0L;
long _padding우 = 0L;
long _padding하 = 0L;
_label표시해야할텍스트 = _label표시해야할텍스트.trim();
// With a factor of 1 the padding is 4 dip on the left and 1 dip on top, and 8 dip and 6 dip are
// taken from the width and height.
_padding좌 = (long) (scaleToDevice(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_padding상 = (long) (scaleToLogical(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_padding우 = (long) (scaleByFactor(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_padding하 = (long) (_applyscale(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
// place the label over the button, inside its padding
_lbl.setLeft((int) (_padding좌+_btn.getLeft()));
_lbl.setTop((int) (_btn.getTop()+_padding상+_additionaltop));
_lbl.setWidth((int) (_btn.getWidth()-_padding우));
_lbl.setHeight((int) (_btn.getHeight()-_padding하));
if (anywheresoftware.b4a.keywords.Common.Not(_boolbold)) { 
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
 }else {
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
if (_label표시해야할텍스트.trim().equals("")) { 
_lbl.setText(BA.ObjectToCharSequence(""));
 }else {
_util = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setTextSize(_startsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_testsize = (float) (_startsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// Text over 2.5 lines first drops 3 from startsize; text over 1.5 lines drops 2. Labels tagged
// "이전" or "다음" get one more check and can drop to startsize minus 4.
if (_textheight>_onelineheight*2.5) { 
if (_startsize-_applyfactor(_ba,(int) (3))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (3)));};
if (_lbl.getTag()!= null && (_lbl.getTag().equals((Object)("이전")) || _lbl.getTag().equals((Object)("다음")))) { 
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (4)));};
 };
 };
 }else if(_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (2)));};
if (_lbl.getTag()!= null && (_lbl.getTag().equals((Object)("이전")) || _lbl.getTag().equals((Object)("다음")))) { 
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_applyfactor(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_applyfactor(_ba,(int) (4)));};
 };
 };
 };
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// Then up to two more drops of 2 each while the text is taller than the label, each kept only if
// the size stays above 4.
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_applyfactor(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_applyfactor(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_applyfactor(_ba,(int) (2)));};
 };
 };
// The size is rounded to two places before it is applied, and the trimmed text is set last.
_lbl.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Round2(_testsize,(int) (2))));
_lbl.setText(BA.ObjectToCharSequence(_label표시해야할텍스트));
 };
return "";
}
/**
 * CRC-32 of the whole array, computed by java.util.zip.CRC32 through reflection; the long holds
 * the unsigned value from 0 to 4294967295, and an empty array gives 0.
 */
public static long  _crc32of(anywheresoftware.b4a.BA _ba,byte[] _bytes) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.CreateObject("java.util.zip.CRC32");
// "[B" is the JVM type name for byte[], which picks the update overload that takes the whole
// array.
_r.RunMethod4("update",new Object[]{(Object)(_bytes)},new String[]{"[B"});
return BA.ObjectToLongNumber(_r.RunMethod("getValue"));
}
/**
 * Days in a month numbered 1 to 12; any other month number returns 0.
 */
public static int  _daysinmonth(anywheresoftware.b4a.BA _ba,int _year,int _month) throws Exception{
int _days = 0;
switch (_month) {
case 1: case 3: case 5: case 7: case 8: case 10: 
case 12:
_days = (int) (31);
 break;
case 4: case 6: case 9: case 11:
_days = (int) (30);
 break;
case 2:
// leap year rule
if (_year%4==0) { 
_days = (int) (29);
// Worked: year 8 gives 29, year 100 gives 28 as a century not divisible by 400, and year 400 gives
// 29 again.
if (_year%100==0 && _year%400!=0) { 
_days = (int) (28);};
 }else {
_days = (int) (28);
 };
 }
;
return _days;
}
/**
 * Shows one modal message chosen by the checks below and returns ""; main._networkbusy is set true
 * and is not set back here. loadServerSettings passes 190 or 191 as _code.
 */
public static String  _shownetworkstatus(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
main._networkbusy = anywheresoftware.b4a.keywords.Common.True;
// A missing local IP address is checked before general availability. Only the third case, server
// unreachable, appends _code to the message.
if ((getLocalIpAddress(_ba)).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오."),BA.ObjectToCharSequence("인터넷 연결 안됨"),"확인","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis1.png").getObject()),_ba);
 }else 
{ if (anywheresoftware.b4a.keywords.Common.Not(isNetworkAvailable(_ba))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오.."),BA.ObjectToCharSequence("인터넷 연결 안됨"),"확인","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis1.png").getObject()),_ba);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 정상적인가"+anywheresoftware.b4a.keywords.Common.CRLF+"확인 후, 다시 시도하십시오..."+"\n("+_code+")"),BA.ObjectToCharSequence("데이터 서버 연결 안됨"),"확인","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis2.png").getObject()),_ba);
 }}
;
return "";
}
public static String  _openmarketpage(anywheresoftware.b4a.BA _ba,String _strpackage) throws Exception{
String _strmessage = "";
String _strurl = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
if ((getLocalIpAddress(_ba)).equals("")) { 
_strmessage = "인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오.";
_strmessage = _strmessage+anywheresoftware.b4a.keywords.Common.CRLF;
_strmessage = _strmessage+anywheresoftware.b4a.keywords.Common.CRLF;
_strmessage = _strmessage+"market://details?id=";
_strmessage = _strmessage+anywheresoftware.b4a.keywords.Common.CRLF;
_strmessage = _strmessage+_strpackage;
vb._msginfo(_ba,_strmessage,"인터넷 연결 안됨");
 }else {
_strurl = "market://details?id="+_strpackage;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
try { _intent.Initialize(_intent.ACTION_VIEW,_strurl);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("729098001",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
vb._msginfo(_ba,anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),"확인");
 };
 };
return "";
}
/**
 * SHA-256 over the UTF-8 bytes, returned as 64 lowercase hex characters.
 */
public static String  _sha256hex(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _md = null;
byte[] _b = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_md = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
_b = _md.GetMessageDigest(_s.getBytes("UTF8"),"SHA-256");
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return _bc.HexFromBytes(_b).toLowerCase();
}
// When the suffix ends in "700", the current suffix loses its first character (vb._mid from 2).
public static String  _adjustsuffix (BA _ba,String _suffix,String _cursuffix) throws Exception{
// Example: suffix "A700" with current suffix "X12" gives "12"; a suffix shorter than three
// characters or an empty current suffix returns the current suffix unchanged.
if (vb._len(_ba,_suffix) > 2 && (vb._right(_ba,_suffix,3L).equals("700")) && vb._len(_ba,_cursuffix) > 0) { 
_cursuffix = vb._mid(_ba,_cursuffix,2,(int)(vb._len(_ba,_cursuffix) -1));
 };
return _cursuffix;
}
public static float  _getscreendiagonal(BA _ba) throws Exception{
LayoutValues _lv = null;
_lv = new LayoutValues();
// Pixels divided by the scale give dip, and 160 dip is taken as one inch. For 1080 by 1920 at
// scale 3 the sides are 2.25 and 4 inches, so the result is about 4.59.
_lv = Common.GetDeviceLayoutValues(_ba);
// screen diagonal in inches
return (float) (Common.Sqrt(Common.Power((double)(_lv.Width/(double)_lv.Scale/(double)160),2)+Common.Power((double)(_lv.Height/(double)_lv.Scale/(double)160),2)));
}
// Scales the activity's views, and those of panels up to two levels deep, to the screen size.
public static String  _scalelayout(BA _ba,ActivityWrapper _view) throws Exception{
ConcreteViewWrapper _v1 = null;
ConcreteViewWrapper _v2 = null;
ConcreteViewWrapper _v3 = null;
ButtonWrapper _b = null;
EditTextWrapper _e = null;
LabelWrapper _l = null;
PanelWrapper _p = null;
ButtonWrapper _b1 = null;
EditTextWrapper _e1 = null;
LabelWrapper _l1 = null;
PanelWrapper _p1 = null;
ButtonWrapper _b2 = null;
EditTextWrapper _e2 = null;
LabelWrapper _l2 = null;
double _scale = 0;
int _i = 0;
int _j = 0;
int _k = 0;
_v1 = new ConcreteViewWrapper();
_v2 = new ConcreteViewWrapper();
_v3 = new ConcreteViewWrapper();
_b = new ButtonWrapper();
_e = new EditTextWrapper();
_l = new LabelWrapper();
_p = new PanelWrapper();
_b1 = new ButtonWrapper();
_e1 = new EditTextWrapper();
_l1 = new LabelWrapper();
_p1 = new PanelWrapper();
_b2 = new ButtonWrapper();
_e2 = new EditTextWrapper();
_l2 = new LabelWrapper();
_scale = 0;
_i = 0;
_j = 0;
_k = 0;
// The screen's width plus height is measured against 750 dip: a 360 by 640 dip screen gives 1000 /
// 750 = 1.333, so with main._baseScale at 0.5 the scale is 0.333 * 0.5 + 1 = 1.167. A _baseScale
// of 0 yields 1.
_scale = ((Common.PerXToCurrent((float) (100),_ba)+Common.PerYToCurrent((float) (100),_ba))/(double)(Common.DipToCurrent((int) (100))*750/(double)100)-1)*main._baseScale+1;
// scales just above 1 are treated as 1
if (_scale>1 && _scale<1.05) { 
_scale = 1;};
// Stored before any view is touched, so the size helpers in this module use the new factor from
// here on. Each call multiplies the views' current sizes again, so a second call on the same
// activity compounds the scale.
main._scalefactor = _scale;
{
final int step53 = 1;
final int limit53 = (int) (_view.getNumberOfViews()-1);
for (_i = 0 ; (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53)) ) {
_v1 = _view.GetView(_i);
// Button and EditText are both TextView subclasses, so they are tested before TextView; an
// ImageView at this level is only resized and keeps its position.
if (_v1.getObjectOrNull() instanceof Button) { 
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v1.getObject()));
_b.setTextSize((float) (_b.getTextSize()*_scale));
 }else if(_v1.getObjectOrNull() instanceof EditText) { 
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_e = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v1.getObject()));
_e.setTextSize((float) (_e.getTextSize()*_scale));
 }else if(_v1.getObjectOrNull() instanceof TextView) { 
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v1.getObject()));
_l.setTextSize((float) (_l.getTextSize()*_scale));
 }else if(_v1.getObjectOrNull() instanceof ImageView) { 
_v1.setWidth((int) (_v1.getWidth()*_scale));
_v1.setHeight((int) (_v1.getHeight()*_scale));
 }else if(_v1.getObjectOrNull() instanceof ViewGroup) { 
// Any other ViewGroup is treated as a panel and its children are scaled too; level two has no
// ImageView branch, so image views there keep their size.
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_v1.getObject()));
{
final int step64 = 1;
final int limit64 = (int) (_p.getNumberOfViews()-1);
for (_j = 0 ; (step64 > 0 && _j <= limit64) || (step64 < 0 && _j >= limit64); _j = ((int)(0 + _j + step64)) ) {
_v2 = _p.GetView(_j);
if (_v2.getObjectOrNull() instanceof Button) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_b1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v2.getObject()));
_b1.setTextSize((float) (_b1.getTextSize()*_scale));
 }else if(_v2.getObjectOrNull() instanceof EditText) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_e1 = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v2.getObject()));
_e1.setTextSize((float) (_e1.getTextSize()*_scale));
 }else if(_v2.getObjectOrNull() instanceof TextView) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_l1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v2.getObject()));
_l1.setTextSize((float) (_l1.getTextSize()*_scale));
 }else if(_v2.getObjectOrNull() instanceof ViewGroup) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_v2.getObject()));
{
final int step83 = 1;
final int limit83 = (int) (_p1.getNumberOfViews()-1);
// The third level scales only buttons, edit texts and labels; panels found there are not entered.
for (_k = 0 ; (step83 > 0 && _k <= limit83) || (step83 < 0 && _k >= limit83); _k = ((int)(0 + _k + step83)) ) {
_v3 = _p1.GetView(_k);
if (_v3.getObjectOrNull() instanceof Button) { 
_v3.SetLayout((int) (_v3.getLeft()*_scale),(int) (_v3.getTop()*_scale),(int) (_v3.getWidth()*_scale),(int) (_v3.getHeight()*_scale));
_b2 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v3.getObject()));
_b2.setTextSize((float) (_b2.getTextSize()*_scale));
 }else if(_v3.getObjectOrNull() instanceof EditText) { 
_v3.SetLayout((int) (_v3.getLeft()*_scale),(int) (_v3.getTop()*_scale),(int) (_v3.getWidth()*_scale),(int) (_v3.getHeight()*_scale));
_e2 = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v3.getObject()));
_e2.setTextSize((float) (_e2.getTextSize()*_scale));
 }else if(_v3.getObjectOrNull() instanceof TextView) { 
_v3.SetLayout((int) (_v3.getLeft()*_scale),(int) (_v3.getTop()*_scale),(int) (_v3.getWidth()*_scale),(int) (_v3.getHeight()*_scale));
_l2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v3.getObject()));
_l2.setTextSize((float) (_l2.getTextSize()*_scale));
 };
 }
};
 };
 }
};
 };
 }
};
return "";
}
// Trims the code and, for codes of three or more characters, rejoins it from parts at fixed positions.
public static String  _formatcode(BA _ba,String _code) throws Exception{
String _myprefix = "";
String _myinfix = "";
String _mypostfix = "";
// Trimmed first; blank gives "", and a code of one or two characters comes back trimmed but
// otherwise unchanged.
_code = vb._trim(_ba,_code);
if (vb._len(_ba,_code) == 0) { 
_code = "";
 }else if(vb._len(_ba,_code) >= 3) { 
_myprefix = "";
_myinfix = "";
_mypostfix = "";
// Example "A-12-345": first character "A", characters 3-4 "12", and from character 6 on "345",
// giving "A12345".
_myprefix = vb._left(_ba,_code,1L);
_myinfix = vb._mid(_ba,_code,3,2);
_mypostfix = vb._mid(_ba,_code,6,(int)(vb._len(_ba,_code)));
_code = _myprefix+_myinfix+_mypostfix;
 };
return _code;
}
// Returns the MIME type for the file name and sets attachmentName to a readable label for it.
public static String  _getmimetype(BA _ba,String _path,String _filename) throws Exception{
String _fname = "";
int _j = 0;
String _ftemp = "";
_fname = "";
_j = 0;
_ftemp = "";
// Label kept when the type is decided from content below and no '/' is found in it.
modcomm.attachmentName = "application/*";
if (_filename.toLowerCase().endsWith(".xls") || _filename.toLowerCase().endsWith(".xlsx")) { 
_fname = "application/vnd.ms-excel";
modcomm.attachmentName = "Excel";
 }else if(_filename.toLowerCase().endsWith(".pdf")) { 
_fname = "application/pdf";
modcomm.attachmentName = "PDF";
 }else if(_filename.toLowerCase().endsWith(".zip")) { 
_fname = "application/zip";
modcomm.attachmentName = "ZIP";
 }else if(_filename.toLowerCase().endsWith(".rtf")) { 
_fname = "text/*";
modcomm.attachmentName = "RTF";
 }else if(_filename.toLowerCase().endsWith(".txt")) { 
_fname = "text/*";
modcomm.attachmentName = "Text";
 }else if(_filename.toLowerCase().endsWith(".png") || _filename.toLowerCase().endsWith(".jpg") || _filename.toLowerCase().endsWith(".jpeg") || _filename.toLowerCase().endsWith(".bmp") || _filename.toLowerCase().endsWith(".gif") || _filename.toLowerCase().endsWith(".tif") || _filename.toLowerCase().endsWith(".tiff")) { 
_fname = "image/*";
modcomm.attachmentName = "Image";
 }else if(_filename.toLowerCase().endsWith(".mp4") || _filename.toLowerCase().endsWith(".mpg") || _filename.toLowerCase().endsWith(".avi") || _filename.toLowerCase().endsWith(".mov") || _filename.toLowerCase().endsWith(".mkv")) { 
_fname = "video/*";
modcomm.attachmentName = "Video";
 }else if(_filename.toLowerCase().endsWith(".mp3") || _filename.toLowerCase().endsWith(".m4a")) { 
_fname = "audio/*";
modcomm.attachmentName = "Audio";
 }else if(_filename.toLowerCase().endsWith(".doc") || _filename.toLowerCase().endsWith(".docx")) { 
_fname = "application/msword";
modcomm.attachmentName = "Ms Word";
 }else if(_filename.toLowerCase().endsWith(".ppt") || _filename.toLowerCase().endsWith(".pptx")) { 
_fname = "application/vnd.ms-powerpoint";
modcomm.attachmentName = "Power Point";
 }else {
_ftemp = (new MLfiles_2()).GetFileType(_path+"/"+_filename);
// search back for the last '/' of the detected type; types shorter than two characters are not searched
_j = _ftemp.length()-1;
if (_ftemp.length()-1 > 0) {
final int step52 = -1;
final int limit52 = (int) (0);
for (_j = (int) (_ftemp.length()-1); (step52 > 0 && _j <= limit52) || (step52 < 0 && _j >= limit52); _j = ((int)(0 + _j + step52)) ) {
if (_ftemp.charAt(_j)==BA.ObjectToChar("/")) { 
break;};
 }
};
if (_j>-1) { 
_fname = _ftemp.substring((int) (0),(int) (_j+1))+"*";
modcomm.attachmentName = _fname;
 }else {
_fname = "application/*";
 };
 };
return _fname;
}

// Loads the shared settings (names not starting with "SP_") and then this user's "SP_OnlyP"
// settings from the registry table, and derives the permission flags from them.
public static String loadServerSettings(final BA ba) throws Exception {
// Read once, so both queries and the name matching in the second switch use the same suffix even
// if main's value changes during the load.
String _serversuffix = main._gblstr_serversuffix;
String _sqlstr = "";
String _c = "";
List _values = new List();
int _i = 0;
int _ii = 0;
String _fname = "";
String _fdata = "";
// Only the name and data columns are selected, and the column loop below keeps cells 0 and 1.
_sqlstr = "Select 값이름, 값데이타 From 레지스트리_자료 Where 값이름 Not Like 'SP_%'";
_values = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(moddb.adjustQueryForServer(ba,_sqlstr)));
// An uninitialised result stands for a failed query: the final else branch reports code 190 and
// returns "연결안됨".
if (_values.IsInitialized()) { 
// Row 0 holds the column names; the data rows follow it.
final List _column = new List();
_column.Initialize();
_column.setObject((java.util.List)(_values.Get((int) (0))));
{
final int step32 = 1;
final int limit32 = (int) (_values.getSize()-1);
// Data starts at index 1 after the header row, so a result holding only the header applies
// nothing.
for (_i = (int) (1) ; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
final List _row = new List();
_row.Initialize();
_row.setObject((java.util.List)(_values.Get(_i)));
_fname = "";
_fdata = "";
{
final int step34 = 1;
final int limit34 = (int) (_column.getSize()-1);
for (_ii = (int) (0) ; (step34 > 0 && _ii <= limit34) || (step34 < 0 && _ii >= limit34); _ii = ((int)(0 + _ii + step34)) ) {
switch (_ii) {
case 0: {
_fname = BA.ObjectToString(_row.Get(_ii));
// A cell whose text is "NULL" in any case, with surrounding blanks, becomes "", the same as an
// empty value.
if (_fname.trim().toUpperCase().equals("NULL")) { 
_fname = "";};
 break; }
case 1: {
_fdata = BA.ObjectToString(_row.Get(_ii));
if (_fdata.trim().toUpperCase().equals("NULL")) { 
_fdata = "";};
 break; }
}
};
 }
// Names are matched exactly; a name not in this list is ignored, and a name that appears in two
// rows is applied twice, the later row winning.
switch (BA.switchObjectToInt(_fname,"판매전표_선입선출지킴","판매전표_여신부족진행","판매전표_최저단가점검사용","판매전표_최저단가고정최종구분","판매전표_최저단가퍼센트","판매전표_최저단가구매제약시","판매전표_매출시이익율사용구입단가","판매전표_매출시이익율없을때다른단가사용","판매전표_매출적용단가","판매전표_매출최종단가없을때소매적용","판매전표_매출거래처별최종최근기간","판매전표_매입적용단가","판매전표_매입최종단가없을때고정구입단가적용","소수점_수량","소수점_수량자리수","소수점_단가","소수점_단가자리수","소수점_금액","소수점_금액기호","소수점_금액절사","소수점_달러부가세율기본","소수점_달러부가세율사용자","재고이윤자동수동_선택","영수증_매입인쇄","영수증인쇄_부가세표기","영수증인쇄_부가세대상","메인_주문앱사용","거래처_사용자항목사용","거래처_사용자제목1","거래처_사용자제목2","거래처_사용자제목3","거래처_사용자제목4","거래처_사용자제목5","거래처_사용자제목6","스마트폰_화면표시회사명")) {
case 0: {
// Inverted mapping: "사용함" on this row stores "허용안함", and every other value stores "허용함".
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_재고없는상품매출입력허용함 = "허용안함";
 }else {
_gblstr서버설정all_재고없는상품매출입력허용함 = "허용함";
 };
 break; }
case 1: {
if ((_fdata).equals("정지")) { 
_gblstr서버설정all_여신부족진행 = "정지";
 }else {
_gblstr서버설정all_여신부족진행 = "진행";
 };
 break; }
case 2: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_최저단가점검 = "사용함";
 }else {
_gblstr서버설정all_최저단가점검 = "사용안함";
 };
 break; }
case 3: {
if ((_fdata).equals("구매최종단가")) { 
_gblstr서버설정all_최저단가고정최종구분 = "구매최종단가";
 }else {
_gblstr서버설정all_최저단가고정최종구분 = "구매고정단가";
 };
 break; }
case 4: {
_gbldbl서버설정all_최저단가퍼센트 = vb._val(ba,_fdata);
 break; }
case 5: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_최저단가구매제약시 = "사용함";
 }else {
_gblstr서버설정all_최저단가구매제약시 = "사용안함";
 };
 break; }
case 6: {
if ((_fdata).equals("구매고정단가")) { 
_gblstr이익율사용구입단가 = "구매고정";
 }else {
_gblstr이익율사용구입단가 = "구매최종";
 };
 break; }
case 7: {
if ((_fdata).equals("사용안함")) { 
_gblbool이익율없을때다른단가사용 = false;
 }else {
_gblbool이익율없을때다른단가사용 = true;
 };
 break; }
case 8: {
// Only the four listed words are kept; anything else, including an empty value, becomes "소매".
switch (BA.switchObjectToInt(_fdata,"거래처별최종","거래처무관최종","소매","ABC단가")) {
case 0: 
case 1: 
case 2: 
case 3: {
_gblstr서버설정all_매출적용단가 = _fdata;
 break; }
default: {
_gblstr서버설정all_매출적용단가 = "소매";
 break; }
}
;
 break; }
case 9: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_매출최종단가없을때소매적용 = "사용함";
 }else {
_gblstr서버설정all_매출최종단가없을때소매적용 = "사용안함";
 };
 break; }
case 10: {
_gbldbl서버설정all_매출거래처별최종최근기간 = vb._val(ba,_fdata);
if (_gbldbl서버설정all_매출거래처별최종최근기간<1) { 
_gbldbl서버설정all_매출거래처별최종최근기간 = (double)(1);
 }else if(_gbldbl서버설정all_매출거래처별최종최근기간>999) { 
_gbldbl서버설정all_매출거래처별최종최근기간 = (double)(999);
 };
 break; }
case 11: {
switch (BA.switchObjectToInt(_fdata,"거래처별최종","거래처무관최종","고정구입단가")) {
case 0: 
case 1: 
case 2: {
_gblstr서버설정all_매입적용단가 = _fdata;
 break; }
default: {
_gblstr서버설정all_매입적용단가 = "고정구입단가";
 break; }
}
;
 break; }
case 12: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_매입최종단가없을때고정구입단가적용 = "사용함";
 }else {
_gblstr서버설정all_매입최종단가없을때고정구입단가적용 = "사용안함";
 };
 break; }
case 13: {
switch (BA.switchObjectToInt(_fdata,"있을때만사용","사용안함","전체사용")) {
case 0: 
case 1: 
case 2: {
_gblstr서버설정all_소수점_수량 = _fdata;
 break; }
default: {
_gblstr서버설정all_소수점_수량 = "있을때만사용";
 break; }
}
;
 break; }
case 14: {
switch (BA.switchObjectToInt(_fdata,"1","2","3","4","5")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_gbldbl서버설정all_소수점_수량자리수 = vb._val(ba,_fdata);
 break; }
default: {
_gbldbl서버설정all_소수점_수량자리수 = (double)(2);
 break; }
}
;
 break; }
case 15: {
switch (BA.switchObjectToInt(_fdata,"있을때만사용","사용안함","전체사용")) {
case 0: 
case 1: 
case 2: {
_gblstr서버설정all_소수점_단가 = _fdata;
 break; }
default: {
_gblstr서버설정all_소수점_단가 = "있을때만사용";
 break; }
}
;
 break; }
case 16: {
switch (BA.switchObjectToInt(_fdata,"1","2","3","4","5")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_gbldbl서버설정all_소수점_단가자리수 = vb._val(ba,_fdata);
 break; }
default: {
_gbldbl서버설정all_소수점_단가자리수 = (double)(2);
 break; }
}
;
 break; }
// decimalAmountEnabled and the string field both track this row's value.
case 17: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_소수점_금액 = "사용함";
decimalAmountEnabled = true;
 }else {
_gblstr서버설정all_소수점_금액 = "사용안함";
decimalAmountEnabled = false;
 };
 break; }
case 18: {
// The currency mark is stored exactly as given, with no check.
_gblstr서버설정all_소수점_금액기호 = _fdata;
 break; }
case 19: {
if ((_fdata).equals("절사")) { 
_gblstr서버설정all_소수점_금액절사 = "절사";
 }else {
_gblstr서버설정all_소수점_금액절사 = "반올림";
 };
 break; }
case 20: {
if ((_fdata).equals("사용자")) { 
_gblstr서버설정all_소수점_달러부가세율기본 = "사용자";
 }else {
_gblstr서버설정all_소수점_달러부가세율기본 = "기본";
 };
 break; }
case 21: {
// The user rate is stored as is; it only becomes the VAT rate when decimal amounts are on and
// "사용자" is chosen.
_gbldbl서버설정all_소수점_달러부가세율사용자 = vb._val(ba,_fdata);
 break; }
case 22: {
if ((_fdata).equals("수동")) { 
_gblstr서버설정all_재고이윤자동수동_선택 = "수동";
 }else {
_gblstr서버설정all_재고이윤자동수동_선택 = "자동";
 };
 break; }
case 23: {
// Only the exact text "인쇄안함" turns printing off; any other value, empty included, means "인쇄함".
switch (BA.switchObjectToInt(_fdata,"인쇄안함","인쇄함")) {
case 0: {
_gblstr서버설정all_매입영수증인쇄 = "인쇄안함";
 break; }
default: {
_gblstr서버설정all_매입영수증인쇄 = "인쇄함";
 break; }
}
;
 break; }
case 24: {
switch (BA.switchObjectToInt(_fdata,"표기","안함")) {
case 0: {
_gblstr서버설정all_영수증인쇄부가세표기 = "표기";
 break; }
default: {
_gblstr서버설정all_영수증인쇄부가세표기 = "안함";
 break; }
}
;
 break; }
case 25: {
switch (BA.switchObjectToInt(_fdata,"전체","일부")) {
case 0: {
_gblstr서버설정all_영수증인쇄부가세전체표기 = "전체";
 break; }
default: {
_gblstr서버설정all_영수증인쇄부가세전체표기 = "일부";
 break; }
}
;
 break; }
case 26: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_주문앱사용 = true;
 }else {
_gblstr서버설정all_주문앱사용 = false;
 };
 break; }
case 27: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_거래처사용자항목사용 = true;
 }else {
_gblstr서버설정all_거래처사용자항목사용 = false;
 };
 break; }
case 28: {
_gblstr서버설정all_거래처사용자항목제목arr[(int) (0)] = _fdata;
 break; }
case 29: {
_gblstr서버설정all_거래처사용자항목제목arr[(int) (1)] = _fdata;
 break; }
case 30: {
_gblstr서버설정all_거래처사용자항목제목arr[(int) (2)] = _fdata;
 break; }
case 31: {
_gblstr서버설정all_거래처사용자항목제목arr[(int) (3)] = _fdata;
 break; }
case 32: {
_gblstr서버설정all_거래처사용자항목제목arr[(int) (4)] = _fdata;
 break; }
case 33: {
_gblstr서버설정all_거래처사용자항목제목arr[(int) (5)] = _fdata;
 break; }
case 34: {
_gblstr서버설정all_화면표시회사명 = _fdata;
 break; }
}
;
 }
};
// Folds the two VAT print rows into one word: "표기안함" when marking is off, otherwise "전체" or "일부".
if (_gblstr서버설정all_영수증인쇄부가세표기.equals("안함")) { 
_gblstr서버설정all_영수증인쇄부가세표기여부 = "표기안함";
 }else {
if (!_gblstr서버설정all_영수증인쇄부가세전체표기.equals("전체")) { 
_gblstr서버설정all_영수증인쇄부가세표기여부 = "일부";
 }else {
_gblstr서버설정all_영수증인쇄부가세표기여부 = "전체";
 };
 };
// The user rate applies only when decimal amounts are "사용함" and the rate choice is "사용자"; every
// other case uses 10.
if (_gblstr서버설정all_소수점_금액.equals("사용함")) { 
if (_gblstr서버설정all_소수점_달러부가세율기본.equals("사용자")) { 
_gbldbl부가세율 = _gbldbl서버설정all_소수점_달러부가세율사용자;
 }else {
_gbldbl부가세율 = (double)(10);
 };
 }else {
_gbldbl부가세율 = (double)(10);
 };
// Example: a user rate of 5 gives a divisor of 20 and a multiplier of 1.05.
_gbldbl부가세나눔수 = 100 /_gbldbl부가세율;
_gbldbl부가세곱셈1_1 = (_gbldbl부가세율/(double)100)+1;
// Second query: only this user's rows, whose names start with "SP_OnlyP" plus the suffix.
_sqlstr = "Select 값이름,값데이타 From 레지스트리_자료 Where 값이름 Like 'SP_OnlyP"+main._gblstr_serversuffix+"%'";
_values = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(moddb.adjustQueryForServer(ba,_sqlstr)));
// Runs only when the first query succeeded, since it sits inside that branch; a failure here
// reports code 191 and returns "연결안됨".
if (_values.IsInitialized()) { 
// The header list from the first query is reused for this result's column names.
_column.Initialize();
_column.setObject((java.util.List)(_values.Get((int) (0))));
{
final int step207 = 1;
final int limit207 = (int) (_values.getSize()-1);
for (_i = (int) (1) ; (step207 > 0 && _i <= limit207) || (step207 < 0 && _i >= limit207); _i = ((int)(0 + _i + step207)) ) {
final List _row = new List();
_row.Initialize();
_row.setObject((java.util.List)(_values.Get(_i)));
_fname = "";
_fdata = "";
{
final int step211 = 1;
final int limit211 = (int) (_column.getSize()-1);
for (_ii = (int) (0) ; (step211 > 0 && _ii <= limit211) || (step211 < 0 && _ii >= limit211); _ii = ((int)(0 + _ii + step211)) ) {
switch (_ii) {
case 0: {
_fname = BA.ObjectToString(_row.Get(_ii));
if (_fname.trim().toUpperCase().equals("NULL")) { 
_fname = "";};
 break; }
case 1: {
_fdata = BA.ObjectToString(_row.Get(_ii));
if (_fdata.trim().toUpperCase().equals("NULL")) { 
_fdata = "";};
 break; }
}
};
 }
// Each name is the prefix plus the suffix plus a fixed tail, so rows the LIKE pattern also caught
// for a longer suffix match no case and are ignored.
switch (BA.switchObjectToInt(_fname,("SP_OnlyP"+_serversuffix+"_서버설정변경"),("SP_OnlyP"+_serversuffix+"_로그인암호사용"),("SP_OnlyP"+_serversuffix+"_로그인암호"),("SP_OnlyP"+_serversuffix+"_매입이윤관련제약"),("SP_OnlyP"+_serversuffix+"_카드없이결재취소"),("SP_OnlyP"+_serversuffix+"_조회용"),("SP_OnlyP"+_serversuffix+"_전표조회"),("SP_OnlyP"+_serversuffix+"_전표편집"),("SP_OnlyP"+_serversuffix+"_전표매입입력"),("SP_OnlyP"+_serversuffix+"_거래처조회"),("SP_OnlyP"+_serversuffix+"_거래처편집"),("SP_OnlyP"+_serversuffix+"_거래처명수정"),("SP_OnlyP"+_serversuffix+"_상품관리조회"),("SP_OnlyP"+_serversuffix+"_상품관리편집"),("SP_OnlyP"+_serversuffix+"_품명수정"),("SP_OnlyP"+_serversuffix+"_금전출납조회"),("SP_OnlyP"+_serversuffix+"_금전출납편집"),("SP_OnlyP"+_serversuffix+"_금전통장계정편집"),("SP_OnlyP"+_serversuffix+"_매출카드조회"),("SP_OnlyP"+_serversuffix+"_매출카드편집"),("SP_OnlyP"+_serversuffix+"_매출카드명편집"),("SP_OnlyP"+_serversuffix+"_일정관리조회"),("SP_OnlyP"+_serversuffix+"_일정관리편집"),("SP_OnlyP"+_serversuffix+"_담당전표만사용"),("SP_OnlyP"+_serversuffix+"_담당거래처만사용"),("SP_OnlyP"+_serversuffix+"_담당자"),("SP_OnlyP"+_serversuffix+"_편집허용날짜"),("SP_OnlyP"+_serversuffix+"_편집미래날짜"),("SP_OnlyP"+_serversuffix+"_주문상태수정"),("SP_OnlyP"+_serversuffix+"_거래처주문앱옵션수정"),("SP_OnlyP"+_serversuffix+"_영수증내용존재"),("SP_OnlyP"+_serversuffix+"_영수용어존재"))) {
case 0: {
_gblstr서버설정onlyp_서버설정변경 = _fdata;
 break; }
case 1: {
_gblstr서버설정onlyp_로그인암호사용 = _fdata;
 break; }
case 2: {
_gblstr서버설정onlyp_로그인암호 = _fdata;
 break; }
case 3: {
_gblstr서버설정onlyp_매입이윤관련제약 = _fdata;
 break; }
case 4: {
_gblstr서버설정onlyp_카드없이결재취소 = _fdata;
 break; }
case 5: {
_gblstr서버설정onlyp_조회용 = _fdata;
 break; }
case 6: {
_gblstr서버설정onlyp_전표조회 = _fdata;
 break; }
case 7: {
_gblstr서버설정onlyp_전표편집 = _fdata;
 break; }
case 8: {
_gblstr서버설정onlyp_전표매입입력 = _fdata;
 break; }
case 9: {
_gblstr서버설정onlyp_거래처조회 = _fdata;
 break; }
case 10: {
_gblstr서버설정onlyp_거래처편집 = _fdata;
 break; }
case 11: {
_gblstr서버설정onlyp_거래처명수정 = _fdata;
 break; }
case 12: {
_gblstr서버설정onlyp_상품관리조회 = _fdata;
 break; }
case 13: {
_gblstr서버설정onlyp_상품관리편집 = _fdata;
 break; }
case 14: {
_gblstr서버설정onlyp_품명수정 = _fdata;
 break; }
case 15: {
_gblstr서버설정onlyp_금전출납조회 = _fdata;
 break; }
case 16: {
_gblstr서버설정onlyp_금전출납편집 = _fdata;
 break; }
case 17: {
_gblstr서버설정onlyp_금전통장계정편집 = _fdata;
 break; }
case 18: {
_gblstr서버설정onlyp_매출카드조회 = _fdata;
 break; }
case 19: {
_gblstr서버설정onlyp_매출카드편집 = _fdata;
 break; }
case 20: {
_gblstr서버설정onlyp_매출카드명편집 = _fdata;
 break; }
case 21: {
_gblstr서버설정onlyp_일정관리조회 = _fdata;
 break; }
case 22: {
_gblstr서버설정onlyp_일정관리편집 = _fdata;
 break; }
case 23: {
_gblstr서버설정onlyp_담당전표만사용 = _fdata;
 break; }
case 24: {
_gblstr서버설정onlyp_담당거래처만사용 = _fdata;
 break; }
case 25: {
_gblstr서버설정onlyp_담당자 = _fdata;
 break; }
case 26: {
// Only the texts "1" to "8" set a limit; anything else stores 0, which _iseditdateallowed treats
// as no limit.
switch (BA.switchObjectToInt(_fdata,"1","2","3","4","5","6","7","8")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_gbldbl서버설정onlyp_편집허용날짜 = vb._val(ba,_fdata);
 break; }
default: {
_gbldbl서버설정onlyp_편집허용날짜 = (double)(0);
 break; }
}
;
 break; }
case 27: {
_gblstr서버설정onlyp_편집미래날짜 = _fdata;
 break; }
case 28: {
_gblstr서버설정onlyp_주문상태수정 = _fdata;
 break; }
case 29: {
_gblstr서버설정onlyp_거래처주문앱옵션수정 = _fdata;
 break; }
case 30: {
_gblstr_영수증내용서버에존재 = _fdata;
 break; }
case 31: {
_gblstr_영수용어서버에존재 = _fdata;
 break; }
}
;
 }
};
// A pending "changed" marker is consumed and cleared on the server.
if (_gblstr서버설정onlyp_서버설정변경.equals("변경됨")) { 
_gblstr서버설정onlyp_서버설정변경 = "";
// The marker is cleared on the server, so the next load or checkServerSettingChanged does not see
// the same change again.
_c = main._sql.QueryTrans(new String[]{"Update 레지스트리_자료 Set 값데이타='' Where 값이름='SP_OnlyP"+_serversuffix+"_서버설정변경'"});
if (_c.equals("OK")) { 
 };
 };
// Each permission flag is rebuilt from the strings on every load, so a flag set earlier is cleared
// when its row now says otherwise.
if (_gblstr서버설정onlyp_매입이윤관련제약.equals("사용함")) { 
_gblbool매입이윤관련제약 = true;
 }else {
_gblbool매입이윤관련제약 = false;
 };
if (_gblstr서버설정onlyp_카드없이결재취소.equals("사용안함")) { 
cardlessCancelEnabled = false;
 }else {
cardlessCancelEnabled = true;
 };
// Any value other than "사용안함", including empty, sets _gblbool조회용.
if (_gblstr서버설정onlyp_조회용.equals("사용안함")) { 
_gblbool조회용 = false;
 }else {
_gblbool조회용 = true;
 };
// View flags need only their own option to be exactly "사용함"; an empty or missing value leaves them
// false.
if (_gblstr서버설정onlyp_전표조회.equals("사용함")) { 
_gblbool전표_조회 = true;
 }else {
_gblbool전표_조회 = false;
 };
// Edit flags need read-only mode exactly "사용안함" plus view and edit both "사용함"; the purchase-entry
// flag adds its own option on top. Example: view and edit on with 조회용 empty gives false, since
// empty is not "사용안함".
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_전표조회.equals("사용함") && _gblstr서버설정onlyp_전표편집.equals("사용함")) { 
_gblbool전표_편집 = true;
 }else {
_gblbool전표_편집 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_전표조회.equals("사용함") && _gblstr서버설정onlyp_전표편집.equals("사용함") && _gblstr서버설정onlyp_전표매입입력.equals("사용함")) { 
_gblbool전표_매입입력 = true;
 }else {
_gblbool전표_매입입력 = false;
 };
if (_gblstr서버설정onlyp_거래처조회.equals("사용함")) { 
_gblbool거래처_조회 = true;
 }else {
_gblbool거래처_조회 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_거래처조회.equals("사용함") && _gblstr서버설정onlyp_거래처편집.equals("사용함")) { 
_gblbool거래처_편집 = true;
 }else {
_gblbool거래처_편집 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_거래처조회.equals("사용함") && _gblstr서버설정onlyp_거래처편집.equals("사용함") && _gblstr서버설정onlyp_거래처명수정.equals("사용함")) { 
_gblbool거래처_거래처명수정 = true;
 }else {
_gblbool거래처_거래처명수정 = false;
 };
if (_gblstr서버설정onlyp_상품관리조회.equals("사용함")) { 
_gblbool상품관리_조회 = true;
 }else {
_gblbool상품관리_조회 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_상품관리조회.equals("사용함") && _gblstr서버설정onlyp_상품관리편집.equals("사용함")) { 
_gblbool상품관리_편집 = true;
 }else {
_gblbool상품관리_편집 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_상품관리조회.equals("사용함") && _gblstr서버설정onlyp_상품관리편집.equals("사용함") && _gblstr서버설정onlyp_품명수정.equals("사용함")) { 
_gblbool상품관리_품명수정 = true;
 }else {
_gblbool상품관리_품명수정 = false;
 };
if (_gblstr서버설정onlyp_금전출납조회.equals("사용함")) { 
_gblbool금전출납_조회 = true;
 }else {
_gblbool금전출납_조회 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_금전출납조회.equals("사용함") && _gblstr서버설정onlyp_금전출납편집.equals("사용함")) { 
_gblbool금전출납_편집 = true;
 }else {
_gblbool금전출납_편집 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_금전출납조회.equals("사용함") && _gblstr서버설정onlyp_금전출납편집.equals("사용함") && _gblstr서버설정onlyp_금전통장계정편집.equals("사용함")) { 
_gblbool금전출납_통장계정편집 = true;
 }else {
_gblbool금전출납_통장계정편집 = false;
 };
if (_gblstr서버설정onlyp_매출카드조회.equals("사용함")) { 
_gblbool매출카드_조회 = true;
 }else {
_gblbool매출카드_조회 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_매출카드조회.equals("사용함") && _gblstr서버설정onlyp_매출카드편집.equals("사용함")) { 
_gblbool매출카드_편집 = true;
 }else {
_gblbool매출카드_편집 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_매출카드조회.equals("사용함") && _gblstr서버설정onlyp_매출카드편집.equals("사용함") && _gblstr서버설정onlyp_매출카드명편집.equals("사용함")) { 
_gblbool매출카드_카드명편집 = true;
 }else {
_gblbool매출카드_카드명편집 = false;
 };
if (_gblstr서버설정onlyp_일정관리조회.equals("사용함")) { 
_gblbool일정관리_조회 = true;
 }else {
_gblbool일정관리_조회 = false;
 };
if (_gblstr서버설정onlyp_조회용.equals("사용안함") && _gblstr서버설정onlyp_일정관리조회.equals("사용함") && _gblstr서버설정onlyp_일정관리편집.equals("사용함")) { 
_gblbool일정관리_편집 = true;
 }else {
_gblbool일정관리_편집 = false;
 };
// Cleared first, so a staff filter from an earlier load does not remain when the name or option is
// now off.
_gblstr담당자만조회_전표 = "";
_gblstr담당자만조회_거래처 = "";
// Without a staff name neither filter is set, whatever the two options say.
if (!_gblstr서버설정onlyp_담당자.equals("")) { 
if (_gblstr서버설정onlyp_담당전표만사용.equals("사용함")) { 
_gblstr담당자만조회_전표 = _gblstr서버설정onlyp_담당자;};
if (_gblstr서버설정onlyp_담당거래처만사용.equals("사용함")) { 
_gblstr담당자만조회_거래처 = _gblstr서버설정onlyp_담당자;};
 };
// _gblbool주문상태수정 and _gblbool거래처주문앱옵션수정 follow the same rule: the option must be "사용함" and 조회용 exactly "사용안함".
if (_gblstr서버설정onlyp_주문상태수정.equals("사용함")) { 
if (_gblstr서버설정onlyp_조회용.equals("사용안함")) { 
_gblbool주문상태수정 = true;
 }else {
_gblbool주문상태수정 = false;
 };
 }else {
_gblbool주문상태수정 = false;
 };
if (_gblstr서버설정onlyp_거래처주문앱옵션수정.equals("사용함")) { 
if (_gblstr서버설정onlyp_조회용.equals("사용안함")) { 
_gblbool거래처주문앱옵션수정 = true;
 }else {
_gblbool거래처주문앱옵션수정 = false;
 };
 }else {
_gblbool거래처주문앱옵션수정 = false;
 };
 }else {
_shownetworkstatus(ba,"191");
return "연결안됨";
 };
 }else {
// After a failed first query the rate falls back to 10 when the stored choice is "기본" or decimal
// amounts are "사용안함"; otherwise the rate from an earlier load stays, and the divisor and
// multiplier are recomputed from it.
if (_gblstr서버설정all_소수점_달러부가세율기본.equals("기본")) { 
_gbldbl부가세율 = (double)(10);
 };
if (_gblstr서버설정all_소수점_금액.equals("사용안함")) { 
_gbldbl부가세율 = (double)(10);
 };
_gbldbl부가세나눔수 = 100 /_gbldbl부가세율;
_gbldbl부가세곱셈1_1 = (_gbldbl부가세율/(double)100)+1;
_shownetworkstatus(ba,"190");
return "연결안됨";
 };
// Both queries returned results; callers can test for "연결됨".
return "연결됨";
}

    /**
     * Builds a WHERE fragment for general customers. Text wrapped in parentheses, such as "(ABC)",
     * matches the 이름 column for ABC among rows with no company; any other text, including "()" or
     * a single character, matches the 회사 column instead.
     */
    public static String buildNameFilter(final BA ba, String filterValue) throws Exception {
        String strWhere = "";
        String strEntry = "";

        if (filterValue.length() > 1) {
            if (vb._left(ba, filterValue, 1).equals("(") && vb._right(ba, filterValue, 1).equals(")")) {
                strEntry = vb._mid(ba, filterValue, 2, filterValue.length() - 2);
            }
        }
        if (strEntry.length() > 0) {
            // Single quotes are doubled so a value like A'B stays one SQL literal, 'A''B'.
            strWhere = " 이름='" + strEntry.replace("'", "''") + "'" +
                    " And 구분='일반거래처'" +
                    " And (회사 is Null Or 회사='') ";
        } else {
            strWhere = " 회사='" + filterValue.replace("'", "''") + "'" +
                    " And 구분='일반거래처' ";
        }
        return strWhere;
    }

    /**
     * Measures the drawn height of the text in pixels at the given size, normal weight when
     * typeDefault is true and bold when it is false.
     */
    public static double measureTextHeight(final BA ba, String strText, float fontSize, boolean typeDefault) throws Exception {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XViewWrapper.B4XFont font = new B4XViewWrapper.B4XFont();
        if (typeDefault) {
            font = xui.CreateFont(TypefaceWrapper.DEFAULT, fontSize);
        }else {
            font = xui.CreateFont(TypefaceWrapper.DEFAULT_BOLD, fontSize);
        }

        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        // The 2 dip bitmap only backs a canvas for the measurement; nothing is drawn on it.
        bitmap.InitializeMutable(Common.DipToCurrent(2), Common.DipToCurrent(2));
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize2(bitmap.getObject());
        return canvas.MeasureStringHeight(strText, font.ToNativeFont().getObject(), font.getSize());
    }

    /**
     * Same measurement for width, with the same weight rule.
     */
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
    	
    	// Finds the first character that is not "0", counting from 1: for "00120" it is position
    	// 3, giving "120". All zeros or an empty string leave intPos at 0, and a first non-zero at
    	// position 1 also returns the input unchanged.
    	for(int z=1; z<=inputStr.length(); z++) {
        	if(!vb._mid(ba, inputStr, z, 1).equals("0")) {
        		intPos = z;
        		break;
        	}
        }

    	if(intPos > 1) {
    		inputStr = vb._mid(ba, inputStr, intPos, (inputStr.length() - intPos + 1) );
    	}    		
    		
    	return inputStr;
    }
    // 값에 화면 배율을 곱한다.
    public static double scaleByFactor(final BA ba, double value) throws Exception {
    	return main._scalefactor * value;
    }

    // 값에 화면 배율을 곱한다.
    public static double scaleToDevice(final BA ba, double value) throws Exception {
    	// scaleByFactor, scaleToDevice, scaleToLogical, _applyfactor and _applyscale all return
    	// the same product, so swapping one for another changes no size.
    	return main._scalefactor * value;
    }

    // 값에 화면 배율을 곱한다.
    public static double scaleToLogical(final BA ba, double value) throws Exception {
    	return main._scalefactor * value;
    }

}
