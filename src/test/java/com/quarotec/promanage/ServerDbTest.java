/*
 * Runs moddb's server jobs against rows seeded by serverRows. The seeded data covers a schedule
 * note, three order slips, bank and card masters, two customers, products, bank ledger entries, a
 * bill, card payments, ledger accounts, phone-type and product-class masters, and staff. Results
 * are read from moddb's return values, from globals it sets on main, or through column(), which
 * queries the program's own connection. The last test stops the server and checks each job's
 * failure value and the dialogs it shows.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import anywheresoftware.b4a.objects.collections.List;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** moddb's server-side jobs, called as a form would call them, on rows put in the server database. */
public class ServerDbTest extends AppTest {
	@Override
	protected void serverRows() throws Exception {
		setting("메인_주문앱사용", "사용함");
		setting("기본단가", "소매");
		// The note's summary holds a CRLF, and the note test expects it back as a plain newline.
		// Ledger rows 3 and 5 (숨김 and 연회비) carry the '0' flags that keep them out of the detail
		// and class lists.
		sql("Insert Into 일정_자료 Values ('2024-03-05', '요약\r\n둘', '자세히')",
				"Insert Into 전표_묶음자료 (전표번호, 계정, 주문상태) Values ('S1', '매출', '주문:접수'), ('S2', '매출', '주문:접수'), ('S3', '매출', '취소:고객')",
				"Insert Into 은행통장_등록 Values ('국민'), ('우리')",
				"Insert Into 신용카드_가맹 Values ('비씨'), ('현대')",
				"Insert Into 거래처_자료 (회사, 이름, 구분, 담당사원, 분류, 미수금, 여신한도, 입력번호) Values "
						+ "('가게', '', '일반거래처', '김', '매출', 15000, 50000, 1), (Null, '홍길동', '일반거래처', '이', '매입', 700, 1000, 2)",
				"Insert Into 제품_자료 (품명, 바코드) Values ('사과', '880123'), ('배', '880124'), ('감', '')",
				"Insert Into 금전출납_자료 (고유키, 전표번호, 현금예금_약칭, 날짜, 입력순서, 입금액, 출금액) Values "
						+ "('K1', 'B1', '국민', '2024-03-01', 1, 500000, 0), ('K2', 'B2', '국민', '2024-03-05', 1, 0, 120000), "
						+ "('K3', 'B3', '국민', '2024-03-05', 2, 1000, 0), ('K4', 'B4', '신한', '2024-03-05', 1, 30, 0)",
				"Insert Into 어음관리_자료 Values ('B1', '받을어음')",
				"Insert Into 신용카드_자료 (전표번호, 카드명, 승인번호, 카드금액, 거래일) Values "
						+ "('C1', '비씨', '123취소', 1000, '2024-02-01'), ('C1', '비씨', '4567', 2500, '2024-02-01'), ('C2', '삼성', '', 500, '2024-04-01')",
				"Insert Into 금전출납_계정 Values ('은행', '이자', '1', '1', '입금', 1, 1), ('은행', '수수료', '1', '1', '출금', 1, 2), "
						+ "('은행', '숨김', '1', '0', '입금', 1, 3), ('현금', '', '1', '1', '입금', 2, 1), ('카드', '연회비', '0', '1', '출금', 3, 1)",
				"Insert Into 거래처_등록어_전화부서직위필드 Values ('회사'), ('직장'), (Null)",
				"Insert Into 제품_분류_순서정하기 Values ('과일', 2), ('무분류', 1), ('채소', 3)",
				"Insert Into 사원_자료 Values ('박', Null), ('김', '재직'), ('이', '퇴사')");
	}

	/** Column 0 of the data rows of a query through the program's connection. */
	private static String column(String query) {
		ArrayList<String> values = new ArrayList<>();
		ArrayList<ArrayList<String>> rows = main._sql.Query(query);
		// Row 0 of a Query result is the header row, so reading starts at 1.
		for (int i = 1; i < rows.size(); i++) {
			values.add(rows.get(i).get(0));
		}
		return values.toString();
	}

