/*
 * A stand-in for the Supersonic SDK, an ad service that is not rebuilt here: only the members that
 * GameSupersonicAD calls.
 * Callbacks come on the main looper. Init with a user id makes one video available; init without
 * one fails. Showing the video plays it through to its reward and close, after which none is
 * available until the next init; showing with none available fails. Only a test's own call can
 * leave init with no video, or have the user close the video before its reward.
 */
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;

public class Supersonic {
	private RewardedVideoListener listener;
	private boolean available = false;
	private boolean fill = true;
	private boolean watched = true;

	Supersonic()
	{
	}

	private void Post(Runnable event)
	{
		new Handler(Looper.getMainLooper()).post(event);
	}

	public void SetForTest(boolean fill, boolean watched)
	{
		this.fill = fill;
		this.watched = watched;
	}

	public void setRewardedVideoListener(RewardedVideoListener listener)
	{
		this.listener = listener;
	}

	/**
	 * No ads are fetched: availability comes only from the fill flag, while the Supersonic SDK
	 * loads videos over the network and reports availability as ad networks fill.
	 */
	public void initRewardedVideo(Activity activity, String appKey, final String userId)
	{
		Post(new Runnable() {
			public void run() {
				if (userId == null || userId.length() == 0) {
					listener.onRewardedVideoInitFail(new SupersonicError(505, "Init failed: no user id"));
					return;
				}
				available = fill;
				listener.onVideoAvailabilityChanged(available);
				listener.onRewardedVideoInitSuccess();
			}
		});
	}

	public boolean isRewardedVideoAvailable()
	{ return available;}

	public void showRewardedVideo(final String placementName)
	{
		if (!available) {
			Post(new Runnable() {
				public void run() {
					listener.onRewardedVideoShowFail(new SupersonicError(509, "Show failed: no video available"));
				}
			});
			return;
		}
		available = false;
		Post(new Runnable() {
			public void run() {
				listener.onRewardedVideoAdOpened();
				listener.onVideoStart();
				listener.onVideoEnd();
				if (watched) {
					// The reward amount is always 1 here; the Supersonic SDK takes it from the
					// placement's configured reward.
					listener.onRewardedVideoAdRewarded(new Placement(placementName, 1));
				}
				listener.onRewardedVideoAdClosed();
				listener.onVideoAvailabilityChanged(false);
			}
		});
	}

	public void onResume(Activity activity)
	{
	}

	public void onPause(Activity activity)
	{
	}
}
