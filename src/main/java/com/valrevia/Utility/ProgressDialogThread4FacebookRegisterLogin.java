/*
 * Copies every field of the shared FaceBookAccountInfo into an openidlogin request and sends it
 * through ProgressDialogThread4Login.Request. It therefore gets the same progress dialog, error
 * toast and save-and-close behaviour as a password login. The profile must be filled before Start,
 * since its values are read at call time.
 */
package com.valrevia.Utility;

import android.content.Context;

import com.valrevia.Utilitywidget.BaseActivity;

import java.util.LinkedHashMap;

/**
 * Logs in with the Facebook profile in FaceBookAccountInfo; the server registers the open id on its
 * first use.
 */
public class ProgressDialogThread4FacebookRegisterLogin {
	private static ProgressDialogThread4FacebookRegisterLogin instance = new ProgressDialogThread4FacebookRegisterLogin();

	public static ProgressDialogThread4FacebookRegisterLogin getInstance()
	{ return instance;}

	public void Start(Context cxt, BaseActivity activity, String text)
	{
		FaceBookAccountInfo fbuserinfo = FaceBookAccountInfo.getInstance();
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("gameid", fbuserinfo.getGameID());
		params.put("sitename", fbuserinfo.getSiteName());
		params.put("prefix", fbuserinfo.getPrefix());
		params.put("openid", fbuserinfo.getOpenUserID());
		params.put("email", fbuserinfo.getOpenIDEmail());
		params.put("username", fbuserinfo.getOpenIDUserName());
		params.put("gender", fbuserinfo.getOpenIDGener());
		params.put("appid", fbuserinfo.getOpenIDAppID());
		params.put("source", fbuserinfo.getSource());
		params.put("ip", fbuserinfo.getLocalIP());
		// With a null account and password, the saved entry comes only from the server's
		// "username" and "password"; if the answer lacks them, optString's fallback saves null.
		ProgressDialogThread4Login.getInstance().Request(activity, text, "openidlogin", params, null, null);
	}
}
