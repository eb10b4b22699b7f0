/*
 * Forwards each Unicom payment result to the main thread: packs pay code, result code and days
 * left into a message on ttt's shared handler, logs it, then sends it.
 */
package com.evleno.ttpk;

import android.os.Message;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class UnicomPayListener  implements Utils.UnipayPayResultListener {
    @Override
    public void PayResult(String payCode, int resultCode, int leftday, String desc)
    {
    	Message msg = ttt.mHandler.obtainMessage(ttt.HANDLE_UNICOM_PAYBACK);
    	msg.obj = payCode;
    	msg.arg1 = resultCode;
    	msg.arg2 = leftday;

    	String info = "xxxxx" + desc + "xxxxxxxxxxxxxxxxxxxxxxxxxxx" + resultCode;
    	Log.d("do charge over ", info);
    	//通知主线程接收支付回调消息
    	msg.sendToTarget();
    }
}
