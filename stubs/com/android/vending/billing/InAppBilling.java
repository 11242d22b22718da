/*
 * A stand-in for Google Play in-app billing, which can't be had here: setup, a purchase flow for a
 * SKU with a payload, the owned unconsumed purchases, and consume. It answers unpaid: a purchase
 * fails and nothing is owned, unless a test's own call sets a purchase to be paid or owned.
 * Results come on the main looper.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InAppBilling {

	public static interface OnFinishedListener {
		public void onFinished(boolean isSuccess, Purchase purchase);
	}

	public static class Purchase {
		public final String sku;
		public final String payload;
		public final String token;

		Purchase(String sku, String payload)
		{
			this.sku = sku;
			this.payload = payload;
			token = "token-" + sku + "-" + payload;
		}
	}

	private static InAppBilling instance = new InAppBilling();
	private static boolean paid = false;
	private final List<Purchase> owned = new ArrayList<Purchase>();

	public static InAppBilling getInstance()
	{ return instance;}

	/** Only a test calls this: the next purchases are paid. */
	public static void SetPaidForTest(boolean isPaid)
	{ paid = isPaid;}

	/** Only a test calls this: a paid purchase that nobody has consumed yet. */
	public static void AddOwnedForTest(String sku, String payload)
	{ instance.owned.add(new Purchase(sku, payload));}

	private static void Post(final OnFinishedListener listener, final boolean isSuccess, final Purchase purchase)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onFinished(isSuccess, purchase);
			}
		});
	}

	public void startSetup(String base64PublicKey, OnFinishedListener listener)
	{
		Post(listener, base64PublicKey != null && base64PublicKey.length() > 0, null);
	}

	public void launchPurchaseFlow(Activity activity, String sku, String payload, OnFinishedListener listener)
	{
		Purchase purchase = null;
		if (paid) {
			purchase = new Purchase(sku, payload);
			owned.add(purchase);
		}
		Post(listener, paid, purchase);
	}

	public List<Purchase> queryOwnedPurchases()
	{ return new ArrayList<Purchase>(owned);}

	public void consume(Purchase purchase)
	{ owned.remove(purchase);}
}
