/*
 * Drives the app's UI classes inside the started activity the way a form would. Each class is
 * initialized with formBA, a BA whose target is the nested Form, so the events it raises by name
 * reach Form's handlers and are recorded in the events list. Robolectric's main looper is advanced
 * with idle() so that timers and animations run, and expected sizes use the same dip and percent
 * conversions as the classes. The tests cover the slide menu, check list, message popup, key
 * bubble, help dialog, file provider and sliding panels.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/** The UI classes created in the app's activity as a form would, raising their events back to it. */
public class UiClassesTest extends AppTest {
	/** The form that uses the classes, with its own BA parented on main's. */
	public static class Form {
		/**
		 * Records in order what each handler receives, so tests check both which events fired and
		 * their arguments.
		 */
		final ArrayList<Object> events = new ArrayList<>();

		public void _menu_click(Object key) {
			events.add(key);
		}

		/**
		 * The row panel goes in before its key, which is what the check-list test's get(0) and
		 * get(1) rely on.
		 */
		public void _clslist1_click(PanelWrapper row, Object key) {
			events.add(row.getObject());
			events.add(key);
		}

		public void _animation0_animationend() {
			events.add("animation0");
		}

		public void _animation1_animationend() {
			events.add("animation1");
		}
	}

	private final Form form = new Form();
	private BA formBA;

	@Before
	public void form() {
		// loadHtSubs registers Form's methods on the new BA, so events raised through it find
		// their handlers.
		formBA = new BA(ba, form, null, "com.quarotec.promanage.form");
		formBA.loadHtSubs(Form.class);
	}

	private static void idle(long ms) {
		// Advances the paused main looper by ms of virtual time, running due timers and animation
		// frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static int dip(int n) {
		return Common.DipToCurrent(n);
	}

	/**
	 * Percent of the activity's width in px, taken through main's BA.
	 */
	private int perX(float p) {
		return Common.PerXToCurrent(p, ba);
	}