	/**
	 * The wrapped list's text, such as [a, b], lets one assertion compare the whole list.
	 */
	private static String text(List list) {
		return list.getObject().toString();
	}

	/**
	 * A List must be initialized before moddb can fill it.
	 */
	private static List list() {
		List l = new List();
		l.Initialize();
		return l;
	}

	@Test
	public void sqlIsWrittenForTheServersDialect() throws Exception {
		// The server is not MSSQL, so Top is rewritten out, even inside a subquery. Under MSSQL
		// the query passes unchanged, and dates use convert(..., 126).
		String top = moddb.adjustQueryForServer(ba, "Select Top 2 품명 From 제품_자료 Order By 품명");
		assertFalse(top.toUpperCase().contains("TOP"));
		assertEquals("[감, 배]", column(top));
		assertEquals("[배]", column(moddb.adjustQueryForServer(ba,
				"Select 품명 From 제품_자료 Where 바코드 = (Select Top 1 바코드 From 제품_자료 Order By 바코드 Desc)")));
		assertEquals("[2024-03-05]", column("Select " + moddb.formatDateSql(ba, "2024-03-05")));
		// The non-empty names sort as 감, 배, 사과. Arguments 1 and 2 yield only 배.
		assertEquals("[배]", column(moddb._getpagingquery(ba, "제품_자료", "품명", " Where 품명 <> ''", " Order By 품명", 1, 2)));
		// The server type is swapped and restored in finally, so later tests in the same run see
		// the real type.
		String type = main._gblstr서버a_db종류;
		main._gblstr서버a_db종류 = "MSSQL";
		try {
			String q = "Select Top 1 a From (Select Top 2 a From t) x";
			assertEquals(q, moddb.adjustQueryForServer(ba, q));
			assertEquals("convert(varchar(10),'2024-03-05',126)", moddb.formatDateSql(ba, "2024-03-05"));
		} finally {
			main._gblstr서버a_db종류 = type;
		}
	}

	@Test
	public void theDaysNoteIsDateSummaryAndDetail() throws Exception {
		assertEquals("2024-03-05\n요약\n둘\n자세히", moddb.loadDailyNote(ba, "2024-03-05"));
		assertEquals("", moddb.loadDailyNote(ba, "2024-03-06"));
	}

	@Test
	public void existsOrNot() throws Exception {
		// The existence checks return the strings 존재 or 없음, while hasMatchingRows returns a
		// boolean.
		assertEquals("존재", moddb.getSlipNumberStatus(ba, "S1"));
		assertEquals("없음", moddb.getSlipNumberStatus(ba, "S9"));
		assertEquals("존재", moddb._submasterdb_banknameexist(ba, "우리"));
		assertEquals("없음", moddb._submasterdb_banknameexist(ba, "신한"));
		assertEquals("존재", moddb._submasterdb_cardnameexist(ba, "현대"));
		assertEquals("없음", moddb._submasterdb_cardnameexist(ba, "삼성"));
		assertTrue(moddb.hasMatchingRows(ba, "Select Top 1 품명 From 제품_자료 Where 바코드 = '880123'"));
		assertFalse(moddb.hasMatchingRows(ba, "Select Top 1 품명 From 제품_자료 Where 바코드 = '1'"));
	}

