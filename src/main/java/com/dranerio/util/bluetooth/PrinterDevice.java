/*
 * Drives a Bluetooth printing device through one object. The constructor creates the
 * BluetoothConnection and sets GlobalConfig.adapter, which BluetoothScanner reads. Nearly every
 * command follows one pattern: return -4 if not connected, otherwise build a packet with
 * CommandPacketBuilder, send it with sendMessage(packet, code, 3000) and return that result, with
 * 1 taken as success. Reply values are not returned by sendMessage but read afterwards from
 * GlobalConfig fields such as printInfo, reply61Value, replyD5Value and replyD7Value. Print calls
 * pause GlobalConfig.printSleep ms after each send, and connecting first stops any running scan.
 */
package com.dranerio.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.dranerio.util.bitmap.BitmapPacker;
import com.dranerio.util.config.BlockCipher;
import com.dranerio.util.config.ByteFitter;
import com.dranerio.util.config.GlobalConfig;
import com.dranerio.util.config.TextUtil;
import com.dranerio.util.parser.CommandPacketBuilder;
import com.dranerio.util.parser.MCT_PrintInformation;

import java.io.UnsupportedEncodingException;

public final class PrinterDevice {

    /** 3000바이트를 넘는 이미지 데이터를 블록 단위로 나누어 전송 */
    private int sendInChunks(byte[] image_data, int bit_size, int x_position, int y_position, int station_index) {
        int result = 0;

        if (this.connection.isConnected()) {
            int length = 3000 / (bit_size / 8);
            int block = length * (bit_size / 8);
            int num_blocks = image_data.length / block;

            for (int i = 0; i < num_blocks; i++) {
                byte[] data = new byte[block];
                System.arraycopy(image_data, i * block, data, 0, block);

                byte[] packet = this.encoder.buildFramedPacket(bit_size, length, x_position, y_position, station_index, data);
                if (GlobalConfig.logLevel.equals("DEBUG")) {
                    String printData = TextUtil.hexDump(packet, packet.length);
                    Log.e("MCT", "Length : " + packet.length);
                    Log.e("MCT", "Print packet : " + printData);
                }

                // The first full block whose result is not 1 ends the transfer, and that result is
                // returned, so later blocks are not sent.
                result = this.connection.sendMessage(packet, 14, 3000);
                if (result != 1) return result;

                try {
                    Thread.sleep(GlobalConfig.printSleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The remainder is copied from the end of the data and sent as one shorter packet with
            // tail_size/(bit_size/8) lines. Its result becomes the return value.
            int tail_size = image_data.length - block * num_blocks;
            if (tail_size > 0) {
                byte[] last_data = new byte[tail_size];
                System.arraycopy(image_data, image_data.length - tail_size, last_data, 0, tail_size);
                byte[] packet = this.encoder.buildFramedPacket(bit_size, tail_size / (bit_size / 8), x_position, y_position, station_index, last_data);
                if (GlobalConfig.logLevel.equals("DEBUG")) {
                    String printData = TextUtil.hexDump(packet, packet.length);
                    Log.e("MCT", "Length : " + packet.length);
                    Log.e("MCT", "Print packet : " + printData);
                }

                result = this.connection.sendMessage(packet, 14, 3000);

                try {
                    Thread.sleep(GlobalConfig.printSleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            result = -4;
        }

        return result;
    }

    /**
     * Owns the link to the device; every command sends through it and checks isConnected first.
     */
    private BluetoothConnection connection;

    /**
     * Its receiver is registered only by setScanHandler, and close unregisters it.
     */
    private BluetoothScanner scanner = new BluetoothScanner();

    private CommandPacketBuilder encoder = new CommandPacketBuilder();

    private BitmapPacker converter = new BitmapPacker();

    /**
     * code is cast to a byte, so only its low 8 bits reach the packet.
     */
    public final int setPaper(int code) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildCommandPacket((byte) code);
            result = this.connection.sendMessage(packet, 7, 3000);
        }

        return result;
    }

    public final int setSignMode(int mode, int firstPointX, int firstPointY) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildParamPacket(mode, firstPointX, firstPointY);
            result = this.connection.sendMessage(packet, 3, 3000);
        }

        return result;
    }

    /**
     * Sends data as one framed packet with the caller's line_count. Unlike the bitmap methods it
     * never splits, whatever the size.
     */
    public final int printRaw(int bit_size, int line_count, int x_position, int y_position, int station_index, byte[] data) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else if (bit_size % 8 > 0) {
            result = -6;
        } else {
            byte[] packet = this.encoder.buildFramedPacket(bit_size, line_count, x_position, y_position, station_index, data);
            result = this.connection.sendMessage(packet, 14, 3000);

            try {
                Thread.sleep(GlobalConfig.printSleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Packs the bitmap, then sends it as one packet of height lines if it fits in 3000 bytes.
     * Otherwise it goes through sendInChunks, which derives line counts from bit_size rather than
     * height.
     */
    public final int printBitmap(Bitmap image, int bgcolor, int bit_size, int height, int x_position, int y_position, int station_index) {
        int result = 0;

        if (!connection.isConnected()) {
            result = -4;
        } else if (bit_size % 8 > 0) {
            result = -6;
        } else {
            byte[] packed_bitmap = converter.packBitmap(image, bgcolor, bit_size, height);
            if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Length : " + packed_bitmap.length);

            if (packed_bitmap.length > 3000) {
                result = sendInChunks(packed_bitmap, bit_size, x_position, y_position, station_index);
            } else {
                byte[] packet = encoder.buildFramedPacket(bit_size, height, x_position, y_position, station_index, packed_bitmap);
                result = connection.sendMessage(packet, 14, 3000);

                try {
                    Thread.sleep(GlobalConfig.printSleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Sends the 0xD0 query and, only when the result is 1, copies ten fields from
     * GlobalConfig.printInfo into information. On any other result information is left unchanged;
     * the result is returned either way.
     */
    public final int readPrinterInfo(MCT_PrintInformation information) {
        byte[] packet = this.encoder.buildEmptyPacket((byte) 0xD0);
        int result = this.connection.sendMessage(packet, 6, 3000);

        if (result == 1) {
            information.MCT_CARD_YN = GlobalConfig.printInfo.MCT_CARD_YN;
            information.MCT_FWVer = GlobalConfig.printInfo.MCT_FWVer;
            information.MCT_GROUPID = GlobalConfig.printInfo.MCT_GROUPID;
            information.MCT_MSR_TR2_YN = GlobalConfig.printInfo.MCT_MSR_TR2_YN;
            information.MCT_PRINT_YN = GlobalConfig.printInfo.MCT_PRINT_YN;
            information.MCT_PRODUCTCODE = GlobalConfig.printInfo.MCT_PRODUCTCODE;
            information.MCT_SAMID = GlobalConfig.printInfo.MCT_SAMID;
            information.MCT_SAMPCHIPNO = GlobalConfig.printInfo.MCT_SAMPCHIPNO;
            information.MCT_SerialNo = GlobalConfig.printInfo.MCT_SerialNo;
            information.MCT_SIGN_YN = GlobalConfig.printInfo.MCT_SIGN_YN;
        }

        return result;
    }

    /**
     * Same flow as printBitmap after loading the file. BitmapFactory.decodeFile returns null for a
     * file it can't decode, and that null is passed on to packBitmap.
     */
    public final int printBitmapFile(String path, int bgcolor, int bit_size, int height, int x_position, int y_position, int station_index) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else if (bit_size % 8 > 0) {
            result = -6;
        } else {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            byte[] packed_bitmap = this.converter.packBitmap(bmp, bgcolor, bit_size, height);

            if (packed_bitmap.length > 3000) {
                result = this.sendInChunks(packed_bitmap, bit_size, x_position, y_position, station_index);
            } else {
                byte[] packet = this.encoder.buildFramedPacket(bit_size, height, x_position, y_position, station_index, packed_bitmap);
                result = this.connection.sendMessage(packet, 14, 3000);

                try {
                    Thread.sleep(GlobalConfig.printSleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * extendedLength is switched on before this send. In this class only setCardMode and
     * setGroupCardMode switch it off again.
     */
    public final int setCardModeEncrypted(byte[] data) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            this.connection.extendedLength = true;
            byte[] packet = this.encoder.buildDisplayPacket((byte) 0x94, data);
            result = this.connection.sendMessage(packet, 2, 3000);
        }

        return result;
    }

    /**
     * paperType needs at least one element. Element 0 is written from GlobalConfig.reply61Value
     * only when the result is 1.
     */
    public final int readPaper(int[] paperType) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0x61);
            result = this.connection.sendMessage(packet, 8, 3000);

            if (result == 1) {
                paperType[0] = GlobalConfig.reply61Value;
            }
        }

        return result;
    }

    //region Close Receiver
    public final void close() {
        // Only unregisters the scan receiver and leaves the Bluetooth connection open.
        // setScanHandler must have run first.
        this.scanner.unregister();
    }
    //endregion

    //region Construct & Destruct
    public PrinterDevice(String connectionParam) {
        this.connection = new BluetoothConnection(connectionParam);
        // Sets the shared adapter that BluetoothScanner and its static getPairedDevices read.
        GlobalConfig.adapter = BluetoothAdapter.getDefaultAdapter();
    }
    //endregion

    //region Service Control Method
    public final void setHandler(Handler handler) {
        this.connection.setHandler(handler);
    }

    public final void setScanHandler(Handler handler, Context context) {
        // Scan results go to this handler, which is separate from the connection's handler set in
        // setHandler.
        this.scanner.register(handler, context);
    }

    public final void setAddress(String address) {
        this.connection.setAddress(address);
    }
    //endregion

    //region Print Method
    public final int setAutoOff(int mode) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildAckPacket((byte) mode);
            result = this.connection.sendMessage(packet, 19, 3000);
        }

        return result;
    }
    //endregion

    public final int connectAddress(String address) {
        int result = 0;

        // Any running scan is cancelled before connecting, and blockConnect's result is returned
        // unchanged.
        if (this.scanner.isSearching())
        {
            this.scanner.stopSearch();
        }

        result = this.connection.blockConnect(address);

        return result;
    }

    /**
     * Same pattern as readPaper; element 0 is filled from GlobalConfig.replyD7Value on result 1.
     */
    public final int readAutoOff(int[] mode) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0xD7);
            result = this.connection.sendMessage(packet, 20, 3000);

            if (result == 1) {
                mode[0] = GlobalConfig.replyD7Value;
            }
        }

        return result;
    }

    /**
     * The text is encoded as EUC-KR before framing. If that charset is unsupported, the exception
     * is only printed and 0 is returned because nothing was sent.
     */
    public final int printText(String text) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            try {
                byte[] packet = this.encoder.buildTextPacket(text.getBytes("EUC-KR"));
                if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Print packet : " + TextUtil.hexDump(packet, packet.length));
                result = this.connection.sendMessage(packet, 0, 3000);

                try {
                    Thread.sleep(GlobalConfig.printSleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Same pattern as readPaper; element 0 is filled from GlobalConfig.replyD5Value on result 1.
     */
    public final int readBatteryLevel(int[] level) {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0xD5);
            result = this.connection.sendMessage(packet, 21, 3000);

            if (result == 1) {
                level[0] = GlobalConfig.replyD5Value;
            }
        }

        return result;
    }

    public final boolean startScan() {
        // Returns true even when a search is already running, in which case startSearch does
        // nothing.
        this.scanner.startSearch();
        return true;
    }

    public final boolean stopScan() {
        return this.scanner.stopSearch();
    }

    public final int connect()
    {
        if (this.scanner.isSearching()){
            this.scanner.stopSearch();
        }

        return  this.connection.connect();
    }

    /** 카드 데이터를 암호화하여 전송용 패킷을 생성 */
    public final byte[] buildCardPacket(String sam_id) {
        byte[] result = null;

        // Returns null if not connected or if the 0xD0 query does not return 1. The serial number
        // and product code used below are read from GlobalConfig.printInfo after that query.
        if (this.connection.isConnected()) {
            byte[] query = encoder.buildEmptyPacket((byte) 0xD0);

            int nRet = connection.sendMessage(query, 6, 3000);
            if (nRet == 1) {
                // The plain text is K|sam_id|serial|product code|timestamp, with the parts joined
                // by '|'.
                String cardData = new StringBuilder(String.valueOf("K|")).append(sam_id).append("|").append(GlobalConfig.printInfo.MCT_SerialNo).append("|").append(GlobalConfig.printInfo.MCT_PRODUCTCODE).append("|").append(TextUtil.currentTimestamp()).toString();

                byte[] buffer = new byte[cardData.length()];
                System.arraycopy(cardData.getBytes(), 0, buffer, 0, buffer.length);
                Log.e("MCT", new StringBuilder("card size:").append(buffer.length).toString());

                CommandPacketBuilder.initKeys();

                // The plain length is rounded up to a multiple of 8 for the 8-byte blocks.
                // Example: 37 bytes give nMod8 5 and nBlocks 40, so TR2Data is 40 + 44 = 84 bytes.
                int nMod8 = buffer.length % 8;
                int nBlocks;
                if (nMod8 > 0) {
                    nBlocks = (8 - nMod8) + buffer.length;
                } else {
                    nBlocks = buffer.length;
                }
                // The card id is sam_id up to its first '=', so "1234=99" becomes "1234"; without
                // '=' the whole sam_id is used.
                String cardId = sam_id.indexOf("=") >= 0 ? sam_id.substring(0, sam_id.indexOf("=")) : sam_id;

                // Header layout: byte 0 'K', byte 1 '|', bytes 2–17 the card id through
                // ByteFitter.fitBytes to 16 bytes, byte 18 '|'. Bytes 19–22 hold the plain length
                // and 23–26 the padded length, both as text fitted to 4 bytes. Bytes 27–34 hold
                // headBuffer, 35–42 tailBuffer, 43 '|', and the ciphertext starts at 44.
                byte[] TR2Data = new byte[nBlocks + 44];
                System.arraycopy("K".getBytes(), 0, TR2Data, 0, 1);
                System.arraycopy("|".getBytes(), 0, TR2Data, 1, 1);
                System.arraycopy(ByteFitter.fitBytes(cardId.getBytes(), 16), 0, TR2Data, 2, 16);
                System.arraycopy("|".getBytes(), 0, TR2Data, 18, 1);
                System.arraycopy(ByteFitter.fitBytes(Integer.toString(buffer.length).getBytes(), 4), 0, TR2Data, 19, 4);
                System.arraycopy(ByteFitter.fitBytes(Integer.toString(nBlocks).getBytes(), 4), 0, TR2Data, 23, 4);
                System.arraycopy(GlobalConfig.headBuffer, 0, TR2Data, 27, 8);
                System.arraycopy(GlobalConfig.tailBuffer, 0, TR2Data, 35, 8);
                System.arraycopy("|".getBytes(), 0, TR2Data, 43, 1);

                new BlockCipher();

                byte[] paddedText = new byte[nBlocks];
                byte[] encryptedBlock = new byte[nBlocks];
                byte[] block = new byte[8];

                // Every byte is first set to a space (32), so text shorter than nBlocks is filled
                // out to the block boundary with spaces before encryption.
                for (int i = 0; i < nBlocks; i++) {
                    paddedText[i] = (byte) 32;
                }
                System.arraycopy(buffer, 0, paddedText, 0, buffer.length);

                // Each 8-byte block is encrypted on its own with the primary and secondary keys
                // and written back at the same offset.
                for (int i = 0; i < nBlocks; i += 8) {
                    System.arraycopy(paddedText, i, block, 0, 8);
                    System.arraycopy(BlockCipher.encryptBlock(GlobalConfig.primaryKey, GlobalConfig.secondaryKey, block), 0, encryptedBlock, i, 8);
                }

                System.arraycopy(encryptedBlock, 0, TR2Data, 44, encryptedBlock.length);

                result = TR2Data;
            }
        }

        return result;
    }

    //region Verify Connection
    public final boolean disconnect() { return this.connection.close(); }

    public final boolean isConnected() { return this.connection.isConnected(); }
    //endregion

    //region Print Method
    public final int setNormalMode() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0x80);
            result = this.connection.sendMessage(packet, 1, 3000);
        }

        return result;
    }

    public final int setCardMode() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            this.connection.extendedLength = false;
            byte[] packet = this.encoder.buildDisplayPacket((byte) 0x90, null);
            result = this.connection.sendMessage(packet, 2, 3000);
        }

        return result;
    }

