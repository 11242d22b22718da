/*
 * Groups the one-method callback types that carry login, top-up, rewarded-ad and share results
 * back to the game.
 */
package com.valrevia.Utility;

public class CallBackInterface {
	public static interface  CallbackLoginInterface {
		 public void onComplete(CallBackLoginInfo loginInfo);
	}
	public static interface  CallbackTopupInterface {
		 public void onComplete(Boolean isSuccess);
	}
	
	public static interface  CallbackSupersonicADInterface {
		 public void onComplete(Boolean isSuccess);
	}
	public static interface  CallbackFbshareInterface {
		 public void onComplete(Boolean isShare);
	}
}
