/*
 * Runs the app's lookups and small writes against two stores: the server connection main._sql and
 * a local SQLite file held in database. A server Query result is a list whose element 0 holds the
 * column names and whose later elements are data rows, so every reader here starts at index 1.
 * Server Select text goes through adjustQueryForServer, except in _countqueryrows and the MSSQL
 * branch of _getpagingquery. That call leaves MSSQL text alone and otherwise turns SELECT TOP n
 * into a LIMIT n form, so callers can write TOP-style SQL for either server. A failed server read
 * calls modcomm._shownetworkstatus with a code of its own and usually returns a status word or an
 * empty default. _process_globals must run before initLocalDatabase, which opens or creates the
 * local file that the _subphoneconfigdb_ methods need.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

public class moddb {
	/**
	 * The one static instance of this module, used only to reach the module fields below from the
	 * static methods.
	 */
	private static moddb mostCurrent = new moddb();
	/**
	 * This must be opened before any _subphoneconfigdb_ method is called. The _submasterdb_
	 * methods use main._sql instead.
	 */
	public static SQL database = null;
	/**
	 * Set by _process_globals; initLocalDatabase combines them to find, open or create the local
	 * SQLite file.
	 */
	public static String dbName = "";
	public static String dbDirectory = "";
	/**
	 * These fields are never assigned here and stay null. Calls such as vbModule._len,
	 * commModule._shownetworkstatus and mainModule._gblstr서버a_db종류 reach members that this module
	 * also uses through the class name. Java resolves such static members from the field's
	 * declared type without reading the object, so the null value does not stop those calls.
	 */
	public Common __c = null;
	public main mainModule = null;
	public frminput inputForm = null;
	public modcomm commModule = null;
	public frmcust customerForm = null;
	public frmpn pnForm = null;
	public frmcustadd customerAddForm = null;
	public frmpnadd pnAddForm = null;
	public frmpndetail pnDetailForm = null;
	public frmschdetail schDetailForm = null;
	public frmbank bankForm = null;
	public frmbankadd bankAddForm = null;
	public frmcard cardForm = null;
	public frmcardadd cardAddForm = null;
	public frmcustdetail customerDetailForm = null;
	public frmreport reportForm = null;
	public frmsch schForm = null;
	public frmtest testForm = null;
	public modchitedit chitEditModule = null;
	public modlunar lunarModule = null;
	public modprint printModule = null;
	public modservice1 serviceModule = null;
	public modslidingpanel slidingPanelModule = null;
	public sc scModule = null;
	public smodrun smodrunModule = null;
	public vb vbModule = null;
	public httputils2service httpUtilsService = null;

	/**
	 * A code module is used only through its static members, so asking it for an instance object
	 * always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Rewrites a query that starts with SELECT TOP n into Select ... LIMIT n. Example: for SELECT
	 * TOP 5 name FROM t, the digit 5 ends at the following space, rest is " name FROM t", and the
	 * result is "Select  name FROM t LIMIT 5" with a double space. Any other query, or one where
	 * no positive count is found, is returned exactly as passed in, untrimmed.
	 */
	public static String addRowLimit(BA ba, String query) throws Exception {
		String rest = "";
		int pos = 0;
		long n = 0;
		String _mpresult = "";
		String upper = "";
		int a = 0;
		String digit = "";
		boolean prevDigit = false;

		// Both copies are trimmed the same way, so a character position found in upper points at
		// the same character in _mpresult, from which rest is cut.
		_mpresult = mostCurrent.vbModule._trim(ba, query);
		upper = mostCurrent.vbModule._trim(ba, mostCurrent.vbModule._ucase(ba, query));
		// Only text longer than ten characters whose first ten are SELECT TOP, in any case, is
		// scanned. Everything else leaves n at 0 and falls through to the unchanged query.
		if (mostCurrent.vbModule._len(ba, upper) > 10 && mostCurrent.vbModule._left(ba, upper, 10)
				.equals("SELECT TOP")) {
			digit = "";
			prevDigit = false;
			int limit = (int) (mostCurrent.vbModule._len(ba, upper));
			String ch = "";
			// The scan starts at position 11, the first character after the ten compared.
			// Characters before the first digit, spaces included, are passed over. Once digits
			// have started, the first space or other non-digit ends the number, and a stays on
			// that character.
			for (a = 11; a <= limit; a++) {
				ch = mostCurrent.vbModule._mid(ba, upper, a, 1);
				if (ch.equals(" ")) {
					if (prevDigit == true) {
						break;
					}
				} else if (Common.IsNumber(ch)) {
					digit = digit + ch;
					prevDigit = (true == true);
				} else if (prevDigit == true) {
					break;
				}
			}
			// A scan that runs to the end stops on the last character
			if (a > limit) {
				a = limit;
			}
			// With no digits, or a count of 0, n stays 0 and the query is returned unchanged, so
			// TOP 0 is never turned into LIMIT 0.
			if (Common.IsNumber(mostCurrent.vbModule._trim(ba, digit))) {
				n = (long) (mostCurrent.vbModule._val(ba, digit));
			}
			// rest begins at the character that ended the number, normally the space before the
			// column list. That is why the rewritten text has two spaces after Select.
			pos = a;
			rest = mostCurrent.vbModule._mid(ba, _mpresult, pos,
					(int) (mostCurrent.vbModule._len(ba, _mpresult) - (pos - 1)));
		}
		// rest was taken from the trimmed text, but the untouched query is what comes back
		// whenever n is 0.
		_mpresult = query;
		if (n > 0) {
			_mpresult = "Select " + rest + " LIMIT " + BA.NumberToString(n);
		}
		return _mpresult;
	}

	/**
	 * Any server type other than exactly MSSQL, including an empty value, gets the TOP rewrite.
	 * The local SQLite queries also pass through here; they contain no SELECT TOP, so they come
	 * back unchanged.
	 */
	public static String adjustQueryForServer(BA ba, String query) throws Exception {
		return !mostCurrent.mainModule._gblstr서버a_db종류.equals("MSSQL") ? fixTopSubquery(ba, query) : query;
	}

	/**
	 * First rewrites a leading SELECT TOP on the whole text with addRowLimit. Then it rewrites the
	 * first parenthesised (SELECT TOP ...) subquery the same way, leaving the text around the
	 * parentheses as it was. Only the first such subquery is handled; any later ones keep their
	 * TOP.
	 */
	public static String fixTopSubquery(BA ba, String query) throws Exception {
		String sql = "";
		int innerStart = 0;
		int innerEnd = 0;
		String upper = "";

		sql = addRowLimit(ba, query);
		upper = mostCurrent.vbModule._ucase(ba, sql);
		// The search runs on an upper-case copy, so a subquery written in any case is found. The
		// position is one-based, which is why the loop below begins its Java indexing at
		// innerStart - 1.
		innerStart = mostCurrent.vbModule._instr(ba, upper, "(SELECT TOP");
		if (innerStart > 0) {
			// the subquery ends at the ")" that closes the "(" found at innerStart
			int depth = 0;
			// depth starts at 0 and the first character read is the ( itself, so depth falls back
			// to 0 exactly at its matching ). innerEnd then holds that ) as a one-based position,
			// which also ends the loop. Unbalanced parentheses leave innerEnd at 0, and nothing is
			// rewritten.
			for (int i = innerStart - 1; i < upper.length() && innerEnd == 0; i++) {
				depth += upper.charAt(i) == '(' ? 1 : upper.charAt(i) == ')' ? -1 : 0;
				if (depth == 0) {
					innerEnd = i + 1;
				}
			}
		}
		String innerSql = "";
		String inner = "";
		int tailIndex = 0;
		// tailIndex counts the characters after the closing ), and inner is the text strictly
		// between the two parentheses. Example: ( at 6 and ) at 29 in a 35-character text give
		// tailIndex 6, and inner is the 22 characters from position 7 to 28.
		if (innerStart > 0 && innerStart < innerEnd) {
			tailIndex = (int) (mostCurrent.vbModule._len(ba, sql) - innerEnd);
			inner = mostCurrent.vbModule._mid(ba, sql, innerStart + 1,
					(int) (mostCurrent.vbModule._len(ba, sql) - innerStart - tailIndex - 1));
		}
		// head keeps everything up to and including the (, and tail2 everything from the ) on, so
		// only the subquery text is replaced. An inner text of five characters or fewer, or one
		// that addRowLimit returns unchanged, leaves sql as it was.
		if (mostCurrent.vbModule._len(ba, inner) > 5) {
			String head = mostCurrent.vbModule._left(ba, sql, innerStart);
			String tail2 = mostCurrent.vbModule._right(ba, sql, tailIndex + 1);
			innerSql = addRowLimit(ba, inner);
			if (!innerSql.equals(inner)) {
				sql = head + innerSql + tail2;
			}
		}
		return sql;
	}

	/**
	 * Reads the first schedule row for noteDate and returns noteDate, the summary and the detail
	 * joined by \n. It returns "" when no row matches or the connection fails; a failure also
	 * shows status 035.
	 */
	public static String loadDailyNote(BA ba, String noteDate) throws Exception {
		String sql = "";
		List rawRows = new List();
		List row = new List();
		String result = "";
		String dateText = "";
		String summary = "";
		String detail = "";

		// The date is passed through formatDateSql, which quotes it and wraps it in the date
		// expression for the current server type.
		sql = "Select Top 1 날짜,간략히,자세히 From 일정_자료 Where (날짜 = " + formatDateSql(ba, noteDate) + ")";
		rawRows = (List) AbsObjectWrapper
				.ConvertToWrapper(rawRows, main._sql.Query(adjustQueryForServer(ba, sql)));
		if (!rawRows.IsInitialized()) {
			mostCurrent.commModule._shownetworkstatus(ba, "035");
		} else if (rawRows.getSize() > 1) {
			// Element 0 of the result is the column-name row, so element 1 is the single data row
			// that Top 1 allows.
			row = (List) AbsObjectWrapper.ConvertToWrapper(row, (java.util.List<?>) rawRows.Get(1));
			// Any column read back as the text NULL, ignoring case and surrounding spaces, is
			// treated as empty.
			if (BA.ObjectToString(row.Get(0)).trim().toUpperCase().equals("NULL")) {
				dateText = "";
			} else {
				dateText = BA.ObjectToString(row.Get(0));
			}
			if (!dateText.equals("") && mostCurrent.vbModule._isdate(ba, dateText)) {
				mostCurrent.vbModule._formatdate(ba, dateText);
			}
			if (BA.ObjectToString(row.Get(1)).trim().toUpperCase().equals("NULL")) {
				summary = "";
			} else {
				summary = BA.ObjectToString(row.Get(1));
			}
			// CR LF pairs are turned into a single LF, so the summary and detail use the same line
			// separator as the \n joins below.
			if (summary.indexOf(BA.ObjectToString(Character.valueOf(Common.Chr(13))) + BA.ObjectToString(
					Character.valueOf(Common.Chr(10)))) != -1) {
				summary = summary.replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))) + BA.ObjectToString(
						Character.valueOf(Common.Chr(10))), BA.ObjectToString(Character.valueOf(Common.Chr(10))));
			}
			if (BA.ObjectToString(row.Get(2)).trim().toUpperCase().equals("NULL")) {
				detail = "";
			} else {
				detail = BA.ObjectToString(row.Get(2));
			}
			if (detail.indexOf(BA.ObjectToString(Character.valueOf(Common.Chr(13))) + BA.ObjectToString(
					Character.valueOf(Common.Chr(10)))) != -1) {
				detail = detail.replace(BA.ObjectToString(Character.valueOf(Common.Chr(13))) + BA.ObjectToString(
						Character.valueOf(Common.Chr(10))), BA.ObjectToString(Character.valueOf(Common.Chr(10))));
			}
			// The first line is the noteDate argument as passed in, not the stored date value.
			result = noteDate + "\n" + summary;
			result = result + "\n" + detail;
		}
		return result;
	}

	/**
	 * Builds the server-side expression for a date literal. MSSQL gets a convert(...,126) call,
	 * and other servers get str_to_date with the %Y-%m-%d pattern. Single quotes are doubled in
	 * both forms, so ab'c becomes ab''c. Backslashes are also doubled in the str_to_date form,
	 * where the MySQL family reads a backslash inside a quoted literal as an escape.
	 */
	public static String formatDateSql(BA ba, String dateText) throws Exception {
		String result = "";

		result = mostCurrent.mainModule._gblstr서버a_db종류.equals("MSSQL")
				? "convert(varchar(10),'" + escapeLiteral(dateText, false) + "',126)"
				: "str_to_date('" + escapeLiteral(dateText, true) + "','%Y-%m-%d')";
		return result;
	}

	/**
	 * Single quotes are always doubled, and backslashes only when backslashEscapes is true.
	 * String.valueOf turns a null text into the four letters null instead of throwing.
	 */
	private static String escapeLiteral(String text, boolean backslashEscapes) {
		String value = String.valueOf(text);
		if (backslashEscapes) {
			value = value.replace("\\", "\\\\");
		}
		return value.replace("'", "''");
	}

	/**
	 * Creates the SQL object without opening it and fills in the file name and directory that
	 * initLocalDatabase uses. dbDirectory is the app's internal files folder from
	 * File.getDirInternal.
	 */
	public static String _process_globals() throws Exception {
		database = new SQL();
		dbName = main.decodeString(new byte[] {}, 116349);
		dbDirectory = File.getDirInternal();
		return "";
	}

	/**
	 * Extracts the text immediately following the first colon, up to the next space or colon.
	 */
	public static String parseTokenAfterColon(BA ba, String text) throws Exception {
		// Returns "" when there is no colon, or when the colon is directly followed by a space,
		// another colon or the end of the text. Example: ID:ab12 x yields ab12.
		int colonPos = mostCurrent.vbModule._instr(ba, text, ":");
		if (colonPos == 0) {
			return "";
		}

		String current = "";
		String token = "";
		int textLen = (int) mostCurrent.vbModule._len(ba, text);
		for (int i = colonPos + 1; i <= textLen; i++) {
			current = mostCurrent.vbModule._mid(ba, text, i, 1);
			if (current.equals(" ") || current.equals(":") || current.equals("")) {
				break;
			}
			token += current;
		}
		return token;
	}


	/**
	 * Doubles single quotes for values placed inside quoted literals in server queries;
	 * backslashes are left as they are. A null value becomes the text null.
	 */
	private static String escapeSqlLiteral(final String strValue) {
		return String.valueOf(strValue).replace("'", "''");
	}
	
	/**
	 * 계정과목명에서 구분문자를 파싱한다.
	 */
	public static String parseAccountTypeCode(final BA ba, String strAcctName) throws Exception {
		// Returns "" for names shorter than three characters or whose first two characters are not
		// 현영, 영수 or 일반. Otherwise the text after that two-character prefix is trimmed and read up
		// to the first space, colon or 사. Example: 일반AB사업 yields AB.
		if (vb._len(ba, strAcctName) < 3) {
			return "";  //오류일때는 공란을 리턴함

		} else if (!vb._left(ba, strAcctName, 2).equals("현영") &&
				!vb._left(ba, strAcctName, 2).equals("영수") &&
				!vb._left(ba, strAcctName, 2).equals("일반")){
			return "";
		} else {
			final String strAcct3 = vb._mid(ba, strAcctName, 3, (int) (vb._len(ba, strAcctName) - 2)).trim(); //계정명에서 앞의 구분 2문자 빼고 텍스트 추출
			String strAcct2 = "";
			for (int i = 1; i <= (int) vb._len(ba, strAcct3); i++) {
				final String strNewChr = vb._mid(ba, strAcct3, i, 1);
				if (strNewChr.equals(" ") || strNewChr.equals(":") || strNewChr.equals("사")) {//공란, ':' 또는 '사'가 나오면 빠져나감
					break;
				}
				strAcct2 += strNewChr;
			}
			return strAcct2;
		}
	}

	/**
	 * Returns, as text, how many accounts under the class strField have a non-blank 계정. It returns
	 * "0" when the count row is missing, and 연결안됨 after showing status 181 when the query fails.
	 */
	public static String _subbank_classcount(final BA ba, final String strField) throws Exception{
		
		long nCnt = 0;
		final String strQ = "Select Count(*) As TOTREN1 From 금전출납_계정 Where 분류='" + escapeSqlLiteral(strField) + "' And 계정 <> '' And 계정 is Not Null";

		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
			
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					// Row 1, column 0 holds the single Count(*) value.
					nCnt = (long)vb._val(ba, BA.ObjectToString(r.Get(0)));
				}
				
			return BA.NumberToString(nCnt);
			
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "181");
			return "연결안됨";
		}
	}
	
	/**
	 * Returns a running balance (deposits minus withdrawals) for the account strField1 as text, or
	 * 연결안됨 on a failed query. Normally it covers every row up to and including strDate. For
	 * strKind 수정 it gives the balance just before the record being edited, whose key is strField2.
	 * Example: earlier days total 1000 in and 300 out, and the same day has A (+50), B (−20), then
	 * the edited row; the result is 1000 + 50 − 300 − 20 = 730.
	 */
	public static String _subbankjanak_ing(final BA ba, final String strKind, final String strDate, final String strField1, final String strField2)throws Exception {
		
		double nTot1 = 0, nTot2 = 0;
		String strQ = "";
		
		// For 수정 the date bound is strict, so rows on the edited day are left out here and added
		// back one by one below, in entry order.
		if(!strKind.equals("수정"))
			strQ = "Select Sum(입금액) As TOTREN1, Sum(출금액) As TOTREN2 From 금전출납_자료 Where " + "(현금예금_약칭 = '" + escapeSqlLiteral(strField1) + "') And (날짜 <= " + formatDateSql(ba, strDate) + ")";
		else
			strQ = "Select Sum(입금액) As TOTREN1, Sum(출금액) As TOTREN2 From 금전출납_자료 Where " + "(현금예금_약칭 = '" + escapeSqlLiteral(strField1) + "') And (날짜 < " + formatDateSql(ba, strDate) + ")";
		
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.ing_Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					nTot1 = vb._val(ba, BA.ObjectToString(r.Get(0)));
					nTot2 = vb._val(ba, BA.ObjectToString(r.Get(1)));
				}
			// The normal case ends here. Missing sums count as 0, so an account with no rows gives
			// "0".
			if(!strKind.equals("수정"))
				return BA.NumberToString((nTot1 - nTot2));
			else {
				// Loads the same-day rows in 입력순서 order. Here the date is compared as a quoted
				// text literal rather than through formatDateSql.
				strQ = "Select 고유키,입금액,출금액 From 금전출납_자료 Where " + "(현금예금_약칭 = '" + escapeSqlLiteral(strField1) + "') And (날짜 = '" + escapeSqlLiteral(strDate) + "') Order By 입력순서";
				Results = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.ing_Query(adjustQueryForServer(ba, strQ)));
				
				String strVal, strKeyVal="";
				
				if (Results.IsInitialized()) {
						
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(0));
					
					double n1, n2;
					// Row 0 is the column-name row read just above, so data starts at 1. Rows are
					// added until the edited key is reached. If strField2 never appears, every
					// same-day row is included.
					for (int i = 1; i <= Results.getSize() - 1; i++) {
						
						r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(i));
						
						strKeyVal = BA.ObjectToString(r.Get(0));  //고유키
						n1 = vb._val(ba, BA.ObjectToString(r.Get(1)));  //입금액
						n2 = vb._val(ba, BA.ObjectToString(r.Get(2)));  //출금액
						// A key read back as NULL becomes "", so an empty strField2 stops at the
						// first row with a NULL key.
						strVal = !strKeyVal.trim().toUpperCase().equals("NULL") ? strKeyVal : "";
						
						if (!strVal.equals(strField2)) {  //고유키를 비교하여 수정 레코드가 나오면 빠져나감
							nTot1 += n1;  //누계
							nTot2 += n2;
						}
						else {
							break;
						}
					}
					return BA.NumberToString((nTot1 - nTot2));
				}
				else {
					mostCurrent.commModule._shownetworkstatus(ba, "183");
					return "연결안됨";
				}
			}
			
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "182");
			return "연결안됨";
		}
	}
	
	/**
	 * A blank barcode returns "" without any query. No match and a failed query also return "",
	 * the failure after status 164, so the caller sees the same value in all three cases.
	 */
	public static String getProductNameByBarcode(final BA ba, String strBarcode) throws Exception {
		
		if(strBarcode.trim().length() == 0)return "";
		
		String strProdName = "";
		
		final String strQ = "Select Top 1 품명 From 제품_자료 Where 바코드 ='" + escapeSqlLiteral(strBarcode) + "'";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					strProdName = BA.ObjectToString(r.Get(0));
				}
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "164");
		}

		return strProdName;
	}
	
	/**
	 * Returns 존재 when a slip with this number exists, 없음 when none does, and 연결안됨 after status 160
	 * when the query fails.
	 */
	public static String getSlipNumberStatus(final BA ba, String strCode) throws Exception {

		final String strQ = "Select Top 1 전표번호 From 전표_묶음자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));
		if (Results.IsInitialized()) {
			if (Results.getSize() > 1)
				strNo = "존재";
			else 	
				strNo = "없음";
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "160");
			strNo = "연결안됨";
		}
		return strNo;
	}	
	
	/**
	 * SQL조건에 일치하는 자료가 1개라도 있으면 True, 아무것도 없으면 False 리턴
	 */
	public static boolean hasMatchingRows(final BA ba, final String strSQL) throws Exception {

		// The caller's SQL is run as written apart from the TOP rewrite, so the caller must build
		// and escape it. A failed connection also returns false, after status 162.
		final String strQ = strSQL;
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));

		if (Results.IsInitialized()) {
			if (Results.getSize() > 1) {
				return true;
			}
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "162");
		}
		return false;
	}
	
	/**
	 * Reads 현금예금_약칭 from the first row with this slip number. A NULL, no match or a failed query
	 * gives "", the failure after status 185.
	 */
	public static String getBankShortName(final BA ba, String strCode) throws Exception {

		final String strQ = "Select 현금예금_약칭 From 금전출납_자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					strNo = BA.ObjectToString(r.Get(0));
					strNo = strNo.trim().toUpperCase().equals("NULL") ? "" : strNo;
					return strNo;
				}
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "185");
		}

		return "";
	}
	
	/**
	 * Same pattern as getBankShortName, reading 어음종류 from the bill table and reporting failure as
	 * status 186.
	 */
	public static String getBillType(final BA ba, String strCode) throws Exception {
		
		final String strQ = "Select 어음종류 From 어음관리_자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));
		List r;

		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					strNo = BA.ObjectToString(r.Get(0));
					strNo = strNo.trim().toUpperCase().equals("NULL") ? "" : strNo;
					return strNo;
				}
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "186");
		}
		return "";
	}
	
	/**
	 * Same pattern as getBankShortName, reading 카드명 from the card table and reporting failure as
	 * status 184.
	 */
	public static String getCardName(final BA ba, String strCode) throws Exception {
		
		final String strQ = "Select 카드명 From 신용카드_자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, main._sql.Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					strNo = BA.ObjectToString(r.Get(0));
					strNo = strNo.trim().toUpperCase().equals("NULL") ? "" : strNo;
					return strNo;
				}
		} else {
			mostCurrent.commModule._shownetworkstatus(ba, "184");
		}
		return "";
	}

    /**
     * Gets a new slip number from the server's number table. Returns the number read back, or -1
     * when the transaction is not OK, no row is returned, or an exception is thrown.
     */
    public static double _getvouchernumber(BA ba) throws Exception {
        double nextNumber = -1.0;
        String[] initQueries = new String[2];
        Arrays.fill(initQueries, "");
        initQueries[0] = "Delete From 전표번호_생성";
        // The insert supplies only 널값, so the 전표번호 read back below is the value the table itself
        // fills in for the new row. Deleting first makes that row the only one, which Top 1 then
        // returns.
        initQueries[1] = "Insert Into 전표번호_생성 (널값) Values ('')";

        try {
            // Both statements run as one QueryTrans batch. Any result other than OK skips the read
            // and leaves -1, without a status message.
            if (main._sql.QueryTrans(initQueries).equals("OK")) {
                List queryResult = new List();
                queryResult = (List) AbsObjectWrapper.ConvertToWrapper(queryResult,
                        main._sql.Query(adjustQueryForServer(ba, "Select Top 1 전표번호 From 전표번호_생성")));

                if (queryResult.IsInitialized()) {
                    if (queryResult.getSize() > 1) {
                        List row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) queryResult.Get(1));
                        nextNumber = vb._val(ba, BA.ObjectToString(row.Get(0)));
                    }
                } else {
                    modcomm._shownetworkstatus(ba, "165");
                }
            }
        } catch (Exception ex) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(ex);
            // The exception is stored as the last exception of the process BA, or of ba when there
            // is none, before status 166 is shown.
            modcomm._shownetworkstatus(ba, "166");
        }
        return nextNumber;
    }

    /**
     * Fills four parallel lists with seven date ranges and returns the row count of tableName, or
     * 0 on a failed query after status 082. The ranges are, in order: the current month from its
     * 1st to the applied end date, the four months before it, the current year from 01-01 to the
     * applied end date, and the table's own first-to-last date range. Index i of each list
     * describes the same range.
     */
    public static int _loaddateperiods(BA ba, String tableName, List outStartDates, List outEndDates,
                                      List outPeriodYears, List outPeriodMonths) throws Exception {
        int count = 0;
        // The lists are cleared first, so a caller can reuse them; after a failed query they are
        // left empty.
        outStartDates.Clear();
        outEndDates.Clear();
        outPeriodYears.Clear();
        outPeriodMonths.Clear();

        // The card table keeps its date in 거래일, and every other table in 날짜.
        String dateField = tableName.equals("신용카드_자료") ? "거래일" : "날짜";
        String query = "Select Min(" + dateField + ") As TOTREN1, Max(" + dateField + ") As TOTREN2, Count(*) As TOTREN3 From " + tableName;

        List queryResult = new List();
        queryResult = (List) AbsObjectWrapper.ConvertToWrapper(queryResult,
                main._sql.Query(adjustQueryForServer(ba, query)));

        if (queryResult.IsInitialized()) {
            long recordCount = 0;
            String minDate = "";
            String maxDate = "";

            if (queryResult.getSize() > 1) {
                List row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) queryResult.Get(1));
                minDate = BA.ObjectToString(row.Get(0));
                maxDate = BA.ObjectToString(row.Get(1));
                recordCount = (long) vb._val(ba, BA.ObjectToString(row.Get(2)));

                // An empty table gives NULL from Min and Max; either end then falls back to today,
                // as does a missing result row below.
                if (minDate.trim().toUpperCase().equals("NULL")) {
                    minDate = vb._today(ba);
                }
                if (maxDate.trim().toUpperCase().equals("NULL")) {
                    maxDate = vb._today(ba);
                }
            }

            if (minDate.equals("")) {
                minDate = vb._today(ba);
            }

            if (maxDate.equals("")) {
                maxDate = vb._today(ba);
            }

            String originalMinDate = vb._formatdate(ba, minDate);
            String originalMaxDate = vb._formatdate(ba, maxDate);

            DateTime dateTimeInst = Common.DateTime;
            // DateTime.setDateFormat changes one shared format, so every parse and Date call below
            // first sets the pattern it needs. The method leaves the format at MM, and later code
            // must set its own pattern before parsing or formatting.
            DateTime.setDateFormat("yyyy-MM-dd");

            // 이번달 1일
            DateTime dateTime = Common.DateTime;
            // The 1st of the current month is built from the first seven characters of the vb
            // today text plus -01 and parsed with yyyy-MM-dd. This assumes today's text is in that
            // form.
            long timeCurrent = DateTime.DateParse(
                    vb._left(ba, vb._today(ba), 7L) + "-01");

            DateTime dateTimeInst2 = Common.DateTime;
            DateTime.setDateFormat("yyyy");
            DateTime dateTimeInst4 = Common.DateTime;
            String currentYear = DateTime.Date(timeCurrent);
            DateTime dateTimeInst5 = Common.DateTime;
            DateTime.setDateFormat("MM");
            DateTime dateTimeInst6 = Common.DateTime;
            String currentMonth = DateTime.Date(timeCurrent);

            // 이번달
            String currentMonthStart = vb._left(ba, vb._today(ba), 7) + "-01";

            // 종료일: 원본 최종일이 오늘 이전이면 오늘
            DateTime time1 = Common.DateTime;
            DateTime.setDateFormat("yyyy-MM-dd");
            long timeOriginalEnd = Common.DateTime.DateParse(originalMaxDate);
            DateTime timeToday = Common.DateTime;
            String appliedEndDate;
            // If the last stored date is before today, the open ranges end today; a last date
            // after today is kept, so future entries stay inside the range.
            if (timeOriginalEnd < DateTime.DateParse(vb._today(ba))) {
                appliedEndDate = vb._today(ba);
            } else {
                DateTime time = Common.DateTime;
                appliedEndDate = DateTime.Date(timeOriginalEnd);
            }

            // 이번달
            outPeriodYears.Add(currentYear);
            // The trailing ~ marks the current-month entry as open-ended, unlike the closed months
            // that follow.
            outPeriodMonths.Add(currentMonth + "~");
            outStartDates.Add(currentMonthStart);
            outEndDates.Add(appliedEndDate);

            // 이전 1~4달
            String previousMonthStart = currentMonthStart;
            // Each pass moves back one month. The end is the day before the current start, and the
            // new start is one month before it. With the current range starting on a month's 1st,
            // the first pass gives the previous month's 1st to its last day, and four passes cover
            // the four prior months.
            for (int periodIndex = 1; periodIndex <= 4; periodIndex++) {
                String previousMonthEnd = vb._adddays(ba, previousMonthStart, -1);
                previousMonthStart = vb._addmonths(ba, previousMonthStart, -1);

                DateTime inst = Common.DateTime;
                DateTime.setDateFormat("yyyy-MM-dd");
                long timeStart = Common.DateTime.DateParse(previousMonthStart);
                DateTime inst4 = Common.DateTime;
                DateTime.setDateFormat("yyyy");
                String prevYear = Common.DateTime.Date(timeStart);
                DateTime inst5 = Common.DateTime;
                DateTime.setDateFormat("MM");
                String prevMonth = Common.DateTime.Date(timeStart);

                outPeriodYears.Add(prevYear);
                outPeriodMonths.Add(prevMonth);
                outStartDates.Add(previousMonthStart);
                outEndDates.Add(previousMonthEnd);
            }

            // 올해
            DateTime inst7 = Common.DateTime;
            DateTime.setDateFormat("yyyy-MM-dd");
            long timeYearStart = DateTime.DateParse(
                    vb._left(ba, vb._today(ba), 4L) + "-01-01");

            DateTime inst12 = Common.DateTime;
            DateTime.setDateFormat("yyyy");
            String thisYear = Common.DateTime.Date(timeYearStart);
            DateTime inst13 = Common.DateTime;
            DateTime.setDateFormat("MM");
            String yearOnlyMonth = Common.DateTime.Date(timeYearStart);

            outPeriodYears.Add(thisYear);
            // The year entry's month label is the month of 01-01, so it always reads 01 followed
            // by ~.
            outPeriodMonths.Add(yearOnlyMonth + "~");

            outStartDates.Add(vb._left(ba, vb._today(ba), 4) + "-01-01");
            outEndDates.Add(appliedEndDate);

            // 원본 기간 (없으면 오늘)
            if (!originalMinDate.equals("")) {
                outPeriodYears.Add("");
                outPeriodMonths.Add("");
                outStartDates.Add(originalMinDate);
                outEndDates.Add(originalMaxDate);
            } else {
                outPeriodYears.Add("");
                outPeriodMonths.Add("");
                outStartDates.Add(vb._today(ba));
                outEndDates.Add(vb._today(ba));
            }

            // recordCount is 0 when no result row came back.
            count = (int) recordCount;
        } else {
            modcomm._shownetworkstatus(ba, "082");
            count = 0;
        }

        return count;
    }

    /**
     * Returns the 미수금 of the first client matching clientName. It returns 0 when none matches or
     * the query fails, the failure after status 163. The filter from modcomm.buildNameFilter is
     * appended right after Where, with no space added.
     */
    public static double _getreceivablebalance(BA ba, String clientName) throws Exception {
        double balance = 0;
        String query = "Select Top 1 미수금 From 거래처_자료 Where"
                + modcomm.buildNameFilter(ba, clientName);

        List queryResult = new List();
        queryResult = (List) AbsObjectWrapper.ConvertToWrapper(queryResult, main._sql.Query(adjustQueryForServer(ba, query)));

        if (queryResult.IsInitialized()) {
            if (queryResult.getSize() > 1) {
                List row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) queryResult.Get(1));
                balance = vb._val(ba, BA.ObjectToString(row.Get(0)));
            }
        } else {
            modcomm._shownetworkstatus(ba, "163");
        }
        return balance;
    }


