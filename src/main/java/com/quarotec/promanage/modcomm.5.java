package com.quarotec.promanage;

import anywheresoftware.b4a.BA;

/**
 * Static helper module. All methods are static, and _imageinfo is the shared output of
 * _readimageinfo.
 */
public class modcomm {
private static modcomm mostCurrent = new modcomm();
public static _typeuadf8ub9bcuc815ubcf4 _imageinfo = null;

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
// The trimmed names are used only for this existence check. Later calls get the names exactly as
// passed.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_오리지널경로명.trim(),_파일명.trim()))) { 
return anywheresoftware.b4a.keywords.Common.False;};
try { _exif = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_exif.Initialize(_오리지널경로명,_파일명);
_strorientation = _exif.getAttribute("Orientation");
_strwidth = _exif.getAttribute("ImageWidth");
_strheight = _exif.getAttribute("ImageLength");
// no size in the EXIF data: take it from the decoded bitmap
if ((_strwidth).equals(BA.NumberToString(0)) && (_strheight).equals(BA.NumberToString(0))) { 
try { _bmporiginal = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmporiginal = anywheresoftware.b4a.keywords.Common.LoadBitmap(_오리지널경로명,_파일명);
_strwidth = BA.NumberToString(_bmporiginal.getWidth());
_strheight = BA.NumberToString(_bmporiginal.getHeight());
_bmpexport = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("728770327",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
mostCurrent._txthelper._showinfomessage(_ba,_오리지널경로명+anywheresoftware.b4a.keywords.Common.CRLF+_파일명+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"지원되지않는 파일형식입니다","실패");
// An unreadable bitmap is the only failure that shows a message. The outer catch only logs.
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
_width = mostCurrent._txthelper._parseint(_ba,_strwidth);
_height = mostCurrent._txthelper._parseint(_ba,_strheight);
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.False;
_mirror = anywheresoftware.b4a.keywords.Common.False;
_degrees = (int) (0);
// EXIF orientation codes
switch (BA.switchObjectToInt(_strorientation,"3","6","8","4","5","7","2")) {
case 0:
_degrees = (int) (180);
if (_width<_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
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
 break;
default:
if (_width<_height) { 
_근본은세로길게 = anywheresoftware.b4a.keywords.Common.True;};
 break;
}
;
// LngMax holds the longer side. Example: 3000 x 4000 gives 4000.
if (_height>_width) { 
_max = _height;
 }else {
_max = _width;
 };
// ratio of the longer side to the shorter one
if (_width>0 && _height>0) { 
if (_height>_width) { 
_비율 = anywheresoftware.b4a.keywords.Common.Round2(_height/(double)_width,(int) (3));
 }else {
_비율 = anywheresoftware.b4a.keywords.Common.Round2(_width/(double)_height,(int) (3));
 };
 }else {
_비율 = 1;
 };
// _imageinfo is one shared static record, and it is only overwritten here, after every step has
// succeeded. A missing file or a caught exception returns False and leaves the previous image's
// values in place.
_imageinfo.Initialize();
_imageinfo.LngWidth = (long) (_width);
_imageinfo.LngHeight = (long) (_height);
_imageinfo.LngMax = (long) (_max);
_imageinfo.Dbl비율 = _비율;
_imageinfo.Bool세로길게 = _근본은세로길게;
_imageinfo.int각도 = _degrees;
_imageinfo.Bool이미지거울반전 = _mirror;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("728770413",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _disablefallbacklinespacing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
new anywheresoftware.b4a.phone.Phone();
// setFallbackLineSpacing exists on TextView from API 28 onward. On older versions the label is
// left unchanged.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=28) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
_r.RunMethod2("setFallbackLineSpacing","False","java.lang.boolean");
 };
return "";
}
/**
 * Returns a font size for the label without leaving it applied: the label is reset to _startsize
 * before returning, and the caller applies the result. Blank text clears the label and returns
 * _startsize unchanged.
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
_util = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setTextSize(_startsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_testsize = (float) (_startsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// text wraps onto more than one line: shrink the font
if (_textheight>_onelineheight*1.5) { 
// A shrink is skipped when the result would not stay above 4. The size is never pushed to 4 or
// below by this method.
if (_startsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (4)));};
 };
 };
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
// text still taller than the label: shrink further
if (_lbl.getHeight()*1.1<_textheight) { 
if (_testsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_scaledip(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()*1.1<_textheight) { 
if (_testsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_scaledip(_ba,(int) (2)));};
 };
 };
_lbl.setTextSize(_startsize);
_startsize = (float) (anywheresoftware.b4a.keywords.Common.Round2(_testsize,(int) (2)));
 };
return _startsize;
}
/**
 * Same contract as _fitlabelfontsize, but the wrap stage tries reductions of 1, 2, 3 and then 4
 * scaled units from _startsize. The height stage allows no overflow margin and shrinks by 1 unit
 * at a time.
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
if (_startsize-_scaledip(_ba,(int) (1))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (1)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (3))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (3)));};
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (4)));};
 };
 };
 };
 };
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_scaledip(_ba,(int) (1))>4) { 
_testsize = (float) (_testsize-_scaledip(_ba,(int) (1)));};
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_scaledip(_ba,(int) (1))>4) { 
_testsize = (float) (_testsize-_scaledip(_ba,(int) (1)));};
 };
 };
_lbl.setTextSize(_startsize);
_startsize = (float) (anywheresoftware.b4a.keywords.Common.Round2(_testsize,(int) (2)));
 };
return _startsize;
}
/**
 * Unlike the fit helpers, this one moves and sizes the label over the button, and applies both the
 * final size and the text. Blank text only clears the label.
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
_padding좌 = (long) (_scaletodevice(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_padding상 = (long) (_scaletological(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_padding우 = (long) (_scalebyfactor(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_padding하 = (long) (_scaleforscreen(_ba,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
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
// Text over 2.5 lines gets a larger first cut. The else-if means text between 1.5 and 2.5 lines
// gets the smaller cut.
if (_textheight>_onelineheight*2.5) { 
if (_startsize-_scaledip(_ba,(int) (3))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (3)));};
// The tag is checked for null before equals. Only labels tagged "이전" or "다음" are measured again
// and may shrink to _startsize minus 4 scaled units.
if (_lbl.getTag()!= null && (_lbl.getTag().equals((Object)("이전")) || _lbl.getTag().equals((Object)("다음")))) { 
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (4)));};
 };
 };
 }else if(_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (2)));};
if (_lbl.getTag()!= null && (_lbl.getTag().equals((Object)("이전")) || _lbl.getTag().equals((Object)("다음")))) { 
_lbl.setTextSize(_testsize);
_onelineheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence("A")));
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_textheight>_onelineheight*1.5) { 
if (_startsize-_scaledip(_ba,(int) (4))>4) { 
_testsize = (float) (_startsize-_scaledip(_ba,(int) (4)));};
 };
 };
 };
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_scaledip(_ba,(int) (2)));};
_lbl.setTextSize(_testsize);
_textheight = (float) (_util.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_label표시해야할텍스트)));
if (_lbl.getHeight()<_textheight) { 
if (_testsize-_scaledip(_ba,(int) (2))>4) { 
_testsize = (float) (_testsize-_scaledip(_ba,(int) (2)));};
 };
 };
_lbl.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Round2(_testsize,(int) (2))));
_lbl.setText(BA.ObjectToCharSequence(_label표시해야할텍스트));
 };
return "";
}
/**
 * Returns the CRC-32 of the bytes as an unsigned value in a long, from 0 to 4294967295. An empty
 * array gives 0.
 */
public static long  _crc32of(anywheresoftware.b4a.BA _ba,byte[] _bytes) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.CreateObject("java.util.zip.CRC32");
_r.RunMethod4("update",new Object[]{(Object)(_bytes)},new String[]{"[B"});
return BA.ObjectToLongNumber(_r.RunMethod("getValue"));
}
public static int  _daysinmonth(anywheresoftware.b4a.BA _ba,int _year,int _month) throws Exception{
int _days = 0;
// A month outside 1 to 12 matches no case and returns 0.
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
if (_year%100==0 && _year%400!=0) { 
_days = (int) (28);};
 }else {
_days = (int) (28);
 };
 }
;
return _days;
}
public static String  _shownetworkstatus(anywheresoftware.b4a.BA _ba,String _p1) throws Exception{
// The busy flag is set here and is not cleared by this method.
mostCurrent._mainmodule._networkbusy = anywheresoftware.b4a.keywords.Common.True;
// A missing local IP address is checked before general availability. Only the third case, server
// unreachable, appends _p1 to the message.
if ((_getlocalipaddress(_ba)).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오."),BA.ObjectToCharSequence("인터넷 연결 안됨"),"확인","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis1.png").getObject()),_ba);
 }else 
{ if (anywheresoftware.b4a.keywords.Common.Not(_isnetworkavailable(_ba))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오.."),BA.ObjectToCharSequence("인터넷 연결 안됨"),"확인","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis1.png").getObject()),_ba);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("인터넷 연결이 정상적인가"+anywheresoftware.b4a.keywords.Common.CRLF+"확인 후, 다시 시도하십시오..."+"\n("+_p1+")"),BA.ObjectToCharSequence("데이터 서버 연결 안됨"),"확인","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dis2.png").getObject()),_ba);
 }}
;
return "";
}
public static String  _openmarketpage(anywheresoftware.b4a.BA _ba,String _strpackage) throws Exception{
String _strmessage = "";
String _strurl = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
// Without a local IP address the store page is not opened. The market link and the package name
// are shown in the message instead.
if ((_getlocalipaddress(_ba)).equals("")) { 
_strmessage = "인터넷 연결이 가능할때"+anywheresoftware.b4a.keywords.Common.CRLF+"다시 시도하십시오.";
_strmessage = _strmessage+anywheresoftware.b4a.keywords.Common.CRLF;
_strmessage = _strmessage+anywheresoftware.b4a.keywords.Common.CRLF;
_strmessage = _strmessage+"market://details?id=";
_strmessage = _strmessage+anywheresoftware.b4a.keywords.Common.CRLF;
_strmessage = _strmessage+_strpackage;
mostCurrent._txthelper._showinfomessage(_ba,_strmessage,"인터넷 연결 안됨");
 }else {
_strurl = "market://details?id="+_strpackage;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
try { _intent.Initialize(_intent.ACTION_VIEW,_strurl);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("729098001",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
mostCurrent._txthelper._showinfomessage(_ba,anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),"확인");
 };
 };
return "";
}
public static String  _sha256hex(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _md = null;
byte[] _b = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_md = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
// The string is hashed as UTF-8. The result is always 64 lowercase hex characters.
_b = _md.GetMessageDigest(_s.getBytes("UTF8"),"SHA-256");
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return _bc.HexFromBytes(_b).toLowerCase();
}
}
