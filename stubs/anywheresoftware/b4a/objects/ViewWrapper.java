// Stand-in for the B4A runtime's ViewWrapper (members common to all view wrappers), written from the
// project's callers. Left/Top/Width/Height read back what was set (the BALayout LayoutParams).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Wires click, long click and touch to "_<event>_click" etc. on ba's target, for the subs it has. */
    static void wireEvents(final BA ba, String eventName, final View v) {
        if (ba == null || eventName == null || eventName.length() == 0) return;
        final String ev = eventName.toLowerCase(Locale.ROOT);
        if (hasSub(ba, ev + "_click")) v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View x) {
                ba.raiseEvent(v, ev + "_click");
            }
        });
        if (hasSub(ba, ev + "_longclick")) v.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View x) {
                ba.raiseEvent(v, ev + "_longclick");
                return true;
            }
        });
        if (hasSub(ba, ev + "_touch")) v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View x, MotionEvent e) {
                ba.raiseEvent(v, ev + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            }
        });
    }

    static boolean hasSub(BA ba, String sub) {
        return ba.htSubs != null && ba.htSubs.containsKey("_" + sub);
    }

    // ---- position and size ----

    private BALayout.LayoutParams baParams() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) lp;
        if (lp == null && v.getParent() == null) {
            BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(p);
            return p;
        }
        return null;
    }

    private static int size(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null && (width ? lp.width : lp.height) >= 0) return width ? lp.width : lp.height;
        int measured = width ? v.getWidth() : v.getHeight();
        if (measured > 0) return measured;
        ViewParent p = v.getParent();
        if (p instanceof View && (lp == null || (width ? lp.width : lp.height) == ViewGroup.LayoutParams.MATCH_PARENT))
            return size((View) p, width);
        return width ? v.getResources().getDisplayMetrics().widthPixels : v.getResources().getDisplayMetrics().heightPixels;
    }

    public int getLeft() {
        BALayout.LayoutParams p = baParams();
        return p != null ? p.left : getObject().getLeft();
    }

    public int getTop() {
        BALayout.LayoutParams p = baParams();
        return p != null ? p.top : getObject().getTop();
    }

    public int getWidth() {
        return size(getObject(), true);
    }

    public int getHeight() {
        return size(getObject(), false);
    }

    public void setLeft(int left) {
        BALayout.LayoutParams p = baParams();
        if (p == null) return;
        p.left = left;
        getObject().setLayoutParams(p);
    }

    public void setTop(int top) {
        BALayout.LayoutParams p = baParams();
        if (p == null) return;
        p.top = top;
        getObject().setLayoutParams(p);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams p = baParams();
        if (p == null) p = getObject().getLayoutParams();
        p.width = width;
        getObject().setLayoutParams(p);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams p = baParams();
        if (p == null) p = getObject().getLayoutParams();
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams p = baParams();
        if (p != null) {
            p.left = left;
            p.top = top;
            p.width = width;
            p.height = height;
            getObject().setLayoutParams(p);
        } else {
            setWidth(width);
            setHeight(height);
        }
    }

    // ---- appearance and state ----

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View) ((View) getObject().getParent()).invalidate();
    }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v.getParent();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            g.removeView(v);
            g.addView(v, 0, lp);
        }
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
