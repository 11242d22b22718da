/*
 * A blank activity that posts a link share to Facebook through ShareApi without showing a dialog,
 * using the caption, description, link and picture read from O4gamesUtilityInfo. Every outcome
 * (success, cancel or error) goes through CloseFbshare, which reports true only on success and
 * then finishes the activity. The screen therefore never stays open once the share call has
 * answered.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

/**
 * Shares the game's caption, description, link and picture on Facebook with no window, then hands
 * the result to the game's share callback.
 */
public class ValreviaFbshare extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_noui"));
        // Initialization comes before ShareApi.share in the same method, so the share never runs
        // against an uninitialized SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(O4gamesUtilityInfo.GetFbshareCaption())
                .setContentDescription(O4gamesUtilityInfo.GetFbshareDescription())
                .setContentUrl(Uri.parse(O4gamesUtilityInfo.GetFbshareLink()))
                .setImageUrl(Uri.parse(O4gamesUtilityInfo.GetFbsharePicture()))
                .build();
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            public void onSuccess(Sharer.Result result) {
                CloseFbshare(true);
            }

            public void onCancel() {
                CloseFbshare(false);
            }

            public void onError(FacebookException error) {
                CloseFbshare(false);
            }
        });
    }

    /**
     * Reports first and then finishes; cancel and error both count as not shared.
     */
    private void CloseFbshare(boolean isShare) {
        O4gamesNavigate.CloseFbshare(isShare);
        finish();
    }
}
