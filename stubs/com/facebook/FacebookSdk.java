/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	/**
	 * Empty here, unlike the Facebook SDK, which initializes itself for the app.
	 */
	public static void sdkInitialize(Context applicationContext)
	{
	}
}
