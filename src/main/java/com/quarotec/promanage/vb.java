/*
 * Supplies static helpers in the style of Visual Basic string, number and date functions, plus
 * formatters for unit prices, quantities and amounts driven by decimal settings read from modcomm
 * globals. The date helpers share one piece of state, the process-wide DateTime date format, so
 * each of them sets the pattern itself before it parses or prints; _now leaves it at a date-time
 * pattern. Several helpers build on each other: _formatdatetimeampm uses _mid, _isdate and _val,
 * _datediffdays uses _dateticks, _todateortoday uses _isdate, _today and _formatdate, and
 * _roundtostring feeds its formatted text back through _val.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class vb {
	/**
	 * Static instance kept by the module; the module-reference fields below all start as null, and
	 * nothing in this class assigns them.
	 */
	private static vb mostCurrent = new vb();
	public Common __c = null;
	public main _main = null;
	public frminput _frminput = null;
	public modcomm _modcomm = null;
	public frmcust _frmcust = null;
	public frmpn _frmpn = null;
	public frmcustadd _frmcustadd = null;
	public frmpnadd _frmpnadd = null;
	public frmpndetail _frmpndetail = null;
	public frmschdetail _frmschdetail = null;
	public frmbank _frmbank = null;
	public frmbankadd _frmbankadd = null;
	public frmcard _frmcard = null;
	public frmcardadd _frmcardadd = null;
	public frmcustdetail _frmcustdetail = null;
	public frmreport _frmreport = null;
	public frmsch _frmsch = null;
	public frmtest _frmtest = null;
	public modchitedit _modchitedit = null;
	public moddb _moddb = null;
	public modlunar _modlunar = null;
	public modprint _modprint = null;
	public modservice1 _modservice1 = null;
	public modslidingpanel _modslidingpanel = null;
	public sc _sc = null;
	public smodrun _smodrun = null;
	public httputils2service _httputils2service = null;

	public static Object getObject() {
		// Every member is static, so there is no instance object to hand out and the call always
		// throws.
		throw new RuntimeException("Code module does not support this method.");
	}

	// Rounds the fractional part to 13 digits to drop floating point noise
	public static double _cleandouble(BA ba, double value) throws Exception {
		// Example: 0.1 + 0.2 gives 0.30000000000000004; whole is 0 and the fraction rounds to 0.3.
		// Negative values use Ceil so the fraction keeps the value's sign, for example -2.25
		// splits into -2 and -0.25.
		double whole;
		if (value > 0.0) {
			whole = Common.Floor(value);
		} else {
			whole = Common.Ceil(value);
		}
		double fraction = value - whole;
		// A zero fraction, which includes an input of 0 or any whole number, returns the input
		// unchanged.
		return fraction != 0.0 ? whole + Common.Round2(fraction, 13) : value;
	}

	// Parses a number, ignoring thousands separators
	public static double _val(BA ba, String text) throws Exception {
		// Empty or non-numeric text yields 0. A null argument is not guarded and fails on the
		// length call.
		double result = 0.0;
		if (text.length() != 0) {
			// Commas are stripped only when the raw text does not already parse, so "1,234.5"
			// becomes 1234.5.
			if (!Common.IsNumber(text)) {
				text = text.replace(",", "");
			}
			if (Common.IsNumber(text)) {
				// Text containing a run of nines after the point is rounded to 12 decimals, so
				// "2.99999999999999" comes back as 3.0 and not as a value just under 3.
				result = text.indexOf(".999999999") == -1 ? Double.parseDouble(text)
						: Common.Round2(Double.parseDouble(text), 12);
			}
		}
		return result;
	}

	public static int _cint(BA ba, String text) throws Exception {
		// Unlike _val, a null argument is treated as empty and yields 0.
		int result = 0;
		if (text == null) {
			text = "";
		}
		if (text.length() != 0) {
			if (!Common.IsNumber(text)) {
				text = text.replace(",", "");
			}
			if (Common.IsNumber(text)) {
				// The cast truncates toward zero, so "2.5" gives 2 and "-2.5" gives -2. Text with
				// a long run of nines is first rounded to 2 decimals, so "2.9999999999" gives 3.
				result = text.indexOf(".999999999") == -1 ? (int) Double.parseDouble(text)
						: (int) Common.Round2(Double.parseDouble(text), 2);
			}
		}
		return result;
	}

	public static String _adddays(BA ba, String date, int days) throws Exception {
		// The pattern is process-wide and is reset here so that both parsing and the returned text
		// use yyyy-MM-dd.
		DateTime.setDateFormat("yyyy-MM-dd");
		long ticks = DateTime.DateParse(date);
		long added = DateTime.Add(ticks, 0, 0, days);
		return DateTime.Date(added);
	}

	public static String _addmonths(BA ba, String date, int months) throws Exception {
		DateTime.setDateFormat("yyyy-MM-dd");
		long ticks = DateTime.DateParse(date);
		// Month arithmetic is delegated to DateTime.Add; the day is not clamped by this code.
		long added = DateTime.Add(ticks, 0, months, 0);
		return DateTime.Date(added);
	}

	// Number of days from endDate to startDate
	public static int _datediffdays(BA ba, String startDate, String endDate) throws Exception {
		// Returns 0 when either argument is null or empty.
		int days = 0;
		if (startDate == null) {
			startDate = "";
		}
		if (!startDate.equals("")) {
			if (endDate == null) {
				endDate = "";
			}
			if (!endDate.equals("")) {
				// Both tick values carry the same +1000 ms offset from _dateticks, so it cancels
				// out. A date that fails to parse yields -1 and is used in the subtraction as it
				// is.
				double diff = (double) _dateticks(ba, startDate) - _dateticks(ba, endDate);
				// 8.64E07 is the number of milliseconds in a day. Rounding instead of truncating
				// absorbs an hour of daylight-saving shift: 781,200,000 ms divides to 9.04 and
				// becomes 9.
				days = (int) Common.Round(diff / 8.64E07);
			}
		}
		return days;
	}

	// Formats "yyyy-MM-dd HH:mm:ss" as date plus a 12-hour time with the Korean AM/PM prefix
	public static String _formatdatetimeampm(BA ba, String dateTime) throws Exception {
		// Fixed positions assume the input layout yyyy-MM-dd HH:mm:ss. The date occupies
		// characters 1 to 10, and hour, minute and second start at 12, 15 and 18.
		String datePart = _mid(ba, dateTime, 1, 10);
		String result;
		if (!_isdate(ba, datePart)) {
			result = "";
		} else {
			String hourText = _mid(ba, dateTime, 12, 2);
			String minuteText = _mid(ba, dateTime, 15, 2);
			String secondText = _mid(ba, dateTime, 18, 2);
			int hour = (int) _val(ba, hourText);
			int minute = (int) _val(ba, minuteText);
			int second = (int) _val(ba, secondText);
			String period = "";
			// The order of the checks matters. Hour 0 first gets the morning prefix and is then
			// turned into 12. It no longer passes the > 12 check, so it prints as 12. Hour 13
			// becomes 1 with the afternoon prefix, and 12 stays 12 with the afternoon prefix.
			if (hour < 12) {
				period = "\uc624\uc804";
			}
			if (hour == 12) {
				period = "\uc624\ud6c4";
			}
			if (hour == 0) {
				period = "\uc624\uc804";
				hour = 12;
			}
			if (hour > 12) {
				hour -= 12;
				period = "\uc624\ud6c4";
			}
			String timePart = period + " " + Common.NumberFormat(hour, 2, 0) + ":" + Common.NumberFormat(minute, 2, 0) + ":"
					+ Common.NumberFormat(second, 2, 0);
			result = datePart + " " + timePart;
		}
		return result;
	}

	// Parses a date (also with "." separators); returns -1 when empty or invalid
	public static long _dateticks(BA ba, String date) throws Exception {
		long ticks;
		if (date != null && !date.equals("")) {
			DateTime.setDateFormat("yyyy-MM-dd");
			try {
				// Both attempts add 1000 ms to the parsed value, so a successful result differs
				// from the -1 returned on failure. _datediffdays relies on the offset being the
				// same for both of its dates.
				ticks = DateTime.DateParse(date) + 1000L;
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				try {
					DateTime.setDateFormat("yyyy-MM-dd");
					String dashed = date.replace(".", "-");
					ticks = DateTime.DateParse(dashed) + 1000L;
				} catch (Exception e1) {
					(ba.processBA != null ? ba.processBA : ba).setLastException(e1);
					ticks = -1L;
				}
			}
		} else {
			ticks = -1L;
		}
		return ticks;
	}

	public static String _weekdayname(BA ba, String date) throws Exception {
		DateTime.setDateFormat("yyyy-MM-dd");
		// An unparseable date throws from DateParse here; this method does not catch it.
		long ticks = DateTime.DateParse(date);
		String name = "";
		// GetDayOfWeek returns 1 for Sunday through 7 for Saturday, and switchObjectToInt maps
		// those values to the indexes 0 to 6 used by the cases.
		switch (BA.switchObjectToInt(DateTime.GetDayOfWeek(ticks), 1, 2, 3, 4, 5, 6, 7)) {
			case 0:
				name = "\uc77c";
				break;
			case 1:
				name = "\uc6d4";
				break;
			case 2:
				name = "\ud654";
				break;
			case 3:
				name = "\uc218";
				break;
			case 4:
				name = "\ubaa9";
				break;
			case 5:
				name = "\uae08";
				break;
			case 6:
				name = "\ud1a0";
				break;
			default:
				break;
		}
		return name;
	}

	public static String _hideprogress(BA ba) throws Exception {
		// Hides whatever progress dialog is currently showing and returns an empty string, like
		// the other helpers here that produce no value.
		Common.ProgressDialogHide();
		return "";
	}

	public static String _formatrounded(BA ba, String text) throws Exception {
		double rounded = 0.0;
		// Non-numeric text, even after the commas are removed, formats as "0".
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		if (Common.IsNumber(text)) {
			double number = Double.parseDouble(text);
			if (number > 0.0) {
				rounded = Common.Round(number);
			} else if (number < 0.0) {
				// Negative numbers are rounded on their absolute value, so halves move away from
				// zero: -2.5 becomes -3, while 2.5 becomes 3.
				rounded = Common.Round(number * -1.0) * -1.0;
			}
		}
		// NumberFormat with 0 fraction digits adds grouping, so 1234.6 comes out as "1,235".
		return Common.NumberFormat(rounded, 0, 0);
	}

	public static String _roundtostring(BA ba, String text) throws Exception {
		double rounded = 0.0;
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		if (Common.IsNumber(text)) {
			double number = Double.parseDouble(text);
			if (number > 0.0) {
				rounded = Common.Round(number);
			} else if (number < 0.0) {
				rounded = Common.Round(number * -1.0) * -1.0;
			}
		}
		// The grouped text is parsed back through _val, which strips the commas, so 1234.6 comes
		// out as "1235" and not "1,235".
		return BA.NumberToString(_val(ba, Common.NumberFormat(rounded, 0, 0)));
	}

	public static String _round2tostring(BA ba, String text) throws Exception {
		double rounded = 0.0;
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		// Only text that contains a point is rounded to 2 decimals. Whole numbers pass through
		// unchanged, and non-numeric text gives "0".
		if ((text.indexOf(".") != -1 ? 1 : 0) == 1) {
			if (Common.IsNumber(text)) {
				double number = Double.parseDouble(text);
				if (number > 0.0) {
					rounded = Common.Round2(number, 2);
				} else if (number < 0.0) {
					rounded = Common.Round2(number * -1.0, 2) * -1.0;
				}
			}
		} else if (Common.IsNumber(text)) {
			rounded = Double.parseDouble(text);
		}
		return BA.NumberToString(rounded);
	}

	public static String _formatdate(BA ba, String date) throws Exception {
		String result;
		// Blank input returns an empty string. Other unparseable input throws from DateParse,
		// whereas _isdate would catch it.
		if (date.trim().length() == 0) {
			result = "";
		} else {
			DateTime.setDateFormat("yyyy-MM-dd");
			// Parsing and printing again normalizes the text to the yyyy-MM-dd pattern.
			long ticks = DateTime.DateParse(date);
			result = DateTime.Date(ticks);
		}
		return result;
	}

	public static String _startactivity(BA ba, String activityName) throws Exception {
		// The process-level BA is used when there is one, so that callers passing an activity BA
		// start the target the same way.
		Common.StartActivity(ba.processBA != null ? ba.processBA : ba, activityName);
		return "";
	}

	// Compares two strings with the given operator; unknown operators show an error
	public static boolean _comparestrings(BA ba, String left, String op, String right) throws Exception {
		boolean result = true;
		// The comparison is lexicographic by UTF-16 code units, not numeric: "10" < "9" is true.
		switch (BA.switchObjectToInt(op, "<", ">", "=", "<=", ">=")) {
			case 0:
				if (left.compareTo(right) >= 0) {
					result = false;
				}
				break;
			case 1:
				if (left.compareTo(right) <= 0) {
					result = false;
				}
				break;
			case 2:
				if (left.compareTo(right) != 0) {
					result = false;
				}
				break;
			case 3:
				if (left.compareTo(right) > 0) {
					result = false;
				}
				break;
			case 4:
				if (left.compareTo(right) < 0) {
					result = false;
				}
				break;
			default:
				// An unrecognized operator shows a message box whose text is the operator itself
				// and returns false.
				Common.Msgbox(BA.ObjectToCharSequence(op),
						BA.ObjectToCharSequence("\uc5f0\uc0b0\uc790 \uc624\ub958  \ud655\uc778"), ba);
				result = false;
				break;
		}
		return result;
	}

	// 1-based position of search in text, 0 when not found
	public static int _instr(BA ba, String text, String search) throws Exception {
		// For example, searching "abc" for "c" gives 3. An empty search string gives 1.
		return text.indexOf(search) + 1;
	}

	public static double _fix(BA ba, String text) throws Exception {
		double result = 0.0;
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		if (Common.IsNumber(text)) {
			double number = Double.parseDouble(text);
			// Truncates toward zero, so "3.7" gives 3 and "-3.7" gives -3. Non-numeric text gives
			// 0.
			result = number > 0.0 ? Common.Floor(number) : Common.Ceil(number);
		}
		return result;
	}

	public static boolean _isdate(BA ba, String date) throws Exception {
		// Any text that DateParse accepts under this pattern counts as valid. The failure is
		// stored as the last exception and not rethrown.
		DateTime.setDateFormat("yyyy-MM-dd");
		boolean valid;
		try {
			DateTime.DateParse(date);
			valid = true;
		} catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
			valid = false;
		}
		return valid;
	}

	public static String _lcase(BA ba, String text) throws Exception {
		return text.toLowerCase();
	}

	public static String _left(BA ba, String text, long count) throws Exception {
		// A count larger than the text returns the whole text.
		return text.substring(0, (int) (count > text.length() ? text.length() : count));
	}

	// Leading characters that fit in byteCount bytes, counting non-ASCII characters as two
	public static String _leftb(BA ba, String text, int byteCount) throws Exception {
		if (byteCount >= 1) {
			// The limit is capped at the EUC-KR byte length of the whole text. Any byteCount below
			// 1 returns an empty string.
			int totalBytes = text.getBytes("EUC-KR").length;
			if (totalBytes < byteCount) {
				byteCount = totalBytes;
			}
			int length = text.length();
			int usedBytes = 0;
			String result = "";
			for (int pos = 1; pos <= length; pos++) {
				String ch = BA.ObjectToString(text.charAt(pos - 1));
				// Characters above code 127 count as two bytes, matching EUC-KR's width for
				// Hangul. With one Hangul syllable followed by "a", byteCount 2 returns just the
				// syllable, and byteCount 1 returns "" because the syllable alone needs two bytes.
				if (Common.Asc(BA.ObjectToChar(ch)) > 127) {
					usedBytes += 2;
				} else {
					usedBytes++;
				}
				if (usedBytes > byteCount) {
					return result;
				}
				result = result + ch;
			}
			return result;
		}
		return "";
	}

	public static long _len(BA ba, String text) throws Exception {
		return text.length();
	}

	public static int _lenb(BA ba, String text) throws Exception {
		// Measures the length in EUC-KR bytes, so two-byte characters count double. Empty text
		// returns 0 without encoding.
		return text.length() > 0 ? text.getBytes("EUC-KR").length : 0;
	}

	public static String _ltrim(BA ba, String text) throws Exception {
		if (text.length() != 0) {
			// Strips only leading space characters. Tabs and other whitespace stay, unlike _trim,
			// which uses String.trim.
			for (; text.length() != 0 && text.substring(0, 1).equals(" "); text = text.substring(1)) {}
		}
		return text;
	}

	// 1-based substring like VB's Mid
	public static String _mid(BA ba, String text, int start, int length) throws Exception {
		// Example: "abcdef" from 2 for 3 gives "bcd". From 5 for 10, the length is clipped to the
		// 2 remaining characters, giving "ef". A start past the end gives "".
		return text.length() == 0 ? ""
				: start > text.length() ? "" : text.substring(start - 1, start + (start + length - 1 > text.length() ? text.length() - start + 1 : length) - 1);
	}

	public static String _msginfo(BA ba, String message, String title) throws Exception {
		CharSequence messageText = BA.ObjectToCharSequence(message);
		CharSequence titleText = BA.ObjectToCharSequence(title);
		// Shows a modal box with a single confirm button and an icon loaded from the assets
		// folder; the button result is ignored.
		Common.Msgbox2(messageText, titleText, "\ud655\uc778", "", "",
				Common.LoadBitmap(File.getDirAssets(), "info1.png").getObject(), ba);
		return "";
	}

	public static String _msgwarning(BA ba, String message, String title) throws Exception {
		CharSequence messageText = BA.ObjectToCharSequence(message);
		CharSequence titleText = BA.ObjectToCharSequence(title);
		// Same as _msginfo except for the icon image.
		Common.Msgbox2(messageText, titleText, "\ud655\uc778", "", "",
				Common.LoadBitmap(File.getDirAssets(), "worn1.png").getObject(), ba);
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _right(BA ba, String text, long count) throws Exception {
		// A count longer than the text returns the whole text.
		long taken = count > text.length() ? text.length() : count;
		return text.substring((int) (text.length() - taken));
	}

	// Trailing characters that fit in byteCount bytes, counting non-ASCII characters as two
	public static String _rightb(BA ba, String text, int byteCount) throws Exception {
		if (byteCount >= 1) {
			// Mirrors _leftb but walks backward from the last character and prepends each one,
			// stopping before the first character that would exceed the byte budget.
			int totalBytes = text.getBytes("EUC-KR").length;
			if (totalBytes < byteCount) {
				byteCount = totalBytes;
			}
			int usedBytes = 0;
			int pos = text.length();
			String result = "";
			for (; pos >= 1; pos--) {
				String ch = BA.ObjectToString(text.charAt(pos - 1));
				if (Common.Asc(BA.ObjectToChar(ch)) > 127) {
					usedBytes += 2;
				} else {
					usedBytes++;
				}
				if (usedBytes > byteCount) {
					return result;
				}
				result = ch + result;
			}
			return result;
		}
		return "";
	}

	public static String _rtrim(BA ba, String text) throws Exception {
		if (text.length() != 0) {
			// Strips only trailing space characters, one at a time.
			for (; text.length() != 0 && text.substring(text.length() - 1).equals(" "); text = text.substring(0, text.length() - 1)) {}
		}
		return text;
	}

	// Rounds and formats a unit price according to the server decimal settings
	public static String _formatunitprice(BA ba, String text) throws Exception {
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		// The point check runs after any comma removal. It decides whether the fallback output
		// mode shows decimals.
		int hasPoint = text.indexOf(".") != -1 ? 1 : 0;
		String decimalMode = modcomm._gblstr서버설정all_소수점_단가;
		double decimalDigits = modcomm._gbldbl서버설정all_소수점_단가자리수;
		double rounded = 0.0;
		if (Common.IsNumber(text)) {
			double number = Double.parseDouble(text);
			if (number > 0.0) {
				// When the mode equals the fixed "off" string, the value is rounded to a whole
				// number. Otherwise the digit setting picks 0 to 5 decimals, and any other digit
				// value falls back to 2.
				switch (BA.switchObjectToInt(decimalMode, "\uc0ac\uc6a9\uc548\ud568")) {
					case 0:
						rounded = Common.Round(number);
						break;
					default:
						switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
							case 0:
								rounded = Common.Round(number);
								break;
							case 1:
								rounded = Common.Round2(number, 1);
								break;
							case 2:
								rounded = Common.Round2(number, 2);
								break;
							case 3:
								rounded = Common.Round2(number, 3);
								break;
							case 4:
								rounded = Common.Round2(number, 4);
								break;
							case 5:
								rounded = Common.Round2(number, 5);
								break;
							default:
								rounded = Common.Round2(number, 2);
								break;
						}
						break;
				}
			} else if (number < 0.0) {
				// Negative values are rounded on their absolute value and negated, so halves round
				// away from zero, as they do for positives.
				double absolute = -1.0 * number;
				double roundedAbsolute;
				switch (BA.switchObjectToInt(decimalMode, "\uc0ac\uc6a9\uc548\ud568")) {
					case 0:
						roundedAbsolute = Common.Round(absolute);
						break;
					default:
						switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
							case 0:
								roundedAbsolute = Common.Round(absolute);
								break;
							case 1:
								roundedAbsolute = Common.Round2(absolute, 1);
								break;
							case 2:
								roundedAbsolute = Common.Round2(absolute, 2);
								break;
							case 3:
								roundedAbsolute = Common.Round2(absolute, 3);
								break;
							case 4:
								roundedAbsolute = Common.Round2(absolute, 4);
								break;
							case 5:
								roundedAbsolute = Common.Round2(absolute, 5);
								break;
							default:
								roundedAbsolute = Common.Round2(absolute, 2);
								break;
						}
						break;
				}
				rounded = roundedAbsolute * -1.0;
			}
		} else {
			rounded = 0.0;
		}
		String result;
		// Output has three modes: the first fixed string prints whole numbers, and the second
		// always prints exactly the configured digits, for example 5 with 3 digits gives "5.000".
		// Any other mode prints whole numbers when the input had no point, and otherwise prints up
		// to the configured digits without padding.
		switch (BA.switchObjectToInt(decimalMode, "\uc0ac\uc6a9\uc548\ud568", "\uc804\uccb4\uc0ac\uc6a9")) {
			case 0:
				result = Common.NumberFormat(rounded, 0, 0);
				break;
			case 1:
				switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
					case 0:
						result = Common.NumberFormat(rounded, 0, 0);
						break;
					case 1:
						result = Common.NumberFormat2(rounded, 1, 1, 1, true);
						break;
					case 2:
						result = Common.NumberFormat2(rounded, 1, 2, 2, true);
						break;
					case 3:
						result = Common.NumberFormat2(rounded, 1, 3, 3, true);
						break;
					case 4:
						result = Common.NumberFormat2(rounded, 1, 4, 4, true);
						break;
					case 5:
						result = Common.NumberFormat2(rounded, 1, 5, 5, true);
						break;
					default:
						result = Common.NumberFormat2(rounded, 1, 2, 2, true);
						break;
				}
				break;
			default:
				if (hasPoint == 0) {
					result = Common.NumberFormat(rounded, 0, 0);
					break;
				}
				switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
					case 0:
						result = Common.NumberFormat(rounded, 1, 0);
						break;
					case 1:
						result = Common.NumberFormat(rounded, 1, 1);
						break;
					case 2:
						result = Common.NumberFormat(rounded, 1, 2);
						break;
					case 3:
						result = Common.NumberFormat(rounded, 1, 3);
						break;
					case 4:
						result = Common.NumberFormat(rounded, 1, 4);
						break;
					case 5:
						result = Common.NumberFormat(rounded, 1, 5);
						break;
					default:
						// With 2 digits, "1,234.567" is rounded to 1234.57 and printed as
						// "1,234.57", while "1234" takes the earlier branch and prints "1,234".
						result = Common.NumberFormat(rounded, 1, 2);
						break;
				}
				break;
		}
		return result;
	}

	// Rounds or truncates an amount according to the server decimal settings
	public static String _formatamount(BA ba, String text) throws Exception {
		double rounded = 0.0;
		int useDecimals;
		// Decimals are used only when the amount setting exactly equals the fixed string; any
		// other value, including empty, means whole-number amounts.
		if (modcomm._gblstr서버설정all_소수점_금액.equals("\uc0ac\uc6a9\ud568")) {
			useDecimals = 1;
		} else {
			useDecimals = 0;
		}
		String truncateMode = modcomm._gblstr서버설정all_소수점_금액절사;
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		if (Common.IsNumber(text)) {
			double number = Double.parseDouble(text);
			if (number > 0.0) {
				if (useDecimals == 0) {
					rounded = Common.Round(number);
				} else if (truncateMode.equals("\uc808\uc0ac")) {
					if (number > 0.0) {
						// Truncation adds 1e-08 before flooring to absorb binary error. 1.15 × 100
						// evaluates to 114.99999999999999, which would floor to 1.14, but with the
						// nudge it floors to 1.15.
						rounded = Common.Floor((number + 1e-08) * 100.0) / 100.0;
					} else {
						rounded = Common.Ceil((number + 1e-08) * 100.0) / 100.0;
					}
				} else {
					rounded = Common.Round2(number, 2);
				}
			} else if (number < 0.0) {
				double absolute = number * -1.0;
				rounded = (useDecimals == 0 ? Common.Round(absolute)
						: truncateMode.equals("\uc808\uc0ac")
						? absolute > 0.0 ? Common.Floor((absolute + 1e-08) * 100.0) / 100.0
						: Common.Ceil((absolute + 1e-08) * 100.0) / 100.0 : Common.Round2(absolute, 2)) * -1.0;
			}
		}
		// In decimal mode, NumberFormat2 prints up to 2 fraction digits with no minimum, so 3.10
		// prints as "3.1". In whole mode it prints a grouped integer.
		return useDecimals == 0 ? Common.NumberFormat2(rounded, 1, 0, 0, true) : Common.NumberFormat2(rounded, 1, 2, 0, true);
	}

	public static String _space(BA ba, int count) throws Exception {
		String result;
		if (count < 1) {
			result = "";
		} else {
			// Appends one space per pass until the length is reached. A count below 1 returns "".
			for (result = ""; result.length() < count; result = result + " ") {}
		}
		return result;
	}

	public static List _split(BA ba, String text, String pattern) throws Exception {
		// The pattern is a regular expression, so a literal "." or "|" must be escaped to split on
		// it.
		return Common.ArrayToList(Regex.Split(pattern, text));
	}

	// Rounds and formats a quantity according to the server decimal settings
	public static String _formatquantity(BA ba, String text) throws Exception {
		// Works like _formatunitprice step for step, but reads the quantity mode and quantity
		// digit settings from modcomm.
		if (!Common.IsNumber(text)) {
			text = text.replace(",", "");
		}
		int hasPoint = text.indexOf(".") != -1 ? 1 : 0;
		String decimalMode = modcomm._gblstr서버설정all_소수점_수량;
		double decimalDigits = modcomm._gbldbl서버설정all_소수점_수량자리수;
		double rounded = 0.0;
		if (Common.IsNumber(text)) {
			double number = Double.parseDouble(text);
			if (number > 0.0) {
				switch (BA.switchObjectToInt(decimalMode, "\uc0ac\uc6a9\uc548\ud568")) {
					case 0:
						rounded = Common.Round(number);
						break;
					default:
						switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
							case 0:
								rounded = Common.Round(number);
								break;
							case 1:
								rounded = Common.Round2(number, 1);
								break;
							case 2:
								rounded = Common.Round2(number, 2);
								break;
							case 3:
								rounded = Common.Round2(number, 3);
								break;
							case 4:
								rounded = Common.Round2(number, 4);
								break;
							case 5:
								rounded = Common.Round2(number, 5);
								break;
							default:
								rounded = Common.Round2(number, 2);
								break;
						}
						break;
				}
			} else if (number < 0.0) {
				double absolute = -1.0 * number;
				double roundedAbsolute;
				switch (BA.switchObjectToInt(decimalMode, "\uc0ac\uc6a9\uc548\ud568")) {
					case 0:
						roundedAbsolute = Common.Round(absolute);
						break;
					default:
						switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
							case 0:
								roundedAbsolute = Common.Round(absolute);
								break;
							case 1:
								roundedAbsolute = Common.Round2(absolute, 1);
								break;
							case 2:
								roundedAbsolute = Common.Round2(absolute, 2);
								break;
							case 3:
								roundedAbsolute = Common.Round2(absolute, 3);
								break;
							case 4:
								roundedAbsolute = Common.Round2(absolute, 4);
								break;
							case 5:
								roundedAbsolute = Common.Round2(absolute, 5);
								break;
							default:
								roundedAbsolute = Common.Round2(absolute, 2);
								break;
						}
						break;
				}
				rounded = roundedAbsolute * -1.0;
			}
		} else {
			rounded = 0.0;
		}
		String result;
		switch (BA.switchObjectToInt(decimalMode, "\uc0ac\uc6a9\uc548\ud568", "\uc804\uccb4\uc0ac\uc6a9")) {
			case 0:
				result = Common.NumberFormat(rounded, 0, 0);
				break;
			case 1:
				switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
					case 0:
						result = Common.NumberFormat(rounded, 0, 0);
						break;
					case 1:
						result = Common.NumberFormat2(rounded, 1, 1, 1, true);
						break;
					case 2:
						result = Common.NumberFormat2(rounded, 1, 2, 2, true);
						break;
					case 3:
						result = Common.NumberFormat2(rounded, 1, 3, 3, true);
						break;
					case 4:
						result = Common.NumberFormat2(rounded, 1, 4, 4, true);
						break;
					case 5:
						result = Common.NumberFormat2(rounded, 1, 5, 5, true);
						break;
					default:
						result = Common.NumberFormat2(rounded, 1, 2, 2, true);
						break;
				}
				break;
			default:
				if (hasPoint == 0) {
					result = Common.NumberFormat(rounded, 0, 0);
					break;
				}
				switch (BA.switchObjectToInt(decimalDigits, 0, 1, 2, 3, 4, 5)) {
					case 0:
						result = Common.NumberFormat(rounded, 1, 0);
						break;
					case 1:
						result = Common.NumberFormat(rounded, 1, 1);
						break;
					case 2:
						result = Common.NumberFormat(rounded, 1, 2);
						break;
					case 3:
						result = Common.NumberFormat(rounded, 1, 3);
						break;
					case 4:
						result = Common.NumberFormat(rounded, 1, 4);
						break;
					case 5:
						result = Common.NumberFormat(rounded, 1, 5);
						break;
					default:
						result = Common.NumberFormat(rounded, 1, 2);
						break;
				}
				break;
		}
		return result;
	}

	// Returns the normalized date, or today when the input is not a valid date
	public static String _todateortoday(BA ba, String date) throws Exception {
		String trimmed = date.trim();
		// Trimming happens before validation, so padded valid dates are accepted. Invalid or blank
		// input falls back to the current date in yyyy-MM-dd.
		return !_isdate(ba, trimmed) ? _today(ba)
				: _formatdate(ba, trimmed);
	}

	// Removes characters that are not allowed in file names
	public static String _safefilename(BA ba, String name) throws Exception {
		// Colons become dashes and the other reserved characters are dropped, so "a:b/c?" becomes
		// "a-bc".
		return name.replace("\\", "").replace("/", "").replace(":", "-").replace("*", "").replace("?", "")
				.replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
	}

	// Busy-waits for the given number of milliseconds
	public static String _delay(BA ba, int milliseconds) throws Exception {
		// Spins on DateTime.getNow without yielding, so the calling thread does nothing else until
		// the interval has passed.
		long start = DateTime.getNow();
		do {
		} while (DateTime.getNow() < milliseconds + start);
		return "";
	}

	public static String _timenow(BA ba) throws Exception {
		// The hour goes through the same 12-hour mapping as _formatdatetimeampm, without seconds.
		int hour = DateTime.GetHour(DateTime.getNow());
		int minute = DateTime.GetMinute(DateTime.getNow());
		String period = "";
		if (hour < 12) {
			period = "\uc624\uc804";
		}
		if (hour == 12) {
			period = "\uc624\ud6c4";
		}
		if (hour == 0) {
			period = "\uc624\uc804";
			hour = 12;
		}
		if (hour > 12) {
			hour -= 12;
			period = "\uc624\ud6c4";
		}
		return period + " " + Common.NumberFormat(hour, 2, 0) + ":" + Common.NumberFormat(minute, 2, 0);
	}

	public static String _timenowen(BA ba) throws Exception {
		int hour = DateTime.GetHour(DateTime.getNow());
		int minute = DateTime.GetMinute(DateTime.getNow());
		String period = "";
		if (hour < 12) {
			period = "AM";
		}
		if (hour == 12) {
			period = "PM";
		}
		if (hour == 0) {
			period = "AM";
			hour = 12;
		}
		if (hour > 12) {
			hour -= 12;
			period = "PM";
		}
		// No space separates the AM/PM marker from the hour, for example "PM03:05".
		return period + Common.NumberFormat(hour, 2, 0) + ":" + Common.NumberFormat(minute, 2, 0);
	}

	public static String _timenowseconds(BA ba) throws Exception {
		// Hour, minute and second are each read from a separate call to DateTime.getNow.
		int hour = DateTime.GetHour(DateTime.getNow());
		int minute = DateTime.GetMinute(DateTime.getNow());
		int second = DateTime.GetSecond(DateTime.getNow());
		String period = "";
		if (hour < 12) {
			period = "\uc624\uc804";
		}
		if (hour == 12) {
			period = "\uc624\ud6c4";
		}
		if (hour == 0) {
			period = "\uc624\uc804";
			hour = 12;
		}
		if (hour > 12) {
			hour -= 12;
			period = "\uc624\ud6c4";
		}
		return period + " " + Common.NumberFormat(hour, 2, 0) + ":" + Common.NumberFormat(minute, 2, 0) + ":"
				+ Common.NumberFormat(second, 2, 0);
	}

	public static String _today(BA ba) throws Exception {
		long now = DateTime.getNow();
		// The pattern is set after the time is taken but before formatting, so the output is
		// always yyyy-MM-dd.
		DateTime.setDateFormat("yyyy-MM-dd");
		return DateTime.Date(now);
	}

	public static String _now(BA ba) throws Exception {
		long now = DateTime.getNow();
		// This leaves the process-wide pattern at date plus time; the other date helpers reset it
		// before their own use.
		DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
		return DateTime.Date(now);
	}

	public static String _weekdaytoday(BA ba) throws Exception {
		long now = DateTime.getNow();
		String name = "";
		// Uses the same weekday mapping as _weekdayname, but for the current time.
		switch (BA.switchObjectToInt(DateTime.GetDayOfWeek(now), 1, 2, 3, 4, 5, 6, 7)) {
			case 0:
				name = "\uc77c";
				break;
			case 1:
				name = "\uc6d4";
				break;
			case 2:
				name = "\ud654";
				break;
			case 3:
				name = "\uc218";
				break;
			case 4:
				name = "\ubaa9";
				break;
			case 5:
				name = "\uae08";
				break;
			case 6:
				name = "\ud1a0";
				break;
			default:
				break;
		}
		return name;
	}

	public static String _trim(BA ba, String text) throws Exception {
		// String.trim removes every leading and trailing character at or below U+0020, not just
		// spaces.
		return text.length() != 0 ? text.trim() : text;
	}

	public static String _ucase(BA ba, String text) throws Exception {
		return text.toUpperCase();
	}

	public static String _finishactivity(BA ba, ActivityWrapper activity) throws Exception {
		// Finishes the given activity and returns an empty string.
		activity.Finish();
		return "";
	}

	/**
	 * Simple record type with a flag, a string and an int; Initialize must be called to set the
	 * defaults and mark it initialized.
	 */
	public static class _typearruc5ecub7ecuac1c {
		public boolean IsInitialized;
		public String StrA;
		public int intB;

		public void Initialize() {
			IsInitialized = true;
			StrA = "";
			intB = 0;
		}

		@Override
		public String toString() {
			// Delegates to BA.TypeToString, which builds the text from the object's fields.
			return BA.TypeToString(this, false);
		}
	}
}
