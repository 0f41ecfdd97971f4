/*
 * Builds byte packets that all start with a five-byte header: 0x01, 0x02, a big-endian payload
 * length and a command type, followed by a payload specific to each builder. Every builder fills
 * the shared header field through writeHeader and then copies it into a new array. The exception
 * is buildEmptyPacket, which returns the field itself, so a later call on the same instance
 * overwrites that earlier result. initKeys stands apart: it fills static GlobalConfig key and
 * timestamp fields and stores BlockCipher.encrypt results derived from them.
 */
package com.dranerio.util.parser;

import android.util.Log;

import com.dranerio.util.config.BlockCipher;
import com.dranerio.util.config.GlobalConfig;
import com.dranerio.util.config.TextUtil;

public final class CommandPacketBuilder {
    private byte[] header = new byte[5];

    public static void initKeys() {
        GlobalConfig.keyPart1 = "KEYPART1".getBytes();
        GlobalConfig.keyPart2 = "KEYPART2".getBytes();
        // the same key pair encrypts the card and key-in blocks
        GlobalConfig.primaryKey = GlobalConfig.keyPart1;
        GlobalConfig.secondaryKey = GlobalConfig.keyPart2;
        // The head keeps the first eight timestamp characters and the tail everything from index 6
        // on, so characters 6 and 7 appear in both.
        GlobalConfig.timestampHead = TextUtil.currentTimestamp().substring(0, 8).getBytes();
        GlobalConfig.timestampTail = TextUtil.currentTimestamp().substring(6).getBytes();
        new BlockCipher();
        GlobalConfig.headBuffer = BlockCipher.encrypt(GlobalConfig.keyPart1, GlobalConfig.keyPart2, GlobalConfig.timestampHead);
        GlobalConfig.tailBuffer = BlockCipher.encrypt(GlobalConfig.keyPart1, GlobalConfig.keyPart2, GlobalConfig.timestampTail);
    }

    // header layout: 0x01 0x02, payload length (high, low), command type
    private void writeHeader(byte commandType, int length) {
        this.header[0] = (byte) 1;
        this.header[1] = (byte) 2;
        // The length fits these two bytes only up to 65535; the 19-byte display payload gives 0x00
        // 0x13.
        this.header[2] = (byte) (length / 256);
        this.header[3] = (byte) (length % 256);
        this.header[4] = commandType;
        // Type 0x94 is sent as 0x90 in the header, so both display variants carry the same header
        // type while their payloads differ.
        if (commandType == (byte) -108) {
            this.header[4] = (byte) -112;
        }
    }

    public final byte[] buildEmptyPacket(byte commandType) {
        writeHeader(commandType, 0);
        return this.header;
    }

    /**
     * The payload is 19 bytes: 0x01 0x01, a flag byte, then 16 display bytes; the whole 24-byte
     * packet is also hex-dumped to the info log on every call.
     */
    public final byte[] buildDisplayPacket(byte commandType, byte[] data) {
        int i;
        int length = 0;
        byte[] lBuffer = new byte[19];
        byte[] displayPacket = new byte[(lBuffer.length + 5)];
        lBuffer[0] = (byte) 1;
        lBuffer[1] = (byte) 1;
        if (commandType == (byte) -112) {
            lBuffer[2] = (byte) 0;
            i = 3;
            // blank the display with spaces
            for (int i2 = 0; i2 < 16; i2++) {
                lBuffer[i] = (byte) 32;
                i++;
            }
        } else if (commandType == (byte) -108) {
            lBuffer[2] = (byte) 16;
            i = 3;
            while (length < 8) {
                lBuffer[i] = data[length];
                length++;
                i++;
            }
            length = 0;
            while (length < 8) {
                lBuffer[i] = data[length + 8];
                length++;
                i++;
            }
        }
        // For a command type other than 0x90 or 0x94, payload bytes 2 to 18 stay zero.
        writeHeader(commandType, lBuffer.length);
        System.arraycopy(this.header, 0, displayPacket, 0, 5);
        System.arraycopy(lBuffer, 0, displayPacket, 5, lBuffer.length);
        Log.i("MCT", TextUtil.hexDump(displayPacket, displayPacket.length));
        return displayPacket;
    }