/**
 * Returns the database size in MB as text, or 연결안됨 after status 188 or 189. On MSSQL it reads the
 * database_size column of sp_spaceused. On other servers it sums data and index lengths from
 * information_schema.TABLES for the database named in main._gblstr서버d_db명.
 */
public static String  _getdatabasesize(BA ba) throws Exception{
String _result;
if (main._gblstr서버a_db종류.equals("MSSQL")) { 
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(adjustQueryForServer(ba,"EXEC sp_spaceused")));
if (_l.IsInitialized()) { 
// The column is found by name in the header row, after trimming and lower-casing, so its position
// does not matter. If it is missing, _dbcol stays -1 and the result is 0.
List _colnames = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(0));
int _colcount = _colnames.getSize();
String _str = "";
double _mb;
if (_l.getSize()>1) { 
int _maxidx = _colnames.getSize()-1;
double _dbcol = -1;
for (int _i = 0; _i <= _maxidx; _i++) {
if (BA.ObjectToString(_colnames.Get(_i)).trim().toLowerCase().equals("database_size")) { 
_dbcol = _i;
break;
 }
 }
if (_dbcol>-1) { 
int _rcount = _l.getSize()-1;
// Each data row overwrites _str, so when several rows come back the last row's value is used.
for (int _r = 1; _r <= _rcount; _r++) {
List _row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(_r));
int _imax = _colcount-1;
for (int _j = 0; _j <= _imax; _j++) {
if (_j==_dbcol) { 
_str = BA.ObjectToString(_row.Get(_j));
if (_str.trim().equals("NULL")) { 
_str = "";}
 }
 }
 }
 }
if (!_str.equals("")) { 
// the size is brought to KB first, then reported in MB
double _kb;
// The number before the unit is scaled to KB: KB×1, MB×1024 and GB×1024×1024. Example: 2 GB
// becomes 2097152 KB and then 2048 MB. A value with no recognised unit, or whose number part is
// not numeric, counts as 0.
if (vb._instr(ba,_str,"KB")>0) { 
String _strnum = vb._mid(ba,_str,1,vb._instr(ba,_str,"KB")-1);
if (Common.IsNumber(_strnum)) { 
_kb = vb._val(ba,_strnum);
 }else {
_kb = 0;
 }
 }else if(vb._instr(ba,_str,"MB")>0) { 
String _strnum = vb._mid(ba,_str,1,vb._instr(ba,_str,"MB")-1);
if (Common.IsNumber(_strnum)) { 
_kb = vb._val(ba,_strnum)*1024.0;
 }else {
_kb = 0;
 }
 }else if(vb._instr(ba,_str,"GB")>0) { 
String _strnum = vb._mid(ba,_str,1,vb._instr(ba,_str,"GB")-1);
if (Common.IsNumber(_strnum)) { 
_kb = vb._val(ba,_strnum)*1024.0*1024.0;
 }else {
_kb = 0;
 }
 }else {
_kb = 0;
 }
// Only a positive KB total is converted, by dividing by 1024 and passing the result through
// vb._fix; anything else reports 0.
if (_kb>0) { 
_mb = vb._fix(ba,BA.NumberToString(_kb/1024.0));
 }else {
_mb = 0;
 }
 }else {
_mb = 0;
 }
 }else {
_mb = 0;
 }
