package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

/**
 * Every lookup below reads row 0 of a query result as the column-name row and data from row 1 on,
 * so a size of 1 means no matching records.
 */
public class moddb {
private static moddb mostCurrent = new moddb();

/**
 * Returns "존재" when at least one merchant row has exactly this card name, "없음" when none does, and
 * "연결안됨" when the query produced no result list.
 */
public static String _submasterdb_cardnameexist(BA _ba, String _value) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
_resultlist = new List();
// Single quotes are doubled so a name containing an apostrophe stays inside the SQL string
// literal.
_query = "Select Top 1 카드명 From 신용카드_가맹 Where 카드명='"+String.valueOf(_value).replace("'", "''")+"'";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"173");
return "연결안됨";
 }else {
// Top 1 allows at most one data row, so a size above 1 means the header plus that row.
if (_resultlist.getSize()>1) { 
_rtnval = "존재";
 }else {
_rtnval = "없음";
 };
 };
return _rtnval;
}
public static String _submasterdb_delcustteltype(BA _ba, String _value) throws Exception {
String[] _sql = null;
_sql = new String[(int) (1)];
Arrays.fill(_sql,"");
// QueryTrans takes an array of statements, so this single delete is wrapped in a one-element
// array.
_sql[(int) (0)] = "Delete From 거래처_등록어_전화부서직위필드 Where 구분_전화='"+String.valueOf(_value).replace("'", "''")+"'";
if ((mostCurrent.mainModule._sql.QueryTrans(_sql)).equals("OK")) { 
 };
return "";
}
public static String _submasterdb_delpnclass(BA _ba, String _value) throws Exception {
String[] _sql = null;
_sql = new String[(int) (1)];
Arrays.fill(_sql,"");
_sql[(int) (0)] = "Delete From 제품_분류_순서정하기 Where 품명_대='"+String.valueOf(_value).replace("'", "''")+"'";
if ((mostCurrent.mainModule._sql.QueryTrans(_sql)).equals("OK")) { 
 };
return "";
}
public static String _submasterdb_getapprovalnumcard(BA _ba, String _slipcode) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
List _tmplist = new List();
_resultlist = new List();
// Approval numbers containing 취소 and empty approval numbers are excluded, so only a usable
// approval number can be returned.
_query = "Select Top 1 승인번호 From 신용카드_자료 Where (전표번호='"+String.valueOf(_slipcode).replace("'", "''")+"') And (승인번호 Not Like '%취소%') And (승인번호 <> '')";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"176");
return "연결안됨";
 }else {
if (_resultlist.getSize()>1) { 
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (1)));
_rtnval = BA.ObjectToString(_tmplist.Get((int) (0)));
// The text NULL, in any letter case, is turned into an empty string, the same as when no row is
// found.
if (_rtnval.toUpperCase().equals("NULL")) { 
_rtnval = "";};
 }else {
_rtnval = "";
 };
 };
return _rtnval;
}
/**
 * The list always starts with "전체", even when the query fails, and
 * _submasterdb_getbankaccountdetail treats that value as no filter.
 */
public static List _submasterdb_getbankaccountclass(BA _ba) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _bankclass = "";
String _bankuse = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
_rtnval.Add((Object)("전체"));
_resultlist = new List();
_query = "Select Distinct 분류,체크1,분류순서 From 금전출납_계정 Order By 분류순서";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"179");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step13 = 1;
final int limit13 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
// When there is only the header row, the limit is 0 and the loop does not run.
for (;(step13 > 0 && _rcnt <= limit13) || (step13 < 0 && _rcnt >= limit13) ;_rcnt = ((int)(0 + _rcnt + step13))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_bankclass = "";
_bankuse = "";
{
final int step16 = 1;
final int limit16 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step16 > 0 && _ccnt <= limit16) || (step16 < 0 && _ccnt >= limit16) ;_ccnt = ((int)(0 + _ccnt + step16))  ) {
// Column positions follow the Select list (분류, 체크1, 분류순서); reordering the query would fill the
// wrong fields. The third column is read only for ordering.
switch (BA.switchObjectToInt(_ccnt,(int) (0),(int) (1))) {
case 0: {
_bankclass = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 1: {
_bankuse = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
// A class is skipped when it is blank, is the text NULL, or has 체크1 equal to "0".
if (_bankclass.trim().toUpperCase().equals("NULL") || _bankclass.trim().equals("") || _bankuse.equals("0")) { 
 }else {
_rtnval.Add((Object)(_bankclass.trim()));
 };
 }
};
 };
return _rtnval;
}
public static List _submasterdb_getbankaccountdetail(BA _ba,String _bankclass) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _bankaccount = "";
String _useclass = "";
String _useyn1 = "";
String _useyn2 = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
// "전체" drops the Where clause, so every account in every class is listed.
if ((_bankclass).equals("전체")) { 
_query = "Select 계정,체크1,체크2,입출금구분 From 금전출납_계정 Order By 분류순서,계정순서";
 }else {
_query = "Select 계정,체크1,체크2,입출금구분 From 금전출납_계정 Where 분류 = '"+String.valueOf(_bankclass).replace("'", "''")+"' Order By 분류순서,계정순서";
 };
