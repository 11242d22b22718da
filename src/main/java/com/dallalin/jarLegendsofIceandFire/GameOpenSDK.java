/*
 * Opens the SDK's login and recharge flows for the game. Each entry point first stores what the
 * SDK screens will read back from the shared Game2SDKParms singleton: the context and callback,
 * and for a recharge also the account, session, server and role. Only then does it ask
 * O4gamesNavigate to open the screen. The recharge SKU is not stored here; it goes straight to
 * O4gamesNavigate.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.content.Context;

import com.valrevia.Utility.CallBackInterface;
import com.valrevia.Utility.Game2SDKParms;
import com.valrevia.Utility.O4gamesNavigate;

/**
 * The game's way into the SDK: login and recharge.
 */
public class GameOpenSDK {
    private static GameOpenSDK instance = new GameOpenSDK();

    public static GameOpenSDK getInstance() {
        return instance;
    }

    public void StartLoginActivity(Context cxt, CallBackInterface.CallbackLoginInterface callback) {
        Game2SDKParms parms = Game2SDKParms.getInstance();
        // The context also feeds resource lookups by name and the SQLite account store, so it must
        // be set before any SDK screen opens.
        parms.SetContext(cxt);
        parms.SetLoginCallbackInterface(callback);
        O4gamesNavigate.Game2MainActivity();
    }

    public void StartRechargeActivityWithSKUid(Context cxt, String accountID, String sessionID, String serverID,
                                               String roleID, String skuID, CallBackInterface.CallbackTopupInterface callback) {
        Game2SDKParms parms = Game2SDKParms.getInstance();
        parms.SetContext(cxt);
        parms.SetNAccountID(accountID);
        parms.SetSessionID(sessionID);
        parms.SetServerID(serverID);
        parms.SetRoleID(roleID);
        parms.SetTopupCallbackInterface(callback);
        O4gamesNavigate.Recharge2SelectChannel(skuID);
    }
}
