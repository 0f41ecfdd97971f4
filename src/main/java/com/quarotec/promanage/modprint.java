package com.quarotec.promanage;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modprint {
	private static modprint mostCurrent = new modprint();public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String _gblstr프린터_장치명 = "";
public static String _gblstr프린터_장치주소 = "";
public static String _gblstr프린터_내용 = "";
public static String _escapeprefix = "";
public static String _linebreak = "";
public static String _gblstr맞춤_왼쪽 = "";
public static String _gblstr글꼴_가늘게 = "";
public static String _gblstr글꼴_가로2x_굵게 = "";
public static String _gblstr영수증all_제목 = "";
public static String _gblstr영수증all_상단1 = "";
public static String _gblstr영수증all_상단2 = "";
public static String _gblstr영수증all_상단3 = "";
public static String _gblstr영수증all_상단4 = "";
public static String _gblstr영수증all_하단1 = "";
public static String _gblstr영수증all_하단2 = "";
public static String _gblstr영수증all_하단3 = "";
public static String _gblstr영수증all_하단4 = "";
public static String _gblstr영수증all_하단5 = "";
public static boolean _gblbool영수증_고객명사용 = false;
public static boolean _gblbool영수증_전표구분사용 = false;
public static boolean _gblbool영수증_담당자사용 = false;
public static boolean _gblbool영수증_발행일사용 = false;
public static String _gblstr영수용어all_전표구분 = "";
public static String _gblstr영수용어all_담당자 = "";
public static String _gblstr영수용어all_고객명 = "";
public static String _gblstr영수용어all_날짜 = "";
public static String _gblstr영수용어all_매출 = "";
public static String _gblstr영수용어all_수금 = "";
public static String _gblstr영수용어all_반입 = "";
public static String _gblstr영수용어all_매입 = "";
public static String _gblstr영수용어all_지급 = "";
public static String _gblstr영수용어all_반출 = "";
public static String _gblstr영수용어all_현금 = "";
public static String _gblstr영수용어all_카드 = "";
public static String _gblstr영수용어all_은행 = "";
public static String _gblstr영수용어all_어음 = "";
public static String _gblstr영수용어all_무상 = "";
public static String _gblstr영수용어all_외상 = "";
public static String _gblstr영수용어all_품명 = "";
public static String _gblstr영수용어all_단가 = "";
public static String _gblstr영수용어all_수량 = "";
public static String _gblstr영수용어all_금액 = "";
public static String _gblstr영수용어all_합계 = "";
public static String _gblstr영수용어all_반입합계 = "";
public static String _gblstr영수용어all_에누리 = "";
public static String _gblstr영수용어all_입금액 = "";
public static String _gblstr영수용어all_출금액 = "";
public static String _gblstr영수용어all_전잔액 = "";
public static String _gblstr영수용어all_미수잔액 = "";
public static String _gblstr영수용어all_현잔액 = "";
public static String _gblstr영수용어all_일반 = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public frminput _frminput = null;
public modcomm _modcomm = null;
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
public modservice1 _modservice1 = null;
public modslidingpanel _modslidingpanel = null;
public sc _scripthelper = null;
public smodrun _modrunner = null;
public vb _formatutils = null;
public httputils2service _httputils2service = null;

public static String  _process_globals() throws Exception{
_gblstr프린터_장치명 = "";
_gblstr프린터_장치주소 = "";
_gblstr프린터_내용 = "";
_escapeprefix = BA.ObjectToString(Common.Chr((int) (27)))+main.decodeString(new byte[]{},223825);
_linebreak = BA.ObjectToString(Common.Chr((int) (10)));
_gblstr맞춤_왼쪽 = BA.ObjectToString(Common.Chr((int) (27)))+main.decodeString(new byte[]{},687330)+BA.ObjectToString(Common.Chr((int) (0)));
_gblstr글꼴_가늘게 = BA.ObjectToString(Common.Chr((int) (27)))+main.decodeString(new byte[]{},27102)+BA.ObjectToString(Common.Chr((int) (0)));
_gblstr글꼴_가로2x_굵게 = BA.ObjectToString(Common.Chr((int) (27)))+main.decodeString(new byte[]{},924596)+BA.ObjectToString(Common.Chr((int) (40)));
_gblstr영수증all_제목 = "";
_gblstr영수증all_상단1 = "";
_gblstr영수증all_상단2 = "";
_gblstr영수증all_상단3 = "";
_gblstr영수증all_상단4 = "";
_gblstr영수증all_하단1 = "";
_gblstr영수증all_하단2 = "";
_gblstr영수증all_하단3 = "";
_gblstr영수증all_하단4 = "";
_gblstr영수증all_하단5 = "";
_gblbool영수증_고객명사용 = true;
_gblbool영수증_전표구분사용 = true;
_gblbool영수증_담당자사용 = true;
_gblbool영수증_발행일사용 = true;
_gblstr영수용어all_전표구분 = main.decodeString(new byte[]{},733810);
_gblstr영수용어all_담당자 = main.decodeString(new byte[]{},524203);
_gblstr영수용어all_고객명 = main.decodeString(new byte[]{},942405);
_gblstr영수용어all_날짜 = main.decodeString(new byte[]{},12104);
_gblstr영수용어all_매출 = main.decodeString(new byte[]{},672625);
_gblstr영수용어all_수금 = main.decodeString(new byte[]{},130995);
_gblstr영수용어all_반입 = main.decodeString(new byte[]{},617917);
_gblstr영수용어all_매입 = main.decodeString(new byte[]{},81006);
_gblstr영수용어all_지급 = main.decodeString(new byte[]{},841261);
_gblstr영수용어all_반출 = main.decodeString(new byte[]{},821422);
_gblstr영수용어all_현금 = main.decodeString(new byte[]{},124418);
_gblstr영수용어all_카드 = main.decodeString(new byte[]{},730270);
_gblstr영수용어all_은행 = main.decodeString(new byte[]{},136248);
_gblstr영수용어all_어음 = main.decodeString(new byte[]{},169797);
_gblstr영수용어all_무상 = main.decodeString(new byte[]{},127651);
_gblstr영수용어all_외상 = main.decodeString(new byte[]{},825302);
_gblstr영수용어all_품명 = main.decodeString(new byte[]{},236508);
_gblstr영수용어all_단가 = main.decodeString(new byte[]{},640766);
_gblstr영수용어all_수량 = main.decodeString(new byte[]{},796840);
_gblstr영수용어all_금액 = main.decodeString(new byte[]{},737495);
_gblstr영수용어all_합계 = main.decodeString(new byte[]{},301776);
_gblstr영수용어all_반입합계 = main.decodeString(new byte[]{},115951);
_gblstr영수용어all_에누리 = main.decodeString(new byte[]{},764773);
_gblstr영수용어all_입금액 = main.decodeString(new byte[]{},175451);
_gblstr영수용어all_출금액 = main.decodeString(new byte[]{},469222);
_gblstr영수용어all_전잔액 = main.decodeString(new byte[]{},305359);
_gblstr영수용어all_미수잔액 = main.decodeString(new byte[]{},243393);
_gblstr영수용어all_현잔액 = main.decodeString(new byte[]{},65676);
_gblstr영수용어all_일반 = main.decodeString(new byte[]{},419438);
return "";
}
// Builds the chit label from the chit division code: the kind (chars 1-2) and, if present, the payment type (last 3 chars) in parentheses.
public static String  _buildlabel(BA _ba,String _chitdiv) throws Exception{
String _label1 = "";
String _label2 = "";
String _finallabel = "";
switch (BA.switchObjectToInt(vb.midString(_ba,_chitdiv,1,2),"","","","","","")) {
case 0:
_label1 = _gblstr영수용어all_매출;
 break;
case 1:
_label1 = _gblstr영수용어all_수금;
 break;
case 2:
_label1 = _gblstr영수용어all_반입;
 break;
case 3:
_label1 = _gblstr영수용어all_매입;
 break;
case 4:
_label1 = _gblstr영수용어all_지급;
 break;
case 5:
_label1 = _gblstr영수용어all_반출;
 break;
}
switch (BA.switchObjectToInt(vb.rightChars(_ba,_chitdiv,3L),"","","","","","")) {
case 0:
_label2 = _gblstr영수용어all_현금;
 break;
case 1:
_label2 = _gblstr영수용어all_카드;
 break;
case 2:
_label2 = _gblstr영수용어all_은행;
 break;
case 3:
_label2 = _gblstr영수용어all_어음;
 break;
case 4:
_label2 = _gblstr영수용어all_무상;
 break;
case 5:
_label2 = _gblstr영수용어all_외상;
 break;
}
if ((vb.trim(_ba,_label2)).equals("")) { 
_finallabel = _label1;
 }else {
_finallabel = _label1+"("+_label2+")";
 }
return _finallabel;
}
}
