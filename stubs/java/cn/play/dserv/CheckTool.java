/*
 * Stand-in for the exit dialog SDK (CheckTool): exit shows a plain dialog whose two buttons call
 * the callback.
 */
package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;

public class CheckTool {
	public static void exit(Context context, final ExitCallBack callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.exit())
				.setNegativeButton("取消", (dialog, which) -> callback.cancel()).show();
	}
}
