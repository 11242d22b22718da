/*
 * Start and Register differ only in the action name. Both build the same gameid, account and
 * password fields and run the shared Request. Request shows a progress dialog, posts with the
 * account key and handles the answer on the main thread, where only code 0 counts as success.
 */
package com.valrevia.Utility;

import android.app.ProgressDialog;
import android.content.Context;

import com.valrevia.Utilitywidget.BaseActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Logs in or registers against the account server behind a progress dialog. A success is saved,
 * handed to the game and closes the SDK screen; a failure shows the server's message.
 */
public class ProgressDialogThread4Login {
	private static ProgressDialogThread4Login instance = new ProgressDialogThread4Login();

	public static ProgressDialogThread4Login getInstance()
	{ return instance;}

	public void Start(Context cxt, BaseActivity activity, String text, String account, String password)
	{
		Request(activity, text, "login", AccountParams(account, password), account, password);
	}

	public void Register(Context cxt, BaseActivity activity, String text, String account, String password)
	{
		Request(activity, text, "register", AccountParams(account, password), account, password);
	}

	private LinkedHashMap<String, String> AccountParams(String account, String password)
	{
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		// This field order fixes the value order in HttpPost's sign text: gameid, then account,
		// then password.
		params.put("gameid", String.valueOf(O4gamesUtilityInfo.GetGameID()));
		params.put("account", account);
		params.put("password", password);
		return params;
	}

	/**
	 * The account and password that are saved are the server's when it answers with them.
	 */
	void Request(final BaseActivity activity, String text, String action, LinkedHashMap<String, String> params, final String account, final String password)
	{
		final ProgressDialog progress = ProgressDialog.show(activity, "", text);
		UtilityClass.HttpPost(action, params, O4gamesUtilityInfo.GetAaccountKey(), new UtilityClass.HttpCallback() {
			public void onComplete(JSONObject result) {
				// Dismissed before anything else, so the failure path and the success path both
				// close the dialog.
				progress.dismiss();
				if (result.optInt("code", -1) != 0) {
					activity.ShowErrorMessage(result.optString("message"));
					return;
				}
				// optString yields an empty string when the answer has no accountid, and that
				// empty id is still stored and reported.
				String accountID = result.optString("accountid");
				// Example: registering "bob"/"pw" with an answer that lacks username and password
				// saves "bob"/"pw"; an answer carrying username "bob2" saves "bob2" instead.
				O4gamesUtilityInfo.SaveLoginUserInfo(activity, result.optString("username", account), result.optString("password", password));
				Game2SDKParms.getInstance().SetNAccountID(accountID);
				O4gamesNavigate.CloseSDKwithLogin(accountID, result.optString("sessionid"), result.optString("message"));
				activity.finish();
			}
		});
	}
}
