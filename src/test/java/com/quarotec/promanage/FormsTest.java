/*
 * Opens every listed form in portrait and then landscape on a 411x891dp xxhdpi screen, and walks
 * each form's view tree from its root. Each child's absolute position is found by adding its
 * layout offsets to its parent's, and any visible view with no width or height, or placed off the
 * screen's width or above its top, is noted. All such notes are collected across both
 * orientations, so one failure lists every misplaced view at once.
 */
package com.quarotec.promanage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.B4AActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {
	static final String[] FORMS = {"frminput", "frmcust", "frmpn", "frmcustadd", "frmpnadd", "frmschdetail",
			"frmbank", "frmbankadd", "frmcard", "frmcardadd", "frmcustdetail", "frmreport"};

	@Test
	public void everyFormOpensWithItsViewsLaidOutOnScreen() throws Exception {
		ArrayList<String> wrong = new ArrayList<>();
		for (String orientation : new String[] {"port", "land"}) {
			// The qualifiers are set before the activity is built, so each form is created and
			// laid out for that orientation.
			RuntimeEnvironment.setQualifiers("w411dp-h891dp-" + orientation + "-xxhdpi");
			for (String form : FORMS) {
				Class<? extends Activity> type = Class.forName("com.quarotec.promanage." + form).asSubclass(Activity.class);
				B4AActivity activity = (B4AActivity) Robolectric.buildActivity(type).setup().get();
				ViewGroup root = (ViewGroup) activity._activity.getObject();
				assertTrue(form, root.getChildCount() > 0);
				// The root's own position is 0,0, and its size is the bound every nested view is
				// checked against.
				check(root, 0, 0, root.getWidth(), root.getHeight(), form + "-" + orientation, wrong);
			}
		}
		assertTrue(wrong.toString(), wrong.isEmpty());
	}

	/** Each visible view has a size and starts on the screen's width. */
	private static void check(ViewGroup parent, int x, int y, int width, int height, String where, ArrayList<String> wrong) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getVisibility() != View.VISIBLE) {
				continue;
			}
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			// lp.left and lp.top are relative to the parent, so adding the parent's absolute
			// position gives the place on the root.
			int left = x + lp.left, top = y + lp.top;
			if (lp.width == 0 || lp.height == 0 || left < 0 || left >= width || top < 0) {
				wrong.add(where + ":" + v.getClass().getSimpleName() + "@" + left + "," + top + " " + lp.width + "x" + lp.height);
			}
			// Only BALayout panels are descended into, because every child is read with
			// BALayout.LayoutParams.
			if (v instanceof BALayout) {
				check((ViewGroup) v, left, top, width, height, where, wrong);
			}
		}
	}
}