_result = BA.NumberToString(_mb);
 }else {
modcomm._shownetworkstatus(ba,"188");
_result = "연결안됨";
 }
 }else {
String _strquery = "Select table_schema As 'DbName', Sum(data_length+index_length)/1024/1024 As 'DbSizeMB' From information_schema.TABLES Where table_schema='"+main._gblstr서버d_db명+"' Group By table_schema";
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(adjustQueryForServer(ba,_strquery)));
if (_l.IsInitialized()) { 
int _colcount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(0))).getSize();
double _mb;
if (1 <= _l.getSize()-1) { 
List _row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(1));
String _vals = "";
int _imax = _colcount-1;
for (int _j = 0; _j <= _imax; _j++) {
// column 1 holds DbSizeMB
switch (_j) {
case 1:
_vals = BA.ObjectToString(_row.Get(_j));
break;
default:
break;
}
 }
// The MB value already comes from the query, since it divides by 1024 twice, so it only goes
// through vb._fix. No result row gives 0.
_mb = vb._fix(ba,BA.NumberToString(vb._val(ba,_vals)));
 }else {
_mb = 0;
 }
_result = BA.NumberToString(_mb);
 }else {
modcomm._shownetworkstatus(ba,"189");
_result = "연결안됨";
 }
 }
return _result;
}
/**
 * Reads the server clock and returns it through vb._formatdate. It returns "" when the value is
 * missing or not a date, and 연결안됨 after status 187 when the query fails. As a side effect, purpose
 * 로그인 stores the am/pm form in main._logindatetime; any other purpose stores it in
 * main._otherdatetime.
 */
public static String  _loadservertime(BA ba,String _strpurpose) throws Exception{
List _l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(adjustQueryForServer(ba,"Select CURRENT_TIMESTAMP")));
if (!_l.IsInitialized()) { 
modcomm._shownetworkstatus(ba,"187");
return "연결안됨";
 }
if (_l.getSize()>1) { 
String _strdatetime = BA.ObjectToString(((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _l.Get(1))).Get(0));
if (_strdatetime.trim().toUpperCase().equals("NULL")) { 
_strdatetime = "";}
if (!_strdatetime.equals("") && vb._isdate(ba,_strdatetime)) { 
String _normalized = vb._formatdate(ba,_strdatetime);
if (_strpurpose.equals("로그인")) { 
main._logindatetime = vb._formatdatetimeampm(ba,_strdatetime);
 }else {
main._otherdatetime = vb._formatdatetimeampm(ba,_strdatetime);
 }
return _normalized;
 }
 }
return "";
}
/**
 * When the order app setting is on, counts sales bundles whose 주문상태 starts with 주문: or 취소: and
 * builds text such as 주문 3건, 취소 1건. Zero counts are left out of the text. It returns "" when both
 * counts are 0, when the setting is off, or when either count is -1 from a failed query, since no
 * branch matches a negative count.
 */
