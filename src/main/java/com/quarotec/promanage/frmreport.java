package com.quarotec.promanage;

import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;

/** Form activity: loads its layout, which designerscripts/LS_frmreport lays out. */
public class frmreport extends B4AActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_activity.LoadLayout("frmreport", activityBA);
	}
}
