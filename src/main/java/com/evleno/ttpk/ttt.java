/*
 * Hosts the Cocos2d-x game and routes purchases, exit and lifecycle events to one of three carrier
 * billing SDKs, chosen from the SIM operator code. onCreate stores the carrier in the static
 * SimType and this activity in the static context, and the static pay and exit methods, which take
 * no activity argument, rely on both, so onCreate must run first. Every pay path ends in the
 * native ChargeCallback with a state of 1 success, 0 failure or -1 cancel, and most also show a
 * toast through the static mHandler.
 */
package com.evleno.ttpk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.dataeye.DCAgent;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ttt extends Cocos2dxActivity {
	private final String TAG = "AppActivity";
	static {
		// Loaded in the static initializer so the native methods below resolve before any of them
		// is called.
		System.loadLibrary("cocos2dcpp");
	}

	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	/**
	 * Carries the pay code from doUniPay to uniPayRunnable; a second doUniPay before the runnable
	 * runs overwrites it, and both runs then use the later code.
	 */
	private static String mPaycode;
	private static UnicomPayListener mUnipayListener;
	private static final int PRODUCT_NUM = 1;
	/**
	 * Stays 0 until onCreate runs; 0 matches no carrier branch in onCreate, onPause or onResume,
	 * but falls into the CheckTool branch of exit.
	 */
	private static int SimType = 0;       
	private static final String LEASE_PAYCODE = "";
	private boolean isNextTrue = false;
	private ProgressDialog mProgressDialog;
	static GameInterface.IPayCallback payCallback;
	static ttt context;
	private static int mProductNum;
	private static final int HANDLE_TOAST_MSG = 100001;
	private static final int HANDLE_SHOW_TOAST = 100002;
	private static final int HANDLE_SHOW_EGAME_PAY = 100003;
	public static final int HANDLE_UNICOM_PAYBACK = 100140;
	private static final int HANDLE_CHARGE_CALL_BACK = 100100;
	/**
	 * The no-argument Handler binds to the Looper of the thread that loads this class, and every
	 * toast and charge result is handled there.
	 */
	public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String info;
			Toast toast;

			switch (msg.what) {
			case HANDLE_SHOW_TOAST:
				toast = Toast.makeText(context, (String)msg.obj, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
                break;	
			case HANDLE_CHARGE_CALL_BACK:
				String paycode = msg.getData().getString("paycode");
				String des = msg.getData().getString("des");
				// The description read from the bundle is replaced here, so on this path native
				// code always receives this fixed label as ext.
				des = "电信爱游戏";
				int state = msg.getData().getInt("state");
				info = "xxxxx" + paycode + "xxxxxxxxxxxxxxxxxxxxxxxxxxx" + state;
				Log.d("do charge over ", info);
				ChargeCallback(paycode, state, des);
				break;	
			case HANDLE_UNICOM_PAYBACK:
				String unicomPaycode = (String) msg.obj;
			    // The Unicom result code from arg1 goes to native code and the toast unchanged;
			    // arg2 (days left) is not read.
			    int ret = msg.arg1;
			    info = "xxxxx" + unicomPaycode + "xxxxxxxxxxxxxxxxxxxxxxxxxxx" + ret;
			    Log.d("do charge over ", info);
			    ChargeCallback(unicomPaycode, ret, "");
			    showToastByTag(ret);
				break;
			default:
				break;
			}
		}
	};

	public static native void ChargeCallback(String paycode, int state, String ext);
	public static native void CallGameEnd();
	public static native void CCCCTest(String paycode);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DCAgent.setReportMode(1);
		SimType = getSimType();
		context = this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Unicom needs only a listener here, because GameApplication.onCreate already initialises
		// the Unicom SDK when the operator is 46001.
		if (getSim() == 1) {
			GameInterface.initializeApp(this);
		} else if (getSim() == 3) {
			EgamePay.init(this);
		} else if (getSim() == 2) {
			mUnipayListener = new UnicomPayListener();
		}
	}

	// 1 = China Mobile (also the default), 2 = China Unicom, 3 = China Telecom
	public int getSimType() {
		// Starts at 1, so a null or unknown operator counts as China Mobile; GameApplication
		// instead leaves -1, so for 46007 it skips the Unicom setup while this method returns 1.
		int simType = 1;
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007"))
				simType = 1;
			else if (operator.equals("46001"))
				simType = 2;
			else if (operator.equals("46003"))
				simType = 3;
		}
		return simType;
	}

	public static int getSim() {
		return SimType;
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 surface with no
		// alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	static void javaTest(String test){
		Log.d("C++ call java method  and the string is",test);
		// Echoes the received string back into native code.
		CCCCTest(test);


	}

	public static void doYDJDPay(String paycode, String desc) {
		try
		{
			payCallback = new GameInterface.IPayCallback() {
				public void onResult(int resultCode, String billingIndex ,Object obj)
				{
					String payResMsg = "";
					int state = -1;
					// Maps China Mobile result codes to the shared states: 1 gives 1, 2 gives 0
					// and any other code gives -1, each reported with billingIndex as the pay
					// code.
					switch(resultCode) {
					   case 1:
						   state = 1;
						   ChargeCallback(billingIndex, state, "");
						   showToastByTag(state);
						   break;
					   case 2:
						   state = 0;
						   ChargeCallback(billingIndex, state, "");
						   showToastByTag(state);
						   break;
					   default:
						   state = -1;
						   ChargeCallback(billingIndex, state, "");
						   showToastByTag(state);
							break;
					 }
				     Log.d("the result:",payResMsg); 
				}
			};
			GameInterface.doBilling(context, true, true, paycode, null, payCallback);
		}
		catch (Exception e)
		{
			// Any exception thrown while starting billing is only printed, and then no
			// ChargeCallback is made for that purchase.
			e.printStackTrace();
		}
	}
	
	private static Runnable uniPayRunnable = new Runnable() {
		@Override
		public void run() {
			// Reads mPaycode when it runs, not when it is posted.
			Utils.getInstances().pay(context, mPaycode, mUnipayListener);
		}
	};
	
	public static void doUniPay(String paycode, String desc) {
		mPaycode = paycode;
		try {
			  // Moves the Unicom pay call onto the handler's thread; the result returns through
			  // UnicomPayListener.
			  mHandler.post(uniPayRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doEgamePay(String paycode, String desc) {
		Log.d("doEgamePay ", "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
		// toolsAlias carries the pay code and toolsDesc is left empty; each listener method sends
		// the same bundle with state -1, 0 or 1.
		final HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", paycode);
		payParams.put("toolsDesc", "");
		EgamePay.pay(context, payParams,
				new EgamePayListener() {

					int state = -1;
					String payCode = null;
					@Override
					public void payCancel(Map<String, String> params) {
						state = -1;
						payCode = null;
						// Results travel as a Bundle under HANDLE_CHARGE_CALL_BACK, so
						// ChargeCallback runs on the handler's thread rather than the SDK's
						// callback thread.
						Message msg = new Message();
						msg.what = HANDLE_CHARGE_CALL_BACK;
						Bundle mBundle = new Bundle();
						mBundle.putString("paycode", params.get("toolsAlias"));
						mBundle.putString("des", params.get("toolsDesc"));
						mBundle.putInt("state", state);
						msg.setData(mBundle);
						mHandler.sendMessage(msg);
					}

					@Override
					public void payFailed(Map<String, String> params, int errCode) {
						Log.d("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx", errCode + "");
						 state = 0;
						 payCode = null;
						 Message msg = new Message();
						 msg.what = HANDLE_CHARGE_CALL_BACK;
						 Bundle mBundle = new Bundle();
						 mBundle.putString("paycode", params.get("toolsAlias"));
						 mBundle.putString("des", params.get("toolsDesc"));
						 mBundle.putInt("state", state);
						 msg.setData(mBundle);
						 mHandler.sendMessage(msg);
					}

					@Override
					public void paySuccess(Map<String, String> params) {
						 state = 1;
						 payCode = params.get("toolsAlias");
						 Message msg = new Message();
						 msg.what = HANDLE_CHARGE_CALL_BACK;
						 Bundle mBundle = new Bundle();
						 mBundle.putString("paycode", params.get("toolsAlias"));
						 mBundle.putString("des", params.get("toolsDesc"));
						 mBundle.putInt("state", state);
						 msg.setData(mBundle);
						 mHandler.sendMessage(msg);
					}

				});
	}

	public static boolean isMusicOpen() {
		// Asks the China Mobile SDK whatever the carrier is.
		return GameInterface.isMusicEnabled();
	}

	static void showToastByTag(int st) {
		    // Any state outside 1, 0, -1 and -2 keeps this text unchanged.
		    String text = "0";
			switch(st)
			{
			case 1:
			     text = "支付成功";
			     break;
			case 0:
			     text = "支付失败";
			     break;
			case -1:
			     text = "取消支付";
			     break;
			case -2:
			     text = "钻石不足，请及时充值";
			     break;

			}
			// Posted through mHandler, so this method can be called from SDK callback threads.
			Message msg = new Message();
	    	msg.what = HANDLE_SHOW_TOAST;
	    	msg.obj = text;
	    	mHandler.sendMessage(msg);
	}

	public static void exit() {
		// China Mobile shows its own exit dialog, Unicom ends the process at once, and all other
		// values, 3 or the unset 0, use the CheckTool dialog.
		if (getSim() == 1) {
			GameInterface.exit(context, new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {
					context.finish();
					System.exit(0);
				}

				@Override
				public void onCancelExit() {

					Toast.makeText(context, "取消退出", Toast.LENGTH_SHORT).show();
				}
			});
		} else if (getSim() == 2){
			System.exit(0);
		} else {
			Runnable exit = new Runnable() {
				@Override
				public void run() {
					CheckTool.exit(context, new ExitCallBack() {
						@Override
						public void exit() {
							context.finish();
							System.exit(0);
						}
						
						@Override
						public void cancel() {
							Toast.makeText(context, "取消退出", Toast.LENGTH_SHORT).show();
						}
					});
				}
			};
			// The CheckTool dialog is started on the UI thread, since exit may be called from
			// elsewhere.
			context.runOnUiThread(exit);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();		
		 DCAgent.onPause(this);
		 // Only the Telecom and Unicom SDKs take pause and resume notices; China Mobile gets none.
		 if (getSim() == 3) {
			 EgameAgent.onPause(this);
		 } else if (getSim() == 2) {
			  Utils.getInstances().onPause(this);  
		 }
	}

	@Override
	protected void onResume() {
		super.onResume();
		DCAgent.onResume(this);
		if (getSim() == 3) {
			EgameAgent.onResume(this);
		} else if (getSim() == 2) {
			  Utils.getInstances().onResume(this);  
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DCAgent.onKillProcessOrExit();
		// Tells native code the game ended after the analytics agent records the exit.
		CallGameEnd();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and exit decides whether the process ends; other keys keep
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
