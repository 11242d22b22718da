/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 * A share is kept in the stand-in's feed, and succeeds on the main looper.
 */
package com.facebook.share;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;

import java.util.ArrayList;
import java.util.List;

public final class ShareApi {
	/** What has been shared, newest last. */
	public static final List<ShareLinkContent> feed = new ArrayList<ShareLinkContent>();

	public static void share(ShareLinkContent shareContent, final FacebookCallback<Sharer.Result> callback)
	{
		// Kept locally; the Facebook SDK's ShareApi posts the content through the Graph API.
		feed.add(shareContent);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onSuccess(new Sharer.Result());
			}
		});
	}
}
