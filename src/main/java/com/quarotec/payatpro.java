/*
 * Builds intents that ask an external payment app to take a card or cash payment or to cancel one,
 * and receives that app's result broadcast. Initialize stores the BA and lower-cased event name,
 * clears the shared result strings and registers paymentResultReceiver with the application
 * context; vStop unregisters it. When a broadcast arrives, the receiver reads the "payment_result"
 * map, raises "<event>_received" with code, message and a flattened result, then copies those
 * values into static fields that StrResult and vRaiseEvent read later. The Sub* methods clear
 * those fields and return an intent for the caller to start.
 */
package com.quarotec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import anywheresoftware.b4a.BA;

import java.util.HashMap;
import java.util.List;

@BA.ShortName("PayatPro")
@BA.Version(1.00f)

public class payatpro  {
	
	
	private String eventName;
	private BA ba;
	
	
	/**
	 * Static, so every instance shares the last result; Initialize, StrClear and each Sub* builder
	 * reset these three fields to empty, and only onReceive refills them.
	 */
	public static String LocStrCode = "";
	public static String LocStrMessage = "";
	public static String LocStrResult = "";
	
	public static String PAYMENT_ACTION = "com.whoopersoft.payat.PAYMENT";
	public static String CANCEL_ACTION = "com.whoopersoft.payat.PAYMENT_CALCEN";
    public static String CANCEL_TYPE_CARD = "card";
    public static String CANCEL_TYPE_CASH = "cash";
    public static String CANCEL_TYPE_RECEIPT = "receipt";
    		
	/**
	 * EventName must not be null, since toLowerCase is called on it before anything else.
	 */
	public void Initialize(BA ba, String EventName) {
		this.ba = ba;	
		eventName = EventName.toLowerCase(BA.cul);	
		
		LocStrCode = "";
		LocStrMessage = "";
		LocStrResult = "";
		
		BA.applicationContext.registerReceiver(paymentResultReceiver, new IntentFilter(Intent.ACTION_MAIN));
	}
	
	/**
	 * Replays the last stored result; before any broadcast, or after StrClear or a Sub* call, all
	 * three arguments are empty strings.
	 */
	public void vRaiseEvent(){
		ba.raiseEvent(this, eventName + "_received", LocStrCode, LocStrMessage, LocStrResult);
	}
	
	/**
	 * Calling this before Initialize, or twice in a row, makes unregisterReceiver throw
	 * IllegalArgumentException because the receiver is no longer registered.
	 */
	public void vStop(){
		BA.applicationContext.unregisterReceiver(paymentResultReceiver);
	}
	
	public String StrResult(){
		return LocStrResult;
	}
	
	public void StrClear(){
		LocStrCode = "";
		LocStrMessage = "";
		LocStrResult = "";
	}
	
	/**
	 * Returns true when at least one activity resolves the action with MATCH_DEFAULT_ONLY, which
	 * counts only activities that accept CATEGORY_DEFAULT; pass PAYMENT_ACTION or CANCEL_ACTION.
	 */
	public boolean Payatisinstall(Context ctxt, String action_string){
		PackageManager packageManager = ctxt.getPackageManager();
		Intent intent = new Intent(action_string);
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		boolean bflag = false;
		
		if (resolveInfo.size() > 0) {
			bflag = true;
		} else {
			bflag = false;
		}
		
		return bflag;
	}
	
