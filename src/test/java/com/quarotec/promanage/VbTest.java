package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

/** vb's helpers as the modules call them, with the server's decimal settings from the start. */
public class VbTest extends AppTest {
	@Override
	protected void serverRows() throws Exception {
		setting("소수점_금액", "사용함");
		setting("소수점_금액절사", "절사");
		setting("소수점_단가", "전체사용");
		setting("소수점_단가자리수", "3");
		setting("소수점_수량", "있을때만사용");
		setting("소수점_수량자리수", "2");
	}

	@Test
	public void numbersAreParsedAndFormattedByTheServersDecimalSettings() throws Exception {
		assertEquals("1,234.56", vb._formatamount(ba, "1,234.567"));
		assertEquals("-1.15", vb._formatamount(ba, "-1.159"));
		assertEquals("1.15", vb._formatamount(ba, "1.15"));
		assertEquals("1,234.500", vb._formatunitprice(ba, "1234.5"));
		assertEquals("-2.001", vb._formatunitprice(ba, "-2.0005"));
		assertEquals("2", vb._formatquantity(ba, "2"));
		assertEquals("2.35", vb._formatquantity(ba, "2.345"));
		assertEquals("1,000.5", vb._formatquantity(ba, "1,000.5"));
		modcomm._gblstr서버설정all_소수점_금액 = "사용안함";
		modcomm._gblstr서버설정all_소수점_단가 = "사용안함";
		assertEquals("1,235", vb._formatamount(ba, "1234.5"));
		assertEquals("-3", vb._formatamount(ba, "-2.5"));
		assertEquals("1,235", vb._formatunitprice(ba, "1234.5"));

		assertEquals(1234.5, vb._val(ba, "1,234.5"), 0);
		assertEquals(3, vb._val(ba, "2.9999999999999"), 0);
		assertEquals(0, vb._val(ba, "abc"), 0);
		assertEquals(0, vb._val(ba, ""), 0);
		assertEquals(-3, vb._fix(ba, "-3.7"), 0);
		assertEquals(1234, vb._cint(ba, "1,234.7"));
		assertEquals(-3, vb._cint(ba, "-3.9"));
		assertEquals(3, vb._cint(ba, "2.9999999999999"));
		assertEquals("-3", vb._roundtostring(ba, "-2.5"));
		assertEquals("1.01", vb._round2tostring(ba, "1.005"));
		assertEquals("1,235", vb._formatrounded(ba, "1,234.5"));
	}

	@Test
	public void stringFunctionsAreOneBasedAndCountEucKrBytes() throws Exception {
		assertEquals("ab", vb._left(ba, "abc", 2));
		assertEquals("abc", vb._left(ba, "abc", 9));
		assertEquals("bc", vb._right(ba, "abc", 2));
		assertEquals("cd", vb._mid(ba, "abcdef", 3, 2));
		assertEquals("ef", vb._mid(ba, "abcdef", 5, 10));
		assertEquals("", vb._mid(ba, "abcdef", 7, 1));
		assertEquals(3, vb._instr(ba, "abc", "c"));
		assertEquals(0, vb._instr(ba, "abc", "z"));
		assertEquals(3, vb._len(ba, "가나a"));
		assertEquals(5, vb._lenb(ba, "가나a"));
		assertEquals("a", vb._leftb(ba, "a가b", 2));
		assertEquals("a가", vb._leftb(ba, "a가b", 3));
		assertEquals("가b", vb._rightb(ba, "a가b", 3));
		assertEquals("b", vb._rightb(ba, "a가b", 2));
		assertEquals("   ", vb._space(ba, 3));
		assertEquals("", vb._space(ba, 0));
		assertEquals("a b", vb._trim(ba, "\t a b "));
		assertEquals("a ", vb._ltrim(ba, "  a "));
		assertEquals(" a", vb._rtrim(ba, " a  "));
		assertEquals("ABC", vb._ucase(ba, "abc"));
		List parts = vb._split(ba, "a|b|c", "\\|");
		assertEquals(3, parts.getSize());
		assertEquals("c", parts.Get(2));
		assertEquals("12-30 ab.txt", vb._safefilename(ba, "12:30 a/b?.txt"));
	}

	@Test
	public void datesAndKoreanTimes() throws Exception {
		assertEquals("2024-02-29", vb._adddays(ba, "2024-02-28", 1));
		assertEquals("2024-02-29", vb._adddays(ba, "2024-03-01", -1));
		assertEquals("2024-02-29", vb._addmonths(ba, "2024-01-31", 1));
		assertEquals(29, vb._datediffdays(ba, "2024-03-01", "2024-02-01"));
		assertEquals(-29, vb._datediffdays(ba, "2024-02-01", "2024-03-01"));
		assertEquals(0, vb._datediffdays(ba, "", "2024-02-01"));
		assertEquals(vb._dateticks(ba, "2024-03-05"), vb._dateticks(ba, "2024.03.05"));
		assertEquals(-1, vb._dateticks(ba, "x"));
		assertTrue(vb._comparestrings(ba, "2024-01-02", ">", "2024-01-01"));
		assertTrue(vb._comparestrings(ba, "2024-01-01", "<=", "2024-01-01"));
		assertFalse(vb._comparestrings(ba, "2024-01-01", "<", "2024-01-01"));
		assertEquals("토", vb._weekdayname(ba, "2024-02-10"));
		assertTrue(vb._isdate(ba, "2024-3-5"));
		assertFalse(vb._isdate(ba, "abc"));
		assertEquals("2024-03-05", vb._formatdate(ba, "2024-3-5"));
		assertEquals("", vb._formatdate(ba, " "));
		assertEquals(LocalDate.now().toString(), vb._today(ba));
		assertEquals(vb._today(ba), vb._todateortoday(ba, "x"));

		assertEquals("2024-03-05 오후 01:05:09", vb._formatdatetimeampm(ba, "2024-03-05 13:05:09"));
		assertEquals("2024-03-05 오전 12:30:00", vb._formatdatetimeampm(ba, "2024-03-05 00:30:00"));
		assertEquals("2024-03-05 오후 12:00:00", vb._formatdatetimeampm(ba, "2024-03-05 12:00:00"));
		assertEquals("2024-03-05 오전 11:59:59", vb._formatdatetimeampm(ba, "2024-03-05 11:59:59"));
		assertEquals("", vb._formatdatetimeampm(ba, "x"));
		assertTrue(vb._timenow(ba).matches("(오전|오후) (0[1-9]|1[0-2]):[0-5]\\d"));
	}

	@Test
	public void messageBoxesShowTheirIcon() throws Exception {
		vb._msginfo(ba, "저장했습니다.", "확인");
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("확인", shadowOf(info).getTitle().toString());
		assertEquals("저장했습니다.", shadowOf(info).getMessage().toString());
		assertEquals("확인", info.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertTrue(((ImageView) info.findViewById(android.R.id.icon)).getDrawable() != null);

		vb._msgwarning(ba, "주의하십시오.", "경고");
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("경고", shadowOf(warning).getTitle().toString());
		assertTrue(((ImageView) warning.findViewById(android.R.id.icon)).getDrawable() != null);

		assertFalse(vb._comparestrings(ba, "a", "!=", "b")); // an unknown operator is shown
		assertEquals("!=", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
