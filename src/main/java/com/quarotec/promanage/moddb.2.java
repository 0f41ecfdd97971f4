package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class moddb {

	private static moddb mostCurrent = new moddb();

	private static String escapeSqlLiteral(final String strValue) {
		return String.valueOf(strValue).replace("'", "''");
	}
	
	/**
	 * 계정과목명에서 구분문자를 파싱한다.
	 */
	public static String parseAccountTypeCode(final BA ba, String strAcctName) throws Exception {
		if (mostCurrent.formatUtils.charLength(ba, strAcctName) < 3) {
			return "";  //오류일때는 공란을 리턴함

		} else if (!mostCurrent.formatUtils.leftChars(ba, strAcctName, 2).equals("현영") &&
				!mostCurrent.formatUtils.leftChars(ba, strAcctName, 2).equals("영수") &&
				!mostCurrent.formatUtils.leftChars(ba, strAcctName, 2).equals("일반")){
			return "";
		} else {
			final String strAcct3 = mostCurrent.formatUtils.midString(ba, strAcctName, 3, (int) (mostCurrent.formatUtils.charLength(ba, strAcctName) - 2)).trim(); //계정명에서 앞의 구분 2문자 빼고 텍스트 추출
			String strAcct2 = "";
			for (int i = 1; i <= (int) mostCurrent.formatUtils.charLength(ba, strAcct3); i++) {
				final String strNewChr = mostCurrent.formatUtils.midString(ba, strAcct3, i, 1);
				if (strNewChr.equals(" ") || strNewChr.equals(":") || strNewChr.equals("사")) {//공란, ':' 또는 '사'가 나오면 빠져나감
					break;
				}
				strAcct2 += strNewChr;
			}
			return strAcct2;
		}
	}

	public static String _subbank_classcount(final BA ba, final String strField) throws Exception{
		
		long nCnt = 0;
		final String strQ = "Select Count(*) As TOTREN1 From 금전출납_계정 Where 분류='" + escapeSqlLiteral(strField) + "' And 계정 <> '' And 계정 is Not Null";

		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
			
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					nCnt = (long)mostCurrent.formatUtils.parseAmount(ba, BA.ObjectToString(r.Get(0)));
				}
				
			return BA.NumberToString(nCnt);
			
		} else {
			mostCurrent.commModule.showNetworkStatus(ba, "181");
			return "연결안됨";
		}
	}
	
	public static String _subbankjanak_ing(final BA ba, final String strKind, final String strDate, final String strField1, final String strField2)throws Exception {
		
		double nTot1 = 0, nTot2 = 0;
		String strQ = "";
		
		if(!strKind.equals("수정"))
			strQ = "Select Sum(입금액) As TOTREN1, Sum(출금액) As TOTREN2 From 금전출납_자료 Where " + "(현금예금_약칭 = '" + escapeSqlLiteral(strField1) + "') And (날짜 <= " + formatDateSql(ba, strDate) + ")";
		else
			strQ = "Select Sum(입금액) As TOTREN1, Sum(출금액) As TOTREN2 From 금전출납_자료 Where " + "(현금예금_약칭 = '" + escapeSqlLiteral(strField1) + "') And (날짜 < " + formatDateSql(ba, strDate) + ")";
		
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.ing_Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					nTot1 = mostCurrent.formatUtils.parseAmount(ba, BA.ObjectToString(r.Get(0)));
					nTot2 = mostCurrent.formatUtils.parseAmount(ba, BA.ObjectToString(r.Get(1)));
				}
			if(!strKind.equals("수정"))
				return BA.NumberToString((nTot1 - nTot2));
			else {
				strQ = "Select 고유키,입금액,출금액 From 금전출납_자료 Where " + "(현금예금_약칭 = '" + escapeSqlLiteral(strField1) + "') And (날짜 = '" + escapeSqlLiteral(strDate) + "') Order By 입력순서";
				Results = (List) AbsObjectWrapper.ConvertToWrapper(new List(), mostCurrent.mainActivity.sql.ing_Query(adjustQueryForServer(ba, strQ)));
				
				String strVal, strKeyVal="";
				
				if (Results.IsInitialized()) {
						
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(0));
					
					double n1, n2;
					for (int i = 1; i <= Results.getSize() - 1; i++) {
						
						r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(i));
						
						strKeyVal = BA.ObjectToString(r.Get(0));  //고유키
						n1 = mostCurrent.formatUtils.parseAmount(ba, BA.ObjectToString(r.Get(1)));  //입금액
						n2 = mostCurrent.formatUtils.parseAmount(ba, BA.ObjectToString(r.Get(2)));  //출금액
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
					mostCurrent.commModule.showNetworkStatus(ba, "183");
					return "연결안됨";
				}
			}
			
		} else {
			mostCurrent.commModule.showNetworkStatus(ba, "182");
			return "연결안됨";
		}
	}
	
	public static String getProductNameByBarcode(final BA ba, String strBarcode) throws Exception {
		
		if(strBarcode.trim().length() == 0)return "";
		
		String strProdName = "";
		
		final String strQ = "Select Top 1 품명 From 제품_자료 Where 바코드 ='" + escapeSqlLiteral(strBarcode) + "'";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));
		List r;
		
		if (Results.IsInitialized()) {
				
			if (Results.getSize() > 1) {
					r = new List();
					r = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Results.Get(1));
					strProdName = BA.ObjectToString(r.Get(0));
				}
		} else {
			mostCurrent.commModule.showNetworkStatus(ba, "164");
		}

		return strProdName;
	}
	
	public static String getSlipNumberStatus(final BA ba, String strCode) throws Exception {

		final String strQ = "Select Top 1 전표번호 From 전표_묶음자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));
		if (Results.IsInitialized()) {
			if (Results.getSize() > 1)
				strNo = "존재";
			else 	
				strNo = "없음";
		} else {
			mostCurrent.commModule.showNetworkStatus(ba, "160");
			strNo = "연결안됨";
		}
		return strNo;
	}	
	
	/**
	 * SQL조건에 일치하는 자료가 1개라도 있으면 True, 아무것도 없으면 False 리턴
	 */
	public static boolean hasMatchingRows(final BA ba, final String strSQL) throws Exception {

		final String strQ = strSQL;
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));

		if (Results.IsInitialized()) {
			if (Results.getSize() > 1) {
				return true;
			}
		} else {
			mostCurrent.commModule.showNetworkStatus(ba, "162");
		}
		return false;
	}
	
	public static String getBankShortName(final BA ba, String strCode) throws Exception {

		final String strQ = "Select 현금예금_약칭 From 금전출납_자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));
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
			mostCurrent.commModule.showNetworkStatus(ba, "185");
		}

		return "";
	}
	
	public static String getBillType(final BA ba, String strCode) throws Exception {
		
		final String strQ = "Select 어음종류 From 어음관리_자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));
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
			mostCurrent.commModule.showNetworkStatus(ba, "186");
		}
		return "";
	}
	
	public static String getCardName(final BA ba, String strCode) throws Exception {
		
		final String strQ = "Select 카드명 From 신용카드_자료 Where 전표번호='" + escapeSqlLiteral(strCode) + "'";
		String strNo = "";
		List Results = new List();
		Results = (List) AbsObjectWrapper.ConvertToWrapper(Results, mostCurrent.mainActivity.sql.Query(adjustQueryForServer(ba, strQ)));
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
			mostCurrent.commModule.showNetworkStatus(ba, "184");
		}
		return "";
	}
}
