package com.evleno.ttpk;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class GameApplication extends Application {
	@Override
	public void onCreate() {
		try {
			Log.d("111111111111111111111111111111111111111111111", "");
			System.loadLibrary("megjb");
		} catch (Exception e) {
		}
		// simType stays -1 when the operator code is null or matches none of these, and then no
		// setup below runs.
		TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		int simType = -1;
		String operator = telManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002"))				
				simType = 1;
			else if (operator.equals("46001"))
				simType = 2;
			else if (operator.equals("46003"))
				simType = 3;
		}
		// This runs after the operator lookup, so the SIM type is known before the base
		// Application setup.
		super.onCreate();
		// Unicom SIM: install the crash handler and initialise the Unicom pay SDK
		if (simType == 2) {
			CrashHandler.getInstance().init(getApplicationContext());
			Log.d("2222222222222222222222222222222222222222222222222", "");
			// This listener ignores every result. Per-payment results come through the
			// UnicomPayListener passed to pay().
			Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener(){
				
				@Override
				public void PayResult(String payCode, int resultCode, int leftday, String desc) {
				}
				
			});
		}
	}
}
