/*
 * Checks the recharge path from the Lua call to the Google Play channel and back, using the
 * InAppBilling stub and the order map of the test account server. recharge() registers an account,
 * starts a recharge as Lua would, waits for the Google Play button to be enabled, clicks it and
 * returns the first Lua bridge message. The billing stub's paid flag, reset to unpaid for every
 * test by SdkTestBase and set here before recharge(), decides whether the purchase succeeds.
 * server.orders maps each order ID to its status, and that status is what the tests assert.
 */
package com.dallalin.jarLegendsofIceandFire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.util.Base64;

import android.widget.Button;
import android.widget.ListView;

import com.android.vending.billing.InAppBilling;
import com.valrevia.Utility.Game2SDKParms;
import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesUtilityInfo;

import java.security.MessageDigest;
import java.util.Arrays;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.SdkUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Recharge through Google Play, and the refill of owned purchases. */
public class RechargeTest extends SdkTestBase {
    /**
     * The first SKU of the SDK's list, passed to recharge as the skuid field of the ext JSON.
     */
    static final String SKU = O4gamesUtilityInfo.GetSkuArr()[0];

    /** Logs in, recharges as Lua does, picks Google Play and gives what Lua got. */
    private String recharge(String ext) throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Lua's account ID is set from a fresh registration, so the recharge has a logged-in
        // account.
        SdkUtils.setAccountID(register("olga", "o1").GetLoginAccountIDForGame());
        SdkUtils.recharge(1, "gems", 2, 7, "nick", 3, "s1", ext);
        ValreviaSelectChannel channel = next(ValreviaSelectChannel.class);
        Button googlePlay = view(channel, "com_O4games_valrevia_selectchannelform_bgoogleplay");
        // The button is waited on rather than clicked at once; the billing stub answers setup
        // through the main looper, which waitFor keeps running.
        waitFor(googlePlay::isEnabled);
        googlePlay.performClick();
        waitFor(() -> !lua().isEmpty());
        assertTrue(channel.isFinishing());
        return lua().get(0);
    }

    @Test
    public void unpaidRechargeIsCancelled() throws Exception {
        assertEquals("LuaJava_onRechargeFailue cancel", recharge("{\"skuid\":\"" + SKU + "\"}"));
        // An unpaid purchase still leaves exactly one order on the server, and its status stays
        // "created".
        assertEquals(Arrays.asList("created"), Arrays.asList(server.orders.values().toArray()));
    }

    @Test
    public void paidRechargeUpdatesTheOrderAndConsumes() throws Exception {
        InAppBilling.SetPaidForTest(true);
        // Success sends an empty value after the function name, the order becomes "paid", and the
        // purchase must be consumed so nothing stays owned.
        assertEquals("LuaJava_onRechargeSuccess ", recharge("{\"skuid\":\"" + SKU + "\"}"));
        assertEquals(Arrays.asList("paid"), Arrays.asList(server.orders.values().toArray()));
        assertTrue(InAppBilling.getInstance().queryOwnedPurchases().isEmpty());
    }

    @Test
    public void rechargeWithoutASkuFails() throws Exception {
        // Without a skuid the recharge fails before any order is created on the server.
        assertEquals("LuaJava_onRechargeFailue cancel", recharge("{}"));
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void rechargeListPickGoesToTheChannelWithThatSku() {
        O4gamesNavigate.Game2RechargeActivity();
        ValreviaRecharge list = next(ValreviaRecharge.class);
        ListView skus = view(list, "com_O4games_valrevia_rechargeform_lvsku");
        assertEquals(O4gamesUtilityInfo.GetSkuArr().length, skus.getCount());
        // Clicking position 2 stores the SKU at index 2 as the chosen one and opens the channel
        // screen.
        skus.performItemClick(null, 2, 2);
        next(ValreviaSelectChannel.class);
        assertEquals(O4gamesUtilityInfo.GetSkuArr()[2], Game2SDKParms.getInstance().GetSKUid());
        assertTrue(list.isFinishing());
    }

    @Test
    public void refillReportsAndConsumesOwnedPurchases() throws Exception {
        // This unpaid recharge creates one order, and the owned purchase added next uses that
        // order ID as its payload, which gives a paid purchase the server was never told about.
        recharge("{\"skuid\":\"" + SKU + "\"}");
        String orderID = server.orders.keySet().iterator().next();
        InAppBilling.AddOwnedForTest(SKU, orderID);
        Signature signature = new Signature(new byte[] {1, 2, 3});
        // Gives the package a known signature, so the main screen's key can be computed here.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {signature};
        // Opening the main screen alone is expected to report the owned purchase, mark its order
        // paid and consume it.
        ValreviaSDKMain main = Robolectric.buildActivity(ValreviaSDKMain.class).setup().get();
        waitFor(() -> InAppBilling.getInstance().queryOwnedPurchases().isEmpty());
        assertEquals("paid", server.orders.get(orderID));
        // "SHA" gives SHA-1 and Base64.DEFAULT ends with a line break, so the screen's key must be
        // encoded the same way to match.
        byte[] sha = MessageDigest.getInstance("SHA").digest(signature.toByteArray());
        assertEquals(Base64.encodeToString(sha, Base64.DEFAULT), main.spackageShaKey);
    }
}
