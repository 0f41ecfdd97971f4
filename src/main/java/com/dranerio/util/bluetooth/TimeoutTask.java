/*
 * Watches a connection attempt for 30 seconds. It returns quietly as soon as
 * GlobalConfig.connected becomes true; otherwise it sends message 12 with arg1 -5 to the handler
 * and closes GlobalConfig.socket.
 */
package com.dranerio.util.bluetooth;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dranerio.util.config.GlobalConfig;

/**
 * 전송 Timeout 처리를 수행하는 클래스 
 * 
 */
public final class TimeoutTask implements Runnable {
	
	/** 프린터에서 후 처리를 위한 Handler */
    private Handler handler;
    
    /**
     * Handler 전달을 위한 할당자
     * @param _handler 프린터에서 후 처리를 위한 Handler
     */
    public TimeoutTask(Handler _handler) { handler = _handler; }
    
	/**
	 * 내부 처리를 수행
	 */
	@Override
	public final void run() {
    	
		if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Time Thread Start");

		long workTime = System.currentTimeMillis();
        // Polls the shared flag without pausing; workTime fixes the deadline when the task starts.
        while((workTime + 	30000L) > System.currentTimeMillis()) {
    		if(GlobalConfig.connected == true){
    			if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Time Thread End");
    			return;
    		}
        }
    	// The message goes out before the socket is closed, so a failing close still leaves the
    	// handler notified. Exceptions here are only logged at DEBUG.
    	try {
	        Message msg = Message.obtain();
	        msg.what = 12;
	        msg.arg1 = -5;
	        handler.sendMessage(msg);
	        GlobalConfig.socket.close();
    	} catch(Exception e){
    		if (GlobalConfig.logLevel.equals("DEBUG")) {
    			Log.e("MCT", e.toString());
    			Log.e("MCT", "Time Thread End");
    		}
    		return;
    	}
    	if (GlobalConfig.logLevel.equals("DEBUG")) Log.e("MCT", "Time Thread End");
    }
}
