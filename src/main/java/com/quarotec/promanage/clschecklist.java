package com.quarotec.promanage;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * List of rows in a ScrollView's inner panel. Each row is a panel whose first child is a label
 * carrying the row's key in its Tag, followed by the primary and secondary text labels. A tap on a
 * row raises the click event on the callback; a long tap raises the long-click event only when the
 * callback has that sub.
 */
public class clschecklist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.quarotec.promanage.clschecklist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.quarotec.promanage.clschecklist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public String _evclick = "";
public String _evlongclick = "";
public int _dividerheight = 0;
public String  _class_globals() throws Exception{
_callback = new Object();
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_evclick = "";
_evlongclick = "";
_dividerheight = 0;
return "";
}
/**
 * The rows go into the inner panel of _scrollview. Rows carry no check box or buttons, so of the
 * seven event names only the click and long-click ones are kept.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackmodule,anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview,String _evcheck,String _evclick1,String _evlongclick1,String _evbtn1click,String _evbtn2click,String _evbtn1longclick,String _evbtn2longclick,int _divider) throws Exception{
innerInitialize(_ba);
_callback = _callbackmodule;
_sv = _scrollview;
_evclick = _evclick1;
_evlongclick = _evlongclick1;
_dividerheight = _divider;
return "";
}
/**
 * Adds row _index (counted from 1) at top (_index-1)*(_height+divider). The caller sizes the inner panel.
 */
public String  addItem(int _index,String _primary,String _secondary,String _key,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkey = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprimary = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsecondary = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(ba,"Row");
_row.setColor(__c.Colors.ARGB((int) (40),(int) (255),(int) (255),(int) (255)));
_sv.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),(int) ((_index-1)*(_height+_dividerheight)),_width,_height);
// child 0: the key, read back by the callback through GetView(0).Tag
_lblkey = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkey.Initialize(ba,"");
_lblkey.setTag((Object)(_key));
_row.AddView((android.view.View)(_lblkey.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_lblprimary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprimary.Initialize(ba,"");
_lblprimary.setText(BA.ObjectToCharSequence(_primary));
_lblprimary.setTextSize((float) (18*main._scalefactor));
_lblprimary.setTextColor(__c.Colors.White);
_lblprimary.setGravity(__c.Gravity.CENTER_VERTICAL);
_row.AddView((android.view.View)(_lblprimary.getObject()),__c.DipToCurrent((int) (10)),(int) (0),(int) (_width-__c.DipToCurrent((int) (20))),(int) (_height*0.6));
_lblsecondary = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsecondary.Initialize(ba,"");
_lblsecondary.setText(BA.ObjectToCharSequence(_secondary));
_lblsecondary.setTextSize((float) (14*main._scalefactor));
_lblsecondary.setTextColor(__c.Colors.ARGB((int) (255),(int) (200),(int) (215),(int) (235)));
_lblsecondary.setGravity(__c.Gravity.CENTER_VERTICAL);
_row.AddView((android.view.View)(_lblsecondary.getObject()),__c.DipToCurrent((int) (10)),(int) (_height*0.6),(int) (_width-__c.DipToCurrent((int) (20))),(int) (_height*0.4));
return "";
}
public String  _row_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_row = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
// <evClick>(row As Panel, key) on the callback
__c.CallSubNew3(ba,_callback,_evclick,_row,_row.GetView((int) (0)).getTag());
return "";
}
public String  _row_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_row = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
if (__c.SubExists(ba,_callback,_evlongclick)) { 
__c.CallSubNew3(ba,_callback,_evlongclick,_row,_row.GetView((int) (0)).getTag());
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
