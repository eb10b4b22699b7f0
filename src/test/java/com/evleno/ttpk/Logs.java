package com.evleno.ttpk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the app showed and logged, once the main thread has run what was posted to it. */
class Logs {
	static List<String> of(String tag) {
		// Runs what was posted to the main looper first, so log lines from posted work are already
		// recorded.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the native game got, one line a call. */
	static List<String> nativeGame() {
		return of("cocos2dcpp");
	}

	static String lastNativeCall() {
		List<String> calls = nativeGame();
		// Throws when nothing was logged under cocos2dcpp.
		return calls.get(calls.size() - 1);
	}

	static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}
}
