/*
 * Starts the program against a prepared server and checks the start path: the connection status,
 * settings loaded into globals, today's date from the server and frmmain's view tree. serverRows
 * shapes each test by its method name. Login tests turn the login password on and queue a dialog
 * answer that types an id and either the right or a wrong password. Stopped tests lock the server
 * account. startProgram always unlocks the account afterwards, so a lock cannot carry into the
 * next test.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
	/**
	 * The running method's name is available to serverRows, which runs before the start.
	 */
	@Rule
	public TestName name = new TestName();

	@Override
	protected void serverRows() throws Exception {
		setting("소수점_금액", "사용함");
		if (name.getMethodName().startsWith("login")) {
			setting("SP_OnlyP01_로그인암호사용", "사용함");
			setting("SP_OnlyP01_로그인암호", "1234");
			String password = name.getMethodName().equals("loginWithTheRightPasswordLetsTheStartThrough") ? "1234" : "9999";
			// The answer fills the id and password fields and returns -1, the positive button.
			Common.dialogAnswers.add(dialog -> {
				editTexts(dialog).get(0).setText("01");
				editTexts(dialog).get(1).setText(password);
				return -1;
			});
		}
		if (name.getMethodName().startsWith("stopped")) {
			account("Lock");
		}
	}

	@Override
	public void startProgram() throws Exception {
		try {
			super.startProgram();
		} finally {
			account("Unlock");
		}
	}

	/** Locks or unlocks the app's server account (as the database's root, like db/start.sh). */
	private static void account(String what) throws Exception {
		// Waits for the client to exit so that the lock or unlock is in place before the start
		// goes on; both host entries of the account are changed.
		new ProcessBuilder("mariadb", "-uroot", "-e", "Alter User promanage@localhost Account " + what
				+ "; Alter User promanage@'127.0.0.1' Account " + what).inheritIO().start().waitFor();
	}

	@Test
	public void startConnectsLoadsSettingsAndShowsFrmmain() throws Exception {
		assertEquals("연결됨", main._connectstatus);
		assertEquals("사용함", modcomm._gblstr서버설정all_소수점_금액);
		// The server's date must match the test machine's date in yyyy-MM-dd.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), main._gblstr서버_오늘날짜);
		assertFalse(activity.isFinishing());
		// frmmain's 30 views, the layout's own root and the scroll view's inner panel
		assertEquals(32, views(activity._activity.getObject(), android.view.View.class).size() - 1);
	}

	@Test
	public void loginWithAWrongPasswordStopsTheStart() {
		// A wrong password finishes the activity before any view is added.
		assertTrue(activity.isFinishing());
		assertEquals(0, activity._activity.getNumberOfViews());
		// the refusal tells no id or password
		assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog)
				.map(d -> String.valueOf(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) d).getMessage()))
				.anyMatch(m -> m.startsWith("아이디나 암호가 틀립니다.\n취소하려면")));
	}

	@Test
	public void loginWithTheRightPasswordLetsTheStartThrough() {
		assertFalse(activity.isFinishing());
		assertTrue(activity._activity.getNumberOfViews() > 0);
	}

	@Test
	public void stoppedServerShowsTheNetworkStatusDialog() {
		assertEquals("연결안됨", main._connectstatus);
		ShadowAlertDialog shown = org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
		assertNotNull(shown);
		assertTrue(shown.getTitle().toString().contains("연결 안됨"));
	}
}
