/*
 * A process-wide singleton whose fields are written one by one through setters.
 * ProgressDialogThread4FacebookRegisterLogin.Start reads them all together and copies each into
 * the openidlogin request. Every field starts as an empty string, never null. A field that was
 * never set is therefore still posted, as an empty value, and still joins the request's sign text.
 */
package com.valrevia.Utility;

/**
 * The Facebook profile that the login has read, for the server's open-id login.
 */
public class FaceBookAccountInfo {
	/**
	 * Eager creation gives one shared profile per process; a later login overwrites the earlier
	 * one's fields in place.
	 */
	private static FaceBookAccountInfo instance = new FaceBookAccountInfo();
	private String siteName = "";
	private String prefix = "";
	private String gameID = "";
	private String openUserID = "";
	private String openIDEmail = "";
	private String openIDUserName = "";
	private String openIDGener = "";
	private String openIDAppID = "";
	private String source = "";
	private String localIP = "";

	public static FaceBookAccountInfo getInstance()
	{ return instance;}

	public void setSiteName(String value)
	{ siteName = value;}

	public String getSiteName()
	{ return siteName;}

	public void setPrefix(String value)
	{ prefix = value;}

	public String getPrefix()
	{ return prefix;}

	public void setGameID(String value)
	{ gameID = value;}

	public String getGameID()
	{ return gameID;}

	public void setOpenUserID(String value)
	{ openUserID = value;}

	public String getOpenUserID()
	{ return openUserID;}

	public void setOpenIDEmail(String value)
	{ openIDEmail = value;}

	public String getOpenIDEmail()
	{ return openIDEmail;}

	public void setOpenIDUserName(String value)
	{ openIDUserName = value;}

	public String getOpenIDUserName()
	{ return openIDUserName;}

	public void setOpenIDGener(String value)
	{ openIDGener = value;}

	public String getOpenIDGener()
	{ return openIDGener;}

	public void setOpenIDAppID(String value)
	{ openIDAppID = value;}

	public String getOpenIDAppID()
	{ return openIDAppID;}

	public void setSource(String value)
	{ source = value;}

	public String getSource()
	{ return source;}

	public void setLocalIP(String value)
	{ localIP = value;}

	public String getLocalIP()
	{ return localIP;}
}
