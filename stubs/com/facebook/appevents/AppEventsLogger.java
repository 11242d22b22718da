/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 * App events go nowhere.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

	/**
	 * Empty, while the Facebook SDK logs an app activation event here.
	 */
	public static void activateApp(Context context)
	{
	}

	public static void deactivateApp(Context context)
	{
	}
}
