package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

public class moddb {
	private static moddb mostCurrent = new moddb();
	public static SQL database = null;
	public static String dbName = "";
	public static String dbDirectory = "";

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
		// Demo detection applies only when the list has exactly one entry, and it is
		// case-insensitive. A DEMO entry skips the company lookup and the per-DB table creation.
		if (_dblist.getSize() == 1) {
			_dbcheck = vb.toUpper(ba,BA.ObjectToString(_dblist.Get((int) (0))));
			_isdemo = vb.indexOfOneBased(ba,_dbcheck,"DEMO")>0;
		}
		
		//// DB가 없으면 모두 만든다 :
		if (File.Exists(moddb.dbDirectory,moddb.dbName)==false) {
			_newdbyes = true;
			// The static database field must already be assigned before this runs. Passing true
			// creates the file.
			moddb.database.Initialize(moddb.dbDirectory, moddb.dbName, true);
			//// 관리테이블 생성 :
			String[] _cmds = new String[]{"",
			"",
			"",
			"",
			"",
			""};
			Arrays.fill(_cmds,"");
			_cmds[(int) (0)] = "CREATE TABLE TDB관리 (회사 text(50), DB명 text(50), DB인증 text(50), 비고 text(20), 상태 text(10))";
			_cmds[(int) (1)] = "CREATE TABLE T레지_전역 (값이름 text(50), 값데이타 text(250), 비고 text(20))";
			_cmds[(int) (2)] = "CREATE TABLE T레지_데모 (값이름 text(50), 값데이타 text(250), 비고 text(20))";
			_cmds[(int) (3)] = "CREATE TABLE T전표이력_데모 (날짜 text(25), 계정 text(10), 회사 text(30), 빈도 real, 비고 text(20))";
			_cmds[(int) (4)] = "CREATE TABLE T검색이력_데모 (날짜 text(25), 구분 text(10), 검색어 text(50), 빈도 real, 비고 text(20))";
			_cmds[(int) (5)] = "CREATE TABLE T보류_데모 (날짜시간 text(25), 품명 text(50), 단위 text(10), 수량 real, 단가 real, 영세별도포함 text(10), 비고 text(50))";
			
			// Statements run in array order. A failing one throws, and the remaining tables are
			// not created.
			for (int i = 0;i<=_cmds.length-1;i++) {
				moddb.database.ExecNonQuery(_cmds[i]);
			}
			
			//// 회사들 생성 :
			for (int j = 1; j <= _dblist.getSize(); j++) {
				// A new file has an empty TDB관리 table, so entries get numbered placeholder labels
				// starting at 1 instead of company names.
				_companylist.Add((Object)("데이터 : "+BA.NumberToString(j)));
			}
		}
		else {
			_newdbyes = false;
			if (moddb.database.IsInitialized() == false) {
				moddb.database.Initialize(moddb.dbDirectory, moddb.dbName, true);
			}
			//// 회사명 구하기 :
			if (_isdemo == false) {
			for (int k = 1 ; k <= _dblist.getSize(); k++) {
				String sql = "Select 회사 From TDB관리 Where DB명=?";
				// k is one-based for the label, while the list index is k-1.
				_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{BA.ObjectToString(_dblist.Get((int) (k-1)))}));
				if (_cs.getRowCount()>0) {
					_cs.setPosition(0);
					_company = (_cs.GetString("회사")!=null?_cs.GetString("회사"):"");
					if (_company.equals("")) {
						// A missing row and an empty or null company name both yield the same "k:
						// 회사" label.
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
					// On a newly created file the found list stays empty, so all four per-DB
					// tables are created for every list entry.
					if (_newdbyes == false) {//신규생성시 테이블 목록 조회 스킵
					String sql = "Select name From sqlite_master Where type = 'table'";
					_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery(moddb.adjustQueryForServer(ba,sql)));
					String _tname = "";
					if (_cs.getRowCount()>0) {
						for (int j = 0;j<=_cs.getRowCount()-1;j++) {
					        _cs.setPosition(j);
					        _tname = (_cs.GetString("name")!=null?_cs.GetString("name"):"");
							 // Takes the first three characters so names like T레지_X match the
							 // prefixes below.
							 _dbcheck = vb.midString(ba,_tname,(int) (1),(int) (3));
					        if (_dbcheck.equals("T레지") || _dbcheck.equals("T전표") || _dbcheck.equals("T검색") || _dbcheck.equals("T보류")) {
									_foundtablelist.Add((Object)(_tname));
							}	
					 }
					_cs.Close();
					}
				}	
											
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
							// Both sides are uppercased before comparing because SQLite table
							// names are case-insensitive, and CREATE TABLE fails if a name
							// differing only in case already exists.
							if ((_tname_reg.toUpperCase()).equals(vb.toUpper(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {//대문자변환해야함!!!
										 _yeoboo_regall =1;
							}
							if ((_tname_pay.toUpperCase()).equals(vb.toUpper(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {
										 _yeoboo_paylist =1;
							}
							if ((_tname_search.toUpperCase()).equals(vb.toUpper(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {
										 _yeoboo_search =1;
							}
							if ((_tname_stock.toUpperCase()).equals(vb.toUpper(ba,BA.ObjectToString(_foundtablelist.Get((int) (m-1)))))) {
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
	 * Returns an empty string when no TDB관리 row exists for the name.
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
			// Clearing 상태 makes the first-run flag fire once per DB name.
			String update = "Update TDB관리 Set 상태='' Where DB명=?";
			moddb.database.ExecNonQuery2(update, argList(_user));
		}
		//// 출력 : _password 리턴
		return _password;
	}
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
		// Both columns are cleared only when an auth value is present. The result is always an
		// empty string.
		if (_inszoo.equals("") == false) {
		   String update_phpdb = "Update TDB관리 Set DB인증='',상태='' Where DB명=?";
		   moddb.database.ExecNonQuery2(update_phpdb, argList(_user));
		}
		return "";
	}
	/**
	 * _datastring is returned unchanged when the key has no row. The table name comes from
	 * main.userKey.
	 */
	public static String getUserConfigString(BA ba, String _key, String _datastring) throws Exception{
        String _member = "";
        _member = "T레지_"+main.userKey;
	
	SQL.CursorWrapper _cs = null;
	String sql = "Select 값데이타 From "+_member+" Where 값이름=?";
	_cs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), moddb.database.ExecQuery2(moddb.adjustQueryForServer(ba,sql), new String[]{_key}));
	if (_cs.getRowCount()>0) {
		_cs.setPosition(0);
		_datastring = (_cs.GetString("값데이타")!=null?_cs.GetString("값데이타"):"");
	}
	_cs.Close();
	//// 출력 :
	return _datastring;
	}
	public static String _subgetphoneconfigstring_gbl(BA ba, String _key, String _datastring) throws Exception{
		 //// 길이 제한 :
		if (vb.byteLength(ba,_datastring)>250) {
			_datastring = vb.leftBytes(ba,_datastring,(int) (250));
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
		 
		 // Single quotes are doubled by sqlText. This query runs on main.mainSql, not on the local
		 // SQLite database.
		 String sql = "Select Top 1 사용약칭 From 은행통장_등록 Where 사용약칭='"+sqlText(_books)+"'";
		 List _rst = new List();
		 String _replyvalue = "";
		 
		 _rst = (List) AbsObjectWrapper.ConvertToWrapper(_rst, main.mainSql.Query(moddb.adjustQueryForServer(ba,sql)));
		 // An uninitialized result means the query could not run, so a warning is shown and "연결안됨"
		 // is returned.
		 if (_rst.IsInitialized()) {
		 	 if (_rst.getSize()>1) {
		         _replyvalue = "존재";
		 	 }
		     else {
		 	       _replyvalue = "없음";
		 	 }
		 }
		 else {
		     modcomm.showNetworkStatus(ba,"174");//커넥션오픈실패 경고
		 	  _replyvalue = "연결안됨";
		 }
		 return _replyvalue;
	}
	/**
	 * Wraps a single value as the argument list for ExecNonQuery2.
	 */
	private static List argList(String _value) {
		List _args = new List();
		_args.Initialize();
		_args.Add((Object)(_value));
		return _args;
	}
	private static String sqlText(String _value) {
		// Null passes through as null.
		return _value == null ? null : _value.replace("'", "''");
	}
}