public static String  _getordersummary(BA ba) throws Exception{
int _ordercount = 0;
int _ordercancelledcount = 0;
String _strreturn = "";
if (modcomm._gblstr서버설정all_주문앱사용) { 
_ordercount = _countrowsbytype(ba,"전표묶음"," Where 계정 = '매출' And Left(주문상태,3) = '주문:'");
_ordercancelledcount = _countrowsbytype(ba,"전표묶음"," Where 계정 = '매출' And Left(주문상태,3) = '취소:'");
if (_ordercount>0 && _ordercancelledcount>0) { 
_strreturn = "주문 "+BA.NumberToString(_ordercount)+"건, 취소 "+BA.NumberToString(_ordercancelledcount)+"건";
 }else if(_ordercount>0 && _ordercancelledcount==0) { 
_strreturn = "주문 "+BA.NumberToString(_ordercount)+"건";
 }else if(_ordercount==0 && _ordercancelledcount>0) { 
_strreturn = "취소 "+BA.NumberToString(_ordercancelledcount)+"건";
 }
 }
return _strreturn;
}

    /**
     * 로컬 SQLite DB 목록을 조회하여 회사명 리스트를 반환
     * (DB가 없으면 생성 후 기본 테이블 구축, DEMO DB는 회사명 조회 스킵)
     */
	public static List initLocalDatabase(BA ba, List _dblist) throws Exception{
		List _companylist = new List();
		String _dbcheck = "";
		String _company = "";
		SQL.CursorWrapper _cs = null;
		boolean _newdbyes = false;
		boolean _isdemo = false;
		
		_companylist.Initialize();
		// A single DB name containing DEMO, in any case, marks demo mode. Demo mode skips the
		// company lookup and the per-DB table creation.
		if (_dblist.getSize() == 1) {
			_dbcheck = vb._ucase(ba,BA.ObjectToString(_dblist.Get((int) (0))));
			_isdemo = vb._instr(ba,_dbcheck,"DEMO")>0;
		}
		
		//// DB가 없으면 모두 만든다 :
		if (File.Exists(moddb.dbDirectory,moddb.dbName)==false) {
			_newdbyes = true;
			moddb.database.Initialize(moddb.dbDirectory, moddb.dbName, true);
			//// 관리테이블 생성 :
			String[] _cmds = new String[]{"",
			"",
			"",
			"",
			"",
			""};
			Arrays.fill(_cmds,"");
			// The management table maps each DB name to a company, an authentication value and a
			// status. The shared settings table and the _데모 tables are created only here, together
			// with a new file.
			_cmds[(int) (0)] = "CREATE TABLE TDB관리 (회사 text(50), DB명 text(50), DB인증 text(50), 비고 text(20), 상태 text(10))";
			_cmds[(int) (1)] = "CREATE TABLE T레지_전역 (값이름 text(50), 값데이타 text(250), 비고 text(20))";
			_cmds[(int) (2)] = "CREATE TABLE T레지_데모 (값이름 text(50), 값데이타 text(250), 비고 text(20))";
			_cmds[(int) (3)] = "CREATE TABLE T전표이력_데모 (날짜 text(25), 계정 text(10), 회사 text(30), 빈도 real, 비고 text(20))";
			_cmds[(int) (4)] = "CREATE TABLE T검색이력_데모 (날짜 text(25), 구분 text(10), 검색어 text(50), 빈도 real, 비고 text(20))";
			_cmds[(int) (5)] = "CREATE TABLE T보류_데모 (날짜시간 text(25), 품명 text(50), 단위 text(10), 수량 real, 단가 real, 영세별도포함 text(10), 비고 text(50))";
			
			for (int i = 0;i<=_cmds.length-1;i++) {
				moddb.database.ExecNonQuery(_cmds[i]);
			}
			
			//// 회사들 생성 :
			for (int j = 1; j <= _dblist.getSize(); j++) {
				_companylist.Add((Object)("데이터 : "+BA.NumberToString(j)));
			}
		}
		else {
			_newdbyes = false;
			// The file exists but may not be open yet in this process, so it is opened once here;
			// later calls reuse the open connection.
			if (moddb.database.IsInitialized() == false) {
				moddb.database.Initialize(moddb.dbDirectory, moddb.dbName, true);
			}
			//// 회사명 구하기 :
			if (_isdemo == false) {
			// Entries keep the order of _dblist, numbered from 1. A DB name with no row, or with
			// an empty company, gets the label k: 회사.
			for (int k = 1 ; k <= _dblist.getSize(); k++) {
				String sql = "Select 회사 From TDB관리 Where DB명=?";
				_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{BA.ObjectToString(_dblist.Get((int) (k-1)))}));
				if (_cs.getRowCount()>0) {
					_cs.setPosition(0);
					_company = (_cs.GetString("회사")!=null?_cs.GetString("회사"):"");
					if (_company.equals("")) {
						_companylist.Add((Object)(BA.NumberToString(k)+": 회사"));
					}
					else {
						_companylist.Add((Object)(BA.NumberToString(k)+": "+_company));
					}
				}
				else {
					_companylist.Add((Object)(BA.NumberToString(k)+": 회사"));
				}
				_cs.Close();
			}
			}
		}
        //// DB별 테이블 없으면 생성 :
        if (_isdemo == false) {
	        List _foundtablelist = new List();
					_foundtablelist.Initialize();
					// A file created above holds no per-DB tables yet, so the listing is skipped,
					// and every name in _dblist gets all four tables.
					if (_newdbyes == false) {//신규생성시 테이블 목록 조회 스킵
					String sql = "Select name From sqlite_master Where type = 'table'";
					_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery(moddb.adjustQueryForServer(ba,sql)));
					String _tname = "";
					if (_cs.getRowCount()>0) {
						for (int j = 0;j<=_cs.getRowCount()-1;j++) {
					        _cs.setPosition(j);
					        _tname = (_cs.GetString("name")!=null?_cs.GetString("name"):"");
							 // Only tables whose first three characters match one of the four
							 // per-DB prefixes are collected for the existence check below.
							 _dbcheck = vb._mid(ba,_tname,(int) (1),(int) (3));
					        if (_dbcheck.equals("T레지") || _dbcheck.equals("T전표") || _dbcheck.equals("T검색") || _dbcheck.equals("T보류")) {
									_foundtablelist.Add((Object)(_tname));
							}	
					 }
					_cs.Close();
					}
				}	
											
										// For each DB name, any of its four tables that is missing
										// is created, so running this again adds only the missing
										// ones.
										for (int l = 1; l <= _dblist.getSize() ; l++) {
						String _tname_reg = "";
						String _tname_pay = "";
						String _tname_search = "";
						String _tname_stock = "";
						int _yeoboo_regall = 0;
						int _yeoboo_paylist = 0;
						int _yeoboo_search = 0;
						int _yeoboo_stock = 0;
						String _createsql = "";
						
						_tname_reg = "T레지_"+BA.ObjectToString(_dblist.Get((int) (l-1)));
						_tname_pay = "T전표이력_"+BA.ObjectToString(_dblist.Get((int) (l-1)));
						_tname_search = "T검색이력_"+BA.ObjectToString(_dblist.Get((int) (l-1)));
						_tname_stock = "T보류_"+BA.ObjectToString(_dblist.Get((int) (l-1)));
												
						for (int m = 1 ; m <= _foundtablelist.getSize() ; m++) {//기존 테이블목록 중에 이름이있는지 검색...
							if ((_tname_reg.toUpperCase()).equals(vb._ucase(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {//대문자변환해야함!!!
										 _yeoboo_regall =1;
							}
							if ((_tname_pay.toUpperCase()).equals(vb._ucase(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {
										 _yeoboo_paylist =1;
							}
							if ((_tname_search.toUpperCase()).equals(vb._ucase(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {
										 _yeoboo_search =1;
							}
							if ((_tname_stock.toUpperCase()).equals(vb._ucase(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {
										 _yeoboo_stock =1;
							}
						}
						//기존 테이블 중에 없다면, 생성 :
						if (_yeoboo_regall == 0) {
							_createsql = "CREATE TABLE "+_tname_reg+"(값이름 text(50), 값데이타 text(250), 비고 text(20))";
							moddb.database.ExecNonQuery(_createsql);
						}
						if (_yeoboo_paylist == 0) {
							_createsql = "CREATE TABLE "+_tname_pay+"(날짜 text(25), 계정 text(10), 회사 text(30), 빈도 real, 비고 text(20))";
							moddb.database.ExecNonQuery(_createsql);
						}
						if (_yeoboo_search == 0) {
							_createsql = "CREATE TABLE "+_tname_search+"(날짜 text(25), 구분 text(10), 검색어 text(50), 빈도 real, 비고 text(20))";
							moddb.database.ExecNonQuery(_createsql);
						}
						if (_yeoboo_stock == 0) {
							_createsql = "CREATE TABLE "+_tname_stock+"(날짜시간 text(25), 품명 text(50), 단위 text(10), 수량 real, 단가 real, 영세별도포함 text(10), 비고 text(50))";
							moddb.database.ExecNonQuery(_createsql);
						}
					}
            } 
		return _companylist;
	}
	/**
	 * Returns the stored authentication value for DB name _user, or "" when there is no row.
	 * main.firstRun is cleared on every call and set only when the row's status is 첫실행. That
	 * status is then erased, so only the first call after such a row was written reports a first
	 * run.
	 */
	public static String _subgetphoneconfigdb_pass(BA ba, String _user) throws Exception{
		SQL.CursorWrapper _cs = null;
		String _password = "";
		String _inszoo = "";
        //// 초기화 검사 :
		main.firstRun = false;
		//// 인증값과 상태 조회 :
		String sql = "Select DB인증,상태 From TDB관리 Where DB명=?";
		_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{_user}));
		if (_cs.getRowCount()>0) {
			_cs.setPosition(0);
			_password = (_cs.GetString("DB인증")!=null?_cs.GetString("DB인증"):"");
			_inszoo = (_cs.GetString("상태")!=null?_cs.GetString("상태"):"");
		}
		_cs.Close();
		if (_inszoo.equals("첫실행")) {
			main.firstRun = true;
			String update = "Update TDB관리 Set 상태='' Where DB명=?";
			moddb.database.ExecNonQuery2(update, argList(_user));
		}
		//// 출력 : _password 리턴
		return _password;
	}
	/**
	 * Clears the authentication value and status for DB name _user, but only when an
	 * authentication value is stored. It always returns "".
	 */
	public static String _subgetphoneconfigdb_passdel(BA ba, String _user) throws Exception{
		SQL.CursorWrapper _cs = null;
		String _inszoo = "";
		
		String sql = "Select DB인증 From TDB관리 Where DB명=?";
		_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{_user}));
		if (_cs.getRowCount()>0) {
			_cs.setPosition(0);
			_inszoo = (_cs.GetString("DB인증")!=null?_cs.GetString("DB인증"):"");
		}
		_cs.Close();
		if (_inszoo.equals("") == false) {
		   String update_phpdb = "Update TDB관리 Set DB인증='',상태='' Where DB명=?";
		   moddb.database.ExecNonQuery2(update_phpdb, argList(_user));
		}
		return "";
	}
	/**
	 * _datastring is returned unchanged when the key has no row. The table name comes from
	 * main.tableSuffix.
	 */
	public static String getUserConfigString(BA ba, String _key, String _datastring) throws Exception{
        String _member = "";
        _member = "T레지_"+main.tableSuffix;
	
	SQL.CursorWrapper _cs = null;
	String sql = "Select 값데이타 From "+_member+" Where 값이름=?";
	_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{_key}));
	if (_cs.getRowCount()>0) {
		_cs.setPosition(0);
		// A row whose value is NULL yields "", not the passed-in default.
		_datastring = (_cs.GetString("값데이타")!=null?_cs.GetString("값데이타"):"");
	}
	_cs.Close();
	//// 출력 :
	return _datastring;
	}
	/**
	 * Reads a value from the shared settings table, which does not depend on main.tableSuffix. The
	 * default is cut to 250 bytes before the lookup, so only a missing key returns the shortened
	 * default, and a NULL value yields "".
	 */
	public static String _subgetphoneconfigstring_gbl(BA ba, String _key, String _datastring) throws Exception{
		 //// 길이 제한 :
		if (vb._lenb(ba,_datastring)>250) {
			_datastring = vb._leftb(ba,_datastring,(int) (250));
		}
	   //// 조회 :
	   String sql = "Select 값데이타 From T레지_전역 Where 값이름=?";
		SQL.CursorWrapper _cs = null;
		_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{_key}));
		if (_cs.getRowCount()>0) {
			_cs.setPosition(0);
			_datastring = (_cs.GetString("값데이타")!=null?_cs.GetString("값데이타"):"");
		}
		_cs.Close();
		
		return _datastring;
	}
	public static String _submasterdb_banknameexist(BA ba, String _books) throws Exception{
		 
		 // Single quotes are doubled by sqlText. This query runs on main._sql, not on the local
		 // SQLite database.
		 String sql = "Select Top 1 사용약칭 From 은행통장_등록 Where 사용약칭='"+sqlText(_books)+"'";
		 List _rst = new List();
		 String _replyvalue = "";
		 
		 _rst = (List) AbsObjectWrapper.ConvertToWrapper(_rst, main._sql.Query(moddb.adjustQueryForServer(ba,sql)));
		 // Returns 존재 or 없음 depending on whether a data row came back, and 연결안됨 after status 174.
		 if (_rst.IsInitialized()) {
		 	 if (_rst.getSize()>1) {
		         _replyvalue = "존재";
		 	 }
		     else {
		 	       _replyvalue = "없음";
		 	 }
		 }
		 else {
		     modcomm._shownetworkstatus(ba,"174");//커넥션오픈실패 경고
		 	  _replyvalue = "연결안됨";
		 }
		 return _replyvalue;
	}
	/**
	 * Wraps one value in an initialised List, the argument form that ExecNonQuery2 takes for a
	 * single ? placeholder.
	 */
	private static List argList(String _value) {
		List _args = new List();
		_args.Initialize();
		_args.Add((Object)(_value));
		return _args;
	}
	/**
	 * Doubles single quotes. Unlike escapeSqlLiteral, a null value stays null.
	 */
	private static String sqlText(String _value) {
		return _value == null ? null : _value.replace("'", "''");
	}

/**
 * Returns 존재 or 없음 for a registered card name, and 연결안됨 after status 173.
 */
public static String _submasterdb_cardnameexist(BA _ba, String _value) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
_resultlist = new List();
_query = "Select Top 1 카드명 From 신용카드_가맹 Where 카드명='"+String.valueOf(_value).replace("'", "''")+"'";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"173");
return "연결안됨";
 }else {
if (_resultlist.getSize()>1) { 
_rtnval = "존재";
 }else {
_rtnval = "없음";
 };
 };
