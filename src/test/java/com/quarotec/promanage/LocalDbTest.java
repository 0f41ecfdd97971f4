/*
 * Exercises moddb's local SQLite tables, whose names end in a suffix per database. It covers
 * stored passwords, per-database and global settings, remembered search words, search history and
 * slip history. Most tests switch main.tableSuffix to second and call initLocalDatabase again,
 * checking that rows saved under promanage do not show under the other suffix.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The phone's own database (moddb's local jobs), each run after the program's start. */
public class LocalDbTest extends AppTest {
	/**
	 * Builds an initialized B4A List, used both as bound query arguments and as the value the
	 * reads return.
	 */
	private static List list(String... items) {
		List l = new List();
		l.Initialize();
		for (String s : items) {
			l.Add(s);
		}
		return l;
	}

	/**
	 * Copies into an ArrayList so results compare with Arrays.asList.
	 */
	private static ArrayList<Object> items(List l) {
		ArrayList<Object> a = new ArrayList<>();
		for (int i = 0; i < l.getSize(); i++) {
			a.add(l.Get(i));
		}
		return a;
	}

	/**
	 * Ordering by name makes the table lists comparable as fixed lists.
	 */
	private static ArrayList<Object> tables(String like) {
		return items(query("Select name From sqlite_master Where type='table' And name Like ? Order by name", like));
	}

	/**
	 * Reads only the first column of each row, as a string, and closes the cursor before
	 * returning.
	 */
	private static List query(String sql, String... args) {
		List rows = list();
		android.database.Cursor c = moddb.database.ExecQuery2(sql, args);
		while (c.moveToNext()) {
			rows.Add(c.getString(0));
		}
		c.close();
		return rows;
	}

	/** The start's list plus a second database, as a two-entry company list. */
	private List twoDatabases() throws Exception {
		return moddb.initLocalDatabase(ba, list("promanage", "second"));
	}

	/** Ages a history row so that the recent-first order is known. */
	private static void age(String table, String column, String value, String date) {
		// The table and column names go into the SQL text, while the date and the matched value
		// are bound.
		moddb.database.ExecNonQuery2("Update " + table + " Set 날짜=? Where " + column + "=?", list(date, value));
	}

	@Test
	public void initLocalDatabaseCreatesTablesPerDatabaseAndListsCompanies() throws Exception {
		assertEquals(Arrays.asList("T레지_promanage", "T레지_데모", "T레지_전역"), tables("T레지%"));
		moddb.database.ExecNonQuery2("Insert Into TDB관리 (회사, DB명) Values (?,?)", list("가나상사", "second"));
		// With one company row added to TDB관리, the second entry is labelled "2: 가나상사", numbered
		// from 1.
		assertEquals(Arrays.asList("1: 회사", "2: 가나상사"), items(twoDatabases()));
		assertEquals(Arrays.asList("T검색이력_promanage", "T검색이력_second", "T검색이력_데모"), tables("T검색%"));
		// The second database gets its own set of four suffixed tables.
		assertEquals(4, tables("%_second").size());

		// a single DEMO entry on a new file: only the _데모 tables, numbered labels
		moddb.database.getObject().close();
		// Closing before deleting lets the next call create a new file instead of reusing the
		// existing tables.
		SQLiteDatabase.deleteDatabase(new File(moddb.dbDirectory, moddb.dbName));
		// A lone demo entry maps to the _데모 suffix, and its label has the form "데이터 : 1".
		assertEquals(Arrays.asList("데이터 : 1"), items(moddb.initLocalDatabase(ba, list("demo"))));
		assertEquals(Arrays.asList("T레지_데모", "T레지_전역"), tables("T레지%"));
		assertEquals(Arrays.asList("T보류_데모"), tables("T보류%"));
	}

