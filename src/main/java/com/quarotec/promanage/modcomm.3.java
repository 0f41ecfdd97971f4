package com.quarotec.promanage;

import anywheresoftware.b4a.BA;

public class modcomm {
private static modcomm mostCurrent = new modcomm();
/**
 * Looks for the scanner under three package names in order and stops at the first one that has a
 * launch intent. Returns false even when the user agrees to install, so the caller must not expect
 * a scanner yet.
 */
public static boolean ensureBarcodeScannerInstalled(BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
anywheresoftware.b4a.objects.IntentWrapper anobject1 = new anywheresoftware.b4a.objects.IntentWrapper();
boolean _found = false;
String _msg = "";
anobject1 = pm.GetApplicationIntent("com.srowen.bs.android");
if (anobject1.IsInitialized()) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else {
anobject1 = pm.GetApplicationIntent("com.srowen.bs.android.simple");
if (anobject1.IsInitialized()) { 
_found = anywheresoftware.b4a.keywords.Common.True;
 }else {
anobject1 = pm.GetApplicationIntent("com.google.zxing.client.android");
if (anobject1.IsInitialized()) { 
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
if ((anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("확인"),"예","","아니오",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"que1.png").getObject(),_ba)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE)) { 
// The market page always opens for the first package name, whichever variant was missing.
_openmarketpage(_ba,"com.srowen.bs.android");
 };
 };
return _found;
}
public static boolean isNetworkAvailable(BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone ph = new anywheresoftware.b4a.phone.Phone();
boolean _status = anywheresoftware.b4a.keywords.Common.True;
// Only reported as unavailable when neither mobile data nor wifi is on and the data state is down
if ((anywheresoftware.b4a.phone.Phone.GetDataState().equals("CONNECTED") == false) && (anywheresoftware.b4a.phone.Phone.GetSettings("wifi_on").equals(BA.NumberToString(1)) == false)) { 
// Only the DISCONNECTED and SUSPENDED states clear the flag; any other data state leaves it true.
if((anywheresoftware.b4a.phone.Phone.GetDataState().equals("DISCONNECTED") == true)) { 
_status = anywheresoftware.b4a.keywords.Common.False;
 }else if((anywheresoftware.b4a.phone.Phone.GetDataState().equals("SUSPENDED") == true)) { 
_status = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _status;
}
public static boolean checkInternetConnection(BA _ba) throws Exception{
// An empty local IP address is treated as having no connection. The dialog is shown before false
// is returned.
if ((_getlocalipaddress(_ba)).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오."),BA.ObjectToCharSequence("인터넷 연결 안됨"),"확인","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis1.png").getObject(),_ba);
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public static boolean checkServerSettingChanged(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ourform) throws Exception{
String _serverstatus = "";
String _msg = "";
// The key is built from main._serverkeypart, so each server part has its own change flag. Only the
// exact value "변경됨" triggers a restart.
_serverstatus = moddb._substrserverdb_getinidbstring(_ba,"SP_OnlyP"+main._serverkeypart+"_서버설정변경","");
if ((_serverstatus.equals("연결안됨") == false) && (_serverstatus.equals("변경됨"))) { 
// Settings are reloaded before the app exits, so the next start uses the new values.
_loadserversettings(_ba);
_msg = "서버 설정이 변경되었습니다."+anywheresoftware.b4a.keywords.Common.CRLF;
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"변경된 설정을 적용하기 위해";
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+"종료후 다시 실행하십시오.";
vb._showinfomessage(_ba,_msg,"서버 설정 변경 확인");
_ourform.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
// True tells the caller that the form has already been finished.
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * PerXToCurrent(100) is the full width, so this is the left offset that centers the view. For
 * example, (720 - 200) / 2 = 260. An odd difference is cut toward zero by the cast, and a view
 * wider than the screen gives a negative offset.
 */
public static int  centerX(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)-_view.getWidth())/(double)2);
}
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
// All three slots are reset first, so out-of-range input leaves them all zero.
main._stepvalues[(int) (0)] = 0;
main._stepvalues[(int) (1)] = 0;
main._stepvalues[(int) (2)] = 0;
// The valid range is 0 < d <= 9999999. Below 100 the only step is 100.
if ((_d<=0) || (_d>9999999)) { 
return "";
 }else if(_d<100) { 
main._stepvalues[(int) (0)] = 100;
 }else if(_d<1000) { 
if ((_d % 100 != 0) && (_d != 1000)) { 
// Each step is the next multiple of its unit above d. For d = 250 the argument is 3.5, and it is
// skipped when d is already a multiple of the unit.
_rv = 100*vb._truncatenumber(_ba,BA.NumberToString((_d+100)/(double)100));
main._stepvalues[_stepvaluescount] = _rv;
_nv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
// The fixed top step is added last, and only if the rounded step did not already equal it, so it
// never appears twice.
if ((_nv.equals(BA.NumberToString(1000))) == false) { 
main._stepvalues[_stepvaluescount] = 1000;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 }else if(_d<10000) { 
if ((_d % 100 != 0)) { 
_rv = 100*vb._truncatenumber(_ba,BA.NumberToString((_d+100)/(double)100));
// A rounded value equal to the fixed top step is dropped because that value is appended at the
// end.
if ((_rv != 10000)) { 
main._stepvalues[_stepvaluescount] = _rv;
_nv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._truncatenumber(_ba,BA.NumberToString((_d+1000)/(double)1000));
// _nv holds the last step written, so equal 100 and 1000 roundings are stored once.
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
_rv = 1000*vb._truncatenumber(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 50000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._truncatenumber(_ba,BA.NumberToString((_d+10000)/(double)10000));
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
_rv = 1000*vb._truncatenumber(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 100000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._truncatenumber(_ba,BA.NumberToString((_d+10000)/(double)10000));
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
_rv = 1000*vb._truncatenumber(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 1000000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._truncatenumber(_ba,BA.NumberToString((_d+10000)/(double)10000));
if ((_rv != 1000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
_tv2 = BA.NumberToString(_rv);
 };
 };
if ((_d % 100000 != 0)) { 
_rv = 100000*vb._truncatenumber(_ba,BA.NumberToString((_d+100000)/(double)100000));
if ((_rv != 1000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false) && ((_tv2.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
 }else if(_d<10000000) { 
if ((_d % 1000 != 0)) { 
_rv = 1000*vb._truncatenumber(_ba,BA.NumberToString((_d+1000)/(double)1000));
if ((_rv != 10000000) && (BA.NumberToString(_rv).equals("") == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_tv = BA.NumberToString(_rv);
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
if ((_d % 10000 != 0)) { 
_rv = 10000*vb._truncatenumber(_ba,BA.NumberToString((_d+10000)/(double)10000));
if ((_rv != 10000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
_tv2 = BA.NumberToString(_rv);
 };
 };
if ((_d % 100000 != 0)) { 
_rv = 100000*vb._truncatenumber(_ba,BA.NumberToString((_d+100000)/(double)100000));
if ((_rv != 10000000) && (BA.NumberToString(_rv).equals("") == false) && ((_tv.equals(BA.NumberToString(_rv))) == false) && ((_tv2.equals(BA.NumberToString(_rv))) == false)) { 
main._stepvalues[_stepvaluescount] = _rv;
_stepvaluescount = (int) (_stepvaluescount+1);
 };
 };
 };
return "";
}
}
