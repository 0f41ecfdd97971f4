package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

public class moddb {
private static moddb mostCurrent = new moddb();

/**
 * Returns the size in MB as text: "0" when it cannot be read, or "연결안됨" when the query fails, so
 * callers must not assume a number.
 */
public static String  _getdatabasesize(BA ba) throws Exception{
String _result;
if (main._gblstr서버a_db종류.equals("MSSQL")) { 
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_adjustqueryforserver(ba,"EXEC sp_spaceused")));
if (_l.IsInitialized()) { 
// Row 0 of the result holds the column names, and data rows start at row 1.
List _colnames = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(0));
int _colcount = _colnames.getSize();
String _str = "";
double _mb;
if (_l.getSize()>1) { 
int _maxidx = _colnames.getSize()-1;
double _dbcol = -1;
for (int _i = 0; _i <= _maxidx; _i++) {
if (BA.ObjectToString(_colnames.Get(_i)).trim().toLowerCase().equals("database_size")) { 
_dbcol = _i;
break;
 }
 }
if (_dbcol>-1) { 
int _rcount = _l.getSize()-1;
// Every data row is scanned, so the last row's database_size value wins.
for (int _r = 1; _r <= _rcount; _r++) {
List _row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(_r));
int _imax = _colcount-1;
for (int _j = 0; _j <= _imax; _j++) {
if (_j==_dbcol) { 
_str = BA.ObjectToString(_row.Get(_j));
if (_str.trim().equals("NULL")) { 
_str = "";}
 }
 }
 }
 }
if (!_str.equals("")) { 
// the size is brought to KB first, then reported in MB
double _kb;
// Units are checked in the order KB, MB, GB. A non-numeric text before the unit counts as 0.
if (vb._indexofonebased(ba,_str,"KB")>0) { 
String _strnum = vb._midstring(ba,_str,1,vb._indexofonebased(ba,_str,"KB")-1);
if (Common.IsNumber(_strnum)) { 
_kb = vb._parseamount(ba,_strnum);
 }else {
_kb = 0;
 }
 }else if(vb._indexofonebased(ba,_str,"MB")>0) { 
String _strnum = vb._midstring(ba,_str,1,vb._indexofonebased(ba,_str,"MB")-1);
if (Common.IsNumber(_strnum)) { 
_kb = vb._parseamount(ba,_strnum)*1024.0;
 }else {
_kb = 0;
 }
 }else if(vb._indexofonebased(ba,_str,"GB")>0) { 
String _strnum = vb._midstring(ba,_str,1,vb._indexofonebased(ba,_str,"GB")-1);
if (Common.IsNumber(_strnum)) { 
_kb = vb._parseamount(ba,_strnum)*1024.0*1024.0;
 }else {
_kb = 0;
 }
 }else {
_kb = 0;
 }
if (_kb>0) { 
// For example, "12.50 MB" becomes 12.5 × 1024 = 12800 KB, then 12800 / 1024 = 12.5 MB before
// truncation.
_mb = vb._truncatenumber(ba,BA.NumberToString(_kb/1024.0));
 }else {
_mb = 0;
 }
 }else {
_mb = 0;
 }
 }else {
_mb = 0;
 }
_result = BA.NumberToString(_mb);
 }else {
modcomm._shownetworkstatus(ba,"188");
_result = "연결안됨";
 }
 }else {
String _strquery = "Select table_schema As 'DbName', Sum(data_length+index_length)/1024/1024 As 'DbSizeMB' From information_schema.TABLES Where table_schema='"+main._gblstr서버d_db명+"' Group By table_schema";
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_adjustqueryforserver(ba,_strquery)));
if (_l.IsInitialized()) { 
int _colcount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(0))).getSize();
double _mb;
// With no data row the size is reported as 0.
if (1 <= _l.getSize()-1) { 
List _row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(1));
String _vals = "";
int _imax = _colcount-1;
for (int _j = 0; _j <= _imax; _j++) {
// column 1 holds DbSizeMB
switch (_j) {
case 1:
_vals = BA.ObjectToString(_row.Get(_j));
break;
default:
break;
}
 }
_mb = vb._truncatenumber(ba,BA.NumberToString(vb._parseamount(ba,_vals)));
 }else {
_mb = 0;
 }
_result = BA.NumberToString(_mb);
 }else {
modcomm._shownetworkstatus(ba,"189");
_result = "연결안됨";
 }
 }
return _result;
}
public static String  _loadservertime(BA ba,String _strpurpose) throws Exception{
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_adjustqueryforserver(ba,"Select CURRENT_TIMESTAMP")));
if (!_l.IsInitialized()) { 
modcomm._shownetworkstatus(ba,"187");
return "연결안됨";
 }
// Row 1, column 0 holds the timestamp. A "NULL" text or an invalid date returns "".
if (_l.getSize()>1) { 
String _strdatetime = BA.ObjectToString(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(1))).Get(0));
if (_strdatetime.trim().toUpperCase().equals("NULL")) { 
_strdatetime = "";}
if (!_strdatetime.equals("") && vb._isvaliddate(ba,_strdatetime)) { 
String _normalized = vb._normalizedate(ba,_strdatetime);
// Only the purpose "로그인" sets the login time; any other purpose overwrites the other time.
if (_strpurpose.equals("로그인")) { 
main._logindatetime = vb._formatdatetimeko(ba,_strdatetime);
 }else {
main._otherdatetime = vb._formatdatetimeko(ba,_strdatetime);
 }
return _normalized;
 }
 }
return "";
}
public static String  _getordersummary(BA ba) throws Exception{
int _ordercount = 0;
int _ordercancelledcount = 0;
String _strreturn = "";
// The summary is empty when the order app setting is off or both counts are zero.
if (modcomm._gblstr서버설정all_주문앱사용) { 
// Orders and cancellations are told apart by the first three characters of 주문상태.
_ordercount = _countrowsbytype(ba,"전표묶음"," Where 계정 = '매출' And Left(주문상태,3) = '주문:'");
_ordercancelledcount = _countrowsbytype(ba,"전표묶음"," Where 계정 = '매출' And Left(주문상태,3) = '취소:'");
if (_ordercount>0 && _ordercancelledcount>0) { 
_strreturn = "주문 "+BA.NumberToString(_ordercount)+"건, 취소 "+BA.NumberToString(_ordercancelledcount)+"건";
 }else if(_ordercount>0 && _ordercancelledcount==0) { 
_strreturn = "주문 "+BA.NumberToString(_ordercount)+"건";
 }else if(_ordercount==0 && _ordercancelledcount>0) { 
_strreturn = "취소 "+BA.NumberToString(_ordercancelledcount)+"건";
 }
 }
return _strreturn;
}
}
