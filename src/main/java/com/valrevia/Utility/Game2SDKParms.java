/*
 * Process-wide state shared between the game-facing entry points and the SDK screens. GameOpenSDK
 * writes the context, callbacks and recharge identifiers, and screens and helpers read them back
 * later. ProgressDialogThread4Login writes the account id after a successful login. This class
 * checks and clears nothing, so each value is whatever the last setter stored, and getters return
 * null until a setter has run.
 */
package com.valrevia.Utility;

import android.content.Context;

/**
 * The one holder of what the game hands to the SDK: the context, the callbacks, the recharge and the
 * logged-in account id.
 */
public class Game2SDKParms {
	private static Game2SDKParms instance = new Game2SDKParms();
	/**
	 * UtilityClass.getResourseIdByName calls getResources on this and SDKSQLiteManager's
	 * constructor passes it on, so it must be set before either runs; a resource lookup on a null
	 * context throws.
	 */
	private Context context;
	private CallBackInterface.CallbackLoginInterface loginCallbackInterface;
	private CallBackInterface.CallbackTopupInterface topupCallbackInterface;
	private CallBackInterface.CallbackFbshareInterface fbshareCallbackInterface;
	private CallBackInterface.CallbackSupersonicADInterface supersonicADCallbackInterface;
	/**
	 * The account id sent to createorder; it is set both by the game's recharge call and by a
	 * successful SDK login.
	 */
	private String nAccountID;
	private String sessionID;
	private String serverID;
	private String roleID;
	/**
	 * Read by ValreviaSelectChannel as the product to buy; GameOpenSDK never sets it.
	 */
	private String skuID;

	public static Game2SDKParms getInstance()
	{ return instance;}

	public void SetContext(Context cxt)
	{ context = cxt;}

	public Context GetContext()
	{ return context;}

	public void SetLoginCallbackInterface(CallBackInterface.CallbackLoginInterface callback)
	{ loginCallbackInterface = callback;}

	public CallBackInterface.CallbackLoginInterface GetLoginCallbackInterface()
	{ return loginCallbackInterface;}

	public void SetTopupCallbackInterface(CallBackInterface.CallbackTopupInterface callback)
	{ topupCallbackInterface = callback;}

	public CallBackInterface.CallbackTopupInterface GetTopupCallbackInterface()
	{ return topupCallbackInterface;}

	public void SetFbshareCallbackInterface(CallBackInterface.CallbackFbshareInterface callback)
	{ fbshareCallbackInterface = callback;}

	public CallBackInterface.CallbackFbshareInterface GetFbshareCallbackInterface()
	{ return fbshareCallbackInterface;}

	public void SetSupersonicADCallbackInterface(CallBackInterface.CallbackSupersonicADInterface callback)
	{ supersonicADCallbackInterface = callback;}

	public CallBackInterface.CallbackSupersonicADInterface GetSupersonicADCallbackInterface()
	{ return supersonicADCallbackInterface;}

	public void SetNAccountID(String accountID)
	{ nAccountID = accountID;}

	public String GetNAccountID()
	{ return nAccountID;}

	public void SetSessionID(String session)
	{ sessionID = session;}

	public String GetSessionID()
	{ return sessionID;}

	public void SetServerID(String server)
	{ serverID = server;}

	public String GetServerID()
	{ return serverID;}

	public void SetRoleID(String role)
	{ roleID = role;}

	public String GetRoleID()
	{ return roleID;}

	public void SetSKUid(String sku)
	{ skuID = sku;}

	public String GetSKUid()
	{ return skuID;}
}
