package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class moddb {
	private static moddb mostCurrent = new moddb();
	public static SQL database = null;
	public static String dbName = "";
	public static String dbDirectory = "";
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

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String addRowLimit(BA ba, String query) throws Exception {
		String rest = "";
		int pos = 0;
		long n = 0;
		String _mpresult = "";
		String str = "";
		int a = 0;
		String digit = "";
		boolean prevDigit = false;

		_mpresult = mostCurrent.vbModule.trimText(ba, query);
		str = mostCurrent.vbModule.trimText(ba, mostCurrent.vbModule.toUpper(ba, query));
		if (mostCurrent.vbModule.charLength(ba, str) > 10 && mostCurrent.vbModule.leftChars(ba, str, 10)
				.equals("SELECT TOP")) {
			digit = "";
			prevDigit = false;
			int limit = (int) (mostCurrent.vbModule.charLength(ba, str));
			String ch = "";
			for (a = 11; a <= limit; a++) {
				ch = mostCurrent.vbModule.midString(ba, str, a, 1);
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
			if (Common.IsNumber(mostCurrent.vbModule.trimText(ba, digit))) {
				n = (long) (mostCurrent.vbModule.parseAmount(ba, digit));
			}
			pos = a;
			rest = mostCurrent.vbModule.midString(ba, _mpresult, pos,
					(int) (mostCurrent.vbModule.charLength(ba, _mpresult) - (pos - 1)));
		}
		_mpresult = query;
		if (n > 0) {
			_mpresult = "Select " + rest + " LIMIT " + BA.NumberToString(n);
		}
		return _mpresult;
	}

	public static String adjustQueryForServer(BA ba, String query) throws Exception {
		return !mostCurrent.mainModule._gblstr서버a_db종류.equals("") ? fixTopSubquery(ba, query) : query;
	}

	public static String fixTopSubquery(BA ba, String query) throws Exception {
		String sql = "";
		int innerStart = 0;
		int innerEnd = 0;
		String upper = "";

		sql = addRowLimit(ba, query);
		upper = mostCurrent.vbModule.toUpper(ba, sql);
		innerStart = mostCurrent.vbModule.indexOfOneBased(ba, upper, "(SELECT TOP");
		if (innerStart > 0) {
			innerEnd = mostCurrent.vbModule.indexOfOneBased(ba, upper, "");
		}
		String innerSql = "";
		String inner = "";
		int tailIndex = 0;
		if (innerStart > 0 && innerStart < innerEnd) {
			tailIndex = (int) (mostCurrent.vbModule.charLength(ba, sql) - innerEnd);
			inner = mostCurrent.vbModule.midString(ba, sql, innerStart + 1,
					(int) (mostCurrent.vbModule.charLength(ba, sql) - innerStart - tailIndex - 1));
		}
		if (mostCurrent.vbModule.charLength(ba, inner) > 5) {
			String head = mostCurrent.vbModule.leftChars(ba, sql, innerStart);
			String tail2 = mostCurrent.vbModule.rightChars(ba, sql, tailIndex + 1);
			innerSql = addRowLimit(ba, inner);
			if (!innerSql.equals(inner)) {
				sql = head + innerSql + tail2;
			}
		}
		return sql;
	}

	public static String loadDailyNote(BA ba, String noteDate) throws Exception {
		String sql = "";
		List rawRows = new List();
		List row = new List();
		String result = "";
		String dateText = "";
		String summary = "";
		String detail = "";

		sql = "Select Top 1 날짜,간략히,자세히 From 일정_자료 Where (날짜 = " + formatDateSql(ba, noteDate) + ")";
		rawRows = (List) AbsObjectWrapper
				.ConvertToWrapper(rawRows, mostCurrent.mainModule.database.Query(adjustQueryForServer(ba, sql)));
		if (!rawRows.IsInitialized()) {
			mostCurrent.commModule.showNetworkStatus(ba, "035");
		} else if (rawRows.getSize() > 1) {
			row = (List) AbsObjectWrapper.ConvertToWrapper(row, (java.util.List<?>) rawRows.Get(1));
			if (BA.ObjectToString(row.Get(0)).trim().toUpperCase().equals("NULL")) {
				dateText = "";
			} else {
				dateText = BA.ObjectToString(row.Get(0));
			}
			if (!dateText.equals("") && mostCurrent.vbModule.isValidDate(ba, dateText)) {
				mostCurrent.vbModule.normalizeDate(ba, dateText);
			}
			if (BA.ObjectToString(row.Get(1)).trim().toUpperCase().equals("NULL")) {
				summary = "";
			} else {
				summary = BA.ObjectToString(row.Get(1));
			}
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
			result = noteDate + "\n" + summary;
			result = result + "\n" + detail;
		}
		return result;
	}

	public static String formatDateSql(BA ba, String dateText) throws Exception {
		String result = "";

		result = mostCurrent.mainModule._gblstr서버a_db종류.equals("")
				? "convert(varchar(10),'" + escapeLiteral(dateText, false) + "',126)"
				: "str_to_date('" + escapeLiteral(dateText, true) + "";
		return result;
	}

	private static String escapeLiteral(String text, boolean backslashEscapes) {
		String value = String.valueOf(text);
		if (backslashEscapes) {
			value = value.replace("\\", "\\\\");
		}
		return value.replace("'", "''");
	}

	public static String _process_globals() throws Exception {
		database = new SQL();
		dbName = main.decodeText(new byte[] {}, 116349);
		dbDirectory = File.getDirInternal();
		return "";
	}

	/**
	 * Extracts the text immediately following the first colon, up to the next space or colon.
	 */
	public static String parseTokenAfterColon(BA ba, String text) throws Exception {
		int colonPos = mostCurrent.vbModule.indexOfOneBased(ba, text, ":");
		if (colonPos == 0) {
			return "";
		}

		String current = "";
		String token = "";
		int textLen = (int) mostCurrent.vbModule.charLength(ba, text);
		for (int i = colonPos + 1; i <= textLen; i++) {
			current = mostCurrent.vbModule.midString(ba, text, i, 1);
			if (current.equals(" ") || current.equals(":") || current.equals("")) {
				break;
			}
			token += current;
		}
		return token;
	}

}
