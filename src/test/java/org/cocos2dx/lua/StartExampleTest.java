/*
 * Runs the start path once from end to end without SdkTestBase: the account server is started, the
 * game's AppActivity is launched, SdkUtils.login() is called, and the screen is built from the
 * intent that call started. On a fresh run nothing is saved, so the main screen is expected to
 * show its fast-register row, and the printed line reports which row was shown.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dallalin.jarLegendsofIceandFire.ValreviaSDKMain;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start example (the README's start command): the game's AppActivity is launched, the Lua side
 * calls SdkUtils.login(), and the SDK screen that opens is shown with the row it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExampleTest {

    @Test
    public void gameStartsAndLoginOpensTheSdkMainScreen() throws Exception {
        // Started and stopped by hand, because this class does not extend SdkTestBase.
        AccountServer server = AccountServer.Start();
        Robolectric.buildActivity(AppActivity.class).setup();
        SdkUtils.login();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ValreviaSDKMain screen = Robolectric.buildActivity(ValreviaSDKMain.class, opened).setup().get();
        // The row's visibility is read before the server is stopped; the result is kept in a
        // variable so the assertions can run after the stop.
        boolean fastRegister = screen.findViewById(UtilityClass.getResourseIdByName("", "id",
                "com_O4games_valrevia_mainform_FastregisterTablerow")).getVisibility() == View.VISIBLE;
        System.out.println("Screen opened: " + screen.getClass().getSimpleName() + ", showing the "
                + (fastRegister ? "fast-register" : "quick-login") + " row");
        // Stopped before the assertions, so a failing assertion does not leave the server running.
        server.Stop();
        assertEquals(ValreviaSDKMain.class.getName(), opened.getComponent().getClassName());
        assertEquals(true, fastRegister);
    }
}
