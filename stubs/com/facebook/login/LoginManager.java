/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 * Its login signs in the profile that its caller gave with setProfile, and cancels when none was
 * given; the callback comes on the main looper.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

import org.json.JSONObject;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;
	private JSONObject profile;

	public static LoginManager getInstance()
	{ return instance;}

	/** The profile of the person who signs in on the login screen; null cancels the login. */
	public void setProfile(JSONObject profile)
	{
		this.profile = profile;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback)
	{
		this.callback = callback;
	}

	/**
	 * No login screen, and activity and permissions are ignored; the Facebook SDK opens a login
	 * activity whose result reaches the callback through CallbackManager.onActivityResult.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
	{
		final JSONObject signedIn = profile;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (signedIn == null) {
					callback.onCancel();
					return;
				}
				AccessToken.setCurrentAccessToken(new AccessToken(signedIn));
				callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
			}
		});
	}
}
