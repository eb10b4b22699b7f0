/*
 * Stand-in for China Mobile's billing SDK (GameInterface). A purchase answers 2 (not paid) unless a
 * test's own call to setNextResult sets the next answer; the music setting is on; exit shows a
 * plain dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static final int NOT_PAID = 2;
	private static int nextResult = NOT_PAID;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void setNextResult(int resultCode) {
		nextResult = resultCode;
	}

	public static void initializeApp(Activity activity) {
		Log.d(TAG, "initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		int resultCode = nextResult;
		nextResult = NOT_PAID;
		Log.d(TAG, "doBilling " + billingIndex + ": " + resultCode);
		callback.onResult(resultCode, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit()).show();
	}
}
