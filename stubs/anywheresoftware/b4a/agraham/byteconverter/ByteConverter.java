// Stand-in for the add-on library that provides this class, written from the project's own callers:
// hex and text conversions of byte arrays.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Two upper-case hex digits per byte (callers lower-case the result themselves). */
    public String HexFromBytes(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[data[i] & 0xF];
        }
        return new String(out);
    }

    /** Parses pairs of hex digits, either case; an odd length or a non-hex digit throws. */
    public byte[] HexToBytes(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("Odd number of hex digits: " + hex.length());
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("Not a hex digit at " + (2 * i));
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Encodes text in the named charset ("UTF8" and the like). */
    public byte[] StringToBytes(String text, String charset) throws UnsupportedEncodingException {
        return text.getBytes(charset);
    }

    /** Decodes bytes in the named charset. */
    public String StringFromBytes(byte[] data, String charset) throws UnsupportedEncodingException {
        return new String(data, charset);
    }
}