	@Test
	public void customerLookupSetsClassReceivableAndLimit() throws Exception {
		// A lookup by company sets main's sales/purchase class, receivable and credit limit. A
		// customer without a company is looked up by the name in parentheses.
		assertEquals("존재", moddb._findpartnerclassification(ba, "가게"));
		assertEquals("매출", main._gblstr거래처관리_매출매입분류);
		assertEquals(15000.0, main._gblcur거래처전채미수금, 0);
		assertEquals(50000L, main._gblnum거래처미수한도);
		assertEquals("존재", moddb._findpartnerclassification(ba, "(홍길동)"));
		assertEquals("매입", main._gblstr거래처관리_매출매입분류);
		assertEquals(700.0, main._gblcur거래처전채미수금, 0);
		assertEquals(1000L, main._gblnum거래처미수한도);
		// With the staff-only filter on a different staff member, 가게 is not found and the class
		// global is cleared. The filter is reset before the next lookup.
		modcomm._gblstr담당자만조회_거래처 = "이";
		assertEquals("없음", moddb._findpartnerclassification(ba, "가게"));
		assertEquals("", main._gblstr거래처관리_매출매입분류);
		modcomm._gblstr담당자만조회_거래처 = "";
		assertEquals(15000.0, moddb._getreceivablebalance(ba, "가게"), 0);
	}

	@Test
	public void singleValues() throws Exception {
		assertEquals("사과", moddb.getProductNameByBarcode(ba, "880123"));
		assertEquals("국민", moddb.getBankShortName(ba, "B2"));
		assertEquals("받을어음", moddb.getBillType(ba, "B1"));
		assertEquals("삼성", moddb.getCardName(ba, "C2"));
		assertEquals("4567", moddb._submasterdb_getapprovalnumcard(ba, "C1"));
		assertEquals("", moddb._submasterdb_getapprovalnumcard(ba, "C2"));
		// A stored setting returns its value; a missing key returns the given default.
		assertEquals("소매", moddb._substrserverdb_getinidbstring(ba, "기본단가", "도매"));
		assertEquals("도매", moddb._substrserverdb_getinidbstring(ba, "없는값", "도매"));
	}

	@Test
	public void pickerLists() throws Exception {
		// The account-class list always starts with 전체, and 카드 is left out by its flag. The detail
		// list joins each account name with its direction and skips the hidden row.
		assertEquals("[전체, 은행, 현금]", text(moddb._submasterdb_getbankaccountclass(ba)));
		assertEquals("[이자입금, 수수료출금]", text(moddb._submasterdb_getbankaccountdetail(ba, "은행")));
		// The 데이터내 variants list names found in the transaction rows, including 신한 and 삼성, which
		// are not registered. The other variants list the registered masters.
		assertEquals("[국민, 신한]", text(moddb._submasterdb_getbankname(ba, "데이터내통장명")));
		assertEquals("[국민, 우리]", text(moddb._submasterdb_getbankname(ba, "등록")));
		assertEquals("[비씨, 삼성]", text(moddb._submasterdb_getcardname(ba, "데이터내카드명")));
		assertEquals("[비씨, 현대]", text(moddb._submasterdb_getcardname(ba, "가맹")));
		// The phone types start with 공란, the null row is left out, and 회사 appears only once.
		assertEquals("[공란, 회사, 휴대폰, 팩스, 집, 직장]", text(moddb._submasterdb_getcustteltype(ba)));
		// For 조회, the classes follow their sort order with 무분류 included. For 입력, 무분류 is dropped.
		assertEquals("[분류공란, 무분류, 과일, 채소]", text(moddb._submasterdb_getpnclass(ba, "조회")));
		assertEquals("[분류공란, 과일, 채소]", text(moddb._submasterdb_getpnclass(ba, "입력")));
		assertEquals("[김, 박]", text(moddb._submasterdb_getstaff(ba)));
	}

