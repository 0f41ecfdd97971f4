/*
 * Manages a Bluetooth serial-port link to a device. It opens the socket, then runs a reader thread
 * that splits the incoming byte stream into frames and dispatches each one, either as the answer
 * to the last command or as an event posted to the Handler. Commands go out through sendMessage,
 * which records the expected reply code in GlobalConfig and polls until handleFrame, on the reader
 * thread, marks a reply received; the two threads share state only through those GlobalConfig
 * reply fields and the connected and readerRunning flags. The same Runnable connects, disconnects
 * or reads, chosen by connectType. A link counts as usable only after the socket opens, the reader
 * starts, a handshake is sent and the device's group ID matches the one given to the constructor.
 */
package com.dranerio.util.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dranerio.util.config.BlockCipher;
import com.dranerio.util.config.ByteFitter;
import com.dranerio.util.config.GlobalConfig;
import com.dranerio.util.config.TextUtil;
import com.dranerio.util.parser.CommandPacketBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class BluetoothConnection implements Runnable {
    /**
     * RFCOMM service UUID that connectSocket uses to open the socket; it is set once in the static
     * initializer.
     */
    private static UUID SPP_UUID;
    /**
     * Remote device resolved from address in connectSocket and set back to null at the end of a
     * successful closeConnection.
     */
    private BluetoothDevice device;
    /**
     * Receives every event and result message. It must be set before frames arrive or a background
     * connect runs, because those paths call it directly.
     */
    private Handler handler;
    /**
     * Both streams come from GlobalConfig.socket after a connect. The reader thread polls
     * inputStream, while sendMessage writes outputStream on the caller's thread.
     */
    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * Builds the empty command packets sent for the handshake (0x80) and the group ID query
     * (0xD0).
     */
    private CommandPacketBuilder commandFrames;
    /**
     * Chooses which byte holds the body length of a 0x91 frame: frame[8] when true, frame[7] when
     * false. The body starts at frame[9] either way.
     */
    protected boolean extendedLength;
    /**
     * Hardware address passed to getRemoteDevice; connect() uses whatever setAddress or
     * blockConnect last stored here.
     */
    private String address;
    /**
     * Group ID the caller requires. It is mapped through mapGroupId and compared with the ID the
     * device reports; the value ZAQ1 skips the comparison.
     */
    private String targetGroupId;
    /**
     * Selects the branch of run(): 1 connects in the background, 2 disconnects, and any other
     * value reads frames. Every connect path sets it to 3 just before starting the reader thread.
     */
    private int connectType;
    /**
     * True only between a successful connectSocket and closeConnection. sendMessage refuses to
     * write while it is false, and the reader loop returns once it turns false.
     */
    private boolean connected;
    /**
     * Must already be true when the reader thread starts, or run() skips the read loop entirely;
     * closeConnection clears it to stop the loop.
     */
    private boolean readerRunning;
    
    // Group IDs
    private String groupIdSi10;
    /**
     * These four-character values are what mapGroupId can return, and they are compared as strings
     * with the group ID read from the device's 0xD0 reply.
     */
    private String groupIdSi20;
    private String groupIdSi30;
    private String groupIdKt10;
    /**
     * Returned by mapGroupId for a null or unrecognised target ID.
     */
    private String defaultGroupId;

    static {
        // Serial Port Profile UUID
        BluetoothConnection.SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }

    /**
     * Only stores the target group ID, so no Bluetooth call happens here. setHandler, and
     * setAddress when connect() will be used, must follow before connecting.
     */
    public BluetoothConnection(String targetGroupId) {
        this.groupIdSi10 = "SI10";
        this.groupIdSi20 = "SI20";
        this.groupIdSi30 = "SI30";
        this.groupIdKt10 = "KT10";
        this.defaultGroupId = "0000";
        this.commandFrames = new CommandPacketBuilder();
        this.extendedLength = false;
        this.connected = false;
        this.readerRunning = false;
        this.targetGroupId = targetGroupId;
    }
    
    /**
     * Dispatches a complete received frame by its command byte.
     */
    private void handleFrame(byte[] frame) {
        // Byte 4 of a frame is its command code and frame[5] its status, where 0 means success.
        // Reply cases act only when GlobalConfig.expectedReply holds the code sendMessage
        // registered and no reply is recorded yet, so late or unrequested answers are dropped.
        // Event cases post to the handler whatever command is pending.
        switch (frame[4]) {
            case (byte) 0x80: {
                // 0x80 answers the handshake packet that every connect path sends with expected
                // code 1.
                if (GlobalConfig.expectedReply == 1 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }

                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x91: {
                byte[] message = null;
                // The 0x91 body is passed on behind one marker byte: ASCII '1' (0x31) when
                // frame[5] is 0x01, otherwise '2' (0x32). With a body length of 3, the message is
                // 4 bytes long and bytes 1..3 are frame[9..11].
                if (extendedLength) {
                    message = new byte[(frame[8] & 0xFF) + 1];
                    if (frame[5] == 0x01)
                        message[0] = 0x31;
                    else
                        message[0] = 0x32;
                    for (int i = 0; i < (frame[8] & 0xFF); i++) {
                        message[i + 1] = frame[i + 9];
                    }
                    if (GlobalConfig.logLevel.equals("DEBUG"))
                        Log.e("MCT", "BT - Body Length : " + (frame[8] & 0xFF));
                } else {
                    message = new byte[(frame[7] & 0xFF) + 1];
                    if (frame[5] == 0x01)
                        message[0] = 0x31;
                    else
                        message[0] = 0x32;
                    for (int i = 0; i < (frame[7] & 0xFF); i++) {
                        message[i + 1] = frame[i + 9];
                    }
                    if (GlobalConfig.logLevel.equals("DEBUG"))
                        Log.e("MCT", "BT - Body Length : " + (frame[7] & 0xFF));
                }

                // In card mode G the message is rebuilt and encrypted by sendCardData, which posts
                // it as what 19. Otherwise the raw message goes out as what 4.
                if (GlobalConfig.cardMode.equals("G"))
                    sendCardData(message);
                else {
                    Message msg = Message.obtain();
                    msg.what = 4;
                    msg.obj = message;
                    handler.sendMessage(msg);
                    if (GlobalConfig.logLevel.equals("DEBUG"))
                        Log.e("MCT", "BT - Message Send : " + TextUtil.hexDump(message, message.length));
                }
                return;
            }
            case (byte) 0x90: {
                // 0x90 pairs with expected code 2. The reader dispatches it early when its length
                // field is zero.
                if (GlobalConfig.expectedReply == 2 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }

                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x92: {
                // 0x92, 0x93, 0x9A and 0x9B each forward only the status byte frame[5], as a
                // one-byte array, under what codes 5, 6, 17 and 18.
                byte[] tmp = new byte[1];
                tmp[0] = frame[5];

                Message msg = Message.obtain();
                msg.what = 5;
                msg.obj = tmp;
                handler.sendMessage(msg);
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", TextUtil.hexDump(tmp, 1));
                return;
            }
            case (byte) 0x93: {
                byte[] tmp = new byte[1];
                tmp[0] = frame[5];

                Message msg = Message.obtain();
                msg.what = 6;
                msg.obj = tmp;
                handler.sendMessage(msg);
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", TextUtil.hexDump(tmp, 1));
                return;
            }
            case (byte) 0x99: {
                // 0x99 forwards the eight bytes frame[5..12] as what 16.
                byte[] rawData = new byte[8];

                for (int i = 0; i < 8; i++) {
                    rawData[i] = frame[i + 5];
                }

                Message msg = Message.obtain();
                msg.what = 16;
                msg.obj = rawData;
                handler.sendMessage(msg);
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "BT - Message Send : " + TextUtil.hexDump(rawData, 8));
                return;
            }
            case (byte) 0x9A: {
                byte[] tmp = new byte[1];

                tmp[0] = frame[5];

                Message msg = Message.obtain();
                msg.what = 17;
                msg.obj = tmp;
                handler.sendMessage(msg);

                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", TextUtil.hexDump(tmp, 1));
                return;
            }
            case (byte) 0x9B: {
                byte[] tmp = new byte[1];
                tmp[0] = frame[5];

                Message msg = Message.obtain();
                msg.what = 18;
                msg.obj = tmp;
                handler.sendMessage(msg);
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", TextUtil.hexDump(tmp, 1));
                return;
            }
            case (byte) 0x98: {
                if (GlobalConfig.expectedReply == 18 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }

                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xA0: {
                // 0xA0, 0xC0 and 0x98 acknowledge commands registered with expected codes 3, 4 and
                // 18. 0xD6 pairs with code 19 in the same way.
                if (GlobalConfig.expectedReply == 3 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xA1: {
                // 0xA1 reports a point. frame[5] 0x40 gives flag 1 and 0x20 gives flag 0; any
                // other value posts nothing and only clears replySuccess.
                int eventCode = -1;

                if (frame[5] == 0x40) {
                    eventCode = 1;
                } else if (frame[5] == 0x20) {
                    eventCode = 0;
                } else {
                    GlobalConfig.replySuccess = false;
                }
                int x = 0;
                int y = 0;

                // x is read big-endian from frame[6] and frame[7]; adding 256 to a negative low
                // byte turns it back into 0..255. For frame[6]=0x01 and frame[7]=(byte)0x90, which
                // is -112, x = 256 + 144 = 400.
                if (frame[7] < 0) {
                    x = (frame[6] * 256) + (frame[7] + 256);
                } else {
                    x = (frame[6] * 256) + frame[7];
                }

                // y is built the same way from frame[8] and frame[9].
                if (frame[9] < 0) {
                    y = (frame[8] * 256) + (frame[9] + 256);
                } else {
                    y = (frame[8] * 256) + frame[9];
                }

                if (eventCode >= 0) {
                    // Posted as what 7 with the array {flag, x, y}.
                    int[] pos = new int[3];
                    pos[0] = eventCode;
                    pos[1] = x;
                    pos[2] = y;

                    Message msg = Message.obtain();
                    msg.what = 7;
                    msg.obj = pos;
                    handler.sendMessage(msg);

                    if (GlobalConfig.logLevel.equals("DEBUG")) {
                        Log.e("MCT", "point flag : " + pos[0]);
                        Log.e("MCT", "point X : " + pos[1]);
                        Log.e("MCT", "point Y : " + pos[2]);
                    }
                }

                return;
            }
            case (byte) 0xC0: {
                if (GlobalConfig.expectedReply == 4 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }

                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xC1: {
                if (GlobalConfig.expectedReply == 5 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                        // On success, 0xC1 also forwards the 193 bytes starting at frame[5],
                        // status byte included, as what 8. The frame must therefore hold at least
                        // 198 bytes, which fits inside the reader's 512-byte buffer.
                        byte[] cardInfo = new byte[193];

                        for (int i = 0; i < cardInfo.length; i++) {
                            cardInfo[i] = frame[i + 5];
                        }

                        Message msg = Message.obtain();
                        msg.what = 8;
                        msg.obj = cardInfo;
                        handler.sendMessage(msg);

                        if (GlobalConfig.logLevel.equals("DEBUG"))
                            Log.e("MCT", TextUtil.hexDump(cardInfo, 193));
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xD0: {
                if (GlobalConfig.expectedReply == 6 && !GlobalConfig.replyReceived) {
                    // 0xD0 answers the query from checkGroupId (expected code 6) and fills
                    // GlobalConfig.printInfo. The product code is at 6, an 8-byte firmware string
                    // at 7, a 10-byte serial at 15, the 4-byte group ID at 25, two 8-byte IDs at
                    // 29 and 37, and four flag bytes at 45..48, where only the value 1 means true.
                    if (frame[5] == 0) {
                        if (GlobalConfig.logLevel.equals("DEBUG"))
                            Log.e("MCT", "BT - print info Data : " + TextUtil.hexDump(frame, 60));
                        byte[] copy = new byte[1];
                        System.arraycopy(frame, 6, copy, 0, 1);
                        GlobalConfig.printInfo.MCT_PRODUCTCODE = copy[0];
                        copy = new byte[8];
                        System.arraycopy(frame, 7, copy, 0, 8);
                        // new String decodes with the platform default charset and keeps every
                        // byte, including any padding the device sends, so a group ID with
                        // trailing bytes will not equal a plain four-letter string.
                        GlobalConfig.printInfo.MCT_FWVer = new String(copy);
                        copy = new byte[10];
                        System.arraycopy(frame, 15, copy, 0, 10);
                        GlobalConfig.printInfo.MCT_SerialNo = new String(copy);
                        copy = new byte[4];
                        System.arraycopy(frame, 25, copy, 0, 4);
                        GlobalConfig.printInfo.MCT_GROUPID = new String(copy);
                        // These two copies write into arrays that printInfo already holds, so each
                        // of those arrays must be at least 8 bytes long.
                        System.arraycopy(frame, 29, GlobalConfig.printInfo.MCT_SAMID, 0, 8);
                        System.arraycopy(frame, 37, GlobalConfig.printInfo.MCT_SAMPCHIPNO, 0, 8);

                        copy = new byte[1];
                        System.arraycopy(frame, 45, copy, 0, 1);
                        if (copy[0] == 1)
                            GlobalConfig.printInfo.MCT_PRINT_YN = true;
                        else
                            GlobalConfig.printInfo.MCT_PRINT_YN = false;

                        copy = new byte[1];
                        System.arraycopy(frame, 46, copy, 0, 1);
                        if (copy[0] == 1)
                            GlobalConfig.printInfo.MCT_CARD_YN = true;
                        else
                            GlobalConfig.printInfo.MCT_CARD_YN = false;

                        copy = new byte[1];
                        System.arraycopy(frame, 47, copy, 0, 1);
                        if (copy[0] == 1)
                            GlobalConfig.printInfo.MCT_MSR_TR2_YN = true;
                        else
                            GlobalConfig.printInfo.MCT_MSR_TR2_YN = false;

                        copy = new byte[1];
                        System.arraycopy(frame, 48, copy, 0, 1);
                        if (copy[0] == 1)
                            GlobalConfig.printInfo.MCT_SIGN_YN = true;
                        else
                            GlobalConfig.printInfo.MCT_SIGN_YN = false;

                        if (GlobalConfig.logLevel.equals("DEBUG")) {
                            Log.e("MCT", "" + GlobalConfig.printInfo.MCT_PRODUCTCODE);
                            Log.e("MCT", "" + new String(GlobalConfig.printInfo.MCT_FWVer));
                            Log.e("MCT", "" + new String(GlobalConfig.printInfo.MCT_SerialNo));
                            Log.e("MCT", "" + new String(GlobalConfig.printInfo.MCT_GROUPID));
                            Log.e("MCT", "" + TextUtil.hexDump(GlobalConfig.printInfo.MCT_SAMID, GlobalConfig.printInfo.MCT_SAMID.length));
                            Log.e("MCT", "" + TextUtil.hexDump(GlobalConfig.printInfo.MCT_SAMPCHIPNO, GlobalConfig.printInfo.MCT_SAMPCHIPNO.length));
                            Log.e("MCT", "" + GlobalConfig.printInfo.MCT_PRINT_YN);
                            Log.e("MCT", "" + GlobalConfig.printInfo.MCT_CARD_YN);
                            Log.e("MCT", "" + GlobalConfig.printInfo.MCT_MSR_TR2_YN);
                            Log.e("MCT", "" + GlobalConfig.printInfo.MCT_SIGN_YN);
                        }
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xD5: {
                if (GlobalConfig.expectedReply == 21 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                        // On success, 0xD5, 0xD7, 0x61, 0x63 and 0x65 also store the byte after
                        // the status, frame[6], in their own GlobalConfig field. The caller reads
                        // it after sendMessage returns 1.
                        GlobalConfig.replyD5Value = frame[6];
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xD6: {
                if (GlobalConfig.expectedReply == 19 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0xD7: {
                if (GlobalConfig.expectedReply == 20 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                        GlobalConfig.replyD7Value = frame[6];
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x50: {
                // 0x50..0x52, 0x58, 0x59 and 0x60..0x65 pair with expected codes 13..15, 16, 17
                // and 7..12; only a status of 0 counts as success.
                if (GlobalConfig.expectedReply == 13 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x51: {
                if (GlobalConfig.expectedReply == 14 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x52: {
                if (GlobalConfig.expectedReply == 15 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x58: {
                if (GlobalConfig.expectedReply == 16 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x59: {
                if (GlobalConfig.expectedReply == 17 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x60: {
                if (GlobalConfig.expectedReply == 7 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x61: {
                if (GlobalConfig.expectedReply == 8 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                        GlobalConfig.reply61Value = frame[6];
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x62: {
                if (GlobalConfig.expectedReply == 9 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x63: {
                if (GlobalConfig.expectedReply == 10 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                        GlobalConfig.reply63Value = frame[6];
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x64: {
                if (GlobalConfig.expectedReply == 11 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
            case (byte) 0x65: {
                if (GlobalConfig.expectedReply == 12 && !GlobalConfig.replyReceived) {
                    if (frame[5] == 0) {
                        GlobalConfig.replySuccess = true;
                        GlobalConfig.reply65Value = frame[6];
                    } else {
                        GlobalConfig.replySuccess = false;
                    }
                    GlobalConfig.replyReceived = true;
                }
                return;
            }
        }
    }

    public static boolean isBluetoothEnabled() {
        try {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_is_enabled Start");
            // Any exception, for example from a null GlobalConfig.adapter, is reported as false
            // rather than thrown.
            boolean enabled = GlobalConfig.adapter.isEnabled();
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_is_enabled End");
            return enabled;
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "BT_is_enabled error : " + e.toString());
            return false;
        }
    }

    private static boolean waitForResponse(int expectedReply, int timeout) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Polls GlobalConfig.replyReceived, which the reader thread sets in handleFrame, until it
        // is true or timeout milliseconds have passed. The calling thread spins the whole time,
        // and the return value tells whether a reply arrived before the deadline.
        while (startTime + timeout > System.currentTimeMillis()) {
            if (GlobalConfig.replyReceived) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void sendCardData(byte[] cardDataBytes) {
        // Turns a 0x91 message into a record posted as what 19: a 44-byte clear header followed by
        // the encrypted text type|body|serial|product code|timestamp. Marker byte 49 ('1') gives
        // type R and anything else gives S.
        final byte[] cardData = new byte[cardDataBytes.length - 1];
        String cardType = "R";
        System.arraycopy(cardDataBytes, 1, cardData, 0,
                cardDataBytes.length - 1);
        if (cardDataBytes[0] == 49)
            cardType = "R";
        else
            cardType = "S";
        String str = "";
        str = String.valueOf(str) + cardType + "|";
        String clear = new String(cardData);
        str = String.valueOf(String.valueOf(str) + clear) + "|"
                + GlobalConfig.printInfo.MCT_SerialNo + "|"
                + (int) GlobalConfig.printInfo.MCT_PRODUCTCODE + "|"
                + TextUtil.currentTimestamp();
        byte[] dataBlock = new byte[str.length()];
        System.arraycopy(str.getBytes(), 0, dataBlock, 0, dataBlock.length);
        byte[] encryptedData = null;
        Log.e("MCT", "card size:" + dataBlock.length);
        // initKeys runs before GlobalConfig.primaryKey and secondaryKey are used by the block loop
        // below.
        CommandPacketBuilder.initKeys();
        // Rounds the text length up to a multiple of 8 for the block cipher. 45 bytes give 8 - 5 +
        // 45 = 48, while 48 stays 48.
        int paddedLength = dataBlock.length;
        if (dataBlock.length % 8 > 0)
            paddedLength = 8 - dataBlock.length % 8 + dataBlock.length;

        // The masked field is the body up to the first '=', or its first 16 characters when there
        // is none. Without an '=', the body must have at least 16 characters or substring throws.
        String maskedPan = new String(cardData);
        if (maskedPan.indexOf("=") >= 0)
            maskedPan = maskedPan.substring(0, maskedPan.indexOf("="));
        else
            maskedPan = maskedPan.substring(0, 16);
        // 44-byte clear header followed by the encrypted payload
        byte[] fixedHeader = new byte[paddedLength + 44];
        String productSeparator = "|";
        // Header layout: byte 0 is the type and byte 1 is '|'. Bytes 2..17 hold the masked field
        // fitted to 16 bytes, and byte 18 is '|'. Bytes 19..22 and 23..26 hold the clear and
        // padded lengths as decimal text fitted to 4 bytes. Bytes 27..34 hold headBuffer, 35..42
        // hold tailBuffer, and byte 43 is '|'. For 45 clear bytes the record is 48 + 44 = 92
        // bytes.
        System.arraycopy(cardType.getBytes(), 0, fixedHeader, 0, 1);
        fixedHeader[1] = productSeparator.getBytes()[0];
        System.arraycopy(ByteFitter.fitBytes(maskedPan.getBytes(), 16), 0, fixedHeader, 2, 16);
        fixedHeader[18] = "|".getBytes()[0];
        System.arraycopy(ByteFitter.fitBytes(Integer.toString(dataBlock.length).getBytes(), 4), 0, fixedHeader, 19, 4);
        System.arraycopy(ByteFitter.fitBytes(Integer.toString(paddedLength).getBytes(), 4), 0, fixedHeader, 23, 4);
        System.arraycopy(GlobalConfig.headBuffer, 0, fixedHeader, 27, 8);
        System.arraycopy(GlobalConfig.tailBuffer, 0, fixedHeader, 35, 8);
        fixedHeader[43] = productSeparator.getBytes()[0];

        new BlockCipher();
        final byte[] cardDataResult = new byte[paddedLength];
        encryptedData = new byte[paddedLength];
        byte[] dataChunk = new byte[8];
        // Padding bytes are spaces (32), so the unused tail of the last block is never left as
        // zeros.
        for (int i = 0; i < paddedLength; i++)
            cardDataResult[i] = 32;
        System.arraycopy(dataBlock, 0, cardDataResult, 0, dataBlock.length);
        // Each 8-byte block is encrypted on its own with the same two keys and written back at the
        // same offset in encryptedData.
        for (int i = 0; i < paddedLength; i += 8) {
            System.arraycopy(cardDataResult, i, dataChunk, 0, 8);
            final byte[] encryptedChunk = BlockCipher.encryptBlock(
                    GlobalConfig.primaryKey, GlobalConfig.secondaryKey, dataChunk);
            System.arraycopy(encryptedChunk, 0, encryptedData, i, 8);
        }
        System.arraycopy(encryptedData, 0, fixedHeader, 44, paddedLength);
        Message msg = Message.obtain();
        msg.what = 19;
        msg.obj = fixedHeader;
        handler.sendMessage(msg);

        if (GlobalConfig.logLevel.equals("DEBUG")) {
            Log.e("MCT", "BT - Message Send : " + TextUtil.hexDump(encryptedData, encryptedData.length));
            Log.e("MCT", "BT - Message Send : " + TextUtil.hexDump(fixedHeader, fixedHeader.length));
        }
    }

    /**
     * Returns true at once if the adapter is already on. Otherwise it returns what
     * adapter.enable() reports, which only means the request was accepted and not that the radio
     * is up yet. Exceptions become false.
     */
    public static boolean enableBluetooth() {
        try {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_set_enabled Start");
            boolean result = true;
            if (!GlobalConfig.adapter.isEnabled())
                result = GlobalConfig.adapter.enable();
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_set_enabled End");
            return result;
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "BT_set_enabled error : " + e.toString());
            return false;
        }
    }

    /**
     * Translates the caller's target ID into the ID the device reports: XSW2, CDE3, VFR4 and BGT5
     * map to SI10, SI20, SI30 and KT10. Null or any other value gives 0000.
     */
    private String mapGroupId(String groupId) {
        try {
            String result;

            if (groupId == null) {
                result = defaultGroupId;
            } else if (groupId.equals("XSW2")) {
                result = groupIdSi10;
            } else if (groupId.equals("CDE3")) {
                result = groupIdSi20;
            } else if (groupId.equals("VFR4")) {
                result = groupIdSi30;
            } else if (groupId.equals("BGT5")) {
                result = groupIdKt10;
            } else {
                result = defaultGroupId;
            }

            return result;
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", e.toString());
            return defaultGroupId;
        }
    }

    /**
     * Unlike enableBluetooth, an adapter that is already off returns false here, and
     * resetBluetooth reads that as a failure.
     */
    public static boolean disableBluetooth() {
        try {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_set_disabled Start");
            boolean result = true;
            if (GlobalConfig.adapter.isEnabled())
                result = GlobalConfig.adapter.disable();
            else
                result = false;
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_set_disabled End");
            return result;
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "BT_set_disabled error : " + e.toString());
            return false;
        }
    }

    /**
     * Cycles the adapter. When it is on, this disables it, waits 4 s, re-enables it and waits 6 s
     * more after a successful enable request, so the caller can block about 10 s. If disabling
     * fails, it returns false without re-enabling. When the adapter is off, it only enables it and
     * waits 6 s.
     */
    public static boolean resetBluetooth() {
        boolean result = false;
        if (GlobalConfig.adapter.isEnabled()) {
            if (disableBluetooth()) {
                try {
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                result = enableBluetooth();
                if (result) {
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            result = enableBluetooth();
            if (result) {
                try {
                    Thread.sleep(6000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void startReaderThread() {
        // Starts a new thread on this same object. The branch of run() it takes depends on
        // connectType at that moment, so callers set connectType and readerRunning first.
        new Thread(this).start();
    }

    private boolean closeConnection() {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== bt_thread_stop Start");
        // Both flags are cleared first so the reader loop returns at its next pass. The 2 s sleep
        // gives it time to do so before its stream is closed.
        readerRunning = false;
        connected = false;
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Resources close in the order input, output, socket. The first failure returns false at
        // once and leaves the later resources and device untouched. Called before any connection,
        // the null streams throw here and the result is false.
        try {
            inputStream.close();
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", e.toString());
            return false;
        }
        if (GlobalConfig.logLevel.equals("DEBUG"))
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "InputStream Close");

        try {
            outputStream.close();
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", e.toString());
            return false;
        }
        if (GlobalConfig.logLevel.equals("DEBUG"))
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "OutputStream Close");

        try {
            GlobalConfig.socket.close();
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", e.toString());
            return false;
        }
        if (GlobalConfig.logLevel.equals("DEBUG"))
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "BluetoothSocket Close");

        device = null;
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== bt_thread_stop End");

        return true;
    }

    private boolean connectSocket() {
        try {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT",
                        "=============================== bt_connect Start");
            // Opens an RFCOMM socket to address with SPP_UUID and keeps it in GlobalConfig.socket.
            // socket.connect() blocks this thread until the link is up or fails. The method
            // returns true with both streams set, or false on any error.
            device = GlobalConfig.adapter.getRemoteDevice(address);
            GlobalConfig.socket = device
                    .createRfcommSocketToServiceRecord(SPP_UUID);
            // TimeoutTask runs on its own thread with the handler while connect() blocks.
            // GlobalConfig.connected stays false until connect() returns.
            TimeoutTask timeoutTask = new TimeoutTask(handler);
            GlobalConfig.connected = false;
            new Thread(timeoutTask).start();
            GlobalConfig.socket.connect();
            GlobalConfig.connected = true;
            inputStream = GlobalConfig.socket.getInputStream();
            outputStream = GlobalConfig.socket.getOutputStream();
            if (GlobalConfig.logLevel.equals("DEBUG")) {
                Log.e("MCT",
                        "bt_connect socket : " + GlobalConfig.socket.toString());
                Log.e("MCT",
                        "=============================== bt_connect End");
            }
        } catch (IOException e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "bt_connect error(IOException) : " + e.toString());
            // Every exit, success or failure, leaves GlobalConfig.connected true; success itself
            // is reported only through the return value and the instance field.
            GlobalConfig.connected = true;
            return false;
        } catch (Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "bt_connect error(Exception) : " + e.toString());
            try {
                if (GlobalConfig.socket != null)
                    GlobalConfig.socket.close();
            } catch (IOException ee) {
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "bt_connect error(IOException2) : " + ee.toString());
                GlobalConfig.connected = true;
                return false;
            }
            GlobalConfig.connected = true;
            return false;
        }
        return true;
    }

    private boolean checkGroupId() {
        try {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "checkGroupId START");
            // Returns true without asking the device when targetGroupId is ZAQ1. Otherwise it
            // sends the 0xD0 query, waits up to 3 s for handleFrame to fill printInfo, and returns
            // whether the reported group ID equals mapGroupId(targetGroupId). With no reply in
            // time, the comparison uses whatever MCT_GROUPID already held. A null targetGroupId
            // throws inside the try and ends as false.
            if (!targetGroupId.equals("ZAQ1")) {
                byte[] command = commandFrames
                        .buildEmptyPacket((byte) 0xD0);
                sendMessage(command, 6, 3000);

                String mappedGroupId = mapGroupId(targetGroupId);

                if (GlobalConfig.logLevel.equals("DEBUG")) {
                    Log.e("MCT", "BT - 프린트 정보 : " + (int) GlobalConfig.printInfo.MCT_PRODUCTCODE + "," + GlobalConfig.printInfo.MCT_FWVer + "," + GlobalConfig.printInfo.MCT_SerialNo);
                    Log.e("MCT", "BT - 프린트 정보 : " + GlobalConfig.printInfo.MCT_GROUPID + "," + mappedGroupId);
                }
                if (GlobalConfig.printInfo.MCT_GROUPID == null) {
                    if (GlobalConfig.logLevel.equals("DEBUG"))
                        Log.e("MCT", "checkGroupId END - false");
                    return false;
                } else if (GlobalConfig.printInfo.MCT_GROUPID
                        .equals(mappedGroupId)) {
                    if (GlobalConfig.logLevel.equals("DEBUG"))
                        Log.e("MCT", "checkGroupId END - true");
                    return true;
                } else {
                    if (GlobalConfig.logLevel.equals("DEBUG"))
                        Log.e("MCT", "checkGroupId END - false");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Send message and wait for response.
     */
    public final int sendMessage(byte[] data, int expectedReply, int timeout) {
        // Returns 1 on success. It returns 0 when the device answers with a non-zero status, when
        // the wait times out, or when the write fails, and -3 when not connected. With
        // expectedReply 0 it only writes and returns 1.
        int result = 1;
        try {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_send_message Start");
            if (connected == false) {
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "=============================== BT_send_message End - MCT_OP_NO_CONNECT_FROM_DEVICE");
                return -3;
            }
            byte[] sendData = new byte[data.length];
            System.arraycopy(data, 0, sendData, 0, sendData.length);
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "Send Data : " + TextUtil.hexDump(sendData, sendData.length));

            // reset the reply flags before writing, so an answer that comes at once is kept
            if (expectedReply != 0) {
                GlobalConfig.expectedReply = expectedReply;
                GlobalConfig.replyReceived = false;
                GlobalConfig.replySuccess = false;
            }
            outputStream.write(sendData);
            outputStream.flush();

            if (expectedReply == 0) {
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "=============================== BT_send_message End - MCT_SUCCESS");
                return result;
            }

            // A timeout leaves replySuccess at the false value set before the write, so it ends in
            // 0, the same as a failed status.
            waitForResponse(expectedReply, timeout);
            if (GlobalConfig.replySuccess) {
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "=============================== BT_send_message End - MCT_SUCCESS");
                return result;
            } else {
                return 0;
            }
        } catch (IOException e) {
            if (GlobalConfig.logLevel.equals("DEBUG")) {
                Log.e("MCT", "=============================== BT_send_message End - MCT_FAIL");
                Log.e("MCT", e.toString());
            }
            return 0;
        }
    }

    public final void setHandler(Handler handler) {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== set_handler : " + handler.toString());
        this.handler = handler;
    }

    public final void setAddress(String address) {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== set_address : " + address);
        this.address = address;
    }

    /**
     * Connects on the caller's thread and returns a status: -3 adapter off, -1 already connected,
     * -4 socket failed, -6 group ID mismatch (the link is closed again), 1 success. It stores the
     * address first, so connect() can reuse it later.
     */
    public final int blockConnect(String address) {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== BT_block_connect Start");
        setAddress(address);
        int result = 1;
        if (!GlobalConfig.adapter.isEnabled()) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_NO_CONNECT_FROM_DEVICE");
            return -3;
        }
        if (connected) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_ALREADY_OPENED");
            return -1;
        }
        // An ongoing discovery is cancelled before connecting, since an inquiry scan slows down
        // RFCOMM connection setup.
        if (GlobalConfig.adapter.isDiscovering())
            GlobalConfig.adapter.cancelDiscovery();
        connected = connectSocket();
        if (!connected) {
            readerRunning = false;
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_NO_CONNECT_FROM_BT");
            return -4;
        }
        // connectType 3 and readerRunning true must be set before the thread starts; otherwise
        // run() would take another branch or skip the read loop.
        connectType = 3;
        readerRunning = true;
        startReaderThread();
        // The 500 ms pause gives the new reader thread time to start before the first command is
        // sent.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte[] command = commandFrames
                .buildEmptyPacket((byte) 0x80);
        // Handshake 0x80 with expected code 1 and a 1 s wait. Its result does not change the
        // outcome; only the group ID check does.
        sendMessage(command, 1, 1000);
        if (!checkGroupId()) {
            closeConnection();
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_NO_SUPPORT_FROM_DEVICE");
            return -6;
        }
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== BT_block_connect End - MCT_SUCCESS");
        return result;
    }

    public final boolean isConnected() {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== BT_is_connect");
        // Reports only the instance flag, which the connect paths set and closeConnection clears;
        // it does not query the socket.
        return connected;
    }

    public final int connect() {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== BT_block_connect Start");
        // Follows the same sequence and status codes as blockConnect, but uses the address already
        // stored by setAddress or an earlier blockConnect.
        int result = 1;
        if (!GlobalConfig.adapter.isEnabled()) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_NO_CONNECT_FROM_DEVICE");
            return -3;
        }
        if (connected) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_ALREADY_OPENED");
            return -1;
        }
        if (GlobalConfig.adapter.isDiscovering())
            GlobalConfig.adapter.cancelDiscovery();
        connected = connectSocket();
        if (!connected) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_NO_CONNECT_FROM_BT");
            readerRunning = false;
            return -4;
        }
        connectType = 3;
        readerRunning = true;
        startReaderThread();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte[] command = commandFrames
                .buildEmptyPacket((byte) 0x80);
        sendMessage(command, 1, 1000);
        if (!checkGroupId()) {
            closeConnection();
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_block_connect End - MCT_OP_NO_SUPPORT_FROM_DEVICE");
            return -6;
        }
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== BT_block_connect End - MCT_SUCCESS");
        return result;
    }

    /**
     * Close the connection (blocking call)
     * @return true if closed successfully
     */
    public final boolean close() {
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== BT_block_Close");
        // Blocks for at least the 2 s sleep inside closeConnection.
        return closeConnection();
    }

    @Override
    public final void run() {
        // Background connect: the same steps as connect(), with each outcome posted as what 12 and
        // the status in arg1 (-3, -1, -4, -6 or 1). One Message is obtained and sent exactly once
        // on each path.
        if (connectType == 1) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_CONNECT_TYPE Thread Start");
            Message msg = Message.obtain();
            if (!GlobalConfig.adapter.isEnabled()) {
                readerRunning = false;
                msg.what = 12;
                msg.arg1 = -3;
                handler.sendMessage(msg);
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "=============================== BT_CONNECT_TYPE Thread End - MCT_OP_NO_CONNECT_FROM_DEVICE");
                return;
            }
            if (connected) {
                msg.what = 12;
                msg.arg1 = -1;
                handler.sendMessage(msg);
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "===============================  BT_CONNECT_TYPE Thread End - MCT_OP_ALREADY_OPENED");
                return;
            }
            if (GlobalConfig.adapter.isDiscovering())
                GlobalConfig.adapter.cancelDiscovery();
            connected = connectSocket();
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "BT Connect Result : " + connected);
            if (!connected) {
                msg.what = 12;
                msg.arg1 = -4;
                handler.sendMessage(msg);
                readerRunning = false;
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "=============================== BT_CONNECT_TYPE Thread End - MCT_OP_NO_CONNECT_FROM_BT");
                return;
            }
            // Setting connectType to 3 before startReaderThread makes the new thread read frames
            // while this one carries on with the handshake.
            connectType = 3;
            readerRunning = true;
            startReaderThread();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "Sleep Error : " + e.toString());
            }
            byte[] command = commandFrames
                    .buildEmptyPacket((byte) 0x80);
            int result = sendMessage(command, 1, 1000);
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "BT - 일반 모드 : " + result);
            if (!checkGroupId()) {
                closeConnection();
                msg.what = 12;
                msg.arg1 = -6;
                handler.sendMessage(msg);
                readerRunning = false;
                if (GlobalConfig.logLevel.equals("DEBUG"))
                    Log.e("MCT", "=============================== BT_CONNECT_TYPE Thread End - MCT_OP_NO_SUPPORT_FROM_DEVICE");
                return;
            }
            msg.what = 12;
            msg.arg1 = 1;
            handler.sendMessage(msg);
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_CONNECT_TYPE Thread End - MCT_SUCCESS");
        } else if (connectType == 2) {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_DISCONNECT_TYPE Thread Start");
            // Background disconnect: posts what 13 with arg1 1 when closeConnection succeeded, and
            // 0 otherwise.
            boolean result = closeConnection();
            Message msg = Message.obtain();
            msg.what = 13;
            if (result) {
                msg.arg1 = 1;
            } else {
                msg.arg1 = 0;
            }
            handler.sendMessage(msg);
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_DISCONNECT_TYPE Thread End");
        } else {
            if (GlobalConfig.logLevel.equals("DEBUG"))
                Log.e("MCT", "=============================== BT_DATA_TYPE Thread Start");
            // Reads one byte at a time, only when available() reports one waiting. The loop
            // therefore polls without blocking and can notice readerRunning or connected turning
            // false.
            if (readerRunning) {
                try {
                    byte[] frameBuffer = new byte[512];
                    int length = 0;
                    int state;
                    // Stop when the adapter is off (10) or turning off (13)
                    while (((state = GlobalConfig.adapter.getState()) != 10)
                            && (state != 13)) {
                        if (!readerRunning) {
                            if (GlobalConfig.logLevel.equals("DEBUG"))
                                Log.e("MCT", "=============================== BT_DATA_TYPE Thread End - Thread End");
                            return;
                        }
                        if (!connected) {
                            if (GlobalConfig.logLevel.equals("DEBUG"))
                                Log.e("MCT", "=============================== BT_DATA_TYPE Thread End - BT Disconnect");
                            return;
                        } else if (inputStream.available() > 0) {
                            frameBuffer[length] = (byte) inputStream.read();
                            length++;
                            if (GlobalConfig.logLevel.equals("DEBUG"))
                                Log.e("MCT", "BT - read Recv Data : " + TextUtil.hexDump(frameBuffer, length));

                            // Resync rules: the buffer restarts when it reaches 512 bytes, when
                            // the first byte is not 0x01, or when the first two are not 0x01 0x02.
                            // The next byte is then written at index 0.
                            if ((length >= 512)
                                    || ((length == 1) && (frameBuffer[0] != 0x01))
                                    || ((length == 2) && ((frameBuffer[0] != 0x01) || (frameBuffer[1] != 0x02)))) {
                                length = 0;
                            }

                            // A 0x90 frame with a zero length field is dispatched at exactly 6
                            // bytes so that its status at frame[5] is included; the general rule
                            // below would fire at 5.
                            if ((frameBuffer[4] == (byte) 0x90)
                                    && ((256 * frameBuffer[2] + frameBuffer[3]) == 0)) {
                                if (length == 6) {
                                    if (GlobalConfig.logLevel.equals("DEBUG"))
                                        Log.e("MCT", "BT - Card read Recv Data : " + TextUtil.hexDump(frameBuffer, length));
                                    handleFrame(frameBuffer);
                                    length = 0;
                                }
                            } else if (length >= 4
                                    && ((frameBuffer[2] & 0xFF) * 256 + (frameBuffer[3] & 0xFF) == length - 5)) {
                                // Any other frame is complete when the big-endian length field in
                                // bytes 2..3 equals the bytes received minus 5. A field of 0x0002,
                                // for example, completes the frame at its 7th byte. The buffer is
                                // reused for the next frame, so handleFrame copies what it keeps.
                                if (GlobalConfig.logLevel.equals("DEBUG"))
                                    Log.e("MCT", "BT - Recv Data : " + TextUtil.hexDump(frameBuffer, length));
                                handleFrame(frameBuffer);
                                length = 0;
                            }
                        }
                    }
                    // Reached only when the adapter state ends the loop; the link is closed
                    // because the adapter is going off.
                    closeConnection();
                    if (GlobalConfig.logLevel.equals("DEBUG")) {
                        Log.e("MCT", "=============================== BT_DATA_TYPE Thread End - STATE : " + state);
                    }
                    return;
                } catch (IOException e) {
                    // A read failure stops the reader and closes the link.
                    readerRunning = false;
                    if (GlobalConfig.logLevel.equals("DEBUG")) {
                        Log.e("MCT", "=============================== BT_DATA_TYPE Thread End - IOException");
                        Log.e("MCT", e.toString());
                    }
                    closeConnection();
                }
            }
        }
        if (GlobalConfig.logLevel.equals("DEBUG"))
            Log.e("MCT", "=============================== Thread End");
    }

}
