/*
 * Converts an Android Bitmap into a one-bit-per-pixel BMP image, either written to a file under
 * external storage or returned as bytes. Both BMPConvert overloads require bmpPath to exist and
 * the width to fit paper code 1 to 4. They then read the pixels and pass them to encodeBMP or
 * encodeBMP2, which build bottom-up padded rows and prepend GetBMPHeader's 62 bytes. Errors come
 * back as negative codes, either as an int or as the only byte of a one-byte array.
 */
package com.zenrato.bt;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZenratoImageConvertor {
    private static final int BUFFER_OVERFLOW = -3;
    private static final int BUFF_SIZE = 1000000;
    private static final int FAIL_CREATE_BMP = -17;
    private static final int FAIL_IMAGE_PROCESSING = -16;
    private static final int IMAGE_WIDTH_SIZE_IS_LESS_THAN_195 = -11;
    private static final int IMAGE_WIDTH_SIZE_IS_LESS_THAN_385 = -12;
    private static final int IMAGE_WIDTH_SIZE_IS_LESS_THAN_577 = -13;
    private static final int IMAGE_WIDTH_SIZE_IS_LESS_THAN_833 = -14;
    private static final int INCORRECT_PAPER_SIZE_OF_PRINTER = -15;
    private static final int NOT_FOUND_IMAGE_FILE = -4;
    private static final int SUCCESS = 1;
    /**
     * Static, so the target folder and file name are shared by all instances; BMPConvert sets both
     * before CreateBMPFile reads them.
     */
    private static String dPath = "";
    private static String outBmp = "";
    /**
     * Expected BMP size in bytes, set by the byte-array BMPConvert and used by encodeBMP2 to size
     * its result.
     */
    private int ImgtotSize;

    public ZenratoImageConvertor() {
        this.ImgtotSize = 0;
    }

    /**
     * Returns SUCCESS or a negative code. bmpPath is only checked for existence, while the pixels
     * come from bmp. A width one over the limit fails, so paper code 2 with width 385 gives -12.
     */
    public int BMPConvert(int paper_size_of_printer, Bitmap bmp, String bmpPath, String saveBmpPath, String saveBmpName) {
        File file = new File(bmpPath);
        if (!file.exists()) {
            return NOT_FOUND_IMAGE_FILE;
        }
        int w = bmp.getWidth();
        if (paper_size_of_printer == 1) {
            if (w > 194) {
                return IMAGE_WIDTH_SIZE_IS_LESS_THAN_195;
            }
        } else if (paper_size_of_printer == 2) {
            if (w > 384) {
                return IMAGE_WIDTH_SIZE_IS_LESS_THAN_385;
            }
        } else if (paper_size_of_printer == 3) {
            if (w > 576) {
                return IMAGE_WIDTH_SIZE_IS_LESS_THAN_577;
            }
        } else if (paper_size_of_printer != 4) {
            return INCORRECT_PAPER_SIZE_OF_PRINTER;
        } else {
            if (w > 832) {
                return IMAGE_WIDTH_SIZE_IS_LESS_THAN_833;
            }
        }
        int h = bmp.getHeight();
        int[] pixels = new int[(w * h)];
        dPath = saveBmpPath;
        outBmp = saveBmpName;
        // With stride w the array is row-major, so pixel (x, y) sits at w*y + x, the index the
        // encoder reads.
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        return encodeBMP(pixels, w, h);
    }

    /**
     * Walks the rows from the bottom, setting bit 1 (the white palette entry) only for pure white
     * RGB and 0 for anything else, ignoring alpha. heightcount ends at height + 1, so the header
     * gets the true height.
     */
    private int encodeBMP(int[] bmppixels, int width, int height) {
        byte[] bmpData = null;
        int heightcount = 1;
        int bytesPerLine = getBytesPerLine1(width);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            byte[] baData = new byte[bytesPerLine];
            // BMP rows are stored bottom-up
            int y = height - 1;
            long j = 0;
            int i = 0;
            long bufcount = 0;
            while (y >= 0) {
                // Clears the reused row so that padding bytes beyond the last pixel stay zero.
                for (j = (long) 0; j < ((long) bytesPerLine); j++) {
                    baData[(int) j] = (byte) 0;
                }
                for (i = 0; i < width; i++) {
                    j = (long) (i / 8);
                    int k = i % 8;
                    int pix = bmppixels[(width * y) + i];
                    int red = Color.red(pix);
                    int grn = Color.green(pix);
                    int blu = Color.blue(pix);
                    if (red == 255 && grn == 255 && blu == 255) {
                        baData[(int) j] = setBit(baData[(int) j], k, 1);
                    } else {
                        baData[(int) j] = setBit(baData[(int) j], k, 0);
                    }
                }
                bufcount += (long) baData.length;
                // The limit counts pixel data only: at 832 pixels a row is 104 bytes, so 9615 rows
                // (999,960 bytes) pass and 9616 rows fail with -3.
                if (bufcount > 1000000) {
                    return BUFFER_OVERFLOW;
                }
                dos.write(baData);
                heightcount++;
                y--;
            }
        } catch (Exception e2) {
            return FAIL_IMAGE_PROCESSING;
        }
        try {
            byte[] bmpHead = GetBMPHeader(width, heightcount - 1);
            bmpData = baos.toByteArray();
            return CreateBMPFile(bmpHead, bmpData);
        } catch (IOException e) {
            e.printStackTrace();
            // A header failure returns 0, which matches neither SUCCESS nor any negative code.
            return 0;
        }
    }

    private int CreateBMPFile(byte[] bmphead, byte[] bmpdata) {
        try {
            // dPath is appended to the storage root as is, so it has to supply its own leading
            // separator.
            String strFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + dPath;
            File file = new File(strFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileOutputStream fout = new FileOutputStream(strFilePath + "/" + outBmp + ".bmp");
            fout.write(bmphead);
            fout.write(bmpdata);
            fout.close();
            return SUCCESS;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return NOT_FOUND_IMAGE_FILE;
        } catch (IOException e2) {
            e2.printStackTrace();
            return FAIL_CREATE_BMP;
        }
    }

    /**
     * Returns the BMP bytes, or a one-byte array holding a negative code; a full result has at
     * least the 62 header bytes, so its length tells the two apart.
     */
    public byte[] BMPConvert(int paper_size_of_printer, Bitmap bmp, String bmpPath) {
        byte[] returnvalue = new byte[1];
        File file = new File(bmpPath);
        if (file.exists()) {
            int w = bmp.getWidth();
            if (paper_size_of_printer == 1) {
                if (w > 194) {
                    returnvalue[0] = (byte) IMAGE_WIDTH_SIZE_IS_LESS_THAN_195;
                    return returnvalue;
                }
            } else if (paper_size_of_printer == 2) {
                if (w > 384) {
                    returnvalue[0] = (byte) IMAGE_WIDTH_SIZE_IS_LESS_THAN_385;
                    return returnvalue;
                }
            } else if (paper_size_of_printer == 3) {
                if (w > 576) {
                    returnvalue[0] = (byte) IMAGE_WIDTH_SIZE_IS_LESS_THAN_577;
                    return returnvalue;
                }
            } else if (paper_size_of_printer == 4) {
                if (w > 832) {
                    returnvalue[0] = (byte) IMAGE_WIDTH_SIZE_IS_LESS_THAN_833;
                    return returnvalue;
                }
            } else {
                returnvalue[0] = (byte) INCORRECT_PAPER_SIZE_OF_PRINTER;
                return returnvalue;
            }
            int h = bmp.getHeight();
            int[] pixels = new int[(w * h)];
            bmp.getPixels(pixels, 0, w, 0, 0, w, h);
            // Rows are rounded up to 32 pixels, i.e. 4 bytes, matching getBytesPerLine1: width 100
            // needs 16 bytes per row, so 10 rows give 160 + 62 = 222.
            int temppixel = w / 32;
            if (!(w % 32 == 0)) {
                temppixel++;
            }
            this.ImgtotSize = (temppixel * 4) * h;
            this.ImgtotSize += 62;
            return encodeBMP2(pixels, w, h);
        }
        returnvalue[0] = (byte) NOT_FOUND_IMAGE_FILE;
        return returnvalue;
    }

    /**
     * Uses the same row encoding and limit as encodeBMP, but CreateBMP assembles the result in
     * memory instead of a file being written.
     */
    private byte[] encodeBMP2(int[] bmppixels, int width, int height) {
        int i;
        int heightcount = 1;
        byte[] bmpData = new byte[1];
        int bytesPerLine = getBytesPerLine1(width);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            byte[] baData = new byte[bytesPerLine];
            // BMP rows are stored bottom-up
            int y = height - 1;
            long j = 0;
            i = 0;
            long bufcount = 0;
            while (y >= 0) {
                for (j = (long) 0; j < ((long) bytesPerLine); j++) {
                    baData[(int) j] = (byte) 0;
                }
                for (i = 0; i < width; i++) {
                    j = (long) (i / 8);
                    int k = i % 8;
                    int pix = bmppixels[(width * y) + i];
                    int red = Color.red(pix);
                    int grn = Color.green(pix);
                    int blu = Color.blue(pix);
                    if (red == 255 && grn == 255 && blu == 255) {
                        baData[(int) j] = setBit(baData[(int) j], k, 1);
                    } else {
                        baData[(int) j] = setBit(baData[(int) j], k, 0);
                    }
                }
                bufcount += (long) baData.length;
                if (bufcount > 1000000) {
                    bmpData[0] = (byte) BUFFER_OVERFLOW;
                    return bmpData;
                }
                dos.write(baData);
                heightcount++;
                y--;
            }
        } catch (Exception e2) {
            bmpData[0] = (byte) FAIL_IMAGE_PROCESSING;
            return bmpData;
        }
        // Sized from ImgtotSize, which the byte-array BMPConvert computes first; on success
        // CreateBMP's array replaces it.
        byte[] bmpFile = new byte[this.ImgtotSize];
        try {
            byte[] bmpHead = GetBMPHeader(width, heightcount - 1);
            bmpFile = CreateBMP(bmpHead, baos.toByteArray());
        } catch (IOException e) {
            bmpData[0] = (byte) FAIL_CREATE_BMP;
        }
        return bmpFile;
    }

    /**
     * Copies the header and then the pixel data into one array; _headIndex counts the data bytes
     * already copied.
     */
    private byte[] CreateBMP(byte[] bmphead, byte[] bmpdata) {
        byte[] bmpfile = new byte[(bmphead.length + bmpdata.length)];
        int _index = 0;
        int _headIndex = 0;
        for (int i = 0; i < bmpfile.length; i++) {
            if (bmphead.length > i) {
                _index = i;
                bmpfile[i] = bmphead[_index];
            } else {
                _index = _headIndex + 1;
                bmpfile[i] = bmpdata[_headIndex];
                _headIndex = _index;
            }
        }
        return bmpfile;
    }

    /**
     * Emits a 14-byte file header (BM, file size, reserved, data offset 62), a 40-byte info header
     * and an 8-byte palette. DataOutputStream writes big-endian, so each multi-byte field goes
     * through swapEndian to come out little-endian. A positive height marks the rows as bottom-up.
     */
    private byte[] GetBMPHeader(int width, int height) throws IOException {
        int imageSize = getBytesPerLine1(width) * height;
        ByteArrayOutputStream bs = new ByteArrayOutputStream(imageSize + 62);
        DataOutputStream ds = new DataOutputStream(bs);
        ds.writeByte(66);
        ds.writeByte(77);
        // For width 100 and height 10 the file size is 222, written as DE 00 00 00.
        ds.writeInt(swapEndian(imageSize + 62));
        ds.writeInt(0);
        ds.writeInt(swapEndian(62));
        ds.writeInt(swapEndian(40));
        ds.writeInt(swapEndian(width));
        ds.writeInt(swapEndian(height));
        ds.writeShort(swapEndian((short) 1));
        ds.writeShort(swapEndian((short) 1));
        // These six zero ints are the compression, image size, both resolutions and the two
        // palette counts.
        ds.writeInt(0);
        ds.writeInt(0);
        ds.writeInt(0);
        ds.writeInt(0);
        ds.writeInt(0);
        ds.writeInt(0);
        // two-entry palette: black, then white
        ds.writeByte(0);
        ds.writeByte(0);
        ds.writeByte(0);
        ds.writeByte(255);
        ds.writeByte(255);
        ds.writeByte(255);
        ds.writeByte(255);
        ds.writeByte(255);
        byte[] bArray = bs.toByteArray();
        bs.close();
        return bArray;
    }

    private byte setBit(byte data, int position, int val) {
        // Position 0 maps to mask 0x80, the leftmost pixel; val 0 clears the bit and any other
        // value sets it.
        int mask = 1 << (7 - position);
        if (val == 0) {
            return (byte) (~mask & data);
        }
        return (byte) (data | mask);
    }

    private int getBytesPerLine1(int x) {
        // whole bytes per row, padded to a multiple of 4
        int LineSize1 = (x + 7) / 8;
        if (!(LineSize1 % 4 == 0)) {
            LineSize1 = ((LineSize1 / 4) + 1) * 4;
        }
        return LineSize1;
    }

    /**
     * Reverses the byte order: 62 (0x0000003E) becomes 0x3E000000, which DataOutputStream writes
     * as 3E 00 00 00.
     */
    private int swapEndian(int n) {
        int d = n & 255;
        int c = (n >> 8) & 255;
        int b = (n >> 16) & 255;
        return (((n >> 24) & 255) << 0) | ((d << 24) | (c <<  16) | (b << 8));
    }

    /**
     * Swaps the two bytes, so 1 becomes 0x0100 and is written as 01 00.
     */
    private short swapEndian(short n) {
        short s = (short) (n & 255);
        return (short) ((s << 8) | (((short) ((n >> 8) & 255)) << 0));
    }
}
