// Stand-in for the B4A runtime's activity plumbing, written from the project's callers: each
// activity module gets its BA (event target = the activity) and its Activity object, a root
// panel that places views absolutely.
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.objects.ActivityWrapper;

public abstract class B4AActivity extends Activity {
	public BA activityBA = null;
	public ActivityWrapper _activity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BA.applicationContext = getApplicationContext();
		activityBA = new BA(null, this, null, getClass().getName());
		activityBA.loadHtSubs(getClass());
		BALayout root = new BALayout(this);
		setContentView(root);
		_activity = new ActivityWrapper();
		_activity.setObject(root);
	}
}
