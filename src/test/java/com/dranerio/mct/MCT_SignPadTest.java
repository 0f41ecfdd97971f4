package com.dranerio.mct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MCT_SignPadTest {
	static void touch(MCT_SignPad pad, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** rows of the packed 128 x 64 image (16 bytes a row) that are all set, or all clear */
	static String rows(byte[] data) {
		StringBuilder s = new StringBuilder();
		for (int y = 0; y < 64; y++) {
			int set = 0;
			for (int x = 0; x < 16; x++) set += Integer.bitCount(data[y * 16 + x] & 0xFF);
			s.append(set == 128 ? '#' : set == 0 ? '.' : '?');
		}
		return s.toString();
	}

	@Test
	public void drawnStrokesArePackedTo128x64AndNothingDrawnGivesNull() {
		List<Integer> whats = new ArrayList<>();
		MCT_SignPad pad = new MCT_SignPad(RuntimeEnvironment.getApplication(), null);
		pad.set_handler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				whats.add(msg.what);
			}
		});
		pad.MCT_set_SignPad(256, 128, 8, Color.BLACK, Color.WHITE, Color.WHITE, "Sign here", 20);
		pad.measure(View.MeasureSpec.makeMeasureSpec(256, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(128, View.MeasureSpec.EXACTLY));
		pad.layout(0, 0, 256, 128);
		assertNull(pad.get_PrtSignData());

		// a stroke across the pad at y 64 (of 128): row 32 of 64 is set
		touch(pad, MotionEvent.ACTION_DOWN, -10, 64);
		touch(pad, MotionEvent.ACTION_MOVE, 100, 64);
		touch(pad, MotionEvent.ACTION_MOVE, 300, 64);
		touch(pad, MotionEvent.ACTION_UP, 300, 64);
		byte[] data = pad.get_PrtSignData();
		assertEquals(1024, data.length);
		assertEquals('#', rows(data).charAt(32));
		assertEquals(".".repeat(30), rows(data).substring(0, 30));
		assertEquals(".".repeat(29), rows(data).substring(35));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(0x0f, 0x0f), whats);

		// points from the printer: a start point, then a point that draws to it
		pad.init_sign();
		assertNull(pad.get_PrtSignData());
		pad.drawSignFromPrt(0, -10, 20);
		pad.drawSignFromPrt(1, 300, 20);
		assertEquals('#', rows(pad.get_PrtSignData()).charAt(10));
	}
}
