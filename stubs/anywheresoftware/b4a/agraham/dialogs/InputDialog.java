// Stand-in for the add-on dialogs library's InputDialog family, written from the project's own callers.
// Each Show builds a real AlertDialog holding its views, goes through Common.showModal (which, under a
// test, applies a scripted answer after the test may fill the views), then reads its results back from
// the views. Buttons: positive = POSITIVE (-1), cancel = Android's neutral button (-3), negative = -2.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String input = "";
    private String hint = "";
    private Integer hintColor;

    public void setInputType(int type) {
        inputType = type;
    }

    public void setInput(String text) {
        input = text == null ? "" : text;
    }

    public String getInput() {
        return input;
    }

    public void setHint(String text) {
        hint = text == null ? "" : text;
    }

    public void setHintColor(int color) {
        hintColor = color;
    }

    /** Shows msg above an EditText holding Input; afterwards Input is the EditText's text. */
    public int Show(String msg, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        Context c = contextOf(ba);
        LinearLayout box = column(c, msg);
        EditText edit = new EditText(c);
        edit.setInputType(inputType);
        edit.setText(input);
        edit.setHint(hint);
        if (hintColor != null) edit.setHintTextColor(hintColor);
        box.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int response = show(c, box, title, positive, cancel, negative, icon);
        input = edit.getText().toString();
        return response;
    }

    // ---- shared ----

    static Context contextOf(BA ba) {
        Context c = ba != null && ba.activity != null ? ba.activity
                : BA.lastActivity != null ? BA.lastActivity : ba != null ? ba.context : null;
        if (c == null) c = BA.applicationContext;
        if (c == null) throw new IllegalStateException("No context to show the dialog in");
        return c;
    }

    /** A vertical box, holding msg in a TextView when msg is not empty. */
    static LinearLayout column(Context c, String msg) {
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, 0);
        if (msg != null && msg.length() > 0) {
            TextView t = new TextView(c);
            t.setText(msg);
            box.addView(t);
        }
        return box;
    }

    static int show(Context c, View content, String title, String positive, String cancel, String negative, Bitmap icon) {
        AlertDialog.Builder b = new AlertDialog.Builder(c).setView(content).setCancelable(false);
        if (title != null && title.length() > 0) b.setTitle(title);
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, null);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, null);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, null);
        if (icon != null) b.setIcon(new BitmapDrawable(c.getResources(), icon));
        return Common.showModal(b.create());
    }

    /** A dialog showing the views given to AddView, each at its own left/top/width/height in px. */
    public static class CustomDialog {
        private BALayout panel;
        private int response = DialogResponse.CANCEL;

        public void AddView(View view, int left, int top, int width, int height) {
            if (panel == null) panel = new BALayout(view.getContext());
            panel.addView(view, new BALayout.LayoutParams(left, top, width, height));
        }

        /** Can be shown again: the same views move into each new dialog. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context c = contextOf(ba);
            if (panel == null) panel = new BALayout(c);
            if (panel.getParent() instanceof ViewGroup) ((ViewGroup) panel.getParent()).removeView(panel);
            response = InputDialog.show(c, panel, title, positive, cancel, negative, icon);
            return response;
        }

        public int getResponse() {
            return response;
        }
    }

    /**
     * A number entered in an EditText. Number is an integer holding Decimal implied decimal places
     * (shown as Number / 10^Decimal); Digits caps the digits that can be typed.
     */
    public static class NumberDialog {
        private int digits = 9;
        private int number;
        private int decimal;
        private boolean showSign;

        public void setDigits(int digits) {
            this.digits = digits;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public void setDecimal(int decimal) {
            this.decimal = decimal;
        }

        public void setShowSign(boolean showSign) {
            this.showSign = showSign;
        }

        /** Afterwards Number is what the EditText holds (0 when empty; unchanged when not a number). */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context c = contextOf(ba);
            LinearLayout box = column(c, null);
            EditText edit = new EditText(c);
            int type = InputType.TYPE_CLASS_NUMBER;
            if (showSign) type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
            if (decimal > 0) type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
            edit.setInputType(type);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits + (decimal > 0 ? 1 : 0) + (showSign ? 1 : 0))});
            edit.setText(BigDecimal.valueOf(number, decimal).toPlainString());
            box.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int response = InputDialog.show(c, box, title, positive, cancel, negative, icon);
            String text = edit.getText().toString().trim();
            if (text.isEmpty()) {
                number = 0;
            } else {
                try {
                    number = new BigDecimal(text).movePointRight(decimal).setScale(0, RoundingMode.HALF_UP).intValueExact();
                } catch (ArithmeticException | NumberFormatException e) {
                    // not a number that fits: Number keeps its value
                }
            }
            return response;
        }
    }

    /** A date chosen on a DatePicker; DateTicks is local midnight of that date. */
    public static class DateDialog {
        private final Calendar date = Calendar.getInstance();

        public DateDialog() {
            midnight();
        }

        /** month is 1 to 12. */
        public void SetDate(int day, int month, int year) {
            date.clear();
            date.set(year, month - 1, day);
            midnight();
        }

        public long getDateTicks() {
            return date.getTimeInMillis();
        }

        public int Show(String msg, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Context c = contextOf(ba);
            LinearLayout box = column(c, msg);
            DatePicker picker = new DatePicker(c);
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            box.addView(picker);
            int response = InputDialog.show(c, box, title, positive, cancel, negative, icon);
            date.clear();
            date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            midnight();
            return response;
        }

        private void midnight() {
            date.set(Calendar.HOUR_OF_DAY, 0);
            date.set(Calendar.MINUTE, 0);
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
        }
    }
}