	@Test
	public void credentialPerDatabaseAndFirstRunOnce() throws Exception {
		twoDatabases();
		moddb._subphoneconfigdb_savedbsetting_pass(ba, "promanage", "pw1");
		moddb._subphoneconfigdb_savedbsetting_pass(ba, "second", "pw2");
		assertEquals("pw1", moddb._subgetphoneconfigdb_pass(ba, "promanage"));
		// firstRun reads true after the first read following a save, and false after the second
		// read.
		assertTrue(main.firstRun);
		assertEquals("pw1", moddb._subgetphoneconfigdb_pass(ba, "promanage"));
		assertFalse(main.firstRun);
		moddb._subphoneconfigdb_savedbsetting_pass(ba, "promanage", "pw3");
		assertEquals("pw3", moddb._subgetphoneconfigdb_pass(ba, "promanage"));
		// Saving a new password does not bring firstRun back to true.
		assertFalse(main.firstRun);
		moddb._subgetphoneconfigdb_passdel(ba, "promanage");
		assertEquals("", moddb._subgetphoneconfigdb_pass(ba, "promanage"));
		assertEquals("pw2", moddb._subgetphoneconfigdb_pass(ba, "second"));
		// After the promanage password is deleted, firstRun reads true again, and the other
		// database's password is kept.
		assertTrue(main.firstRun);
		assertEquals("", moddb._subgetphoneconfigdb_pass(ba, "none"));
	}

	@Test
	public void settingsPerDatabaseCappedAt250BytesAndGlobalSettings() throws Exception {
		twoDatabases();
		moddb._subphoneconfigdb_savedbsetting(ba, "키", "값1");
		moddb._subphoneconfigdb_savedbsetting(ba, "키", "값2");
		moddb._subphoneconfigdb_savedbsetting_gbl(ba, "전역키", "전역값");
		main.tableSuffix = "second";
		assertEquals("없음", moddb.getUserConfigString(ba, "키", "없음"));
		moddb._subphoneconfigdb_savedbsetting(ba, "긴값", new String(new char[200]).replace('\0', '가'));
		// 200 characters of 가 counted as two bytes each make 400 bytes; the 250-byte cap cuts them
		// to 125 characters.
		assertEquals(125, moddb.getUserConfigString(ba, "긴값", "").length());
		// Global settings are read the same way whatever the suffix.
		assertEquals("전역값", moddb._subgetphoneconfigstring_gbl(ba, "전역키", ""));
		main.tableSuffix = "promanage";
		assertEquals("값2", moddb.getUserConfigString(ba, "키", "없음"));
		assertEquals("없음", moddb.getUserConfigString(ba, "긴값", "없음"));
		assertEquals("기본", moddb._subgetphoneconfigstring_gbl(ba, "없는키", "기본"));
		// Saving the same key twice leaves one row holding the last value.
		assertEquals(1, query("Select 값데이타 From T레지_promanage Where 값이름='키'").getSize());
	}

	@Test
	public void thirtyRememberedWordsNewestFirst() throws Exception {
		// w01..w31 in order: within one second the later word also sorts first
		ArrayList<Object> newest = new ArrayList<>();
		for (int i = 1; i <= 31; i++) {
			String w = String.format("w%02d", i);
			moddb._subphoneconfigdb_savecustsearchremember(ba, w);
			// The apostrophe checks that a quote is stored and returned unchanged.
			moddb._xxsubphoneconfigdb_savepartnamesearchremember(ba, "p'" + w);
			// Only 30 words are kept, so w01, the oldest, is left out of the expected list.
			if (i > 1) {
				newest.add(0, w);
			}
		}
		assertEquals(newest, items(moddb._subphoneconfigdb_getcustsearchremember(ba)));
		ArrayList<Object> parts = items(moddb._subphoneconfigdb_getpartnamesearchremember(ba));
		assertEquals(30, parts.size());
		assertEquals("p'w31", parts.get(0));
		assertEquals("p'w02", parts.get(29));
		// a word saved again takes its own slot back (matched trimmed, any case)
		moddb._subphoneconfigdb_savecustsearchremember(ba, " W05 ");
		newest.set(newest.indexOf("w05"), "W05");
		ArrayList<Object> again = items(moddb._subphoneconfigdb_getcustsearchremember(ba));
		// Both lists are sorted, so only the set of words is checked, not where W05 now ranks.
		again.sort(null);
		newest.sort(null);
		assertEquals(newest, again);
		main.tableSuffix = "second";
		twoDatabases();
		assertTrue(moddb._subphoneconfigdb_getcustsearchremember(ba).getSize() == 0);
		// The second database holds 30 remembered-word rows yet returns none, so empty slots are
		// not listed.
		assertEquals(30, query("Select 값이름 From T레지_second Where 값이름 Like '거래처_검색어%'").getSize());
	}

