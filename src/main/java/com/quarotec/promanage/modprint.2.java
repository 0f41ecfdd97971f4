package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Receipt layout held in static fields: title, four header lines, five footer lines, four on/off
 * flags and the label terms. A load only writes fields whose key it finds, so values from an
 * earlier load stay for keys that are absent.
 */
public class modprint {
//객체생성/////////////////////////////////////////////////////////////////////////////////////////
   private static modprint mostCurrent = new modprint();

//전역변수/////////////////////////////////////////////////////////////////////////////////////////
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
    
    /**
     * Each flag is true unless its stored text is exactly "사용안함", so an empty value turns the item
     * on.
     */
    public static boolean _gblbool영수증_고객명사용 = false;
    public static boolean _gblbool영수증_전표구분사용 = false;
    public static boolean _gblbool영수증_담당자사용 = false;
    public static boolean _gblbool영수증_발행일사용 = false;
    
    /**
     * Label texts, one per key ending in the same word as the field.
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
 * Loads the receipt settings into the static fields and always returns "". When "프린터_공통양식사용" reads
 * "공통양식", only server rows are read. Otherwise the content and the terms are each read from the
 * local table when their "존재" flag is set. If not, they are read from the server when the
 * server-side flag is "존재", saved locally, and the local flag is set so later calls stay local.
 */
public static String _subdb_getprintconfig(final BA ba) throws Exception{
String _t2dalist = "";
String _t2field = "";
String _t2data = "";
SQL.CursorWrapper _cs = null;
String _checkdeboqueryresult = "";
String _keysuffix = "";
int _k = 0;
int _s = 0;
List _tlist = null;
int _r = 0;

_cs = new SQL.CursorWrapper();
_tlist = new List();

// The default argument is "공통양식", so an unset value selects this common-form branch.
if ((mostCurrent.dbModuleRef.readRegistryValue(ba,"프린터_공통양식사용","공통양식").equals("공통양식"))) { 
_t2dalist = "Select 값이름,값데이타 From 레지스트리_자료";
// In LIKE, "_" matches any one character and "%" any run, so the pattern is wider than the key
// names. The exact-name switch below does the real filtering.
_t2dalist = _t2dalist+" Where 값이름 Like 'SP_All영수증%'";
_checkdeboqueryresult = mostCurrent.dbModuleRef.adjustQueryForServer(ba,_t2dalist);
_tlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent.moduleRunnerRef.connection.Query(_checkdeboqueryresult));
// When the result list is not initialized, no field changes and only the network check in the else
// branch runs.
if (_tlist.IsInitialized()) { 
// 첫 행은 열 이름 행, 그 크기가 열 개수
_k = (int) (((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get((int) (0))))).getSize()-1);
{
final int step37 = 1;
// Rows start at 1 to skip the header row. With only the header present, the loop body never runs.
final int limit37 = (int) (_tlist.getSize()-1);
_r = (int) (1) ;
for (;_r <= limit37 ;_r = _r + step37 ) {
_t2field = "";
_t2data = "";
{
final int step38 = 1;
// _k is the last column index. For a two-column header _k = 1, so _s takes 0 and 1. Only column 0
// (name) and column 1 (value) are used, and with a single column the value stays "".
final int limit38 = _k;
_s = (int) (0) ;
for (;_s <= limit38 ;_s = _s + step38 ) {
switch (_s) {
case 0: {
_t2field = BA.ObjectToString((((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_tlist.Get(_r)))).Get(_s)));
// A cell whose text is NULL in any letter case, ignoring surrounding spaces, counts as empty. An
// empty title then still gets the default below.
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
// The case number is the position of the name in this list, so inserting a key means renumbering
// every later case. Names matching none are skipped, and when a name repeats, the later row wins.
switch (BA.switchObjectToInt(_t2field,"SP_All영수증_제목","SP_All영수증_상단1","SP_All영수증_상단2","SP_All영수증_상단3","SP_All영수증_상단4","SP_All영수증_하단1","SP_All영수증_하단2","SP_All영수증_하단3","SP_All영수증_하단4","SP_All영수증_하단5","SP_All영수증_고객명","SP_All영수증_전표구분","SP_All영수증_담당자","SP_All영수증_발행일","SP_All영수용어_전표구분","SP_All영수용어_담당자","SP_All영수용어_고객명","SP_All영수용어_날짜","SP_All영수용어_매출","SP_All영수용어_수금","SP_All영수용어_반입","SP_All영수용어_매입","SP_All영수용어_지급","SP_All영수용어_반출","SP_All영수용어_현금","SP_All영수용어_카드","SP_All영수용어_은행","SP_All영수용어_어음","SP_All영수용어_무상","SP_All영수용어_외상","SP_All영수용어_품명","SP_All영수용어_단가","SP_All영수용어_수량","SP_All영수용어_금액","SP_All영수용어_합계","SP_All영수용어_반입합계","SP_All영수용어_에누리","SP_All영수용어_입금액","SP_All영수용어_출금액","SP_All영수용어_전잔액","SP_All영수용어_미수잔액","SP_All영수용어_현잔액","SP_All영수용어_일반")) {
case 0: {
// An empty title falls back to a spaced heading: six leading spaces on "3인치" printers, four
// otherwise.
if ((_t2data.equals(""))) { 
if ((mostCurrent.moduleRunnerRef._gblreg프린터_프린터인치.equals("3인치"))) { 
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
// Only the exact text "사용안함" turns the item off; anything else, including "", turns it on.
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
// No field changes here. Each of the three failure sites passes its own code to the check.
mostCurrent.commModuleRef._checknetworkquality(ba,"155");
 };
 }else {
// The local copy is used only when the flag reads "존재". The default "" sends the read to the
// server branch.
if ((mostCurrent.dbModuleRef.readRegistryValue(ba,"영수증_영수증내용존재","").equals("존재"))) { 
// The table name carries registryTableSuffix, while the key names here carry no suffix.
_t2dalist = "Select 값이름,값데이타 From "+"T레지_"+mostCurrent.moduleRunnerRef.registryTableSuffix+" Where 값이름 Like 'SP_OnlyB영수증_%'";
_cs.setObject((android.database.Cursor)(mostCurrent.dbModuleRef.database.ExecQuery(_t2dalist)));
_tlist.Initialize();
// With no rows the cursor is never read and the fields keep their values.
if (_cs.getRowCount()>0) { 
{
final int step121 = 1;
final int limit121 = (int) (_cs.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit121 ;_r = _r + step121 ) {
// Cursor positions are 0-based with no header row, unlike the server list.
_cs.setPosition(_r);
switch (BA.switchObjectToInt(_cs.GetString("값이름"),"SP_OnlyB영수증_제목","SP_OnlyB영수증_상단1","SP_OnlyB영수증_상단2","SP_OnlyB영수증_상단3","SP_OnlyB영수증_상단4","SP_OnlyB영수증_하단1","SP_OnlyB영수증_하단2","SP_OnlyB영수증_하단3","SP_OnlyB영수증_하단4","SP_OnlyB영수증_하단5","SP_OnlyB영수증_고객명","SP_OnlyB영수증_전표구분","SP_OnlyB영수증_담당자","SP_OnlyB영수증_발행일")) {
case 0: {
_t2data = _cs.GetString("값데이타");
if ((_t2data.equals(""))) { 
if ((mostCurrent.moduleRunnerRef._gblreg프린터_프린터인치.equals("3인치"))) { 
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
 }else if ((mostCurrent.commModuleRef._gblstr_영수증내용서버에존재).equals("존재")) { 
_keysuffix = mostCurrent.moduleRunnerRef.registryKeySuffix;
_t2dalist = "Select 값이름,값데이타 From 레지스트리_자료";
_t2dalist = _t2dalist+" Where 값이름 Like 'SP_OnlyB영수증"+_keysuffix+"%'";
_t2dalist = mostCurrent.dbModuleRef.adjustQueryForServer(ba,_t2dalist);
_tlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent.moduleRunnerRef.connection.Query(_t2dalist));
// Same header-row, column and NULL handling as the common-form read above.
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
switch (BA.switchObjectToInt(_t2field,"SP_OnlyB영수증"+_keysuffix+"_제목","SP_OnlyB영수증"+_keysuffix+"_상단1","SP_OnlyB영수증"+_keysuffix+"_상단2","SP_OnlyB영수증"+_keysuffix+"_상단3","SP_OnlyB영수증"+_keysuffix+"_상단4","SP_OnlyB영수증"+_keysuffix+"_하단1","SP_OnlyB영수증"+_keysuffix+"_하단2","SP_OnlyB영수증"+_keysuffix+"_하단3","SP_OnlyB영수증"+_keysuffix+"_하단4","SP_OnlyB영수증"+_keysuffix+"_하단5","SP_OnlyB영수증"+_keysuffix+"_고객명","SP_OnlyB영수증"+_keysuffix+"_전표구분","SP_OnlyB영수증"+_keysuffix+"_담당자","SP_OnlyB영수증"+_keysuffix+"_발행일")) {
case 0: {
if ((_t2data.equals(""))) { 
if ((mostCurrent.moduleRunnerRef._gblreg프린터_프린터인치.equals("3인치"))) { 
_t2data = "      영 수 증";
 }else {
_t2data = "    영 수 증";
 };
 };
_gblstr영수증all_제목 = _t2data;
// The value is saved under the unsuffixed name, the form the local branch above matches.
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_제목",_t2data);
 break;}
case 1: {
_gblstr영수증all_상단1 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단1",_t2data);
 break;}
case 2: {
_gblstr영수증all_상단2 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단2",_t2data);
 break;}
case 3: {
_gblstr영수증all_상단3 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단3",_t2data);
 break;}
case 4: {
_gblstr영수증all_상단4 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_상단4",_t2data);
 break;}
case 5: {
_gblstr영수증all_하단1 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단1",_t2data);
 break;}
case 6: {
_gblstr영수증all_하단2 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단2",_t2data);
 break;}
case 7: {
_gblstr영수증all_하단3 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단3",_t2data);
 break;}
case 8: {
_gblstr영수증all_하단4 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단4",_t2data);
 break;}
case 9: {
_gblstr영수증all_하단5 = _t2data;
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_하단5",_t2data);
 break;}
case 10: {
// The raw text is saved, so the "사용안함" test is repeated on the next local read.
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_고객명",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_고객명사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 11: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_전표구분",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_전표구분사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 12: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_담당자",_t2data);
if ((_t2data.equals("사용안함"))) { 
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.False;
 }else {
_gblbool영수증_담당자사용 = anywheresoftware.b4a.keywords.Common.True;
 };
 break;}
case 13: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수증_발행일",_t2data);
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
// This is set only after every row is processed, even when the server sent only the header row.
// From the next call on, the local branch is taken.
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"영수증_영수증내용존재","존재");
 }else {
// Returning here also skips loading the terms below. The content flag stays unset, so the next
// call goes to the server again.
mostCurrent.commModuleRef._checknetworkquality(ba,"156");
return "";
 };
 };
// The terms follow the same pattern as the content: the local table when the flag reads "존재",
// otherwise the server.
if ((mostCurrent.dbModuleRef.readRegistryValue(ba,"영수증_영수용어존재","").equals("존재"))) { 
_t2dalist = "Select 값이름,값데이타 From "+"T레지_"+mostCurrent.moduleRunnerRef.registryTableSuffix+" Where 값이름 Like 'SP_OnlyB영수용어_%'";
_cs.setObject((android.database.Cursor)(mostCurrent.dbModuleRef.database.ExecQuery(_t2dalist)));
_tlist.Initialize();
// With no rows the cursor is never read and the terms keep their values.
if (_cs.getRowCount()>0) { 
{
final int step363 = 1;
final int limit363 = (int) (_cs.getRowCount()-1);
_r = (int) (0) ;
for (;_r <= limit363 ;_r = _r + step363 ) {
_cs.setPosition(_r);
_t2field = _cs.GetString("값이름");
_t2data = _cs.GetString("값데이타");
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
// If the server-side flag is not "존재" either, the terms keep their current values.
if ((mostCurrent.commModuleRef._gblstr_영수용어서버에존재).equals("존재")) { 
_keysuffix = mostCurrent.moduleRunnerRef.registryKeySuffix;
_t2dalist = "Select 값이름,값데이타 From 레지스트리_자료";
_t2dalist = _t2dalist+" Where 값이름 Like 'SP_OnlyB영수용어"+_keysuffix+"%'";
_t2dalist = mostCurrent.dbModuleRef.adjustQueryForServer(ba,_t2dalist);
_tlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent.moduleRunnerRef.connection.Query(_t2dalist));
// Same header-row, column and NULL handling as the reads above.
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
// Positions in this list fix the case numbers below. Each value is saved under the unsuffixed name
// that the local terms branch matches.
switch (BA.switchObjectToInt(_t2field,"SP_OnlyB영수용어"+_keysuffix+"_전표구분","SP_OnlyB영수용어"+_keysuffix+"_담당자","SP_OnlyB영수용어"+_keysuffix+"_고객명","SP_OnlyB영수용어"+_keysuffix+"_날짜","SP_OnlyB영수용어"+_keysuffix+"_매출","SP_OnlyB영수용어"+_keysuffix+"_수금","SP_OnlyB영수용어"+_keysuffix+"_반입","SP_OnlyB영수용어"+_keysuffix+"_매입","SP_OnlyB영수용어"+_keysuffix+"_지급","SP_OnlyB영수용어"+_keysuffix+"_반출","SP_OnlyB영수용어"+_keysuffix+"_현금","SP_OnlyB영수용어"+_keysuffix+"_카드","SP_OnlyB영수용어"+_keysuffix+"_은행","SP_OnlyB영수용어"+_keysuffix+"_어음","SP_OnlyB영수용어"+_keysuffix+"_무상","SP_OnlyB영수용어"+_keysuffix+"_외상","SP_OnlyB영수용어"+_keysuffix+"_품명","SP_OnlyB영수용어"+_keysuffix+"_단가","SP_OnlyB영수용어"+_keysuffix+"_수량","SP_OnlyB영수용어"+_keysuffix+"_금액","SP_OnlyB영수용어"+_keysuffix+"_합계","SP_OnlyB영수용어"+_keysuffix+"_반입합계","SP_OnlyB영수용어"+_keysuffix+"_에누리","SP_OnlyB영수용어"+_keysuffix+"_입금액","SP_OnlyB영수용어"+_keysuffix+"_출금액","SP_OnlyB영수용어"+_keysuffix+"_전잔액","SP_OnlyB영수용어"+_keysuffix+"_미수잔액","SP_OnlyB영수용어"+_keysuffix+"_현잔액","SP_OnlyB영수용어"+_keysuffix+"_일반")) {
case 0: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_전표구분",_t2data);
_gblstr영수용어all_전표구분 = _t2data;
 break;}
case 1: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_담당자",_t2data);
_gblstr영수용어all_담당자 = _t2data;
 break;}
case 2: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_고객명",_t2data);
_gblstr영수용어all_고객명 = _t2data;
 break;}
case 3: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_날짜",_t2data);
_gblstr영수용어all_날짜 = _t2data;
 break;}
case 4: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_매출",_t2data);
_gblstr영수용어all_매출 = _t2data;
 break;}
case 5: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_수금",_t2data);
_gblstr영수용어all_수금 = _t2data;
 break;}
case 6: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_반입",_t2data);
_gblstr영수용어all_반입 = _t2data;
 break;}
case 7: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_매입",_t2data);
_gblstr영수용어all_매입 = _t2data;
 break;}
case 8: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_지급",_t2data);
_gblstr영수용어all_지급 = _t2data;
 break;}
case 9: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_반출",_t2data);
_gblstr영수용어all_반출 = _t2data;
 break;}
case 10: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_현금",_t2data);
_gblstr영수용어all_현금 = _t2data;
 break;}
case 11: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_카드",_t2data);
_gblstr영수용어all_카드 = _t2data;
 break;}
case 12: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_은행",_t2data);
_gblstr영수용어all_은행 = _t2data;
 break;}
case 13: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_어음",_t2data);
_gblstr영수용어all_어음 = _t2data;
 break;}
case 14: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_무상",_t2data);
_gblstr영수용어all_무상 = _t2data;
 break;}
case 15: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_외상",_t2data);
_gblstr영수용어all_외상 = _t2data;
 break;}
case 16: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_품명",_t2data);
_gblstr영수용어all_품명 = _t2data;
 break;}
case 17: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_단가",_t2data);
_gblstr영수용어all_단가 = _t2data;
 break;}
case 18: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_수량",_t2data);
_gblstr영수용어all_수량 = _t2data;
 break;}
case 19: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_금액",_t2data);
_gblstr영수용어all_금액 = _t2data;
 break;}
