/*
 * Exercises clscalen the way a form does. A form BA parented on main's is given a Form with a
 * _cal_itemclick sub, the picker is built for a start date and an optional end date, and its view
 * is added over the whole activity. The tests then tap day buttons, named buttons and the year
 * spinner, and read the labels, text colours and backgrounds, the dates passed to ItemClick, and,
 * in range mode, main._startdate and main._enddate.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The date picker as a form uses it: created, added to the activity, shown, answering <prefix>_ItemClick. */
public class CalendarTest extends AppTest {
	/** The form that opens the picker, with its own BA parented on main's. */
	public static class Form {
		final ArrayList<Long> picked = new ArrayList<>();

		/**
		 * Raised as Cal_ItemClick; the value is the picked date in ticks, or 0 after a range is
		 * confirmed.
		 */
		public void _cal_itemclick(long value) {
			picked.add(value);
		}
	}

	private final Form form = new Form();
	private clscalen cal;

	private void open(String start, String end, boolean lunarEveryDay) throws Exception {
		BA formBA = new BA(ba, form, null, "com.quarotec.promanage.form");
		formBA.loadHtSubs(Form.class);
		// DateParse reads yyyy-MM-dd only once this format is set.
		DateTime.setDateFormat("yyyy-MM-dd");
		cal = new clscalen();
		// An end of 0 gives the single-date picker; any other end gives the range picker.
		cal._initialize(formBA, form, "Cal", Common.PerXToCurrent(95, ba), Common.PerYToCurrent(60, ba),
				DateTime.DateParse(start), end == null ? 0 : DateTime.DateParse(end), lunarEveryDay);
		activity._activity.AddView(cal._getview().getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));
		cal.setPickerVisible(true);
		// Idling the main looper lets posted view work run before the test reads the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Button button(String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches any text that contains the string, ignoring case, so only a
		// Button whose text equals it exactly is returned.
		cal._pnldyback.getObject().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
				return (Button) v;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The cell of the shown month whose day is day (its button tag). */
	private int cell(int day) {
		// 42 cells are six weeks of seven days; the first cell whose Integer tag equals the day is
		// returned.
		for (int i = 0; i < 42; i++) {
			if (Integer.valueOf(day).equals(cal._btndays[i].getTag())) {
				return i;
			}
		}
		throw new AssertionError("no day " + day);
	}

	private static int background(TextView v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	private static long day(String date) {
		DateTime.setDateFormat("yyyy-MM-dd");
		return DateTime.DateParse(date);
	}

	@Test
	public void singleModeReturnsTheTappedDayTodayAndYesterday() throws Exception {
		open("2024-02-10", null, false);
		ViewGroup root = (ViewGroup) activity._activity.getObject();
		assertEquals(root, cal._pnldyback.getObject().getParent());
		assertEquals(View.VISIBLE, cal._pnldyback.getObject().getVisibility());
		assertEquals(cal._locint클릭_초록색, background(cal._lbldays[cell(10)].getObject())); // the chosen start
		assertEquals("설날", cal._lbllunars[cell(10)].getText()); // special days, and the lunar date on Sundays only
		assertEquals("1.2", cal._lbllunars[cell(11)].getText());
		assertEquals("", cal._lbllunars[cell(15)].getText());

		cal._btndays[cell(15)].getObject().performClick();
		// 금일 picks today and 전일 picks yesterday.
		button("금일").performClick();
		button("전일").performClick();
		// February 2024 fills cells 4 to 32, since Feb 1 is a Thursday and weeks begin on Sunday;
		// so cell 0 is Jan 28, and cells 33 to 41 are Mar 1 to 9, which picked.get(3) and get(4)
		// check.
		cal._btndays[0].getObject().performClick(); // grey days of the months around
		cal._btndays[41].getObject().performClick();

		long now = System.currentTimeMillis();
		DateTime.setDateFormat("yyyy-MM-dd");
		String today = DateTime.Date(now);
		assertEquals(5, form.picked.size());
		assertEquals(day("2024-02-15"), (long) form.picked.get(0));
		// Compared through the date string, so only the day has to match.
		assertEquals(today, DateTime.Date(form.picked.get(1)));
		assertEquals(day(vb._adddays(ba, today, -1)), (long) form.picked.get(2));
		assertEquals(day("2024-01-28"), (long) form.picked.get(3));
		assertEquals(day("2024-03-09"), (long) form.picked.get(4));

		button("닫기").performClick();
		assertEquals(View.GONE, cal._pnldyback.getObject().getVisibility());
	}

	@Test
	public void rangeModeSetsBothDatesAndAsksBeforeSwapping() throws Exception {
		open("2024-02-05", "2024-02-20", false);
		// In range mode 확인 writes both dates to main and raises ItemClick with 0.
		button("확인").performClick();
		assertEquals("2024-02-05", main._startdate);
		assertEquals("2024-02-20", main._enddate);
		assertEquals(Long.valueOf(0), form.picked.get(0));

		// start moved past the end: "no" keeps everything, "yes" swaps
		cal._fromdatebtn.getObject().performClick();
		// _fromdatebtn puts the picker on the start date, so tapping the 25th moves the start past
		// the end.
		cal._btndays[cell(25)].getObject().performClick();
		assertEquals("2024", cal._fromdate.getText());
		assertEquals("02-25", cal._fromlbl.getText().substring(0, 5));
		// -2 answers no, so nothing is picked and main keeps its dates.
		Common.dialogAnswers.add(dialog -> -2);
		button("확인").performClick();
		AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(asked).getMessage().toString().contains("시작일: 2024-02-25"));
		assertEquals(1, form.picked.size());
		assertEquals("2024-02-05", main._startdate);

		// -1 answers yes: the old end 02-20 becomes the start and the chosen 02-25 the end.
		Common.dialogAnswers.add(dialog -> -1);
		button("확인").performClick();
		assertEquals("2024-02-20", main._startdate);
		assertEquals("2024-02-25", main._enddate);
		assertEquals(Long.valueOf(0), form.picked.get(1));
	}

