/*
 * Stand-in for China Unicom's pay SDK (Utils). A purchase answers 0 (not paid) through the
 * listener that pay() is given; the other calls are logged.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";
	private static final int NOT_PAID = 0;
	private static final Utils instance = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultCode, int leftday, String desc);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.d(TAG, "initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.d(TAG, "pay " + paycode + ": " + NOT_PAID);
		listener.PayResult(paycode, NOT_PAID, 0, "");
	}

	public void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public void onResume(Context context) {
		Log.d(TAG, "onResume");
	}
}