_resultlist = new List();
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"180");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step18 = 1;
final int limit18 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step18 > 0 && _rcnt <= limit18) || (step18 < 0 && _rcnt >= limit18) ;_rcnt = ((int)(0 + _rcnt + step18))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_bankaccount = "";
_useclass = "";
_useyn1 = "";
_useyn2 = "";
{
final int step21 = 1;
final int limit21 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step21 > 0 && _ccnt <= limit21) || (step21 < 0 && _ccnt >= limit21) ;_ccnt = ((int)(0 + _ccnt + step21))  ) {
// Positions 0 to 3 match 계정, 체크1, 체크2 and 입출금구분 in the Select, in that order.
switch (BA.switchObjectToInt(_ccnt,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_bankaccount = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 1: {
_useclass = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 2: {
_useyn1 = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 3: {
_useyn2 = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
// An account is left out when 체크1 or 체크2 is "0", or when its name is blank or the text NULL.
if (_bankaccount.trim().toUpperCase().equals("NULL") || _bankaccount.trim().equals("") || _useclass.equals("0") || _useyn1.equals("0")) { 
 }else {
// Only the exact value "입금" gets the deposit suffix; any other value, including an empty one, gets
// "출금".
if ((_useyn2).equals("입금")) { 
_rtnval.Add((Object)(_bankaccount.trim()+"입금"));
 }else {
_rtnval.Add((Object)(_bankaccount.trim()+"출금"));
 };
 };
 }
};
 };
return _rtnval;
}
public static List _submasterdb_getbankname(BA _ba,String _source) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _cardname = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
// "데이터내통장명" lists the distinct names already used in 금전출납_자료; any other source lists the
// registered names in 은행통장_등록.
if ((_source).equals("데이터내통장명")) { 
_query = "Select Distinct 현금예금_약칭 From 금전출납_자료 Order By 현금예금_약칭";
 }else {
_query = "Select 사용약칭 From 은행통장_등록 Order By 사용약칭";
 };
_resultlist = new List();
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"171");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step16 = 1;
final int limit16 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step16 > 0 && _rcnt <= limit16) || (step16 < 0 && _rcnt >= limit16) ;_rcnt = ((int)(0 + _rcnt + step16))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_cardname = "";
{
final int step19 = 1;
final int limit19 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step19 > 0 && _ccnt <= limit19) || (step19 < 0 && _ccnt >= limit19) ;_ccnt = ((int)(0 + _ccnt + step19))  ) {
switch (BA.switchObjectToInt(_ccnt,(int) (0))) {
case 0: {
_cardname = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
if (!_cardname.trim().toUpperCase().equals("NULL") && !_cardname.trim().equals("")) { 
_rtnval.Add((Object)(_cardname.trim()));
 };
 }
};
 };
return _rtnval;
}
/**
 * Returns deposits minus withdrawals for one account name, formatted by vbModule. For example, 입금액
 * totals of 500000 and 출금액 totals of 120000 give 380000.
 */
public static String _submasterdb_getbanksum(BA _ba,String _bankname) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
List _tmplist = null;
double _totren = 0;
double _totren1 = 0;
double _totren2 = 0;
_resultlist = new List();
_query = "Select Sum(입금액) As TOTREN1, Sum(출금액) As TOTREN2 From 금전출납_자료 Where 현금예금_약칭='"+String.valueOf(_bankname).replace("'", "''")+"'";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"177");
return "연결안됨";
 }else {
if (_resultlist.getSize()>1) { 
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (1)));
_totren1 = mostCurrent.vbModule._parseamount(_ba,BA.ObjectToString(_tmplist.Get((int) (0))));
_totren2 = mostCurrent.vbModule._parseamount(_ba,BA.ObjectToString(_tmplist.Get((int) (1))));
 }else {
// _totren1 keeps its initial 0 here, so with no data row the balance comes out as 0.
_totren2 = 0;
 };
 };
_totren = _totren1-_totren2;
_rtnval = mostCurrent.vbModule._formatamount(_ba,BA.NumberToString(_totren));
return _rtnval;
}
public static List _submasterdb_getcardname(BA _ba,String _source) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _cardname = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
// "데이터내카드명" lists the distinct card names found in 신용카드_자료; any other source lists the registered
// merchant card names.
if ((_source).equals("데이터내카드명")) { 
_query = "Select Distinct 카드명 From 신용카드_자료 Order By 카드명";
 }else {
_query = "Select 카드명 From 신용카드_가맹 Order By 카드명";
 };
_resultlist = new List();
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"175");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step16 = 1;
final int limit16 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step16 > 0 && _rcnt <= limit16) || (step16 < 0 && _rcnt >= limit16) ;_rcnt = ((int)(0 + _rcnt + step16))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_cardname = "";
{
final int step19 = 1;
final int limit19 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step19 > 0 && _ccnt <= limit19) || (step19 < 0 && _ccnt >= limit19) ;_ccnt = ((int)(0 + _ccnt + step19))  ) {
switch (BA.switchObjectToInt(_ccnt,(int) (0))) {
case 0: {
_cardname = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
if (!_cardname.trim().toUpperCase().equals("NULL") && !_cardname.trim().equals("")) { 
_rtnval.Add((Object)(_cardname.trim()));
 };
 }
};
 };
return _rtnval;
}
public static String _submasterdb_getcardsum(BA _ba,String _value) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
List _tmplist = null;
double _totren = 0;
_resultlist = new List();
_query = "Select Sum(카드금액) As TOTREN1 From 신용카드_자료 Where 카드명='"+String.valueOf(_value).replace("'", "''")+"'";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, mostCurrent.mainModule._sql.Query(_adjustqueryforserver(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"178");
return "연결안됨";
 }else {
// The Sum query returns its result in the first data row, at row index 1, column 0. A missing data
// row gives a total of 0.
if (_resultlist.getSize()>1) { 
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (1)));
_totren = mostCurrent.vbModule._parseamount(_ba,BA.ObjectToString(_tmplist.Get((int) (0))));
 }else {
_totren = 0;
 };
 };
_rtnval = mostCurrent.vbModule._formatamount(_ba,BA.NumberToString(_totren));
return _rtnval;
}
}