	@Test
	public void searchHistoryCountsAndSortOrders() throws Exception {
		// Counts are 다 three, 나 two and 가 one; " 가 " is stored trimmed, which is why aging "가"
		// matches it.
		for (String w : new String[] {"다", "나", "다", " 가 ", "나", "다"}) {
			moddb._subphoneconfigdb_searchhistorysave(ba, "거래처", w);
		}
		moddb._subphoneconfigdb_searchhistorysave(ba, "상품", "라");
		age("T검색이력_promanage", "검색어", "다", "2000-01-01 00:00:00");
		age("T검색이력_promanage", "검색어", "가", "2001-01-01 00:00:00");
		// The frequency order follows the counts, the name order is alphabetical, and in the
		// recent order 나 comes first because it was not aged, ahead of 가 (2001) and 다 (2000).
		assertEquals(Arrays.asList("다", "나", "가"), items(moddb._subphoneconfigdb_searchhistoryread(ba, "거래처", "빈도순")));
		assertEquals(Arrays.asList("가", "나", "다"), items(moddb._subphoneconfigdb_searchhistoryread(ba, "거래처", "가나순")));
		assertEquals(Arrays.asList("나", "가", "다"), items(moddb._subphoneconfigdb_searchhistoryread(ba, "거래처", "최근순")));
		moddb._subphoneconfigdb_searchhistorydelete(ba, "거래처", "나");
		assertEquals(Arrays.asList("가", "다"), items(moddb._subphoneconfigdb_searchhistoryread(ba, "거래처", "가나순")));
		// Each kind keeps its own history, so deleting from 거래처 leaves 상품 intact.
		assertEquals(Arrays.asList("라"), items(moddb._subphoneconfigdb_searchhistoryread(ba, "상품", "최근순")));
		main.tableSuffix = "second";
		twoDatabases();
		assertEquals(0, moddb._subphoneconfigdb_searchhistoryread(ba, "거래처", "가나순").getSize());
	}

	@Test
	public void slipHistoryCountsAndSortOrders() throws Exception {
		String[][] slips = {{"매출", "다상사"}, {"매입", "가상사"}, {"매출", "다상사"}, {"매출", "나상사"},
				{"매출", "다상사"}, {"매출", "나상사"}, {"매출", "일반소비자"}};
		for (String[] s : slips) {
			moddb._subphoneconfigdb_chithistorysave(ba, s[0], s[1]);
		}
		age("T전표이력_promanage", "회사", "다상사", "2000-01-01 00:00:00");
		age("T전표이력_promanage", "회사", "가상사", "2001-01-01 00:00:00");
		assertEquals(Arrays.asList("다상사 매출", "나상사 매출", "가상사 매입"), items(moddb._subphoneconfigdb_chithistoryread(ba, "빈도순")));
		assertEquals(Arrays.asList("가상사 매입", "나상사 매출", "다상사 매출"), items(moddb._subphoneconfigdb_chithistoryread(ba, "회사순")));
		// 나상사 was not aged, so it leads the recent order, ahead of 가상사 (2001) and 다상사 (2000).
		assertEquals(Arrays.asList("나상사 매출", "가상사 매입", "다상사 매출"), items(moddb._subphoneconfigdb_chithistoryread(ba, "최근순")));
		moddb._subphoneconfigdb_chithistorydelete(ba, "매출", "나상사");
		// a name is deleted as it was saved: trimmed and cut to 50 bytes
		String longName = " " + "라".repeat(30) + " ";
		moddb._subphoneconfigdb_chithistorysave(ba, "매출", longName);
		moddb._subphoneconfigdb_chithistorydelete(ba, "매출", longName);
		assertEquals(Arrays.asList("가상사 매입", "다상사 매출"), items(moddb._subphoneconfigdb_chithistoryread(ba, "회사순")));
		main.tableSuffix = "second";
		twoDatabases();
		assertEquals(0, moddb._subphoneconfigdb_chithistoryread(ba, "회사순").getSize());
	}
}
