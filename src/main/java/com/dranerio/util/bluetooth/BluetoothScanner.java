/*
 * Finds nearby Bluetooth devices and reports them to a Handler. register attaches a DeviceReceiver
 * for device-found and discovery-finished broadcasts. startSearch takes a snapshot of the paired
 * devices, sets searching and starts a thread that begins discovery and waits. The receiver and
 * that thread share the searching and finished flags. The receiver sets finished when discovery
 * ends and stopSearch sets it on cancel, while the thread sends message 14 itself only if 60
 * seconds pass with finished still false. Each device is a three-string array of name, paired flag
 * and address.
 */
package com.dranerio.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dranerio.util.config.GlobalConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * 스캐너 관련 작업을 수행하는 클래스
 *
 */
public final class BluetoothScanner implements Runnable {

    /** 검색과 연결된 Handler(프린터에 작업 시 전달 용) */
    Handler handler;

    /** 검색된 디바이스들(임시) */
    ArrayList devices = new ArrayList();

    /** 페어링된 디바이스들 */
    ArrayList knownDevices = new ArrayList();

    /** 디바이스검색 종료여부 */
    volatile boolean finished = false;

    /** 검색 정보 수신용 Receiver */
    private final BroadcastReceiver receiver = new  DeviceReceiver(this);

    /** 실제 액티비티와 연결된 Context */
    private Context context;

    /** 검색여부 */
    volatile boolean searching = false;

    /**
     * 검색 시 페어링 되어있는 디바이스 기록수집용
     * @return 페어링된 디바이스 목록(이름, "1", 주소)
     */
    public static ArrayList getPairedDevices() {
        // Each entry is {name, "1", address}. The "1" is the same paired flag DeviceReceiver sets
        // when a found device's address matches one of these. GlobalConfig.adapter must already be
        // set, and an empty bonded set gives an empty list.
        ArrayList pairedDevices = new ArrayList();
        pairedDevices.clear();
        Set<BluetoothDevice> devices = GlobalConfig.adapter.getBondedDevices();
        if (devices.size() > 0) {
            final Iterator<BluetoothDevice> iterator = devices.iterator();
            while (iterator.hasNext()) {
                BluetoothDevice device = iterator.next();
                String[] temp =new String[3];
                temp[0] = device.getName();
                temp[1] = "1";
                temp[2] = device.getAddress();
                pairedDevices.add(temp);
                if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Search Device [" + device.getAddress() +"]");
            }
        }
        return pairedDevices;
    }

    /**
     * 사용할 BluetoothAdapter에 검색을 위한 Receiver를 할당
     * @param _handler 프린터와 연결된 Handlers
     * @param _context 실제 액티비티와 연결된 Context
     */
    public final void register(Handler _handler, Context _context) {

        // Stores the handler the receiver reports to and the context unregister needs later, so
        // this must run before startSearch or unregister.
        handler = _handler;
        context = _context;

        // Register the BroadcastReceiver
        IntentFilter findFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(receiver, findFilter);

        // Register for broadcasts when discovery has finished
        IntentFilter discoveryFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, discoveryFilter);
    }

    /**
     * 프린터 검색을 시작
     */
    public final void startSearch() {

        // A second call while a search is running does nothing, so only one waiting thread exists
        // at a time.
        if (!searching) {
            finished = false;

            // Paired devices are captured here so the receiver can mark found devices as paired.
            // Bonding changes after this point only show up on the next search.
            knownDevices = getPairedDevices();
            devices.clear();

            // searching must be true before the thread starts, because run only begins discovery
            // when it is set and the receiver ignores broadcasts otherwise.
            searching = true;

            // If we're already discovering, stop it
            if (GlobalConfig.adapter.isDiscovering()) {
                GlobalConfig.adapter.cancelDiscovery();
            }
            new Thread(this).start();
        }
    }

    /**
     * 현재 검색이 진행 중이면 중지
     * @return 실제로 중지할 검색이 없거나 수행한 검색을 성공적으로 멈추면 true를 리턴, 그렇지 않으면 false
     */
    public final boolean stopSearch() {

        boolean result = true;
        if (searching) {
            // Cancel discovery on the BluetoothAdapter
            result = GlobalConfig.adapter.cancelDiscovery();
            devices.clear();
            searching = false;
            // ends the waiting thread: the receiver no longer takes the finish broadcast
            finished = true;
        }
        return result;
    }

    /**
     * 검색중인지 여부를 리턴
     * @return 검색중이면 true, 그렇지 않으면 false
     */
    public final boolean isSearching() {
        return searching;
    }

    /**
     * 검색이 종료된 시점에 Receiver를 중지
     */
    public final void unregister() {
        // receiver is final and never null, so this always unregisters. context is only set by
        // register, which must have run first.
        if (receiver != null)

            // Unregister broadcast listeners
            context.unregisterReceiver(receiver);
    }

    /**
     * 스레스 생성을 통해 검색 종료 여부를 체크
     */
    @Override
    public final void run() {
        try {
            if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Time Thread Start");

            //  Start device discover with the BluetoothAdapter
            if (searching) {
                // If startDiscovery returns false, the search ends at once with message 14 and no
                // wait.
                if (!GlobalConfig.adapter.startDiscovery()) {
                    searching = false;
                    Message errMsg = Message.obtain();
                    errMsg.what = 14;
                    errMsg.obj = "ACTION_SEARCH_DEVICE_ERROR";
                    handler.sendMessage(errMsg);
                    return;
                }
            }
            long workTime = System.currentTimeMillis();

            boolean success = true;
            // Polls finished continuously for up to 60000 ms from workTime. If finished is set,
            // the receiver or stopSearch has already handled the outcome, so success is cleared
            // and nothing is sent here. If stopSearch ran before discovery started, finished is
            // already true and the loop exits on its first pass.
            while((workTime + 60000L) > System.currentTimeMillis()) {
                if (finished) {
                    success = false;
                    break;
                }
            }

            // success stays true only when the full 60 seconds pass without finished. That is
            // reported as a failed search with message 14.
            if (success) {
                searching = false;
                Message errMsg = Message.obtain();
                errMsg.what = 14;
                errMsg.obj = "ACTION_SEARCH_DEVICE_ERROR";
                handler.sendMessage(errMsg);
            }
        } catch(Exception e) {
            if (GlobalConfig.logLevel.equals("DEBUG")) {
                Log.e("MCT", "Time Thread End");
                Log.e("MCT", e.getMessage());
            }
            // Any exception while starting discovery or waiting ends the search the same way as a
            // timeout.
            searching = false;
            Message errMsg = Message.obtain();
            errMsg.what = 14;
            errMsg.obj = "ACTION_SEARCH_DEVICE_ERROR";
            handler.sendMessage(errMsg);
        }
        if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Time Thread End");
    }
}
