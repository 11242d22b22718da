/*
 * A process-wide singleton with setters only, for the last server id and name; nothing in this
 * class reads them back.
 */
package com.valrevia.Utility;

/**
 * The last game server of the logged-in account.
 */
public class O4gamesAccountInfo {
	private static O4gamesAccountInfo instance = new O4gamesAccountInfo();
	private String lastServerID;
	private String lastServerName;

	public static O4gamesAccountInfo getInstance()
	{ return instance;}

	public void SetLastServerID(String serverID)
	{ lastServerID = serverID;}

	public void SetLastServerName(String serverName)
	{ lastServerName = serverName;}
}
