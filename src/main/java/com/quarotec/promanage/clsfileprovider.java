package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsfileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances: filled by reflection on the first innerInitialize, then
     * reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, then runs _class_globals, either directly by
     * reflection in shell mode or through raiseEvent2, which resets the field defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clsfileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.quarotec.promanage.clsfileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Base folder chosen by _initialize; every name passed to _getfileuri is resolved against it.
     */
    public String _tempdirpath = "";
    /**
     * True when content URIs from FileProvider are used; here it is only logged.
     */
    public boolean _useinternalstorage = false;
    public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
    public String _tempfoldername = "";
    public com.quarotec.promanage.main _main = null;
    public com.quarotec.promanage.frminput _frminput = null;
    public com.quarotec.promanage.modcomm _modcomm = null;
    public com.quarotec.promanage.frmcust _frmcust = null;
    public com.quarotec.promanage.frmpn _frmpn = null;
    public com.quarotec.promanage.frmcustadd _frmcustadd = null;
    public com.quarotec.promanage.frmpnadd _frmpnadd = null;
    public com.quarotec.promanage.frmpndetail _frmpndetail = null;
    public com.quarotec.promanage.frmschdetail _frmschdetail = null;
    public com.quarotec.promanage.frmbank _frmbank = null;
    public com.quarotec.promanage.frmbankadd _frmbankadd = null;
    public com.quarotec.promanage.frmcard _frmcard = null;
    public com.quarotec.promanage.frmcardadd _frmcardadd = null;
    public com.quarotec.promanage.frmcustdetail _frmcustdetail = null;
    public com.quarotec.promanage.frmreport _frmreport = null;
    public com.quarotec.promanage.frmsch _frmsch = null;
    public com.quarotec.promanage.frmtest _frmtest = null;
    public com.quarotec.promanage.modchitedit _modchitedit = null;
    public com.quarotec.promanage.moddb _moddb = null;
    public com.quarotec.promanage.modlunar _modlunar = null;
    public com.quarotec.promanage.modprint _modprint = null;
    public com.quarotec.promanage.modservice1 _modservice1 = null;
    public com.quarotec.promanage.modslidingpanel _modslidingpanel = null;
    public com.quarotec.promanage.sc _sc = null;
    public com.quarotec.promanage.smodrun _smodrun = null;
    public com.quarotec.promanage.vb _vb = null;
    public com.quarotec.promanage.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_tempdirpath = "";
_useinternalstorage = false;
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_tempfoldername = "!Temp";
return "";
}
/**
 * _fileordir is a name relative to _tempdirpath. Each branch returns its own URI, so the trailing
 * return only closes the method.
 */
public Object  _getfileuri(String _fileordir) throws Exception{
anywheresoftware.b4j.object.JavaObject _inte = null;
anywheresoftware.b4j.object.JavaObject _jfile = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
new anywheresoftware.b4a.phone.Phone();
// Below Android 7 with writable external storage a plain file URI is used, otherwise a FileProvider content URI
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<24 && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_inte = new anywheresoftware.b4j.object.JavaObject();
if (true) return _inte.InitializeStatic("android.net.Uri").RunMethod("parse",new Object[]{(Object)("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_tempdirpath,_fileordir))});
 }else {
_jfile = new anywheresoftware.b4j.object.JavaObject();
// java.io.File(parent, child) joins the folder and name the same way File.Combine does in the
// other branch.
_jfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_tempdirpath),(Object)(_fileordir)});
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
// The authority is the package name plus ".provider" and must match a FileProvider declared for
// the app; otherwise getUriForFile fails.
if (true) return _fileprovider.InitializeStatic("androidx.core.content.FileProvider").RunMethod("getUriForFile",new Object[]{(Object)(_ctxt.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_jfile.getObject())});
 };
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
new anywheresoftware.b4a.phone.Phone();
// Uses the same test as _getfileuri, so the folder and the URI scheme agree as long as external
// writability does not change between the two calls.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<24 && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_useinternalstorage = anywheresoftware.b4a.keywords.Common.False;
_tempdirpath = _runtimepermissions.GetSafeDirDefaultExternal(_tempfoldername);
 }else {
_useinternalstorage = anywheresoftware.b4a.keywords.Common.True;
_tempdirpath = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_tempfoldername);
// File.Exists with an empty name checks the folder itself; MakeDir with an empty parent creates
// the full path, e.g. "<internal files dir>/!Temp".
if (anywheresoftware.b4a.keywords.Common.File.Exists(_tempdirpath,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir("",_tempdirpath);};
 };
// Logs which of the two storage modes was chosen.
anywheresoftware.b4a.keywords.Common.LogImpl("763504400","Using FileProvider? "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_useinternalstorage)),0);
return "";
}
public String  _addfileurltointent(anywheresoftware.b4a.objects.IntentWrapper _intent1,String _fileordir) throws Exception{
anywheresoftware.b4j.object.JavaObject _jintent = null;
_jintent = new anywheresoftware.b4j.object.JavaObject();
// Wraps the native Intent behind the wrapper so setData can be called on it by reflection.
_jintent = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_intent1.getObject())));
_jintent.RunMethod("setData",new Object[]{_getfileuri(_fileordir)});
// Grant read permission on the URI to the receiving app
_intent1.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_intent1.getFlags(),1));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
