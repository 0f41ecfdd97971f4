// Stand-in for the B4A runtime's RuntimePermissions, written from the project's callers.
package anywheresoftware.b4a.objects;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** The app's own external files folder (no permission needed), with sub made; internal files if absent. */
    public String GetSafeDirDefaultExternal(String sub) {
        File base = BA.applicationContext.getExternalFilesDir(null);
        if (base == null) base = BA.applicationContext.getFilesDir();
        File dir = sub == null || sub.length() == 0 ? base : new File(base, sub);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
