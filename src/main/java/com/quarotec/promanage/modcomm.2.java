package com.quarotec.promanage;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.util.Arrays;

public class modcomm {

private static modcomm mostCurrent = new modcomm();

public static byte[] _gblbyt서버설정from로그인 = null;
public static String _gblstr서버설정from로그인원본텍스트 = "";
public static int _gblint진행상황_총업체수 = 0;
public static int _gblint진행상황_합쳐진업체개수 = 0;

public static String _gblstr서버설정all_재고없는상품매출입력허용함 = "";
public static String _gblstr서버설정all_여신부족진행 = "";
public static String _gblstr서버설정all_최저단가점검 = "";
public static String _gblstr서버설정all_최저단가고정최종구분 = "";
public static double _gbldbl서버설정all_최저단가퍼센트 = 0.0;
public static String _gblstr서버설정all_최저단가구매제약시 = "";
public static String _gblstr불러열때문구수정 = "";
public static boolean _gblbool불러열때import = false;
public static String _gblstr서버설정all_매출적용단가 = "";
public static String _gblstr서버설정all_매출최종단가없을때소매적용 = "";
public static double _gbldbl서버설정all_매출거래처별최종최근기간 = 0.0;
public static String _gblstr서버설정all_매입적용단가 = "";
public static String _gblstr서버설정all_매입최종단가없을때고정구입단가적용 = "";
public static String _gblstr서버설정all_소수점_수량 = "";
public static double _gbldbl서버설정all_소수점_수량자리수 = 0.0;
public static String _gblstr서버설정all_소수점_단가 = "";
public static double _gbldbl서버설정all_소수점_단가자리수 = 0.0;
public static String _gblstr서버설정all_소수점_금액 = "";
public static boolean _gblbool소수점_금액있을때만 = false;
public static String _gblstr서버설정all_소수점_금액기호 = "";
public static String _gblstr서버설정all_소수점_금액절사 = "";
public static String _gblstr서버설정all_소수점_달러부가세율기본 = "";
public static double _gbldbl서버설정all_소수점_달러부가세율사용자 = 0.0;
public static double _gbldbl절사10로나눔 = 0.0;
public static double _gbldbl단가10로나눔 = 0.0;
public static double _gbldbl부가세곱셈1_1 = 0.0;
public static String _gblstr서버설정all_재고이윤자동수동_선택 = "";
public static String _gblstr서버설정all_매입영수증인쇄 = "";
public static String _gblstr서버설정all_영수증인쇄부가세표기 = "";
public static String _gblstr서버설정all_영수증인쇄부가세전체표기 = "";
public static String _gblstr서버설정all_영수증인쇄부가세표기여부 = "";
public static boolean _gblstr서버설정all_주문앱사용 = false;
public static boolean _gblstr서버설정all_거래처사용자항목사용 = false;
public static String[] _gblstr서버설정all_거래처사용자항목제목arr = null;
public static String _gblstr서버설정all_화면표시회사명 = "";
public static String _gblstr서버설정onlyp_서버설정변경 = "";
public static String _gblstr서버설정onlyp_로그인암호사용 = "";
public static String _gblstr서버설정onlyp_로그인암호 = "";
public static String _gblstr서버설정onlyp_매입이윤관련제약 = "";
public static String _gblstr서버설정onlyp_카드없이결재취소 = "";
public static String _gblstr서버설정onlyp_조회용 = "";
public static String _gblstr서버설정onlyp_전표조회 = "";
public static String _gblstr서버설정onlyp_전표편집 = "";
public static String _gblstr서버설정onlyp_전표매입입력 = "";
public static String _gblstr서버설정onlyp_거래처조회 = "";
public static String _gblstr서버설정onlyp_거래처편집 = "";
public static String _gblstr서버설정onlyp_거래처명수정 = "";
public static String _gblstr서버설정onlyp_상품관리조회 = "";
public static String _gblstr서버설정onlyp_상품관리편집 = "";
public static String _gblstr서버설정onlyp_품명수정 = "";
public static String _gblstr서버설정onlyp_금전출납조회 = "";
public static String _gblstr서버설정onlyp_금전출납편집 = "";
public static String _gblstr서버설정onlyp_금전통장계정편집 = "";
public static String _gblstr서버설정onlyp_매출카드조회 = "";
public static String _gblstr서버설정onlyp_매출카드편집 = "";
public static String _gblstr서버설정onlyp_매출카드명편집 = "";
public static String _gblstr서버설정onlyp_일정관리조회 = "";
public static String _gblstr서버설정onlyp_일정관리편집 = "";
public static String _gblstr서버설정onlyp_담당전표만사용 = "";
public static String _gblstr서버설정onlyp_담당거래처만사용 = "";
public static String _gblstr서버설정onlyp_담당자 = "";
public static double _gbldbl서버설정onlyp_편집허용날짜 = 0.0;
public static String _gblstr서버설정onlyp_편집미래날짜 = "";
public static String _gblstr서버설정onlyp_주문상태수정 = "";
public static String _gblstr서버설정onlyp_거래처주문앱옵션수정 = "";
public static boolean _gblbool진행ok = false;

// Returns a file:// Uri, or a FileProvider content Uri when forProvider is set.
public static Object _getfileuri(BA _ba, String _fdir, String _fname, boolean _forprovider) throws Exception {
Object _uri;
if (!_forprovider) {
JavaObject _urijo = new JavaObject().InitializeStatic("android.net.Uri");
Object[] _args = new Object[1];
_args[0] = "file://" + File.Combine(_fdir, _fname);
_uri = _urijo.RunMethod("parse", _args);
} else {
JavaObject _f = new JavaObject();
_f.InitializeNewInstance("java.io.File", new Object[]{_fdir, _fname});
JavaObject _fp = new JavaObject();
JavaObject _context = new JavaObject();
_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_fp.InitializeStatic("androidx.core.content.FileProvider");
Object[] _args = new Object[3];
_args[0] = _context.getObject();
_args[1] = B4AApplication.getPackageName() + ".provider";
_args[2] = _f.getObject();
_uri = _fp.RunMethod("getUriForFile", _args);
}
return _uri;
}

public static double _applyscale(BA _ba, double _value) throws Exception {
return main._scalefactor * _value;
}

public static String _process_globals() throws Exception {
_gblbyt서버설정from로그인 = new byte[]{};
_gblstr서버설정from로그인원본텍스트 = "";
_gblint진행상황_총업체수 = 0;
_gblint진행상황_합쳐진업체개수 = 0;
_gblstr서버설정all_재고없는상품매출입력허용함 = main.decodeString(new byte[]{}, 443481);
_gblstr서버설정all_여신부족진행 = main.decodeString(new byte[]{}, 914785);
_gblstr서버설정all_최저단가점검 = main.decodeString(new byte[]{}, 95286);
_gblstr서버설정all_최저단가고정최종구분 = main.decodeString(new byte[]{}, 202429);
_gbldbl서버설정all_최저단가퍼센트 = 0.0;
_gblstr서버설정all_최저단가구매제약시 = main.decodeString(new byte[]{}, 148916);
_gblstr불러열때문구수정 = main.decodeString(new byte[]{}, 785117);
_gblbool불러열때import = true;
_gblstr서버설정all_매출적용단가 = main.decodeString(new byte[]{}, 43444);
_gblstr서버설정all_매출최종단가없을때소매적용 = main.decodeString(new byte[]{}, 337434);
_gbldbl서버설정all_매출거래처별최종최근기간 = 12.0;
_gblstr서버설정all_매입적용단가 = main.decodeString(new byte[]{}, 236130);
_gblstr서버설정all_매입최종단가없을때고정구입단가적용 = main.decodeString(new byte[]{}, 821528);
_gblstr서버설정all_소수점_수량 = main.decodeString(new byte[]{}, 162730);
_gbldbl서버설정all_소수점_수량자리수 = 2.0;
_gblstr서버설정all_소수점_단가 = main.decodeString(new byte[]{}, 155068);
_gbldbl서버설정all_소수점_단가자리수 = 2.0;
_gblstr서버설정all_소수점_금액 = main.decodeString(new byte[]{}, 555068);
_gblbool소수점_금액있을때만 = false;
_gblstr서버설정all_소수점_금액기호 = main.decodeString(new byte[]{}, 709312);
_gblstr서버설정all_소수점_금액절사 = main.decodeString(new byte[]{}, 322884);
_gblstr서버설정all_소수점_달러부가세율기본 = main.decodeString(new byte[]{}, 648010);
_gbldbl서버설정all_소수점_달러부가세율사용자 = 10.0;
_gbldbl절사10로나눔 = 10.0;
_gbldbl단가10로나눔 = 10.0;
_gbldbl부가세곱셈1_1 = 1.1;
_gblstr서버설정all_재고이윤자동수동_선택 = main.decodeString(new byte[]{}, 557252);
_gblstr서버설정all_매입영수증인쇄 = main.decodeString(new byte[]{}, 138873);
_gblstr서버설정all_영수증인쇄부가세표기 = main.decodeString(new byte[]{}, 260429);
_gblstr서버설정all_영수증인쇄부가세전체표기 = main.decodeString(new byte[]{}, 558010);
_gblstr서버설정all_영수증인쇄부가세표기여부 = main.decodeString(new byte[]{}, 97402);
_gblstr서버설정all_주문앱사용 = false;
_gblstr서버설정all_거래처사용자항목사용 = false;
_gblstr서버설정all_거래처사용자항목제목arr = new String[6];
Arrays.fill(_gblstr서버설정all_거래처사용자항목제목arr, "");
_gblstr서버설정all_화면표시회사명 = "";
_gblstr서버설정all_거래처사용자항목제목arr[0] = main.decodeString(new byte[]{}, 756149);
_gblstr서버설정all_거래처사용자항목제목arr[1] = main.decodeString(new byte[]{}, 887682);
_gblstr서버설정all_거래처사용자항목제목arr[2] = main.decodeString(new byte[]{}, 170688);
_gblstr서버설정all_거래처사용자항목제목arr[3] = main.decodeString(new byte[]{}, 468618);
_gblstr서버설정all_거래처사용자항목제목arr[4] = main.decodeString(new byte[]{}, 624712);
_gblstr서버설정all_거래처사용자항목제목arr[5] = main.decodeString(new byte[]{}, 842711);
_gblstr서버설정onlyp_서버설정변경 = "";
_gblstr서버설정onlyp_로그인암호사용 = main.decodeString(new byte[]{}, 31340);
_gblstr서버설정onlyp_로그인암호 = "";
_gblstr서버설정onlyp_매입이윤관련제약 = main.decodeString(new byte[]{}, 664808);
_gblstr서버설정onlyp_카드없이결재취소 = main.decodeString(new byte[]{}, 105134);
_gblstr서버설정onlyp_조회용 = main.decodeString(new byte[]{}, 203611);
_gblstr서버설정onlyp_전표조회 = main.decodeString(new byte[]{}, 81723);
_gblstr서버설정onlyp_전표편집 = main.decodeString(new byte[]{}, 313806);
_gblstr서버설정onlyp_전표매입입력 = main.decodeString(new byte[]{}, 733645);
_gblstr서버설정onlyp_거래처조회 = main.decodeString(new byte[]{}, 584894);
_gblstr서버설정onlyp_거래처편집 = main.decodeString(new byte[]{}, 592612);
_gblstr서버설정onlyp_거래처명수정 = main.decodeString(new byte[]{}, 511761);
_gblstr서버설정onlyp_상품관리조회 = main.decodeString(new byte[]{}, 387455);
_gblstr서버설정onlyp_상품관리편집 = main.decodeString(new byte[]{}, 11222);
_gblstr서버설정onlyp_품명수정 = main.decodeString(new byte[]{}, 435126);
_gblstr서버설정onlyp_금전출납조회 = main.decodeString(new byte[]{}, 321501);
_gblstr서버설정onlyp_금전출납편집 = main.decodeString(new byte[]{}, 456635);
_gblstr서버설정onlyp_금전통장계정편집 = main.decodeString(new byte[]{}, 959308);
_gblstr서버설정onlyp_매출카드조회 = main.decodeString(new byte[]{}, 150187);
_gblstr서버설정onlyp_매출카드편집 = main.decodeString(new byte[]{}, 868911);
_gblstr서버설정onlyp_매출카드명편집 = main.decodeString(new byte[]{}, 352666);
_gblstr서버설정onlyp_일정관리조회 = main.decodeString(new byte[]{}, 859937);
_gblstr서버설정onlyp_일정관리편집 = main.decodeString(new byte[]{}, 667259);
_gblstr서버설정onlyp_담당전표만사용 = main.decodeString(new byte[]{}, 562117);
_gblstr서버설정onlyp_담당거래처만사용 = main.decodeString(new byte[]{}, 359448);
_gblstr서버설정onlyp_담당자 = "";
_gbldbl서버설정onlyp_편집허용날짜 = 0.0;
_gblstr서버설정onlyp_편집미래날짜 = main.decodeString(new byte[]{}, 861739);
_gblstr서버설정onlyp_주문상태수정 = main.decodeString(new byte[]{}, 137934);
_gblstr서버설정onlyp_거래처주문앱옵션수정 = main.decodeString(new byte[]{}, 662283);
_gblstr_영수증내용서버에존재 = "";
_gblstr_영수용어서버에존재 = "";
_gblbool진행ok = false;
_gblbool불러올때_서버관련만 = false;
_지우개쓰고난만큼빼버림 = false;
_gblbool전표_조회 = false;
_gblbool전표_편집 = false;
_gblbool전표_매입입력 = false;
_gblbool거래처_조회 = false;
_gblbool거래처_편집 = false;
_gblbool거래처_거래처명수정 = false;
_gblbool상품관리_조회 = false;
_gblbool상품관리_편집 = false;
_gblbool상품관리_품명수정 = false;
_gblbool금전출납_조회 = false;
_gblbool금전출납_편집 = false;
_gblbool금전출납_통장계정편집 = false;
_gblbool매출카드_조회 = false;
_gblbool매출카드_편집 = false;
_gblbool매출카드_카드명편집 = false;
_gblbool일정관리_조회 = false;
_gblbool일정관리_편집 = false;
_당일입력만 = false;
_다른일도같이한건포함 = false;
_gblstr담당자만조회_전표 = "";
_gblstr담당자만조회_거래처 = "";
_gblbool재고현황 = false;
_gbldbl재고현황횡길이 = 0.0;
_gblinfo이미지 = new ImageInfo();
_attachmentname = "";
_attachdir = "";
_attachfilename = "";
_savedindexlist = new int[]{Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(10),
Common.DipToCurrent(7)};
return "";
}

// Top offset that centers the button vertically in the panel, shifted down by 2dip.
public static float _subalign_vcenterpnl(BA _ba, PanelWrapper _pnl, ButtonWrapper _btn) throws Exception {
return (float) (_pnl.getHeight() / 2.0 - _btn.getHeight() / 2.0 + Common.DipToCurrent(2));
}

// Fades and shrinks the popup, then hides and removes it together with its cover view.
public static String _hidepopup(BA _ba, ConcreteViewWrapper _popup, ConcreteViewWrapper _cover) throws Exception {
ColorDrawable _transparent = new ColorDrawable();
_transparent.Initialize(Colors.ARGB(0, 0, 0, 0), 0);
_popup.setBackground(_transparent.getObject());
AnimationPlusWrapper _alpha = new AnimationPlusWrapper();
AnimationPlusWrapper _scale = new AnimationPlusWrapper();
AnimationSet _set = new AnimationSet();
_alpha.InitializeAlpha(_ba, "Anim1", 1.0F, 0.7F);
_alpha.setRepeatCount(0);
_scale.InitializeScaleCenter(_ba, "Anim1", 1.0F, 1.0F, 0.9F, 0.9F, _popup.getObject());
_scale.setRepeatCount(0);
_set.Initialize(false);
_set.AddAnimation(_alpha);
_set.AddAnimation(_scale);
_set.setDuration(80L);
_set.setPersistAfter(false);
_set.Start(_popup.getObject());
_popup.setVisible(false);
_popup.RemoveView();
_cover.setVisible(false);
_cover.RemoveView();
return "";
}

// Brings the popup to front with a fade-in and grow animation and shows its cover view.
public static String _showpopup(BA _ba, ConcreteViewWrapper _popup, ConcreteViewWrapper _cover) throws Exception {
AnimationPlusWrapper _alpha = new AnimationPlusWrapper();
AnimationPlusWrapper _scale = new AnimationPlusWrapper();
AnimationSet _set = new AnimationSet();
_alpha.InitializeAlpha(_ba, "Anim1", 0.7F, 1.0F);
_alpha.setRepeatCount(0);
_scale.InitializeScaleCenter(_ba, "Anim1", 0.9F, 0.9F, 1.0F, 1.0F, _popup.getObject());
_scale.setRepeatCount(0);
_set.Initialize(false);
_set.AddAnimation(_alpha);
_set.AddAnimation(_scale);
_set.setDuration(70L);
_set.setPersistAfter(true);
_popup.BringToFront();
_set.Start(_popup.getObject());
_popup.RequestFocus();
_cover.setVisible(true);
return "";
}
}
