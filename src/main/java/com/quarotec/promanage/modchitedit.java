package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class modchitedit {
private static modchitedit mostCurrent = new modchitedit();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String _process_globals() throws Exception{
return "";
}

/**
 * Returns the tax type of a product class (품명_대) as stored on the server: "면세" for a tax-free
 * class, otherwise the stored text ("" when the class or its value is absent; callers treat
 * anything but "면세" as taxable). Returns "X연결안됨X" when the query fails.
 */
public static String getTaxType(BA ba, String category) throws Exception{
String _strquery = "";
List _rsreturn = null;
String _strresult = "";
// ConnectionPro.Query takes only SQL text, so single quotes are doubled to keep the name inside
// its literal.
_strquery = "Select Top 1 과세구분 From 제품_분류_대 Where 품명_대='"+String.valueOf(category).replace("'", "''")+"'";
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(moddb.adjustQueryForServer(ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
if (_rsreturn.getSize()>1) { 
// Row 0 holds the column names; data starts at row 1.
_strresult = BA.ObjectToString(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(1))).Get(0));
_strresult = _strresult.trim().toUpperCase().equals("NULL") ? "" : _strresult;
 };
 }else {
modcomm._shownetworkstatus(ba,"161");
_strresult = "X연결안됨X";
 };
return _strresult;
}
}
