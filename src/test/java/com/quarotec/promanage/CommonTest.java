/*
 * Runs modcomm's shared helpers against the started program and the test server. Setting rows
 * placed before the start are checked as loaded values and permissions. The tests then cover the
 * settings-changed check, the edit-date window, network checks and their dialogs, the barcode
 * scanner check, file URIs and intents, and the login, number, date and text dialogs answered
 * through Common.dialogAnswers. They also cover encryption and hashes, EXIF image info, layout
 * scaling and font fitting, popups, and string, code and date helpers. Dialogs are read through
 * Robolectric's shadows, and started intents through the activity's shadow.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;

/** modcomm's common jobs, run from the program's start with the server settings below. */
public class CommonTest extends AppTest {
	@Override
	protected void serverRows() throws Exception {
		setting("판매전표_선입선출지킴", "사용함");
		setting("판매전표_매출적용단가", "없는단가");
		setting("판매전표_매출거래처별최종최근기간", "1500");
		setting("소수점_금액", "사용함");
		setting("소수점_달러부가세율기본", "사용자");
		setting("소수점_달러부가세율사용자", "5");
		setting("거래처_사용자제목3", "등급");
		setting("SP_OnlyP01_조회용", "사용안함");
		setting("SP_OnlyP01_전표조회", "사용함");
		setting("SP_OnlyP01_전표편집", "사용함");
		setting("SP_OnlyP01_전표매입입력", "사용함");
		setting("SP_OnlyP01_거래처조회", "사용함");
		setting("SP_OnlyP011_거래처편집", "사용함");
		setting("SP_OnlyP01_담당자", "김담당");
		setting("SP_OnlyP01_담당전표만사용", "사용함");
		setting("SP_OnlyP01_편집허용날짜", "2");
		setting("SP_OnlyP01_편집미래날짜", "사용함");
	}

	private static AlertDialog lastAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title(AlertDialog d) {
		// String.valueOf turns a missing title into "null" rather than throwing.
		return String.valueOf(shadowOf(d).getTitle());
	}

	private static String message(AlertDialog d) {
		return String.valueOf(shadowOf(d).getMessage());
	}

	private static boolean hasIcon(AlertDialog d) {
		ImageView icon = d.findViewById(android.R.id.icon);
		return icon != null && icon.getDrawable() != null;
	}

	private static int shownDialogs() {
		// Counts every dialog shown in this test, so comparing counts before and after a call
		// tells whether that call showed one.
		return ShadowDialog.getShownDialogs().size();
	}

