// Stand-in for the B4A runtime's CanvasWrapper and BitmapWrapper (used for measuring text), written
// from the project's callers. Text sizes are in dip-like units, scaled by the density.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** A bitmap the size of the view (its set width/height), to draw or measure on. */
    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : view.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : view.getHeight();
        // The bitmap starts blank and is never set as the view's background in this stub, unlike
        // B4A, whose Canvas draws the view's current background onto it and makes it the
        // background.
        Initialize2(Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888));
    }

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    private Paint paint(Typeface tf, float size) {
        paint.setTypeface(tf);
        float density = BA.applicationContext != null
                ? BA.applicationContext.getResources().getDisplayMetrics().density : 1f;
        paint.setTextSize(size * density);
        return paint;
    }

    public float MeasureStringWidth(String text, Typeface tf, float size) {
        return paint(tf, size).measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface tf, float size) {
        Rect r = new Rect();
        paint(tf, size).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
