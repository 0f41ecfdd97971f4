package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class moddb {
private static moddb mostCurrent = new moddb();
public static SQL _database = null;

public static int _countrowsbytype(BA _ba,String _strtype,String _strwhere) throws Exception{
String _strquery = "";
List _rsreturn = null;
List _lstdata = null;
int _intrecordcount = 0;
int _intfieldcount = 0;
int _intresult = 0;
switch (BA.switchObjectToInt(_strtype,"거래처","상품","상품거래내역","전표묶음","전표세부","금전출납","신용카드","일정")) {
case 0: {
_strquery = "Select Count(*) From 거래처_자료 "+_strwhere;
 break; }
case 1: {
_strquery = "Select Count(*) From 제품_자료 "+_strwhere;
 break; }
case 2: {
_strquery = "Select Count(*) From 제품_단가관리 "+_strwhere;
 break; }
case 3: {
_strquery = "Select Count(*) From 전표_묶음자료 "+_strwhere;
 break; }
case 4: {
_strquery = "Select Count(*) From 전표_세부자료 "+_strwhere;
 break; }
case 5: {
_strquery = "Select Count(*) From 금전출납_자료 "+_strwhere;
 break; }
case 6: {
_strquery = "Select Count(*) From 신용카드_자료 "+_strwhere;
 break; }
case 7: {
_strquery = "Select Count(*) From 일정_자료 "+_strwhere;
 break; }
default:
 break;
}
;
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent._main._gbldata.Query(_adjustqueryforserver(_ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
 // Row 0 describes the columns; the data rows start at 1.
_intfieldcount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(0))).getSize();
_intrecordcount = _rsreturn.getSize()-1;
_intresult = 0;
for (int _introw = 1; _introw <= _intrecordcount; _introw++) {
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(_introw));
for (int _intcol = 0; _intcol <= _intfieldcount-1; _intcol++) {
_intresult = (int) mostCurrent._vb.parseAmount(_ba,BA.ObjectToString(_lstdata.Get(_intcol)));
 }
 }
}else {
_intresult = -1;
mostCurrent._modcomm._showerrorcode(_ba,"167");
 };
return _intresult;
}
public static int _countqueryrows(BA _ba,String _strquery) throws Exception{
List _rsreturn = null;
List _lstdata = null;
int _intrecordcount = 0;
int _intfieldcount = 0;
int _intresult = 0;
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent._main._gbldata.Query(_strquery));
if (_rsreturn.IsInitialized()) { 
 // Row 0 describes the columns; the data rows start at 1.
_intfieldcount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(0))).getSize();
_intrecordcount = _rsreturn.getSize()-1;
_intresult = 0;
for (int _introw = 1; _introw <= _intrecordcount; _introw++) {
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(_introw));
for (int _intcol = 0; _intcol <= _intfieldcount-1; _intcol++) {
_intresult = (int) mostCurrent._vb.parseAmount(_ba,BA.ObjectToString(_lstdata.Get(_intcol)));
 }
 }
}else {
_intresult = -1;
mostCurrent._modcomm._showerrorcode(_ba,"168");
 };
