/*
 * Starts ttt under a China Telecom SIM and checks its SDK start, the purchase answers the native
 * game gets and its lifecycle calls to the two analytics agents.
 */
package com.evleno.ttpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app started on a China Telecom SIM (46003). */
@RunWith(RobolectricTestRunner.class)
public class TelecomTest {
	private ActivityController<ttt> controller;

	@BeforeClass
	public static void telecomSim() {
		System.setProperty("sim", "46003");
	}

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(ttt.class).setup();
	}

	@Test
	public void startInitialisesTelecomSdk() {
		assertEquals(3, ttt.getSim());
		assertEquals(Arrays.asList("init"), Logs.of("EgamePay"));
	}

	@Test
	public void purchaseAnswerReachesNativeGame() {
		EgamePay.setNextResult(1);
		ttt.doEgamePay("t1", "gold");
		// Telecom answers carry the label 电信爱游戏 as the third argument; the Mobile and Unicom ones
		// carry an empty one.
		assertEquals("ChargeCallback(t1, 1, 电信爱游戏)", Logs.lastNativeCall());

		// The stub resets to 0 after each pay, so this goes to payFailed with code 0, which is
		// expected as 0.
		ttt.doEgamePay("t2", "gold");
		assertEquals("ChargeCallback(t2, 0, 电信爱游戏)", Logs.lastNativeCall());

		// -1 makes the stub call payCancel, expected as -1.
		EgamePay.setNextResult(-1);
		ttt.doEgamePay("t3", "gold");
		assertEquals("ChargeCallback(t3, -1, 电信爱游戏)", Logs.lastNativeCall());
	}

	@Test
	public void exitDialogCancelKeepsGame() {
		ttt.exit();
		MobileTest.clickCancel();
		assertEquals("取消退出", Logs.toast());
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void pauseAndResumeReachTelecomAgent() {
		controller.pause().resume();
		// The whole log is compared in order: setReportMode 1 and the first onResume come from
		// startup, and then one onPause and one onResume come from the pause and resume.
		assertEquals(Arrays.asList("setReportMode 1", "onResume", "onPause", "onResume"), Logs.of("DCAgent"));
		assertEquals(Arrays.asList("onResume", "onPause", "onResume"), Logs.of("EgameAgent"));
	}
}
