package com.dranerio.mct;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.dranerio.util.bluetooth.BluetoothConnection;
import com.dranerio.util.bluetooth.BluetoothScanner;
import com.dranerio.util.bluetooth.PrinterDevice;
import com.dranerio.util.config.GlobalConfig;
import com.dranerio.util.parser.MCT_PrintInformation;

import java.util.ArrayList;

/**
 * api
 */

public class MCT_API1
{
    // 드라이버 클래스
    private PrinterDevice driver = new PrinterDevice("ZAQ1");
    
    // 블루투스 접속을 종료한다.
    public boolean MCT_bt_close()
    {
        // Each MCT_API1 has its own driver, but the Bluetooth enable, disable, reset and
        // paired-device calls below are static on BluetoothConnection and BluetoothScanner, so
        // they reach past this instance.
        return driver.disconnect();
    }
    
    // 블루투스 장치에 연결한다.
    public int MCT_bt_connect()
    {
        return driver.connect();
    }
    
    // 지정한 주소의 장치에 연결한다.
    public int MCT_bt_connect( String address )
    {
        return driver.connectAddress( address );
    }
    
    // 블루투스를 Disabled 한다.
    public boolean MCT_bt_disabled()
    {
        return BluetoothConnection.disableBluetooth();
    }
    
    // 블루투스를 Enabled 한다.
    public boolean MCT_bt_enabled()
    {
        return BluetoothConnection.enableBluetooth();
    }
    
    // 블루투스 Connect 여부를 판단한다.
    public boolean MCT_bt_isConnect()
    {
        return driver.isConnected();
    }
    
    // 블루투스 사용가능 여부를 판단한다.
    public boolean MCT_bt_isEnabled()
    {
        return BluetoothConnection.isBluetoothEnabled();
    }
    
    // 블루투스를 Rebooting 한다.
    public boolean MCT_bt_reboot()
    {
        return BluetoothConnection.resetBluetooth();
    }
    
    // Device Search Cancel
    public boolean MCT_deviceSearchCancel()
    {
        return driver.stopScan();
    }
    
    // 절전모드로 들어가기 위한 설정값을 구한다.
    public int MCT_get_autoOff( int[] mode )
    {
        return driver.readAutoOff( mode );
    }
    
    // 배터리 상태를 구한다.
    public int MCT_get_batteryCheck( int[] level )
    {
        return driver.readBatteryLevel( level );
    }
    
    // 장치 정보를 리턴한다.
    public String MCT_get_deviceInfo()
    {
        return driver.getInfoString();
    }
    
    // 페어링 된 디바이스 목록을 리턴한다.
    public ArrayList MCT_get_paired_devices()
    {
        return BluetoothScanner.getPairedDevices();
    }
    
    // 용지 설정값을 구한다.
    public int MCT_get_paper( int[] type )
    {
        return driver.readPaper( type );
    }
    
    // 프린터 설정값 조회
    public int MCT_get_printInfo( MCT_PrintInformation info )
    {
        return driver.readPrinterInfo( info );
    }
    
    // API 버전을 구한다.
    public String MCT_get_version()
    {
        // This is a fixed literal; it does not come from the driver or the connected device.
        return "1.5.4_ZAQ1";
    }
    
    // 키인 카드결제 데이터를 생성한다.
    public byte[] MCT_keyin_info( String keyInfo )
    {
        return driver.buildCardPacket( keyInfo );
    }
    
    // 블루투스 연동 가능 장치를 스캔한다.
    public boolean MCT_search_device_list()
    {
        return driver.startScan();
    }
    
    // 수신된 binary image 를 프린트한다.
    // 버퍼에 담긴 byte[] 에서 이미지를 추출하여 프린트한다.
    public int MCT_send_print_Image( int width, int lineCount, int alignment, int density, int divide, byte[] buffer )
    {
        return driver.printRaw( width, lineCount, alignment, density, divide, buffer );
    }
    
    // 비트맵 이미지를 프린트한다.
    public int MCT_send_print_Image( Bitmap bitmap, int bgcolor, int width, int height, int alignment, int density,
                                    int divide )
    {

        return driver.printBitmap( bitmap, bgcolor, width, height, alignment, density, divide );
    }
    
    // 이미지 파일을 프린트한다.
    public int MCT_send_print_Image( String url, int bgcolor, int width, int height, int alignment, int density,
                                    int divide )
    {
        return driver.printBitmapFile( url, bgcolor, width, height, alignment, density, divide );
    }
    
    // 용지의 black mark 를 찾아서 프린트하고 feed 한다.
    public int MCT_send_print_blackMarking()
    {
        return driver.feedBlackMark();
    }
    
    // Double font 로 설정한다.
    public int MCT_send_print_double_font()
    {
        return driver.setDoubleFont();
    }
    
    // Normal font 로 설정한다.
    public int MCT_send_print_normal_font()
    {
        return driver.setNormalFont();
    }
    
    // string 을 프린트한다.
    public int MCT_send_print_string( String printData )
    {
        return driver.printText( printData );
    }
    
    // bluetooth address 를 설정한다.
    public void MCT_set_address( String address )
    {
        driver.setAddress( address );
    }
    
    // 절전모드로 들어가기 위한 설정값을 설정한다.
    public int MCT_set_autoOff( int mode )
    {
        return driver.setAutoOff( mode );
    }
    
    // 카드 정보를 얻어 올 수 있도록 설정한다.
    public int MCT_set_cardIDMode()
    {
        return driver.setCardIdMode();
    }
    
    // single(매출) 카드 결제 mode 설정
    public int MCT_set_cardMode()
    {
        // The shared mode flag is written before the driver call, so it reads "N" even when that
        // call returns an error code.
        GlobalConfig.cardMode = "N";
        return driver.setCardMode();
    }
    
    // single(매출) 카드 결제 mode 설정
    public int MCT_set_cardMode_enc( byte[] activation_data )
    {
        GlobalConfig.cardMode = "N";
        return driver.setCardModeEncrypted( activation_data );
    }
    
    // group(relay) 카드 결제 mode 설정
    public int MCT_set_groupCardMode()
    {
        // cardMode is static, so switching to group mode here changes it for every MCT_API1
        // instance in the process.
        GlobalConfig.cardMode = "G";
        return driver.setGroupCardMode();
    }
    
    // Normal Mode 로 설정한다.
    public int MCT_set_normalMode()
    {
        return driver.setNormalMode();
    }
    
    // 용지 설정값을 설정한다.
    public int MCT_set_paper( int change_type )
    {
        return driver.setPaper( change_type );
    }
    
    // 프린터 Sleep 시간을 설정한다.
    public void MCT_set_printSleep( int time )
    {
        // The value is only stored in the shared config, with no range check; it takes effect
        // wherever printSleep is read.
        GlobalConfig.printSleep = time;
    }
    
    // 전자서명 Sign Mode 를 설정한다.
    public int MCT_set_signMode( int mode, int first_point_x, int first_point_y )
    {
        return driver.setSignMode( mode, first_point_x, first_point_y );
    }
    
    // 등록된 리시버를 해제한다.
    public void close_Receiver()
    {
        driver.close();
    }
    
    // 블루투스의 상태를 전달받을 핸들러를 등록한다.
    public void set_bluetooth_handler( Handler handle )
    {
        driver.setHandler( handle );
    }
    
    // 스캔 목록을 전달받을 핸들러를 등록한다.
    public void set_deviceList_handler( Handler handle, Context context )
    {
        driver.setScanHandler( handle, context );
    }
    
}
