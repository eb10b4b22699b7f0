/*
 * Starts ttt under a China Unicom SIM and checks that the start installs CrashHandler, which logs
 * a crash and passes it on, along with the Unicom SDK's start, purchase answers and lifecycle
 * calls. The class swaps the JVM's default uncaught-exception handler around each test and
 * restores it at the end.
 */
package com.evleno.ttpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app started on a China Unicom SIM (46001). */
@RunWith(RobolectricTestRunner.class)
public class UnicomTest {
	/**
	 * Every exception that CrashHandler passes on to the earlier default.
	 */
	private static final List<Throwable> handedOn = new ArrayList<>();
	/** The handler that was the default before the app started. */
	private static final Thread.UncaughtExceptionHandler before = (thread, ex) -> handedOn.add(ex);
	/**
	 * Restored after the class so that later test classes in the same JVM get their own handler
	 * back.
	 */
	private static Thread.UncaughtExceptionHandler original;
	private ActivityController<ttt> controller;

	@BeforeClass
	public static void unicomSim() {
		System.setProperty("sim", "46001");
		original = Thread.getDefaultUncaughtExceptionHandler();
		// Set before any start, so CrashHandler.init records before as the handler to pass to.
		Thread.setDefaultUncaughtExceptionHandler(before);
	}

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(ttt.class).setup();
	}

	/** Each start installs the crash handler anew, as one process start would. */
	@After
	public void endProcess() {
		// Without this, the next init would record the CrashHandler singleton as its own earlier
		// handler, so uncaughtException would call itself until the stack overflowed.
		Thread.setDefaultUncaughtExceptionHandler(before);
	}

	@AfterClass
	public static void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(original);
	}

	@Test
	public void startInstallsCrashHandlerAndInitialisesUnicomSdk() {
		assertEquals(2, ttt.getSim());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		assertTrue(Logs.of("Utils").contains("initSDK"));
	}

	@Test
	public void crashIsRecordedAndHandedOn() throws InterruptedException {
		RuntimeException crash = new RuntimeException("boom");
		// The thread has no handler of its own, so its exception goes to the default, which is
		// CrashHandler.
		Thread thread = new Thread(() -> {
			throw crash;
		});
		thread.start();
		// The handler runs on the dying thread, so once join returns, both the log entry and the
		// passed-on exception are there.
		thread.join();
		assertEquals(Arrays.asList(crash), handedOn);
		ShadowLog.LogItem record = ShadowLog.getLogsForTag("CrashHandler").get(0);
		assertEquals(Log.ERROR, record.type);
		assertSame(crash, record.throwable);
	}

	@Test
	public void purchaseAnswerReachesNativeGameAndToast() {
		Utils.getInstances().setNextResult(1);
		ttt.doUniPay("u1", "gold");
		assertEquals("ChargeCallback(u1, 1, )", Logs.lastNativeCall());
		assertEquals("支付成功", Logs.toast());

		// The stub resets to 0 after each pay, so this is expected as code 0 with the failure
		// toast.
		ttt.doUniPay("u2", "gold");
		assertEquals("ChargeCallback(u2, 0, )", Logs.lastNativeCall());
		assertEquals("支付失败", Logs.toast());
	}

	@Test
	public void pauseAndResumeReachUnicomSdk() {
		controller.pause().resume();
		// initSDK is logged by startup, then the pause and resume add their calls in order.
		assertEquals(Arrays.asList("initSDK", "onResume", "onPause", "onResume"), Logs.of("Utils"));
	}
}
