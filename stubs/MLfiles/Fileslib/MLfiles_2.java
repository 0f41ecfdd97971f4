// Stand-in for the add-on library that provides this class, written from the project's own callers:
// tells a file's MIME type from its name, or else from its first bytes.
package MLfiles.Fileslib;

import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;

public class MLfiles_2 {

    /** A "type/subtype" for the file at path; "application/octet-stream" when nothing tells. */
    public String GetFileType(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String t = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (t != null) return t;
        }
        String t = URLConnection.guessContentTypeFromName(name);
        if (t != null) return t;
        t = fromContent(new File(path));
        return t != null ? t : "application/octet-stream";
    }

    private static String fromContent(File f) {
        if (!f.isFile()) return null;
        try (InputStream in = new BufferedInputStream(new FileInputStream(f))) {
            in.mark(16);
            byte[] head = new byte[8];
            int n = in.read(head);
            in.reset();
            if (n >= 4 && head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F') return "application/pdf";
            if (n >= 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4) return "application/zip";
            return URLConnection.guessContentTypeFromStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
