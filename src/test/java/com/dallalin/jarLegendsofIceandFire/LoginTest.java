/*
 * Drives the SDK's login screens under Robolectric and checks what reaches the game. Each test
 * saves accounts locally or registers through SdkTestBase's account server, then opens a screen
 * with openMain or an O4gamesNavigate call and clicks views found by resource name. The outcome is
 * read from the latest toast, the Lua bridge log from lua(), the login callbacks collected in
 * logins, or whether a screen is finishing. Steps that reach the account server are polled with
 * waitFor, while checks that need no reply are asserted right after the click.
 */
package com.dallalin.jarLegendsofIceandFire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevia.Utility.CallBackLoginInfo;
import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.UtilityClass;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.SdkUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The SDK main screen, login, registration and closing without login. */
public class LoginTest extends SdkTestBase {

    /**
     * The game's AppActivity is launched before SdkUtils.login(), and the login call must have
     * started ValreviaSDKMain, since next() fails the test when the started screen is of another
     * class.
     */
    private ValreviaSDKMain openMain() {
        Robolectric.buildActivity(AppActivity.class).setup();
        SdkUtils.login();
        return next(ValreviaSDKMain.class);
    }

    /**
     * Casts the found view to TextView, so an id naming another kind of view throws
     * ClassCastException, and an id absent from the screen gives null and a NullPointerException
     * on getText.
     */
    private static String text(android.app.Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    @Test
    public void savedAccountsShowTheQuickLoginRowWithTheNewest() {
        // Alice is saved again after bob, so the last save is alice's; the shown account is
        // expected to follow that last save, not the order in which names were first saved.
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "alice", "a1");
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "bob", "b1");
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "alice", "a1");
        ValreviaSDKMain main = openMain();
        // With saved accounts the quick-login row is shown and the fast-register row is GONE, the
        // reverse of the fresh start in StartExampleTest.
        assertEquals(View.VISIBLE, ((View) view(main, "com_O4games_valrevia_mainform_showAccountTablerow")).getVisibility());
        assertEquals(View.GONE, ((View) view(main, "com_O4games_valrevia_mainform_FastregisterTablerow")).getVisibility());
        assertEquals("alice", text(main, "com_O4games_valrevia_mainform_edcurrentSAccount"));
    }

    @Test
    public void quickLoginHandsTheAccountToLua() throws Exception {
        // register() also saves the account and password locally, which is what gives the
        // quick-login button an account to send.
        String accountID = register("carol", "c1").GetLoginAccountIDForGame();
        ValreviaSDKMain main = openMain();
        ((View) view(main, "com_O4games_valrevia_mainform_blogin")).performClick();
        waitFor(() -> !lua().isEmpty());
        // Each Lua call is logged as the function name, a space, then the value; here the value is
        // JSON with sid set to the registered account ID and an empty expansion.
        assertEquals("LuaJava_onLoginSuccess {\"sid\":\"" + accountID + "\",\"expansion\":\"\"}", lua().get(0));
        assertTrue(main.isFinishing());
    }

    @Test
    public void quickLoginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        register("dave", "right");
        // The server still holds "right", so overwriting only the saved password makes the quick
        // login send a password the server refuses.
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "dave", "wrong");
        ValreviaSDKMain main = openMain();
        ((View) view(main, "com_O4games_valrevia_mainform_blogin")).performClick();
        waitFor(() -> "The account or the password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must not reach Lua and must leave the main screen open so the player can
        // try again.
        assertTrue(lua().isEmpty());
        assertFalse(main.isFinishing());
    }

    @Test
    public void quickLoginWithNoNetworkSaysSo() {
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "erin", "e1");
        ValreviaSDKMain main = openMain();
        // The network is removed after the screen has opened, and the toast is asserted without
        // waitFor, so the network check has to happen on the click before any request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((View) view(main, "com_O4games_valrevia_mainform_blogin")).performClick();
        assertEquals("The network is not available, please check!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickLoginWithNoAccountOpensTheLoginScreen() {
        // Nothing is saved, so the quick-login click opens the account login screen instead of
        // sending a request.
        ValreviaSDKMain main = openMain();
        ((View) view(main, "com_O4games_valrevia_mainform_blogin")).performClick();
        next(ValreviaLoginAccount.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dropdownListsSavedAccountsAndFillsThePick() {
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "frank", "f1");
        O4gamesUtilityInfo.SaveLoginUserInfo(app, "gina", "g1");
        ValreviaSDKMain main = openMain();
        ((View) view(main, "com_O4games_valrevia_mainform_bmoresaccount")).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView accounts = popup.getContentView().findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_moreaccountform_lvaccount1"));
        // The dropdown holds one row per saved account, two here.
        assertEquals(2, accounts.getAdapter().getCount());
        // Frank was saved before gina, and position 1 gives frank, so the list is expected newest
        // first: gina at 0, frank at 1.
        accounts.getAdapter().getView(1, null, accounts).performClick();
        // Runs whatever the click queued on the main looper before the field is read.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("frank", text(main, "com_O4games_valrevia_mainform_edcurrentSAccount"));
        assertFalse(popup.isShowing());

        ((View) view(main, "com_O4games_valrevia_mainform_edcurrentSAccount")).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_moreaccountform_iotheraccount")).performClick();
        next(ValreviaLoginAccount.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginScreenLogsInAndSavesTheAccount() throws Exception {
        String accountID = register("hank", "h1").GetLoginAccountIDForGame();
        // Opens the login screen directly, without the main screen.
        O4gamesNavigate.SDK2LoginAccountActivity();
        ValreviaLoginAccount screen = next(ValreviaLoginAccount.class);
        ((EditText) view(screen, "com_O4games_valrevia_loginaccountform_edaccount")).setText("hank");
        ((EditText) view(screen, "com_O4games_valrevia_loginaccountform_edpassword")).setText("h1");
        ((View) view(screen, "com_O4games_valrevia_loginaccountform_bok")).performClick();
        // The registration above already produced the first callback, so a successful login is the
        // second entry, carrying the same account ID.
        waitFor(() -> logins.size() == 2);
        assertEquals(accountID, logins.get(1).GetLoginAccountIDForGame());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginScreenWithAnEmptyFieldSendsNothing() {
        O4gamesNavigate.SDK2LoginAccountActivity();
        ValreviaLoginAccount screen = next(ValreviaLoginAccount.class);
        ((EditText) view(screen, "com_O4games_valrevia_loginaccountform_edaccount")).setText("ivy");
        ((View) view(screen, "com_O4games_valrevia_loginaccountform_bok")).performClick();
        // Only the account is filled, so the empty password stops the request; the toast is
        // checked at once and the screen stays open.
        assertEquals("Please enter the account and the password!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registrationLogsInWithASignedLogin() throws Exception {
        CallBackLoginInfo login = register("jack", "j1");
        // The sign is expected to be the MD5 of the account ID, then the Tt value, then the
        // account key, joined in that order.
        assertEquals(UtilityClass.MD5(login.GetLoginAccountIDForGame() + login.GetLoginTt() + O4gamesUtilityInfo.GetAaccountKey()), login.GetLoginSign());
        // Registration saves the password locally under the account name.
        assertEquals("j1", O4gamesUtilityInfo.GetUserPWD("jack"));
    }

    @Test
    public void registrationOfAnExistingAccountIsRefused() throws Exception {
        register("kate", "k1");
        // A second registration of the same name with another password is refused, so no second
        // login callback arrives and logins keeps one entry.
        submitRegister("kate", "other");
        waitFor(() -> "The account already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, logins.size());
    }

    @Test
    public void guestRegistrationShowsAndRegistersAGeneratedAccount() throws Exception {
        O4gamesNavigate.SDK2RegisterAccountFastActivity();
        ValreviaRegisterAccountFast screen = next(ValreviaRegisterAccountFast.class);
        String account = text(screen, "com_O4games_valrevia_fastregisterform_tvaccount");
        // A generated account is "G4" followed by eight digits, for example G412345678.
        assertTrue(account.matches("G4\\d{8}"));
        ((View) view(screen, "com_O4games_valrevia_fastregisterform_bconfirm")).performClick();
        waitFor(() -> logins.size() == 1);
        // The password shown on the screen is the one saved for the generated account.
        assertEquals(text(screen, "com_O4games_valrevia_fastregisterform_tvpassword"), O4gamesUtilityInfo.GetUserPWD(account));

        // The no-UI path registers another generated account without a form, so the callbacks
        // reach two and the last saved username has the same pattern.
        O4gamesNavigate.GameFastRegister2NoUIActivity();
        ValreviaNoui noui = next(ValreviaNoui.class);
        waitFor(() -> logins.size() == 2);
        assertTrue(O4gamesUtilityInfo.GetLastLoginUserInfo().get("username").matches("G4\\d{8}"));
        assertTrue(noui.isFinishing());
    }

    @Test
    public void closingWithoutLoginGivesAccountMinusOne() {
        O4gamesNavigate.CloseSDKwithNone();
        // CloseSDKwithNone reports account ID "-1", and it is read without waitFor, so the
        // callback arrives before the call returns.
        assertEquals("-1", logins.get(0).GetLoginAccountIDForGame());
    }
}
