/*
 * Starts ttt under a China Mobile SIM and checks what it does through the shown logs, toasts and
 * dialogs: which SDK it starts, the purchase answers it passes to the native game, its toasts, its
 * exit dialog, its back key and its shutdown. ttt is called through static methods, and Logs idles
 * the main looper before reading, so work ttt posts there is counted.
 */
package com.evleno.ttpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app started on a China Mobile SIM (46000). */
@RunWith(RobolectricTestRunner.class)
public class MobileTest {
	private ActivityController<ttt> controller;

	@BeforeClass
	public static void mobileSim() {
		// This is set once per class because TestGameApplication reads it each time Robolectric
		// creates the application, which is before every @Before.
		System.setProperty("sim", "46000");
	}

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(ttt.class).setup();
	}

	@Test
	public void startInitialisesMobileSdkAndShowsGlView() {
		assertEquals(1, ttt.getSim());
		assertEquals(Arrays.asList("initializeApp"), Logs.of("GameInterface"));
		// Only the Unicom start installs CrashHandler, so here the default handler must be
		// something else.
		assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		ttt activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void purchaseAnswerReachesNativeGameAndToast() {
		GameInterface.setNextResult(1);
		ttt.doYDJDPay("m1", "gold");
		assertEquals("ChargeCallback(m1, 1, )", Logs.lastNativeCall());
		assertEquals("支付成功", Logs.toast());

		// No setNextResult, so the stub's reset answer 2 applies, and ttt is expected to turn it
		// into code 0 and the failure toast.
		ttt.doYDJDPay("m2", "gold");
		assertEquals("ChargeCallback(m2, 0, )", Logs.lastNativeCall());
		assertEquals("支付失败", Logs.toast());

		// Answer 3 is expected as code -1, the cancel answer.
		GameInterface.setNextResult(3);
		ttt.doYDJDPay("m3", "gold");
		assertEquals("ChargeCallback(m3, -1, )", Logs.lastNativeCall());
		assertEquals("取消支付", Logs.toast());
	}

	@Test
	public void toastForCodesNoPaymentGives() {
		ttt.showToastByTag(-2);
		assertEquals("钻石不足，请及时充值", Logs.toast());
		ttt.showToastByTag(7);
		// A code with no message of its own is expected to toast as "0".
		assertEquals("0", Logs.toast());
	}

	@Test
	public void exitDialogCancelKeepsGame() {
		ttt.exit();
		clickCancel();
		assertEquals("取消退出", Logs.toast());
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void backKeyGoesThroughExit() {
		ttt activity = controller.get();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Keys other than back must return false, so they are left to the default handling.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void destroyEndsGame() {
		controller.pause().stop().destroy();
		assertTrue(Logs.of("DCAgent").contains("onKillProcessOrExit"));
		// The whole native log is compared, so startup must have made no native call and destroy
		// exactly one.
		assertEquals(Arrays.asList("CallGameEnd()"), Logs.nativeGame());
	}

	@Test
	public void javaTestHandsTextToNativeGame() {
		ttt.javaTest("hello 你好");
		assertEquals(Arrays.asList("CCCCTest(hello 你好)"), Logs.nativeGame());
	}

	/**
	 * Presses the negative button, which calls the cancel callback of whichever exit stub ttt
	 * used, then runs anything that callback posted. TelecomTest uses it too.
	 */
	static void clickCancel() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
