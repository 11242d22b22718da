/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
	private final AccessToken accessToken;

	public LoginResult(AccessToken accessToken)
	{
		this.accessToken = accessToken;
	}

	public AccessToken getAccessToken()
	{ return accessToken;}
}
