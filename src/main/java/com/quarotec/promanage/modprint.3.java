package com.quarotec.promanage;
import anywheresoftware.b4a.BA;

public class modprint {
    private static modprint mostCurrent = new modprint();

    public static String _extractfieldvalue(BA ba, String fieldName, String upperData) throws Exception {
        String key = "";
        // Lowercasing lets the lowercase keys match whatever case the data uses; the value is
        // uppercased again on return.
        String lower = upperData.toLowerCase();
        switch (BA.switchObjectToInt(fieldName, "카드번호", "카드할부개월", "카드사명", "카드승인번호", "현금영수증승인번호", "현금영수증수신번호", "주문번호", "카드결재금액", "현금결재금액")) {
            case 0:
                key = "card_no";
                break;
            case 1:
                key = "card_installment_month";
                break;
            case 2:
                key = "card_name";
                break;
            case 3:
                key = "approval_no";
                break;
            // Card and cash-receipt approval numbers read the same key.
            case 4:
                key = "approval_no";
                break;
            case 5:
                key = "serial_no";
                break;
            case 6:
                key = "order_no";
                break;
            case 7:
                key = "";
                break;
            case 8:
                key = "";
                break;
        }
        // The two amount fields and any unlisted name map to no key and yield "".
        if (key.equals("")) {
            return "";
        }
        if (lower.trim().equals("")) {
            return "";
        }
        int ipos = mostCurrent.formatUtils._indexof(ba, lower, key);
        // Positions are 1-based here, so 0 means the key is absent.
        if (ipos == 0) {
            return "";
        }
        int ipos2 = ipos + key.length();
        String str = "";
        int ilen = 0;
        long limit = (long) lower.length();
        // Collect the text after the key up to a ',' or '}' (at most 24 characters)
        for (long j = ipos2; j <= limit; j = j + 0 + 1) {
            String str2 = mostCurrent.formatUtils._midstring(ba, lower, (int) j, 1);
            if (++ilen >= 25 || str2.equals(",") || str2.equals("}")) {
                break;
            }
            str = str + str2;
        }
        String str3 = str.trim();
        // Only "key=value" counts, e.g. "approval_no=1234," gives "=1234", which returns "1234".
        if (!mostCurrent.formatUtils._midstring(ba, str3, 1, 1).equals("=")) {
            return "";
        }
        return mostCurrent.formatUtils._midstring(ba, str3, 2, str3.length() - 1).toUpperCase();
    }
}
