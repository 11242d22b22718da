/*
 * A stand-in for the Supersonic SDK, an ad service that is not rebuilt here: only the members that
 * GameSupersonicAD calls.
 */
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
	private static final Supersonic instance = new Supersonic();

	public static Supersonic getInstance()
	{ return instance;}
}
