package com.quarotec.promanage;

import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;

/** Form activity: loads its layout, which designerscripts/LS_frmbank lays out. */
public class frmbank extends B4AActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_activity.LoadLayout("frmbank", activityBA);
	}
}