	private static ConcreteViewWrapper view(PanelWrapper panel) {
		// Wraps the panel's view in a ConcreteViewWrapper, the type taken by centerX, centerY and
		// the popup helpers.
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), panel.getObject());
	}

	private Intent started() {
		// Takes the next started intent off the queue; null when nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void loadServerSettingsFillsSettingsAndPermissions() throws Exception {
		assertEquals("허용안함", modcomm._gblstr서버설정all_재고없는상품매출입력허용함);
		// The unknown 없는단가 comes back as 소매, and 1500 comes back as 999.
		assertEquals("소매", modcomm._gblstr서버설정all_매출적용단가);
		assertEquals(999, modcomm._gbldbl서버설정all_매출거래처별최종최근기간, 0);
		// The third user title setting lands at index 2.
		assertEquals("등급", modcomm._gblstr서버설정all_거래처사용자항목제목arr[2]);
		assertTrue(modcomm.decimalAmountEnabled);
		// With decimal amounts on and the user rate 5, the divisor is 100 / 5 = 20 and the
		// multiplier 1 + 5 / 100 = 1.05.
		assertEquals(5, modcomm._gbldbl부가세율, 0);
		assertEquals(20, modcomm._gbldbl부가세나눔수, 0);
		assertEquals(1.05, modcomm._gbldbl부가세곱셈1_1, 1e-9);
		assertTrue(modcomm._gblbool전표_조회 && modcomm._gblbool전표_편집 && modcomm._gblbool전표_매입입력);
		assertTrue(modcomm._gblbool거래처_조회);
		assertFalse(modcomm._gblbool거래처_편집); // only a longer suffix's key grants it
		assertFalse(modcomm._gblbool조회용);
		assertEquals("김담당", modcomm._gblstr담당자만조회_전표);
		assertEquals("", modcomm._gblstr담당자만조회_거래처);

		// 조회용 other than 사용안함 takes every edit right away; amounts without decimals give VAT 10
		sql("Update 레지스트리_자료 Set 값데이타='사용함' Where 값이름='SP_OnlyP01_조회용'",
				"Update 레지스트리_자료 Set 값데이타='사용안함' Where 값이름='소수점_금액'");
		// loadServerSettings returns 연결됨 when it has reloaded from the server.
		assertEquals("연결됨", modcomm.loadServerSettings(ba));
		assertTrue(modcomm._gblbool전표_조회);
		assertFalse(modcomm._gblbool전표_편집 || modcomm._gblbool전표_매입입력);
		assertTrue(modcomm._gblbool조회용);
		assertEquals("사용안함", modcomm._gblstr서버설정all_소수점_금액);
		assertFalse(modcomm.decimalAmountEnabled);
		// Without decimal amounts the rate is 10, the divisor 100 / 10 = 10 and the multiplier
		// 1.1, and the user rate 5 is ignored.
		assertEquals(10, modcomm._gbldbl부가세율, 0);
		assertEquals(10, modcomm._gbldbl부가세나눔수, 0);
		assertEquals(1.1, modcomm._gbldbl부가세곱셈1_1, 1e-9);
	}

	@Test
	public void aChangedServerSettingReloadsShowsAMessageAndEnds() throws Exception {
		// With no 서버설정변경 row the check returns false and the activity keeps running.
		assertFalse(modcomm.checkServerSettingChanged(ba, activity._activity));
		assertFalse(activity.isFinishing());

		setting("SP_OnlyP01_서버설정변경", "변경됨");
		sql("Update 레지스트리_자료 Set 값데이타='사용안함' Where 값이름='SP_OnlyP01_전표편집'");
		// The flag 변경됨 makes the check reload the settings, show an alert and finish the activity.
		assertTrue(modcomm.checkServerSettingChanged(ba, activity._activity));
		assertFalse(modcomm._gblbool전표_편집);
		assertEquals("서버 설정 변경 확인", title(lastAlert()));
		assertTrue(activity.isFinishing());
		// Read back over the test's own connection: the flag has been left empty on the server.
		try (Connection c = server(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("Select 값데이타 From 레지스트리_자료 Where 값이름='SP_OnlyP01_서버설정변경'")) {
			assertTrue(rs.next());
			assertEquals("", rs.getString(1));
		}
	}

	@Test
	public void editDateIsAllowedFromYesterdayToTomorrow() throws Exception {
		// The server's today in yyyy-MM-dd form, already set by the start.
		String today = main._gblstr서버_오늘날짜;
		assertTrue(today.matches("\\d{4}-\\d\\d-\\d\\d"));
		int before = shownDialogs();
		// With 편집허용날짜 2 and 편집미래날짜 사용함, yesterday, today and tomorrow pass without any dialog.
		assertTrue(modcomm._iseditdateallowed(ba, today));
		assertTrue(modcomm._iseditdateallowed(ba, vb._adddays(ba, today, -1)));
		assertTrue(modcomm._iseditdateallowed(ba, vb._adddays(ba, today, 1)));
		assertEquals(before, shownDialogs());

		// Two days either way is refused, with an alert naming the allowed range.
		assertFalse(modcomm._iseditdateallowed(ba, vb._adddays(ba, today, -2)));
		assertEquals("날짜 확인", title(lastAlert()));
		assertTrue(message(lastAlert()).contains(vb._adddays(ba, today, -1) + " ~ " + vb._adddays(ba, today, 1)));
		assertFalse(modcomm._iseditdateallowed(ba, vb._adddays(ba, today, 2)));

		// 사용안함 for future dates refuses even tomorrow; with 0 days even 2001-01-01 passes.
		modcomm._gblstr서버설정onlyp_편집미래날짜 = "사용안함";
		assertFalse(modcomm._iseditdateallowed(ba, vb._adddays(ba, today, 1)));
		modcomm._gbldbl서버설정onlyp_편집허용날짜 = 0;
		assertTrue(modcomm._iseditdateallowed(ba, "2001-01-01"));
	}

	@Test
	public void networkChecksAndTheNetworkErrorDialog() throws Exception {
		assertTrue(modcomm.isNetworkAvailable(ba));
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Disconnected mobile data fails the check; the global wifi_on setting at 1 alone makes it
		// pass, and it is set back to 0 for the rest of the test.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(modcomm.isNetworkAvailable(ba));
		Settings.Global.putString(activity.getContentResolver(), "wifi_on", "1");
		assertTrue(modcomm.isNetworkAvailable(ba));
		Settings.Global.putString(activity.getContentResolver(), "wifi_on", "0");

		// An empty address stands for no connection; what the rest expects depends on whether the
		// machine running the test is online.
		String ip = modcomm.getLocalIpAddress(ba);
		boolean online = !ip.isEmpty();
		assertNotEquals("127.0.0.1", ip);
		int before = shownDialogs();
		// Offline, checkInternetConnection shows exactly one dialog.
		assertEquals(online, modcomm.checkInternetConnection(ba));
		assertEquals(online ? before : before + 1, shownDialogs());

		assertFalse(main._networkbusy);
		// Sets main._networkbusy and picks the title from the connection state: mobile data off
		// gives 인터넷 연결 안됨; mobile connected while online gives 데이터 서버 연결 안됨, with the code 191 at
		// the end of the message.
		modcomm._shownetworkstatus(ba, "191");
		assertTrue(main._networkbusy);
		assertEquals("인터넷 연결 안됨", title(lastAlert())); // mobile data is off
		assertTrue(hasIcon(lastAlert()));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		modcomm._shownetworkstatus(ba, "191");
		assertEquals(online ? "데이터 서버 연결 안됨" : "인터넷 연결 안됨", title(lastAlert()));
		assertEquals(online, message(lastAlert()).endsWith("(191)"));
		assertTrue(hasIcon(lastAlert()));
	}

	@Test
	public void barcodeScannerCheckOffersTheStorePage() throws Exception {
		// Being online decides both the path taken after yes and which shown dialog is the
		// question.
		boolean online = !modcomm.getLocalIpAddress(ba).isEmpty();
		Common.dialogAnswers.add(dialog -> -1);
		assertFalse(modcomm.ensureBarcodeScannerInstalled(ba));
		// Offline, a further alert follows the question, so the question is second to last.
		AlertDialog asked = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - (online ? 1 : 2));
		assertTrue(message(asked).startsWith("바코드 스캐너 앱이 필요합니다."));
		assertTrue(hasIcon(asked));
		if (online) {
			Intent store = started();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.srowen.bs.android", store.getDataString());
		} else {
			assertEquals("인터넷 연결 안됨", title(lastAlert()));
			// Offline, the store link is shown in the message instead, broken by a newline after
			// id=.
			assertTrue(message(lastAlert()).contains("market://details?id=\ncom.srowen.bs.android"));
		}

		Common.dialogAnswers.add(dialog -> -2); // 아니오
		assertFalse(modcomm.ensureBarcodeScannerInstalled(ba));
		assertNull(started());

		// Registering the scanner's capture activity with a MAIN and LAUNCHER filter makes the
		// check pass without a dialog.
		ComponentName scanner = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(scanner);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(scanner, launcher);
		int before = shownDialogs();
		assertTrue(modcomm.ensureBarcodeScannerInstalled(ba));
		assertEquals(before, shownDialogs());
	}

	@Test
	public void openAndShareAFileThroughTheFileProvider() throws Exception {
		String dir = File.getDirInternal();
		// Each file holds four bytes; book.XLSX checks that the extension is matched whatever its
		// case.
		for (String name : new String[] {"report.pdf", "book.XLSX", "notes.csv"}) {
			try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
				out.write("data".getBytes(StandardCharsets.UTF_8));
			}
		}
		Uri content = Uri.parse("content://com.quarotec.promanage.provider/files/report.pdf");
		// Files in the internal directory map to the provider's files path; with false,
		// _getfileuri gives a plain file URI instead.
		assertEquals(content, modcomm.getFileUri(ba, dir, "report.pdf"));
		assertEquals(content, modcomm._getfileuri(ba, dir, "report.pdf", true));
		assertEquals(Uri.parse("file://" + dir + "/report.pdf"), modcomm._getfileuri(ba, dir, "report.pdf", false));

		// openFile wraps an ACTION_VIEW intent in a chooser titled by the file kind; the
		// read-grant flag lets the chosen app open the content URI.
		modcomm.openFile(ba, dir, "report.pdf");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("뷰어 : PDF", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(content, view.getData());
		assertEquals("application/pdf", view.getType());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

		// shareFile sends the file as EXTRA_STREAM with subject and text, typed as Excel for the
		// upper-case XLSX.
		modcomm.shareFile(ba, "제목", "본문", dir, "book.XLSX");
		chooser = started();
		assertEquals("첨부파일 : Excel", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/vnd.ms-excel", send.getType());
		assertEquals("제목", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("본문", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.parse("content://com.quarotec.promanage.provider/files/book.XLSX"), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// A missing file starts nothing.
		modcomm.openFile(ba, dir, "missing.pdf");
		assertNull(started());
		String type = modcomm._getmimetype(ba, dir, "notes.csv");
		assertTrue(type, type.endsWith("/*"));
		assertEquals(type, modcomm.attachmentName);
	}

	@Test
	public void loginDialogRetriesUntilRightOrCancelled() throws Exception {
		// Answers are taken in order, one per dialog: a wrong password, the message about it, then
		// the right password with the id field left untouched.
		Common.dialogAnswers.add(dialog -> {
			editTexts(dialog).get(0).setText("01");
			editTexts(dialog).get(1).setText("9999");
			return -1;
		});
		Common.dialogAnswers.add(dialog -> -1); // the wrong-login message
		Common.dialogAnswers.add(dialog -> {
			editTexts(dialog).get(1).setText("1234");
			return -1;
		});
		assertTrue(modcomm._subdlg_boolloginidpass(ba, "01", "1234"));
		// The emptied queue proves that exactly three dialogs were shown.
		assertTrue(Common.dialogAnswers.isEmpty());
		// The wrong-login message, second to last, carries this title.
		assertEquals("아이디 암호 확인", title((AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2)));

		assertFalse(modcomm._subdlg_boolloginidpass(ba, "01", "1234")); // cancelled

		// Six wrong tries with five messages between them: after the sixth the call gives up
		// without a message, and the emptied queue proves that count.
		for (int i = 0; i < 6; i++) { // the first try and five retries, all wrong
			Common.dialogAnswers.add(dialog -> {
				editTexts(dialog).get(0).setText("02");
				return -1;
			});
			if (i < 5) {
				Common.dialogAnswers.add(dialog -> -1);
			}
		}
		assertFalse(modcomm._subdlg_boolloginidpass(ba, "01", "1234"));
		assertTrue(Common.dialogAnswers.isEmpty());
	}

	@Test
	public void numberDateAndTextDialogsAndTheirCancel() throws Exception {
		// The field starts at 5; 50 is outside 1 to 10, so a range message follows, and 7 is then
		// accepted.
		Common.dialogAnswers.add(dialog -> {
			assertEquals("5", editTexts(dialog).get(0).getText().toString());
			editTexts(dialog).get(0).setText("50");
			return -1;
		});
		Common.dialogAnswers.add(dialog -> -1); // out of range message
		Common.dialogAnswers.add(dialog -> {
			editTexts(dialog).get(0).setText("7");
			return -1;
		});
		assertEquals(7, modcomm._subdlg_intnumberinput(ba, 3, 5, 1, 10, "수량"));
		assertEquals(-1, modcomm._subdlg_intnumberinput(ba, 3, 5, 1, 10, "수량"));

		Common.dialogAnswers.add(dialog -> {
			// DatePicker months run from 0, so 11 is December and the result is 2024-12-25.
			views(dialog.getWindow().getDecorView(), DatePicker.class).get(0).updateDate(2024, 11, 25);
			return -1;
		});
		assertEquals("2024-12-25", modcomm._subdlg_strdateinput(ba, "2024-03-05", "날짜"));
		assertEquals("", modcomm._subdlg_strdateinput(ba, "2024-03-05", "날짜"));
		int before = shownDialogs();
		// A start date not in yyyy-MM-dd form returns "" without showing any dialog.
		assertEquals("", modcomm._subdlg_strdateinput(ba, "2024/3/5", "날짜"));
		assertEquals(before, shownDialogs());

		Common.dialogAnswers.add(dialog -> {
			assertEquals("기본", editTexts(dialog).get(0).getText().toString());
			assertEquals("힌트", editTexts(dialog).get(0).getHint().toString());
			editTexts(dialog).get(0).setText("새 이름");
			return -1;
		});
		assertEquals("새 이름", modcomm._subdlg_strtextinput(ba, "기본", "제목", "안내", "힌트"));
		assertEquals("", modcomm._subdlg_strtextinput(ba, "기본", "제목", "안내", "힌트"));
	}

	@Test
	public void encryptionHashingAndIds() throws Exception {
		// Without the key taken from login, both directions return "" whatever the input.
		assertEquals("", modcomm.encryptString(ba, "비밀")); // no key is supplied
		assertEquals("", modcomm.decryptString(ba, "0123456789ABCDEF"));
		modcomm._gblbyt서버설정from로그인 = "8bytekey".getBytes(StandardCharsets.UTF_8);
		String hidden = modcomm.encryptString(ba, "비밀");
		// With the 8-byte key this short text gives 16 upper-case hex digits, and decryptString
		// brings the text back.
		assertTrue(hidden.matches("[0-9A-F]{16}"));
		assertEquals("비밀", modcomm.decryptString(ba, hidden));
		assertEquals("", modcomm.encryptString(ba, new String(new char[130]).replace('\0', 'x'))); // over 250 hex digits

		// Standard check values: SHA-256 of "abc", and CRC-32 of "123456789" (0xCBF43926); the
		// CRC-32 of no bytes is 0.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", modcomm._sha256hex(ba, "abc"));
		assertEquals(3421780262L, modcomm._crc32of(ba, "123456789".getBytes(StandardCharsets.US_ASCII)));
		assertEquals(0L, modcomm._crc32of(ba, new byte[0]));
		String id = modcomm.generateUuid(ba);
		// 32 upper-case hex digits without dashes, different on each call.
		assertTrue(id.matches("[0-9A-F]{32}"));
		assertNotEquals(id, modcomm.generateUuid(ba));
	}

	/** A JPEG holding only an EXIF orientation and a frame header of width x height. */
	private static void jpeg(String dir, String name, int orientation, int width, int height) throws Exception {
		byte[] bytes = {(byte) 0xFF, (byte) 0xD8,
				(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
				'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0,
				(byte) 0xFF, (byte) 0xC0, 0, 11, 8, 0, (byte) height, 0, (byte) width, 1, 1, 0x11, 0,
				(byte) 0xFF, (byte) 0xD9};
		try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
			out.write(bytes);
		}
	}

	@Test
	public void readImageInfoTakesSizeRotationAndMirrorFromExif() throws Exception {
		String dir = File.getDirInternal();
		jpeg(dir, "turned.jpg", 6, 40, 30);
		// EXIF orientation 6 gives a 90-degree angle and a tall image, while width and height stay
		// as the frame header gives them; the ratio 40 / 30 is kept to three decimals, 1.333.
		assertTrue(modcomm._readimageinfo(ba, dir, "turned.jpg"));
		modcomm._typeuadf8ub9bcuc815ubcf4 info = modcomm.imageInfo;
		assertEquals(40, info.LngWidth);
		assertEquals(30, info.LngHeight);
		assertEquals(40, info.LngMax);
		assertEquals(1.333, info.Dbl비율, 0);
		assertEquals(90, info.int각도);
		assertTrue(info.Bool세로길게);
		assertFalse(info.Bool이미지거울반전);

		// Orientation 2 mirrors without turning; 60 / 30 gives the ratio 2.
		jpeg(dir, "mirrored.jpg", 2, 30, 60);
		assertTrue(modcomm._readimageinfo(ba, dir, "mirrored.jpg"));
		assertEquals(0, info.int각도);
		assertTrue(info.Bool이미지거울반전);
		assertTrue(info.Bool세로길게);
		assertEquals(60, info.LngMax);
		assertEquals(2, info.Dbl비율, 0);

		// A missing file returns false and leaves imageInfo as it was.
		assertFalse(modcomm._readimageinfo(ba, dir, "none.jpg"));
		assertEquals(60, info.LngMax);
	}

	@Test
	@Config(qualifiers = "w400dp-h800dp-xhdpi")
	public void scalingCenteringTextFittingAndPopups() throws Exception {
		// (800 + 1600 px) / 750 dip of 2 px = 1.6, with base scale 0.5: 1.3
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		label.setTextSize(10);
		PanelWrapper inner = new PanelWrapper();
		inner.Initialize(ba, "");
		ButtonWrapper deep = new ButtonWrapper();
		deep.Initialize(ba, "");
		// The qualifiers give an 800 x 1600 px screen at density 2.
		activity._activity.AddView(panel.getObject(), 10, 20, 200, 100);
		panel.AddView(label.getObject(), 10, 10, 100, 40);
		panel.AddView(inner.getObject(), 0, 50, 100, 50);
		inner.AddView(deep.getObject(), 10, 0, 50, 20);
		// Every view in the tree, nested ones included, has its left, top, width and height
		// multiplied by 1.3, and the label's text size too: 10 becomes 13 and 200 becomes 260.
		modcomm._scalelayout(ba, activity._activity);
		assertEquals(1.3, main._scalefactor, 1e-9);
		assertArrayEquals(new int[] {13, 26, 260, 130}, new int[] {panel.getLeft(), panel.getTop(), panel.getWidth(), panel.getHeight()});
		assertArrayEquals(new int[] {13, 13, 130, 52}, new int[] {label.getLeft(), label.getTop(), label.getWidth(), label.getHeight()});
		assertEquals(13, label.getTextSize(), 1e-4);
		assertArrayEquals(new int[] {0, 65, 130, 65}, new int[] {inner.getLeft(), inner.getTop(), inner.getWidth(), inner.getHeight()});
		assertArrayEquals(new int[] {13, 0, 65, 26}, new int[] {deep.getLeft(), deep.getTop(), deep.getWidth(), deep.getHeight()});

		// 400 dp at 160 dp an inch is 2.5 inches wide, and 800 dp is 5 inches high.
		assertEquals(Math.sqrt(2.5 * 2.5 + 5 * 5), modcomm._getscreendiagonal(ba), 1e-4);
		// Centres use the scaled size: (800 - 260) / 2 = 270 and (1600 - 130) / 2 = 735.
		assertEquals((800 - 260) / 2, modcomm.centerX(ba, view(panel)));
		assertEquals((1600 - 130) / 2, modcomm.centerY(ba, view(panel)));
		ButtonWrapper button = new ButtonWrapper();
		button.Initialize(ba, "");
		panel.AddView(button.getObject(), 0, 0, 100, 40);
		// The button was added after scaling and keeps its 40 px height: half the panel's 130 is
		// 65, minus half the button's 20, plus 4 gives 49.
		assertEquals(65 - 20 + 4, modcomm._subalign_vcenterpnl(ba, panel, button), 0);

		// legacy graphics: a text's height counts only its lines (41 px, then 35 a line), whatever its size
		String threeLines = "여러 줄로\n넘어가는\n긴 글";
		label.setWidth(200);
		// Text that fits without wrapping keeps the start size.
		assertEquals(20, modcomm._fitlabelfontsize(ba, label, 20, false, "짧은 글"), 0);
		// wraps: 20 - 4 x 1.3; over 1.1 x 52 px high: twice 2 x 1.3 less; never down to 4
		assertEquals(9.6, modcomm._fitlabelfontsize(ba, label, 20, true, threeLines), 1e-4);
		// The label's size reads 20 afterwards, not the 9.6 that was returned.
		assertEquals(20, label.getTextSize(), 1e-4);
		assertEquals(6, modcomm._fitlabelfontsize(ba, label, 6, true, threeLines), 0);
		label.setHeight(105);
		// Three lines are 41 + 35 + 35 = 111 px, under 1.1 x 105 = 115.5, so only the wrap step
		// applies: 20 - 4 x 1.3 = 14.8.
		assertEquals(14.8, modcomm._fitlabelfontsize(ba, label, 20, true, threeLines), 1e-4);
		assertEquals(14.8 - 2 * 1.3, modcomm._sublblfontsize_1(ba, label, 20, false, threeLines), 1e-4);
		// Blank text returns the start size and leaves the label's text empty.
		assertEquals(20, modcomm._sublblfontsize_1(ba, label, 20, false, " "), 0);
		assertEquals("", label.getText());
		// The label is placed inside the button's box with insets scaled by 1.3 and the last
		// argument 5 added to the top, and it gets the trimmed text.
		modcomm._layoutlabeltext(ba, label, button, 20, false, " 다음\n쪽 ", 5);
		assertArrayEquals(new int[] {(int) (1.3 * 8), (int) (1.3 * 2) + 5, 100 - (int) (1.3 * 16), 40 - (int) (1.3 * 12)},
				new int[] {label.getLeft(), label.getTop(), label.getWidth(), label.getHeight()});
		assertEquals("다음\n쪽", label.getText());
		// two lines: 20 - 2 x 1.3, then over 25 px high: twice 2 x 1.3 less, applied
		assertEquals(20 - 6 * 1.3, label.getTextSize(), 1e-4);

		// legacy graphics measures a text's width by its characters and gives no height
		assertEquals(4, modcomm.measureTextWidth(ba, "WWWW", 20, true), 0);
		assertEquals(2, modcomm.measureTextWidth(ba, "가나", 40, false), 0);

		// A hidden cover panel the size of the screen.
		PanelWrapper cover = new PanelWrapper();
		cover.Initialize(ba, "");
		activity._activity.AddView(cover.getObject(), 0, 0, 800, 1600);
		cover.setVisible(false);
		// _showpopup puts the panel last in the root, so it is drawn on top, and shows the cover;
		// _hidepopup removes both from their parents and hides the cover.
		modcomm._showpopup(ba, view(panel), view(cover));
		ViewGroup root = activity._activity.getObject();
		assertEquals(panel.getObject(), root.getChildAt(root.getChildCount() - 1));
		assertTrue(cover.getVisible());
		modcomm._hidepopup(ba, view(panel), view(cover));
		assertNull(panel.getObject().getParent());
		assertNull(cover.getObject().getParent());
		assertFalse(cover.getVisible());
	}

	@Test
	public void stringAndCodeHelpers() throws Exception {
		// Hangul syllables become their initial consonant; Latin letters and spaces are dropped.
		assertEquals("ㄱㄲㄴㅎ", modcomm.toInitialConsonants(ba, "가까abc나 힣"));
		// Spaces and hyphens are removed, and a blank code gives an empty string.
		assertEquals("A12345", modcomm._formatcode(ba, " A-12-345 "));
		assertEquals("AB", modcomm._formatcode(ba, "AB "));
		assertEquals("", modcomm._formatcode(ba, "   "));
		// With S700 the suffix loses its first character; with S701 it is kept whole.
		assertEquals("01", modcomm._adjustsuffix(ba, "S700", "X01"));
		assertEquals("X01", modcomm._adjustsuffix(ba, "S701", "X01"));
		// Leading zeros are removed, but a string made only of zeros is kept.
		assertEquals("42", modcomm.trimLeadingZeros(ba, "0042"));
		assertEquals("000", modcomm.trimLeadingZeros(ba, "000"));

		// The quote in the company name is doubled in the SQL; of that company's rows, only the
		// two 일반거래처 ones match its filter.
		sql("Insert Into 거래처_자료 (회사, 이름, 구분) Values (Null, '김', '일반거래처'), ('가나''상사', '김', '일반거래처'),"
				+ " ('가나''상사', '이', '일반거래처'), ('가나''상사', '박', '매입처')");
		assertEquals(1, customers(modcomm.buildNameFilter(ba, "(김)")));
		assertEquals(2, customers(modcomm.buildNameFilter(ba, "가나'상사")));

		modcomm.computeStepValues(ba, 250);
		assertArrayEquals(new double[] {300, 1000, 0}, main._stepvalues, 0);
		modcomm.computeStepValues(ba, 950);
		assertArrayEquals(new double[] {1000, 0, 0}, main._stepvalues, 0);
		modcomm.computeStepValues(ba, 1234);
		assertArrayEquals(new double[] {1300, 2000, 10000}, main._stepvalues, 0);
		modcomm.computeStepValues(ba, 0);
		assertArrayEquals(new double[] {0, 0, 0}, main._stepvalues, 0);

		LocalDate today = LocalDate.now();
		// Today in ISO form, a space, and the weekday letter counted from Monday.
		assertEquals(today + " " + "월화수목금토일".charAt(today.getDayOfWeek().getValue() - 1), modcomm.getTodayDateString(ba));
		assertEquals(29, modcomm._daysinmonth(ba, 2024, 2));
		// 1900 is a century year not divisible by 400, so not leap, while 2000 is; an invalid
		// month gives 0.
		assertEquals(28, modcomm._daysinmonth(ba, 1900, 2));
		assertEquals(29, modcomm._daysinmonth(ba, 2000, 2));
		assertEquals(30, modcomm._daysinmonth(ba, 2023, 4));
		assertEquals(0, modcomm._daysinmonth(ba, 2023, 13));
	}

	private static int customers(String where) throws Exception {
		try (Connection c = server(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("Select Count(*) From 거래처_자료 Where" + where)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
