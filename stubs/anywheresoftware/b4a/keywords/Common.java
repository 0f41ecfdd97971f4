// Stand-in for the B4A runtime's Common keywords (all static), written from the project's callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Locale;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";

    // Keyword objects: their members are static, reached through these fields.
    public static Colors Colors;
    public static DateTime DateTime;
    public static File File;
    public static Gravity Gravity;
    public static TypefaceWrapper Typeface;
    public static Bit Bit;
    public static B4AApplication Application;

    /** Scripted answers for modal dialogs (Msgbox2 and the input dialogs), taken in order. */
    public static final Deque<DialogAnswer> dialogAnswers = new ArrayDeque<DialogAnswer>();

    /** Shows the dialog, takes the next scripted answer (CANCEL when none), dismisses it and returns the answer. */
    public static int showModal(AlertDialog dialog) {
        dialog.show();
        try {
            DialogAnswer a = dialogAnswers.poll();
            return a == null ? DialogResponse.CANCEL : a.answer(dialog);
        } finally {
            dialog.dismiss();
        }
    }

    // ---- units ----

    static DisplayMetrics metrics(BA ba) {
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        return (c != null ? c.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * metrics(null).density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * metrics(ba).widthPixels);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * metrics(ba).heightPixels);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics m = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = m.widthPixels;
        lv.Height = m.heightPixels;
        lv.Scale = m.density;
        return lv;
    }

    // ---- maths ----

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int digits) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return d;
        return BigDecimal.valueOf(d).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double Floor(double d) { return Math.floor(d); }

    public static double Ceil(double d) { return Math.ceil(d); }

    public static double Power(double base, double exp) { return Math.pow(base, exp); }

    public static double Sqrt(double d) { return Math.sqrt(d); }

    public static boolean Not(boolean b) { return !b; }

    // ---- text ----

    /** Plain decimal number (sign, digits, point, exponent); "1,234" and "" are not numbers. */
    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String NumberFormat(double d, int minInt, int maxFrac) {
        return NumberFormat2(d, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double d, int minInt, int maxFrac, int minFrac, boolean grouping) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.HALF_UP);
        f.setGroupingUsed(grouping);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(Math.min(minFrac, maxFrac));
        return f.format(BigDecimal.valueOf(d));
    }

    public static char Chr(int code) { return (char) code; }

    public static int Asc(char c) { return c; }

    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored, so every value is converted as plain text; B4A applies
        // the named smart-string formatter, such as a number or date format, first.
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object[] items) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(items)));
        return l;
    }

    public static List ArrayToList(int[] items) {
        ArrayList<Object> a = new ArrayList<Object>();
        for (int i : items) a.add(i);
        List l = new List();
        l.setObject(a);
        return l;
    }

    // ---- events and activities ----

    /** The sub "_"+name (any case) of the target, which is a class instance, an activity, or a Class. */
    private static Method findSub(Object target, String sub) {
        if (target == null) return null;
        String name = "_" + sub.toLowerCase(Locale.ROOT);
        if (target instanceof B4AClass.ImplB4AClass) {
            BA tba = ((B4AClass.ImplB4AClass) target).ba;
            if (tba != null && tba.htSubs != null) return tba.htSubs.get(name);
        }
        for (Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().toLowerCase(Locale.ROOT).equals(name)) return m;
        return null;
    }

    private static Object callSub(Object target, String sub, Object... args) {
        Method m = findSub(target, sub);
        if (m == null) return null;
        boolean isStatic = java.lang.reflect.Modifier.isStatic(m.getModifiers());
        return BA.invoke(m, isStatic || target instanceof Class ? null : target, args);
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        return findSub(target, sub) != null;
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg) {
        return callSub(target, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        return callSub(target, sub, arg1, arg2);
    }

    /** Runs the sub on the main looper, after the current event. */
    public static void CallSubDelayed2(BA ba, final Object target, final String sub, final Object arg) {
        // This only posts the call, and a target without the sub gets nothing; B4A's
        // CallSubDelayed2 also starts the target activity or service when it is not running.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callSub(target, sub, arg);
            }
        });
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** Starts an Intent, an activity Class, or an activity named like a class of the app's package. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context c = ba.activity != null ? ba.activity : ba.context != null ? ba.context : BA.applicationContext;
        Intent in;
        if (activity instanceof Intent) in = (Intent) activity;
        else {
            Class<?> cls;
            if (activity instanceof Class) cls = (Class<?>) activity;
            else {
                String pkg = ba.className != null && ba.className.contains(".")
                        ? ba.className.substring(0, ba.className.lastIndexOf('.')) : c.getPackageName();
                cls = Class.forName(pkg + "." + String.valueOf(activity).toLowerCase(Locale.ROOT));
            }
            in = new Intent(c, cls);
        }
        if (!(c instanceof Activity)) in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(in);
    }

    /** Nothing to pump here: the UI thread cannot run its own queue re-entrantly. */
    public static void DoEvents() {
    }

    /**
     * Empty in this stub, while B4A's ProgressDialogHide closes the progress dialog opened by
     * ProgressDialogShow.
     */
    public static void ProgressDialogHide() {
    }

    /** Finishes the last activity that made a BA; never exits the process. */
    public static void ExitApplication() {
        // Unlike B4A, whose ExitApplication ends the process, this only finishes one activity and
        // leaves the process and any services running.
        if (BA.lastActivity != null) BA.lastActivity.finish();
    }

    // ---- dialogs ----

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
                              String negative, Bitmap icon, BA ba) {
        Context c = ba != null && ba.activity != null ? ba.activity
                : BA.lastActivity != null ? BA.lastActivity : ba != null ? ba.context : BA.applicationContext;
        AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title).setCancelable(false);
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, null);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, null);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, null);
        if (icon != null) b.setIcon(new BitmapDrawable(c.getResources(), icon));
        // B4A's Msgbox2 waits for the user to press a button, but here the answer comes at once
        // from the next entry in dialogAnswers, and the result is CANCEL when none is queued.
        return showModal(b.create());
    }

    // ---- errors and logs ----

    public static Exception LastException(BA ba) {
        Exception e = ba == null ? null : ba.getLastException();
        return e != null ? e : new Exception("");
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and color are ignored and every line goes to Log.i under one tag, so LogColor
        // output loses its colour here.
        Log.i("B4A", String.valueOf(message));
    }

    // ---- bitmaps ----

    /** From the app's assets when dir is File.getDirAssets(), else from the file system. */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        Bitmap bmp;
        if (File.getDirAssets().equals(dir)) {
            InputStream in = BA.applicationContext.getAssets().open(fileName);
            try {
                bmp = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } else {
            bmp = BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath());
        }
        if (bmp == null) throw new IOException("Cannot load bitmap: " + dir + "/" + fileName);
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(bmp);
        return w;
    }
}
