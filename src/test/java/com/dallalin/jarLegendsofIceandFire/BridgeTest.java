/*
 * Robolectric tests for the SdkUtils bridge, the saved last-server data and name-based resource
 * lookup; most tests start AppActivity first so that SdkUtils has an activity. InstalledGame fakes
 * an installed APK. It writes a temporary zip and returns its path as the package resource path,
 * so a test controls what SdkUtils finds in the archive.
 */
package com.dallalin.jarLegendsofIceandFire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.valrevia.Utility.Game2SDKParms;
import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.UtilityClass;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.SdkUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The Lua bridge's extras, the last server and resource lookup by name. */
public class BridgeTest extends SdkTestBase {

    /** The game, as if installed from an APK with these entries. */
    static class InstalledGame extends AppActivity {
        final File apk;

        InstalledGame(String... entries) throws Exception {
            apk = File.createTempFile("game", ".apk");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                for (String entry : entries) {
                    // Each entry is "name=content", split once: "a=b=c" writes "b=c" into a, and
                    // an entry without "=" is written empty.
                    String[] nameAndContent = entry.split("=", 2);
                    zip.putNextEntry(new ZipEntry(nameAndContent[0]));
                    zip.write(nameAndContent.length > 1 ? nameAndContent[1].getBytes() : new byte[0]);
                }
            }
        }

        @Override
        public String getPackageResourcePath() {
            return apk.getPath();
        }
    }

    @Test
    public void platformAndChannel() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // With the plain test activity the bridge reports its default platform and the "all"
        // channel.
        assertEquals("O4GAMES", SdkUtils.getSDKPlatForm());
        assertEquals("all", SdkUtils.getLogicChannel());
        // Swapping in an archive with these entries must change the channel to "gp".
        SdkUtils.setActivity(new InstalledGame("META-INF/u8channel_full=x", "META-INF/u8channel_gp", "META-INF/u8channel_other"));
        assertEquals("gp", SdkUtils.getLogicChannel());
    }

    @Test
    public void setAccountIDAndLogoutReachTheRecharge() {
        Robolectric.buildActivity(AppActivity.class).setup();
        SdkUtils.setAccountID("77");
        SdkUtils.recharge(1, "gems", 2, 7, "nick", 3, "s1", "{\"skuid\":\"iceandfirev1_120_2\"}");
        // The id set through the bridge is still "77" after a recharge.
        assertEquals("77", Game2SDKParms.getInstance().GetNAccountID());
        SdkUtils.logout();
        // Logout must clear the id, and a recharge after logout must not bring it back.
        assertNull(Game2SDKParms.getInstance().GetNAccountID());
        SdkUtils.recharge(1, "gems", 2, 7, "nick", 3, "s1", "{\"skuid\":\"iceandfirev1_120_2\"}");
        assertNull(Game2SDKParms.getInstance().GetNAccountID());
    }

    @Test
    public void lastServerIsReadBack() {
        O4gamesUtilityInfo.SaveLastLoginServerID(app, "s9", "Winterfell");
        HashMap<String, String> last = O4gamesUtilityInfo.GetLastLoginUserInfo();
        assertEquals("s9", last.get("serverid"));
        assertEquals("Winterfell", last.get("servername"));
        Message message = new Message();
        message.obj = new HashMap<String, Object>(last);
        // No assertion follows: the test passes as long as the handler accepts the saved map
        // without throwing.
        Robolectric.buildActivity(ValreviaSDKMain.class).setup().get().LastServerHandler.handleMessage(message);
    }

    @Test
    public void resourcesAreFoundByName() {
        assertEquals(R.layout.activity_valrevia_sdkmain, UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_sdkmain"));
        // A missing name gives 0 rather than an exception.
        assertEquals(0, UtilityClass.getResourseIdByName("", "layout", "no_such_layout"));
        // getUIIdByName takes an explicit context and must agree with UtilityClass on found ids,
        // and give 0 for an unknown name or type.
        assertEquals(R.id.com_O4games_valrevia_mainform_blogin, ValreviaSDKMain.getUIIdByName(app, "id", "com_O4games_valrevia_mainform_blogin"));
        assertEquals(0, ValreviaSDKMain.getUIIdByName(app, "id", "no_such_id"));
        assertEquals(0, ValreviaSDKMain.getUIIdByName(app, "no_such_type", "activity_valrevia_sdkmain"));
    }
}
