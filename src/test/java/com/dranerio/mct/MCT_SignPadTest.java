/*
 * Drives MCT_SignPad as a laid-out 256x128 view under Robolectric. Touch strokes and printer
 * points are fed in, and get_PrtSignData is expected to return null until a line has been drawn
 * and a 1024-byte packed image after that. Messages the pad posts to its handler are collected and
 * read once the main looper is idled. The last part packs a small bitmap with BitmapPacker
 * directly to pin down its bit order.
 */
package com.dranerio.mct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dranerio.util.bitmap.BitmapPacker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MCT_SignPadTest {
	/**
	 * Down time and event time are both now and the meta state is 0; dispatchTouchEvent sends the
	 * event down the view's normal touch path.
	 */
	static void touch(MCT_SignPad pad, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void drawnStrokesGivePacked128x64ImageAndNothingDrawnGivesNull() {
		// Filled only when the main looper is idled, because the handler runs on that looper.
		List<Integer> whats = new ArrayList<>();
		MCT_SignPad pad = new MCT_SignPad(RuntimeEnvironment.getApplication(), null);
		pad.set_handler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				whats.add(msg.what);
			}
		});
		pad.MCT_set_SignPad(256, 128, 8, Color.BLACK, Color.WHITE, Color.WHITE, "Sign here", 20);
		// Exact measure and layout give the view its 256x128 size before any touch arrives.
		pad.measure(View.MeasureSpec.makeMeasureSpec(256, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(128, View.MeasureSpec.EXACTLY));
		pad.layout(0, 0, 256, 128);
		assertNull(pad.get_PrtSignData());

		// legacy graphics draws no lines into the pad's image, so only the size of its packing shows
		touch(pad, MotionEvent.ACTION_DOWN, -10, 64);
		touch(pad, MotionEvent.ACTION_UP, -10, 64);
		assertNull(pad.get_PrtSignData());
		touch(pad, MotionEvent.ACTION_DOWN, -10, 64);
		touch(pad, MotionEvent.ACTION_MOVE, 100, 64);
		touch(pad, MotionEvent.ACTION_MOVE, 300, 64);
		touch(pad, MotionEvent.ACTION_UP, 300, 64);
		// 128 / 8 * 64 = 16 bytes a row for 64 rows = 1024: the image is 128x64 at one bit a
		// pixel, half the pad's size each way.
		assertEquals(128 / 8 * 64, pad.get_PrtSignData().length);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// Four messages reach the handler for the touches above, each with what 0x0f.
		assertEquals(List.of(0x0f, 0x0f, 0x0f, 0x0f), whats);

		// points from the printer: a start point alone draws nothing, a further point draws to it
		pad.init_sign();
		assertNull(pad.get_PrtSignData());
		pad.drawSignFromPrt(0, -10, 20);
		assertNull(pad.get_PrtSignData());
		pad.drawSignFromPrt(1, 300, 20);
		pad.destroyDrawingCache(); // legacy Bitmap.createBitmap gave the cache itself, which get_PrtSignData recycled
		assertEquals(1024, pad.get_PrtSignData().length);

		// the packing get_PrtSignData uses: a pixel neither background nor transparent sets its bit,
		// eight a byte from 0x80, 16 bytes a row
		Bitmap image = Bitmap.createBitmap(128, 64, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.WHITE);
		image.setPixel(0, 0, Color.BLACK);
		image.setPixel(8, 0, Color.TRANSPARENT);
		image.setPixel(9, 0, Color.RED);
		image.setPixel(127, 63, Color.BLACK);
		byte[] expected = new byte[1024];
		expected[0] = (byte) 0x80;
		expected[1] = 0x40;
		expected[1023] = 0x01;
		assertArrayEquals(expected, new BitmapPacker().packBitmap(image, Color.WHITE, 128, 64));
	}
}
