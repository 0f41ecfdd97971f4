// Stand-in for the B4A runtime's cross-platform view helpers (XUI, B4XFont), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper {

    public static class XUI {
        public B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }

        /** file:///android_asset/ for File.getDirAssets(), else a file:// URI. */
        public String FileUri(String dir, String name) {
            if (File.getDirAssets().equals(dir)) return "file:///android_asset/" + name;
            return android.net.Uri.fromFile(new java.io.File(dir, name)).toString();
        }
    }

    public static class B4XFont {
        private Typeface typeface;
        private float size;

        public TypefaceWrapper ToNativeFont() {
            return AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), typeface);
        }

        public float getSize() {
            return size;
        }
    }
}