return _rtnval;
}
/**
 * Deletes the phone type _value from the server. The QueryTrans result is not used, and the method
 * returns "" either way.
 */
public static String _submasterdb_delcustteltype(BA _ba, String _value) throws Exception {
String[] _sql = null;
_sql = new String[(int) (1)];
Arrays.fill(_sql,"");
_sql[(int) (0)] = "Delete From 거래처_등록어_전화부서직위필드 Where 구분_전화='"+String.valueOf(_value).replace("'", "''")+"'";
if ((main._sql.QueryTrans(_sql)).equals("OK")) { 
 };
return "";
}
/**
 * Deletes the product class _value from the ordering table. The QueryTrans result is not used, and
 * the method returns "" either way.
 */
public static String _submasterdb_delpnclass(BA _ba, String _value) throws Exception {
String[] _sql = null;
_sql = new String[(int) (1)];
Arrays.fill(_sql,"");
_sql[(int) (0)] = "Delete From 제품_분류_순서정하기 Where 품명_대='"+String.valueOf(_value).replace("'", "''")+"'";
if ((main._sql.QueryTrans(_sql)).equals("OK")) { 
 };
return "";
}
/**
 * Returns the first approval number on the slip that is non-empty and does not contain 취소. It
 * returns "" when none is found or the value is NULL, and 연결안됨 after status 176.
 */
public static String _submasterdb_getapprovalnumcard(BA _ba, String _slipcode) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
List _tmplist = new List();
_resultlist = new List();
_query = "Select Top 1 승인번호 From 신용카드_자료 Where (전표번호='"+String.valueOf(_slipcode).replace("'", "''")+"') And (승인번호 Not Like '%취소%') And (승인번호 <> '')";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"176");
return "연결안됨";
 }else {
if (_resultlist.getSize()>1) { 
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (1)));
_rtnval = BA.ObjectToString(_tmplist.Get((int) (0)));
if (_rtnval.toUpperCase().equals("NULL")) { 
_rtnval = "";};
 }else {
_rtnval = "";
 };
 };
return _rtnval;
}
/**
 * Returns 전체 followed by the account classes in 분류순서 order. A failed query after status 179 leaves
 * only 전체. Distinct covers all three selected columns, so the same class name can appear more than
 * once.
 */
public static List _submasterdb_getbankaccountclass(BA _ba) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _bankclass = "";
String _bankuse = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
_rtnval.Add((Object)("전체"));
_resultlist = new List();
_query = "Select Distinct 분류,체크1,분류순서 From 금전출납_계정 Order By 분류순서";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"179");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step13 = 1;
final int limit13 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step13 > 0 && _rcnt <= limit13) || (step13 < 0 && _rcnt >= limit13) ;_rcnt = ((int)(0 + _rcnt + step13))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_bankclass = "";
_bankuse = "";
{
final int step16 = 1;
final int limit16 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step16 > 0 && _ccnt <= limit16) || (step16 < 0 && _ccnt >= limit16) ;_ccnt = ((int)(0 + _ccnt + step16))  ) {
switch (BA.switchObjectToInt(_ccnt,(int) (0),(int) (1))) {
case 0: {
_bankclass = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 1: {
_bankuse = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
// Classes that are NULL, blank, or whose 체크1 is "0" are left out.
if (_bankclass.trim().toUpperCase().equals("NULL") || _bankclass.trim().equals("") || _bankuse.equals("0")) { 
 }else {
_rtnval.Add((Object)(_bankclass.trim()));
 };
 }
};
 };
return _rtnval;
}
/**
 * Returns the accounts of one class, or of all classes for 전체, each followed by 입금 or 출금. Rows
 * that are NULL or blank, or whose 체크1 or 체크2 is "0", are skipped. A failed query shows status 180
 * and returns an empty list.
 */
public static List _submasterdb_getbankaccountdetail(BA _ba,String _bankclass) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _bankaccount = "";
String _useclass = "";
String _useyn1 = "";
String _입출금구분 = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
if ((_bankclass).equals("전체")) { 
_query = "Select 계정,체크1,체크2,입출금구분 From 금전출납_계정 Order By 분류순서,계정순서";
 }else {
_query = "Select 계정,체크1,체크2,입출금구분 From 금전출납_계정 Where 분류 = '"+String.valueOf(_bankclass).replace("'", "''")+"' Order By 분류순서,계정순서";
 };
_resultlist = new List();
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"180");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step18 = 1;
final int limit18 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step18 > 0 && _rcnt <= limit18) || (step18 < 0 && _rcnt >= limit18) ;_rcnt = ((int)(0 + _rcnt + step18))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_bankaccount = "";
_useclass = "";
_useyn1 = "";
_입출금구분 = "";
{
final int step21 = 1;
final int limit21 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step21 > 0 && _ccnt <= limit21) || (step21 < 0 && _ccnt >= limit21) ;_ccnt = ((int)(0 + _ccnt + step21))  ) {
switch (BA.switchObjectToInt(_ccnt,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_bankaccount = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 1: {
_useclass = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 2: {
_useyn1 = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
case 3: {
_입출금구분 = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
if (_bankaccount.trim().toUpperCase().equals("NULL") || _bankaccount.trim().equals("") || _useclass.equals("0") || _useyn1.equals("0")) { 
 }else {
// Only the exact value 입금 gives the 입금 suffix; any other value, blank included, gives 출금.
if ((_입출금구분).equals("입금")) { 
_rtnval.Add((Object)(_bankaccount.trim()+"입금"));
 }else {
_rtnval.Add((Object)(_bankaccount.trim()+"출금"));
 };
 };
 }
};
 };
return _rtnval;
}
/**
 * Source 데이터내통장명 lists the distinct account names used in the ledger, and any other source lists
 * the registered names. NULL and blank names are dropped, and a failed query gives an empty list
 * after status 171.
 */
public static List _submasterdb_getbankname(BA _ba,String _source) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _bankname = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
if ((_source).equals("데이터내통장명")) { 
_query = "Select Distinct 현금예금_약칭 From 금전출납_자료 Order By 현금예금_약칭";
 }else {
_query = "Select 사용약칭 From 은행통장_등록 Order By 사용약칭";
 };
_resultlist = new List();
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"171");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step16 = 1;
final int limit16 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step16 > 0 && _rcnt <= limit16) || (step16 < 0 && _rcnt >= limit16) ;_rcnt = ((int)(0 + _rcnt + step16))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_bankname = "";
{
final int step19 = 1;
final int limit19 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step19 > 0 && _ccnt <= limit19) || (step19 < 0 && _ccnt >= limit19) ;_ccnt = ((int)(0 + _ccnt + step19))  ) {
switch (BA.switchObjectToInt(_ccnt,(int) (0))) {
case 0: {
_bankname = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
if (!_bankname.trim().toUpperCase().equals("NULL") && !_bankname.trim().equals("")) { 
_rtnval.Add((Object)(_bankname.trim()));
 };
 }
};
 };
return _rtnval;
}
/**
 * Returns the account's deposits minus withdrawals, formatted through vb._formatamount. Missing
 * sums count as 0, and a failed query returns 연결안됨 after status 177.
 */
public static String _submasterdb_getbanksum(BA _ba,String _bankname) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
List _tmplist = null;
double _totren = 0;
double _totren1 = 0;
double _totren2 = 0;
_resultlist = new List();
_query = "Select Sum(입금액) As TOTREN1, Sum(출금액) As TOTREN2 From 금전출납_자료 Where 현금예금_약칭='"+String.valueOf(_bankname).replace("'", "''")+"'";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"177");
return "연결안됨";
 }else {
if (_resultlist.getSize()>1) { 
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (1)));
_totren1 = mostCurrent.vbModule._val(_ba,BA.ObjectToString(_tmplist.Get((int) (0))));
_totren2 = mostCurrent.vbModule._val(_ba,BA.ObjectToString(_tmplist.Get((int) (1))));
 }else {
_totren2 = 0;
 };
 };
_totren = _totren1-_totren2;
_rtnval = mostCurrent.vbModule._formatamount(_ba,BA.NumberToString(_totren));
return _rtnval;
}
/**
 * Source 데이터내카드명 lists the distinct card names used in card records, and any other source lists
 * the registered cards. NULL and blank names are dropped, and a failed query gives an empty list
 * after status 175.
 */
public static List _submasterdb_getcardname(BA _ba,String _source) throws Exception {
List _rtnval = null;
String _query = "";
List _resultlist = new List();
List _tmplist = null;
int _colcnt = 0;
String _cardname = "";
int _rcnt = 0;
int _ccnt = 0;
_rtnval = new List();
_rtnval.Initialize();
if ((_source).equals("데이터내카드명")) { 
_query = "Select Distinct 카드명 From 신용카드_자료 Order By 카드명";
 }else {
_query = "Select 카드명 From 신용카드_가맹 Order By 카드명";
 };
_resultlist = new List();
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"175");
 }else {
// the first row gives the column count, the data rows follow it
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (0)));
_colcnt = _tmplist.getSize();
{
final int step16 = 1;
final int limit16 = (int) (_resultlist.getSize()-1);
_rcnt = (int) (1) ;
for (;(step16 > 0 && _rcnt <= limit16) || (step16 < 0 && _rcnt >= limit16) ;_rcnt = ((int)(0 + _rcnt + step16))  ) {
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get(_rcnt));
_cardname = "";
{
final int step19 = 1;
final int limit19 = (int) (_colcnt-1);
_ccnt = (int) (0) ;
for (;(step19 > 0 && _ccnt <= limit19) || (step19 < 0 && _ccnt >= limit19) ;_ccnt = ((int)(0 + _ccnt + step19))  ) {
switch (BA.switchObjectToInt(_ccnt,(int) (0))) {
case 0: {
_cardname = BA.ObjectToString(_tmplist.Get(_ccnt));
 break; }
}
;
 }
};
if (!_cardname.trim().toUpperCase().equals("NULL") && !_cardname.trim().equals("")) { 
_rtnval.Add((Object)(_cardname.trim()));
 };
 }
};
 };
return _rtnval;
}
/**
 * Returns the total 카드금액 for the card, formatted through vb._formatamount. No result row gives 0,
 * and a failed query returns 연결안됨 after status 178.
 */
public static String _submasterdb_getcardsum(BA _ba,String _value) throws Exception {
String _rtnval = "";
String _query = "";
List _resultlist = new List();
List _tmplist = null;
double _totren = 0;
_resultlist = new List();
_query = "Select Sum(카드금액) As TOTREN1 From 신용카드_자료 Where 카드명='"+String.valueOf(_value).replace("'", "''")+"'";
_resultlist = (List) AbsObjectWrapper.ConvertToWrapper(_resultlist, main._sql.Query(adjustQueryForServer(_ba,_query)));
if (_resultlist.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.commModule._shownetworkstatus(_ba,"178");
return "연결안됨";
 }else {
if (_resultlist.getSize()>1) { 
_tmplist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _resultlist.Get((int) (1)));
_totren = mostCurrent.vbModule._val(_ba,BA.ObjectToString(_tmplist.Get((int) (0))));
 }else {
_totren = 0;
 };
 };
