// Stand-in for the B4A runtime's DateTime keywords (all static, one shared date format, wall clock),
// written from the project's callers.
package anywheresoftware.b4a.keywords;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    private static final SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");

    static {
        format.setLenient(false);
    }

    /** Wall-clock time in ms (not a test's paused clock). */
    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static synchronized void setDateFormat(String pattern) {
        format.applyPattern(pattern);
    }

    public static synchronized String Date(long ticks) {
        return format.format(new Date(ticks));
    }

    /** Parses with the shared format ("2024-3-5" passes "yyyy-MM-dd"); throws on text that is not a date. */
    public static synchronized long DateParse(String text) {
        ParsePosition pos = new ParsePosition(0);
        Date d = text == null ? null : format.parse(text, pos);
        if (d == null) throw new IllegalArgumentException("Unparseable date: \"" + text + "\"");
        return d.getTime();
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = cal(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private static Calendar cal(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }

    public static int GetYear(long ticks) { return cal(ticks).get(Calendar.YEAR); }

    public static int GetMonth(long ticks) { return cal(ticks).get(Calendar.MONTH) + 1; }

    public static int GetDayOfMonth(long ticks) { return cal(ticks).get(Calendar.DAY_OF_MONTH); }

    /** 1 = Sunday ... 7 = Saturday. */
    public static int GetDayOfWeek(long ticks) { return cal(ticks).get(Calendar.DAY_OF_WEEK); }

    public static int GetHour(long ticks) { return cal(ticks).get(Calendar.HOUR_OF_DAY); }

    public static int GetMinute(long ticks) { return cal(ticks).get(Calendar.MINUTE); }

    public static int GetSecond(long ticks) { return cal(ticks).get(Calendar.SECOND); }
}
