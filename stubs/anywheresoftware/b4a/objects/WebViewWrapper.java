// Stand-in for the B4A runtime's WebViewWrapper, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        // JavaScript stays off here, unlike the B4A WebView, where it is on by default.
        setObject(new WebView(ba.context));
        wireEvents(ba, eventName, getObject());
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}