_rtnval = mostCurrent.vbModule._formatamount(_ba,BA.NumberToString(_totren));
return _rtnval;
}

	//DB접속 함수모음
	//## 전화 구분 목록 (기본값 + DB 등록값)
	public static List _submasterdb_getcustteltype(BA ba) throws Exception {

		// The five built-in phone types always come first and are returned even when the server
		// query fails, which shows status 169.
		List returnStrFuncResult = new List();

		returnStrFuncResult.Initialize();
		returnStrFuncResult.Add("공란");
		returnStrFuncResult.Add("회사");
		returnStrFuncResult.Add("휴대폰");
		returnStrFuncResult.Add("팩스");
		returnStrFuncResult.Add("집");


		List result = new List();

		List tempList1 = new List();
		String[] str = new String[1];
		Arrays.fill(str,"");

		str[0] = "Select Distinct 구분_전화 From 거래처_등록어_전화부서직위필드";
		str[0] = adjustQueryForServer(ba,str[0]);
		tempList1 = (List) AbsObjectWrapper.ConvertToWrapper(tempList1, main._sql.Query(str[0]));

		if(tempList1.IsInitialized()) {

			//첫 행은 제목(필드명)
			result = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(0));
			// The loop bound comes from the header row's column count; only column 0 is read.
			int originalNumberofName = result.getSize()-1;

			int rowofname = tempList1.getSize()-1;

			for(int i=1;i<=rowofname;i++) {

				result = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(i));
				String fieldOfName = "";

				for(int r=0;r<=originalNumberofName;r++) {

					switch (r) {

						case 0:

							//구분(이름)
							fieldOfName = BA.ObjectToString(result.Get(r));

							break;
						default:
							break;
					}
				}

				//기본값과 겹치는 항목은 제외
				if(!(fieldOfName.trim().toUpperCase().equals("NULL")) && !(fieldOfName.trim()).equals("")
						&& (fieldOfName.trim()).equals("팩스")==false && (fieldOfName.trim()).equals("집")==false && (fieldOfName.trim()).equals("공란")==false
						&& (fieldOfName.trim()).equals("회사")==false && (fieldOfName.trim()).equals("휴대폰")==false) {
					// Only trimmed values that are not blank, not the text NULL, and not one of the
					// five defaults are added after the defaults.
					returnStrFuncResult.Add(fieldOfName.trim());
				}
			}

		}else {

			modcomm._shownetworkstatus(ba,"169");
		}

		return returnStrFuncResult;

	}



	//## 제품 분류(대) 목록
	public static List _submasterdb_getpnclass(BA ba,String option) throws Exception {  //option: 입력이면 무분류 제외

		// 분류공란 always comes first, followed by the stored classes in 정렬순서 order. A failed query
		// shows status 170 and leaves only 분류공란.
		List returnStrFuncResult = new List();

		//첫 항목: 분류공란
		returnStrFuncResult.Initialize();
		returnStrFuncResult.Add("분류공란");

		List result = new List();

		List tempList1 = new List();
		String[] str = new String[1];
		Arrays.fill(str,"");


		str[0] = "Select 품명_대 From 제품_분류_순서정하기 Order By 정렬순서";
		// Option 입력 drops 무분류 for input screens; any other option lists every class.
		if(option.equals("입력")) {
			str[0] = "Select 품명_대 From 제품_분류_순서정하기 Where 품명_대 <> '무분류' Order By 정렬순서";
		}
		str[0] = adjustQueryForServer(ba,str[0]);
		tempList1 = (List) AbsObjectWrapper.ConvertToWrapper(tempList1, main._sql.Query(str[0]));

		if(tempList1.IsInitialized()) {//정상 온라인접속
			result = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(0));
			int tb = (result.getSize())-1;//column number of table 0 에서 시작하므로 1을 빼준다 [필드갯수]

			int t = (tempList1.getSize())-1; //row number of table ([레코드 개수]-1)] 제목이 있으니까 하나 빼준다

			for(int i=1;i<=t;i++) {

				result = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(i));
				String cm0 = ""; //field

				for(int r=0;r<=tb;r++) {

					switch (r) {

						case 0:

							cm0 = BA.ObjectToString(result.Get(r)).trim();
							if (cm0.trim().toUpperCase().equals("NULL")) {
								cm0 = "";
							}

							break;
						default:
							break;
					}
				}

				// Values read as NULL or blank are not added.
				if(!((cm0.trim()).equals(""))) {

					returnStrFuncResult.Add(cm0.trim());
				}
			}

		}else {
			modcomm._shownetworkstatus(ba,"170");
		}

		return returnStrFuncResult;

	}

	//담당자 (퇴사자 제외)
	public static List _submasterdb_getstaff(BA ba) throws Exception {

		// Lists staff names in name order, counting a NULL 퇴사여부 as still employed. A failed query
		// shows status 172 and returns an empty list.
		List returnStrFuncResult = new List();

		List result = new List();

		returnStrFuncResult.Initialize();

		List tempList1 = new List();
		String[] str = new String[1];
		Arrays.fill(str,"");


		str[0] = "Select 이름 From 사원_자료 Where (퇴사여부 <> '퇴사' Or 퇴사여부 is Null) Order By 이름";
		str[0] = adjustQueryForServer(ba,str[0]);
		tempList1 = (List) AbsObjectWrapper.ConvertToWrapper(tempList1, main._sql.Query(str[0]));

		if(tempList1.IsInitialized()){//정상 온라인접속

			result=(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(0));
			int tb=(result.getSize())-1;//column number of table 0 에서 시작하므로 1을 빼준다 [필드갯수]

			int t=(tempList1.getSize())-1; //row number of table ([레코드 개수]-1)] 제목이 있으니까 하나 빼준다

			for (int i=1;i<=t;i++){

				result=(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(i));
				String cm0 = ""; //field

				for(int r=0;r<=tb;r++){

					switch(r){

						case 0:

							cm0 = BA.ObjectToString(result.Get(r)).trim();
							if(cm0.trim().toUpperCase().equals("NULL")){
								cm0 = "";
							}

							break;
						default:
							break;
					}
				}

				if(!((cm0.trim()).equals(""))){

					returnStrFuncResult.Add(cm0.trim());
				}

			}

		}else {

			modcomm._shownetworkstatus(ba,"172");
		}

		return returnStrFuncResult;

	}


	//전화 구분 추가 (이미 있으면 무시)
	public static String _submasterdb_setcustteltype(BA ba,String value) throws Exception{

		// Every single quote is removed rather than doubled. The stored value can then sit inside
		// the quoted Insert literal without ending it.
		value = value.trim().replace("'","");

		if(!(value.trim().equals(""))){

			// The full list, built-in types included, is checked, so a built-in type is never
			// inserted again.
			List namelist = _submasterdb_getcustteltype(ba);

			int m = namelist.getSize()-1;
			boolean b = Common.False;
			for(int i=0;i<=m;i++){

				String v = BA.ObjectToString(namelist.Get(i));
				// The match ignores case and surrounding spaces; a found entry ends the method
				// without writing.
				int n = value.trim().toUpperCase().compareTo(v.trim().toUpperCase());
				if(n==0){
					b = Common.True;
					break;
				}
			}

			if(b==true) {
				return "";
			}

			String[] str = new String[1];
			Arrays.fill(str,"");
			str[0] = "Insert Into 거래처_등록어_전화부서직위필드 (구분_전화) Values ('"+value+"')";

			if((main._sql.QueryTrans(str)).equals("OK")){

			}else {

			}
		}

		return "";

	}

	//## 제품 분류(대) 추가 (이미 있으면 무시)
	public static String _submasterdb_setpnclass(BA ba,String value) throws Exception{

		// Every single quote is removed, so the value can sit inside the quoted Insert literal
		// without ending it.
		value = value.trim().replace("'","");

		if(!(value.trim().equals(""))){

			// Option 조회 keeps 무분류 in the list, so 무분류 and 분류공란 both count as already present.
			List classlist = _submasterdb_getpnclass(ba,"조회");

			int m = classlist.getSize()-1;
			boolean b = Common.False;
			for(int i=0;i<=m;i++){

				String v = BA.ObjectToString(classlist.Get(i));
				int n = value.trim().toUpperCase().compareTo(v.trim().toUpperCase());
				if(n==0){
					b = Common.True;
					break;
				}
			}

			if(b==true) {
				return "";
			}

			String[] str = new String[1];
			Arrays.fill(str,"");
			str[0] = "Insert Into 제품_분류_대 (품명_대) Values ('"+value+"')";

			if((main._sql.QueryTrans(str)).equals("OK")){

			}else {

			}
		}

		return "";

	}



	/**
	 * Entries for 일반소비자 are never saved, so deleting them is skipped, and the method always
	 * returns "".
	 */
	public static String _subphoneconfigdb_chithistorydelete(BA ba,String account, String company) throws Exception {
		if(!(company.equals("일반소비자"))){

			// 회사 is stored trimmed and cut to 50 bytes, as _subphoneconfigdb_chithistorysave does.
			company = company.trim();
			if (vb._lenb(ba,company) > 50  ){
				company = vb._leftb(ba,company,50);
			}
			String table = "T전표이력_" + main.tableSuffix;
			// account binds to 계정 and company binds to 회사, the same order used when saving.
			String sql = "Delete From " + table + " Where 계정=? And 회사=?";
			List args = new List();
			args.Initialize();
			args.Add(account);
			args.Add(company);
			database.ExecNonQuery2(sql, args);
		}

		return "";
	}


	/**
	 * Lists saved company/account pairs as company, a space and the account, in one of three
	 * orders, with at most 1000 rows. Sorting by 날짜 works because dates are saved as yyyy-MM-dd
	 * HH:mm:ss text, which sorts in time order.
	 */
	public static List _subphoneconfigdb_chithistoryread(BA ba,String option) throws Exception {

		List returnList = new List();
		int i;

		String table = "T전표이력_" + main.tableSuffix;
		String sql = "";

		//pid : 회사명, cid : 계정
		switch(BA.switchObjectToInt(option,"최근순","회사순","빈도순")){

			case 0://최근순
				sql = "Select 회사,계정 From " + table + " Order by 날짜 Desc Limit 1000";
				break;

			case 1://회사순
				sql = "Select 회사,계정 From " + table + " Order by 회사 Asc Limit 1000";
				break;

			case 2://빈도순
				sql = "Select 회사,계정 From " + table + " Order by 빈도 Desc, 회사 Limit 1000";
				break;

		}

		SQL.CursorWrapper cur = new SQL.CursorWrapper();
		cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				database.ExecQuery(adjustQueryForServer(ba, sql)));

		returnList.Initialize();

		if (cur.getRowCount() > 0) {

			//값이 있을때에만 채움
			int t = cur.getRowCount() - 1;
			for (i=0;i<=t;i++){

				cur.setPosition(i);

				final String pid = cur.GetString("회사");
				final String cid = cur.GetString("계정");

				// Only rows with a non-blank company and an account exactly two characters long
				// are returned.
				if(pid.trim().length()>0 && cid.length() == 2) {
					returnList.Add(pid+ " "+cid);

					if( i > 1000){
						break;
					}
				}
			}
			cur.Close();
		}

		return returnList;
	}


	/**
	 * Records that the company was used with this account. An existing pair gets a new date and
	 * its 빈도 raised by one, and a new pair is inserted with 빈도 1.
	 */
	public static String _subphoneconfigdb_chithistorysave(BA ba,String account, String company) throws Exception {

		//일반소비자는 저장하지 않음
		if(!(company.equals("일반소비자"))){
			//*****************
			//현재시간
			//*****************
			String dpTime = "";
			long now = DateTime.getNow();
			// This sets the shared DateTime format for the rest of the app as well as for this
			// call.
			DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
			dpTime = DateTime.Date(now);


			// The company is trimmed and cut to 50 bytes before the lookup, so the Select and the
			// write use the same stored form.
			company = company.trim();
			if (vb._lenb(ba,company) > 50  ){
				company = vb._leftb(ba,company,50);
			}

			String table = "T전표이력_" + main.tableSuffix;
			String sql = "Select 회사 From " + table + " Where 계정=? And 회사=?";
			SQL.CursorWrapper cur = new SQL.CursorWrapper();

			cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					database.ExecQuery2(adjustQueryForServer(ba, sql), new String[]{account, company}));
			if (cur.getRowCount() > 0) {

				sql = "Update " + table + " Set 날짜=?,빈도=빈도+1 Where 계정=? And 회사=?";
			}else {

				sql = "Insert Into " + table + " (날짜, 계정,회사,빈도) Values (?,?,?,1)";
			}

			cur.Close();
			// The argument order (date, account, company) matches both the Update and the Insert
			// placeholders.
			List args = new List();
			args.Initialize();
			args.Add(dpTime);
			args.Add(account);
			args.Add(company);
			database.ExecNonQuery2(sql, args);
		}

		return "";
	}




	/**
	 * Returns up to 30 remembered client search words, newest first. Each slot's value starts with
	 * a 19-character timestamp followed by a space, so the word is read from position 20. Sorting
	 * the values in descending order therefore puts the newest first and the empty slots last.
	 */
	public static List _subphoneconfigdb_getcustsearchremember(BA ba) throws Exception {

		List returnList = new List();
		int i;

		String table = "T레지_" + main.tableSuffix;
		String sql = "Select 값데이타 From " + table + " Where 값이름 Like '거래처_검색어%' Order by 값데이타 Desc, 값이름";

		SQL.CursorWrapper cur = new SQL.CursorWrapper();
		cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				database.ExecQuery(adjustQueryForServer(ba, sql)));
		returnList.Initialize();
		if (cur.getRowCount() > 0) {

			int t = cur.getRowCount() - 1;
			for (i=0;i<=t;i++){
				cur.setPosition(i);
				final String d = cur.GetString("값데이타");
				// Empty slots and values of 19 characters or fewer are skipped.
				if(d.length() > 19) {
					returnList.Add(vb._mid(ba, d,20,d.length()-19).trim());
				}
			}
			cur.Close();

		} else {//값이 없으면 기본 항목 생성

			cur.Close();

			//기본 폼 추가
			for (i=1;i<=30;i++){

				// Slots are named with a two-digit number, 01 to 30. After creation the list
				// returned is still empty.
				sql = "거래처_검색어" + Common.NumberFormat(i,2,0);
				sql = "Insert Into " + table + " (값이름, 값데이타) Values ('" + sql +"','" + "" + "')";
				database.ExecNonQuery(sql);

			}
		}

		return returnList;

	}



	// Database helpers that read, save and delete the stored search history, the saved settings
	// and the remembered search words.
    public static List _subphoneconfigdb_getpartnamesearchremember(BA ba) throws Exception {
        // Same slot layout and 30-slot creation as _subphoneconfigdb_getcustsearchremember, under
        // its own slot-name prefix, and blank words are skipped as well.
        int _i = 0;
        // Each main.tableSuffix value has its own settings table, so slots and settings are kept per
        // suffix.
        String _tbname = "T\ub808\uc9c0_" + main.tableSuffix;
        String _searchword = "Select \uac12\ub370\uc774\ud0c0 From " + _tbname
                + " Where \uac12\uc774\ub984 Like '\uc0c1\ud488\uad00\ub9ac_\uac80\uc0c9\uc5b4%' Order by \uac12\ub370\uc774\ud0c0 Desc, \uac12\uc774\ub984";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(adjustQueryForServer(ba, _searchword)));
        List _searchwordlist = new List();
        _searchwordlist.Initialize();
        if (_results.getRowCount() > 0) {
            int _limit = _results.getRowCount() - 1;
            for (; _i <= _limit; _i++) {
                _results.setPosition(_i);
                String _value = _results.GetString("\uac12\ub370\uc774\ud0c0");
                // stored as a 19-character timestamp, a space and the search word
                if (_value.length() > 19) {
                    String _word = vb._mid(ba, _value, 20, _value.length() - 19);
                    if (!_word.trim().equals("")) {
                        _searchwordlist.Add(_word.trim());
                    }
                }
            }
            _results.Close();
        } else {
            _results.Close();
            // create the 30 empty search word slots
            for (int _n = 1; _n <= 30; _n++) {
                String _slotname = "\uc0c1\ud488\uad00\ub9ac_\uac80\uc0c9\uc5b4" + Common.NumberFormat(_n, 2, 0);
                String _query = "Insert Into " + _tbname + " (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values ('" + _slotname
                        + "','')";
                database.ExecNonQuery(_query);
            }
        }
        return _searchwordlist;
    }

    /**
     * Saves _sword with the current timestamp into a client search slot. It reuses the slot that
     * already holds the same word (ignoring case and surrounding spaces), else the first empty
     * slot, else the last slot in the newest-first order, which holds the oldest entry. The saved
     * text is cut to 100 characters. With no slots at all, it creates the 30 slots and writes into
     * slot 01.
     */
    public static String _subphoneconfigdb_savecustsearchremember(BA ba, String _sword) throws Exception {
        String _lastkey = "";
        int _found = 0;
        long _now = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        String _savedate = DateTime.Date(_now);
        String _tbname = "T\ub808\uc9c0_" + main.tableSuffix;
        String _seqstr = "Select \uac12\uc774\ub984,\uac12\ub370\uc774\ud0c0 From " + _tbname
                + " Where \uac12\uc774\ub984 Like '\uac70\ub798\ucc98_\uac80\uc0c9\uc5b4%' Order by \uac12\ub370\uc774\ud0c0 Desc, \uac12\uc774\ub984";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(adjustQueryForServer(ba, _seqstr)));
        if (_results.getRowCount() > 0) {
            int _limit = _results.getRowCount() - 1;
            int _i = 0;
            String _nosavekey;
            // look for a slot that already holds this search word
            while (true) {
                if (_i > _limit) {
                    _nosavekey = "";
                    break;
                }
                _results.setPosition(_i);
                String _value = _results.GetString("\uac12\ub370\uc774\ud0c0");
                if (!_value.trim().equals("")) {
                    String _word = "";
                    if (_value.length() > 19) {
                        _word = vb._mid(ba, _value, 20, _value.length() - 19);
                    }
                    if (_word.trim().toUpperCase().equals(_sword.trim().toUpperCase())) {
                        _nosavekey = _results.GetString("\uac12\uc774\ub984");
                        _found = 1;
                        break;
                    }
                }
                _i++;
            }
            if (_found == 0) {
                // take the first empty slot, otherwise the last one in the list
                int _limit2 = _results.getRowCount() - 1;
                for (int _j = 0; _j <= _limit2; _j++) {
                    _results.setPosition(_j);
                    if (_results.GetString("\uac12\ub370\uc774\ud0c0").trim().equals("")) {
                        _nosavekey = _results.GetString("\uac12\uc774\ub984");
                        break;
                    }
                    _lastkey = _results.GetString("\uac12\uc774\ub984");
                }
            }
            _results.Close();
            String _searchword = _savedate + " " + _sword;
            if (_searchword.length() > 100) {
                _searchword = vb._left(ba, _searchword, 100L);
            }
            // _nosavekey is "" when no matching or empty slot was found, so the oldest slot held
            // in _lastkey is overwritten.
            String _savekey = !_nosavekey.trim().equals("") ? _nosavekey.trim() : _lastkey.trim();
            database.ExecNonQuery2("Update " + _tbname + " Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?",
                    Common.ArrayToList(new Object[]{_searchword, _savekey}));
            return "";
        }
        _results.Close();
        // create the 30 empty search word slots
        for (int _n = 1; _n <= 30; _n++) {
            String _slotname = "\uac70\ub798\ucc98_\uac80\uc0c9\uc5b4" + Common.NumberFormat(_n, 2, 0);
            String _query = "Insert Into " + _tbname + " (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values ('" + _slotname + "','')";
            database.ExecNonQuery(_query);
        }
        String _searchword = _savedate + " " + _sword;
        if (_searchword.length() > 100) {
            _searchword = vb._left(ba, _searchword, 100L);
        }
        // A fresh table has only empty slots, so the word goes straight into slot 01.
        database.ExecNonQuery2("Update " + _tbname + " Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?",
                Common.ArrayToList(new Object[]{_searchword, "\uac70\ub798\ucc98_\uac80\uc0c9\uc5b401"}));
        return "";
    }

    /**
     * Stores _setdata under _setname in the settings table for main.tableSuffix, updating an
     * existing row or inserting a new one. The value is cut to 250 bytes first.
     */
    public static String _subphoneconfigdb_savedbsetting(BA ba, String _setname, String _setdata) throws Exception {
        if (vb._lenb(ba, _setdata) > 250) {
            _setdata = vb._leftb(ba, _setdata, 250);
        }
        String _tbname = "T\ub808\uc9c0_" + main.tableSuffix;
        String _seqstr = "Select \uac12\ub370\uc774\ud0c0 From " + _tbname + " Where \uac12\uc774\ub984=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr), new String[]{String.valueOf(_setname)}));
        List _args;
        if (_results.getRowCount() > 0) {
            _seqstr = "Update " + _tbname + " Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?";
            // The Update binds the value then the name and the Insert binds the name then the
            // value, matching the order of their placeholders.
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setdata), String.valueOf(_setname)});
        } else {
            _seqstr = "Insert Into " + _tbname + " (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values (?,?)";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setname), String.valueOf(_setdata)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

    /**
     * This writes to one shared table that does not depend on main.tableSuffix, and unlike
     * _subphoneconfigdb_savedbsetting it has no length limit.
     */
    public static String _subphoneconfigdb_savedbsetting_gbl(BA ba, String _setname, String _setdata) throws Exception {
        String _seqstr = "Select \uac12\ub370\uc774\ud0c0 From T\ub808\uc9c0_\uc804\uc5ed Where \uac12\uc774\ub984=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr), new String[]{String.valueOf(_setname)}));
        List _args;
        if (_results.getRowCount() > 0) {
            _seqstr = "Update T\ub808\uc9c0_\uc804\uc5ed Set \uac12\ub370\uc774\ud0c0=? Where \uac12\uc774\ub984=?";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setdata), String.valueOf(_setname)});
        } else {
            _seqstr = "Insert Into T\ub808\uc9c0_\uc804\uc5ed (\uac12\uc774\ub984, \uac12\ub370\uc774\ud0c0) Values (?,?)";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setname), String.valueOf(_setdata)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

    /**
     * Stores _setdata under the DB name _setname, updating an existing row or inserting a new one.
     * The inserted row also gets a fixed status literal.
     */
    public static String _subphoneconfigdb_savedbsetting_pass(BA ba, String _setname, String _setdata) throws Exception {
        String _seqstr = "Select DB\uc778\uc99d From TDB\uad00\ub9ac Where DB\uba85=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr), new String[]{String.valueOf(_setname)}));
        List _args;
        if (_results.getRowCount() > 0) {
            _seqstr = "Update TDB\uad00\ub9ac Set DB\uc778\uc99d=? Where DB\uba85=?";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setdata), String.valueOf(_setname)});
        } else {
            _seqstr = "Insert Into TDB\uad00\ub9ac (DB\uba85, DB\uc778\uc99d,\uc0c1\ud0dc) Values (?,?,'\uccab\uc2e4\ud589')";
            _args = Common.ArrayToList(new Object[]{String.valueOf(_setname), String.valueOf(_setdata)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

    /**
     * Deletes every history row with this type and word from the table for main.tableSuffix.
     */
    public static String _subphoneconfigdb_searchhistorydelete(BA ba, String _gubunstr, String _searchword) throws Exception {
        String _tbname = "T\uac80\uc0c9\uc774\ub825_" + main.tableSuffix;
        String _query = "Delete From " + _tbname + " Where \uad6c\ubd84=? And \uac80\uc0c9\uc5b4=?";
        database.ExecNonQuery2(_query,
                Common.ArrayToList(new Object[]{String.valueOf(_gubunstr), String.valueOf(_searchword)}));
        return "";
    }

    /**
     * Returns the saved words of one type in one of three orders, with at most 1000 rows; blank
     * words are skipped. The date-descending order works because dates are saved as yyyy-MM-dd
     * HH:mm:ss text.
     */
    public static List _subphoneconfigdb_searchhistoryread(BA ba, String _gubunstr, String _sortorder) throws Exception {
        int _i = 0;
        String _tbname = "T\uac80\uc0c9\uc774\ub825_" + main.tableSuffix;
        String _query = "";
        switch (BA.switchObjectToInt(_sortorder, "\ucd5c\uadfc\uc21c", "\uac00\ub098\uc21c", "\ube48\ub3c4\uc21c")) {
            case 0:
                _query = "Select \uac80\uc0c9\uc5b4 From " + _tbname
                        + " Where \uad6c\ubd84=? Order by \ub0a0\uc9dc Desc Limit 1000";
                break;
            case 1:
                _query = "Select \uac80\uc0c9\uc5b4 From " + _tbname
                        + " Where \uad6c\ubd84=? Order by \uac80\uc0c9\uc5b4 Asc Limit 1000";
                break;
            case 2:
                _query = "Select \uac80\uc0c9\uc5b4 From " + _tbname
                        + " Where \uad6c\ubd84=? Order by \ube48\ub3c4 Desc, \uac80\uc0c9\uc5b4 Limit 1000";
                break;
            default:
                break;
        }
        String[] _args = _query.equals("") ? new String[0] : new String[]{String.valueOf(_gubunstr)};
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _query), _args));
        List _searchwordlist = new List();
        _searchwordlist.Initialize();
        if (_results.getRowCount() > 0) {
            int _limit = _results.getRowCount() - 1;
            for (; _i <= _limit; _i++) {
                _results.setPosition(_i);
                String _searchword = _results.GetString("\uac80\uc0c9\uc5b4");
                if (_searchword.trim().length() > 0) {
                    _searchwordlist.Add(_searchword);
                    if (_i > 1000) {
                        break;
                    }
                }
            }
        }
        _results.Close();
        return _searchwordlist;
    }

    /**
     * Records a search. The word is trimmed and cut to 50 bytes, then an existing type/word pair
     * gets a new date and its count raised by one, and a new pair is inserted with count 1.
     */
    public static String _subphoneconfigdb_searchhistorysave(BA ba, String _gubunstr, String _sword) throws Exception {
        long _now = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
        String _savedate = DateTime.Date(_now);
        String _searchword = _sword.trim();
        if (vb._lenb(ba, _searchword) > 50) {
            _searchword = vb._leftb(ba, _searchword, 50);
        }
        String _tbname = "T\uac80\uc0c9\uc774\ub825_" + main.tableSuffix;
        String _seqstr = "Select \uac80\uc0c9\uc5b4 From " + _tbname + " Where \uad6c\ubd84=? And \uac80\uc0c9\uc5b4=?";
        SQL.CursorWrapper _results = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2(adjustQueryForServer(ba, _seqstr),
                        new String[]{String.valueOf(_gubunstr), String.valueOf(_searchword)}));
        List _args;
        if (_results.getRowCount() > 0) {
            _seqstr = "Update " + _tbname + " Set \ub0a0\uc9dc=?,\ube48\ub3c4=\ube48\ub3c4+1 Where \uad6c\ubd84=? And \uac80\uc0c9\uc5b4=?";
            _args = Common.ArrayToList(new Object[]{_savedate, String.valueOf(_gubunstr), String.valueOf(_searchword)});
        } else {
            _seqstr = "Insert Into " + _tbname + " (\ub0a0\uc9dc,\uad6c\ubd84,\uac80\uc0c9\uc5b4,\ube48\ub3c4) Values (?,?,?,1)";
            _args = Common.ArrayToList(new Object[]{_savedate, String.valueOf(_gubunstr), String.valueOf(_searchword)});
        }
        _results.Close();
        database.ExecNonQuery2(_seqstr, _args);
        return "";
    }

