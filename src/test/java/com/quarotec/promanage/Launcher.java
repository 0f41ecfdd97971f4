/*
 * Builds the form through Robolectric's full create, start and resume, then runs the main looper
 * so that messages posted during the start run before anything is printed or drawn. Both the form
 * and the orientation come from system properties, with main and port as defaults.
 */
package com.quarotec.promanage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of the start (README): creates and resumes the activity named by -Dlaunch.form,
 * prints what its start reports and writes a picture of its window to target/<form>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void launch() throws Exception {
		String form = System.getProperty("launch.form", "main");
		RuntimeEnvironment.setQualifiers("w411dp-h891dp-" + System.getProperty("launch.orientation", "port") + "-xxhdpi");
		Class<? extends Activity> type = Class.forName("com.quarotec.promanage." + form).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type).setup().get();
		// Without idling, work posted to the main looper during the start would not have run
		// before the report and the picture.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		if (activity instanceof main) {
			// The settings are reported as loaded only when the connect status equals 연결됨.
			System.out.println("server: " + main._connectstatus + ", settings loaded: "
					+ main._connectstatus.equals("연결됨") + ", server time: " + main._logindatetime);
		}
		System.out.println(form + (activity.isFinishing() ? " finished at its start" : " started"));
		View window = activity.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, so an unmeasured window still gets a
		// 1x1 picture.
		Bitmap picture = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// Only an explicit land orientation adds -land to the name; the default port adds nothing.
		File out = new File("target", form + ("land".equals(System.getProperty("launch.orientation")) ? "-land" : "") + ".png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// PNG is lossless, so the quality argument of 100 has no effect here.
			picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("picture: " + out.getAbsolutePath());
	}
}
