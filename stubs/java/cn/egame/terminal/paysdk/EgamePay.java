/*
 * Stand-in for China Telecom's pay SDK (EgamePay). A purchase answers payFailed (not paid) unless a
 * test's own call to setNextResult sets the next answer: 1 paySuccess, -1 payCancel, else payFailed
 * with that code.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	private static final int NOT_PAID = 0;
	private static int nextResult = NOT_PAID;

	public static void setNextResult(int result) {
		nextResult = result;
	}

	public static void init(Activity activity) {
		Log.d(TAG, "init");
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		int result = nextResult;
		nextResult = NOT_PAID;
		Log.d(TAG, "pay " + params.get("toolsAlias") + ": " + result);
		if (result == 1) {
			listener.paySuccess(params);
		} else if (result == -1) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, result);
		}
	}
}
