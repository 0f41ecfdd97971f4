/*
 * Handles discovery broadcasts for one BluetoothScanner. It adds each found device to the
 * scanner's list and reports it, then flags the scanner and signals its handler when discovery
 * ends.
 */
package com.dranerio.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.dranerio.util.config.GlobalConfig;

/**
 * 프린터 검색에 대한 요청을 처리하는 Receiver
 * 
 */
final class DeviceReceiver extends BroadcastReceiver {

	/** Receiver를 호출하고 있는 클래스 */
	private BluetoothScanner owner;

	/**
	 * 
	 * @param o Receiver를 호출하는 Scanner 객체
	 */
	DeviceReceiver(BluetoothScanner o) {
		owner = o;
	}

	/**
	 * 검색 후 데이터 처리 요청에 대한 결과를 전달하는 함수
	 */
	@Override
	public final void onReceive(Context _context, Intent _intent) {
		String action = _intent.getAction();

		// Broadcasts are ignored unless the scanner is searching, so events after stopSearch or a
		// timeout are dropped.
		if ( owner.searching ) {
			//  When discovery finds a device
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				//  Get the BluetoothDevice object from the Intent
				BluetoothDevice device = _intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Search Device [" + device.getName() + "," + device.getAddress() +"]");
				String[] temp =new String[3];

				// A null or empty name is replaced with a fixed placeholder, so entry 0 is never
				// null.
				if (device.getName()!=null && device.getName().length()!=0)
					temp[0] = device.getName();
				else
					temp[0] = "ACME_UNKNOWN";
				temp[1] = "0";
				// The flag stays "0" unless the address matches an entry in the scanner's paired
				// snapshot. For example, a device bonded when startSearch ran becomes {name, "1",
				// address}.
				for (int i = 0; i < owner.knownDevices.size(); i++) {
					String[] old = (String[]) owner.knownDevices.get(i);
					if ( old[2].equals(device.getAddress()) ) {
						temp[1] = "1";
						break;
					}
				}
				temp[2] = device.getAddress();
				owner.devices.add(temp);

				Message successMsg = Message.obtain();
				successMsg.what = 2;
				successMsg.obj = temp;
				owner.handler.sendMessage(successMsg);
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

				// finished is set before the message so the scanner's waiting thread leaves its
				// loop without sending its own message 14. searching is cleared last.
				owner.finished = true;
					
				if (GlobalConfig.logLevel.equals("DEBUG")) {
					Log.e("MCT", "action : " + action);
					Log.e("MCT", "action : " + owner.devices.size());
				}

				Message msg = Message.obtain();
				msg.what = 3;
				msg.obj = "ACTION_DISCOVERY_FINISHED";
				owner.handler.sendMessage(msg);

				owner.searching = false;
			}
		}
	}
}
