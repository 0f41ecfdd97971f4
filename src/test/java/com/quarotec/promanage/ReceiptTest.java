/*
 * Checks modprint's receipt building on rows seeded in the server database. Before the program
 * starts, serverRows stores the layout and term settings, five slips with their items, products,
 * tax classes of the item groups and one card payment. Each receipt() call first sets main's
 * slip-form globals and then asks buildSlipPrintText for the text, so tests change the paper
 * width, copy count or VAT display global just before calling it. Other tests cover the common
 * versus separate layout load, the status strings returned instead of text, the slip-kind label
 * and parsing a payment-result field.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Receipt layout and terms, a slip's receipt text, the slip-kind label and a payment-result field (modprint). */
public class ReceiptTest extends AppTest {
	/**
	 * Setting keys and values for the server. The empty title is replaced by the default title, as
	 * the first test shows. The OnlyB entries are the separate-form values, loaded only once that
	 * form is chosen.
	 */
	private static final String[][] LAYOUT = {{"SP_All영수증_제목", ""}, {"SP_All영수증_상단1", "가나상사 본점"},
			{"SP_All영수증_하단1", "감사합니다"}, {"SP_All영수증_담당자", "사용안함"}, {"SP_All영수용어_전표구분", "구분"},
			{"SP_All영수용어_고객명", "고객"}, {"SP_All영수용어_날짜", "일자"}, {"SP_All영수용어_품명", "품명"},
			{"SP_All영수용어_단가", "단가"}, {"SP_All영수용어_수량", "수량"}, {"SP_All영수용어_금액", "금액"},
			{"SP_All영수용어_합계", "합계"}, {"SP_All영수용어_수금", "수금액"}, {"SP_All영수용어_에누리", "에누리"},
			{"SP_All영수용어_입금액", "입금액"}, {"SP_All영수용어_전잔액", "전잔액"}, {"SP_All영수용어_미수잔액", "미수잔액"},
			{"SP_OnlyP01_영수증내용존재", "존재"}, {"SP_OnlyP01_영수용어존재", "존재"},
			{"SP_OnlyB영수증01_상단1", "개별 본점"}, {"SP_OnlyB영수용어01_품명", "상품"}, {"영수증_매입인쇄", "인쇄안함"}};

	@Override
	protected void serverRows() throws Exception {
		for (String[] row : LAYOUT) {
			setting(row[0], row[1]);
		}
		// Arguments are the slip number, account, payment means, amount paid in, discount, prior
		// balance, balance after and the extra field. Slip 101 is a card sale, 102 carries a
		// cash-receipt marker, 103 is a collection, 104 a purchase, and 105 has 120 items.
		slip("101", "매출", "카드", 11000, 0, 5000, 8000, "CARD");
		slip("102", "매출", "현금", 3000, 0, 0, 0, "현영E12345678");
		slip("103", "수금", "현금", 30000, 1000, 50000, 19000, "");
		slip("104", "매입", "현금", 0, 0, 0, 0, "");
		slip("105", "매출", "현금", 0, 0, 0, 0, "");
		// The first item has a supply of 10000 and VAT of 1000 on quantity 2, so it prints a unit
		// price of 5,500 and an amount of 11,000. 과일 is taxed and 채소 exempt, which splits the
		// totals into taxed 10,000, exempt 3,000 and VAT 1,000.
		StringBuilder items = new StringBuilder("('101', 1, '과일', '사과', 2, 5000, 10000, 1000), "
				+ "('101', 2, '채소', '배추', 1, 3000, 3000, 0), ('102', 1, '채소', '배추', 1, 3000, 3000, 0)");
		StringBuilder products = new StringBuilder("('사과', '8801111'), ('배추', '8802222')");
		// 120 items, each with its own barcode, take slip 105 past a hundred lines; the barcode
		// test needs this.
		for (int i = 1; i <= 120; i++) {
			items.append(", ('105', ").append(i).append(", '과일', '품목").append(i).append("', 1, 100, 100, 0)");
			products.append(", ('품목").append(i).append("', 'BC").append(i).append("')");
		}
		// The company is set on every item row after the insert, so all items belong to the
		// company the receipts are asked for.
		sql("Insert Into 전표_세부자료 (전표번호, 전표입력순서, 대분류, 품명, 수량, 단가, 공급가액, 세액) Values " + items,
				"Update 전표_세부자료 Set 회사 = '가나상사'", "Insert Into 제품_자료 (품명, 바코드) Values " + products,
				"Insert Into 제품_분류_대 (품명_대, 과세구분) Values ('과일', '과세'), ('채소', '면세')",
				"Insert Into 신용카드_자료 (전표번호, 거래일, 카드금액, 카드번호, 할부기간, 승인번호, 메모, 단말기카드명) Values "
						+ "('101', '2024-03-05', 11000, '9410-12**-****-3456', '0', '30012345', '', 'KB국민')");
	}

