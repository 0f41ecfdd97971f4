/*
 * Reads receipt layout and label wording from the database into static fields, and turns a slip's
 * stored rows into the text of a printed receipt. _process_globals sets every static to its
 * default. _subdb_getprintconfig then overwrites only the fields whose keys it finds, either from
 * shared server keys or from per-user keys that come from a local table or from the server and are
 * then saved locally. buildSlipPrintText reads those fields as they stand on each call, together
 * with many main and modcomm settings. _buildlabel turns a slip kind code into term text, and
 * _extractfieldvalue pulls one value out of a key=value text.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Receipt layout held in static fields: title, four header lines, five footer lines, four on/off
 * flags and the label terms. A load only writes fields whose key it finds, so values from an
 * earlier load stay for keys that are absent.
 * <p>
 * Builds receipt print text for a slip. The static fields hold the title, four header lines, five
 * footer lines, show/hide flags and the label terms that buildSlipPrintText reads on each call.
 */
public class modprint {
//객체생성/////////////////////////////////////////////////////////////////////////////////////////
	private static modprint mostCurrent = new modprint();public static Object getObject() {
		// Always throws; the module keeps its state in static fields and is reached by class name,
		// not through an object.
		throw new RuntimeException("Code module does not support this method.");
	}
//전역변수/////////////////////////////////////////////////////////////////////////////////////////
public static String _gblstr프린터_장치명 = "";
public static String _gblstr프린터_장치주소 = "";
public static String _gblstr프린터_내용 = "";
/**
 * Built in _process_globals from character code 27 followed by a main.decodeString constant.
 */
public static String _escapeprefix = "";
/**
 * Set by _process_globals to character code 10, the same character the receipt text below writes
 * as "\n" literals.
 */
public static String _linebreak = "";
/**
 * Like _escapeprefix, these three command strings start with character code 27, then a decoded
 * constant, then one more character code (0, 0 and 40 as shown).
 */
public static String _gblstr맞춤_왼쪽 = "";
public static String _gblstr글꼴_가늘게 = "";
public static String _gblstr글꼴_가로2x_굵게 = "";
/**
 * Receipt title; empty by default, and every loader that finds the title key replaces an empty
 * stored value with a space-padded default whose indent depends on the printer width setting.
 */
public static String _gblstr영수증all_제목 = "";
/**
 * Header lines one to four; buildSlipPrintText prints each only when it trims to something
 * non-empty.
 */
public static String _gblstr영수증all_상단1 = "";
public static String _gblstr영수증all_상단2 = "";
public static String _gblstr영수증all_상단3 = "";
public static String _gblstr영수증all_상단4 = "";
/**
 * Footer lines; the first is always printed, even when empty, while lines two to five print only
 * when non-blank.
 */
public static String _gblstr영수증all_하단1 = "";
public static String _gblstr영수증all_하단2 = "";
public static String _gblstr영수증all_하단3 = "";
public static String _gblstr영수증all_하단4 = "";
public static String _gblstr영수증all_하단5 = "";
/**
 * Visibility flags for the customer, slip-type, staff and date lines of the header. A load sets
 * one false only when its stored value is exactly 사용안함; any other value, including an empty one,
 * sets it true.
 */
public static boolean _gblbool영수증_고객명사용 = false;
public static boolean _gblbool영수증_전표구분사용 = false;
public static boolean _gblbool영수증_담당자사용 = false;
public static boolean _gblbool영수증_발행일사용 = false;
/**
 * Label terms printed on the receipt. Defaults come from main.decodeString constants; a load
 * replaces a term with the stored text as is, so an empty stored value prints an empty label.
 */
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
/**
 * Instance references to the program's other modules; nothing in this file assigns them, and the
 * static methods below call those modules by class name.
 */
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
public sc _sc = null;
public smodrun _smodrun = null;
public vb _vb = null;
public httputils2service _httputils2service = null;

/**
 * Resets every static field, so calling it after a load discards the loaded layout and terms until
 * _subdb_getprintconfig runs again. Always returns an empty string.
 */
public static String  _process_globals() throws Exception{
_gblstr프린터_장치명 = "";
_gblstr프린터_장치주소 = "";
_gblstr프린터_내용 = "";
// The escape prefix and the three command strings below all begin with character code 27; the rest
// of each comes from main.decodeString.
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
// All four flags start on, so without a load every optional header line is printed.
_gblbool영수증_고객명사용 = true;
_gblbool영수증_전표구분사용 = true;
_gblbool영수증_담당자사용 = true;
_gblbool영수증_발행일사용 = true;
// Term defaults are decoded here; only the shared and per-user loads replace them.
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
// Both parts start empty, so a code that matches no case in either switch yields an empty label.
String _label1 = "";
String _label2 = "";
String _finallabel = "";
switch (BA.switchObjectToInt(vb._mid(_ba,_chitdiv,1,2),"","","","","","")) {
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
switch (BA.switchObjectToInt(vb._right(_ba,_chitdiv,3L),"","","","","","")) {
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
// The payment part is added only when non-blank: a kind term A with payment term B gives A(B), and
// an empty payment term gives just A.
if ((vb._trim(_ba,_label2)).equals("")) { 
_finallabel = _label1;
 }else {
_finallabel = _label1+"("+_label2+")";
 }
return _finallabel;
}

/**
 * Loads layout, visibility flags and terms. If the user setting 프린터_공통양식사용 reads 공통양식, which is
 * also the default when the key is missing, one server query can fill all 43 fields from the
 * shared SP_All keys. Otherwise layout and flags come from the local T레지_ table when the local 존재
 * flag is set, or else from suffixed server keys that are saved locally; terms then follow the
 * same local-then-server choice.
 */
public static String _subdb_getprintconfig(final BA ba) throws Exception{
String _query = "";
String _t2field = "";
String _t2data = "";
SQL.CursorWrapper _cs = null;
String _serverquery = "";
String _keysuffix = "";
int _k = 0;
int _s = 0;
List _tlist = null;
int _r = 0;

// The cursor and list are created up front because the branches share them; the server branches
// replace _tlist with the query result.
_cs = new SQL.CursorWrapper();
_tlist = new List();

if ((moddb.getUserConfigString(ba,"프린터_공통양식사용","공통양식").equals("공통양식"))) { 
_query = "Select 값이름,값데이타 From 레지스트리_자료";
// The pattern covers both key families, SP_All영수증_* and SP_All영수용어_*. In LIKE, "%" matches any
// run, so it is wider than the key names; the exact-name switch below does the real filtering.
_query = _query+" Where 값이름 Like 'SP_All영수%'";
_serverquery = moddb.adjustQueryForServer(ba,_query);
// The result is a list of rows; a list that is not initialized counts as a failed query and is
// handled by this if's else branch.
_tlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_serverquery));
if (_tlist.IsInitialized()) { 
// 첫 행은 열 이름 행, 그 크기가 열 개수
_k = (int) (((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get((int) (0))))).getSize()-1);
{
final int step37 = 1;
// Data rows start at index 1; when only the column-name row came back the limit is 0 and the loop
// body never runs.
final int limit37 = (int) (_tlist.getSize()-1);
_r = (int) (1) ;
for (;_r <= limit37 ;_r = _r + step37 ) {
_t2field = "";
_t2data = "";
{
final int step38 = 1;
// The inner loop walks every column, but only column 0 (key name) and column 1 (value) are kept; a
// result with one column leaves the value empty.
final int limit38 = _k;
_s = (int) (0) ;
for (;_s <= limit38 ;_s = _s + step38 ) {
switch (_s) {
case 0: {
_t2field = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
// Text that reads NULL in any letter case, with or without surrounding spaces, is taken as empty;
// the value column below gets the same treatment.
if ((_t2field.trim().toUpperCase().equals("NULL"))) { 
_t2field = "";};
 }
break;
case 1: {
_t2data = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
if ((_t2data.trim().toUpperCase().equals("NULL"))) { 
_t2data = "";};
 }
break;
}
;
 }
};
// Exact key match: cases 0 to 9 set title, header and footer text, 10 to 13 set the flags and 14
// to 42 set the terms. A row whose key matches none of the 43 names changes nothing.
switch (BA.switchObjectToInt(_t2field,"SP_All영수증_제목","SP_All영수증_상단1","SP_All영수증_상단2","SP_All영수증_상단3","SP_All영수증_상단4","SP_All영수증_하단1","SP_All영수증_하단2","SP_All영수증_하단3","SP_All영수증_하단4","SP_All영수증_하단5","SP_All영수증_고객명","SP_All영수증_전표구분","SP_All영수증_담당자","SP_All영수증_발행일","SP_All영수용어_전표구분","SP_All영수용어_담당자","SP_All영수용어_고객명","SP_All영수용어_날짜","SP_All영수용어_매출","SP_All영수용어_수금","SP_All영수용어_반입","SP_All영수용어_매입","SP_All영수용어_지급","SP_All영수용어_반출","SP_All영수용어_현금","SP_All영수용어_카드","SP_All영수용어_은행","SP_All영수용어_어음","SP_All영수용어_무상","SP_All영수용어_외상","SP_All영수용어_품명","SP_All영수용어_단가","SP_All영수용어_수량","SP_All영수용어_금액","SP_All영수용어_합계","SP_All영수용어_반입합계","SP_All영수용어_에누리","SP_All영수용어_입금액","SP_All영수용어_출금액","SP_All영수용어_전잔액","SP_All영수용어_미수잔액","SP_All영수용어_현잔액","SP_All영수용어_일반")) {
case 0: {
// An empty title is replaced before it is stored: six leading spaces when the printer width
// setting is 3인치, four for any other value.
if ((_t2data.equals(""))) { 
if ((main._gblreg프린터_프린터인치.equals("3인치"))) { 
_t2data = "      영 수 증";
 }else {
_t2data = "    영 수 증";
 };
 };
_gblstr영수증all_제목 = _t2data;
 break;}
case 1: {
_gblstr영수증all_상단1 = _t2data;
 break;}
case 2: {
_gblstr영수증all_상단2 = _t2data;
 break;}
case 3: {
_gblstr영수증all_상단3 = _t2data;
 break;}
case 4: {
_gblstr영수증all_상단4 = _t2data;
 break;}
case 5: {
_gblstr영수증all_하단1 = _t2data;
 break;}
case 6: {
_gblstr영수증all_하단2 = _t2data;
 break;}
case 7: {
_gblstr영수증all_하단3 = _t2data;
 break;}
case 8: {
_gblstr영수증all_하단4 = _t2data;
 break;}
case 9: {
_gblstr영수증all_하단5 = _t2data;
 break;}
case 10: {
// Only the exact text 사용안함 turns the flag off; an empty value, or one with trailing spaces, turns
// it on.
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 11: {
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 12: {
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 13: {
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_발행일사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_발행일사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 14: {
_gblstr영수용어all_전표구분 = _t2data;
 break;}
case 15: {
_gblstr영수용어all_담당자 = _t2data;
 break;}
case 16: {
_gblstr영수용어all_고객명 = _t2data;
 break;}
case 17: {
_gblstr영수용어all_날짜 = _t2data;
 break;}
case 18: {
_gblstr영수용어all_매출 = _t2data;
 break;}
case 19: {
_gblstr영수용어all_수금 = _t2data;
 break;}
case 20: {
_gblstr영수용어all_반입 = _t2data;
 break;}
case 21: {
_gblstr영수용어all_매입 = _t2data;
 break;}
case 22: {
_gblstr영수용어all_지급 = _t2data;
 break;}
case 23: {
_gblstr영수용어all_반출 = _t2data;
 break;}
case 24: {
_gblstr영수용어all_현금 = _t2data;
 break;}
case 25: {
_gblstr영수용어all_카드 = _t2data;
 break;}
case 26: {
_gblstr영수용어all_은행 = _t2data;
 break;}
case 27: {
_gblstr영수용어all_어음 = _t2data;
 break;}
case 28: {
_gblstr영수용어all_무상 = _t2data;
 break;}
case 29: {
_gblstr영수용어all_외상 = _t2data;
 break;}
case 30: {
_gblstr영수용어all_품명 = _t2data;
 break;}
case 31: {
_gblstr영수용어all_단가 = _t2data;
 break;}
case 32: {
_gblstr영수용어all_수량 = _t2data;
 break;}
case 33: {
_gblstr영수용어all_금액 = _t2data;
 break;}
case 34: {
_gblstr영수용어all_합계 = _t2data;
 break;}
case 35: {
_gblstr영수용어all_반입합계 = _t2data;
 break;}
case 36: {
_gblstr영수용어all_에누리 = _t2data;
 break;}
case 37: {
_gblstr영수용어all_입금액 = _t2data;
 break;}
case 38: {
_gblstr영수용어all_출금액 = _t2data;
 break;}
case 39: {
_gblstr영수용어all_전잔액 = _t2data;
 break;}
case 40: {
_gblstr영수용어all_미수잔액 = _t2data;
 break;}
case 41: {
_gblstr영수용어all_현잔액 = _t2data;
 break;}
case 42: {
_gblstr영수용어all_일반 = _t2data;
 break;}
}
;
 }
};
 }else {
// A failed shared query is reported with the status code shown and leaves every field at its
// earlier value.
modcomm._shownetworkstatus(ba,"155");
 };
 }else {
// Per-user path. The local flag is read with an empty default, so a user with no saved flag goes
// on to the server check.
if ((moddb.getUserConfigString(ba,"영수증_영수증내용존재","").equals("존재"))) { 
// The table name carries main.tableSuffix, while the key names here carry no suffix.
_query = "Select 값이름,값데이타 From "+"T레지_"+main.tableSuffix+" Where 값이름 Like 'SP_OnlyB영수증_%'";
// The local table is read with moddb.database.ExecQuery; rows are reached by moving the cursor, so
// there is no column-name row and indexing starts at 0.
_cs.setObject((android.database.Cursor)(moddb.database.ExecQuery(_query)));
_tlist.Initialize();
if (_cs.getRowCount()>0) { 
{
final int step121 = 1;
final int limit121 = (int) (_cs.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit121 ;_r = _r + step121 ) {
_cs.setPosition(_r);
// Only the 14 layout and flag keys are matched here, with no suffix in their names; terms are
// loaded separately further down.
switch (BA.switchObjectToInt(_cs.GetString("값이름"),"SP_OnlyB영수증_제목","SP_OnlyB영수증_상단1","SP_OnlyB영수증_상단2","SP_OnlyB영수증_상단3","SP_OnlyB영수증_상단4","SP_OnlyB영수증_하단1","SP_OnlyB영수증_하단2","SP_OnlyB영수증_하단3","SP_OnlyB영수증_하단4","SP_OnlyB영수증_하단5","SP_OnlyB영수증_고객명","SP_OnlyB영수증_전표구분","SP_OnlyB영수증_담당자","SP_OnlyB영수증_발행일")) {
case 0: {
// Same empty-title default as in the shared path.
_t2data = _cs.GetString("값데이타");
if ((_t2data.equals(""))) { 
if ((main._gblreg프린터_프린터인치.equals("3인치"))) { 
_t2data = "      영 수 증";
 }else {
_t2data = "    영 수 증";
 };
 };
_gblstr영수증all_제목 = _t2data;
 break;}
case 1: {
_gblstr영수증all_상단1 = _cs.GetString("값데이타");
 break;}
case 2: {
_gblstr영수증all_상단2 = _cs.GetString("값데이타");
 break;}
case 3: {
_gblstr영수증all_상단3 = _cs.GetString("값데이타");
 break;}
case 4: {
_gblstr영수증all_상단4 = _cs.GetString("값데이타");
 break;}
case 5: {
_gblstr영수증all_하단1 = _cs.GetString("값데이타");
 break;}
case 6: {
_gblstr영수증all_하단2 = _cs.GetString("값데이타");
 break;}
case 7: {
_gblstr영수증all_하단3 = _cs.GetString("값데이타");
 break;}
case 8: {
_gblstr영수증all_하단4 = _cs.GetString("값데이타");
 break;}
case 9: {
_gblstr영수증all_하단5 = _cs.GetString("값데이타");
 break;}
case 10: {
if ((_cs.GetString("값데이타").equals("사용안함"))) { 
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 11: {
if ((_cs.GetString("값데이타").equals("사용안함"))) { 
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 12: {
if ((_cs.GetString("값데이타").equals("사용안함"))) { 
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 13: {
if ((_cs.GetString("값데이타").equals("사용안함"))) { 
_gblbool영수증_발행일사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_발행일사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
}
;
 }
};
_cs.Close();
 };
 }else if ((modcomm._gblstr_영수증내용서버에존재).equals("존재")) { 
// Server keys carry main._gblstr_serversuffix between the family name and the field part: with
// suffix X the title key is SP_OnlyB영수증X_제목, and it is saved locally as SP_OnlyB영수증_제목.
_keysuffix = main._gblstr_serversuffix;
_query = "Select 값이름,값데이타 From 레지스트리_자료";
_query = _query+" Where 값이름 Like 'SP_OnlyB영수증"+_keysuffix+"%'";
_query = moddb.adjustQueryForServer(ba,_query);
_tlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_query));
if (_tlist.IsInitialized()) { 
// 첫 행은 열 이름 행, 그 크기가 열 개수
_k = (int) (((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get((int) (0))))).getSize()-1);
{
final int step178 = 1;
final int limit178 = (int) (_tlist.getSize()-1);
_r = (int) (1) ;
for (;_r <= limit178 ;_r = _r + step178 ) {
_t2field = "";
_t2data = "";
{
final int step179 = 1;
final int limit179 = _k;
_s = (int) (0) ;
for (;_s <= limit179 ;_s = _s + step179 ) {
switch (_s) {
case 0: {
_t2field = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
if ((_t2field.trim().toUpperCase().equals("NULL"))) { 
_t2field = "";};
 }
break;
case 1: {
_t2data = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
if ((_t2data.trim().toUpperCase().equals("NULL"))) { 
_t2data = "";};
 }
break;
}
;
 }
};
// The candidate names are built with the same suffix as the LIKE filter, so only this user's keys
// match.
switch (BA.switchObjectToInt(_t2field,"SP_OnlyB영수증"+_keysuffix+"_제목","SP_OnlyB영수증"+_keysuffix+"_상단1","SP_OnlyB영수증"+_keysuffix+"_상단2","SP_OnlyB영수증"+_keysuffix+"_상단3","SP_OnlyB영수증"+_keysuffix+"_상단4","SP_OnlyB영수증"+_keysuffix+"_하단1","SP_OnlyB영수증"+_keysuffix+"_하단2","SP_OnlyB영수증"+_keysuffix+"_하단3","SP_OnlyB영수증"+_keysuffix+"_하단4","SP_OnlyB영수증"+_keysuffix+"_하단5","SP_OnlyB영수증"+_keysuffix+"_고객명","SP_OnlyB영수증"+_keysuffix+"_전표구분","SP_OnlyB영수증"+_keysuffix+"_담당자","SP_OnlyB영수증"+_keysuffix+"_발행일")) {
case 0: {
if ((_t2data.equals(""))) { 
if ((main._gblreg프린터_프린터인치.equals("3인치"))) { 
_t2data = "      영 수 증";
 }else {
_t2data = "    영 수 증";
 };
 };
_gblstr영수증all_제목 = _t2data;
// Each value is passed to moddb._subphoneconfigdb_savedbsetting under its unsuffixed local key
// right after the field is set; for the title it is the padded default that gets saved.
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_제목",_t2data);
 break;}
case 1: {
_gblstr영수증all_상단1 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단1",_t2data);
 break;}
case 2: {
_gblstr영수증all_상단2 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단2",_t2data);
 break;}
case 3: {
_gblstr영수증all_상단3 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단3",_t2data);
 break;}
case 4: {
_gblstr영수증all_상단4 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단4",_t2data);
 break;}
case 5: {
_gblstr영수증all_하단1 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단1",_t2data);
 break;}
case 6: {
_gblstr영수증all_하단2 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단2",_t2data);
 break;}
case 7: {
_gblstr영수증all_하단3 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단3",_t2data);
 break;}
case 8: {
_gblstr영수증all_하단4 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단4",_t2data);
 break;}
case 9: {
_gblstr영수증all_하단5 = _t2data;
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단5",_t2data);
 break;}
case 10: {
// For flags the raw stored text is saved first, and then the exact-match 사용안함 rule sets the field.
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_고객명",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 11: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_전표구분",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 12: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_담당자",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 13: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_발행일",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_발행일사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_발행일사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
}
;
 }
};
// After a readable server result, 존재 is saved under the same key name the local flag check above
// reads, even if no row matched a name.
moddb._subphoneconfigdb_savedbsetting(ba,"영수증_영수증내용존재","존재");
 }else {
// A failed server query reports the code shown and returns at once, so the term load below is
// skipped for this call.
modcomm._shownetworkstatus(ba,"156");
return "";
 };
 };
// Terms use the same order of choice as the layout: the local table when 영수증_영수용어존재 is 존재, else
// the server when modcomm._gblstr_영수용어서버에존재 is 존재. When neither holds, the terms keep their
// earlier values and nothing is reported.
if ((moddb.getUserConfigString(ba,"영수증_영수용어존재","").equals("존재"))) { 
_query = "Select 값이름,값데이타 From "+"T레지_"+main.tableSuffix+" Where 값이름 Like 'SP_OnlyB영수용어_%'";
// Same cursor pattern as the layout read, except that key and value are both read for every row
// before the key is matched.
_cs.setObject((android.database.Cursor)(moddb.database.ExecQuery(_query)));
_tlist.Initialize();
if (_cs.getRowCount()>0) { 
{
final int step363 = 1;
final int limit363 = (int) (_cs.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit363 ;_r = _r + step363 ) {
_cs.setPosition(_r);
_t2field = _cs.GetString("값이름");
_t2data = _cs.GetString("값데이타");
// The 29 term keys map one to one onto the term fields; any other key is skipped.
switch (BA.switchObjectToInt(_t2field,"SP_OnlyB영수용어_전표구분","SP_OnlyB영수용어_담당자","SP_OnlyB영수용어_고객명","SP_OnlyB영수용어_날짜","SP_OnlyB영수용어_매출","SP_OnlyB영수용어_수금","SP_OnlyB영수용어_반입","SP_OnlyB영수용어_매입","SP_OnlyB영수용어_지급","SP_OnlyB영수용어_반출","SP_OnlyB영수용어_현금","SP_OnlyB영수용어_카드","SP_OnlyB영수용어_은행","SP_OnlyB영수용어_어음","SP_OnlyB영수용어_무상","SP_OnlyB영수용어_외상","SP_OnlyB영수용어_품명","SP_OnlyB영수용어_단가","SP_OnlyB영수용어_수량","SP_OnlyB영수용어_금액","SP_OnlyB영수용어_합계","SP_OnlyB영수용어_반입합계","SP_OnlyB영수용어_에누리","SP_OnlyB영수용어_입금액","SP_OnlyB영수용어_출금액","SP_OnlyB영수용어_전잔액","SP_OnlyB영수용어_미수잔액","SP_OnlyB영수용어_현잔액","SP_OnlyB영수용어_일반")) {
case 0: {
_gblstr영수용어all_전표구분 = _t2data;
 break;}
case 1: {
_gblstr영수용어all_담당자 = _t2data;
 break;}
case 2: {
_gblstr영수용어all_고객명 = _t2data;
 break;}
case 3: {
_gblstr영수용어all_날짜 = _t2data;
 break;}
case 4: {
_gblstr영수용어all_매출 = _t2data;
 break;}
case 5: {
_gblstr영수용어all_수금 = _t2data;
 break;}
case 6: {
_gblstr영수용어all_반입 = _t2data;
 break;}
case 7: {
_gblstr영수용어all_매입 = _t2data;
 break;}
case 8: {
_gblstr영수용어all_지급 = _t2data;
 break;}
case 9: {
_gblstr영수용어all_반출 = _t2data;
 break;}
case 10: {
_gblstr영수용어all_현금 = _t2data;
 break;}
case 11: {
_gblstr영수용어all_카드 = _t2data;
 break;}
case 12: {
_gblstr영수용어all_은행 = _t2data;
 break;}
case 13: {
_gblstr영수용어all_어음 = _t2data;
 break;}
case 14: {
_gblstr영수용어all_무상 = _t2data;
 break;}
case 15: {
_gblstr영수용어all_외상 = _t2data;
 break;}
case 16: {
_gblstr영수용어all_품명 = _t2data;
 break;}
case 17: {
_gblstr영수용어all_단가 = _t2data;
 break;}
case 18: {
_gblstr영수용어all_수량 = _t2data;
 break;}
case 19: {
_gblstr영수용어all_금액 = _t2data;
 break;}
case 20: {
_gblstr영수용어all_합계 = _t2data;
 break;}
case 21: {
_gblstr영수용어all_반입합계 = _t2data;
 break;}
case 22: {
_gblstr영수용어all_에누리 = _t2data;
 break;}
case 23: {
_gblstr영수용어all_입금액 = _t2data;
 break;}
case 24: {
_gblstr영수용어all_출금액 = _t2data;
 break;}
case 25: {
_gblstr영수용어all_전잔액 = _t2data;
 break;}
case 26: {
_gblstr영수용어all_미수잔액 = _t2data;
 break;}
case 27: {
_gblstr영수용어all_현잔액 = _t2data;
 break;}
case 28: {
_gblstr영수용어all_일반 = _t2data;
 break;}
}
;
 }
};
_cs.Close();
 };
 }else {
if ((modcomm._gblstr_영수용어서버에존재).equals("존재")) { 
_keysuffix = main._gblstr_serversuffix;
_query = "Select 값이름,값데이타 From 레지스트리_자료";
// As with the layout load, the LIKE pattern only narrows the rows and the exact switch below does
// the matching.
_query = _query+" Where 값이름 Like 'SP_OnlyB영수용어"+_keysuffix+"%'";
_query = moddb.adjustQueryForServer(ba,_query);
_tlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_query));
if (_tlist.IsInitialized()) { 
// 첫 행은 열 이름 행, 그 크기가 열 개수
_k = (int) (((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get((int) (0))))).getSize()-1);
{
final int step412 = 1;
final int limit412 = (int) (_tlist.getSize()-1);
_r = (int) (1) ;
for (;_r <= limit412 ;_r = _r + step412 ) {
_t2field = "";
_t2data = "";
{
final int step413 = 1;
final int limit413 = _k;
_s = (int) (0) ;
for (;_s <= limit413 ;_s = _s + step413 ) {
switch (_s) {
case 0: {
_t2field = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
if ((_t2field.trim().toUpperCase().equals("NULL"))) { 
_t2field = "";};
 }
break;
case 1: {
_t2data = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
if ((_t2data.trim().toUpperCase().equals("NULL"))) { 
_t2data = "";};
 }
break;
}
;
 }
};
switch (BA.switchObjectToInt(_t2field,"SP_OnlyB영수용어"+_keysuffix+"_전표구분","SP_OnlyB영수용어"+_keysuffix+"_담당자","SP_OnlyB영수용어"+_keysuffix+"_고객명","SP_OnlyB영수용어"+_keysuffix+"_날짜","SP_OnlyB영수용어"+_keysuffix+"_매출","SP_OnlyB영수용어"+_keysuffix+"_수금","SP_OnlyB영수용어"+_keysuffix+"_반입","SP_OnlyB영수용어"+_keysuffix+"_매입","SP_OnlyB영수용어"+_keysuffix+"_지급","SP_OnlyB영수용어"+_keysuffix+"_반출","SP_OnlyB영수용어"+_keysuffix+"_현금","SP_OnlyB영수용어"+_keysuffix+"_카드","SP_OnlyB영수용어"+_keysuffix+"_은행","SP_OnlyB영수용어"+_keysuffix+"_어음","SP_OnlyB영수용어"+_keysuffix+"_무상","SP_OnlyB영수용어"+_keysuffix+"_외상","SP_OnlyB영수용어"+_keysuffix+"_품명","SP_OnlyB영수용어"+_keysuffix+"_단가","SP_OnlyB영수용어"+_keysuffix+"_수량","SP_OnlyB영수용어"+_keysuffix+"_금액","SP_OnlyB영수용어"+_keysuffix+"_합계","SP_OnlyB영수용어"+_keysuffix+"_반입합계","SP_OnlyB영수용어"+_keysuffix+"_에누리","SP_OnlyB영수용어"+_keysuffix+"_입금액","SP_OnlyB영수용어"+_keysuffix+"_출금액","SP_OnlyB영수용어"+_keysuffix+"_전잔액","SP_OnlyB영수용어"+_keysuffix+"_미수잔액","SP_OnlyB영수용어"+_keysuffix+"_현잔액","SP_OnlyB영수용어"+_keysuffix+"_일반")) {
case 0: {
// Each term is saved locally under its unsuffixed name and then set in its field; the layout load
// does the same two steps in the other order, and both end with equal values.
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_전표구분",_t2data);
_gblstr영수용어all_전표구분 = _t2data;
 break;}
case 1: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_담당자",_t2data);
_gblstr영수용어all_담당자 = _t2data;
 break;}
case 2: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_고객명",_t2data);
_gblstr영수용어all_고객명 = _t2data;
 break;}
case 3: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_날짜",_t2data);
_gblstr영수용어all_날짜 = _t2data;
 break;}
case 4: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_매출",_t2data);
_gblstr영수용어all_매출 = _t2data;
 break;}
case 5: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_수금",_t2data);
_gblstr영수용어all_수금 = _t2data;
 break;}
case 6: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_반입",_t2data);
_gblstr영수용어all_반입 = _t2data;
 break;}
case 7: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_매입",_t2data);
_gblstr영수용어all_매입 = _t2data;
 break;}
case 8: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_지급",_t2data);
_gblstr영수용어all_지급 = _t2data;
 break;}
case 9: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_반출",_t2data);
_gblstr영수용어all_반출 = _t2data;
 break;}
case 10: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_현금",_t2data);
_gblstr영수용어all_현금 = _t2data;
 break;}
case 11: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_카드",_t2data);
_gblstr영수용어all_카드 = _t2data;
 break;}
case 12: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_은행",_t2data);
_gblstr영수용어all_은행 = _t2data;
 break;}
case 13: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_어음",_t2data);
_gblstr영수용어all_어음 = _t2data;
 break;}
case 14: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_무상",_t2data);
_gblstr영수용어all_무상 = _t2data;
 break;}
case 15: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_외상",_t2data);
_gblstr영수용어all_외상 = _t2data;
 break;}