case 20: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_합계",_t2data);
_gblstr영수용어all_합계 = _t2data;
 break;}
case 21: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_반입합계",_t2data);
_gblstr영수용어all_반입합계 = _t2data;
 break;}
case 22: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_에누리",_t2data);
_gblstr영수용어all_에누리 = _t2data;
 break;}
case 23: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_입금액",_t2data);
_gblstr영수용어all_입금액 = _t2data;
 break;}
case 24: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_출금액",_t2data);
_gblstr영수용어all_출금액 = _t2data;
 break;}
case 25: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_전잔액",_t2data);
_gblstr영수용어all_전잔액 = _t2data;
 break;}
case 26: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_미수잔액",_t2data);
_gblstr영수용어all_미수잔액 = _t2data;
 break;}
case 27: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_현잔액",_t2data);
_gblstr영수용어all_현잔액 = _t2data;
 break;}
case 28: {
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"SP_OnlyB영수용어_일반",_t2data);
_gblstr영수용어all_일반 = _t2data;
 break;}
}
;
 }
};
// This is set only after all rows are processed, even for a header-only result, so later calls
// read the terms locally.
mostCurrent.dbModuleRef._subphoneconfigdb_savedbsetting(ba,"영수증_영수용어존재","존재");
 }else {
// Unlike the content branch, this path does not return early. The method still ends with "".
mostCurrent.commModuleRef._checknetworkquality(ba,"157");
 };
 };
 };
 };
return "";
}
}