	/**
	 * The row is built by concatenation, so the doubles appear as 11000.0 and so on, which the
	 * server reads as numbers.
	 */
	private static void slip(String no, String kind, String pay, double in, double off, double before, double after,
			String extra) throws Exception {
		sql("Insert Into 전표_묶음자료 (회사_전표번호, 날짜, 계정, 결재수단, 입금액, 출금액, 할인액, 전잔액, 잔액누계, 기타여분) Values "
				+ "('가나상사 " + no + "', '2024-03-05', '" + kind + "', '" + pay + "', " + in + ", 0, " + off + ", "
				+ before + ", " + after + ", '" + extra + "')");
	}

	/** What the slip form sets before it asks for a receipt. */
	private String receipt(String no) throws Exception {
		main.isSlipMode = true;
		main.slipKind = "매출";
		main.selectedCustomerName = "가나상사";
		// With both printer flags on, each item line is followed by its barcode and the balance
		// block ends with the outstanding balance.
		main._gblbool프린터_바코드인쇄 = true;
		main._gblbool프린터_미수잔액인쇄 = true;
		return modprint.buildSlipPrintText(ba, "가나상사", no);
	}

	/**
	 * The rule line at the default width; the three-inch test builds its own, longer rule.
	 */
	private static final String LINE2 = "-------------------------------\n";

	private static void has(String text, String... parts) {
		for (String part : parts) {
			assertTrue(part + " in:\n" + text, text.contains(part));
		}
	}

	/**
	 * The newest alert's message. Tests check the error code in parentheses at its end.
	 */
	private static String lastDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void layoutAndTermsLoadFromTheServerAtTheStart() {
		// The empty server title falls back to the default title, and the other values arrive as
		// set. 사용안함 for the staff line turns the staff flag off, while the customer name stays on.
		assertEquals("    영 수 증", modprint._gblstr영수증all_제목);
		assertEquals("가나상사 본점", modprint._gblstr영수증all_상단1);
		assertEquals("감사합니다", modprint._gblstr영수증all_하단1);
		assertFalse(modprint._gblbool영수증_담당자사용);
		assertTrue(modprint._gblbool영수증_고객명사용);
		assertEquals("품명", modprint._gblstr영수용어all_품명);
		assertEquals("미수잔액", modprint._gblstr영수용어all_미수잔액);
	}

	@Test
	public void ownFormLoadsFromTheServerOnceAndThenFromTheLocalSettings() throws Exception {
		// Choosing the separate form makes _subdb_getprintconfig return an empty string. It loads
		// the OnlyB values into the same globals the common form uses and copies them into local
		// settings. After the server table is emptied, a second call still restores them from the
		// local copy.
		moddb._subphoneconfigdb_savedbsetting(ba, "프린터_공통양식사용", "개별양식");
		assertEquals("", modprint._subdb_getprintconfig(ba));
		assertEquals("개별 본점", modprint._gblstr영수증all_상단1);
		assertEquals("상품", modprint._gblstr영수용어all_품명);
		assertEquals("개별 본점", moddb.getUserConfigString(ba, "SP_OnlyB영수증_상단1", ""));
		assertEquals("상품", moddb.getUserConfigString(ba, "SP_OnlyB영수용어_품명", ""));
		assertEquals("존재", moddb.getUserConfigString(ba, "영수증_영수증내용존재", ""));
		assertEquals("존재", moddb.getUserConfigString(ba, "영수증_영수용어존재", ""));
		sql("Truncate Table 레지스트리_자료");
		modprint._gblstr영수증all_상단1 = "";
		modprint._gblstr영수용어all_품명 = "";
		modprint._subdb_getprintconfig(ba);
		assertEquals("개별 본점", modprint._gblstr영수증all_상단1);
		assertEquals("상품", modprint._gblstr영수용어all_품명);
	}

	@Test
	public void salesSlipWithACardPrintsHeaderItemsVatBalancesCardAndFooter() throws Exception {
		// The kind label after 구분: is empty here. No staff line appears because the layout turned
		// it off.
		String text = receipt("101");
		assertTrue(text, text.startsWith("/    영 수 증\n.\n가나상사 본점\n\n구분: \n고객: 가나상사\n일자: 2024-03-05\n" + LINE2
				+ "품명    단가    수량      금액\n" + LINE2));
		assertFalse(text.contains("담당"));
		// The exempt and taxed amounts are printed before the totals: 3,000 + 10,000 + 1,000 VAT =
		// 14,000. The prior balance of 5,000 plus the sale, less 11,000 paid in, leaves 8,000
		// outstanding.
		has(text, "\n01) 사과\n8801111\n       5,500       2     11,000\n*02) 배추\n8802222\n       3,000       1      3,000\n",
				"\n면세물품가                3,000\n과세물품가               10,000\n부가세                    1,000\n"
						+ "/합계      14,000\n/전잔액     5,000\n/입금액    11,000\n/미수잔액   8,000\n" + LINE2);
		// The card block comes from slip 101's row in 신용카드_자료. An installment value of '0' prints
		// as 일시불, and the footer closes the text.
		assertTrue(text, text.endsWith("\n-----------신용카드------------\n카드번호: 9410-12**-****-3456\n할부개월: 일시불\n"
				+ "카드사명: KB국민\n승인번호: 30012345\n\n감사합니다\n"));
	}