/**
 * Maps a type word to a table, appends _strwhere unchanged and runs Count(*). _strwhere must
 * therefore start with a space and its own Where. It returns the count, 0 when no row comes back,
 * or -1 after status 167 on a failed query.
 */
public static int _countrowsbytype(BA _ba,String _strtype,String _strwhere) throws Exception{
String _strquery = "";
List _rsreturn = null;
List _lstdata = null;
int _intrecordcount = 0;
int _intfieldcount = 0;
int _intresult = 0;
switch (BA.switchObjectToInt(_strtype,"거래처","상품","상품거래내역","전표묶음","전표세부","금전출납","신용카드","일정")) {
case 0: {
_strquery = "Select Count(*) From 거래처_자료 "+_strwhere;
 break; }
case 1: {
_strquery = "Select Count(*) From 제품_자료 "+_strwhere;
 break; }
case 2: {
_strquery = "Select Count(*) From 제품_단가관리 "+_strwhere;
 break; }
case 3: {
_strquery = "Select Count(*) From 전표_묶음자료 "+_strwhere;
 break; }
case 4: {
_strquery = "Select Count(*) From 전표_세부자료 "+_strwhere;
 break; }
case 5: {
_strquery = "Select Count(*) From 금전출납_자료 "+_strwhere;
 break; }
case 6: {
_strquery = "Select Count(*) From 신용카드_자료 "+_strwhere;
 break; }
case 7: {
_strquery = "Select Count(*) From 일정_자료 "+_strwhere;
 break; }
default:
 break;
}
;
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(adjustQueryForServer(_ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
 // Row 0 describes the columns; the data rows start at 1.
_intfieldcount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(0))).getSize();
_intrecordcount = _rsreturn.getSize()-1;
_intresult = 0;
for (int _introw = 1; _introw <= _intrecordcount; _introw++) {
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(_introw));
for (int _intcol = 0; _intcol <= _intfieldcount-1; _intcol++) {
// Each cell overwrites _intresult, so the value returned is the last cell of the last row, which
// for Count(*) is the single count.
_intresult = (int) vb._val(_ba,BA.ObjectToString(_lstdata.Get(_intcol)));
 }
 }
}else {
_intresult = -1;
modcomm._shownetworkstatus(_ba,"167");
 };
