/*
 * Process-wide static state shared by the Bluetooth, parsing and printing code. It holds the open
 * socket and connection flag, the log level checked before debug logging, and the card mode that
 * MCT_API1 sets to "N" or "G". It also keeps the buffers, reply codes and keys used while
 * exchanging packets. Only the reply fields are volatile; nothing here is locked.
 */
package com.dranerio.util.config;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.dranerio.util.parser.MCT_PrintInformation;

/**
 * 전역 변수
 */

public final class GlobalConfig
{
    // 연결된 Bluetooth 소켓과 상태정보
    public static BluetoothSocket socket = null;
    public static boolean connected = false;
    
    // 블루투스 객체
    public static BluetoothAdapter adapter = null;
    
    // 로그 레벨
    public static String logLevel = "RELEASE";
    // 그룹 코드
    public static String cardMode = "N";
    // 프린터 정보
    public static MCT_PrintInformation printInfo = new MCT_PrintInformation();
    public static byte[] keyPart1;
    public static byte[] keyPart2;
    public static byte[] headBuffer;
    public static byte[] dataBuffer;
    public static byte[] packetBuffer;
    public static byte[] workBuffer;
    public static byte statusCode, commandCode, replyCode, modeCode, errorCode;
    public static int counter;
    public static boolean waiting, received;
    // 응답 대기 (polled across threads)
    public static volatile int expectedReply;
    /**
     * Volatile so a thread polling for a reply sees the flags written by the receiving thread
     * without locking.
     */
    public static volatile boolean replyReceived, replySuccess;
    public static byte reply61Value, reply63Value, reply65Value, replyD5Value, replyD7Value;
    public static byte[] timestampHead, timestampTail, tailBuffer;
    // encryptBlock key pair, set by CommandPacketBuilder.initKeys
    public static byte[] primaryKey, secondaryKey;
    private static byte[] sendKey = new byte[8];

    private static byte[] recvKey = new byte[8];

    private static int sendIndex = 0;
    private static int recvIndex = 0;
    private static byte[] sessionKey = null;
    
    // 프린터 자동 동작 sleep 시간
    public static int printSleep = 50;
    
}
