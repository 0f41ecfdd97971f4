// Stand-in for the B4A runtime's File keywords (all static), written from the project's callers.
// The assets folder is the marker "AssetsDir", understood by LoadBitmap, Exists and XUI.FileUri.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Exists(dir, "") tests the folder itself. */
    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try {
                InputStream in = BA.applicationContext.getAssets().open(name);
                in.close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public static String Combine(String dir, String name) {
        return new java.io.File(dir, name).toString();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }
}
