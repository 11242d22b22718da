/*
 * Exercises the Facebook login and share screens and the Supersonic rewarded video. facebookLogin
 * hands a profile to the LoginManager stub and clicks the main screen's Facebook button, after
 * which the login arrives through the same logins list as other logins. Share and video results
 * reach the game through callbacks set on Game2SDKParms and are collected in results, then awaited
 * with waitFor because the answers are queued on the main looper.
 */
package com.dallalin.jarLegendsofIceandFire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.facebook.login.LoginManager;
import com.facebook.share.ShareApi;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.valrevia.Utility.Game2SDKParms;
import com.valrevia.Utility.GameSupersonicAD;
import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesUtilityInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Facebook login and share, and the rewarded video. */
public class ServicesTest extends SdkTestBase {
    /**
     * Holds either share results or video results; rewardedVideo clears it before each run, so one
     * test can call it twice.
     */
    private final List<Boolean> results = new ArrayList<Boolean>();

    private ValreviaSDKMain facebookLogin(JSONObject profile) {
        // The profile given here is what the Facebook login signs in with; null leaves no profile,
        // which the cancel test expects to end without a login.
        LoginManager.getInstance().setProfile(profile);
        ValreviaSDKMain main = Robolectric.buildActivity(ValreviaSDKMain.class).setup().get();
        ((View) view(main, "com_O4games_valrevia_mainform_bfblogin")).performClick();
        return main;
    }

    @Test
    public void facebookLoginGivesTheOpenIdsAccountEachTime() throws Exception {
        JSONObject profile = new JSONObject().put("id", "31").put("name", "Lia").put("token_for_business", "biz31");
        // The profile is copied before the email is added, because JSONObject.put changes the
        // object itself and the second login must use the profile without an email.
        ValreviaSDKMain main = facebookLogin(new JSONObject(profile.toString()).put("email", "lia@example.org"));
        waitFor(() -> logins.size() == 1);
        assertTrue(main.isFinishing());
        assertTrue(O4gamesUtilityInfo.GetLastLoginUserInfo().get("username").startsWith("FB"));
        facebookLogin(profile);
        waitFor(() -> logins.size() == 2);
        // The same id "31" and token "biz31" must map to the same account ID, whether or not an
        // email came with the profile.
        assertEquals(logins.get(0).GetLoginAccountIDForGame(), logins.get(1).GetLoginAccountIDForGame());
    }

    @Test
    public void facebookLoginWithNoProfileIsCancelled() {
        ValreviaSDKMain main = facebookLogin(null);
        // Nothing is expected to arrive, so the queued work is run once instead of waiting for a
        // condition that would only time out.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logins.isEmpty());
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareHandsTheResultToTheGame() throws Exception {
        Game2SDKParms.getInstance().SetFbshareCallbackInterface(results::add);
        O4gamesNavigate.Game2FbshareActivity();
        ValreviaFbshare screen = next(ValreviaFbshare.class);
        waitFor(() -> results.size() == 1);
        assertTrue(results.get(0));
        assertTrue(screen.isFinishing());
        // The title of the last content posted to the share feed must be the SDK's share caption.
        assertEquals(O4gamesUtilityInfo.GetFbshareCaption(), ShareApi.feed.get(ShareApi.feed.size() - 1).contentTitle);
    }

    private boolean rewardedVideo() throws Exception {
        results.clear();
        Game2SDKParms.getInstance().SetSupersonicADCallbackInterface(results::add);
        O4gamesNavigate.GameSupersonicAD2NoUIActivity();
        GameSupersonicAD screen = next(GameSupersonicAD.class);
        waitFor(() -> results.size() == 1);
        assertTrue(screen.isFinishing());
        return results.get(0);
    }

    @Test
    public void rewardedVideoAfterLoginEndsTrue() throws Exception {
        // Registering first sets an account ID, which the video needs to end true.
        register("pia", "p1");
        assertTrue(rewardedVideo());
    }

    @Test
    public void rewardedVideoWithNoVideoOrNoRewardEndsFalse() throws Exception {
        register("pia", "p1");
        // Turning off either test flag alone, first one and then the other, must make the video
        // end false.
        SupersonicFactory.getInstance().SetForTest(false, true);
        assertFalse(rewardedVideo());
        SupersonicFactory.getInstance().SetForTest(true, false);
        assertFalse(rewardedVideo());
    }

    @Test
    public void rewardedVideoWithNoAccountEndsFalse() throws Exception {
        // Without any registration the account ID is set to null here, and the video must end
        // false.
        Game2SDKParms.getInstance().SetNAccountID(null);
        assertFalse(rewardedVideo());
    }
}
