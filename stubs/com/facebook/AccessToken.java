/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 * A token stands for the profile that signed in.
 */
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
	private static AccessToken current;
	final JSONObject profile;

	/**
	 * Built from a profile here, unlike the Facebook SDK's token, built from a token string and
	 * IDs.
	 */
	public AccessToken(JSONObject profile)
	{
		this.profile = profile;
	}

	public static AccessToken getCurrentAccessToken()
	{ return current;}

	public static void setCurrentAccessToken(AccessToken accessToken)
	{ current = accessToken;}
}
