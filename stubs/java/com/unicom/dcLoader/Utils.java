/*
 * Stand-in for China Unicom's pay SDK (Utils). A purchase answers 0 (not paid) through the
 * listener that pay() is given, unless a test's own call to setNextResult sets the next answer; the
 * other calls are logged.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";
	private static final int NOT_PAID = 0;
	private static final Utils instance = new Utils();
	private int nextResult = NOT_PAID;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int resultCode, int leftday, String desc);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void setNextResult(int resultCode) {
		nextResult = resultCode;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.d(TAG, "initSDK");
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		int resultCode = nextResult;
		nextResult = NOT_PAID;
		Log.d(TAG, "pay " + paycode + ": " + resultCode);
		listener.PayResult(paycode, resultCode, 0, "");
	}

	public void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public void onResume(Context context) {
		Log.d(TAG, "onResume");
	}
}
