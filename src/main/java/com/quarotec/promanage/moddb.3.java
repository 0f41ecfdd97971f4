package com.quarotec.promanage;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

public class moddb {
    private static moddb mostCurrent = new moddb();

    /**
     * Returns the next voucher number. It returns -1 if the reset transaction is not OK, if no row
     * comes back, or if anything throws.
     */
    public static double _getvouchernumber(BA ba) throws Exception {
        double nextNumber = -1.0;
        String[] initQueries = new String[2];
        Arrays.fill(initQueries, "");
        // Both statements go through QueryTrans together, so the table is emptied and refilled
        // with one row before it is read.
        initQueries[0] = "Delete From 전표번호_생성";
        initQueries[1] = "Insert Into 전표번호_생성 (널값) Values ('')";

        try {
            main mainInstance = mostCurrent.mainActivity;
            if (main.database.QueryTrans(initQueries).equals("OK")) {
                List queryResult = new List();
                main mainInst = mostCurrent.mainActivity;
                queryResult = (List) AbsObjectWrapper.ConvertToWrapper(queryResult,
                        main.database.Query(adjustQueryForServer(ba, "Select Top 1 전표번호 From 전표번호_생성")));

                if (queryResult.IsInitialized()) {
                    // Only index 1 is read, so the result needs at least two entries before it
                    // yields a value.
                    if (queryResult.getSize() > 1) {
                        List row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) queryResult.Get(1));
                        vb formatUtilsInst = mostCurrent.formatUtilsField;
                        nextNumber = vb.parseAmount(ba, BA.ObjectToString(row.Get(0)));
                    }
                } else {
                    modcomm commonModuleInst = mostCurrent.commonModule;
                    modcomm.showNetworkStatus(ba, "165");
                }
            }
        } catch (Exception ex) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(ex);
            modcomm cm = mostCurrent.commonModule;
            modcomm.showNetworkStatus(ba, "166");
        }
        return nextNumber;
    }

    /**
     * Fills four parallel lists with seven periods each, at the same index in every list: this
     * month, the four months before it, this year, and the table's own date range. Returns the
     * table's row count. If the query fails it returns 0 and all four lists stay empty.
     */
    public static int _loaddateperiods(BA ba, String tableName, List outStartDates, List outEndDates,
                                      List outPeriodYears, List outPeriodMonths) throws Exception {
        int count = 0;
        // The lists are cleared first, so results never add to what the caller put in them, even
        // on failure.
        outStartDates.Clear();
        outEndDates.Clear();
        outPeriodYears.Clear();
        outPeriodMonths.Clear();

        // Card data keeps its date in a different column.
        String dateField = tableName.equals("신용카드_자료") ? "거래일" : "날짜";
        String query = "Select Min(" + dateField + ") As TOTREN1, Max(" + dateField + ") As TOTREN2, Count(*) As TOTREN3 From " + tableName;

        List queryResult = new List();
        main mainInstance = mostCurrent.mainActivity;
        queryResult = (List) AbsObjectWrapper.ConvertToWrapper(queryResult,
                main.database.Query(adjustQueryForServer(ba, query)));

        if (queryResult.IsInitialized()) {
            long recordCount = 0;
            String minDate = "";
            String maxDate = "";

            if (queryResult.getSize() > 1) {
                List row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) queryResult.Get(1));
                minDate = BA.ObjectToString(row.Get(0));
                maxDate = BA.ObjectToString(row.Get(1));
                vb formatUtilsInstance1 = mostCurrent.formatUtilsField;
                recordCount = (long) vb.parseAmount(ba, BA.ObjectToString(row.Get(2)));

                // An empty table gives Min and Max as the text NULL. Those values, and blank ones
                // below, fall back to today.
                if (minDate.trim().toUpperCase().equals("NULL")) {
                    vb formatUtilsInstance2 = mostCurrent.formatUtilsField;
                    minDate = vb.currentDate(ba);
                }
                if (maxDate.trim().toUpperCase().equals("NULL")) {
                    vb formatUtilsInstance2 = mostCurrent.formatUtilsField;
                    maxDate = vb.currentDate(ba);
                }
            }

            if (minDate.equals("")) {
                vb formatUtilsInst = mostCurrent.formatUtilsField;
                minDate = vb.currentDate(ba);
            }

            if (maxDate.equals("")) {
                vb formatUtilsInst = mostCurrent.formatUtilsField;
                maxDate = vb.currentDate(ba);
            }

            vb formatUtilsInstance1 = mostCurrent.formatUtilsField;
            String originalMinDate = vb.normalizeDateInput(ba, minDate);
            vb formatUtilsInstance2 = mostCurrent.formatUtilsField;
            String originalMaxDate = vb.normalizeDateInput(ba, maxDate);

            // DateTime's format is shared state, so it is set before every parse or format. On
            // return it is left as MM.
            DateTime dateTimeInst = Common.DateTime_2;
            DateTime.setDateFormat("yyyy-MM-dd");

            // 이번달 1일
            DateTime dateTime = Common.DateTime_2;
            vb formatUtilsInstance3 = mostCurrent.formatUtilsField;
            vb formatUtilsInstance4 = mostCurrent.formatUtilsField;
            // Cutting today to 7 characters keeps year-month, so adding -01 gives the first of
            // this month.
            long timeCurrent = DateTime.DateParse(
                    vb.leftChars(ba, vb.currentDate(ba), 7L) + "-01");

            DateTime dateTimeInst2 = Common.DateTime_2;
            DateTime.setDateFormat("yyyy");
            DateTime dateTimeInst4 = Common.DateTime_2;
            String currentYear = DateTime.Date(timeCurrent);
            DateTime dateTimeInst5 = Common.DateTime_2;
            DateTime.setDateFormat("MM");
            DateTime dateTimeInst6 = Common.DateTime_2;
            String currentMonth = DateTime.Date(timeCurrent);

            // 이번달
            vb inst1 = mostCurrent.formatUtilsField;
            vb inst2 = mostCurrent.formatUtilsField;
            String currentMonthStart = vb.leftChars(ba, vb.currentDate(ba), 7) + "-01";

            // 종료일: 원본 최종일이 오늘 이전이면 오늘
            DateTime time1 = Common.DateTime_2;
            DateTime.setDateFormat("yyyy-MM-dd");
            long timeOriginalEnd = Common.DateTime_2.DateParse(originalMaxDate);
            DateTime timeToday = Common.DateTime_2;
            vb inst3 = mostCurrent.formatUtilsField;
            String appliedEndDate;
            // An original end date later than today is kept as is.
            if (timeOriginalEnd < DateTime.DateParse(vb.currentDate(ba))) {
                vb inst = mostCurrent.formatUtilsField;
                appliedEndDate = vb.currentDate(ba);
            } else {
                DateTime time = Common.DateTime_2;
                appliedEndDate = DateTime.Date(timeOriginalEnd);
            }

            // 이번달
            outPeriodYears.Add(currentYear);
            // A trailing ~ marks a period that runs up to appliedEndDate. The year row gets one
            // too.
            outPeriodMonths.Add(currentMonth + "~");
            outStartDates.Add(currentMonthStart);
            outEndDates.Add(appliedEndDate);

            // 이전 1~4달
            String previousMonthStart = currentMonthStart;
            for (int periodIndex = 1; periodIndex <= 4; periodIndex++) {
                vb formatUtilsInstance = mostCurrent.formatUtilsField;
                // The end is taken before the start moves back, so each month ends the day before
                // the following one starts. For example, starting from month 03 the loop yields
                // 02, 01, 12, 11, and the year rolls back at 12.
                String previousMonthEnd = vb.addDays(ba, previousMonthStart, -1);
                vb loopInst = mostCurrent.formatUtilsField;
                previousMonthStart = vb.addMonths(ba, previousMonthStart, -1);

                DateTime inst = Common.DateTime_2;
                DateTime.setDateFormat("yyyy-MM-dd");
                long timeStart = Common.DateTime_2.DateParse(previousMonthStart);
                DateTime inst4 = Common.DateTime_2;
                DateTime.setDateFormat("yyyy");
                String prevYear = Common.DateTime_2.Date(timeStart);
                DateTime inst5 = Common.DateTime_2;
                DateTime.setDateFormat("MM");
                String prevMonth = Common.DateTime_2.Date(timeStart);

                outPeriodYears.Add(prevYear);
                outPeriodMonths.Add(prevMonth);
                outStartDates.Add(previousMonthStart);
                outEndDates.Add(previousMonthEnd);
            }

            // 올해
            DateTime inst7 = Common.DateTime_2;
            DateTime.setDateFormat("yyyy-MM-dd");
            vb inst8 = mostCurrent.formatUtilsField;
            vb inst10 = mostCurrent.formatUtilsField;
            long timeYearStart = DateTime.DateParse(
                    vb.leftChars(ba, vb.currentDate(ba), 4L) + "-01-01");

            DateTime inst12 = Common.DateTime_2;
            DateTime.setDateFormat("yyyy");
            String thisYear = Common.DateTime_2.Date(timeYearStart);
            DateTime inst13 = Common.DateTime_2;
            DateTime.setDateFormat("MM");
            // This is always 01, since the parsed date is the first of January.
            String yearOnlyMonth = Common.DateTime_2.Date(timeYearStart);

            outPeriodYears.Add(thisYear);
            outPeriodMonths.Add(yearOnlyMonth + "~");

            vb inst9 = mostCurrent.formatUtilsField;
            vb inst11 = mostCurrent.formatUtilsField;
            outStartDates.Add(vb.leftChars(ba, vb.currentDate(ba), 4) + "-01-01");
            outEndDates.Add(appliedEndDate);

            // 원본 기간 (없으면 오늘)
            if (!originalMinDate.equals("")) {
                // The last period has blank year and month labels. If normalising left the minimum
                // blank, it runs from today to today.
                outPeriodYears.Add("");
                outPeriodMonths.Add("");
                outStartDates.Add(originalMinDate);
                outEndDates.Add(originalMaxDate);
            } else {
                outPeriodYears.Add("");
                outPeriodMonths.Add("");
                vb f1 = mostCurrent.formatUtilsField;
                outStartDates.Add(f1.currentDate(ba));
                vb f2 = mostCurrent.formatUtilsField;
                outEndDates.Add(f2.currentDate(ba));
            }

            // The count was read as a double and is narrowed to int here.
            count = (int) recordCount;
        } else {
            modcomm commonModuleInst = mostCurrent.commonModule;
            modcomm.showNetworkStatus(ba, "082");
            count = 0;
        }

        return count;
    }

    /**
     * Returns the client's receivable. It returns 0 when no row comes back or when the query
     * fails, and a failure also shows a status.
     */
    public static double _getreceivablebalance(BA ba, String clientName) throws Exception {
        double balance = 0;
        modcomm cm = mostCurrent.commonModule;
        String whereClause = "Select Top 1 미수금 From 거래처_자료 Where"
                + modcomm._buildnamefilter(ba, clientName);

        List queryResult = new List();
        main mainInst = mostCurrent.mainActivity;
        queryResult = (List) AbsObjectWrapper.ConvertToWrapper(queryResult, main.database.Query(adjustQueryForServer(ba, whereClause)));

        if (queryResult.IsInitialized()) {
            if (queryResult.getSize() > 1) {
                List row = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) queryResult.Get(1));
                vb formatUtilsInst = mostCurrent.formatUtilsField;
                balance = vb.parseAmount(ba, BA.ObjectToString(row.Get(0)));
            }
        } else {
            modcomm commonModuleInst = mostCurrent.commonModule;
            modcomm.showNetworkStatus(ba, "163");
        }
        return balance;
    }

}