    public final int setNormalFont() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            // Sends 1 through buildTwoBytePacket; setDoubleFont sends 2 with the same reply code
            // 16.
            byte[] packet = this.encoder.buildTwoBytePacket((byte) 1);
            result = this.connection.sendMessage(packet, 16, 3000);
        }

        return result;
    }

    public final int setDoubleFont() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildTwoBytePacket((byte) 2);
            result = this.connection.sendMessage(packet, 16, 3000);
        }

        return result;
    }
    //endregion

    public final int feedBlackMark() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0x59);
            result = this.connection.sendMessage(packet, 17, 3000);
        }

        return result;
    }

    public final int setCardIdMode() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0x98);
            result = this.connection.sendMessage(packet, 18, 3000);
        }

        return result;
    }

    public final int setGroupCardMode() {
        int result = 0;

        if (!this.connection.isConnected()) {
            result = -4;
        } else {
            // The 0xD0 query goes first, and the 0x90 packet is sent only if it returns 1.
            // Otherwise the query's result is returned.
            this.connection.extendedLength = false;

            byte[] infoPacket = this.encoder.buildEmptyPacket((byte) 0xD0);
            result = this.connection.sendMessage(infoPacket, 6, 3000);

            if (result == 1) {
                byte[] resetPacket = this.encoder.buildDisplayPacket((byte) 0x90, null);
                result = this.connection.sendMessage(resetPacket, 2, 3000);
            }
        }

        return result;
    }

    public final String getInfoString() {
        String result = "";

        // Returns an empty string when not connected or when the 0xD0 query fails. Otherwise it
        // builds a one-digit prefix from the product code (112→1, 102→2, 80→3, 101→4, none for
        // others), then the serial through padString to 10 and the firmware to 8. Then come Y or N
        // for MCT_PRINT_YN, MCT_CARD_YN, MCT_MSR_TR2_YN and MCT_SIGN_YN. Example: code 102 with
        // all four flags true gives "2" + serial + firmware + "YYYY".
        if (this.connection.isConnected()) {
            byte[] packet = this.encoder.buildEmptyPacket((byte) 0xD0);
            int response = this.connection.sendMessage(packet, 6, 3000);
            if (response == 1) {
                String factory = "";
                if (GlobalConfig.printInfo.MCT_PRODUCTCODE == 112) {
                    factory = new StringBuilder(String.valueOf("")).append("1").toString();
                } else if (GlobalConfig.printInfo.MCT_PRODUCTCODE == 102) {
                    factory = new StringBuilder(String.valueOf("")).append("2").toString();
                } else if (GlobalConfig.printInfo.MCT_PRODUCTCODE == 80) {
                    factory = new StringBuilder(String.valueOf("")).append("3").toString();
                } else if (GlobalConfig.printInfo.MCT_PRODUCTCODE == 101) {
                    factory = new StringBuilder(String.valueOf("")).append("4").toString();
                }
                factory = new StringBuilder(String.valueOf(factory)).append(TextUtil.padString(GlobalConfig.printInfo.MCT_SerialNo, 10)).toString();
                factory = new StringBuilder(String.valueOf(factory)).append(TextUtil.padString(GlobalConfig.printInfo.MCT_FWVer, 8)).toString();

                if (GlobalConfig.printInfo.MCT_PRINT_YN) {
                    factory = new StringBuilder(String.valueOf(factory)).append("Y").toString();
                } else {
                    factory = new StringBuilder(String.valueOf(factory)).append("N").toString();
                }
                if (GlobalConfig.printInfo.MCT_CARD_YN) {
                    factory = new StringBuilder(String.valueOf(factory)).append("Y").toString();
                } else {
                    factory = new StringBuilder(String.valueOf(factory)).append("N").toString();
                }
                if (GlobalConfig.printInfo.MCT_MSR_TR2_YN) {
                    factory = new StringBuilder(String.valueOf(factory)).append("Y").toString();
                } else {
                    factory = new StringBuilder(String.valueOf(factory)).append("N").toString();
                }
                if (GlobalConfig.printInfo.MCT_SIGN_YN) {
                    factory = new StringBuilder(String.valueOf(factory)).append("Y").toString();
                } else {
                    factory = new StringBuilder(String.valueOf(factory)).append("N").toString();
                }
                Log.e("MCT", factory);
                result = factory;
            }
        }

        return result;
    }
}