return _intresult;
}
/**
 * Runs _strquery exactly as given, without the TOP rewrite, so it must already suit the server. It
 * returns the value in the last cell of the last row, meant for a query that selects one count, or
 * -1 after status 168.
 */
public static int _countqueryrows(BA _ba,String _strquery) throws Exception{
List _rsreturn = null;
List _lstdata = null;
int _intrecordcount = 0;
int _intfieldcount = 0;
int _intresult = 0;
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(_strquery));
if (_rsreturn.IsInitialized()) { 
 // Row 0 describes the columns; the data rows start at 1.
_intfieldcount = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(0))).getSize();
_intrecordcount = _rsreturn.getSize()-1;
_intresult = 0;
for (int _introw = 1; _introw <= _intrecordcount; _introw++) {
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(_introw));
for (int _intcol = 0; _intcol <= _intfieldcount-1; _intcol++) {
_intresult = (int) vb._val(_ba,BA.ObjectToString(_lstdata.Get(_intcol)));
 }
 }
}else {
_intresult = -1;
modcomm._shownetworkstatus(_ba,"168");
 };
return _intresult;
}
public static String _findpartnerclassification(BA _ba,String _strpartner) throws Exception{
String _strquery = "";
List _rsreturn = null;
List _lstdata = null;
String _strclass = "";
double _cur전채미수금 = 0;
double _cur미수한도 = 0;
String _strresult = "";
// The three main values are reset first, so a miss or a failure leaves them empty or zero instead
// of holding an earlier client's data.
main._gblstr거래처관리_매출매입분류 = "";
main._gblcur거래처전채미수금 = 0.0;
main._gblnum거래처미수한도 = 0L;
if (modcomm._gblstr담당자만조회_거래처.equals("")) { 
_strquery = "Select Top 1 분류,미수금,여신한도 From 거래처_자료 Where"+modcomm.buildNameFilter(_ba,_strpartner);
 }else {
// When 담당자만조회 is set, only clients of that staff member are searched.
_strquery = "Select Top 1 분류,미수금,여신한도 From 거래처_자료 Where (담당사원='"+modcomm._gblstr담당자만조회_거래처+"') And "+modcomm.buildNameFilter(_ba,_strpartner);
 };
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(adjustQueryForServer(_ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
if (_rsreturn.getSize()>1) { 
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(1));
_strclass = BA.ObjectToString(_lstdata.Get(0));
_cur전채미수금 = vb._val(_ba,BA.ObjectToString(_lstdata.Get(1)));
_cur미수한도 = vb._val(_ba,BA.ObjectToString(_lstdata.Get(2)));
_strclass = _strclass.trim().toUpperCase().equals("NULL") ? "" : _strclass;
main._gblstr거래처관리_매출매입분류 = _strclass;
main._gblcur거래처전채미수금 = _cur전채미수금;
// The 여신한도 value is truncated to a whole number when it is stored in main._gblnum거래처미수한도.
main._gblnum거래처미수한도 = (long) _cur미수한도;
_strresult = "존재";
 }else {
_strresult = "없음";
 };
 }else {
modcomm._shownetworkstatus(_ba,"159");
// Failure returns X연결안됨X rather than the plain 연결안됨 used elsewhere, so callers must compare
// against this exact text.
_strresult = "X연결안됨X";
 };
return _strresult;
}
/**
 * Reads a value from the server settings table by name. A missing key keeps _strvalue, a NULL
 * value gives "", and a failed query replaces the default with 연결안됨 after status 158.
 */
public static String _substrserverdb_getinidbstring(BA _ba,String _stridname,String _strvalue) throws Exception{
String _strquery = "";
List _rsreturn = null;
List _lstdata = null;
_strquery = "Select Top 1 값데이타 From 레지스트리_자료 Where 값이름='"+_stridname.replace("'", "''")+"'";
_rsreturn = (List) AbsObjectWrapper.ConvertToWrapper(new List(), main._sql.Query(adjustQueryForServer(_ba,_strquery)));
if (_rsreturn.IsInitialized()) { 
 // A missing key leaves the passed-in default value.
if (_rsreturn.getSize()>1) { 
_lstdata = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _rsreturn.Get(1));
_strvalue = BA.ObjectToString(_lstdata.Get(0));
if (_strvalue.trim().toUpperCase().equals("NULL")) {
_strvalue = "";
 };
 };
 }else {
modcomm._shownetworkstatus(_ba,"158");
_strvalue = "연결안됨";
 };
return _strvalue;
}
/**
 * Builds the query for one page, rows (page − 1) × size + 1 through page × size. Example: size 20
 * and page 3 give rows 41 to 60 on MSSQL, and Limit 40,20 elsewhere. _strorder must be a complete
 * Order By clause because MSSQL places it inside Over(...). _strwhere is appended directly after
 * the table name, so it must bring its own leading space.
 */
public static String _getpagingquery(BA _ba,String _strtable,String _strcolumn,String _strwhere,String _strorder,int _intpagesize,int _intpagenumber) throws Exception{
int _intstartrow = (_intpagenumber-1)*_intpagesize+1;
int _intendrow = _intpagenumber*_intpagesize;
String _strquery = "";
if (main._gblstr서버a_db종류.equals("MSSQL")) { 
_strquery = "Select "+_strcolumn+" From (Select ROW_NUMBER() Over ("+_strorder+") As intRowNum, "+_strcolumn+" From "+_strtable+_strwhere+") As T1 Where intRowNum Between "+BA.NumberToString(_intstartrow)+" And "+BA.NumberToString(_intendrow);
 }else {
 // Limit takes a zero-based offset.
_intstartrow--;
_strquery = adjustQueryForServer(_ba,"Select "+_strcolumn+" From "+_strtable+_strwhere+_strorder+" Limit "+BA.NumberToString(_intstartrow)+","+BA.NumberToString(_intpagesize));
 };
return _strquery;
}
/**
 * Saves a product search word into a slot. It reuses the slot that already holds the same word
 * (ignoring case), else the first empty slot, else the last one in newest-first order. The entry
 * is the timestamp, a space and the word, cut to 100 characters. If no slots exist yet, the 30
 * slots are created and the word goes into slot 01.
 */
public static String _xxsubphoneconfigdb_savepartnamesearchremember(BA _ba,String _strname01) throws Exception{
String _strreturn00 = "";
boolean _blnyn_exist = false;
long _tmpdatetimenow = 0L;
String _conventdate = "";
String _strtable = "";
SQL.CursorWrapper _cursor01 = null;
String _strsql = "";
String _strdata = "";
String _strremember00 = "";
String _strremember01 = "";
_tmpdatetimenow = DateTime.getNow();
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_conventdate = DateTime.Date(_tmpdatetimenow);
_strtable = "T레지_"+main.tableSuffix;
_strsql = "Select 값이름,값데이타 From "+_strtable+" Where 값이름 Like '상품관리_검색어%' Order by 값데이타 Desc, 값이름";
_cursor01 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.ExecQuery(adjustQueryForServer(_ba,_strsql)));
if (_cursor01.getRowCount()>0) { 
for (int _ii = 0; _ii <= _cursor01.getRowCount()-1; _ii++) {
_cursor01.setPosition(_ii);
_strdata = _cursor01.GetString("값데이타");
if (!_strdata.trim().equals("")) { 
 // A stored entry is the date and time followed by the search text.
_strreturn00 = "";
if (_strdata.length()>19) { 
_strreturn00 = vb._mid(_ba,_strdata,20,_strdata.length()-19);
 };
if (_strreturn00.trim().toUpperCase().equals(_strname01.trim().toUpperCase())) { 
_strremember00 = _cursor01.GetString("값이름");
_blnyn_exist = true;
break;
 };
 };
 }
if (!_blnyn_exist) { 
 // Take the first empty slot, else the last (oldest) one.
for (int _ii = 0; _ii <= _cursor01.getRowCount()-1; _ii++) {
_cursor01.setPosition(_ii);
if (_cursor01.GetString("값데이타").trim().equals("")) { 
_strremember00 = _cursor01.GetString("값이름");
break;
 };
_strremember01 = _cursor01.GetString("값이름");
 }
_cursor01.Close();
 }else {
_cursor01.Close();
 };
_strreturn00 = _conventdate+" "+_strname01;
if (_strreturn00.length()>100) { 
_strreturn00 = vb._left(_ba,_strreturn00,100L);
 };
if (!_strremember00.trim().equals("")) { 
// The value is placed in a quoted literal with its single quotes doubled. The slot name is taken
// from the table, which this method and the slot-creation code fill with fixed names.
_strsql = "Update "+_strtable+" Set 값데이타='"+_strreturn00.replace("'", "''")+"' Where 값이름='"+_strremember00.trim()+"'";
 }else {
_strsql = "Update "+_strtable+" Set 값데이타='"+_strreturn00.replace("'", "''")+"' Where 값이름='"+_strremember01.trim()+"'";
 };
database.ExecNonQuery(_strsql);
 }else {
_cursor01.Close();
for (int _ii = 1; _ii <= 30; _ii++) {
_strremember00 = "상품관리_검색어"+Common.NumberFormat(_ii,2,0);
_strsql = "Insert Into "+_strtable+" (값이름, 값데이타) Values ('"+_strremember00+"','')";
database.ExecNonQuery(_strsql);
 }
_strreturn00 = _conventdate+" "+_strname01;
if (_strreturn00.length()>100) { 
_strreturn00 = vb._left(_ba,_strreturn00,100L);
 };
_strremember00 = "상품관리_검색어"+"01";
_strsql = "Update "+_strtable+" Set 값데이타='"+_strreturn00.replace("'", "''")+"' Where 값이름='"+_strremember00.trim()+"'";
database.ExecNonQuery(_strsql);
 };
return "";
}

}
