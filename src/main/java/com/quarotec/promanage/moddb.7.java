package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

//DB접속 함수모음
public class moddb {

	private static moddb mostCurrent = new moddb();
	/**
	 * This must be opened before any _subphoneconfigdb_ method is called. The _submasterdb_
	 * methods use main.serverDb instead.
	 */
	public static SQL database = null;

	//## 전화 구분 목록 (기본값 + DB 등록값)
	public static List _submasterdb_getcustteltype(BA ba) throws Exception {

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
		tempList1 = (List) AbsObjectWrapper.ConvertToWrapper(tempList1, main.serverDb.Query(str[0]));

		if(tempList1.IsInitialized()) {

			//첫 행은 제목(필드명)
			result = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) tempList1.Get(0));
			// Row 0 of a server query result holds the field names, so its size gives the column
			// count and data rows start at index 1.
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
						&& (fieldOfName.trim()).equals("팩스")==false && (fieldOfName.trim()).equals("집")==false && (fieldOfName.trim()).equals("공란")==false) {
					// Only trimmed values that are not blank, not the text NULL, and not 팩스, 집 or
					// 공란 are added after the defaults.
					returnStrFuncResult.Add(fieldOfName.trim());
				}
			}

		}else {

			// On a failed query the caller still gets the five default entries.
			modcomm.showNetworkStatus(ba,"169");
		}

		return returnStrFuncResult;

	}



	//## 제품 분류(대) 목록
	public static List _submasterdb_getpnclass(BA ba,String option) throws Exception {  //option: 입력이면 무분류 제외

		List returnStrFuncResult = new List();

		//첫 항목: 분류공란
		returnStrFuncResult.Initialize();
		returnStrFuncResult.Add("분류공란");

		List result = new List();

		List tempList1 = new List();
		String[] str = new String[1];
		Arrays.fill(str,"");


		str[0] = "Select 품명_대 From 제품_분류_순서정하기 Order By 정렬순서";
		// With option 입력 the 무분류 class is left out. Any other option returns every class.
		if(option.equals("입력")) {
			str[0] = "Select 품명_대 From 제품_분류_순서정하기 Where 품명_대 <> '무분류' Order By 정렬순서";
		}
		str[0] = adjustQueryForServer(ba,str[0]);
		tempList1 = (List) AbsObjectWrapper.ConvertToWrapper(tempList1, main.serverDb.Query(str[0]));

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

				if(!((cm0.trim()).equals(""))) {

					returnStrFuncResult.Add(cm0.trim());
				}
			}

		}else {
			modcomm.showNetworkStatus(ba,"170");
		}

		return returnStrFuncResult;

	}

	//담당자 (퇴사자 제외)
	public static List _submasterdb_getstaff(BA ba) throws Exception {

		List returnStrFuncResult = new List();

		List result = new List();

		returnStrFuncResult.Initialize();

		List tempList1 = new List();
		String[] str = new String[1];
		Arrays.fill(str,"");


		str[0] = "Select 이름 From 사원_자료 Where (퇴사여부 <> '퇴사' Or 퇴사여부 is Null) Order By 이름";
		str[0] = adjustQueryForServer(ba,str[0]);
		tempList1 = (List) AbsObjectWrapper.ConvertToWrapper(tempList1, main.serverDb.Query(str[0]));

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

			modcomm.showNetworkStatus(ba,"172");
		}

		return returnStrFuncResult;

	}


	//전화 구분 추가 (이미 있으면 무시)
	public static String _submasterdb_setcustteltype(BA ba,String value) throws Exception{

		// Single quotes are stripped because the value is spliced into the Insert statement as a
		// literal.
		value = value.trim().replace("'","");

		if(!(value.trim().equals(""))){

			// The duplicate check runs against the defaults plus the stored values,
			// case-insensitively, so a default name is never inserted.
			List namelist = _submasterdb_getcustteltype(ba);

			int m = namelist.getSize()-1;
			boolean b = Common.False;
			for(int i=0;i<=m;i++){

				String v = BA.ObjectToString(namelist.Get(i));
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

			if((main.serverDb.QueryTrans(str)).equals("OK")){

			}else {

			}
		}

		return "";

	}

	//## 제품 분류(대) 추가 (이미 있으면 무시)
	public static String _submasterdb_setpnclass(BA ba,String value) throws Exception{

		value = value.trim().replace("'","");

		if(!(value.trim().equals(""))){

			// Passing 조회 keeps 무분류 in the list, so it also counts as already present.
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

			if((main.serverDb.QueryTrans(str)).equals("OK")){

			}else {

			}
		}

		return "";

	}



	public static String _subphoneconfigdb_chithistorydelete(BA ba,String pn, String type) throws Exception {
		// Rows for 일반소비자 are never stored, so none are deleted.
		if(!(type.equals("일반소비자"))){

			String table = "T전표이력_" + main.tableSuffix;
			// pn binds to 계정 and type binds to 회사, the same order used when saving.
			String sql = "Delete From " + table + " Where 계정=? And 회사=?";
			List args = new List();
			args.Initialize();
			args.Add(pn);
			args.Add(type);
			database.ExecNonQuery2(sql, args);
		}

		return "";
	}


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

				// Only rows with a non-blank 회사 and a 계정 of exactly two characters are returned,
				// as "회사 계정".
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


	public static String _subphoneconfigdb_chithistorysave(BA ba,String pn, String type) throws Exception {

		//일반소비자는 저장하지 않음
		if(!(type.equals("일반소비자"))){
			//*****************
			//현재시간
			//*****************
			String dpTime = "";
			long now = DateTime.getNow();
			// This sets the date format globally for DateTime, so later DateTime.Date calls also
			// use this pattern.
			DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
			dpTime = DateTime.Date(now);


			type = type.trim();
			// The 50 limit is applied before the lookup, so the select, update and insert all use
			// the same shortened value.
			if (vb.byteLength(ba,type) > 50  ){
				type = vb.leftBytes(ba,type,50);
			}

			String table = "T전표이력_" + main.tableSuffix;
			String sql = "Select 회사 From " + table + " Where 계정=? And 회사=?";
			SQL.CursorWrapper cur = new SQL.CursorWrapper();

			cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					database.ExecQuery2(adjustQueryForServer(ba, sql), new String[]{pn, type}));
			// An existing 계정/회사 pair gets its date refreshed and 빈도 incremented. A new pair starts
			// with 빈도 1.
			if (cur.getRowCount() > 0) {

				sql = "Update " + table + " Set 날짜=?,빈도=빈도+1 Where 계정=? And 회사=?";
			}else {

				sql = "Insert Into " + table + " (날짜, 계정,회사,빈도) Values (?,?,?,1)";
			}

			cur.Close();
			// The argument order (date, pn, type) matches both the Update and the Insert
			// placeholders.
			List args = new List();
			args.Initialize();
			args.Add(dpTime);
			args.Add(pn);
			args.Add(type);
			database.ExecNonQuery2(sql, args);
		}

		return "";
	}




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
				// Values of 19 characters or fewer are skipped, including the empty ones seeded
				// below.
				if(d.length() > 19) {
					returnList.Add(vb.midString(ba, d,20,d.length()-19).trim());
				}
			}
			cur.Close();

		} else {//값이 없으면 기본 항목 생성

			cur.Close();

			//기본 폼 추가
			for (i=1;i<=30;i++){

				sql = "거래처_검색어" + Common.NumberFormat(i,2,0);
				sql = "Insert Into " + table + " (값이름, 값데이타) Values ('" + sql +"','" + "" + "')";
				database.ExecNonQuery(sql);

			}
		}

		return returnList;

	}


}