case 16: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_품명",_t2data);
_gblstr영수용어all_품명 = _t2data;
 break;}
case 17: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_단가",_t2data);
_gblstr영수용어all_단가 = _t2data;
 break;}
case 18: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_수량",_t2data);
_gblstr영수용어all_수량 = _t2data;
 break;}
case 19: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_금액",_t2data);
_gblstr영수용어all_금액 = _t2data;
 break;}
case 20: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_합계",_t2data);
_gblstr영수용어all_합계 = _t2data;
 break;}
case 21: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_반입합계",_t2data);
_gblstr영수용어all_반입합계 = _t2data;
 break;}
case 22: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_에누리",_t2data);
_gblstr영수용어all_에누리 = _t2data;
 break;}
case 23: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_입금액",_t2data);
_gblstr영수용어all_입금액 = _t2data;
 break;}
case 24: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_출금액",_t2data);
_gblstr영수용어all_출금액 = _t2data;
 break;}
case 25: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_전잔액",_t2data);
_gblstr영수용어all_전잔액 = _t2data;
 break;}
case 26: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_미수잔액",_t2data);
_gblstr영수용어all_미수잔액 = _t2data;
 break;}
case 27: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_현잔액",_t2data);
_gblstr영수용어all_현잔액 = _t2data;
 break;}