	@Test
	public void monthAndYearMovesRedrawWithLunarLabelsAndHolidayColours() throws Exception {
		// With lunarEveryDay true the lunar date shows on every day, not only on Sundays.
		open("2024-02-29", null, true);
		assertEquals("2024년 2월", cal._lblyear.getText());
		int red = Common.Colors.RGB(226, 8, 8), blue = Common.Colors.RGB(6, 11, 206);
		assertEquals("설날", cal._lbllunars[cell(10)].getText());
		assertEquals(red, cal._lbldays[cell(10)].getObject().getCurrentTextColor()); // a Saturday, but 설날
		assertEquals("12.30", cal._lbllunars[cell(9)].getText());
		assertEquals(red, cal._lbldays[cell(9)].getObject().getCurrentTextColor()); // its eve
		assertEquals(red, cal._lbldays[cell(11)].getObject().getCurrentTextColor()); // and the day after
		assertEquals("1.6", cal._lbllunars[cell(15)].getText());
		assertEquals(Common.Colors.Black, cal._lbldays[cell(15)].getObject().getCurrentTextColor());
		assertEquals(blue, cal._lbldays[cell(3)].getObject().getCurrentTextColor()); // Saturday
		assertEquals(red, cal._lbldays[cell(18)].getObject().getCurrentTextColor()); // Sunday

		Spinner years = (Spinner) cal._spnyear.getObject();
		// Spinner positions count years from 1900, so 2023 is position 123; moving away from Feb
		// 29 to a year without it must still show February.
		years.getOnItemSelectedListener().onItemSelected(years, null, 2023 - 1900, 0); // 29 Feb to a year without it
		assertEquals("2023년 2월", cal._lblyear.getText());
		button(">>").performClick();
		assertEquals("2023년 3월", cal._lblyear.getText());
		assertEquals(3, cell(1)); // 2023-03-01 is a Wednesday
		button("<<").performClick();
		button("<<").performClick();
		button("<<").performClick();
		assertEquals("2022년 12월", cal._lblyear.getText());
		// Three << presses from March 2023 pass February and January to reach December 2022.
		assertEquals(4, cell(1)); // 2022-12-01 is a Thursday
		assertEquals("성탄절", cal._lbllunars[cell(25)].getText());

		// A long press on >> jumps to the current month, where today's cell gets _locint오늘바탕_오렌지
		// as its background.
		button(">>").performLongClick();
		DateTime.setDateFormat("yyyy-MM-dd");
		long now = System.currentTimeMillis();
		assertEquals(DateTime.GetYear(now) + "년 " + DateTime.GetMonth(now) + "월", cal._lblyear.getText());
		assertEquals(cal._locint오늘바탕_오렌지, background(cal._lbldays[cell(DateTime.GetDayOfMonth(now))].getObject()));
	}
}