	private static float textWidth(String text, Typeface tf, float size) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(tf);
		// The size is given in dip, so it is scaled by the display density before measuring, as a
		// label's text would be.
		paint.setTextSize(size * BA.applicationContext.getResources().getDisplayMetrics().density);
		return paint.measureText(text);
	}

	private static TextView withText(View root, Class<? extends TextView> type, String text) {
		for (TextView v : views(root, type)) {
			if (v.getText().toString().equals(text)) {
				return v;
			}
		}
		throw new AssertionError("no " + text);
	}

	/** Where an animation leaves its view, in px along x. */
	private static float movedX(Animation a) {
		Transformation t = new Transformation();
		// Sampling at a time far past any duration gives the transform at the animation's end.
		a.getTransformation(Long.MAX_VALUE / 2, t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m[Matrix.MTRANS_X];
	}

	@Test
	public void slideMenuRaisesTheTappedRowsKeyAndHidesOnATouchOutside() throws Exception {
		clsslidemenu menu = new clsslidemenu();
		menu._initialize(formBA, activity._activity, form, "Menu", dip(56), perX(70), dip(50));
		menu._addlistitem(1, "거래처", "customers", "cust");
		menu._addlistitem(2, "품목", "items", "pn");
		assertFalse(menu._isvisible());
		ViewGroup inner = (ViewGroup) menu._scrollview.getPanel().getObject();
		assertEquals(2, inner.getChildCount());
		for (int i = 0; i < 2; i++) { // both rows inside the scrolled panel
			ViewGroup.LayoutParams lp = inner.getChildAt(i).getLayoutParams();
			assertTrue(((anywheresoftware.b4a.BALayout.LayoutParams) lp).top + lp.height <= inner.getLayoutParams().height);
		}

		menu._showmenu();
		assertTrue(menu._isvisible());
		// Once shown, the back panel starts at the screen's left edge.
		assertEquals(0, menu._backpanel.getLeft());
		withText(inner, TextView.class, "품목");
		// Tapping the second row raises the click with that row's key, pn. After the slide-out
		// time the menu is hidden.
		inner.getChildAt(1).performClick();
		idle(500);
		assertEquals("pn", form.events.get(0));
		assertFalse(menu._isvisible());

		menu._showmenu();
		// A touch-up on the back panel outside the rows hides the menu without raising another
		// click.
		menu._backpanel.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		idle(500);
		assertFalse(menu._isvisible());
		assertEquals(1, form.events.size());
	}

	@Test
	public void checkListRowTapRaisesClickWithTheRowAndItsKey() throws Exception {
		ScrollViewWrapper sv = new ScrollViewWrapper();
		sv.Initialize(formBA, dip(200));
		activity._activity.AddView(sv.getObject(), 0, 0, perX(100), dip(300));
		clschecklist list = new clschecklist();
		// Of the event names given, only ClsList1_Click has a handler on Form.
		list._initialize(formBA, form, sv, "ClsList1_Check", "ClsList1_Click", "ClsList1_LongClick", "ClsList1_Btn1Click",
				"ClsList1_Btn2Click", "ClsList1_Btn1LongClick", "ClsList1_Btn2LongClick", dip(1));
		list.addItem(1, "첫째", "one", "k1", perX(100), dip(50));
		list.addItem(2, "둘째", "two", "k2", perX(100), dip(50));
		// Rows are the panel's views in add order. A row's first child carries the key as its tag,
		// and its second child carries the text.
		ViewGroup row = (ViewGroup) sv.getPanel().GetView(1).getObject();
		assertEquals("k2", row.getChildAt(0).getTag());
		assertEquals("둘째", ((TextView) row.getChildAt(1)).getText().toString());

		row.performClick();
		assertEquals(row, form.events.get(0));
		assertEquals("k2", form.events.get(1));
	}

	@Test
	public void messagePopupIsSizedToItsTextAndHidesAfterItsTime() throws Exception {
		PanelWrapper measure = new PanelWrapper();
		measure.Initialize(formBA, "");
		activity._activity.AddView(measure.getObject(), 0, 0, dip(300), dip(100));
		clsmsgpop pop = new clsmsgpop();
		pop._initialize(formBA, activity._activity, measure);
		View panel = pop._messagepanel.getObject();
		assertEquals(View.GONE, panel.getVisibility());

		pop._showmessage("저장되었습니다", 1500, 10, 200, 16, true, true, true, 300);
		// The width is the measured text plus 35 dip scaled by main._scalefactor. With centring
		// on, left = (screen width − width) / 2, and the given top of 200 is kept.
		int width = (int) (textWidth("저장되었습니다", Typeface.DEFAULT, 16) + dip(35) * main._scalefactor);
		assertEquals(width, pop._messagepanel.getWidth());
		assertEquals((perX(100) - width) / 2, pop._messagepanel.getLeft());
		assertEquals(200, pop._messagepanel.getTop());
		assertEquals("저장되었습니다", pop._messagelabel.getText());
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The 1500 ms time hides the popup between 1400 and 1600 ms.
		idle(1400);
		assertEquals(View.VISIBLE, panel.getVisibility());
		idle(200);
		assertEquals(View.GONE, panel.getVisibility());

		// Without centring, the given left of 10 is kept. With these flags the popup stays visible
		// past its 500 ms until _hidemessage.
		pop._showmessage("확인", 500, 10, 200, 16, false, false, false, 0);
		assertEquals(10, pop._messagepanel.getLeft());
		idle(1000);
		assertEquals(View.VISIBLE, panel.getVisibility());
		pop._hidemessage();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void keyBubbleIsSizedByTheKindOfCharacterAndHiddenByItsTimer() throws Exception {
		PanelWrapper keypad = new PanelWrapper();
		keypad.Initialize(formBA, "");
		activity._activity.AddView(keypad.getObject(), 0, dip(300), perX(100), dip(200));
		clsmsgkeyboard bubble = new clsmsgkeyboard();
		bubble._initialize(formBA, activity._activity, keypad);
		double f = main._scalefactor;
		// One key of each kind: a jamo, a Latin letter, another character and a syllable. Their
		// padding is 5, 20, 0 and 10 dip, scaled by main._scalefactor.
		String[] keys = {"ㄱ", "A", "?", "가"};
		int[] extra = {5, 20, 0, 10};
		for (int i = 0; i < keys.length; i++) {
			bubble._showkeypadtext(keys[i], 400, 30, 250, Common.Colors.White, Common.Colors.Black, 30, false);
			// The third key gets a fixed 80 dip width instead of one based on its text.
			int width = i == 2 ? (int) (dip(80) * f) : (int) (textWidth(keys[i], Typeface.DEFAULT_BOLD, 30) + dip(extra[i]) * f);
			assertEquals(keys[i], width, bubble._panel.getWidth());
		}
		assertEquals(30, bubble._panel.getLeft());
		assertEquals(250, bubble._panel.getTop());
		assertEquals("가", bubble._label.getText());
		assertEquals(View.VISIBLE, bubble._panel.getObject().getVisibility());
		// The 400 ms time keeps the bubble visible at 300 ms and gone by 500 ms.
		idle(300);
		assertEquals(View.VISIBLE, bubble._panel.getObject().getVisibility());
		idle(200);
		assertEquals(View.GONE, bubble._panel.getObject().getVisibility());
	}

	@Test
	public void helpDialogShowsItsRowsAndItsButtonsStartTheRightIntents() throws Exception {
		main._gblstr제작사_회사명 = "큐로텍";
		main._gblstr제작사_전화 = "02-123-4567";
		main._gblstr제작사_홈페이지 = "www.example.com";
		main._dialogwidth = Common.DipToCurrent(80); // narrow enough that a long row does not fit
		String longRow = "긴 안내 문장이 이어집니다 ".repeat(6).trim();
		clshelp help = new clshelp();
		// Each row's leading digit picks its group and is not shown. Group 1 rows get a light blue
		// background and group 2 rows white. The long row is shrunk below the first row's text
		// size to fit the narrow dialog.
		help._initialize(formBA, activity._activity, "도움말", "1첫 줄 안내\n1둘째 줄\n2다른 묶음\n2" + longRow, "안내_기본");
		help._setdialogvisible(true);
		View back = help._backpanel.getObject();
		assertEquals(activity._activity.getObject(), back.getParent());
		assertEquals(View.VISIBLE, help._dimlabel.getObject().getVisibility());
		TextView first = withText(back, TextView.class, "첫 줄 안내");
		assertEquals(Common.Colors.ARGB(255, 216, 233, 253), ((ColorDrawable) first.getBackground()).getColor());
		assertEquals(Common.Colors.White, ((ColorDrawable) withText(back, TextView.class, "다른 묶음").getBackground()).getColor());
		assertTrue(withText(back, TextView.class, longRow).getTextSize() < first.getTextSize());

		withText(back, Button.class, "문의) 02-123-4567").performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("tel:02-123-4567"), started.getData());
		withText(back, Button.class, "홈페이지").performClick();
		assertEquals(Uri.parse("http://www.example.com"), shadowOf(activity).getNextStartedActivity().getData());

		withText(back, Button.class, "").performClick(); // 업데이트 확인
		Intent market = shadowOf(activity).getNextStartedActivity();
		// Depending on the network, the store button either starts a store intent or shows the
		// store address in an alert.
		if (market != null) {
			assertEquals(Uri.parse("market://details?id=com.quarotec.promanage"), market.getData());
		} else { // no network here: the store address is shown instead
			assertTrue(shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("com.quarotec.promanage"));
		}

		ArrayList<String> policy = new ArrayList<>();
		// The queued answer records the page the dialog's web view loaded and returns -3, the
		// neutral button.
		Common.dialogAnswers.add((Dialog dialog) -> {
			policy.add(shadowOf(views(dialog.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
			return -3;
		});
		withText(back, Button.class, "개인정보 처리방침").performClick();
		assertEquals("file:///android_asset/policypro.html", policy.get(0));

		// Closing removes the back panel from the activity and hides the dim label.
		withText(back, Button.class, "닫기").performClick();
		assertNull(back.getParent());
		assertEquals(View.GONE, help._dimlabel.getObject().getVisibility());
	}

	@Test
	public void fileProviderGivesAContentUriUnderItsAuthority() throws Exception {
		clsfileprovider provider = new clsfileprovider();
		provider._initialize(ba);
		// The shared file must sit in the provider's temp folder, which the content URI's path
		// ends with.
		try (FileOutputStream out = new FileOutputStream(new File(provider._tempdirpath, "share.txt"))) {
			out.write(1);
		}
		Uri uri = (Uri) provider._getfileuri("share.txt");
		assertEquals("content", uri.getScheme());
		assertEquals("com.quarotec.promanage.provider", uri.getAuthority());
		assertTrue(uri.getPath(), uri.getPath().endsWith("/!Temp/share.txt"));

		IntentWrapper send = new IntentWrapper();
		send.Initialize(Intent.ACTION_SEND, "");
		// Adding the file to the intent sets the same URI as its data and grants read permission.
		provider._addfileurltointent(send, "share.txt");
		assertEquals(uri, send.getObject().getData());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
	}

	@Test
	public void slidingPanelsMoveByOneScreenWidth() throws Exception {
		modslidingpanel._tyslidingdata data = new modslidingpanel._tyslidingdata();
		data.Initialize();
		data.PnlArr판넬들 = new ScrollViewWrapper[3];
		for (int i = 0; i < 3; i++) {
			data.PnlArr판넬들[i] = new ScrollViewWrapper();
			data.PnlArr판넬들[i].Initialize(formBA, dip(1000));
			activity._activity.AddView(data.PnlArr판넬들[i].getObject(), 0, dip(56), perX(100), dip(500));
		}
		// Initializing parks every panel one screen width to the right and leaves main._anitimer
		// off.
		modslidingpanel._initialize(formBA, data, 200);
		for (ScrollViewWrapper p : data.PnlArr판넬들) {
			assertEquals(perX(100), p.getLeft());
		}
		assertFalse(main._anitimer.getEnabled());

		// From the last panel, sliding right wraps round to panel 0 and raises
		// Animation1_AnimationEnd.
		data.int현재판넬 = 2;
		modslidingpanel._slidepanel(formBA, data, "오른쪽으로"); // the first brings panel 0 in
		idle(400);
		assertEquals(0, data.int현재판넬);
		assertEquals("[animation1]", form.events.toString());
		// The incoming panel's animation moves it one full screen width to the left.
		assertEquals(-perX(100), movedX(data.AniArr좌측애니[1].getObject()), 0.5);
		data.PnlArr판넬들[0].setLeft(0); // as the form's Animation1_AnimationEnd would

		modslidingpanel._slidepanel(formBA, data, "왼쪽으로"); // back: panel 2 from the left, panel 0 out to the right
		idle(400);
		assertEquals(2, data.int현재판넬);
		assertEquals(-perX(100), data.PnlArr판넬들[2].getLeft());
		assertEquals(perX(100), movedX(data.AniArr우측애니[1].getObject()), 0.5);
		assertEquals(perX(100), movedX(data.AniArr우측애니[0].getObject()), 0.5);
		assertTrue(form.events.contains("animation0"));

		// Reset puts the current panel, 2, at 0 and the others back one screen width to the right.
		modslidingpanel._resetpanels(formBA, data);
		assertEquals(0, data.PnlArr판넬들[2].getLeft());
		assertEquals(perX(100), data.PnlArr판넬들[0].getLeft());
	}
}
