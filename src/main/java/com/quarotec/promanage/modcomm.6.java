package com.quarotec.promanage;

import MLfiles.Fileslib.MLfiles_2;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class modcomm {
private static modcomm mostCurrent = new modcomm();

/**
 * Set by _getmimetype on every call as a second result; read it after that call.
 */
public static String attachmentName = "";

// When the suffix ends in "700", the current suffix is cut down with MidString.
public static String  _adjustsuffix (BA _ba,String _suffix,String _cursuffix) throws Exception{
// A suffix shorter than three characters, or an empty current suffix, leaves _cursuffix unchanged.
if (mostCurrent.textHelper._charlength(_ba,_suffix) > 2 && (mostCurrent.textHelper._rightchars(_ba,_suffix,3L).equals("700")) && mostCurrent.textHelper._charlength(_ba,_cursuffix) > 0) { 
_cursuffix = mostCurrent.textHelper._midstring(_ba,_cursuffix,2,(int)(mostCurrent.textHelper._charlength(_ba,_cursuffix) -1));
 };
return _cursuffix;
}
public static float  _getscreendiagonal(BA _ba) throws Exception{
LayoutValues _lv = null;
_lv = new LayoutValues();
// Pixels divided by scale give dip, and 160 dip make an inch. Example: 1080 x 1920 px at scale 3
// is 2.25 x 4 in, so the diagonal is sqrt(21.06), about 4.59.
_lv = Common.GetDeviceLayoutValues(_ba);
// screen diagonal in inches
return (float) (Common.Sqrt(Common.Power((double)(_lv.Width/(double)_lv.Scale/(double)160),2)+Common.Power((double)(_lv.Height/(double)_lv.Scale/(double)160),2)));
}
// Scales the activity's views, and those of panels up to two levels deep, to the screen size.
public static String  _scalelayout(BA _ba,ActivityWrapper _view) throws Exception{
ConcreteViewWrapper _v1 = null;
ConcreteViewWrapper _v2 = null;
ConcreteViewWrapper _v3 = null;
ButtonWrapper _b = null;
EditTextWrapper _e = null;
LabelWrapper _l = null;
PanelWrapper _p = null;
ButtonWrapper _b1 = null;
EditTextWrapper _e1 = null;
LabelWrapper _l1 = null;
PanelWrapper _p1 = null;
ButtonWrapper _b2 = null;
EditTextWrapper _e2 = null;
LabelWrapper _l2 = null;
double _scale = 0;
int _i = 0;
int _j = 0;
int _k = 0;
_v1 = new ConcreteViewWrapper();
_v2 = new ConcreteViewWrapper();
_v3 = new ConcreteViewWrapper();
_b = new ButtonWrapper();
_e = new EditTextWrapper();
_l = new LabelWrapper();
_p = new PanelWrapper();
_b1 = new ButtonWrapper();
_e1 = new EditTextWrapper();
_l1 = new LabelWrapper();
_p1 = new PanelWrapper();
_b2 = new ButtonWrapper();
_e2 = new EditTextWrapper();
_l2 = new LabelWrapper();
_scale = 0;
_i = 0;
_j = 0;
_k = 0;
// PerX(100) plus PerY(100) is the screen's width plus height in pixels, divided by 750 dip.
// Example: a 360 x 640 dip screen gives 1000/750 = 1.333. With a base scale of 0.5 that becomes
// 0.333 * 0.5 + 1 = 1.167, and a base scale of 0 always gives 1.
_scale = ((Common.PerXToCurrent((float) (100),_ba)+Common.PerYToCurrent((float) (100),_ba))/(double)(Common.DipToCurrent((int) (100))*750/(double)100)-1)*mostCurrent.mostCurrentMain._baseScale+1;
// scales just above 1 are treated as 1
if (_scale>1 && _scale<1.05) { 
_scale = 1;};
// Scales below 1 are kept unchanged. The value is stored even when it is 1, so it always reflects
// the last call.
mostCurrent.mostCurrentMain._currentscale = _scale;
{
final int step53 = 1;
// With no views the limit is -1 and the loop does not run.
final int limit53 = (int) (_view.getNumberOfViews()-1);
for (_i = 0 ; (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53)) ) {
_v1 = _view.GetView(_i);
// Button and EditText both extend TextView, so they must be tested before TextView or they would
// fall into the label branch. The same order holds at each nesting level.
if (_v1.getObjectOrNull() instanceof Button) { 
// Sizes are multiplied in place, so calling this twice on the same layout applies the scale twice.
// The int casts truncate, so 101 px at 1.167 becomes 117.
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v1.getObject()));
_b.setTextSize((float) (_b.getTextSize()*_scale));
 }else if(_v1.getObjectOrNull() instanceof EditText) { 
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_e = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v1.getObject()));
_e.setTextSize((float) (_e.getTextSize()*_scale));
 }else if(_v1.getObjectOrNull() instanceof TextView) { 
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v1.getObject()));
_l.setTextSize((float) (_l.getTextSize()*_scale));
 }else if(_v1.getObjectOrNull() instanceof ImageView) { 
// Images keep their position; only their width and height are scaled.
_v1.setWidth((int) (_v1.getWidth()*_scale));
_v1.setHeight((int) (_v1.getHeight()*_scale));
 }else if(_v1.getObjectOrNull() instanceof ViewGroup) { 
_v1.SetLayout((int) (_v1.getLeft()*_scale),(int) (_v1.getTop()*_scale),(int) (_v1.getWidth()*_scale),(int) (_v1.getHeight()*_scale));
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_v1.getObject()));
{
final int step64 = 1;
final int limit64 = (int) (_p.getNumberOfViews()-1);
for (_j = 0 ; (step64 > 0 && _j <= limit64) || (step64 < 0 && _j >= limit64); _j = ((int)(0 + _j + step64)) ) {
_v2 = _p.GetView(_j);
if (_v2.getObjectOrNull() instanceof Button) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_b1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v2.getObject()));
_b1.setTextSize((float) (_b1.getTextSize()*_scale));
 }else if(_v2.getObjectOrNull() instanceof EditText) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_e1 = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v2.getObject()));
