/*
 * A plain holder filled by setters and read by the game. Getters exist only for the account id,
 * the login time and the sign.
 */
package com.valrevia.Utility;

/**
 * What the game's login callback gets: the account id, the session, the login time and its MD5 sign.
 */
public class CallBackLoginInfo {
	private String loginAccountID;
	private String loginSessionID;
	private String loginMessage;
	/**
	 * Stored as the long passed to SetLoginTt; no conversion happens here.
	 */
	private long loginTt;
	private String loginSign;

	public void SetLoginAccountID(String accountID)
	{ loginAccountID = accountID;}

	public String GetLoginAccountIDForGame()
	{ return loginAccountID;}

	public void SetLoginSessionID(String sessionID)
	{ loginSessionID = sessionID;}

	public void SetLoginMessage(String message)
	{ loginMessage = message;}

	public void SetLoginTt(long tt)
	{ loginTt = tt;}

	public long GetLoginTt()
	{ return loginTt;}

	public void SetLoginSign(String sign)
	{ loginSign = sign;}

	public String GetLoginSign()
	{ return loginSign;}
}
