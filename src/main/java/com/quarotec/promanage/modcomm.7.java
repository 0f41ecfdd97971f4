package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Holds server settings and permission flags in static fields shared across the app. A load only
 * overwrites keys whose rows are returned, so a setting missing from the table keeps its earlier
 * value.
 */
public class modcomm {
public static String _gblstr서버설정all_재고없는상품매출입력허용함 = "";
public static String _gblstr서버설정all_여신부족진행 = "";
public static String _gblstr서버설정all_최저단가점검 = "";
public static String _gblstr서버설정all_최저단가고정최종구분 = "";
public static double _gbldbl서버설정all_최저단가퍼센트 = 0;
public static String _gblstr서버설정all_최저단가구매제약시 = "";
public static String _gblstr서버설정all_매출적용단가 = "";
public static String _gblstr서버설정all_매출최종단가없을때소매적용 = "";
public static double _gbldbl서버설정all_매출거래처별최종최근기간 = 0;
public static String _gblstr서버설정all_매입적용단가 = "";
public static String _gblstr서버설정all_매입최종단가없을때고정구입단가적용 = "";
public static String _gblstr서버설정all_소수점_수량 = "";
public static double _gbldbl서버설정all_소수점_수량자리수 = 0;
public static String _gblstr서버설정all_소수점_단가 = "";
public static double _gbldbl서버설정all_소수점_단가자리수 = 0;
public static String _gblstr서버설정all_소수점_금액 = "";
public static boolean decimalAmountEnabled = false;
public static String _gblstr서버설정all_소수점_금액기호 = "";
public static String _gblstr서버설정all_소수점_금액절사 = "";
public static String _gblstr서버설정all_소수점_달러부가세율기본 = "";
public static double _gbldbl서버설정all_소수점_달러부가세율사용자 = 0;
public static String _gblstr서버설정all_재고이윤자동수동_선택 = "";
public static double _gbldbl부가세곱셈1_1 = 0;
public static String _gblstr서버설정all_매입영수증인쇄 = "";
public static String _gblstr서버설정all_영수증인쇄부가세표기 = "";
public static String _gblstr서버설정all_영수증인쇄부가세전체표기 = "";
public static String _gblstr서버설정all_화면표시회사명 = "";
public static boolean _gblstr서버설정all_거래처사용자항목사용 = false ;
public static boolean _gblstr서버설정all_주문앱사용 = false ;
/**
 * Not allocated here; it must already hold at least six slots before the 거래처_사용자제목1..6 rows are
 * read, or those assignments fail.
 */
public static String[] _gblstr서버설정all_거래처사용자항목제목arr;
public static String _gblstr서버설정all_영수증인쇄부가세표기여부 = "";
public static double defaultRoundingDigits = 0;
public static double defaultPriceDigits = 0;

// Per-user (SP_OnlyP) settings
public static String _gblstr서버설정onlyp_서버설정변경 = "";
public static String _gblstr서버설정onlyp_로그인암호사용 = "";
public static String _gblstr서버설정onlyp_로그인암호 = "";

public static String _gblstr서버설정onlyp_매입이윤관련제약 = "";
public static  String _gblstr서버설정onlyp_카드없이결재취소 = "";

public static String _gblstr서버설정onlyp_조회용 = "";
public static String _gblstr서버설정onlyp_전표조회 = "";
public static String _gblstr서버설정onlyp_전표편집 = "";
public static String _gblstr서버설정onlyp_전표매입입력 = "";
public static String _gblstr서버설정onlyp_거래처조회 = "";
public static String _gblstr서버설정onlyp_거래처편집 = "";
public static String _gblstr서버설정onlyp_거래처명수정 = "";
public static String _gblstr서버설정onlyp_상품관리조회 = "";
public static String _gblstr서버설정onlyp_상품관리편집 = "";
public static String _gblstr서버설정onlyp_품명수정 = "";
public static String _gblstr서버설정onlyp_금전출납조회 = "";
public static String _gblstr서버설정onlyp_금전출납편집 = "";
public static String _gblstr서버설정onlyp_금전통장계정편집 = "";
public static String _gblstr서버설정onlyp_매출카드조회 = "";
public static String _gblstr서버설정onlyp_매출카드편집 = "";
public static String _gblstr서버설정onlyp_매출카드명편집 = "";
public static String _gblstr서버설정onlyp_일정관리조회 = "";
public static String _gblstr서버설정onlyp_일정관리편집 = "";

public static String _gblstr서버설정onlyp_담당전표만사용 = "";
public static String _gblstr서버설정onlyp_담당거래처만사용 = "";
public static String _gblstr서버설정onlyp_담당자 = "";
public static double _gbldbl서버설정onlyp_편집허용날짜 = 0;
public static String _gblstr서버설정onlyp_편집미래날짜 = "";
public static String _gblstr서버설정onlyp_주문상태수정 = "";
public static String _gblstr서버설정onlyp_거래처주문앱옵션수정 = "";

public static String _gblstr_영수증내용서버에존재 = "";
public static String _gblstr_영수용어서버에존재 = "";

public static String pendingLabel = "";
public static boolean pendingFlag = false;
public static boolean pendingStateFlag = false;
public static boolean cardlessCancelEnabled = false;

// Loads the shared settings (names not starting with "SP_") and then this user's "SP_OnlyP"
// settings from the registry table, and derives the permission flags from them.
public static String loadServerSettings(final BA ba) throws Exception {
String _serversuffix = main._gblstr_serversuffix;
String _sqlstr = "";
String _c = "";
List _values = new List();
int _i = 0;
int _ii = 0;
String _fname = "";
String _fdata = "";
_sqlstr = "Select 값이름, 값데이타 From 레지스트리_자료 Where 값이름 Not Like 'SP_%'";
_values = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._connection.Query(moddb._sql적용(ba,_sqlstr)));
if (_values.IsInitialized()) { 
// Row 0 holds the column names; the data rows follow it.
final List _column = new List();
_column.Initialize();
_column.setObject((java.util.List)(_values.Get((int) (0))));
{
final int step32 = 1;
final int limit32 = (int) (_values.getSize()-1);
// Starts at 1 to skip the column-name row, so a result holding only that row runs no iterations.
for (_i = (int) (1) ; (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
final List _row = new List();
_row.Initialize();
_row.setObject((java.util.List)(_values.Get(_i)));
_fname = "";
_fdata = "";
{
final int step34 = 1;
final int limit34 = (int) (_column.getSize()-1);
// Only the first two columns, name and data, are read. A value reading "NULL" in any letter case,
// with or without surrounding spaces, is treated as empty.
for (_ii = (int) (0) ; (step34 > 0 && _ii <= limit34) || (step34 < 0 && _ii >= limit34); _ii = ((int)(0 + _ii + step34)) ) {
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
// Names are matched exactly and case-sensitively, and unknown names are ignored. Most cases accept
// only listed values and store a fixed default for anything else, including an empty value.
switch (BA.switchObjectToInt(_fname,"판매전표_선입선출지킴","판매전표_여신부족진행","판매전표_최저단가점검사용","판매전표_최저단가고정최종구분","판매전표_최저단가퍼센트","판매전표_최저단가구매제약시","판매전표_매출시이익율사용구입단가","판매전표_매출시이익율없을때다른단가사용","판매전표_매출적용단가","판매전표_매출최종단가없을때소매적용","판매전표_매출거래처별최종최근기간","판매전표_매입적용단가","판매전표_매입최종단가없을때고정구입단가적용","소수점_수량","소수점_수량자리수","소수점_단가","소수점_단가자리수","소수점_금액","소수점_금액기호","소수점_금액절사","소수점_달러부가세율기본","소수점_달러부가세율사용자","재고이윤자동수동_선택","영수증_매입인쇄","영수증인쇄_부가세표기","영수증인쇄_부가세대상","메인_주문앱사용","거래처_사용자항목사용","거래처_사용자제목1","거래처_사용자제목2","거래처_사용자제목3","거래처_사용자제목4","거래처_사용자제목5","거래처_사용자제목6","스마트폰_화면표시회사명")) {
// The stored value is the inverse of the row: "사용함" yields "허용안함", any other value yields "허용함".
case 0: {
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
// Stored without any range check, unlike the period in case 10.
_gbldbl서버설정all_최저단가퍼센트 = vb._todouble(ba,_fdata);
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
pendingLabel = "구매고정";
 }else {
pendingLabel = "구매최종";
 };
 break; }
case 7: {
if ((_fdata).equals("사용안함")) { 
pendingFlag = false;
 }else {
pendingFlag = true;
 };
 break; }
case 8: {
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
// Kept within 1 to 999, so 0 becomes 1 and 1500 becomes 999.
case 10: {
_gbldbl서버설정all_매출거래처별최종최근기간 = vb._todouble(ba,_fdata);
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
// Only the exact strings "1" to "5" are accepted; "0", "6" or " 2" fall back to 2 digits.
case 14: {
switch (BA.switchObjectToInt(_fdata,"1","2","3","4","5")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_gbldbl서버설정all_소수점_수량자리수 = vb._todouble(ba,_fdata);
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
_gbldbl서버설정all_소수점_단가자리수 = vb._todouble(ba,_fdata);
 break; }
default: {
_gbldbl서버설정all_소수점_단가자리수 = (double)(2);
 break; }
}
;
 break; }
// decimalAmountEnabled tracks this row's value, while the string field is written only when the
// value is "사용함".
case 17: {
if ((_fdata).equals("사용함")) { 
_gblstr서버설정all_소수점_금액 = "사용함";
decimalAmountEnabled = true;
 }else {
decimalAmountEnabled = false;
 };
 break; }
case 18: {
// Stored as given, with no check on its content.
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
_gbldbl서버설정all_소수점_달러부가세율사용자 = vb._todouble(ba,_fdata);
 break; }
case 22: {
if ((_fdata).equals("수동")) { 
_gblstr서버설정all_재고이윤자동수동_선택 = "수동";
 }else {
_gblstr서버설정all_재고이윤자동수동_선택 = "자동";
 };
 break; }
case 23: {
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
// Titles 1 to 6 fill slots 0 to 5 of the title array.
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
// Combines the two receipt VAT options. "안함" wins over the scope setting; otherwise only an exact
// "전체" scope yields "전체", and anything else yields "일부".
if (_gblstr서버설정all_영수증인쇄부가세표기.equals("안함")) { 
_gblstr서버설정all_영수증인쇄부가세표기여부 = "표기안함";
 }else {
if (!_gblstr서버설정all_영수증인쇄부가세전체표기.equals("전체")) { 
_gblstr서버설정all_영수증인쇄부가세표기여부 = "일부";
 }else {
_gblstr서버설정all_영수증인쇄부가세표기여부 = "전체";
 };
 };
// The user-entered rate is used only when decimal amounts are on and the rate source is "사용자";
// every other combination falls back to 10.
if (_gblstr서버설정all_소수점_금액.equals("사용함")) { 
if (_gblstr서버설정all_소수점_달러부가세율기본.equals("사용자")) { 
defaultRoundingDigits = _gbldbl서버설정all_소수점_달러부가세율사용자;
 }else {
defaultRoundingDigits = (double)(10);
 };
 }else {
defaultRoundingDigits = (double)(10);
 };
// Both values derive from the rate chosen above. At the default 10 this gives 100 / 10 = 10 and a
// multiplier of 10 / 100 + 1 = 1.1; a user rate of 5 gives 20 and 1.05. A user rate of 0 makes the
// double division yield Infinity rather than throw.
defaultPriceDigits = 100 /defaultRoundingDigits;
_gbldbl부가세곱셈1_1 = (defaultRoundingDigits/(double)100)+1;
// LIKE matches every name starting with this user's prefix, but the switch below compares full
// names, so rows for a longer suffix sharing the prefix are ignored.
_sqlstr = "Select 값이름,값데이타 From 레지스트리_자료 Where 값이름 Like 'SP_OnlyP"+main._gblstr_serversuffix+"%'";
_values = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._connection.Query(moddb._sql적용(ba,_sqlstr)));
if (_values.IsInitialized()) { 
// Reuses the column list from the shared query; only its size bounds the inner loop.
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
// Only the exact strings "1" to "8" are kept; any other value, including empty, stores 0.
case 26: {
switch (BA.switchObjectToInt(_fdata,"1","2","3","4","5","6","7","8")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_gbldbl서버설정onlyp_편집허용날짜 = vb._todouble(ba,_fdata);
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
// The in-memory marker is cleared before the update runs and stays cleared whatever the update
// returns.
_gblstr서버설정onlyp_서버설정변경 = "";
_c = main._connection.QueryTrans(new String[]{"Update 레지스트리_자료 Set 값데이타='' Where 값이름='SP_OnlyP"+_serversuffix+"_서버설정변경'"});
if (_c.equals("OK")) { 
 };
 };
if (_gblstr서버설정onlyp_매입이윤관련제약.equals("사용함")) { 
pendingStateFlag = true;
 }else {
pendingStateFlag = false;
 };
// Opposite default to the flag above: a missing or empty value enables cardless cancellation, and
// only "사용안함" disables it.
if (_gblstr서버설정onlyp_카드없이결재취소.equals("사용안함")) { 
cardlessCancelEnabled = false;
 }else {
cardlessCancelEnabled = true;
 };
// Any value other than "사용안함", including empty, sets savedFlagE.
if (_gblstr서버설정onlyp_조회용.equals("사용안함")) { 
savedFlagE = false;
 }else {
savedFlagE = true;
 };
if (_gblstr서버설정onlyp_전표조회.equals("사용함")) { 
_gblbool전표_조회 = true;
 }else {
_gblbool전표_조회 = false;
 };
// Edit rights need the view right and 조회용 set to exactly "사용안함", so an absent 조회용 value grants no
// edit rights. Each deeper right below, such as purchase entry or name change, also requires all
// of its edit right's conditions.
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
// Cleared first, so a user whose 담당자 is removed on the server loses the filter on the next load.
_gblstr담당자만조회_전표 = "";
_gblstr담당자만조회_거래처 = "";
if (!_gblstr서버설정onlyp_담당자.equals("")) { 
if (_gblstr서버설정onlyp_담당전표만사용.equals("사용함")) { 
_gblstr담당자만조회_전표 = _gblstr서버설정onlyp_담당자;};
if (_gblstr서버설정onlyp_담당거래처만사용.equals("사용함")) { 
_gblstr담당자만조회_거래처 = _gblstr서버설정onlyp_담당자;};
 };
// savedFlagF and savedFlagG follow the same rule: the option must be "사용함" and 조회용 exactly "사용안함".
if (_gblstr서버설정onlyp_주문상태수정.equals("사용함")) { 
if (_gblstr서버설정onlyp_조회용.equals("사용안함")) { 
savedFlagF = true;
 }else {
savedFlagF = false;
 };
 }else {
savedFlagF = false;
 };
if (_gblstr서버설정onlyp_거래처주문앱옵션수정.equals("사용함")) { 
if (_gblstr서버설정onlyp_조회용.equals("사용안함")) { 
savedFlagG = true;
 }else {
savedFlagG = false;
 };
 }else {
savedFlagG = false;
 };
 }else {
showNetworkStatus(ba,"191");
return "연결안됨";
 };
 }else {
if (_gblstr서버설정all_소수점_달러부가세율기본.equals("기본")) { 
defaultRoundingDigits = (double)(10);
 };
if (_gblstr서버설정all_소수점_금액.equals("사용안함")) { 
defaultRoundingDigits = (double)(10);
 };
defaultPriceDigits = 100 /defaultRoundingDigits;
_gbldbl부가세곱셈1_1 = (defaultRoundingDigits/(double)100)+1;
showNetworkStatus(ba,"190");
return "연결안됨";
 };
// Callers receive "연결됨" only when both queries returned data.
return "연결됨";
}

private static modcomm mostCurrent = new modcomm();
}
