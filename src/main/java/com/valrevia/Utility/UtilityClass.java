/*
 * Shared helpers for every server call and screen: resource lookup by name through the context in
 * Game2SDKParms, a lowercase hex MD5, and HttpPost. HttpPost signs the fields and posts them
 * form-encoded, on a new thread, to the URL prefix plus the action. It always calls back on the
 * main looper, whether the server answered or the request failed, so callbacks may touch views.
 */
package com.valrevia.Utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

public class UtilityClass {

	public static interface HttpCallback {
		public void onComplete(JSONObject result);
	}

	/**
	 * The id of a resource by its type ("layout", "id", "string"...) and name; 0 when there is none.
	 * An empty package name means the app's own.
	 */
	public static int getResourseIdByName(String packageName, String className, String name)
	{
		Context cxt = Game2SDKParms.getInstance().GetContext();
		return cxt.getResources().getIdentifier(name, className, packageName.equals("") ? cxt.getPackageName() : packageName);
	}

	public static String MD5(String text)
	{
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// %032x pads with leading zeros, so a digest whose top byte is 0 still gives 32
			// characters; the signum of 1 keeps the BigInteger positive.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Posts the fields, signed with MD5(the values in order + key), to the server's action off the
	 * main thread, and hands its JSON answer to the callback on the main thread. A request that
	 * fails answers with no code and the network message.
	 */
	public static void HttpPost(final String action, final LinkedHashMap<String, String> params, String key, final HttpCallback callback)
	{
		StringBuilder signtext = new StringBuilder();
		// Only the values are joined, in map insertion order with no separator. For example,
		// gameid "5" followed by account "ab" gives "5ab", and then the key is appended.
		for (String value : params.values()) {
			signtext.append(value);
		}
		// The sign is added to the caller's map itself, so reusing that map for another post would
		// fold the old sign into the next sign text.
		params.put("sign", MD5(signtext + key));
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				JSONObject result;
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, String> field : params.entrySet()) {
						body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
							.append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(O4gamesUtilityInfo.GetUrlprefix() + "/" + action).openConnection();
					conn.setDoOutput(true);
					conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
					// The \\A delimiter makes next() return the whole response body as one token.
					result = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {
					result = new JSONObject(Collections.singletonMap("message", "The network is not available, please check!"));
				}
				final JSONObject answer = result;
				mainHandler.post(new Runnable() {
					public void run() {
						callback.onComplete(answer);
					}
				});
			}
		}).start();
	}
}
