// Stand-in for the add-on library that provides this class, written from the project's own callers:
// reads EXIF tags of an image file through android.media.ExifInterface.
package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class ExifUtils {
    private ExifInterface exif;

    /** Opens dir/file (file alone when dir is empty); throws if it cannot be read. */
    public void Initialize(String dir, String file) throws IOException {
        File f = dir == null || dir.isEmpty() ? new File(file) : new File(dir, file);
        if (!f.isFile()) throw new java.io.FileNotFoundException(f.getPath());
        exif = new ExifInterface(f.getAbsolutePath());
    }

    /** The tag's value as text, or "0" when the image does not carry it (callers treat "0" as absent). */
    public String getAttribute(String tag) {
        if (exif == null) throw new IllegalStateException("ExifUtils not initialized");
        String v = exif.getAttribute(tag);
        return v == null ? "0" : v;
    }
}
