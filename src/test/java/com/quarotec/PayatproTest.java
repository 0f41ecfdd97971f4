/*
 * Stands in for the payment app around payatpro. A fake activity answering PAYMENT_ACTION in the
 * DEFAULT category is registered with Robolectric's package manager. The intents built by SubCard,
 * SubCash and SubCancel are started and read back for their action, SINGLE_TOP flag and extras,
 * and a payment_result broadcast is sent to check that it reaches the caller's sub through the BA.
 * Every test starts from AppTest's running main activity.
 */
package com.quarotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.quarotec.promanage.AppTest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.junit.Test;

/** The Payat payment app is played by the test: its activity for the action, and its answer broadcast. */
public class PayatproTest extends AppTest {
	/** The caller's event sub, as the till screen would have it. */
	public static class Till {
		final ArrayList<String> got = new ArrayList<>();

		/**
		 * Found by loadHtSubs because its name is the "Pay" event prefix given to Initialize plus
		 * _received, in lower case.
		 */
		public void _pay_received(String code, String message, String result) {
			// Joins code, message and result with |, so an event with three empty arguments
			// records "||".
			got.add(code + "|" + message + "|" + result);
		}
	}

	/**
	 * Payatisinstall is expected to return true only after this registration.
	 */
	private void payatInstalled() {
		ComponentName app = new ComponentName("com.whoopersoft.payat", "com.whoopersoft.payat.PaymentActivity");
		IntentFilter filter = new IntentFilter(payatpro.PAYMENT_ACTION);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
	}

	@Test
	public void cardCashAndCancelRequestsCarryTheirExtras() throws Exception {
		payatInstalled();
		payatpro payat = new payatpro();
		String[] keys = {"client_id", "client_secret", "user_screen_name", "user_password", "amount", "tax", "fee",
				"comment", "additional_data", "customer_name", "customer_email", "customer_phone", "customer_mobile"};
		for (String type : new String[] {"card", "cash"}) {
			String[] v = new String[keys.length];
			for (int i = 0; i < v.length; i++) {
				// Values such as card0 and card1 differ per key and per type, so an argument put
				// under the wrong key fails the loop below.
				v[i] = type + i;
			}
			activity.startActivity(type.equals("card")
					? payat.SubCard(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], true)
					: payat.SubCash(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], false));
			Intent sent = shadowOf(activity).getNextStartedActivity();
			Bundle e = sent.getExtras();
			assertEquals(payatpro.PAYMENT_ACTION, sent.getAction());
			assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
			assertEquals(type, e.getString("type"));
			for (int i = 0; i < keys.length; i++) {
				assertEquals(keys[i], v[i], e.getString(keys[i]));
			}
			// The default passed to getBoolean is the opposite of the expected value, so a missing
			// receipt_unissued extra fails as well.
			assertEquals(type.equals("card"), e.getBoolean("receipt_unissued", !type.equals("card")));
			// 13 keys plus type and receipt_unissued make 15; any further extra fails.
			assertEquals(keys.length + 2, e.size());
		}
		activity.startActivity(payat.SubCancel("id", "secret", "user", "pw", "30012345", payatpro.CANCEL_TYPE_CASH, true, true));
		Intent sent = shadowOf(activity).getNextStartedActivity();
		Bundle e = sent.getExtras();
		assertEquals(payatpro.CANCEL_ACTION, sent.getAction());
		assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertEquals("cash", e.getString("partner_cancel_type"));
		assertEquals("30012345", e.getString("approval_no"));
		assertTrue(e.getBoolean("isdirect"));
		assertTrue(e.getBoolean("receipt_unissued"));
		assertEquals("id|secret|user|pw", e.getString("client_id") + "|" + e.getString("client_secret") + "|"
				+ e.getString("user_screen_name") + "|" + e.getString("user_password"));
		// Four credentials plus partner_cancel_type, approval_no, isdirect and receipt_unissued
		// make 8.
		assertEquals(8, e.size());
	}

	@Test
	public void answerBroadcastRaisesReceivedAndIsKeptUntilStop() throws Exception {
		Till till = new Till();
		// A BA parented on main's, with the Till as the object whose subs are raised.
		BA caller = new BA(ba, till, null, "till");
		caller.loadHtSubs(Till.class);
		payatpro payat = new payatpro();
		payat.Initialize(caller, "Pay");
		// A LinkedHashMap keeps insertion order, which the result string follows as
		// [index]key=value; the integer approval number shows as its decimal text.
		LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
		answer.put("Code", "0000");
		answer.put("MESSAGE", "Approved OK");
		answer.put("Approval_No", 30012345);
		Intent broadcast = new Intent(Intent.ACTION_MAIN).putExtra("payment_result", answer);
		activity.sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();
		String result = "[0]Code=0000[1]MESSAGE=Approved OK[2]Approval_No=30012345";
		assertEquals("0000|Approved OK|" + result, till.got.get(0));
		assertEquals(result, payat.StrResult());
		// vRaiseEvent raises the kept answer again; after StrClear it raises empty strings; after
		// vStop a further broadcast raises nothing, so the count stays at 3.
		payat.vRaiseEvent();
		assertEquals(till.got.get(0), till.got.get(1));
		payat.StrClear();
		payat.vRaiseEvent();
		assertEquals("||", till.got.get(2));
		payat.vStop();
		activity.sendBroadcast(broadcast);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, till.got.size());
	}

	@Test
	public void payatIsInstalledOnlyWhenItsActivityIsKnown() throws Exception {
		payatpro payat = new payatpro();
		assertFalse(payat.Payatisinstall(activity, payatpro.PAYMENT_ACTION));
		payatInstalled();
		assertTrue(payat.Payatisinstall(activity, payatpro.PAYMENT_ACTION));
	}
}