	@Test
	public void pickerMastersAreEditedWithoutRepeats() throws Exception {
		// Adding 휴대폰 stores nothing, and 직장 is not stored twice. Deleting 회사 leaves only 직급 and 직장
		// in the table.
		moddb._submasterdb_setcustteltype(ba, "직급");
		moddb._submasterdb_setcustteltype(ba, "휴대폰");
		moddb._submasterdb_setcustteltype(ba, "직장");
		moddb._submasterdb_delcustteltype(ba, "회사");
		assertEquals("[직급, 직장]", column("Select 구분_전화 From 거래처_등록어_전화부서직위필드 Where 구분_전화 Is Not Null Order By 구분_전화"));
		// 곡물 added twice appears once and lists first. Adding the existing 과일 changes nothing, and
		// deleting it removes it from the list.
		moddb._submasterdb_setpnclass(ba, "곡물");
		moddb._submasterdb_setpnclass(ba, "곡물");
		moddb._submasterdb_setpnclass(ba, "과일");
		assertEquals("[분류공란, 곡물, 무분류, 과일, 채소]", text(moddb._submasterdb_getpnclass(ba, "조회")));
		moddb._submasterdb_delpnclass(ba, "과일");
		assertEquals("[분류공란, 곡물, 무분류, 채소]", text(moddb._submasterdb_getpnclass(ba, "조회")));
	}

	@Test
	public void totalsAndBalances() throws Exception {
		// 국민's 381,000 is 500000 − 120000 + 1000. 비씨's 3,500 is 1000 + 2500 across both C1 rows.
		// 은행 has three accounts, the hidden one included.
		assertEquals("381,000", moddb._submasterdb_getbanksum(ba, "국민"));
		assertEquals("3,500", moddb._submasterdb_getcardsum(ba, "비씨"));
		assertEquals("3", moddb._subbank_classcount(ba, "은행"));
		// The balance helper runs inside a transaction opened here and rolled back afterwards, so
		// the rows end as they started.
		assertEquals("OK", main._sql.ing_BeginT());
		// A new entry dated 03-04 gets the balance before that date, 500000. Editing K3 on 03-05
		// gives 500000 − 120000 = 380000, which leaves out K3's own 1000.
		assertEquals("500000", moddb._subbankjanak_ing(ba, "입력", "2024-03-04", "국민", ""));
		assertEquals("380000", moddb._subbankjanak_ing(ba, "수정", "2024-03-05", "국민", "K3"));
		main._sql.ing_RollBack();
	}

	@Test
	public void counts() throws Exception {
		// Counts return ints. The order summary counts S1 and S2 as orders and S3 as a
		// cancellation.
		assertEquals(3, moddb._countrowsbytype(ba, "전표묶음", ""));
		assertEquals(1, moddb._countrowsbytype(ba, "거래처", " Where 분류 = '매입'"));
		assertEquals(3, moddb._countqueryrows(ba, "Select Count(*) From 제품_자료"));
		assertEquals("주문 2건, 취소 1건", moddb._getordersummary(ba));
	}

	@Test
	public void theNextVoucherNumberFollowsTheLastOne() throws Exception {
		// Two calls differ by exactly one, and the number table still holds a single row
		// afterwards.
		double first = moddb._getvouchernumber(ba);
		assertTrue(first >= 1);
		assertEquals(first + 1, moddb._getvouchernumber(ba), 0);
		assertEquals("[1]", column("Select Count(*) From 전표번호_생성"));
	}

	@Test
	public void periodPresetsRunFromThisMonthBackToTheTablesRange() throws Exception {
		List starts = list(), ends = list(), years = list(), months = list();
		LocalDate today = LocalDate.now();
		LocalDate month = today.withDayOfMonth(1);
		// The presets are this month, the four months before it, this year from January 1, then
		// the table's whole date range. Ends fall on the day before the next preset's month, or
		// today for the current periods.
		assertEquals(4, moddb._loaddateperiods(ba, "금전출납_자료", starts, ends, years, months));
		assertEquals("[" + month + ", " + month.minusMonths(1) + ", " + month.minusMonths(2) + ", " + month.minusMonths(3)
				+ ", " + month.minusMonths(4) + ", " + today.withDayOfYear(1) + ", 2024-03-01]", text(starts));
		assertEquals("[" + today + ", " + month.minusDays(1) + ", " + month.minusMonths(1).minusDays(1) + ", "
				+ month.minusMonths(2).minusDays(1) + ", " + month.minusMonths(3).minusDays(1) + ", " + today
				+ ", 2024-03-05]", text(ends));
		assertEquals(String.format("%02d~", today.getMonthValue()), months.Get(0));
		assertEquals(String.valueOf(month.minusMonths(4).getYear()), years.Get(4));
		assertEquals("01~", months.Get(5));
		// The second call refills the lists rather than appending, so index 6 then holds the card
		// table's earliest date.
		assertEquals(3, moddb._loaddateperiods(ba, "신용카드_자료", starts, ends, years, months));
		assertEquals("2024-02-01", starts.Get(6));
	}

