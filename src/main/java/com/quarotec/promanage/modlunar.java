/*
 * Converts Gregorian dates in yyyy-MM-dd form into a lunar year, month, day and leap-month flag,
 * and labels the date with any matching lunar festival, solar-calendar holiday and solar term. All
 * state is static. _process_globals allocates the table rows, and _initlunar then fills them once,
 * guarded by _ready, so _process_globals has to run first. _convertlunar is the main path: it
 * loads the tables, runs _jdtolunar to set _y, _m, _d, _leap and _index, then merges
 * _printspecialday, _printsolfest and _getsolarterm into _name. Callers read results from those
 * shared fields rather than from a return value, so each conversion overwrites the previous one.
 */
package com.quarotec.promanage;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

public class modlunar {
	private static modlunar mostCurrent = new modlunar();
    /**
     * Every member is static, so there is no instance to return and this call always throws.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * One code string per lunar year, indexed by year minus 1900; the layout is described where
 * _initlunar fills it, and a year outside the loaded range makes the index lookups below throw.
 */
public static String[] _lunarcode= null;
/**
 * Per calendar month (row = month - 1), day-of-month values for the first solar term, read in
 * groups of four by year % 4 within the band that _sinchd selects.
 */
public static long[][] _jd= null;
/**
 * Per month, ascending year-offset boundaries (year - 1900) that pick which group of four in _jd
 * applies.
 */
public static long[][] _sinchd= null;
/**
 * Same layout as _jd, but for the second solar term of each month; its bands come from _sinkor.
 */
public static long[][] _sogi= null;
/**
 * Band boundaries for _sogi, in the same year-offset form as _sinchd.
 */
public static long[][] _sinkor= null;
/**
 * Solar term names, two per month in month order, indexed by _getsolarterm.
 */
public static String[] _sogilist= null;
public static String[] _solfest= null;
public static String[] _lunfest= null;
/**
 * yyyyMMdd dates that _printsolfest searches only for dates in months 9 and 10.
 */
public static String[] _cusokdate= null;
/**
 * yyyyMMdd dates that _printsolfest searches only for dates in months 1 and 2.
 */
public static String[] _snldate= null;
/**
 * yyyyMMdd dates that _printsolfest searches only for dates in months 4 and 5.
 */
public static String[] _bghdate= null;
/**
 * Lunar year from the last _jdtolunar call, or -1 when the date was out of range; _m, _d and _leap
 * follow the same rule.
 */
public static int _y = 0;
public static int _m = 0;
public static int _d = 0;
public static boolean _leap = false;
/**
 * Counter kept by _jdtolunar: it starts at 14, gains 12 per whole lunar year passed and 1 per
 * regular month passed, and is -1 when out of range.
 */
public static int _index = 0;
/**
 * Labels joined by _convertlunar; empty when nothing matches or the date is out of range.
 */
public static String _name = "";
/**
 * Set only at the end of _initlunar; while false, the tables are still the empty or zero-filled
 * ones from _process_globals.
 */
public static boolean _ready = false;
/**
 * Solar term name found by the last _convertlunar call.
 */
public static String _solarterm = "";
public Common __c = null;
public com.quarotec.promanage.main main = null;
public com.quarotec.promanage.frminput frminput = null;
public com.quarotec.promanage.modcomm modcomm = null;
public com.quarotec.promanage.frmcust frmcust = null;
public com.quarotec.promanage.frmpn frmpn = null;
public com.quarotec.promanage.frmcustadd frmcustadd = null;
public com.quarotec.promanage.frmpnadd frmpnadd = null;
public com.quarotec.promanage.frmpndetail frmpndetail = null;
public com.quarotec.promanage.frmschdetail frmschdetail = null;
public com.quarotec.promanage.frmbank frmbank = null;
public com.quarotec.promanage.frmbankadd frmbankadd = null;
public com.quarotec.promanage.frmcard frmcard = null;
public com.quarotec.promanage.frmcardadd frmcardadd = null;
public com.quarotec.promanage.frmcustdetail frmcustdetail = null;
public com.quarotec.promanage.frmreport frmreport = null;
public com.quarotec.promanage.frmsch frmsch = null;
public com.quarotec.promanage.frmtest frmtest = null;
public com.quarotec.promanage.modchitedit modchitedit = null;
public com.quarotec.promanage.moddb moddb = null;
public com.quarotec.promanage.modprint modprint = null;
public com.quarotec.promanage.modservice1 modservice1 = null;
public com.quarotec.promanage.modslidingpanel modslidingpanel = null;
public com.quarotec.promanage.sc sc = null;
public com.quarotec.promanage.smodrun smodrun = null;
public com.quarotec.promanage.vb formatUtils = null;
public com.quarotec.promanage.httputils2service httputils2service = null;

// Returns the solar-calendar holiday (or Seollal / Chuseok / Buddha's birthday) for a yyyy-MM-dd date.
public static String  _printsolfest(BA _ba,String _date) throws Exception{
int _i = 0;
String _result = "";
// An empty or blank date skips all parsing and returns "".
if (_date.trim().length()!=0) {
	// DateParse reads according to the shared DateTime format, so the format is set on every call,
	// and the setting stays in effect for other code afterwards.
	DateTime.setDateFormat("yyyy-MM-dd");
	long _ticks = DateTime.DateParse(_date);
	int _month = DateTime.GetMonth(_ticks);
	int _day = DateTime.GetDayOfMonth(_ticks);
	_result = "";
	// Before _initlunar has run, these tables are built here so the lookups below have data;
	// _ready is left false, so _initlunar still loads everything later.
	if (!_ready) {
		_solfest = new String[]{"0101 \uc2e0\uc815", "0214 \ubc1c\ub80c\ud0c0\uc778",
				"0301 \uc0bc\uc77c\uc808", "0314 \ud654\uc774\ud2b8\ub370\uc774", "0405 \uc2dd\ubaa9\uc77c",
				"0501 \uadfc\ub85c\uc790\uc758\ub0a0", "0505 \uc5b4\ub9b0\uc774\ub0a0",
				"0508 \uc5b4\ubc84\uc774\ub0a0", "0515 \uc2a4\uc2b9\uc758\ub0a0",
				"0516 \uc131\ub144\uc758\ub0a0", "0606 \ud604\ucda9\uc77c", "0717 \uc81c\ud5cc\uc808",
				"0815 \uad11\ubcf5\uc808", "1001 \uad6d\uad70\uc758\ub0a0", "1003 \uac1c\ucc9c\uc808",
				"1009 \ud55c\uae00\ub0a0", "0425 \ubd80\uac00\uc138\uc608\uc815\uc2e0\uace0",
				"0725 \ubd80\uac00\uc138\ud655\uc815\uc2e0\uace0",
				"1025 \ubd80\uac00\uc138\uc608\uc815\uc2e0\uace0",
				"0125 \ubd80\uac00\uc138\ud655\uc815\uc2e0\uace0", "1225 \uc131\ud0c4\uc808"};
		_cusokdate = new String[]{"19800923", "19810912", "19821001", "19830921", "19840910",
				"19850929", "19860918", "19871007", "19880925", "19890914", "19901003", "19910922", "19920911",
				"19930930", "19940920", "19950909", "19960927", "19970916", "19981005", "19990924", "20000912",
				"20011001", "20020921", "20030911", "20040928", "20050918", "20061006", "20070925", "20080914",
				"20091003", "20100922", "20110912", "20120930", "20130919", "20140908", "20150927", "20160915",
				"20171004", "20180924", "20190913", "20201001", "20210921", "20220910", "20230929", "20240917",
				"20251006", "20260925", "20270915", "20281003", "20290922", "20300912", "20311001", "20320919",
				"20330908", "20340927", "20350916", "20361004", "20370924", "20380913", "20391002", "20400921",
				"20410910", "20420928", "20430917", "20441005", "20450925", "20460915", "20471004", "20480922",
				"20490911", "20500930"};
		_snldate = new String[]{"19800216", "19810205", "19820125", "19830213", "19840202",
				"19850220", "19860209", "19870129", "19880218", "19890206", "19900127", "19910215", "19920204",
				"19930123", "19940210", "19950131", "19960219", "19970208", "19980128", "19990216", "20000205",
				"20010124", "20020212", "20030201", "20040122", "20050209", "20060129", "20070218", "20080207",
				"20090126", "20100214", "20110203", "20120123", "20130210", "20140131", "20150219", "20160208",
				"20170128", "20180216", "20190205", "20200125", "20210212", "20220201", "20230122", "20240210",
				"20250129", "20260217", "20270207", "20280127", "20290213", "20300203", "20310123", "20320211",
				"20330131", "20340219", "20350208", "20360128", "20370215", "20380204", "20390124", "20400212",
				"20410201", "20420122", "20430210", "20440130", "20450217", "20460206", "20470126", "20480214",
				"20490202", "20500123"};
		_bghdate = new String[]{"19800521", "19810511", "19820501", "19830520", "19840508",
				"19850527", "19860516", "19870505", "19880523", "19890512", "19900502", "19910521", "19920510",
				"19930528", "19940518", "19950507", "19960524", "19970514", "19980503", "19990522", "20000511",
				"20010501", "20020519", "20030508", "20040526", "20050515", "20060505", "20070524", "20080512",
				"20090502", "20100521", "20110510", "20120528", "20130517", "20140506", "20150525", "20160514",
				"20170503", "20180522", "20190512", "20200430", "20210519", "20220508", "20230527", "20240515",
				"20250505", "20260524", "20270513", "20280502", "20290520", "20300509", "20310528", "20320516",
				"20330506", "20340525", "20350515", "20360503", "20370522", "20380511", "20390430", "20400518",
				"20410507", "20420526", "20430516", "20440505", "20450524", "20460513", "20470502", "20480520",
				"20490509", "20500528"};
	}
	// The dashes are stripped so the date compares directly with the yyyyMMdd entries, e.g.
	// "2024-02-10" becomes "20240210".
	String _digits = _date.replace("-", "");
	// Each list is searched only in the two months its dates fall in, so at most one of the three
	// lists is scanned per call.
	if (_month==1 || _month==2) {
		int _last = _snldate.length-1;
		for (int _k = 0; _k<=_last; _k++) {
			if (_digits.equals(_snldate[_k])) {
				_result = "\uc124\ub0a0";
				break;
			}
		}
	} else if (_month==9 || _month==10) {
		int _last = _cusokdate.length-1;
		for (int _k = 0; _k<=_last; _k++) {
			if (_digits.equals(_cusokdate[_k])) {
				_result = "\ucd94\uc11d";
				break;
			}
		}
	} else if (_month==4 || _month==5) {
		int _last = _bghdate.length-1;
		for (int _k = 0; _k<=_last; _k++) {
			if (_digits.equals(_bghdate[_k])) {
				_result = "\uc11d\uac00\ud0c4\uc2e0\uc77c";
				break;
			}
		}
	}
	// entries are "MMDD name"; a holiday found by the lookups above takes precedence over them
	int _last = _solfest.length-1;
	// _result is part of the loop condition, so a match from the lists above skips this scan
	// entirely; otherwise the method returns from inside the loop on the first entry whose month
	// and day both match, e.g. the 0815 entry for 15 August.
	for (; _result.length()==0 && _i<=_last; _i++) {
		if ((int) vb._val(_ba,vb._left(_ba,_solfest[_i],2L))==_month) {
			if ((int) vb._val(_ba,vb._mid(_ba,_solfest[_i],3,2))==_day) {
				return vb._mid(_ba,_solfest[_i],6,_solfest[_i].length()-5);
			}
		}
	}
}
// Blank input, or a date with no match anywhere, yields "".
return _result;
}
// Returns the lunar-calendar festival for the given lunar year, month, leap flag and day.
public static String  _printspecialday(BA _ba,long _year,long _month,boolean _isleap,long _day) throws Exception{
// A negative year, such as the -1 left by a failed conversion, returns "" without scanning.
String _result = "";
if (_year<0L) {
	_result = "";
} else {
	// _lunfest must already be loaded by _initlunar; after _process_globals alone it is empty and
	// the loop does not run.
	int _last = _lunfest.length-1;
	for (int _i = 0; _i<=_last; _i++) {
		// entries are "MMLDD name", L being 1 for a leap month
		int _festmonth = (int) vb._val(_ba,vb._left(_ba,_lunfest[_i],2L));
		// The entry's leap flag must equal _isleap. Every entry loaded by _initlunar has 0 in the
		// L position, so a date that falls in a leap month never gets a festival.
		boolean _festleap = vb._val(_ba,vb._mid(_ba,_lunfest[_i],3,1))==1.0;
		if (_festmonth==_month && _festleap==_isleap) {
			int _festday = (int) vb._val(_ba,vb._mid(_ba,_lunfest[_i],4,2));
			if (_festmonth==_month && _festday==_day) {
				// Returns on the first match, e.g. non-leap lunar month 8, day 15 matches the
				// "08015" entry.
				return vb._mid(_ba,_lunfest[_i],7,_lunfest[_i].length()-6);
			}
		}
	}
}
return _result;
}
public static String  _getsolarterm(BA _ba,String _yyyymmdd) throws Exception{
String _result = "";
// Blank input returns "" without calling the slot helpers.
if (_yyyymmdd.trim().length()!=0) {
	DateTime.setDateFormat("yyyy-MM-dd");
	long _ticks = DateTime.DateParse(_yyyymmdd);
	// Years from 2101 on get no term; this also keeps the year offset at or below 200 for the band
	// searches in the helpers.
	if (DateTime.GetYear(_ticks)<2101) {
		int _day = DateTime.GetDayOfMonth(_ticks);
		// The first-term day is tested before the second; a date matching neither returns "". Both
		// helpers read _sinchd, _jd, _sogi and _sinkor, so _initlunar must have run.
		if (_day==_getsolartermslot(_ba,_yyyymmdd)) {
			// Month m's first term sits at index (m-1)*2 and its second at m*2-1, e.g. March uses
			// indices 4 and 5 of _sogilist.
			_result = _sogilist[(DateTime.GetMonth(_ticks)-1)*2];
		} else if (_day==_getaltsolartermslot(_ba,_yyyymmdd)) {
			_result = _sogilist[DateTime.GetMonth(_ticks)*2-1];
		}
	}
}
return _result;
}
// Number of days in the leap month of the given year, or 0 if there is none.
public static int  _getleapmonthdays(BA _ba,int _year) throws Exception{
// Returns 0 when the year has no leap month. Otherwise the final size bit of the year code gives
// 30 for 1 and 29 for anything else.
int _days;
if (_getleapmonth(_ba,_year)>0) {
	_days = vb._val(_ba,vb._right(_ba,_lunarcode[_year-1900],1L))==1.0 ? 30 : 29;
} else {
	_days = 0;
}
return _days;
}
// Leap month number of the given year, or 0 if there is none.
public static int  _getleapmonth(BA _ba,int _year) throws Exception{
// Index year-1900 must lie within _lunarcode; a leap field of zero or less maps to 0, meaning no
// leap month.
int _leapmonth = (int) vb._val(_ba,vb._mid(_ba,_lunarcode[_year-1900],13,2));
return _leapmonth<=0 ? 0 : _leapmonth;
}
public static long  _getmonthdays(BA _ba,long _year,long _month) throws Exception{
// Covers regular months only: months 1 to 12 select their bit in the year code, 1 meaning 30 days
// and anything else 29. Leap-month lengths come from _getleapmonthdays.
return vb._val(_ba,vb._mid(_ba,_lunarcode[(int) (_year-1900L)],(int) _month,1))==1.0 ? 30 : 29;
}
// Total number of days in the given lunar year, leap month included.
public static int  _getyeardays(BA _ba,int _year) throws Exception{
// Adds the 12 regular months at 29 or 30 days each, then the leap month if there is one, e.g.
// seven 30-day months give 12*29+7 = 355, and a 29-day leap month raises it to 384.
int _total = 0;
for (int _month = 1; _month<=12; _month++) {
	if (vb._val(_ba,vb._mid(_ba,_lunarcode[_year-1900],_month,1))==1.0) {
		_total += 30;
	} else {
		_total += 29;
	}
}
// Repeats inline the leap test and size bit used by _getleapmonth and _getleapmonthdays.
if (vb._val(_ba,vb._mid(_ba,_lunarcode[_year-1900],13,2))>0.0) {
	if (vb._val(_ba,vb._right(_ba,_lunarcode[_year-1900],1L))==1.0) {
		_total += 30;
	} else {
		_total += 29;
	}
}
return _total;
}
// Day of the month on which the first solar term of that month falls.
public static int  _getsolartermslot(BA _ba,String _yyyymmdd) throws Exception{
// A blank date returns 0, which no day of the month can equal, so _getsolarterm finds no term.
int _slot = 0;
if (_yyyymmdd.trim().length()!=0) {
	DateTime.setDateFormat("yyyy-MM-dd");
	long _ticks = DateTime.DateParse(_yyyymmdd);
	// The offset from 1900 is used both to choose the band and, through % 4, the position inside
	// it.
	int _year = DateTime.GetYear(_ticks)-1900;
	int _month = DateTime.GetMonth(_ticks);
	// find the band of years, then pick the day by the position in the 4-year cycle
	for (; _year>=_sinchd[_month-1][_slot]; _slot++) {}
	// Worked case 2024-03: offset 124 runs along _sinchd[2] = 13, 48, 84, 112, 148..., stopping at
	// 148 with slot 4, so the day is _jd[2][4*4+124%4] = _jd[2][16] = 5. The search has no length
	// check and relies on a row boundary above the offset; every row contains 201 or 250, which
	// covers offsets up to 200.
	_slot = (int) _jd[_month-1][_slot*4+_year%4];
	// Fixed overrides replace the table value for single year/month pairs: offsets 121 and 132 in
	// April, and 194 in June.
	if (_year==121 && _month==4) {
		_slot = 5;
	}
	if (_year==132 && _month==4) {
		_slot = 5;
	}
	if (_year==194 && _month==6) {
		_slot = 6;
	}
}
return _slot;
}
// Day of the month on which the second solar term of that month falls.
public static int  _getaltsolartermslot(BA _ba,String _yyyymmdd) throws Exception{
int _slot = 0;
if (_yyyymmdd.trim().length()!=0) {
	DateTime.setDateFormat("yyyy-MM-dd");
	long _ticks = DateTime.DateParse(_yyyymmdd);
	int _year = DateTime.GetYear(_ticks)-1900;
	int _month = DateTime.GetMonth(_ticks);
	// Same band search on _sinkor. For 2024-03, _sinkor[2] = 21, 56, 88, 120, 152... stops at slot
	// 4, giving _sogi[2][16] = 20. Rows 0 and 1 hold seven values, so their eighth cell stays 0,
	// but their 201 boundary is reached first.
	for (; _year>=_sinkor[_month-1][_slot]; _slot++) {}
	_slot = (int) _sogi[_month-1][_slot*4+_year%4];
	// Fixed overrides for offset 171 in March and offset 181 in May.
	if (_year==171 && _month==3) {
		_slot = 21;
	}
	if (_year==181 && _month==5) {
		_slot = 21;
	}
}
return _slot;
}
public static boolean  _convertlunar(BA _ba,String _date) throws Exception{
boolean _converted = false;
// Loads the tables on the first call only; later calls return at once.
_initlunar(_ba);
// The fields are preset because _jdtolunar returns early on some out-of-range paths without
// resetting them; without this, results from an earlier date would survive.
_y = -1;
_m = -1;
_d = -1;
_leap = false;
_index = -1;
_jdtolunar(_ba,_date);
_solarterm = "";
_name = "";
// _y stays -1 for an unsupported date, so _name and _solarterm stay "" and false is returned.
if (_y>=0 && _y<2101) {
	String _a = _printspecialday(_ba,_y,_m,_leap,_d);
	String _b = _printsolfest(_ba,_date);
	// Seollal, Chuseok and Buddha's Birthday come from both lookups; the name is kept once.
	if (_b.equals(_a)) {
		_b = "";
	}
	// The chained assignment keeps the term in _solarterm as well as adding it to the combined
	// name.
	String _c = _solarterm = _getsolarterm(_ba,_date);
	// The three pieces are joined with no separator between them.
	_name = vb._trim(_ba,_a+_b+_c);
	_converted = true;
}
return _converted;
}
/**
 * Resets every field to its starting value. The tables become empty arrays or zero-filled rows,
 * and _ready becomes false, so the next _initlunar reloads everything. The row sizes must hold the
 * longest list _initlunar copies into them: 33 for _jd, 9 for _sinchd, 29 for _sogi and 8 for
 * _sinkor.
 */
public static String  _process_globals() throws Exception{
_lunarcode = new String[0];
Arrays.fill(_lunarcode,"");
_jd = new long[12][];
int _length = _jd.length;
for (int _i = 0; _i<_length; _i++) {
	_jd[_i] = new long[33];
}
_sinchd = new long[12][];
int _length1 = _sinchd.length;
for (int _i = 0; _i<_length1; _i++) {
	_sinchd[_i] = new long[9];
}
_sogi = new long[12][];
int _length2 = _sogi.length;
for (int _i = 0; _i<_length2; _i++) {
	_sogi[_i] = new long[29];
}
_sinkor = new long[12][];
int _length3 = _sinkor.length;
for (int _i = 0; _i<_length3; _i++) {
	_sinkor[_i] = new long[8];
}
_sogilist = new String[0];
Arrays.fill(_sogilist,"");
_solfest = new String[0];
Arrays.fill(_solfest,"");
_lunfest = new String[0];
Arrays.fill(_lunfest,"");
_cusokdate = new String[0];
Arrays.fill(_cusokdate,"");
_snldate = new String[0];
Arrays.fill(_snldate,"");
_bghdate = new String[0];
Arrays.fill(_bghdate,"");
_y = 0;
_m = 0;
_d = 0;
_leap = false;
_index = 0;
_name = "";
_ready = false;
_solarterm = "";
return "";
}
/**
 * Does its work only while _ready is false, so repeated calls cost nothing.
 */
public static String  _initlunar(BA _ba) throws Exception{
if (!_ready) {
	// per year from 1900: 12 month bits (1 = 30 days), leap month number, leap month size bit
	_lunarcode = new String[]{"010010111101 80", "010010101110000", "101001010111000",
			"010101001101 50", "110100100110000", "110110010101000", "011001010101 41", "010101101010000",
			"100110101101000", "010101011101 20", "010010101110000", "101001011011 60", "101001001101000",
			"110100100101000", "110110101001 50", "101101010101000", "010101101010000", "101011011010 20",
			"100101011101000", "010010111011 70", "010010011011000", "101001001011000", "101101001011 50",
			"011010101001000", "101011010100000", "101110110101 40", "001010110110000", "100101011011000",
			"010100110111 20", "010010010111000", "011001010110 60", "111001001010000", "111010100101000",
			"011010101001 51", "010110110101000", "001010110110000", "100010101110 31", "100100101110000",
			"110010001101 71", "110010010101000", "110101001010000", "110110001010 61", "101101101001000",
			"010101101101000", "001001011011 41", "001001011101000", "100100101101000", "110100101011 20",
			"101010010101000", "110101010101 70", "101101001010000", "101101010101000", "010101010101 51",
			"010011011011000", "001001011011000", "100001010111 31", "010100101011000", "101010011011 80",
			"011010010101000", "011010101010000", "101011101010 60", "101010110101000", "010010110110000",
			"101010101110 40", "101001010111000", "010100100111000", "011100100110 30", "110110010101000",
			"011010110101 70", "010101101010000", "100110101101000", "010011011101 50", "010010101110000",
			"101001001110000", "110101001101 40", "110100100101000", "110101011001 80", "101101010100000",
			"110101101010000", "100101011010 61", "100101011011000", "010010011011000", "101010011011 40",
			"101001001011000", "101100100111100", "011010100101000", "011011010100000", "101101110101 60",
			"001010110110000", "100101011011000", "010010110111 50", "010010010111000", "011001001011000",
			"011101001010 30", "111010100101000", "011011011001 80", "010110101101000", "001010110110000",
			"100101101110 50", "100100101110000", "110010010110000", "111010010101 40", "110101001010000",
			"110110100101000", "011101010101 20", "010101101100000", "101010111011 70", "001001011101000",
			"100100101101000", "110010101011 50", "101010010101000", "101101001010000", "101101001010 31",
			"101101010101000", "010101011101 90", "010010111010000", "101001011011000", "010101010111 50",
			"010100101011000", "101010010101000", "101110010101 40", "011010101010000", "101011010101000",
			"011010110101 20", "010010110110000", "101001101110 60", "101001010111000", "010100100111000",
			"011010100110 50", "110110010011000", "010110101010000", "101101101010 30", "100101101101000",
			"010010101111110", "010010101110000", "101001001101000", "110100001101 61", "110100100101000",
			"110101010010000", "110111010100 50", "101101101010000", "100101101101000", "010101011011 20",
			"010010011011000", "101001010111 70", "101001001011000", "101100100101000", "101100100101 51",
			"011011010100000", "101011011010000", "100010110110 31", "100101010111000", "010010011111 80",
			"010010010111000", "011001001011000", "011010001010 61", "111010100101000", "011010110010000",
			"101010101100 41", "101010110110000", "100100110111000", "010100101110 30", "110010010110000",
			"110101010101 70", "110101001010000", "110110100101000", "010111010101 50", "010101101010000",
			"101010101101000", "100101011101 40", "100100101101000", "110010011011 80", "101010010101000",
			"101101001010000", "101101101010 60", "101011010101000", "010101011010000", "101010111010 40",
			"101001011011000", "010100101011000", "101100101011 30", "101010010011000", "011101010101 70",
			"011010101010000", "101011010101000", "010010110101 51", "010010110110000", "101001010111000",
			"010101001111 40", "010100100110000", "111010010110 80", "110101010011000", "010110101010000",
			"101010101010 61", "100101101101000", "010010101110000", "101010101101 40", "101001001101000",
			"110100100110000", "111100100101 30", "110101010010000"};
	// Twelve B4A Lists act as staging, one per month. Each table is built by filling list i and
	// copying it into row i of arrays that _process_globals already allocated; this method does
	// not allocate those rows.
	List[] _lists = new List[12];
	int _length = _lists.length;
	for (int _i = 0; _i<_length; _i++) {
		_lists[_i] = new List();
	}
	for (int _i = 0; _i<=11; _i++) {
		// Initialize is needed on this first pass only; the later passes reuse the same lists
		// through Clear.
		_lists[_i].Initialize();
		switch (_i) {
			case 0:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{7, 6, 6, 6, 6, 6, 6, 6, 6, 5, 6, 6, 6, 5, 5, 6, 6,
						5, 5, 5, 5, 5, 5, 5, 5, 4, 5, 5}));
				break;
			case 1:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{5, 4, 5, 5, 5, 4, 4, 5, 5, 4, 4, 4, 4, 4, 4, 4, 4,
						3, 4, 4, 4, 3, 3, 4, 4, 3, 3, 3}));
				break;
			case 2:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{6, 6, 6, 7, 6, 6, 6, 6, 5, 6, 6, 6, 5, 5, 6, 6, 5,
						5, 5, 6, 5, 5, 5, 5, 4, 5, 5, 5, 5}));
				break;
			case 3:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{5, 5, 6, 6, 5, 5, 5, 6, 5, 5, 5, 5, 4, 5, 5, 5, 4,
						4, 5, 5, 4, 4, 4, 5, 4, 4, 4, 4, 5}));
				break;
			case 4:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{6, 6, 6, 7, 6, 6, 6, 6, 5, 6, 6, 6, 5, 5, 6, 6, 5,
						5, 5, 6, 5, 5, 5, 5, 4, 5, 5, 5, 5}));
				break;
			case 5:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{6, 6, 7, 7, 6, 6, 6, 7, 6, 6, 6, 6, 5, 6, 6, 6, 5,
						5, 6, 6, 5, 5, 5, 6, 5, 5, 5, 5, 4, 5, 5, 5, 5}));
				break;
			case 6:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{7, 8, 8, 8, 7, 7, 8, 8, 7, 7, 7, 8, 7, 7, 7, 7, 6,
						7, 7, 7, 6, 6, 7, 7, 6, 6, 6, 7, 7}));
				break;
			case 7:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{8, 8, 8, 9, 8, 8, 8, 8, 7, 8, 8, 8, 7, 7, 8, 8, 7,
						7, 7, 8, 7, 7, 7, 7, 6, 7, 7, 7, 6, 6, 7, 7, 7}));
				break;
			case 8:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{8, 8, 8, 9, 8, 8, 8, 8, 7, 8, 8, 8, 7, 7, 8, 8, 7,
						7, 7, 8, 7, 7, 7, 7, 6, 7, 7, 7, 7}));
				break;
			case 9:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{9, 9, 9, 9, 8, 9, 9, 9, 8, 8, 9, 9, 8, 8, 8, 9, 8,
						8, 8, 8, 7, 8, 8, 8, 7, 7, 8, 8, 8}));
				break;
			case 10:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{8, 8, 8, 8, 7, 8, 8, 8, 7, 7, 8, 8, 7, 7, 7, 8, 7,
						7, 7, 7, 6, 7, 7, 7, 6, 6, 7, 7, 7}));
				break;
			case 11:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{7, 8, 8, 8, 7, 7, 8, 8, 7, 7, 7, 8, 7, 7, 7, 7, 6,
						7, 7, 7, 6, 6, 7, 7, 6, 6, 6, 7, 7}));
				break;
			default:
				break;
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		int _last = _lists[_i].getSize()-1;
		for (int _k = 0; _k<=_last; _k++) {
			// Cells past a list's size keep the 0 written at allocation.
			_jd[_i][_k] = BA.ObjectToLongNumber(_lists[_i].Get(_k));
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		_lists[_i].Clear();
		switch (_i) {
			case 0:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 49, 85, 117, 149, 185, 201, 250, 250}));
				break;
			case 1:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 45, 81, 117, 149, 185, 201, 250, 250}));
				break;
			case 2:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 48, 84, 112, 148, 184, 200, 201, 250}));
				break;
			case 3:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 45, 76, 108, 140, 172, 200, 201, 250}));
				break;
			case 4:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 44, 72, 104, 132, 168, 200, 201, 250}));
				break;
			case 5:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{5, 33, 68, 96, 124, 152, 188, 200, 201}));
				break;
			case 6:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{29, 57, 85, 120, 148, 176, 200, 201, 250}));
				break;
			case 7:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 48, 76, 104, 132, 168, 196, 200, 201}));
				break;
			case 8:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{25, 60, 88, 120, 148, 184, 200, 201, 250}));
				break;
			case 9:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{16, 44, 76, 108, 144, 172, 200, 201, 250}));
				break;
			case 10:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{28, 60, 92, 124, 160, 192, 200, 201, 250}));
				break;
			case 11:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{17, 53, 85, 124, 156, 188, 200, 201, 250}));
				break;
			default:
				break;
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		int _last = _lists[_i].getSize()-1;
		for (int _k = 0; _k<=_last; _k++) {
			_sinchd[_i][_k] = BA.ObjectToLongNumber(_lists[_i].Get(_k));
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		_lists[_i].Clear();
		switch (_i) {
			case 0:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{21, 21, 21, 21, 21, 20, 21, 21, 21, 20, 20, 21, 21,
						20, 20, 20, 20, 20, 20, 20, 20, 19, 20, 20, 20, 19, 19, 20}));
				break;
			case 1:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{20, 19, 19, 20, 20, 19, 19, 19, 19, 19, 19, 19, 19,
						18, 19, 19, 19, 18, 18, 19, 19, 18, 18, 18, 18, 18, 18, 18}));
				break;
			case 2:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{21, 21, 21, 22, 21, 21, 21, 21, 20, 21, 21, 21, 20,
						20, 21, 21, 20, 20, 20, 21, 20, 20, 20, 20, 19, 20, 20, 20, 20}));
				break;
			case 3:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{20, 21, 21, 21, 20, 20, 21, 21, 20, 20, 20, 21, 20,
						20, 20, 20, 19, 20, 20, 20, 19, 19, 20, 20, 19, 19, 19, 20, 20}));
				break;
			case 4:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{21, 22, 22, 22, 21, 21, 22, 22, 21, 21, 21, 22, 21,
						21, 21, 21, 20, 21, 21, 21, 20, 20, 21, 21, 20, 20, 20, 21, 21}));
				break;
			case 5:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{22, 22, 22, 22, 21, 22, 22, 22, 21, 21, 22, 22, 21,
						21, 21, 22, 21, 21, 21, 21, 20, 21, 21, 21, 20, 20, 21, 21, 21}));
				break;
			case 6:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{23, 23, 24, 24, 23, 23, 23, 24, 23, 23, 23, 23, 22,
						23, 23, 23, 22, 22, 23, 23, 22, 22, 22, 23, 22, 22, 22, 22, 23}));
				break;
			case 7:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{23, 24, 24, 24, 23, 23, 24, 24, 23, 23, 23, 24, 23,
						23, 23, 23, 22, 23, 23, 23, 22, 22, 23, 23, 22, 22, 22, 23, 23}));
				break;
			case 8:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{23, 24, 24, 24, 23, 23, 24, 24, 23, 23, 23, 24, 23,
						23, 23, 23, 22, 23, 23, 23, 22, 22, 23, 23, 22, 22, 22, 23, 23}));
				break;
			case 9:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{24, 24, 24, 24, 23, 24, 24, 24, 23, 23, 24, 24, 23,
						23, 23, 24, 23, 23, 23, 23, 22, 23, 23, 23, 22, 22, 23, 23, 23}));
				break;
			case 10:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{23, 23, 23, 23, 22, 23, 23, 23, 22, 22, 23, 23, 22,
						22, 22, 23, 22, 22, 22, 22, 21, 22, 22, 22, 21, 21, 22, 22, 22}));
				break;
			case 11:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{22, 22, 23, 23, 22, 22, 22, 23, 22, 22, 22, 22, 21,
						22, 22, 22, 21, 21, 22, 22, 21, 21, 21, 22, 21, 21, 21, 21, 22}));
				break;
			default:
				break;
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		int _last = _lists[_i].getSize()-1;
		for (int _k = 0; _k<=_last; _k++) {
			_sogi[_i][_k] = BA.ObjectToLongNumber(_lists[_i].Get(_k));
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		_lists[_i].Clear();
		switch (_i) {
			case 0:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{13, 45, 81, 113, 149, 185, 201}));
				break;
			case 1:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{21, 57, 93, 125, 161, 193, 201}));
				break;
			case 2:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{21, 56, 88, 120, 152, 188, 200, 201}));
				break;
			case 3:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{21, 49, 81, 116, 144, 176, 200, 201}));
				break;
			case 4:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{17, 49, 77, 112, 140, 168, 200, 201}));
				break;
			case 5:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{28, 60, 88, 116, 148, 180, 200, 201}));
				break;
			case 6:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{25, 53, 84, 112, 144, 172, 200, 201}));
				break;
			case 7:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{29, 57, 89, 120, 148, 180, 200, 201}));
				break;
			case 8:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{17, 45, 73, 108, 140, 168, 200, 201}));
				break;
			case 9:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{28, 60, 92, 124, 160, 192, 200, 201}));
				break;
			case 10:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{16, 44, 80, 112, 148, 180, 200, 201}));
				break;
			case 11:
				_lists[_i].AddAll(Common.ArrayToList(new int[]{17, 53, 88, 120, 156, 188, 200, 201}));
				break;
			default:
				break;
		}
	}
	for (int _i = 0; _i<=11; _i++) {
		int _last = _lists[_i].getSize()-1;
		for (int _k = 0; _k<=_last; _k++) {
			_sinkor[_i][_k] = BA.ObjectToLongNumber(_lists[_i].Get(_k));
		}
	}
	// Two names per month, starting with January, matching the index arithmetic in _getsolarterm.
	_sogilist = new String[]{"\u5c0f\u5bd2", "\u5927\u5bd2", "\uf9f7\u6625", "\u96e8\u6c34",
			"\u9a5a\u87c4", "\u6625\u5206", "\u6df8\u660e", "\u7a40\u96e8", "\uf9f7\u590f", "\u5c0f\u6eff",
			"\u8292\u7a2e", "\u590f\u81f3", "\u5c0f\u7f72", "\u5927\u6691", "\uf9f7\u79cb", "\u8655\u6691",
			"\u767d\u9732", "\u79cb\u5206", "\u5bd2\u9732", "\u971c\u964d", "\u7acb\u51ac", "\u5c0f\u96ea",
			"\u5927\u96ea", "\u51ac\u81f3"};
	// Same content as the fallback copy built in _printsolfest.
	_solfest = new String[]{"0101 \uc2e0\uc815", "0214 \ubc1c\ub80c\ud0c0\uc778",
			"0301 \uc0bc\uc77c\uc808", "0314 \ud654\uc774\ud2b8\ub370\uc774", "0405 \uc2dd\ubaa9\uc77c",
			"0501 \uadfc\ub85c\uc790\uc758\ub0a0", "0505 \uc5b4\ub9b0\uc774\ub0a0",
			"0508 \uc5b4\ubc84\uc774\ub0a0", "0515 \uc2a4\uc2b9\uc758\ub0a0", "0516 \uc131\ub144\uc758\ub0a0",
			"0606 \ud604\ucda9\uc77c", "0717 \uc81c\ud5cc\uc808", "0815 \uad11\ubcf5\uc808",
			"1001 \uad6d\uad70\uc758\ub0a0", "1003 \uac1c\ucc9c\uc808", "1009 \ud55c\uae00\ub0a0",
			"0425 \ubd80\uac00\uc138\uc608\uc815\uc2e0\uace0",
			"0725 \ubd80\uac00\uc138\ud655\uc815\uc2e0\uace0",
			"1025 \ubd80\uac00\uc138\uc608\uc815\uc2e0\uace0",
			"0125 \ubd80\uac00\uc138\ud655\uc815\uc2e0\uace0", "1225 \uc131\ud0c4\uc808"};
	_lunfest = new String[]{"01001 \uc124\ub0a0", "01015 \uc815\uc6d4\ub300\ubcf4\ub984",
			"03003 \uc0bc\uc6d4\uc0bc\uc9c7\ub0a0", "04008 \uc11d\uac00\ud0c4\uc2e0\uc77c",
			"05005 \ub2e8\uc624", "07007 \uce60\uc11d", "08015 \ucd94\uc11d"};
	_cusokdate = new String[]{"19800923", "19810912", "19821001", "19830921", "19840910",
			"19850929", "19860918", "19871007", "19880925", "19890914", "19901003", "19910922", "19920911",
			"19930930", "19940920", "19950909", "19960927", "19970916", "19981005", "19990924", "20000912",
			"20011001", "20020921", "20030911", "20040928", "20050918", "20061006", "20070925", "20080914",
			"20091003", "20100922", "20110912", "20120930", "20130919", "20140908", "20150927", "20160915",
			"20171004", "20180924", "20190913", "20201001", "20210921", "20220910", "20230929", "20240917",
			"20251006", "20260925", "20270915", "20281003", "20290922", "20300912", "20311001", "20320919",
			"20330908", "20340927", "20350916", "20361004", "20370924", "20380913", "20391002", "20400921",
			"20410910", "20420928", "20430917", "20441005", "20450925", "20460915", "20471004", "20480922",
			"20490911", "20500930"};
	_snldate = new String[]{"19800216", "19810205", "19820125", "19830213", "19840202",
			"19850220", "19860209", "19870129", "19880218", "19890206", "19900127", "19910215", "19920204",
			"19930123", "19940210", "19950131", "19960219", "19970208", "19980128", "19990216", "20000205",
			"20010124", "20020212", "20030201", "20040122", "20050209", "20060129", "20070218", "20080207",
			"20090126", "20100214", "20110203", "20120123", "20130210", "20140131", "20150219", "20160208",
			"20170128", "20180216", "20190205", "20200125", "20210212", "20220201", "20230122", "20240210",
			"20250129", "20260217", "20270207", "20280127", "20290213", "20300203", "20310123", "20320211",
			"20330131", "20340219", "20350208", "20360128", "20370215", "20380204", "20390124", "20400212",
			"20410201", "20420122", "20430210", "20440130", "20450217", "20460206", "20470126", "20480214",
			"20490202", "20500123"};
	_bghdate = new String[]{"19800521", "19810511", "19820501", "19830520", "19840508",
			"19850527", "19860516", "19870505", "19880523", "19890512", "19900502", "19910521", "19920510",
			"19930528", "19940518", "19950507", "19960524", "19970514", "19980503", "19990522", "20000511",
			"20010501", "20020519", "20030508", "20040526", "20050515", "20060505", "20070524", "20080512",
			"20090502", "20100521", "20110510", "20120528", "20130517", "20140506", "20150525", "20160514",
			"20170503", "20180522", "20190512", "20200430", "20210519", "20220508", "20230527", "20240515",
			"20250505", "20260524", "20270513", "20280502", "20290520", "20300509", "20310528", "20320516",
			"20330506", "20340525", "20350515", "20360503", "20370522", "20380511", "20390430", "20400518",
			"20410507", "20420526", "20430516", "20440505", "20450524", "20460513", "20470502", "20480520",
			"20490509", "20500528"};
	// Set last, so an exception part-way leaves _ready false and the next call reloads every
	// table.
	_ready = true;
}
return "";
}
// Converts a yyyy-MM-dd solar date into the lunar _y, _m, _d and _leap fields; out of range leaves them at -1.
public static String  _jdtolunar(BA _ba,String _date) throws Exception{
// Only dates that pass both comparisons, against 1900-01-31 and 2100-12-31, are converted; any
// other date falls through to the reset at the end.
if (!vb._comparestrings(_ba,_date,"<","1900-01-31")) {
	if (!vb._comparestrings(_ba,_date,">","2100-12-31")) {
		// A negative difference returns at once without resetting the result fields, so they keep
		// whatever the caller set.
		int _days = vb._datediffdays(_ba,_date,"1900-01-31");
		if (_days<0) {
			return "";
		}
		// _index starts at 14 and gains 12 for each whole lunar year subtracted.
		_index = 14;
		int _year = 1900;
		int _span = 0;
		// Whole lunar years are subtracted while days remain, and the loop leaves _year one past
		// the last year subtracted. E.g. if _days equals the length of 1900, one pass leaves 0 and
		// _year 1901, which is the first day of lunar 1901.
		for (; _year<=2100 && _days>0; _year++) {
			_span = _getyeardays(_ba,_year);
			_days -= _span;
			_index += 12;
		}
		// Every year through 2100 was consumed with days still left, so the date is out of range;
		// the method returns early and leaves the fields as they were.
		if (_year==2101 && _days>=0) {
			return "";
		}
		// An overshoot means the last year subtracted contains the date, so its length is added
		// back and the year and counter step back by one.
		if (_days<0) {
			_days += _span;
			_year--;
			_index -= 12;
		}
		_y = _year;
		int _leapmonth = _getleapmonth(_ba,_year);
		_leap = false;
		int _month;
		// Same countdown over months. The first time the month after the leap month comes up, the
		// counter steps back to repeat the leap month with its own length and _leap set, and
		// _index is not advanced for that pass.
		for (_month = 1; _month<=12 && _days>0; _month++) {
			if (_leapmonth>0 && _month==_leapmonth+1 && !_leap) {
				_month--;
				_leap = true;
				_span = _getleapmonthdays(_ba,_y);
			} else {
				_span = (int) _getmonthdays(_ba,_y,_month);
			}
			// On the pass after the leap month, the regular month leapmonth+1 clears _leap.
			if (_leap && _month==_leapmonth+1) {
				_leap = false;
			}
			_days -= _span;
			if (!_leap) {
				_index++;
			}
		}
		// An exact zero means the date is day 1 of the month after the last one subtracted, which
		// the counter already points to; only the month after the leap month needs fixing. The
		// pre-increment makes the test compare against leapmonth+1.
		if (_days==0 && _leapmonth>0 && _month==++_leapmonth) {
			// If the leap month was the last one subtracted, the next month is regular
			// leapmonth+1, so the flag is cleared. Otherwise regular leapmonth was last and the
			// date is day 1 of the leap month, so the flag is set and the counter steps back.
			if (_leap) {
				_leap = false;
			} else {
				_leap = true;
				_month--;
				_index--;
			}
		}
		// On an overshoot the date lies in the last month subtracted; adding its length back gives
		// the zero-based day within it, e.g. -10 with a 30-day month gives 20, reported as day 21.
		if (_days<0) {
			_days = _span+_days;
			_month--;
			_index--;
		}
		_m = _month;
		// _days is zero-based here, so 1 is added.
		_d = _days+1;
		return "";
	}
}
// Out-of-range dates end here with every numeric result at -1 and _leap false.
_y = -1;
_m = -1;
_d = -1;
_leap = false;
_index = -1;
return "";
}
}
