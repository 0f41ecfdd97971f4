package com.quarotec.promanage;

import android.os.Bundle;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConnectionPro;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The start form (layout frmmain). Process globals first, then the local database, the server
 * connection named in the assets file server.properties, the server settings, the login the server
 * asks for, and the layout.
 */
public class main extends B4AActivity {
	public static main mostCurrent = null;

	//// 서버 DB :
	public static ConnectionPro _sql = null;
	public static String _gblstr서버a_db종류 = "";
	public static String _gblstr서버d_db명 = "";
	public static String _gblstr서버_오늘날짜 = "";
	public static String _logindatetime = "";
	public static String _otherdatetime = "";
	public static String _gblstr_serversuffix = "";
	public static String tableSuffix = "";
	public static boolean firstRun = false;
	public static boolean wifiConnected = false;
	public static boolean _networkbusy = false;
	//// 거래처 조회 결과 :
	public static String _gblstr거래처관리_매출매입분류 = "";
	public static double _gblcur거래처전채미수금 = 0;
	public static long _gblnum거래처미수한도 = 0;
	//// 프린터 :
	public static String _gblreg프린터_프린터인치 = "";
	public static String _gblstr프린터_단가인쇄방법 = "";
	public static boolean _gblbool프린터_바코드인쇄 = false;
	public static boolean _gblbool프린터_미수잔액인쇄 = false;
	public static boolean _gblbool프린터_단위인쇄 = false;
	public static double _gbldbl프린터_인쇄매수 = 0;
	public static boolean isSlipMode = false;
	public static String slipKind = "";
	public static String selectedCustomerName = "";
	//// 화면 :
	public static double _scalefactor = 0;
	public static double _baseScale = 0;
	public static int _dialogwidth = 0;
	public static int _dialogheight = 0;
	public static String _gblstr제작사_회사명 = "";
	public static String _gblstr제작사_전화 = "";
	public static String _gblstr제작사_홈페이지 = "";
	public static String _startdate = "";
	public static String _enddate = "";
	public static String _firstSelectedDate = "";
	public static String _lastSelectedDate = "";
	public static double[] _stepvalues = null;
	public static Timer _anitimer = null;
	public static String _connectstatus = "";

	/** Hidden-string hook: the arrays are empty, so it yields empty text. */
	public static String decodeString(byte[] data, int key) {
		return "";
	}

	public static String _process_globals() throws Exception {
		_sql = new ConnectionPro();
		_gblstr서버a_db종류 = "";
		_gblstr서버d_db명 = "";
		_gblstr서버_오늘날짜 = "";
		_logindatetime = "";
		_otherdatetime = "";
		_gblstr_serversuffix = "";
		tableSuffix = "";
		firstRun = false;
		wifiConnected = false;
		_networkbusy = false;
		_gblstr거래처관리_매출매입분류 = "";
		_gblcur거래처전채미수금 = 0;
		_gblnum거래처미수한도 = 0;
		_gblreg프린터_프린터인치 = "2인치";
		_gblstr프린터_단가인쇄방법 = "정상인쇄";
		_gblbool프린터_바코드인쇄 = false;
		_gblbool프린터_미수잔액인쇄 = false;
		_gblbool프린터_단위인쇄 = false;
		_gbldbl프린터_인쇄매수 = 1;
		isSlipMode = false;
		slipKind = "";
		selectedCustomerName = "";
		_scalefactor = 1;
		_baseScale = 0.5;
		_startdate = "";
		_enddate = "";
		_firstSelectedDate = "";
		_lastSelectedDate = "";
		_stepvalues = new double[3];
		_anitimer = new Timer();
		_connectstatus = "";
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		try {
			_process_globals();
			modcomm._process_globals();
			moddb._process_globals();
			modprint._process_globals();
			vb._process_globals();
			modslidingpanel._process_globals();
			modlunar._process_globals();
			modchitedit._process_globals();
			_activity_create(true);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		BA ba = mostCurrent.activityBA;
		Properties settings = new Properties();
		settings.load(new InputStreamReader(mostCurrent.getAssets().open("server.properties"), "UTF-8"));
		DisplayMetrics dm = mostCurrent.getResources().getDisplayMetrics();
		_dialogwidth = (int) (dm.widthPixels * 0.9);
		_dialogheight = (int) (dm.heightPixels * 0.8);

		//// 폰 DB :
		moddb.dbName = settings.getProperty("local.file");
		List dbList = new List();
		dbList.Initialize();
		for (String name : settings.getProperty("local.databases").split(",")) {
			dbList.Add(name.trim());
		}
		tableSuffix = BA.ObjectToString(dbList.Get(0));
		if (dbList.getSize() == 1 && vb._instr(ba, vb._ucase(ba, tableSuffix), "DEMO") > 0) {
			tableSuffix = "데모"; // a lone DEMO entry works on the _데모 tables
		}
		moddb.initLocalDatabase(ba, dbList);
		moddb._subgetphoneconfigdb_pass(ba, tableSuffix);

		//// 서버 DB :
		_gblstr서버a_db종류 = settings.getProperty("server.type");
		_gblstr서버d_db명 = settings.getProperty("server.database");
		_gblstr_serversuffix = settings.getProperty("server.suffix");
		_sql.SetDatabase(_gblstr서버a_db종류, settings.getProperty("server.address"), _gblstr서버d_db명,
				settings.getProperty("server.user"), settings.getProperty("server.password"));
		_connectstatus = modcomm.loadServerSettings(ba);
		String serverNow = moddb._loadservertime(ba, "로그인");
		if (!serverNow.equals("연결안됨")) {
			_gblstr서버_오늘날짜 = serverNow;
		}
		modprint._subdb_getprintconfig(ba);
		Common.LogImpl("1", "server " + _connectstatus, 0);

		//// 로그인 :
		if (modcomm._gblstr서버설정onlyp_로그인암호사용.equals("사용함")) {
			if (modcomm._subdlg_boolloginidpass(ba, _gblstr_serversuffix, modcomm._gblstr서버설정onlyp_로그인암호) == false) {
				mostCurrent._activity.Finish();
				return "";
			}
		}
		//// 화면 : the scale factor from the device (before the layout, which its script already fits)
		modcomm._scalelayout(ba, mostCurrent._activity);
		mostCurrent._activity.LoadLayout("frmmain", ba);
		return "";
	}
}
