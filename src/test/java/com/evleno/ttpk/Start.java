package com.evleno.ttpk;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: Robolectric creates the application from the manifest (with the SIM
 * operator of -Dsim), then ttt is created, started and resumed, as Android would. It prints what
 * ttt shows; -Drobolectric.logging=stdout prints the app's log lines. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// Nothing clears the sim property, so in a JVM that already ran the SIM tests this start
		// keeps the last operator they set.
		ttt activity = Robolectric.buildActivity(ttt.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		System.out.println("ttt shows: " + content.getChildAt(0).getClass().getName());
	}
}
