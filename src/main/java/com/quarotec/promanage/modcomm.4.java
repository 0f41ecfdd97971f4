package com.quarotec.promanage;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class modcomm {

    private static modcomm mostCurrent = new modcomm();
    public static String attachmentName = "";
    public static String attachDir = "";
    public static String attachFileName = "";

    public static String toInitialConsonants(BA ba, String strKorean) throws Exception {
        int intStartIndex;
        int intEndIndex;
        String strResult;

        int intSi;
        String strReturnSi;

        String strInitialConsonants[] = { "ㄱ", "ㄲ", "ㄴ", "ㄷ", "ㄸ", "ㄹ",
                "ㅁ", "ㅂ", "ㅃ", "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅉ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ" };

        intStartIndex = 0;
        intEndIndex = strKorean.length() - 1;

        strResult = "";

        for (intStartIndex = 0; intStartIndex <= intEndIndex; intStartIndex++) {

            intSi = Common.Asc(strKorean.charAt(intStartIndex));
            strReturnSi = "";

            // 한글
            if (intSi >= 44032 && intSi <= 55203) {

                // 한글의 시작 점수는 44032
                // 한글의 끝 점수는  55203
                intSi = intSi - 44032;

                //자음의 간격은 28
                //모음의 간격은 21
                intSi = (int) ((intSi / 21) / 28);
                strReturnSi = strInitialConsonants[intSi];
                strResult = strResult + strReturnSi;
            }

        }   //for

        return strResult;
    }

    // Android 7 미만이고 외부 저장소에 쓸 수 있으면 file:// URI, 그 외에는 FileProvider URI
    public static Object getFileUri(BA ba, String dir, String fileName) throws Exception
    {
        Phone p = new Phone();
        if (p.getSdkVersion() < 24 && File.getExternalWritable()) {
            return new JavaObject().InitializeStatic("android.net.Uri")
                    .RunMethod("parse", new Object[]{"file://"
                            + File.Combine(dir, fileName)});
        }
        JavaObject jo = new JavaObject();
        jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        JavaObject fu = new JavaObject();
        fu.InitializeStatic("androidx.core.content.FileProvider");
        JavaObject f = new JavaObject();
        f.InitializeNewInstance("java.io.File", new Object[]{dir, fileName});
        return fu.RunMethod("getUriForFile",
                new Object[]{jo.getObject(),
                        B4AApplication.getPackageName() + ".provider", f.getObject()});
    }

    public static boolean _subdlg_boolloginidpass(BA ba, String strId, String strPass) throws Exception {

        PanelWrapper pnlMain = new PanelWrapper();
        EditTextWrapper edtTxtUserName = new EditTextWrapper();
        EditTextWrapper edtTxtPassword = new EditTextWrapper();
        LabelWrapper lblUserName = new LabelWrapper();
        LabelWrapper lblPassword = new LabelWrapper();

        //----------------------
        InputDialog.CustomDialog cdlgInputID = new InputDialog.CustomDialog();
        int intLoginTryMax = 5;
        int intCountLogin = 0;

        //********draw main loyout design Start
        pnlMain.Initialize(ba, "");

        edtTxtUserName.Initialize(ba, "EvtTxtUserName");
        edtTxtPassword.Initialize(ba,"EvtTxtPassword");
        lblUserName.Initialize(ba, "");
        lblPassword.Initialize(ba, "");

        //====================
        edtTxtUserName.setSingleLine(true);

        edtTxtPassword.setSingleLine(true);
        edtTxtPassword.setPasswordMode(true);


        cdlgInputID.AddView(pnlMain.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(2)), 0,
                (int) scaleByFactor(ba, Common.DipToCurrent(220)),
                (int) scaleForScreen(ba, Common.DipToCurrent(130 + 20)));

        //----------------------아이디
        pnlMain.AddView(lblUserName.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                Common.DipToCurrent(0),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) scaleForScreen(ba, Common.DipToCurrent(40)));
        pnlMain.AddView(edtTxtUserName.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                (int) scaleToLogical(ba, Common.DipToCurrent(20)),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) scaleForScreen(ba, Common.DipToCurrent(48)));
        //----------------------암호
        pnlMain.AddView(lblPassword.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                (int) scaleToLogical(ba, Common.DipToCurrent(70)),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) scaleForScreen(ba, Common.DipToCurrent(40)));
        pnlMain.AddView(edtTxtPassword.getObject(), (int) scaleToDevice(ba, Common.DipToCurrent(10)),
                (int) scaleToLogical(ba, Common.DipToCurrent(90)),
                (int) (pnlMain.getWidth() - scaleByFactor(ba, Common.DipToCurrent(10))),
                (int) scaleForScreen(ba, Common.DipToCurrent(48)));

        //-----------<- color or set -->
        pnlMain.setColor(Colors.Black);
        //-----------------

        edtTxtUserName.setHint("아이디");
        edtTxtPassword.setHint("암호");
        lblUserName.setText(BA.ObjectToCharSequence("아이디"));
        lblPassword.setText(BA.ObjectToCharSequence("암호"));


        //********draw main loyout design End
        while (edtTxtUserName.getText().equals(strId) == false || edtTxtPassword.getText().equals(strPass) == false) {
            //화면에 출력 input기입 버튼설정
            cdlgInputID.Show("로그인", "로그인", "취소", "", ba, (Bitmap) Common.Null);

            lblUserName.RequestFocus();

            //Cancel버튼을 누른경우
            if (cdlgInputID.getResponse() == -3) {
                return false;
            }
            //로그인에 성공하면 바로 true를 반환
            if (edtTxtUserName.getText().equals(strId) == true
                    && edtTxtPassword.getText().equals(strPass) == true) {
                return true;
            } else if (edtTxtUserName.getText().equals("") == true) {
                String strMsgBox = "아이디를 입력하십시오." + "\n";
                strMsgBox = strMsgBox + "취소하려면 취소를 선택하십시오.";
                strMsgBox = strMsgBox + "\n(" + BA.NumberToString(intLoginTryMax) + "회 남음)";
                if (intLoginTryMax > 0)
                    mostCurrent.chitEditModule.showInfoMessage(ba, strMsgBox, "아이디 입력 확인");

            } else if(edtTxtPassword.getText().equals("") == true) {
                String strMsgBox = "암호를 입력하십시오." + "\n";
                strMsgBox = strMsgBox + "취소하려면 취소를 선택하십시오.";
                strMsgBox = strMsgBox + "\n(" + BA.NumberToString(intLoginTryMax) + "회 남음)";
                if (intLoginTryMax > 0)
                    mostCurrent.chitEditModule.showInfoMessage(ba, strMsgBox, "암호 입력 확인");
            } else {
                String strMsgBox = "아이디나 암호가 틀립니다." + "\n";
                strMsgBox = strMsgBox + "아이디abcd, 암호1234를 입력하십시오.";
                strMsgBox = strMsgBox + "\n(" + BA.NumberToString(intLoginTryMax) + "회 남음)";
                if (intLoginTryMax > 0)
                    mostCurrent.chitEditModule.showInfoMessage(ba, strMsgBox, "아이디 암호 확인");

            }
            intCountLogin = intCountLogin + 1;
            intLoginTryMax = intLoginTryMax - 1;

            if (intLoginTryMax < 0) {
                return false;
            }
        }   //while loop...
        return false;
    }

    public static String getTodayDateString(BA ba) throws Exception {
        String returnvalue;
        long TickNow;

        TickNow = DateTime.getNow();
        DateTime.setDateFormat("yyyy-MM-dd");
        returnvalue = DateTime.Date(TickNow);
        String week_name = "";
        switch (DateTime.GetDayOfWeek(TickNow)) {
            case 1:
                week_name = "일";
                break;
            case 2:
                week_name = "월";
                break;
            case 3:
                week_name = "화";
                break;
            case 4:
                week_name = "수";
                break;
            case 5:
                week_name = "목";
                break;
            case 6:
                week_name = "금";
                break;
            case 7:
                week_name = "토";
                break;
        }

        returnvalue = returnvalue + " " + week_name;
        return returnvalue;
    }

    public static int _subdlg_intnumberinput(BA ba, int intDigits, int intInitializeNumber, int intInputMinimum, int intInputMaximum, String strMsgBoxTitle) throws Exception {

        int returnValue;
        InputDialog.NumberDialog numdlgInput = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();  //NumberDialog Class 소환//InputDialog Class 소환

        //설정
        numdlgInput.setDigits(intDigits);           //자리수
        numdlgInput.setNumber(intInitializeNumber);    //초기화 측정치
        numdlgInput.setDecimal(0);          //소숫점 자리수
        numdlgInput.setShowSign(false);      //+/-부호 유무 -수치도 입력가능한 경우 부호를 눌러야하므로. 기본false

        while (1 == 1) {
            if (numdlgInput.Show(strMsgBoxTitle,
                    "저장", "취소", "", ba, (Bitmap) Common.Null) == DialogResponse.POSITIVE) {
                if (numdlgInput.getNumber() >= intInputMinimum && numdlgInput.getNumber() <= intInputMaximum) {
                    returnValue = numdlgInput.getNumber();
                    break;
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence(
                            "입력 허용 범위는" + "\n" +
                                    BA.NumberToString(intInputMinimum) + " 부터 " + BA.NumberToString(intInputMaximum) + "까지 입니다"),
                            BA.ObjectToCharSequence("입력 범위 확인"),
                            ba);
                }
            } else {
                returnValue = -1;
                break;
            }
        }

        return returnValue;
    }

    public static String _subdlg_strdateinput(BA ba, String strDefault, String strTitle) throws Exception {
        String returnValue;

        int year;
        int month;
        int day;

        if (strDefault.length() == 10 && strDefault.indexOf("-") != -1) {
            year = (int) Double.parseDouble(strDefault.substring(0, 4));
            month = (int) Double.parseDouble(strDefault.substring(5, 7));
            day = (int) Double.parseDouble(strDefault.substring(8, 10));

            DateTime.setDateFormat("yyyy-MM-dd");
            final InputDialog.DateDialog dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
            dd.SetDate(day, month, year);
            if (dd.Show(strDefault, strTitle, "확인", "취소", "", ba, (Bitmap) Common.Null) == DialogResponse.POSITIVE) {
                returnValue = DateTime.Date(dd.getDateTicks());  //10자리만 추출(yyyy-MM-dd)
            } else {
                returnValue = "";
            }
        } else {
            returnValue = "";
        }
        return returnValue;
    }

    public static String _subdlg_strtextinput(BA ba, String strDefault, String strTitle, String strHint, String strColorHint) throws Exception {
        String returnValue;

        // *****Hint Start
        InputDialog inputdlgMessage;    //Hint 에디트 팝업
        inputdlgMessage = new InputDialog();

        inputdlgMessage.setInputType(1);
        inputdlgMessage.setInput(strDefault);
        inputdlgMessage.setHint(strColorHint);
        inputdlgMessage.setHintColor(Colors.ARGB(0xC4, 0xFF, 140, 0));  //argb
        // *****Hint End

        if (inputdlgMessage.Show(strHint, strTitle,
                "확인", "취소", "", ba, (Bitmap) Common.Null) == DialogResponse.POSITIVE) {
            returnValue = inputdlgMessage.getInput();

        } else {
            returnValue = "";
        }

        return returnValue;
    }
    public static String encryptString(BA ba, String strPlain) throws Exception {
        if (strPlain.trim().equals("")) return "";
        String strReturn = "";
        try {
            CipherWrapper cipher = new CipherWrapper();
            cipher.Initialize("DES/CBC/PKCS5Padding");
            cipher.setInitialisationVector(cachedBytes);
            CipherWrapper.KeyGeneratorWrapper k = new CipherWrapper.KeyGeneratorWrapper();
            k.Initialize("DES");
            anywheresoftware.b4a.agraham.byteconverter.ByteConverter b = new ByteConverter();
            k.KeyFromBytes(cachedBytes);
            byte[] encrypted = cipher.Encrypt( b.StringToBytes(strPlain, "UTF8"), k.getKey(), true);
            strReturn = b.HexFromBytes(encrypted);
            if(strReturn.length()>250){
                strReturn = "";
            }
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return strReturn;
    }
    // DES 키와 초기화 벡터로 함께 쓰이는 바이트
    public static byte[] cachedBytes = null;
    public static String decryptString(BA ba, String strEncrypted) throws Exception {
        if (strEncrypted.trim().equals("")) return "";
        String strReturn = "";
        try {
            anywheresoftware.b4a.agraham.encryption.CipherWrapper cipher = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
            cipher.Initialize("DES/CBC/PKCS5Padding");
            cipher.setInitialisationVector(cachedBytes);
            CipherWrapper.KeyGeneratorWrapper k = new CipherWrapper.KeyGeneratorWrapper();
            k.Initialize("DES");
            anywheresoftware.b4a.agraham.byteconverter.ByteConverter b = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
            k.KeyFromBytes(cachedBytes);

            byte[] decrypted = cipher.Decrypt(b.HexToBytes(strEncrypted), k.getKey(), true);
            strReturn = b.StringFromBytes(decrypted, "UTF8");
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        }
        return strReturn;
    }
    public static String openFile(BA ba, String fileDir, String fileName) throws Exception {
        boolean boolNativePath;
        if (File.Exists(fileDir, fileName)) {
            Phone p = new Phone();
            boolNativePath = (p.getSdkVersion() >= 24) ||
                    !File.getExternalWritable(); // use native path if previous conditions are true.

            attachDir = fileDir;
            attachFileName = fileName;

            IntentWrapper in = new IntentWrapper();
            in.Initialize(in.ACTION_VIEW, "");
            ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), in.getObject())).RunMethod("setData", new Object[]{getAttachmentUri(ba, attachDir, attachFileName, boolNativePath)});
            in.setFlags(Bit.Or(in.getFlags(), 1)); // FLAG_GRANT_READ_URI_PERMISSION
            attachmentName = "";
            try {
                in.SetType(getMimeType(ba, attachDir, attachFileName));
                in.WrapAsIntentChooser("뷰어 : " + attachmentName);
                Common.StartActivity(ba.processBA == null ? ba : ba.processBA, in.getObject());
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("728901417", Common.LastException(ba).getMessage(), 0);

            }
        }
        return "";
    }

    public static String shareFile(BA ba, String strSubject, String strTitle, String fileDir, String fileName) throws Exception {
        boolean boolNativePath;
        if (File.Exists(fileDir, fileName)) {
            Phone p = new Phone();
            boolNativePath = (p.getSdkVersion() >= 24) ||
                    !File.getExternalWritable(); // use native path if previous conditions are true.

            attachmentName = "";
            try {
                IntentWrapper in = new IntentWrapper();
                in.Initialize(in.ACTION_SEND, "");
                in.SetType(getMimeType(ba, fileDir, fileName));
                in.PutExtra("android.intent.extra.SUBJECT", strSubject);
                in.PutExtra("android.intent.extra.TEXT", strTitle);
                in.PutExtra("android.intent.extra.STREAM", getAttachmentUri(ba, fileDir, fileName, boolNativePath));
                in.WrapAsIntentChooser("첨부파일 : " + attachmentName);
                Common.StartActivity(ba.processBA == null ? ba : ba.processBA, in.getObject());
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("728835935", Common.LastException(ba).getMessage(), 0);

            }
        }
        return "";
    }

    public static String generateUuid(BA ba) throws Exception {
        anywheresoftware.b4a.agraham.reflection.Reflection r = new Reflection();
        r.Target = r.RunStaticMethod("java.util.UUID", "randomUUID", (Object[])Common.Null, (String[])Common.Null);
        Object result = r.RunMethod("toString");

        String strGUID = BA.ObjectToString(result).trim().toUpperCase().replace("-", "");
        return mostCurrent.chitEditModule.midString(ba, strGUID, 1, 32);
    }

    public static String getLocalIpAddress(BA ba) throws Exception {
        SocketWrapper.ServerSocketWrapper saddrClientObj = new SocketWrapper.ServerSocketWrapper();

        String strIP;

        // server listen port
        // step(1)
        int intPort = 1051;
        try {
            if (saddrClientObj.IsInitialized() == false)
                saddrClientObj.Initialize((ba.processBA == null ? ba : ba.processBA), intPort, "");
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            if (saddrClientObj.IsInitialized() == false)
                try {
                    // step(2)
                    intPort = 1052;
                    saddrClientObj.Initialize((ba.processBA == null ? ba : ba.processBA), intPort, "");
                } catch (Exception e1) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
                    Common.LogImpl("727131918", Common.LastException(ba).getMessage(), 0);
                }
        }

        // WIFI연결 유무 확인
        strIP = "";
        try {
            strIP = saddrClientObj.GetMyWifiIP();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("727131927", Common.LastException(ba).getMessage(), 0);
        }

        mostCurrent.mainActivity.wifiConnected = false; // 기초 false

        // WIFI연결 유무 판단

        if (strIP.equals("") == true || strIP.equals("127.0.0.1") == true) {
            //주소확인
            strIP = "";
            try {
                strIP = saddrClientObj.GetMyIP();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            }

            if (strIP.equals("127.0.0.1") == true) strIP = "";

            //세션 종료
            try {
                saddrClientObj.Close();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("727131951", Common.LastException(ba).getMessage(), 0);
            }
        } else {
            mostCurrent.mainActivity.wifiConnected = true; // true로 변경
        }

        return strIP;
    }

}
