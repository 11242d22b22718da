/*
 * Each purchase is posted to the server's updateorder action, signed with the update-order key.
 * InAppBilling consumes it only after the server answers with code 0. A purchase that the server
 * rejects, or that hits a network failure, therefore stays owned, and a later DealO4gamesOrder
 * pass can send it again.
 */
package com.valrevia.Utility;

import com.android.vending.billing.InAppBilling;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Hands paid Google Play purchases to the server's order update, then consumes them.
 */
public class O4gamesRefillOrder {

	/**
	 * Reports every owned, unconsumed purchase, signed for this package.
	 */
	public void DealO4gamesOrder(final String packageKey)
	{
		final InAppBilling billing = InAppBilling.getInstance();
		billing.startSetup(O4gamesUtilityInfo.GetBase64EncodedPublicKey(), new InAppBilling.OnFinishedListener() {
			public void onFinished(boolean isSuccess, InAppBilling.Purchase none) {
				// Without a billing connection there is nothing to query, so the pass ends without
				// reporting and unconsumed purchases wait for the next call.
				if (!isSuccess) {
					return;
				}
				for (InAppBilling.Purchase purchase : billing.queryOwnedPurchases()) {
					// No callback is given, so these passes report to nobody; each purchase is
					// posted in its own request.
					UpdateOrder(purchase, packageKey, null);
				}
			}
		});
	}

	/**
	 * The order id is the purchase's payload. The purchase is consumed once the server takes it;
	 * done, when given, learns whether it did.
	 */
	public void UpdateOrder(final InAppBilling.Purchase purchase, String packageKey, final CallBackInterface.CallbackTopupInterface done)
	{
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("orderid", purchase.payload);
		params.put("sku", purchase.sku);
		params.put("token", purchase.token);
		params.put("packagekey", packageKey);
		UtilityClass.HttpPost("updateorder", params, O4gamesUtilityInfo.GetUpdateOrderKey(), new UtilityClass.HttpCallback() {
			public void onComplete(JSONObject result) {
				boolean isSuccess = result.optInt("code", -1) == 0;
				if (isSuccess) {
					InAppBilling.getInstance().consume(purchase);
				}
				if (done != null) {
					done.onComplete(isSuccess);
				}
			}
		});
	}
}