	@Test
	public void threeInchTwoCopiesWithoutTheVatBlock() throws Exception {
		// Three-inch paper widens every rule and column. Two copies put the receipt in twice, so
		// splitting on the title gives three parts. A dashed cut line separates the copies, and
		// none follows the last copy.
		main._gblreg프린터_프린터인치 = "3인치";
		main._gbldbl프린터_인쇄매수 = 2;
		modcomm._gblstr서버설정all_영수증인쇄부가세표기여부 = "표기안함";
		String text = receipt("101");
		String line3 = "-----------------------------------------------\n";
		// Splitting with limit -1 keeps the empty leading part, so two titles give length 3.
		assertEquals(3, text.split("/    영 수 증\n", -1).length);
		has(text, line3 + "품명                    단가    수량       금액\n" + line3,
				"\n01) 사과\n8801111                5,500       2     11,000\n02) 배추\n",
				line3 + "/합계             14,000\n", "\n------------------신용카드------------------\n",
				"\n감사합니다\n-  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -\n.\n/    영 수 증\n");
		assertFalse(text.contains("부가세"));
		assertTrue(text.endsWith("\n감사합니다\n"));
	}

	@Test
	public void cashReceiptSlipAndPaymentSlip() throws Exception {
		// With VAT shown for everything, the cash slip's 3,000 splits into 2,727 (3,000 / 1.1,
		// dropping the fraction) plus 273 VAT. The digits after 현영E in the marker become the
		// approval number.
		modcomm._gblstr서버설정all_영수증인쇄부가세표기여부 = "전체";
		has(receipt("102"), "\n01) 배추\n", "\n과세물품가                2,727\n부가세                      273\n/합계       3,000\n",
				"\n----------현금영수증-----------\n승인번호: ", "12345678\n문의: 126 국세청 콜센터\nhttp://현금영수증.kr\n\n감사합니다\n");
		// A collection slip has no item table. The header is followed by the collected amount,
		// discount, prior balance and outstanding balance, then the footer.
		has(receipt("103"), "일자: 2024-03-05\n" + LINE2 + "/수금액    30,000\n/에누리     1,000\n/전잔액    50,000\n/미수잔액  19,000\n"
				+ LINE2 + "감사합니다\n");
	}

	@Test
	public void slipOfMoreThanAHundredItemsGetsEveryBarcode() throws Exception {
		// no per-item tax lookups for the 120 items
		modcomm._gblstr서버설정all_영수증인쇄부가세표기여부 = "표기안함";
		String text = receipt("105");
		for (int i = 1; i <= 120; i++) {
			has(text, ") 품목" + i + "\nBC" + i + "\n");
		}
	}

	@Test
	public void missingSlipPurchaseSlipAndStoppedServerGiveTheirStatus() throws Exception {
		// Status strings take the place of the text: one for an unknown slip, one for a purchase
		// slip while purchase printing is off, and one for no connection, which also shows an
		// alert ending in (151). The config load then shows (155) and keeps the values loaded
		// earlier.
		assertEquals("출력전표없음", receipt("999"));
		assertEquals("매입출력제한", receipt("104"));
		serverStopped();
		assertEquals("연결안됨", receipt("101"));
		assertTrue(lastDialogMessage().endsWith("(151)"));
		assertEquals("", modprint._subdb_getprintconfig(ba));
		assertTrue(lastDialogMessage().endsWith("(155)"));
		assertEquals("가나상사 본점", modprint._gblstr영수증all_상단1);
	}

	@Test
	public void slipKindLabelJoinsKindAndPayType() throws Exception {
		// the case literals are hidden (empty), so only "" matches a kind and a pay type
		modprint._gblstr영수용어all_매출 = "매출";
		modprint._gblstr영수용어all_현금 = "현금";
		// The label joins the kind and pay-type terms as kind(pay). A pay term of one blank leaves
		// only the kind.
		assertEquals("매출(현금)", modprint._buildlabel(ba, ""));
		assertEquals("", modprint._buildlabel(ba, "매출현금"));
		modprint._gblstr영수용어all_현금 = " ";
		assertEquals("매출", modprint._buildlabel(ba, ""));
	}

	@Test
	public void paymentResultFieldIsTheValueAfterItsKey() throws Exception {
		// Each Korean field name is looked up by its key in the data, and the value is the text
		// after key= up to the next comma. The approval number comes back upper-cased. Fields with
		// no value in the data give empty strings.
		String data = "{CARD_NO=9410-12**, Approval_No=ab12, card_name=KB국민, serial_no}";
		assertEquals("9410-12**", modprint._extractfieldvalue(ba, "카드번호", data));
		assertEquals("AB12", modprint._extractfieldvalue(ba, "현금영수증승인번호", data));
		assertEquals("KB국민", modprint._extractfieldvalue(ba, "카드사명", data));
		assertEquals("", modprint._extractfieldvalue(ba, "현금영수증수신번호", data));
		assertEquals("", modprint._extractfieldvalue(ba, "주문번호", data));
		assertEquals("", modprint._extractfieldvalue(ba, "카드결재금액", data));
	}
}