case 28: {
moddb._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_일반",_t2data);
_gblstr영수용어all_일반 = _t2data;
 break;}
}
;
 }
};
// Marks the terms as stored locally only after a readable server result.
moddb._subphoneconfigdb_savedbsetting(ba,"영수증_영수용어존재","존재");
 }else {
// An unreadable term query is reported with the code shown; the layout values loaded above stay.
modcomm._shownetworkstatus(ba,"157");
 };
 };
 };
 };
// Every path returns an empty string, so a caller cannot tell from the result which source was
// used or whether a query failed.
return "";
}

    /**
     * Finds the value that follows a key in a key=value text, for one of nine field names. The
     * data is lower-cased before the search and the result upper-cased, so the original letter
     * case is not kept.
     */
    public static String _extractfieldvalue(BA ba, String fieldName, String data) throws Exception {
        String key = "";
        String lower = data.toLowerCase();
        // Cases 3 and 4 share the approval_no key. Cases 7 and 8 map to an empty key, so those two
        // names, like any name not listed, return an empty string.
        switch (BA.switchObjectToInt(fieldName, "카드번호", "카드할부개월", "카드사명", "카드승인번호", "현금영수증승인번호", "현금영수증수신번호", "주문번호", "카드결재금액", "현금결재금액")) {
            case 0:
                key = "card_no";
                break;
            case 1:
                key = "card_installment_month";
                break;
            case 2:
                key = "card_name";
                break;
            case 3:
                key = "approval_no";
                break;
            case 4:
                key = "approval_no";
                break;
            case 5:
                key = "serial_no";
                break;
            case 6:
                key = "order_no";
                break;
            case 7:
                key = "";
                break;
            case 8:
                key = "";
                break;
        }
        if (key.equals("")) {
            return "";
        }
        // Blank data also gives an empty string, before any search.
        if (lower.trim().equals("")) {
            return "";
        }
        // A zero from vb._instr is taken as key not found.
        int ipos = vb._instr(ba, lower, key);
        if (ipos == 0) {
            return "";
        }
        // Scanning starts just past the key: a 7-character key such as card_no found at position 2
        // starts the scan at position 9.
        int ipos2 = ipos + key.length();
        String str = "";
        int ilen = 0;
        long limit = (long) lower.length();
        // Collect the text after the key up to a ',' or '}' (at most 24 characters)
        for (long j = ipos2; j <= limit; j = j + 0 + 1) {
            String str2 = vb._mid(ba, lower, (int) j, 1);
            // ilen is incremented before the test, so the 25th piece breaks before it is appended
            // and at most 24 pieces are collected; a ',' or '}' ends the scan and is not kept.
            if (++ilen >= 25 || str2.equals(",") || str2.equals("}")) {
                break;
            }
            str = str + str2;
        }
        String str3 = str.trim();
        // After trimming, the collected text must start with '=', otherwise the result is empty.
        // The part after that first character is not trimmed again, so text such as '= 12ab' comes
        // back as ' 12AB' with its leading space.
        if (!vb._mid(ba, str3, 1, 1).equals("=")) {
            return "";
        }
        return vb._mid(ba, str3, 2, str3.length() - 1).toUpperCase();
    }

	/**
	 * Builds the full print text for one slip, or returns one of the fixed status strings shown
	 * when printing is blocked, data is missing or a query fails. It reads the slip's header row,
	 * may add a card or cash receipt block, loads item rows and optional barcodes, then writes the
	 * page once per configured copy. Layout, flags and terms come from the static fields as they
	 * stand, so without a prior load the _process_globals defaults are printed.
	 */
	public static String buildSlipPrintText(BA ba, String customerName, String slipNumber) throws Exception {
		// single quotes are doubled so the values stay inside their SQL literals
		String sqlCustomer = String.valueOf(customerName).replace("'", "''");
		String sqlSlipNumber = String.valueOf(slipNumber).replace("'", "''");
		// The header row is found by one value made of the customer and the slip number joined by
		// one space: customer C1 and slip 17 give 'C1 17'. Select Top 1 keeps at most one data
		// row.
		String slipQuery = "Select Top 1 \ub0a0\uc9dc,\ubc88\ud638,\uc801\uc694,\uacb0\uc7ac\uc218\ub2e8,\uacc4\uc815,\ud488\ubaa9\uc218,\uc138\uc561,\ud569\uacc4,\uc785\uae08\uc561,\ucd9c\uae08\uc561,\ud560\uc778\uc561,\uc804\uc794\uc561,\uc794\uc561\ub204\uacc4,\ube44\uace0,\ub2e8\uac00\uc801\uc6a9,\uae30\ud0c0\uc5ec\ubd84,\uc785\ub825\ubc88\ud638 From \uc804\ud45c_\ubb36\uc74c\uc790\ub8cc Where \ud68c\uc0ac_\uc804\ud45c\ubc88\ud638 = '"
				+ sqlCustomer + " " + sqlSlipNumber + "'";
		List slipRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
				main._sql.Query(moddb.adjustQueryForServer(ba, slipQuery)));
		String result;
		// An uninitialized result means the query could not run; that case is reported with the
		// code shown and returns the connection status string.
		if (slipRows.IsInitialized()) {
			// A size of 1 means only the column-name row came back, so there is no slip; that case
			// shows a message and returns the no-slip status string.
			if (slipRows.getSize() > 1) {
				// row 0 holds the column names
				List slipRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) slipRows.Get(1));
				// Columns are read by position, so the select list has to keep its order: 0 to 4
				// for date, number, summary, payment method and slip type, 8 to 12 for amounts and
				// balances, and 13 to 15 for remark, price rule and extra info. Positions 5 to 7
				// and 16 are not read.
				String dateRaw = BA.ObjectToString(slipRow.Get(0));
				String numberRaw = BA.ObjectToString(slipRow.Get(1));
				String summaryRaw = BA.ObjectToString(slipRow.Get(2));
				String payMethodRaw = BA.ObjectToString(slipRow.Get(3));
				String slipTypeRaw = BA.ObjectToString(slipRow.Get(4));
				double depositAmount = vb._val(ba, BA.ObjectToString(slipRow.Get(8)));
				double withdrawalAmount = vb._val(ba, BA.ObjectToString(slipRow.Get(9)));
				double discountAmount = vb._val(ba, BA.ObjectToString(slipRow.Get(10)));
				double previousBalance = vb._val(ba, BA.ObjectToString(slipRow.Get(11)));
				double balanceTotal = vb._val(ba, BA.ObjectToString(slipRow.Get(12)));
				String remarkRaw = BA.ObjectToString(slipRow.Get(13));
				String priceRuleRaw = BA.ObjectToString(slipRow.Get(14));
				String extraInfoRaw = BA.ObjectToString(slipRow.Get(15));
				String slipDate;
				// Text that reads NULL becomes empty; date, payment method, slip type and extra
				// info use the cleaned value below.
				if (dateRaw.trim().toUpperCase().equals("NULL")) {
					slipDate = "";
				} else {
					slipDate = dateRaw;
				}
				if (numberRaw.trim().toUpperCase().equals("NULL")) {}
				if (summaryRaw.trim().toUpperCase().equals("NULL")) {}
				String payMethod;
				if (payMethodRaw.trim().toUpperCase().equals("NULL")) {
					payMethod = "";
				} else {
					payMethod = payMethodRaw;
				}
				String slipType;
				if (slipTypeRaw.trim().toUpperCase().equals("NULL")) {
					slipType = "";
				} else {
					slipType = slipTypeRaw;
				}
				if (remarkRaw.trim().toUpperCase().equals("NULL")) {}
				if (priceRuleRaw.trim().toUpperCase().equals("NULL")) {}
				String extraInfo;
				if (extraInfoRaw.trim().toUpperCase().equals("NULL")) {
					extraInfo = "";
				} else {
					extraInfo = extraInfoRaw;
				}
				String displayDate;
				// The date is formatted only when present. The formatted text serves both as the
				// date line and as the date filter of the card query, so it has to match the form
				// stored in the card table for a row to be found.
				if (!slipDate.equals("")) {
					displayDate = vb._formatdate(ba, slipDate);
				} else {
					displayDate = slipDate;
				}
				// When modcomm._gblstr서버설정all_매입영수증인쇄 equals the literal shown, a slip whose full
				// slip type equals one of the three literals stops here with a message and its own
				// status string, and nothing is built.
				if (modcomm._gblstr서버설정all_매입영수증인쇄.equals("\uc778\uc1c4\uc548\ud568")) {
					switch (BA.switchObjectToInt(slipType, "\ub9e4\uc785", "\uc9c0\uae09", "\ubc18\ucd9c")) {
						case 0:
						case 1:
						case 2: {
							String message = "\ub9e4\uc785, \uc9c0\uae09, \ubc18\ucd9c \uc804\ud45c\ub294" + "\n"
									+ "\uc778\uc1c4 \uc548\ud568\uc73c\ub85c \uc124\uc815\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4." + "\n";
							message = message + "\n\uad8c\ud55c \ubcc0\uacbd\uc774 \ud544\uc694\ud560 \uacbd\uc6b0,";
							message = message + "\n\uc11c\ubc84 \uad00\ub9ac\uc790\uc5d0\uac8c \ubb38\uc758\ud558\uc2ed\uc2dc\uc624.";
							vb._msginfo(ba, message, "\ub9e4\uc785 \ucd9c\ub825 \uc81c\ud55c \ud655\uc778");
							return "\ub9e4\uc785\ucd9c\ub825\uc81c\ud55c";
						}
						default:
							break;
					}
				}
				// card or cash receipt block printed under the slip
				String paymentReceipt = "";
				// The payment block depends on main.isSlipMode and main.slipKind, not on the slip
				// type just read, and is built only for the three kinds listed.
				if (main.isSlipMode
						&& (main.slipKind.equals("\ub9e4\ucd9c") || main.slipKind.equals("\ubc18\ucd9c")
								|| main.slipKind.equals("\uc218\uae08"))) {
					// Card branch: it needs the card payment method and non-blank extra info. The
					// card row is matched on slip number, formatted date and an amount equal to
					// the slip's deposit amount as written by BA.NumberToString.
					if (payMethod.equals("\uce74\ub4dc") && !extraInfo.trim().equals("")) {
						String cardQuery = "Select Top 1 \uce74\ub4dc\ubc88\ud638,\ud560\ubd80\uae30\uac04,\uc2b9\uc778\ubc88\ud638,\uba54\ubaa8,\ub2e8\ub9d0\uae30\uce74\ub4dc\uba85 From \uc2e0\uc6a9\uce74\ub4dc_\uc790\ub8cc Where (\uc804\ud45c\ubc88\ud638 = '"
								+ sqlSlipNumber + "') And (\uac70\ub798\uc77c = '" + displayDate
								+ "') And (\uce74\ub4dc\uae08\uc561 = " + BA.NumberToString(depositAmount) + ")";
						List cardRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								main._sql.Query(moddb.adjustQueryForServer(ba, cardQuery)));
						// A failed card query aborts the whole receipt with the code shown, not
						// just the card block.
						if (!cardRows.IsInitialized()) {
							modcomm._shownetworkstatus(ba, "152");
							return "\uc5f0\uacb0\uc548\ub428";
						}
						// No matching card row also aborts the whole receipt, with a message and
						// the no-slip status string.
						if (cardRows.getSize() <= 1) {
							String message = "\ucd9c\ub825\ud560 \uce74\ub4dc\uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n" + ""
									+ "\n\uce74\ub4dc \uacb0\uc7ac\ud588\ub358 \ub2f9\uc2dc \ub0b4\uc6a9\uc774";
							message = message + "\n\uc62c\ubc14\ub978\uac00 \ub9e4\ucd9c\uce74\ub4dc\uc5d0\uc11c";
							message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
							vb._msginfo(ba, message, "\ucd9c\ub825 \ub300\uc0c1 \ud655\uc778");
							return "\ucd9c\ub825\uc804\ud45c\uc5c6\uc74c";
						}
						// Only the first card row is used; its columns are card number,
						// installment, approval number, memo and card name, in that order.
						List cardRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								(java.util.List) cardRows.Get(1));
						String cardNumberRaw = BA.ObjectToString(cardRow.Get(0));
						double installmentMonths = vb._val(ba, BA.ObjectToString(cardRow.Get(1)));
						String approvalRaw = BA.ObjectToString(cardRow.Get(2));
						String cardMemoRaw = BA.ObjectToString(cardRow.Get(3));
						String cardNameRaw = BA.ObjectToString(cardRow.Get(4));
						String cardNumber;
						if (cardNumberRaw.trim().toUpperCase().equals("NULL")) {
							cardNumber = "";
						} else {
							cardNumber = cardNumberRaw;
						}
						String approvalNumber;
						if (approvalRaw.trim().toUpperCase().equals("NULL")) {
							approvalNumber = "";
						} else {
							approvalNumber = approvalRaw;
						}
						if (cardMemoRaw.trim().toUpperCase().equals("NULL")) {}
						String cardName;
						if (cardNameRaw.trim().toUpperCase().equals("NULL")) {
							cardName = "";
						} else {
							cardName = cardNameRaw;
						}
						// The block is added only when both approval number and card number are
						// present; otherwise paymentReceipt stays empty and the receipt prints
						// without it.
						if (!approvalNumber.equals("") && !cardNumber.equals("")) {
							// The short header rule goes with the same narrow width setting that
							// the layout below gives a 31-dash separator; every other width gets
							// the long rule.
							String cardText = (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
									? "-----------\uc2e0\uc6a9\uce74\ub4dc------------"
									: "------------------\uc2e0\uc6a9\uce74\ub4dc------------------")
									+ "\n\uce74\ub4dc\ubc88\ud638: " + cardNumber;
							// Zero months prints a fixed literal in place of a number; any other
							// value goes through BA.NumberToString, so 3 prints as 3.
							if (installmentMonths == 0.0) {
								cardText = cardText + "\n\ud560\ubd80\uac1c\uc6d4: \uc77c\uc2dc\ubd88";
							} else {
								cardText = cardText + "\n\ud560\ubd80\uac1c\uc6d4: " + BA.NumberToString(installmentMonths);
							}
							if (!cardName.equals("")) {
								cardText = cardText + "\n\uce74\ub4dc\uc0ac\uba85: " + cardName;
							}
							cardText = cardText + "\n\uc2b9\uc778\ubc88\ud638: " + approvalNumber;
							paymentReceipt = cardText + "\n";
						}
					} else if (payMethod.equals("\ud604\uae08") || payMethod.equals("\uc740\ud589")) {
						// A cash receipt needs extraInfo longer than 5 characters whose first
						// three characters, upper-cased, equal the shown prefix. The approval
						// number is cut from extraInfo by vb._mid starting at position 3.
						if (vb._len(ba, extraInfo) > 5L) {
							if (vb._ucase(ba, vb._left(ba, extraInfo, 3L)).equals("\ud604\uc601E")) {
								String approvalNumber = vb._mid(ba, extraInfo, 3,
										(int) (vb._len(ba, extraInfo) - 2L));
								// Same header-width rule as the card block; two fixed lines follow
								// the approval number.
								String cashText = (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
										? "----------\ud604\uae08\uc601\uc218\uc99d-----------"
										: "-----------------\ud604\uae08\uc601\uc218\uc99d-----------------")
										+ "\n\uc2b9\uc778\ubc88\ud638: " + approvalNumber;
								cashText = cashText + "\n\ubb38\uc758: 126 \uad6d\uc138\uccad \ucf5c\uc13c\ud130";
								cashText = cashText + "\nhttp://\ud604\uae08\uc601\uc218\uc99d.kr";
								paymentReceipt = cashText + "\n";
							}
						}
					}
				}
				// Nine parallel lists: every detail row appends one entry to each, so one index
				// refers to the same item in all of them. barcodes and taxFreeAmounts start as
				// empty strings and are filled in later.
				List categories = new List();
				List itemNames = new List();
				List units = new List();
				List quantities = new List();
				List unitPrices = new List();
				List supplyAmounts = new List();
				List taxAmounts = new List();
				List barcodes = new List();
				List taxFreeAmounts = new List();
				categories.Initialize();
				itemNames.Initialize();
				units.Initialize();
				quantities.Initialize();
				unitPrices.Initialize();
				supplyAmounts.Initialize();
				taxAmounts.Initialize();
				barcodes.Initialize();
				taxFreeAmounts.Initialize();
				int hasTaxFree;
				int detailCount;
				int itemCount;
				double taxFreeTotal;
				// Two slip types, matched on the full value, have no item rows: counts and the
				// tax-free total are zero and no detail query runs.
				switch (BA.switchObjectToInt(slipType, "\uc218\uae08", "\uc9c0\uae09")) {
					case 0:
					case 1:
						hasTaxFree = 0;
						detailCount = 0;
						itemCount = 0;
						taxFreeTotal = 0.0;
						break;
					default: {
						int rowCount = 0;
						// Detail rows are filtered by customer and slip number in separate
						// columns, unlike the combined value of the header lookup, and come back
						// in the ascending order the query names.
						String whereClause = " Where \ud68c\uc0ac = '" + sqlCustomer + "' And \uc804\ud45c\ubc88\ud638 = '"
								+ sqlSlipNumber + "' ";
						String detailQuery = "Select \ub300\ubd84\ub958,\ud488\uba85,\ub2e8\uc704,\uc218\ub7c9,\ub2e8\uac00,\uacf5\uae09\uac00\uc561,\uc138\uc561 From \uc804\ud45c_\uc138\ubd80\uc790\ub8cc"
								+ whereClause + " Order By \uc804\ud45c\uc785\ub825\uc21c\uc11c Asc ";
						List detailRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
								main._sql.Query(moddb.adjustQueryForServer(ba, detailQuery)));
						// An unreadable detail result reports the code shown and returns the
						// connection status string.
						if (detailRows.IsInitialized()) {
							int columnCount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(),
									(java.util.List) detailRows.Get(0))).getSize();
							int lastRow = detailRows.getSize() - 1;
							// With data rows present, each break below leaves the switch; control
							// reaches the no-slip message after this block only when lastRow is 0.
							if (lastRow > 0) {
								for (int row = 1; row <= lastRow; row++) {
									List detailRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
											(java.util.List) detailRows.Get(row));
									String category = "";
									String itemName = "";
									String unit = "";
									double quantity = 0.0;
									double unitPrice = 0.0;
									double supplyAmount = 0.0;
									double taxAmount = 0.0;
									int lastColumn = columnCount - 1;
									// Only columns 0 to 6 are read; NULL text is cleared in the
									// three text columns, while the numbers go through vb._val.
									for (int column = 0; column <= lastColumn; column++) {
										switch (column) {
											case 0:
												category = BA.ObjectToString(detailRow.Get(column));
												if (category.trim().toUpperCase().equals("NULL")) {
													category = "";
												}
												break;
											case 1:
												itemName = BA.ObjectToString(detailRow.Get(column));
												if (itemName.trim().toUpperCase().equals("NULL")) {
													itemName = "";
												}
												break;
											case 2:
												unit = BA.ObjectToString(detailRow.Get(column));
												if (unit.trim().toUpperCase().equals("NULL")) {
													unit = "";
												}
												break;
											case 3:
												quantity = vb._val(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											case 4:
												unitPrice = vb._val(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											case 5:
												supplyAmount = vb._val(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											case 6:
												taxAmount = vb._val(ba, BA.ObjectToString(detailRow.Get(column)));
												break;
											default:
												break;
										}
									}
									categories.Add(category);
									itemNames.Add(itemName);
									units.Add(unit);
									quantities.Add(quantity);
									unitPrices.Add(unitPrice);
									supplyAmounts.Add(supplyAmount);
									taxAmounts.Add(taxAmount);
									barcodes.Add("");
									taxFreeAmounts.Add("");
									rowCount++;
								}
								// Tax-free marking runs only when the VAT display setting equals
								// this literal, the same one as the third case of the VAT switch
								// further down; otherwise hasTaxFree stays 0 and the whole total
								// counts as taxable.
								if (modcomm._gblstr서버설정all_영수증인쇄부가세표기여부.equals("\uc77c\ubd80")) {
									int lastItem = categories.getSize() - 1;
									hasTaxFree = 0;
									double taxFreeSum = 0.0;
									for (int index = 0; index <= lastItem; index++) {
										String category = BA.ObjectToString(categories.Get(index));
										// The tax type is looked up by item category; the special
										// result shown means the lookup could not connect, and the
										// whole receipt aborts with the connection status string.
										String taxType = modchitedit.getTaxType(ba, category);
										if (taxType.equals("X\uc5f0\uacb0\uc548\ub428X")) {
											return "\uc5f0\uacb0\uc548\ub428";
										}
										if (taxType.equals("\uba74\uc138")) {
											double supply = vb._val(ba, BA.ObjectToString(supplyAmounts.Get(index)));
											// A tax-free item's entry becomes the number supply
											// plus tax, and that non-empty entry is what later
											// gives it a leading asterisk. Example: supply 1000
											// and tax 0 store 1000 and add 1000 to taxFreeSum.
											taxFreeAmounts.Set(index,
													supply + vb._val(ba, BA.ObjectToString(taxAmounts.Get(index))));
											hasTaxFree = 1;
											taxFreeSum = taxFreeSum + vb._val(ba, BA.ObjectToString(supplyAmounts.Get(index)))
													+ vb._val(ba, BA.ObjectToString(taxAmounts.Get(index)));
										}
									}
									taxFreeTotal = taxFreeSum;
									itemCount = rowCount;
									// detailCount is the number of data rows, equal to itemCount
									// here; it bounds the barcode chunk loop.
									detailCount = lastRow;
									break;
								}
								itemCount = rowCount;
								taxFreeTotal = 0.0;
								hasTaxFree = 0;
								detailCount = lastRow;
								break;
							}
							String message = "\ucd9c\ub825\ud560 \uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n"
									+ "\ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574" + "\n\ubcc0\uacbd\ub418\uc5c8\ub294\uac00 \ubaa9\ub85d\uc744";
							message = message + "\n\uc0c8\ub85c\uace0\uce68\uc73c\ub85c \uac31\uc2e0\ud6c4";
							message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
							vb._msginfo(ba, message, "\ucd9c\ub825 \ub300\uc0c1 \ud655\uc778");
							return "\ucd9c\ub825\uc804\ud45c\uc5c6\uc74c";
						}
						modcomm._shownetworkstatus(ba, "153");
						return "\uc5f0\uacb0\uc548\ub428";
					}
				}
				if (main._gblbool프린터_바코드인쇄 && detailCount > 0) {
					// barcodes are looked up with at most 100 item names per query
					List conditionChunks = new List();
					conditionChunks.Initialize();
					int chunkClosed = 0;
					String chunk = "";
					// Items are grouped 100 per chunk. With 250 items, items 1-100 and 101-200
					// close their chunks on their 100th item, and 201-250 form a third chunk that
					// is added after the loop. With exactly 200 items chunkClosed is 1 at the end,
					// so no empty chunk is added.
					for (int itemNo = 1; itemNo <= detailCount; itemNo++) {
						// Quotes are doubled only in the query copy; itemNames keeps the original
						// names for the matching at the end.
						String itemName = BA.ObjectToString(itemNames.Get(itemNo - 1)).replace("'", "''");
						if (itemNo % 100 == 0) {
							conditionChunks.Add(chunk + "\ud488\uba85='" + itemName + "' Or ");
							chunk = "";
							chunkClosed = 1;
						} else {
							chunk = chunk + "\ud488\uba85='" + itemName + "' Or ";
							chunkClosed = 0;
						}
					}
					if (chunkClosed == 0) {
						conditionChunks.Add(chunk);
					}
					List productNames = new List();
					List productBarcodes = new List();
					productNames.Initialize();
					productBarcodes.Initialize();
					int lastChunk = conditionChunks.getSize() - 1;
					int chunkIndex = 0;
					int foundCount = itemCount;
					while (chunkIndex <= lastChunk) {
						// The trimmed chunk is passed to vb._left with its length minus two and
						// wrapped in parentheses; a chunk of two characters or fewer runs no
						// query.
						String condition = vb._trim(ba, BA.ObjectToString(conditionChunks.Get(chunkIndex)));
						int nextFoundCount;
						int lastIndex;
						if (condition.length() > 2) {
							String whereCondition = "(" + vb._left(ba, condition, condition.length() - 2) + ")";
							String productQuery = "Select \ud488\uba85,\ubc14\ucf54\ub4dc From \uc81c\ud488_\uc790\ub8cc Where "
									+ whereCondition;
							List productRows = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
									main._sql.Query(moddb.adjustQueryForServer(ba, productQuery)));
							// A failed barcode query aborts the receipt with the code shown and
							// the connection status string.
							if (!productRows.IsInitialized()) {
								modcomm._shownetworkstatus(ba, "154");
								return "\uc5f0\uacb0\uc548\ub428";
							}
							int columnCount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(),
									(java.util.List) productRows.Get(0))).getSize();
							int lastRow = productRows.getSize() - 1;
							if (lastRow > 0) {
								int row = 1;
								int found = foundCount;
								for (; row <= lastRow; row++) {
									List productRow = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
											(java.util.List) productRows.Get(row));
									String productName = "";
									String barcode = "";
									int lastColumn = columnCount - 1;
									for (int column = 0; column <= lastColumn; column++) {
										switch (column) {
											case 0:
												productName = BA.ObjectToString(productRow.Get(column));
												if (productName.trim().toUpperCase().equals("NULL")) {
													productName = "";
												}
												break;
											case 1:
												barcode = BA.ObjectToString(productRow.Get(column));
												if (barcode.trim().toUpperCase().equals("NULL")) {
													barcode = "";
												}
												break;
											default:
												break;
										}
									}
									// Names and barcodes from every chunk go into two parallel
									// lists that the matching loop below searches.
									productNames.Add(productName);
									productBarcodes.Add(barcode);
									found++;
								}
								nextFoundCount = found;
								// names and barcodes of every chunk are kept for the matching below
								lastIndex = chunkIndex;
							} else {
								String message = "\ucd9c\ub825\ud560 \uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n"
										+ "\ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574" + "\n\ubcc0\uacbd\ub418\uc5c8\ub294\uac00 \ubaa9\ub85d\uc744";
								message = message + "\n\uc0c8\ub85c\uace0\uce68\uc73c\ub85c \uac31\uc2e0\ud6c4";
								message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
								nextFoundCount = foundCount;
								lastIndex = chunkIndex;
							}
						} else {
							nextFoundCount = foundCount;
							lastIndex = chunkIndex;
						}
						chunkIndex = lastIndex + 1;
						foundCount = nextFoundCount;
					}
					// Each item takes the barcode of the first product whose name equals its own;
					// an item with no match keeps an empty barcode. The work grows with items
					// times products.
					int lastItem = itemNames.getSize() - 1;
					for (int index = 0; index <= lastItem; index++) {
						int lastProduct = productNames.getSize() - 1;
						for (int product = 0; product <= lastProduct; product++) {
							if (itemNames.Get(index).equals(productNames.Get(product))) {
								barcodes.Set(index, productBarcodes.Get(product));
								break;
							}
						}
					}
				}
				String receiptText = "";
				long labelWidth;
				long amountWidth;
				long vatLabelWidth;
				long vatAmountWidth;
				String separatorLine;
				// Column widths for the narrow width setting (31-dash separator) and for every
				// other setting (47 dashes): labels 6 or 12, amounts 11 or 12, VAT labels 20 or
				// 34, VAT amounts 11 or 12.
				if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
					labelWidth = 6L;
					amountWidth = 11L;
					vatLabelWidth = 20L;
					vatAmountWidth = 11L;
					separatorLine = "-------------------------------\n";
				} else {
					labelWidth = 12L;
					amountWidth = 12L;
					vatLabelWidth = 34L;
					vatAmountWidth = 12L;
					separatorLine = "-----------------------------------------------\n";
				}
				// The copy count is truncated to an int, so 1.5 gives one copy, and zero or less
				// gives no copies and an empty result.
				int copies = (int) main._gbldbl프린터_인쇄매수;
				// Each copy starts from receiptText, which already holds the earlier copies, so
				// the pages build up into one string.
				for (int copy = 1; copy <= copies; copy++) {
					double supplyTotal = 0.0;
					double taxTotal = 0.0;
					// The title line starts with '/', the same marker placed before each
					// label-and-amount line below, and is followed by a line holding only '.'.
					String header = "/" + _gblstr영수증all_제목;
					header = header + "\n" + ".";
					// A blank header line is skipped entirely and leaves no empty line.
					if (!vb._trim(ba, _gblstr영수증all_상단1).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단1;
					}
					if (!vb._trim(ba, _gblstr영수증all_상단2).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단2;
					}
					if (!vb._trim(ba, _gblstr영수증all_상단3).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단3;
					}
					if (!vb._trim(ba, _gblstr영수증all_상단4).equals("")) {
						header = header + "\n" + _gblstr영수증all_상단4;
					}
					// The two newlines close the header with one blank line before the first data
					// line.
					header = header + "\n" + "";
					header = header + "\n";
					String page = receiptText + header;
					// When the slip type equals the literal shown, the slip-type term is printed
					// with no value; otherwise _buildlabel supplies the text.
					if (_gblbool영수증_전표구분사용) {
						if (slipType.equals("\ud488\uba85")) {
							page = page + _gblstr영수용어all_전표구분 + ": " + "\n";
						} else {
							page = page + _gblstr영수용어all_전표구분 + ": " + _buildlabel(ba, slipType) + "\n";
						}
					}
					if (_gblbool영수증_고객명사용) {
						// A customer that equals the literal shown after trimming is printed as
						// the general term in place of the name.
						if (vb._trim(ba, customerName).equals("\uc77c\ubc18\uc18c\ube44\uc790")) {
							page = page + _gblstr영수용어all_고객명 + ": " + _gblstr영수용어all_일반 + "\n";
						} else {
							page = page + _gblstr영수용어all_고객명 + ": " + vb._trim(ba, customerName) + "\n";
						}
					}
					if (_gblbool영수증_담당자사용) {
						page = page + _gblstr영수용어all_담당자 + ": " + modcomm._gblstr서버설정onlyp_담당자 + "\n";
					}
					if (_gblbool영수증_발행일사용) {
						// A slip whose date differs from vb._today prints its stored date; a slip
						// dated today prints vb._today followed by vb._timenow.
						if (!displayDate.equals(vb._today(ba))) {
							page = page + _gblstr영수용어all_날짜 + ": " + displayDate + "\n";
						} else {
							page = page + _gblstr영수용어all_날짜 + ": " + vb._today(ba) + " " + vb._timenow(ba) + "\n";
						}
					}
					// The first two characters of the slip type pick the body: the first two
					// prefixes get the amount-only layout, the next four the item table, and any
					// other prefix gets no body, only header, payment block and footer.
					String slipKindPrefix = vb._mid(ba, slipType, 1, 2);
					switch (BA.switchObjectToInt(slipKindPrefix, "\uc218\uae08", "\uc9c0\uae09", "\ub9e4\ucd9c", "\ubc18\uc785",
							"\ubc18\ucd9c", "\ub9e4\uc785")) {
						case 0:
						case 1: {
							String body = page + separatorLine;
							String amountText;
							String amountLabel;
							// One prefix prints the withdrawal amount under _gblstr영수용어all_지급; the
							// other prints the deposit amount under _gblstr영수용어all_수금.
							if (slipKindPrefix.equals("\uc9c0\uae09")) {
								amountText = vb._formatamount(ba, BA.NumberToString(withdrawalAmount)) + "\n";
								// Labels are fitted to labelWidth: a longer term is cut with
								// vb._leftb, and a shorter one gets vb._space of labelWidth minus
								// its vb._lenb. Every label below is fitted the same way.
								if (vb._lenb(ba, _gblstr영수용어all_지급) > labelWidth) {
									amountLabel = vb._leftb(ba, _gblstr영수용어all_지급, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_지급;
									amountLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
								}
							} else {
								amountText = vb._formatamount(ba, BA.NumberToString(depositAmount)) + "\n";
								if (vb._lenb(ba, _gblstr영수용어all_수금) > labelWidth) {
									amountLabel = vb._leftb(ba, _gblstr영수용어all_수금, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_수금;
									amountLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
								}
							}
							// Amounts are right-aligned by padding in front. The newline appended
							// above is part of the measured text, so it counts toward the width. A
							// text already as wide as amountWidth is left as it is and never cut.
							if (vb._lenb(ba, amountText) < amountWidth) {
								amountText = vb._space(ba, (int) (amountWidth - vb._lenb(ba, amountText))) + amountText;
							}
							body = body + "/" + amountLabel + amountText;
							// The discount line appears only for a positive discount.
							if (discountAmount > 0.0) {
								String discountLabel;
								if (vb._lenb(ba, _gblstr영수용어all_에누리) > labelWidth) {
									discountLabel = vb._leftb(ba, _gblstr영수용어all_에누리, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_에누리;
									discountLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
								}
								String discountText = vb._formatamount(ba, BA.NumberToString(discountAmount)) + "\n";
								if (vb._lenb(ba, discountText) < amountWidth) {
									discountText = vb._space(ba, (int) (amountWidth - vb._lenb(ba, discountText)))
											+ discountText;
								}
								body = body + "/" + discountLabel + discountText;
							}
							// Balances print only when main._gblbool프린터_미수잔액인쇄 is set and the
							// first five characters of main.selectedCustomerName, not of the
							// customerName argument, differ from the literal shown.
							if (main._gblbool프린터_미수잔액인쇄) {
								if (!vb._left(ba, main.selectedCustomerName, 5L).equals("\uc77c\ubc18\uc18c\ube44\uc790")) {
									String previousLabel;
									if (vb._lenb(ba, _gblstr영수용어all_전잔액) > labelWidth) {
										previousLabel = vb._leftb(ba, _gblstr영수용어all_전잔액, (int) labelWidth);
									} else {
										String term = _gblstr영수용어all_전잔액;
										previousLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
									}
									String previousText = vb._formatamount(ba, BA.NumberToString(previousBalance)) + "\n";
									if (vb._lenb(ba, previousText) < amountWidth) {
										previousText = vb._space(ba, (int) (amountWidth - vb._lenb(ba, previousText)))
												+ previousText;
									}
									body = body + "/" + previousLabel + previousText;
									// After the previous balance, the first prefix adds the
									// balance under _gblstr영수용어all_미수잔액 and the second under
									// _gblstr영수용어all_현잔액.
									switch (BA.switchObjectToInt(slipKindPrefix, "\uc218\uae08", "\uc9c0\uae09")) {
										case 0: {
											String balanceText = vb._formatamount(ba, BA.NumberToString(balanceTotal)) + "\n";
											String balanceLabel;
											if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
												String shortLabel;
												// On the narrow width, label and amount trade space.
												// Below 1,000,000 the label gets 8 and the amount
												// amountWidth minus 2; otherwise the label gets 6
												// and the amount amountWidth. With amountWidth 11
												// both give 17.
												if (balanceTotal < 1E06) {
													if (vb._lenb(ba, balanceText) < amountWidth) {
														balanceText = vb._space(ba,
																(int) (amountWidth - 2L - vb._lenb(ba, balanceText)))
																+ balanceText;
													}
													if (vb._lenb(ba, _gblstr영수용어all_미수잔액) > 8L) {
														shortLabel = vb._leftb(ba, _gblstr영수용어all_미수잔액, 8);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb._space(ba, (int) (8L - vb._lenb(ba, term)));
													}
												} else {
													if (vb._lenb(ba, balanceText) < amountWidth) {
														balanceText = vb._space(ba,
																(int) (amountWidth - vb._lenb(ba, balanceText)))
																+ balanceText;
													}
													if (vb._lenb(ba, _gblstr영수용어all_미수잔액) > 6L) {
														shortLabel = vb._leftb(ba, _gblstr영수용어all_미수잔액, 6);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb._space(ba, (int) (6L - vb._lenb(ba, term)));
													}
													// A six-wide label equal to the first literal here
													// is replaced by the second.
													if (shortLabel.equals("\ubbf8\uc218\uc794")) {
														shortLabel = "\ubbf8\uc218\uc561";
													}
												}
												balanceLabel = shortLabel;
												labelWidth = 6L;
											} else {
												if (vb._lenb(ba, balanceText) < amountWidth) {
													balanceText = vb._space(ba,
															(int) (amountWidth - vb._lenb(ba, balanceText)))
															+ balanceText;
												}
												if (vb._lenb(ba, _gblstr영수용어all_미수잔액) > labelWidth) {
													balanceLabel = vb._leftb(ba, _gblstr영수용어all_미수잔액, (int) labelWidth);
												} else {
													String term = _gblstr영수용어all_미수잔액;
													balanceLabel = term
															+ vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
												}
											}
											body = body + "/" + balanceLabel + balanceText;
											break;
										}
										case 1: {
											String balanceLabel;
											if (vb._lenb(ba, _gblstr영수용어all_현잔액) > labelWidth) {
												balanceLabel = vb._leftb(ba, _gblstr영수용어all_현잔액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_현잔액;
												balanceLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
											}
											String balanceText = vb._formatamount(ba, BA.NumberToString(balanceTotal)) + "\n";
											if (vb._lenb(ba, balanceText) < amountWidth) {
												balanceText = vb._space(ba,
														(int) (amountWidth - vb._lenb(ba, balanceText)))
														+ balanceText;
											}
											body = body + "/" + balanceLabel + balanceText;
											break;
										}
										default:
											break;
									}
								}
							}
							// The body ends with a separator after the amount lines.
							page = body + separatorLine;
							break;
						}
						case 2:
						case 3:
						case 4:
						case 5: {
							String nameHeader;
							// The name header is cut to 6 but not padded; the price column width
							// below shrinks as the name header grows.
							if (vb._lenb(ba, _gblstr영수용어all_품명) > 6) {
								nameHeader = vb._leftb(ba, _gblstr영수용어all_품명, 6);
							} else {
								nameHeader = _gblstr영수용어all_품명;
							}
							int priceWidth = 8;
							String priceHeader;
							String quantityHeader;
							String amountHeader;
							// Narrow width: price width 8, 7 or 6 for a name header under 5,
							// exactly 5 or exactly 6, so a name header of 5 or 6 gives a
							// name-plus-price header of 12. The other branch uses 24, 23 or 22 the
							// same way, giving 28.
							if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
								if (vb._lenb(ba, nameHeader) < 5) {
									priceWidth = 8;
								} else if (vb._lenb(ba, nameHeader) == 5) {
									priceWidth = 7;
								} else if (vb._lenb(ba, nameHeader) == 6) {
									priceWidth = 6;
								}
								if (vb._lenb(ba, _gblstr영수용어all_단가) > priceWidth) {
									priceHeader = vb._leftb(ba, _gblstr영수용어all_단가, priceWidth);
								} else {
									String term = _gblstr영수용어all_단가;
									priceHeader = vb._space(ba, priceWidth - vb._lenb(ba, term)) + term;
								}
								// Price and amount headers are blanked to their width unless the
								// print method equals the first literal compared here; the
								// quantity header is blanked only for the one-line literal tested
								// just below.
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									priceHeader = vb._space(ba, priceWidth);
								}
								if (vb._lenb(ba, _gblstr영수용어all_수량) > 8) {
									quantityHeader = vb._leftb(ba, _gblstr영수용어all_수량, 8);
								} else {
									String term = _gblstr영수용어all_수량;
									quantityHeader = vb._space(ba, 8 - vb._lenb(ba, term)) + term;
								}
								if (main._gblstr프린터_단가인쇄방법.equals("\ub0b4\uc5ed\ud55c\uc904\uacfc\ud558\ub2e8\ud569\uacc4\ub9cc\uc778\uc1c4")) {
									quantityHeader = vb._space(ba, 8);
								}
								if (vb._lenb(ba, _gblstr영수용어all_금액) > 10) {
									amountHeader = vb._leftb(ba, _gblstr영수용어all_금액, 10);
								} else {
									String term = _gblstr영수용어all_금액;
									amountHeader = vb._space(ba, 10 - vb._lenb(ba, term)) + term;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									amountHeader = vb._space(ba, 10);
								}
							} else {
								// Wide branch: the amount header is fitted to 11 instead of 10;
								// the other rules match the narrow branch.
								priceWidth = 24;
								if (vb._lenb(ba, nameHeader) < 5) {
									priceWidth = 24;
								} else if (vb._lenb(ba, nameHeader) == 5) {
									priceWidth = 23;
								} else if (vb._lenb(ba, nameHeader) == 6) {
									priceWidth = 22;
								}
								if (vb._lenb(ba, _gblstr영수용어all_단가) > priceWidth) {
									priceHeader = vb._leftb(ba, _gblstr영수용어all_단가, priceWidth);
								} else {
									String term = _gblstr영수용어all_단가;
									priceHeader = vb._space(ba, priceWidth - vb._lenb(ba, term)) + term;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									priceHeader = vb._space(ba, priceWidth);
								}
								if (vb._lenb(ba, _gblstr영수용어all_수량) > 8) {
									quantityHeader = vb._leftb(ba, _gblstr영수용어all_수량, 8);
								} else {
									String term = _gblstr영수용어all_수량;
									quantityHeader = vb._space(ba, 8 - vb._lenb(ba, term)) + term;
								}
								if (main._gblstr프린터_단가인쇄방법.equals("\ub0b4\uc5ed\ud55c\uc904\uacfc\ud558\ub2e8\ud569\uacc4\ub9cc\uc778\uc1c4")) {
									quantityHeader = vb._space(ba, 8);
								}
								if (vb._lenb(ba, _gblstr영수용어all_금액) > 11) {
									amountHeader = vb._leftb(ba, _gblstr영수용어all_금액, 11);
								} else {
									String term = _gblstr영수용어all_금액;
									amountHeader = vb._space(ba, 11 - vb._lenb(ba, term)) + term;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
									amountHeader = vb._space(ba, 11);
								}
							}
							// Column header row, with a separator above and below it.
							String lines = page + separatorLine + nameHeader + priceHeader + quantityHeader + amountHeader
									+ "\n";
							lines = lines + separatorLine;
							int lastItem = itemNames.getSize() - 1;
							for (int index = 0; index <= lastItem; index++) {
								// Item lines are numbered from 1 with at least two integer digits
								// from Common.NumberFormat, so the third item reads 03).
								String itemName = BA.ObjectToString(itemNames.Get(index));
								// tax-free items are marked with a leading asterisk
								String itemLine = !taxFreeAmounts.Get(index).equals("")
										? "*" + Common.NumberFormat(index + 1, 2, 0) + ") " + itemName + "\n"
										: Common.NumberFormat(index + 1, 2, 0) + ") " + itemName + "\n";
								// With the one-line method only index 0 writes anything: the first
								// name alone, or the first name followed by the count of the other
								// items, so five items show 4. No per-item lines are written, but
								// the totals below still add every item.
								if (main._gblstr프린터_단가인쇄방법.equals("\ub0b4\uc5ed\ud55c\uc904\uacfc\ud558\ub2e8\ud569\uacc4\ub9cc\uc778\uc1c4")) {
									if (index == 0) {
										if (itemNames.getSize() == 1) {
											lines = lines + itemName + "\n";
										} else {
											lines = lines + itemName + " \uc678 " + BA.NumberToString(itemNames.getSize() - 1)
													+ "\uc885\n";
										}
									}
								} else {
									String itemBlock = lines + itemLine;
									String barcodeText = "";
									// On the narrow width a non-empty barcode gets its own line
									// under the item name; on other widths it becomes a 16-wide
									// column, cut or padded. With barcode printing off, only the
									// width setting compared here keeps a blank 16-wide column.
									if (main._gblbool프린터_바코드인쇄) {
										if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
											barcodeText = BA.ObjectToString(barcodes.Get(index));
											if (!barcodeText.equals("")) {
												itemBlock = itemBlock + barcodeText + "\n";
											}
										} else {
											String barcode = BA.ObjectToString(barcodes.Get(index));
											if (vb._lenb(ba, barcode) > 16) {
												barcodeText = vb._leftb(ba, barcode, 16);
											} else {
												barcodeText = barcode + vb._space(ba, 16 - vb._lenb(ba, barcode));
											}
										}
									} else {
										if (main._gblreg프린터_프린터인치.equals("3\uc778\uce58")) {
											barcodeText = vb._space(ba, 16);
										}
									}
									double unitPrice;
									// With zero tax the stored unit price is used; otherwise the
									// price is recomputed as (supply + tax) / quantity, or 0 for
									// zero quantity. Example: supply 10000, tax 1000 and quantity
									// 4 give 2750.
									if (vb._val(ba, BA.ObjectToString(taxAmounts.Get(index))) == 0.0) {
										unitPrice = vb._val(ba, BA.ObjectToString(unitPrices.Get(index)));
									} else {
										double supply = vb._val(ba, BA.ObjectToString(supplyAmounts.Get(index)));
										double grossAmount = supply + vb._val(ba, BA.ObjectToString(taxAmounts.Get(index)));
										double quantity = vb._val(ba, BA.ObjectToString(quantities.Get(index)));
										unitPrice = quantity != 0.0 ? grossAmount / quantity : 0.0;
									}
									String priceText = vb._formatunitprice(ba, BA.NumberToString(unitPrice));
									// The price text is blanked before padding, so the column
									// keeps its width when prices are hidden.
									if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
										priceText = "";
									}
									// With units on, price 11, quantity 6 plus unit 4 and amount
									// 10 make 31; with units off, 12, 8 and 11 also make 31.
									if (main._gblbool프린터_단위인쇄) {
										if (vb._lenb(ba, priceText) < 11) {
											priceText = vb._space(ba, 11 - vb._lenb(ba, priceText)) + priceText;
										}
									} else {
										if (vb._lenb(ba, priceText) < 12) {
											priceText = vb._space(ba, 12 - vb._lenb(ba, priceText)) + priceText;
										}
									}
									String quantityText = vb._formatquantity(ba, BA.ObjectToString(quantities.Get(index)));
									if (main._gblbool프린터_단위인쇄) {
										if (vb._lenb(ba, quantityText) < 6) {
											quantityText = vb._space(ba, 6 - vb._lenb(ba, quantityText)) + quantityText;
										}
										String unit = BA.ObjectToString(units.Get(index));
										String unitText;
										if (vb._lenb(ba, unit) < 4) {
											unitText = unit + vb._space(ba, 4 - vb._lenb(ba, unit));
										} else {
											unitText = vb._leftb(ba, unit, 4);
										}
										quantityText = quantityText + unitText;
									} else {
										if (vb._lenb(ba, quantityText) < 8) {
											quantityText = vb._space(ba, 8 - vb._lenb(ba, quantityText)) + quantityText;
										}
									}
									double supply = vb._val(ba, BA.ObjectToString(supplyAmounts.Get(index)));
									String amountCell = vb._formatamount(ba,
											BA.NumberToString(supply + vb._val(ba, BA.ObjectToString(taxAmounts.Get(index)))));
									if (main._gblbool프린터_단위인쇄) {
										if (vb._lenb(ba, amountCell) < 10) {
											amountCell = vb._space(ba, 10 - vb._lenb(ba, amountCell)) + amountCell;
										}
									} else {
										if (vb._lenb(ba, amountCell) < 11) {
											amountCell = vb._space(ba, 11 - vb._lenb(ba, amountCell)) + amountCell;
										}
									}
									// The amount cell is blanked after padding, so hidden amounts
									// leave no trailing spaces at the line end.
									if (!main._gblstr프린터_단가인쇄방법.equals("\uc815\uc0c1\uc778\uc1c4")) {
										amountCell = "";
									}
									// The narrow width has no barcode column, because its barcodes
									// print on their own line above.
									String detailLine = main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
											? priceText + quantityText + amountCell + "\n"
											: barcodeText + priceText + quantityText + amountCell + "\n";
									lines = itemBlock + detailLine;
								}
								// Totals add every item, including items whose detail lines were
								// skipped.
								supplyTotal = supplyTotal + vb._val(ba, BA.ObjectToString(supplyAmounts.Get(index)));
								taxTotal = taxTotal + vb._val(ba, BA.ObjectToString(taxAmounts.Get(index)));
							}
							double grandTotal = supplyTotal + taxTotal;
							String totals = lines + separatorLine;
							String totalText = vb._formatamount(ba, BA.NumberToString(grandTotal)) + "\n";
							String totalLabel;
							// One slip prefix labels the total line with _gblstr영수용어all_반입합계;
							// every other prefix uses _gblstr영수용어all_합계.
							if (slipKindPrefix.equals("\ubc18\uc785")) {
								if (vb._lenb(ba, _gblstr영수용어all_반입합계) > labelWidth) {
									totalLabel = vb._leftb(ba, _gblstr영수용어all_반입합계, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_반입합계;
									totalLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
								}
							} else {
								if (vb._lenb(ba, _gblstr영수용어all_합계) > labelWidth) {
									totalLabel = vb._leftb(ba, _gblstr영수용어all_합계, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_합계;
									totalLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
								}
							}
							if (vb._lenb(ba, totalText) < amountWidth) {
								totalText = vb._space(ba, (int) (amountWidth - vb._lenb(ba, totalText))) + totalText;
							}
							// Under the totals-off method no total or VAT lines are written, and
							// the discount line below is left out as well.
							if (!main._gblstr프린터_단가인쇄방법.equals("\ub2e8\uac00\uae08\uc561\ud569\uacc4\ubaa8\ub450\uc778\uc1c4\uc548\ud568")) {
								// VAT display setting: the first literal gives the plain total
								// line, the second and third add a VAT block before it, and any
								// other value falls back to the plain line.
								switch (BA.switchObjectToInt(modcomm._gblstr서버설정all_영수증인쇄부가세표기여부,
										"\ud45c\uae30\uc548\ud568", "\uc804\uccb4", "\uc77c\ubd80")) {
									case 0:
										totals = totals + "/" + totalLabel + totalText;
										break;
									case 1:
									case 2: {
										String sumTerm = _gblstr영수용어all_합계;
										String sumLabel = sumTerm
												+ vb._space(ba, (int) (vatLabelWidth - vb._lenb(ba, sumTerm)));
										String sumAmount = vb._formatamount(ba, BA.NumberToString(grandTotal));
										String sumValue = vb._space(ba, (int) (vatAmountWidth - vb._lenb(ba, sumAmount)))
												+ sumAmount;
										String vatBlock = totals + sumLabel + sumValue + "\n";
										double taxableAmount;
										double vatAmount;
										if (hasTaxFree == 1) {
											// Tax-free amounts are taken out before the split by
											// modcomm._gbldbl부가세곱셈1_1. Taking the divisor as 1.1
											// for the example, a total of 12000 with 1000 tax-free
											// gives a tax-free line of 1000, taxable 10000 and VAT
											// 1000.
											taxableAmount = (grandTotal - taxFreeTotal) / modcomm._gbldbl부가세곱셈1_1;
											vatAmount = grandTotal - taxFreeTotal - taxableAmount;
											String freeLabel = "\uba74\uc138\ubb3c\ud488\uac00" + vb._space(ba,
													(int) (vatLabelWidth - vb._lenb(ba, "\uba74\uc138\ubb3c\ud488\uac00")));
											String freeAmount = vb._formatamount(ba, BA.NumberToString(taxFreeTotal));
											String freeValue = vb._space(ba,
													(int) (vatAmountWidth - vb._lenb(ba, freeAmount))) + freeAmount;
											vatBlock = vatBlock + freeLabel + freeValue + "\n";
										} else {
											// Without tax-free items the whole total is split.
											// This is always the path for the second VAT literal,
											// since hasTaxFree is set only under the third.
											taxableAmount = grandTotal / modcomm._gbldbl부가세곱셈1_1;
											vatAmount = grandTotal - taxableAmount;
										}
										// Taxable and VAT lines are left out when the taxable part
										// is zero, for example when every item is tax-free.
										if (taxableAmount != 0.0) {
											String taxableLabel = "\uacfc\uc138\ubb3c\ud488\uac00" + vb._space(ba,
													(int) (vatLabelWidth - vb._lenb(ba, "\uacfc\uc138\ubb3c\ud488\uac00")));
											String taxableText = vb._formatamount(ba, BA.NumberToString(taxableAmount));
											String taxableValue = vb._space(ba,
													(int) (vatAmountWidth - vb._lenb(ba, taxableText))) + taxableText;
											vatBlock = vatBlock + taxableLabel + taxableValue + "\n";
											String vatLabel = "\ubd80\uac00\uc138" + vb._space(ba,
													(int) (vatLabelWidth - vb._lenb(ba, "\ubd80\uac00\uc138")));
											String vatText = vb._formatamount(ba, BA.NumberToString(vatAmount));
											String vatValue = vb._space(ba,
													(int) (vatAmountWidth - vb._lenb(ba, vatText))) + vatText;
											vatBlock = vatBlock + vatLabel + vatValue + "\n";
										}
										// The VAT block ends with the '/' total line, so the total
										// appears both in the block's first line and at its end.
										totals = vatBlock + "/" + totalLabel + totalText;
										break;
									}
									default:
										totals = totals + "/" + totalLabel + totalText;
										break;
								}
							}
							// The discount follows the totals, only for a positive discount and
							// only outside the totals-off method.
							if (discountAmount > 0.0) {
								String discountLabel;
								if (vb._lenb(ba, _gblstr영수용어all_에누리) > labelWidth) {
									discountLabel = vb._leftb(ba, _gblstr영수용어all_에누리, (int) labelWidth);
								} else {
									String term = _gblstr영수용어all_에누리;
									discountLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
								}
								String discountText = vb._formatamount(ba, BA.NumberToString(discountAmount)) + "\n";
								if (vb._lenb(ba, discountText) < amountWidth) {
									discountText = vb._space(ba, (int) (amountWidth - vb._lenb(ba, discountText)))
											+ discountText;
								}
								if (!main._gblstr프린터_단가인쇄방법.equals("\ub2e8\uac00\uae08\uc561\ud569\uacc4\ubaa8\ub450\uc778\uc1c4\uc548\ud568")) {
									totals = totals + "/" + discountLabel + discountText;
								}
							}
							// Same balance gate as in the amount-only layout. Here the first two
							// prefixes print the deposit amount and the _gblstr영수용어all_미수잔액
							// balance, and the last two print the withdrawal amount and the
							// _gblstr영수용어all_현잔액 balance.
							if (main._gblbool프린터_미수잔액인쇄) {
								if (!vb._left(ba, main.selectedCustomerName, 5L).equals("\uc77c\ubc18\uc18c\ube44\uc790")) {
									String previousLabel;
									if (vb._lenb(ba, _gblstr영수용어all_전잔액) > labelWidth) {
										previousLabel = vb._leftb(ba, _gblstr영수용어all_전잔액, (int) labelWidth);
									} else {
										String term = _gblstr영수용어all_전잔액;
										previousLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
									}
									String previousText = vb._formatamount(ba, BA.NumberToString(previousBalance)) + "\n";
									if (vb._lenb(ba, previousText) < amountWidth) {
										previousText = vb._space(ba, (int) (amountWidth - vb._lenb(ba, previousText)))
												+ previousText;
									}
									totals = totals + "/" + previousLabel + previousText;
									switch (BA.switchObjectToInt(slipKindPrefix, "\ub9e4\ucd9c", "\ubc18\ucd9c",
											"\ub9e4\uc785", "\ubc18\uc785")) {
										case 0:
										case 1: {
											String depositLabel;
											if (vb._lenb(ba, _gblstr영수용어all_입금액) > labelWidth) {
												depositLabel = vb._leftb(ba, _gblstr영수용어all_입금액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_입금액;
												depositLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
											}
											String depositText = vb._formatamount(ba, BA.NumberToString(depositAmount)) + "\n";
											if (vb._lenb(ba, depositText) < amountWidth) {
												depositText = vb._space(ba,
														(int) (amountWidth - vb._lenb(ba, depositText))) + depositText;
											}
											totals = totals + "/" + depositLabel + depositText;
											break;
										}
										case 2:
										case 3: {
											String withdrawalLabel;
											if (vb._lenb(ba, _gblstr영수용어all_출금액) > labelWidth) {
												withdrawalLabel = vb._leftb(ba, _gblstr영수용어all_출금액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_출금액;
												withdrawalLabel = term
														+ vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
											}
											String withdrawalText = vb._formatamount(ba, BA.NumberToString(withdrawalAmount)) + "\n";
											if (vb._lenb(ba, withdrawalText) < amountWidth) {
												withdrawalText = vb._space(ba,
														(int) (amountWidth - vb._lenb(ba, withdrawalText))) + withdrawalText;
											}
											totals = totals + "/" + withdrawalLabel + withdrawalText;
											break;
										}
										default:
											break;
									}
									// The balance line uses the same prefix split; on the narrow
									// width the 1,000,000 threshold again trades label width for
									// amount width, as in the amount-only layout.
									switch (BA.switchObjectToInt(slipKindPrefix, "\ub9e4\ucd9c", "\ubc18\ucd9c",
											"\ub9e4\uc785", "\ubc18\uc785")) {
										case 0:
										case 1: {
											String balanceText = vb._formatamount(ba, BA.NumberToString(balanceTotal)) + "\n";
											String balanceLabel;
											if (main._gblreg프린터_프린터인치.equals("2\uc778\uce58")) {
												String shortLabel;
												if (balanceTotal < 1E06) {
													if (vb._lenb(ba, balanceText) < amountWidth) {
														balanceText = vb._space(ba,
																(int) (amountWidth - 2L - vb._lenb(ba, balanceText)))
																+ balanceText;
													}
													if (vb._lenb(ba, _gblstr영수용어all_미수잔액) > 8L) {
														shortLabel = vb._leftb(ba, _gblstr영수용어all_미수잔액, 8);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb._space(ba, (int) (8L - vb._lenb(ba, term)));
													}
												} else {
													if (vb._lenb(ba, balanceText) < amountWidth) {
														balanceText = vb._space(ba,
																(int) (amountWidth - vb._lenb(ba, balanceText)))
																+ balanceText;
													}
													if (vb._lenb(ba, _gblstr영수용어all_미수잔액) > 6L) {
														shortLabel = vb._leftb(ba, _gblstr영수용어all_미수잔액, 6);
													} else {
														String term = _gblstr영수용어all_미수잔액;
														shortLabel = term + vb._space(ba, (int) (6L - vb._lenb(ba, term)));
													}
													if (shortLabel.equals("\ubbf8\uc218\uc794")) {
														shortLabel = "\ubbf8\uc218\uc561";
													}
												}
												balanceLabel = shortLabel;
												labelWidth = 6L;
											} else {
												if (vb._lenb(ba, balanceText) < amountWidth) {
													balanceText = vb._space(ba,
															(int) (amountWidth - vb._lenb(ba, balanceText)))
															+ balanceText;
												}
												if (vb._lenb(ba, _gblstr영수용어all_미수잔액) > labelWidth) {
													balanceLabel = vb._leftb(ba, _gblstr영수용어all_미수잔액, (int) labelWidth);
												} else {
													String term = _gblstr영수용어all_미수잔액;
													balanceLabel = term
															+ vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
												}
											}
											totals = totals + "/" + balanceLabel + balanceText;
											break;
										}
										case 2:
										case 3: {
											String balanceLabel;
											if (vb._lenb(ba, _gblstr영수용어all_현잔액) > labelWidth) {
												balanceLabel = vb._leftb(ba, _gblstr영수용어all_현잔액, (int) labelWidth);
											} else {
												String term = _gblstr영수용어all_현잔액;
												balanceLabel = term + vb._space(ba, (int) (labelWidth - vb._lenb(ba, term)));
											}
											String balanceText = vb._formatamount(ba, BA.NumberToString(balanceTotal)) + "\n";
											if (vb._lenb(ba, balanceText) < amountWidth) {
												balanceText = vb._space(ba,
														(int) (amountWidth - vb._lenb(ba, balanceText))) + balanceText;
											}
											totals = totals + "/" + balanceLabel + balanceText;
											break;
										}
										default:
											break;
									}
								}
							}
							page = totals + separatorLine;
							break;
						}
						default:
							break;
					}
					// The card or cash block follows the body, with a blank line after it.
					if (!paymentReceipt.equals("")) {
						page = page + paymentReceipt + "\n";
					}
					String footer = _gblstr영수증all_하단1;
					if (!vb._trim(ba, _gblstr영수증all_하단2).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단2;
					}
					if (!vb._trim(ba, _gblstr영수증all_하단3).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단3;
					}
					if (!vb._trim(ba, _gblstr영수증all_하단4).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단4;
					}
					if (!vb._trim(ba, _gblstr영수증all_하단5).equals("")) {
						footer = footer + "\n" + _gblstr영수증all_하단5;
					}
					// with two copies a cut line follows the first one
					if (main._gbldbl프린터_인쇄매수 == 2.0 && copy == 1) {
						String cutFooter = main._gblreg프린터_프린터인치.equals("2\uc778\uce58")
								? footer + "\n" + "-  -  -  -  -  -  -  -  -  -  -"
								: footer + "\n" + "-  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -";
						footer = cutFooter + "\n" + ".";
					}
					// receiptText now holds this copy and all earlier ones, ready for the next
					// pass.
					receiptText = page + footer + "\n";
				}
				result = receiptText;
			} else {
				// The header query ran but returned no data row, so the caller gets the no-slip
				// status string after the message.
				String message = "\ucd9c\ub825\ud560 \uc804\ud45c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." + "\n"
						+ "\ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \uc758\ud574" + "\n\ubcc0\uacbd\ub418\uc5c8\ub294\uac00 \ubaa9\ub85d\uc744";
				message = message + "\n\uc0c8\ub85c\uace0\uce68\uc73c\ub85c \uac31\uc2e0\ud6c4";
				message = message + "\n\ub2e4\uc2dc \ud655\uc778\ud558\uc2ed\uc2dc\uc624.";
				vb._msginfo(ba, message, "\ucd9c\ub825 \ub300\uc0c1 \ud655\uc778");
				result = "\ucd9c\ub825\uc804\ud45c\uc5c6\uc74c";
			}
		} else {
			// The header query itself failed; this is reported with the code shown and returns the
			// connection status string.
			modcomm._shownetworkstatus(ba, "151");
			result = "\uc5f0\uacb0\uc548\ub428";
		}
		// Callers get either receipt text or one of the fixed status strings; an empty string can
		// also come back when the copy count is below 1.
		return result;
	}
}