	@Test
	public void serverTimeAndDatabaseSize() throws Exception {
		// Clearing the globals first shows that _loadservertime sets them: 조회 fills
		// _otherdatetime, and 로그인 fills _logindatetime.
		main._otherdatetime = "";
		assertEquals(LocalDate.now().toString(), moddb._loadservertime(ba, "조회"));
		assertTrue(main._otherdatetime.startsWith(LocalDate.now().toString()));
		main._logindatetime = "";
		moddb._loadservertime(ba, "로그인");
		assertTrue(main._logindatetime.startsWith(LocalDate.now().toString()));
		// 40 rows of 60000 characters and a fresh table analysis make the size in whole megabytes
		// non-zero before the two are compared.
		sql("Insert Into 일정_자료 (자세히) Select Repeat('x', 60000) From seq_1_to_40", "Analyze Table 일정_자료");
		String size = column("Select Floor(Sum(data_length + index_length) / 1024 / 1024) From information_schema.TABLES"
				+ " Where table_schema = '" + main._gblstr서버d_db명 + "'");
		assertFalse(size.equals("[0]"));
		assertEquals(size, "[" + moddb._getdatabasesize(ba) + "]");
	}

	@Test
	public void textHelpers() throws Exception {
		// The token after the colon ends at the space, and input without a colon gives an empty
		// string. 기타 매출 gives no account code.
		assertEquals("홍길동", moddb.parseTokenAfterColon(ba, "주문:홍길동 3건"));
		assertEquals("", moddb.parseTokenAfterColon(ba, "주문"));
		assertEquals("매출", moddb.parseAccountTypeCode(ba, "현영 매출사"));
		assertEquals("카드", moddb.parseAccountTypeCode(ba, "일반카드:1"));
		assertEquals("", moddb.parseAccountTypeCode(ba, "기타 매출"));
	}

	@Test
	public void aStoppedServerGivesTheFailureResultAndTheNetworkStatusDialog() throws Exception {
		// After the stop, each job returns its failure value: 연결안됨, X연결안됨X, -1, or a list holding
		// only 전체. Each of the nine calls shows one dialog, and the last is titled 연결 안됨.
		serverStopped();
		int shown = ShadowDialog.getShownDialogs().size();
		assertEquals("연결안됨", moddb.getSlipNumberStatus(ba, "S1"));
		assertEquals("연결안됨", moddb._submasterdb_cardnameexist(ba, "비씨"));
		assertEquals("X연결안됨X", moddb._findpartnerclassification(ba, "가게"));
		assertEquals("연결안됨", moddb._substrserverdb_getinidbstring(ba, "기본단가", "도매"));
		assertEquals("연결안됨", moddb._submasterdb_getbanksum(ba, "국민"));
		assertEquals("연결안됨", moddb._loadservertime(ba, "조회"));
		assertEquals("연결안됨", moddb._getdatabasesize(ba));
		assertEquals(-1, moddb._countrowsbytype(ba, "전표묶음", ""));
		assertEquals("[전체]", text(moddb._submasterdb_getbankaccountclass(ba)));
		assertEquals(9, ShadowDialog.getShownDialogs().size() - shown);
		assertTrue(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString().contains("연결 안됨"));
		assertEquals(-1, moddb._getvouchernumber(ba), 0);
	}
}
