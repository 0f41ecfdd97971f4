/*
 * Scales a bitmap to the requested size and packs it one bit per pixel, first pixel in the high
 * bit, padding each row to whole bytes. A bit is set for every pixel that equals neither bgcolor
 * nor 0. The masks and pixelsPerByte set in the constructor choose the bit, and debug logging
 * follows GlobalConfig.logLevel.
 */
package com.dranerio.util.bitmap;

import android.graphics.Bitmap;
import android.util.Log;

import com.dranerio.util.config.GlobalConfig;

public final class BitmapPacker {
    private byte[] bitMasks;
    private int pixelsPerByte;

    public BitmapPacker() {
        this.bitMasks = new byte[]{(byte) -128, (byte) 64, (byte) 32, (byte) 16, (byte) 8, (byte) 4, (byte) 2, (byte) 1};
        this.pixelsPerByte = 8;
    }

    public final byte[] packBitmap(Bitmap bmp, int bgcolor, int ImgWidth, int ImgHeight) {
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, ImgWidth, ImgHeight, true);
        // One byte per pixel is always enough, since a packed row needs ceil(width/8) bytes, which
        // is at most width; the unused tail is cut off at the end.
        byte[] packedPixels = new byte[(bitmap.getWidth() * bitmap.getHeight())];
        byte[] strip = packedPixels;
        int size = packedPixels.length;
        if (GlobalConfig.logLevel.equals("DEBUG")) {
            Log.e("MCT", "bitmap size: " + size);
            Log.e("MCT", "Width: " + bitmap.getWidth());
            Log.e("MCT", "Hidth: " + bitmap.getHeight());
            Log.e("MCT", "backColore: " + bgcolor);
        }
        for (int k = 0; k < strip.length; k++) {
            strip[k] = (byte) 0;
        }
        int strippedImageIndex = 0;
        int px = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int thisPixel = bitmap.getPixel(x, y);
                // any pixel that is neither background nor transparent is printed
                if (!(thisPixel == bgcolor || thisPixel == 0)) {
                    // bitMasks[0] is 0x80, so pixel 0 of each group of eight lands in the high
                    // bit.
                    strip[strippedImageIndex] = (byte) (strip[strippedImageIndex] | this.bitMasks[px]);
                }
                px++;
                if (px > this.pixelsPerByte - 1) {
                    strippedImageIndex++;
                    px = 0;
                }
            }
            // each row starts on a fresh byte
            if (px > 0) {
                strippedImageIndex++;
                px = 0;
            }
        }
        if (GlobalConfig.logLevel.equals("DEBUG")) {
            Log.e("MCT", "byte size: " + strippedImageIndex);
        }
        // strippedImageIndex now counts the packed bytes: a 10x3 image uses 2 bytes per row, so 6
        // bytes are returned.
        byte[] buffer = new byte[strippedImageIndex];
        System.arraycopy(strip, 0, buffer, 0, strippedImageIndex);
        return buffer;
    }
}
