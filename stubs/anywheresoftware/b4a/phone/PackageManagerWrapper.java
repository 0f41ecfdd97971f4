// Stand-in for the phone library's PackageManagerWrapper, written from the project's own callers:
// looks up an installed application's launch intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {

    /** The launch intent of package pkg; an uninitialised wrapper when it is not installed or has none. */
    public IntentWrapper GetApplicationIntent(String pkg) {
        Intent i = Phone.context().getPackageManager().getLaunchIntentForPackage(pkg);
        return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), i);
    }
}