	public BroadcastReceiver paymentResultReceiver = new BroadcastReceiver() {
		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			//버퍼초기화
			LocStrCode = "";
			LocStrMessage = "";
			LocStrResult = "";
			
			String StrCode = "";
			String StrMessage = "";
			String StrResult= "";
			
			int intCnt = 0;
			
			try{
				// If the extra is missing, the cast yields null and keySet throws; a map of
				// another type throws ClassCastException. Both are caught, and the event is still
				// raised with empty strings.
				HashMap<String,Object> response = (HashMap<String, Object>) intent.getSerializableExtra("payment_result");
				for (String StrTitle : response.keySet()) {
					// Key matching ignores case, so "Code" or "CODE" both fill StrCode; a null
					// value becomes the text "null" through string concatenation.
					if (StrTitle.toLowerCase().equals("code")){
						StrCode = "" + response.get(StrTitle);
					}
					
					if (StrTitle.toLowerCase().equals("message")){
						StrMessage = "" + response.get(StrTitle);
					}
						
					// Every entry is appended, including code and message, with a zero-based
					// index, e.g. {code=00, message=OK} gives "[0]code=00[1]message=OK". HashMap
					// iteration order is not fixed, so the indexes do not follow the sender's
					// order.
					StrResult = StrResult.trim() + "[" + intCnt + "]" + StrTitle + "=" + response.get(StrTitle);
							
					intCnt = intCnt + 1;
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			
			// The event is raised before the static fields are updated, so a handler that calls
			// StrResult inside the event still sees the empty string set at the start of
			// onReceive.
			ba.raiseEvent(this, eventName + "_received", StrCode, StrMessage, StrResult);
			
			//전역중계버퍼에 저장함
			LocStrCode = StrCode;
			LocStrMessage = StrMessage;
			LocStrResult = StrResult;
			
		}
	};
	
	/**
	 * The intent is returned, not started. Amount, tax and fee travel as string extras, exactly as
	 * given. FLAG_ACTIVITY_SINGLE_TOP lets an instance of the target activity already at the top
	 * of its task receive the intent instead of a new instance being created.
	 */
	public Intent SubCard(String client_id, String client_secret,String user_screen_name, String user_password, 
            String amount, String tax, String fee, String comment, 
            String additional_data, String customer_name,
            String customer_email, String customer_phone,String customer_mobile, boolean receipt_unissued){
		
		
		LocStrCode = "";
		LocStrMessage = "";
		LocStrResult = "";
		
		Intent intent = new Intent(PAYMENT_ACTION);
				
		intent.putExtra("type", "card");
	    intent.putExtra("client_id", client_id);
	    intent.putExtra("client_secret", client_secret);
	    intent.putExtra("user_screen_name", user_screen_name);
	    intent.putExtra("user_password", user_password);
	    
	    // Required
	    intent.putExtra("amount", amount);
	    intent.putExtra("tax", tax);
	    intent.putExtra("fee", fee);
	    
	    // Optional
	    intent.putExtra("comment", comment);
	    intent.putExtra("additional_data", additional_data);
	    intent.putExtra("customer_name", customer_name);
	    intent.putExtra("customer_email", customer_email);
	    intent.putExtra("customer_phone", customer_phone);
	    intent.putExtra("customer_mobile", customer_mobile);
	    
	    // Receipt Management
	    intent.putExtra("receipt_unissued", receipt_unissued);
	    
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    
		return intent;
	}
	
	/**
	 * Identical to SubCard except that "type" is "cash".
	 */
	public Intent SubCash(String client_id, String client_secret,String user_screen_name, String user_password, 
            String amount, String tax, String fee, String comment, 
            String additional_data, String customer_name,
            String customer_email, String customer_phone,String customer_mobile, boolean receipt_unissued){
		
		
		LocStrCode = "";
		LocStrMessage = "";
		LocStrResult = "";
		
		Intent intent = new Intent(PAYMENT_ACTION);
		
		intent.putExtra("type", "cash");
	    intent.putExtra("client_id", client_id);
	    intent.putExtra("client_secret", client_secret);
	    intent.putExtra("user_screen_name", user_screen_name);
	    intent.putExtra("user_password", user_password);
	    
	    // Required
	    intent.putExtra("amount", amount);
	    intent.putExtra("tax", tax);
	    intent.putExtra("fee", fee);
	    
	    // Optional
	    intent.putExtra("comment", comment);
	    intent.putExtra("additional_data", additional_data);
	    intent.putExtra("customer_name", customer_name);
	    intent.putExtra("customer_email", customer_email);
	    intent.putExtra("customer_phone", customer_phone);
	    intent.putExtra("customer_mobile", customer_mobile);
	    
	    // Receipt Management
	    intent.putExtra("receipt_unissued", receipt_unissued);
	    
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    
		return intent;
	}
	
	/**
	 * cancel_type is sent as "partner_cancel_type"; the CANCEL_TYPE_* constants hold the values
	 * card, cash and receipt. isDirect and receipt_unissued go as boolean extras, not strings.
	 */
	public Intent SubCancel(String client_id, String client_secret,String user_screen_name, String user_password, String approval_no, 
            String cancel_type, boolean isDirect, boolean receipt_unissued)
	{
		
		LocStrCode = "";
		LocStrMessage = "";
		LocStrResult = "";
		
		Intent intent = new Intent(CANCEL_ACTION); 
		
		intent.putExtra("partner_cancel_type", cancel_type);
		intent.putExtra("user_screen_name", user_screen_name);
        intent.putExtra("user_password", user_password);
        intent.putExtra("client_id", client_id);
	    intent.putExtra("client_secret", client_secret);
        
		// Required
		intent.putExtra("isdirect", isDirect);
		intent.putExtra("approval_no", approval_no);
		
	    // Receipt Management
	    intent.putExtra("receipt_unissued", receipt_unissued);
	    
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		return intent;
	}
}
