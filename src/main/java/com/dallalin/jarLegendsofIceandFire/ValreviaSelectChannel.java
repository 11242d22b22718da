/*
 * Shows the pay-channel screen with a single Google Play button, whose enabled state follows the
 * billing setup result. A tap creates a server order, launches the purchase and then hands it on
 * for the order update. Every way an attempt ends passes through closeRecharge, so the game hears
 * back and the screen closes from one place.
 */
package com.dallalin.jarLegendsofIceandFire;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.vending.billing.InAppBilling;
import com.valrevia.Utility.CallBackInterface;
import com.valrevia.Utility.Game2SDKParms;
import com.valrevia.Utility.O4gamesNavigate;
import com.valrevia.Utility.O4gamesRefillOrder;
import com.valrevia.Utility.O4gamesUtilityInfo;
import com.valrevia.Utility.UtilityClass;
import com.valrevia.Utilitywidget.BaseActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * The pay channels for Game2SDKParms' SKU: Google Play. The server creates the order, Google Play
 * is paid with the order id as payload, the server then updates the order and the purchase is
 * consumed. The game learns the result and the screen finishes.
 */
public class ValreviaSelectChannel extends BaseActivity {
    /**
     * The single exit of the screen: the failed-order path, the failed-purchase path and the
     * update callback all call it, so each of them reports once and closes the activity.
     */
    private final CallBackInterface.CallbackTopupInterface closeRecharge = new CallBackInterface.CallbackTopupInterface() {
        public void onComplete(Boolean isSuccess) {
            O4gamesNavigate.CloseRecharge(isSuccess);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_select_channel"));
        final Button bgoogleplay = findViewById(UtilityClass.getResourseIdByName("", "id", "com_O4games_valrevia_selectchannelform_bgoogleplay"));
        bgoogleplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GooglePlay();
            }
        });
        // The setup result decides the button: false disables it, so a tap cannot start a purchase
        // after setup has failed.
        InAppBilling.getInstance().startSetup(O4gamesUtilityInfo.GetBase64EncodedPublicKey(), new InAppBilling.OnFinishedListener() {
            public void onFinished(boolean isSuccess, InAppBilling.Purchase none) {
                bgoogleplay.setEnabled(isSuccess);
            }
        });
    }

    private void GooglePlay() {
        Game2SDKParms parms = Game2SDKParms.getInstance();
        final String sku = parms.GetSKUid();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The insertion order of this LinkedHashMap is also the order of the values in HttpPost's
        // MD5 sign. Reordering or adding fields changes the signature the server must match.
        params.put("gameid", String.valueOf(O4gamesUtilityInfo.GetGameID()));
        params.put("accountid", parms.GetNAccountID());
        params.put("sessionid", parms.GetSessionID());
        params.put("serverid", parms.GetServerID());
        params.put("roleid", parms.GetRoleID());
        params.put("sku", sku);
        params.put("paytype", O4gamesUtilityInfo.GetPayType4GoogleBilling());
        UtilityClass.HttpPost("createorder", params, O4gamesUtilityInfo.GetCreateOrderKey(), new UtilityClass.HttpCallback() {
            public void onComplete(JSONObject result) {
                // A missing code, as in HttpPost's network-failure answer, counts as -1 and so as
                // a failure; the toast then shows that network message.
                if (result.optInt("code", -1) != 0) {
                    ShowErrorMessage(result.optString("message"));
                    closeRecharge.onComplete(false);
                    return;
                }
                // The server's order id travels as the purchase payload, which is where
                // UpdateOrder reads it back to send as "orderid".
                InAppBilling.getInstance().launchPurchaseFlow(ValreviaSelectChannel.this, sku, result.optString("orderid"), new InAppBilling.OnFinishedListener() {
                    public void onFinished(boolean isSuccess, InAppBilling.Purchase purchase) {
                        if (isSuccess) {
                            // An empty package key is sent here, whereas DealO4gamesOrder passes
                            // its own.
                            new O4gamesRefillOrder().UpdateOrder(purchase, "", closeRecharge);
                        } else {
                            closeRecharge.onComplete(false);
                        }
                    }
                });
            }
        });
    }
}