_e1.setTextSize((float) (_e1.getTextSize()*_scale));
 }else if(_v2.getObjectOrNull() instanceof TextView) { 
_v2.SetLayout((int) (_v2.getLeft()*_scale),(int) (_v2.getTop()*_scale),(int) (_v2.getWidth()*_scale),(int) (_v2.getHeight()*_scale));
_l1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v2.getObject()));
_l1.setTextSize((float) (_l1.getTextSize()*_scale));
 }else if(_v2.getObjectOrNull() instanceof ViewGroup) { 
_p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_v2.getObject()));
{
final int step83 = 1;
final int limit83 = (int) (_p1.getNumberOfViews()-1);
for (_k = 0 ; (step83 > 0 && _k <= limit83) || (step83 < 0 && _k >= limit83); _k = ((int)(0 + _k + step83)) ) {
_v3 = _p1.GetView(_k);
if (_v3.getObjectOrNull() instanceof Button) { 
_v3.SetLayout((int) (_v3.getLeft()*_scale),(int) (_v3.getTop()*_scale),(int) (_v3.getWidth()*_scale),(int) (_v3.getHeight()*_scale));
_b2 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v3.getObject()));
_b2.setTextSize((float) (_b2.getTextSize()*_scale));
 }else if(_v3.getObjectOrNull() instanceof EditText) { 
_v3.SetLayout((int) (_v3.getLeft()*_scale),(int) (_v3.getTop()*_scale),(int) (_v3.getWidth()*_scale),(int) (_v3.getHeight()*_scale));
_e2 = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v3.getObject()));
_e2.setTextSize((float) (_e2.getTextSize()*_scale));
 }else if(_v3.getObjectOrNull() instanceof TextView) { 
_v3.SetLayout((int) (_v3.getLeft()*_scale),(int) (_v3.getTop()*_scale),(int) (_v3.getWidth()*_scale),(int) (_v3.getHeight()*_scale));
_l2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_v3.getObject()));
_l2.setTextSize((float) (_l2.getTextSize()*_scale));
 };
 }
};
 };
 }
};
 };
 }
};
return "";
}
// Trims the code and, for codes of three or more characters, rejoins it from parts at fixed positions.
public static String  _formatcode(BA _ba,String _code) throws Exception{
String _myprefix = "";
String _myinfix = "";
String _mypostfix = "";
_code = mostCurrent.textHelper._trimtext(_ba,_code);
// Whitespace-only input comes back as "". Codes of one or two characters are returned trimmed but
// not rearranged.
if (mostCurrent.textHelper._charlength(_ba,_code) == 0) { 
_code = "";
 }else if(mostCurrent.textHelper._charlength(_ba,_code) >= 3) { 
_myprefix = "";
_myinfix = "";
_mypostfix = "";
_myprefix = mostCurrent.textHelper._leftchars(_ba,_code,1L);
_myinfix = mostCurrent.textHelper._midstring(_ba,_code,3,2);
_mypostfix = mostCurrent.textHelper._midstring(_ba,_code,6,(int)(mostCurrent.textHelper._charlength(_ba,_code)));
_code = _myprefix+_myinfix+_mypostfix;
 };
return _code;
}
// Returns the MIME type for the file name and sets attachmentName to a readable label for it.
public static String  _getmimetype(BA _ba,String _path,String _filename) throws Exception{
String _fname = "";
int _j = 0;
String _ftemp = "";
_fname = "";
_j = 0;
_ftemp = "";
// The default is set first, so any branch that does not replace it leaves a generic label. The
// field is overwritten on every call.
modcomm.attachmentName = "application/*";
// Extensions are compared in lower case, so "REPORT.PDF" matches ".pdf".
if (_filename.toLowerCase().endsWith(".xls") || _filename.toLowerCase().endsWith(".xlsx")) { 
_fname = "application/vnd.ms-excel";
modcomm.attachmentName = "Excel";
 }else if(_filename.toLowerCase().endsWith(".pdf")) { 
_fname = "application/pdf";
modcomm.attachmentName = "PDF";
 }else if(_filename.toLowerCase().endsWith(".zip")) { 
_fname = "application/zip";
modcomm.attachmentName = "ZIP";
 }else if(_filename.toLowerCase().endsWith(".rtf")) { 
_fname = "text/*";
modcomm.attachmentName = "RTF";
 }else if(_filename.toLowerCase().endsWith(".txt")) { 
_fname = "text/*";
modcomm.attachmentName = "Text";
 }else if(_filename.toLowerCase().endsWith(".png") || _filename.toLowerCase().endsWith(".jpg") || _filename.toLowerCase().endsWith(".jpeg") || _filename.toLowerCase().endsWith(".bmp") || _filename.toLowerCase().endsWith(".gif") || _filename.toLowerCase().endsWith(".tif") || _filename.toLowerCase().endsWith(".tiff")) { 
_fname = "image/*";
modcomm.attachmentName = "Image";
 }else if(_filename.toLowerCase().endsWith(".mp4") || _filename.toLowerCase().endsWith(".mpg") || _filename.toLowerCase().endsWith(".avi") || _filename.toLowerCase().endsWith(".mov") || _filename.toLowerCase().endsWith(".mkv")) { 
_fname = "video/*";
modcomm.attachmentName = "Video";
 }else if(_filename.toLowerCase().endsWith(".mp3") || _filename.toLowerCase().endsWith(".m4a")) { 
_fname = "audio/*";
modcomm.attachmentName = "Audio";
 }else if(_filename.toLowerCase().endsWith(".doc") || _filename.toLowerCase().endsWith(".docx")) { 
_fname = "application/msword";
modcomm.attachmentName = "Ms Word";
 }else if(_filename.toLowerCase().endsWith(".ppt") || _filename.toLowerCase().endsWith(".pptx")) { 
_fname = "application/vnd.ms-powerpoint";
modcomm.attachmentName = "Power Point";
 }else {
_ftemp = (new MLfiles_2()).GetFileType(_path+"/"+_filename);
// search back for the last '/' of the detected type; types shorter than two characters are not searched
_j = _ftemp.length()-1;
if (_ftemp.length()-1 > 0) {
final int step52 = -1;
final int limit52 = (int) (0);
// Counts down from the last character. If no '/' is found, the loop exits with _j at -1.
for (_j = (int) (_ftemp.length()-1); (step52 > 0 && _j <= limit52) || (step52 < 0 && _j >= limit52); _j = ((int)(0 + _j + step52)) ) {
if (_ftemp.charAt(_j)==BA.ObjectToChar("/")) { 
break;};
 }
};
if (_j>-1) { 
_fname = _ftemp.substring((int) (0),(int) (_j+1))+"*";
modcomm.attachmentName = _fname;
 }else {
_fname = "application/*";
 };
 };
return _fname;
}
}
