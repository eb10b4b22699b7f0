package com.evleno.ttpk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Robolectric creates this in place of the manifest's GameApplication. It gives the SIM the
 * operator code in the system property "sim" (none when unset), then runs GameApplication.onCreate.
 */
public class TestGameApplication extends GameApplication {
	@Override
	public void onCreate() {
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Set before super.onCreate, so the application already sees this operator. With the
		// property unset, the operator is empty.
		shadowOf(telManager).setSimOperator(System.getProperty("sim", ""));
		super.onCreate();
	}
}
