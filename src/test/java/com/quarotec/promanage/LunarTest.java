/*
 * Checks modlunar's solar-to-lunar conversion and day naming against fixed dates. Both helpers
 * call _convertlunar and then read the results it leaves in modlunar's static fields (_y, _m, _d,
 * _leap, _name, _solarterm). Each call overwrites those fields, so every assertion reads them
 * right after the conversion it is about. The second test also walks modlunar's own holiday tables
 * and checks that each listed date falls on its lunar holiday.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** modlunar's solar to lunar conversion, as the calendar calls it after the program's start. */
public class LunarTest extends AppTest {
	/**
	 * Joins expected and actual into one "y/m/d[ leap]" string so that a failure shows the whole
	 * date. For example, 2023-03-22 must give "2023/2/1 leap", the first day of the leap second
	 * month, which follows 2023/2/30.
	 */
	private void lunar(String date, int y, int m, int d, boolean leap) throws Exception {
		assertTrue(date, modlunar._convertlunar(ba, date));
		assertEquals(date, y + "/" + m + "/" + d + (leap ? " leap" : ""),
				modlunar._y + "/" + modlunar._m + "/" + modlunar._d + (modlunar._leap ? " leap" : ""));
	}

	/**
	 * The success check comes first so that a failed conversion cannot pass as an empty name.
	 */
	private String name(String date) throws Exception {
		assertTrue(date, modlunar._convertlunar(ba, date));
		return modlunar._name;
	}

	@Test
	public void solarDatesConvertToLunarDatesWithLeapMonths() throws Exception {
		lunar("2024-02-10", 2024, 1, 1, false);
		lunar("2023-03-21", 2023, 2, 30, false);
		lunar("2023-03-22", 2023, 2, 1, true);
		lunar("2023-04-20", 2023, 3, 1, false);
		lunar("2017-06-24", 2017, 5, 1, true);
		lunar("2033-12-22", 2033, 11, 1, true);
		lunar("2000-01-01", 1999, 11, 25, false);
		lunar("1900-01-31", 1900, 1, 1, false);
		// Dates outside the convertible range (the day before 1900-01-31, or a day in 2101) make
		// the call return false, with _y reset to -1 and an empty name.
		assertFalse(modlunar._convertlunar(ba, "1900-01-30"));
		assertEquals(-1, modlunar._y);
		assertEquals("", modlunar._name);
		assertFalse(modlunar._convertlunar(ba, "2101-01-01"));
	}

	@Test
	public void holidaysAndSolarTermsAreNamedOnce() throws Exception {
		assertEquals("설날", name("2024-02-10"));
		assertEquals("정월대보름", name("2024-02-24"));
		assertEquals("추석", name("2020-10-01"));
		assertEquals("석가탄신일", name("2024-05-15"));
		assertEquals("설날", name("2020-01-25"));
		assertEquals("성탄절", name("2024-12-25"));
		// On a solar-term day the name is the term itself, also kept in _solarterm. The following
		// day gets an empty name, and _solarterm is cleared.
		assertEquals("\u9a5a\u87c4", name("2024-03-05"));
		assertEquals("\u9a5a\u87c4", modlunar._solarterm);
		assertEquals("\u6625\u5206", name("2024-03-20"));
		assertEquals("", name("2024-03-06"));
		assertEquals("", modlunar._solarterm);

		// The tables hold yyyyMMdd strings. Each one is reformatted to yyyy-MM-dd and converted.
		// It must land on lunar 1/1, 8/15 or 4/8, and its name must be the holiday once any solar
		// term the day also has is removed from it.
		String[][] tables = {modlunar._snldate, modlunar._cusokdate, modlunar._bghdate};
		String[] holidays = {"설날", "추석", "석가탄신일"};
		int[][] lunarDays = {{1, 1}, {8, 15}, {4, 8}};
		int dates = 0;
		for (int t = 0; t < 3; t++) {
			for (String day : tables[t]) {
				String date = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
				String name = name(date);
				assertEquals(date, lunarDays[t][0] + "/" + lunarDays[t][1], modlunar._m + "/" + modlunar._d);
				assertEquals(date, holidays[t], name.replace(modlunar._solarterm, ""));
				dates++;
			}
		}
		// 213 fixes the combined table length, so an added or dropped entry fails here.
		assertEquals(213, dates);
	}
}