    public final byte[] buildParamPacket(int mode, int firstPointX, int firstPointY) {
        byte[] paramPacket = null;
        byte[] lBuffer = null;
        lBuffer = new byte[5];
        paramPacket = new byte[(lBuffer.length + 5)];
        // Values are split high byte first, so 9600 becomes 0x25 0x80. Values above 65535 lose
        // their upper bits, and firstPointY keeps only its low 8 bits.
        lBuffer[0] = (byte) (mode / 256);
        lBuffer[1] = (byte) (mode % 256);
        lBuffer[2] = (byte) (firstPointX / 256);
        lBuffer[3] = (byte) (firstPointX % 256);
        lBuffer[4] = (byte) firstPointY;
        // Header type 0xA0; the packet is always 10 bytes.
        writeHeader((byte) -96, lBuffer.length);
        System.arraycopy(this.header, 0, paramPacket, 0, 5);
        System.arraycopy(lBuffer, 0, paramPacket, 5, lBuffer.length);
        return paramPacket;
    }

    /**
     * The payload is five single-byte fields followed by the message. msgLength is sent in units
     * of eight, so 384 becomes 48, and it is not checked against message.length. pad, maxLength
     * and the margins keep only their low 8 bits.
     */
    public final byte[] buildFramedPacket(int msgLength, int maxLength, int pad, int marginLeft, int marginRight, byte[] message) {
        byte[] frameData = null;
        byte[] lBuffer = null;
        lBuffer = new byte[(message.length + 5)];
        frameData = new byte[(lBuffer.length + 5)];
        lBuffer[0] = (byte) pad;
        lBuffer[1] = (byte) (msgLength / 8);
        lBuffer[2] = (byte) maxLength;
        lBuffer[3] = (byte) marginLeft;
        lBuffer[4] = (byte) marginRight;
        System.arraycopy(message, 0, lBuffer, 5, message.length);
        writeHeader((byte) 81, lBuffer.length);
        System.arraycopy(this.header, 0, frameData, 0, 5);
        System.arraycopy(lBuffer, 0, frameData, 5, lBuffer.length);
        return frameData;
    }

    /**
     * For data "AB" the payload is 'A' 'B' 0x0D 0x0A, giving a 9-byte packet with header type
     * 0x40.
     */
    public final byte[] buildTextPacket(byte[] data) {
        int i = 0;
        byte[] lBuffer = new byte[(data.length + 2)];
        byte[] textPacket = new byte[(lBuffer.length + 5)];
        int i2 = 0;
        while (i2 < data.length) {
            lBuffer[i] = data[i2];
            i2++;
            i++;
        }
        // terminate the text with CR LF
        lBuffer[i] = (byte) 13;
        lBuffer[i + 1] = (byte) 10;
        writeHeader((byte) 64, lBuffer.length);
        System.arraycopy(this.header, 0, textPacket, 0, 5);
        System.arraycopy(lBuffer, 0, textPacket, 5, lBuffer.length);
        return textPacket;
    }

    /**
     * Wraps one command byte under header type 0x60, six bytes in all.
     */
    public final byte[] buildCommandPacket(byte command) {
        byte[] commandPacket = null;
        byte[] lBuffer = null;
        lBuffer = new byte[1];
        commandPacket = new byte[(lBuffer.length + 5)];
        lBuffer[0] = command;
        writeHeader((byte) 96, lBuffer.length);
        System.arraycopy(this.header, 0, commandPacket, 0, 5);
        System.arraycopy(lBuffer, 0, commandPacket, 5, lBuffer.length);
        return commandPacket;
    }

    /**
     * Same shape as buildCommandPacket, but with header type 0xD6.
     */
    public final byte[] buildAckPacket(byte command) {
        byte[] ackPacket = null;
        byte[] lBuffer = null;
        lBuffer = new byte[1];
        ackPacket = new byte[(lBuffer.length + 5)];
        lBuffer[0] = command;
        writeHeader((byte) -42, lBuffer.length);
        System.arraycopy(this.header, 0, ackPacket, 0, 5);
        System.arraycopy(lBuffer, 0, ackPacket, 5, lBuffer.length);
        return ackPacket;
    }

    /**
     * The payload is the command byte followed by a fixed 0x01, under header type 0x58, seven
     * bytes in all.
     */
    public final byte[] buildTwoBytePacket(byte command) {
        byte[] ackPacket = null;
        byte[] lBuffer = null;
        lBuffer = new byte[2];
        ackPacket = new byte[(lBuffer.length + 5)];
        lBuffer[0] = command;
        lBuffer[1] = (byte) 1;
        writeHeader((byte) 88, lBuffer.length);
        System.arraycopy(this.header, 0, ackPacket, 0, 5);
        System.arraycopy(lBuffer, 0, ackPacket, 5, lBuffer.length);
        return ackPacket;
    }
}