return _intresult;
}
public static String _findpartnerclassification(BA _ba,String _strpartner) throws Exception{
String _strquery = "";
List _rsreturn = null;
List _lstdata = null;
String _strclass = "";
double _cur전채미수금 = 0;
double _cur미수한도 = 0;
String _strresult = "";
mostCurrent._main._gblstr거래처관리_매출매입분류 = "";
mostCurrent._main._gblcur거래처전채미수금 = 0.0;
mostCurrent._main._gblnum거래처미수한도 = 0L;
if (mostCurrent._modcomm._gblstr담당자만조회_거래처.equals("")) { 
_strquery = "Select Top 1 분류,여신한도,입력번호 From 거래처_자료 Where"+mostCurrent._modcomm._buildnamefilter(_ba,_strpartner);
 }else {
_strquery = "Select Top 1 분류,여신한도,입력번호 From 거래처_자료 Where (담당사원='"+mostCurrent._modcomm._gblstr담당자만조회_거래처+"') And "+mostCurrent._modcomm._buildnamefilter(_ba,_strpartner);
 };
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent._main._gbldata.Query(_adjustqueryforserver(_ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
if (_rsreturn.getSize()>1) { 
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(1));
_strclass = BA.ObjectToString(_lstdata.Get(0));
_cur전채미수금 = mostCurrent._vb.parseAmount(_ba,BA.ObjectToString(_lstdata.Get(1)));
_cur미수한도 = mostCurrent._vb.parseAmount(_ba,BA.ObjectToString(_lstdata.Get(2)));
_strclass = _strclass.trim().toUpperCase().equals("NULL") ? "" : _strclass;
mostCurrent._main._gblstr거래처관리_매출매입분류 = _strclass;
mostCurrent._main._gblcur거래처전채미수금 = _cur전채미수금;
mostCurrent._main._gblnum거래처미수한도 = (long) _cur미수한도;
_strresult = "존재";
 }else {
_strresult = "없음";
 };
 }else {
mostCurrent._modcomm._showerrorcode(_ba,"159");
_strresult = "X연결안됨X";
 };
return _strresult;
}
public static String _substrserverdb_getinidbstring(BA _ba,String _stridname,String _strvalue) throws Exception{
String _strquery = "";
List _rsreturn = null;
List _lstdata = null;
_strquery = "Select Top 1 값데이타 From 레지스트리_자료 Where 값이름='"+_stridname.replace("'", "''")+"'";
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent._main._gbldata.Query(_adjustqueryforserver(_ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
 // A missing key leaves the passed-in default value.
if (_rsreturn.getSize()>1) { 
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(1));
_strvalue = BA.ObjectToString(_lstdata.Get(0));
if (_strvalue.trim().toUpperCase().equals("NULL")) {
_strvalue = "";
 };
 };
 }else {
mostCurrent._modcomm._showerrorcode(_ba,"158");
_strvalue = "연결안됨";
 };
return _strvalue;
}
public static String _getpagingquery(BA _ba,String _strtable,String _strcolumn,String _strwhere,String _strorder,int _intpagesize,int _intpagenumber) throws Exception{
int _intstartrow = (_intpagenumber-1)*_intpagesize+1;
int _intendrow = _intpagenumber*_intpagesize;
String _strquery = "";
if (mostCurrent._main._gblstr서버a_db종류.equals("MSSQL")) { 
_strquery = "Select "+_strcolumn+" From (Select ROW_NUMBER() Over ("+_strorder+") As intRowNum, "+_strcolumn+" From "+_strtable+_strwhere+") As T1 Where intRowNum Between "+BA.NumberToString(_intstartrow)+" And "+BA.NumberToString(_intendrow);
 }else {
 // Limit takes a zero-based offset.
_intstartrow--;
_strquery = _adjustqueryforserver(_ba,"Select "+_strcolumn+" From "+_strtable+_strwhere+_strorder+" Limit "+BA.NumberToString(_intstartrow)+","+BA.NumberToString(_intpagesize));
 };
return _strquery;
}
public static String _xxsubphoneconfigdb_savepartnamesearchremember(BA _ba,String _strname01) throws Exception{
String _strreturn00 = "";
boolean _blnyn_exist = false;
long _tmpdatetimenow = 0L;
String _conventdate = "";
String _strtable = "";
SQL.CursorWrapper _cursor01 = null;
String _strsql = "";
String _strdata = "";
String _strremember00 = "";
String _strremember01 = "";
_tmpdatetimenow = DateTime.getNow();
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_conventdate = DateTime.Date(_tmpdatetimenow);
_strtable = "T레지_"+mostCurrent._main._gblstr포스번호;
_strsql = "Select 값이름,값데이타 From "+_strtable+" Where 값이름 Like '상품관리_검색어%' Order by 값데이타 Desc, 값이름";
_cursor01 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database.ExecQuery(_adjustqueryforserver(_ba,_strsql)));
if (_cursor01.getRowCount()>0) { 
for (int _ii = 0; _ii <= _cursor01.getRowCount()-1; _ii++) {
_cursor01.setPosition(_ii);
_strdata = _cursor01.GetString("값데이타");
if (!_strdata.trim().equals("")) { 
 // A stored entry is the date and time followed by the search text.
_strreturn00 = "";
if (_strdata.length()>19) { 
_strreturn00 = mostCurrent._vb.midString(_ba,_strdata,20,_strdata.length()-19);
 };
if (_strreturn00.trim().toUpperCase().equals(_strname01.trim().toUpperCase())) { 
_strremember00 = _cursor01.GetString("값이름");
_blnyn_exist = true;
break;
 };
 };
 }
if (!_blnyn_exist) { 
 // Take the first empty slot, else the last (oldest) one.
for (int _ii = 0; _ii <= _cursor01.getRowCount()-1; _ii++) {
_cursor01.setPosition(_ii);
if (_cursor01.GetString("값데이타").trim().equals("")) { 
_strremember00 = _cursor01.GetString("값이름");
break;
 };
_strremember01 = _cursor01.GetString("값이름");
 }
_cursor01.Close();
 }else {
_cursor01.Close();
 };
_strreturn00 = _conventdate+" "+_strname01;
if (_strreturn00.length()>100) { 
_strreturn00 = mostCurrent._vb.leftChars(_ba,_strreturn00,100L);
 };
if (!_strremember00.trim().equals("")) { 
_strsql = "Update "+_strtable+" Set 값데이타='"+_strreturn00.replace("'", "''")+"' Where 값이름='"+_strremember00.trim()+"'";
 }else {
_strsql = "Update "+_strtable+" Set 값데이타='"+_strreturn00.replace("'", "''")+"' Where 값이름='"+_strremember01.trim()+"'";
 };
_database.ExecNonQuery(_strsql);
 }else {
_cursor01.Close();
for (int _ii = 1; _ii <= 30; _ii++) {
_strremember00 = "상품관리_검색어"+Common.NumberFormat(_ii,2,0);
_strsql = "Insert Into "+_strtable+" (값이름, 값데이타) Values ('"+_strremember00+"','')";
_database.ExecNonQuery(_strsql);
 }
_strreturn00 = _conventdate+" "+_strname01;
if (_strreturn00.length()>100) { 
_strreturn00 = mostCurrent._vb.leftChars(_ba,_strreturn00,100L);
 };
_strremember00 = "상품관리_검색어"+"01";
_strsql = "Update "+_strtable+" Set 값데이타='"+_strreturn00.replace("'", "''")+"' Where 값이름='"+_strremember00.trim()+"'";
_database.ExecNonQuery(_strsql);
 };
return "";
}
}
