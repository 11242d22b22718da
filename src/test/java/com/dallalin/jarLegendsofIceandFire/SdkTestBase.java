/*
 * Shared setup for the SDK tests. Before each test a new AccountServer is started, the Robolectric
 * application becomes the SDK's context, the static billing and Supersonic test switches are
 * reset, and a login callback is installed that appends every CallBackLoginInfo to logins. The
 * helpers follow the program as it runs: next() takes the activity intent the program started and
 * builds that screen, view() looks views up by resource name, lua() reads the Lua bridge calls
 * from the log, and waitFor() runs the main looper until an asynchronous result appears.
 * register() combines submitRegister and waitFor and hands back the newest login.
 */
package com.dallalin.jarLegendsofIceandFire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.InAppBilling;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.valrevia.Utility.CallBackInterface;
import com.valrevia.Utility.CallBackLoginInfo;
import com.valrevia.Utility.Game2SDKParms;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.server.AccountServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test gets a new account server, the app as the SDK's context and a login callback that
 * keeps what it gets. Screens are followed as the program opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * Started in startServer and stopped in stopServer, so each test talks to its own server.
     */
    protected AccountServer server;
    protected Application app;
    /**
     * JUnit makes a new instance for each test, so the list starts empty, and tests count its size
     * to know how many logins arrived.
     */
    protected final List<CallBackLoginInfo> logins = new ArrayList<CallBackLoginInfo>();

    @Before
    public void startServer() throws Exception {
        server = AccountServer.Start();
        app = RuntimeEnvironment.getApplication();
        // The billing stub keeps its paid flag in a static field, so it must be reset here or a
        // paid test would carry over into the next one.
        InAppBilling.SetPaidForTest(false);
        // Both Supersonic test flags start true; ServicesTest turns one of them off to get a
        // failing video.
        SupersonicFactory.getInstance().SetForTest(true, true);
        Game2SDKParms.getInstance().SetContext(app);
        Game2SDKParms.getInstance().SetLoginCallbackInterface(new CallBackInterface.CallbackLoginInterface() {
            public void onComplete(CallBackLoginInfo loginInfo) {
                logins.add(loginInfo);
            }
        });
    }

    @After
    public void stopServer() {
        server.Stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of 20 ms, about ten seconds; each round checks, runs the queued
        // main-looper work, then sleeps so work off the main thread can progress.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is called once more after the loop, so a timeout fails the test here
        // instead of passing silently.
        assertTrue(condition.call());
    }

    /** The screen that the program started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> screen) {
        // Throws NullPointerException on the next line if the program started no activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the extras the program passed reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T view(Activity activity, String id) {
        // The unchecked cast lets callers assign straight to their view type; a wrong type fails
        // only at the caller's assignment, and a missing id gives null.
        return (T) activity.findViewById(UtilityClass.getResourseIdByName("", "id", id));
    }

    /** What Lua got, as "function value". */
    protected static List<String> lua() {
        List<String> calls = new ArrayList<String>();
        // Each log entry under the Lua bridge tag is one call, kept in log order, so get(0) is the
        // first call made.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Sends an account and a password from the register screen. */
    protected static void submitRegister(String account, String password) {
        // Builds a new register screen directly instead of reaching it through the program's
        // navigation.
        ValreviaRegisterAccount screen = Robolectric.buildActivity(ValreviaRegisterAccount.class).setup().get();
        ((EditText) view(screen, "com_O4games_valrevia_registerform_edaccount")).setText(account);
        ((EditText) view(screen, "com_O4games_valrevia_registerform_edpassword")).setText(password);
        ((View) view(screen, "com_O4games_valrevia_registerform_bok")).performClick();
    }

    /** Registers through the register screen and waits for the login callback. */
    protected CallBackLoginInfo register(String account, String password) throws Exception {
        // Waits for any new callback after the count taken here and returns the newest; a refused
        // registration sends none, so waitFor fails after its timeout.
        int before = logins.size();
        submitRegister(account, password);
        waitFor(() -> logins.size() > before);
        return logins.get(logins.size() - 1);
    }
}
