/*
 * Holds fixed settings for the game and the SDK as static fields read through static getters, and
 * wraps local storage of login data. Account name and password go to SDKSQLiteManager, while the
 * last server ID and name go to the "xixigames_userinfo" shared preferences; GetLastLoginUserInfo
 * merges both into one map. A few getters read from the context in Game2SDKParms instead of a
 * field, so that context must be set before they run.
 */
package com.valrevia.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class O4gamesUtilityInfo {

	static private int gameid=70;
	static private int gameareaid=70;
	static private String urlprefix="http://mobile.publisher.example/mobile";
	static private String packageName="com.dallalin.LegendsofIceandFire";
	static private String fastRegisterAccountPrefix="G4"; //游客账号生成的前缀
	static private String paytype4googlebilling="29"; //googlebilling的支付类型ID
	static private String accountKey = "YOUR_ACCOUNT_KEY";  // 生成MD5的关键字

	static private String createorderkey= "YOUR_CREATE_ORDER_KEY";  // 生成MD5的关键字

	static private String updateorderkey   = "YOUR_UPDATE_ORDER_KEY";  // 生成MD5的关键字
	/**
	 * A plain shared flag with a default of 0; SetDoAction and GetDoAction only store and return
	 * it, and callers decide what it means.
	 */
	static private int doaction=0;

	//游戏内置产品的玩家支付凭证密钥补齐
	static private String base64EncodedPublicKey="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtMelBNa7J0aobtV9M0TwTRO0rhXyfR9fI9nOPP2XXmwAGrXmD2XHZHoRy8+19Z7u/9nfIazFedW4FxVnfjVmnOD5anmRc2bqEacPtG/L7Cdd/UoQPzSW5ox/VqjkmJ98086wewE8aREOw8xIa2cX97IAwrLlYC09e82J2CIQPpMdmrkkVb287lXqdO61R+jFPO4vna84toC+4GERVvUT7vC8dq4tp5ag8RsgrleaUdTnr5yZ5AsDtXUiYqGJa5qyZPnltLr1MRMiIwj/vEdS2iA9E5lmHHutXUOmWTmKGGEZZaXspTcWU3sr5I1N3R/PEKZvh8YaQhJtv6wM3bqUywIDAQAB";

	//google充值列表
	static private String[] skuarr={"iceandfirev1_120_2","iceandfirev1_300_5",
		"iceandfirev1_600_10","iceandfirev1_1200_20","iceandfirev1_3000_50"
		,"iceandfirev1_4800_80","iceandfirev1_6000_100"
		,"iceandfirev1_360_6","iceandfirev1_720_12"};
	
	//Supersonic adsApplicationKey
	static private String supersonicadsAppKey= "YOUR_SUPERSONIC_APP_KEY";    
	//Google Admob UnitId
	static private String GoogleAdmobUnitId= "YOUR_ADMOB_UNIT_ID"; 
	
	//fb share
	static private String fbshareCaption = "Winter is coming ！ - Free Download Now!"; 
	static private String fbshareDescription = "When you play the game of thrones, you win or you die. There is no middle ground."; 
	/**
	 * Static fields initialize in text order, so packageName must stay above this line; if it were
	 * moved below, the link would end in "null".
	 */
	static private String fbshareLink="https://play.google.com/store/apps/details?id="+ O4gamesUtilityInfo.packageName; 
	static private String fbsharePicture="http://share.publisher.example/images/fbshare2015.jpg"; 

	
	static public String GetGoogleAdmobUnitId()
	{ return GoogleAdmobUnitId;}
	
	static public String GetFbshareCaption()
	{ return fbshareCaption;}

	static public String GetFbshareDescription()
	{ return fbshareDescription;}
	
	static public String GetFbshareLink()
	{ return fbshareLink;}
	
	static public String GetFbsharePicture()
	{ return fbsharePicture;}
	
	static public void SetDoAction(int Action)
	{
		doaction=Action;
	}
	
	static public String GetSupersonicadsAppKey()
	{
		return supersonicadsAppKey;
	}
	static public int GetDoAction()
	{
		return doaction;
	}
	
	static public String GetPayType4GoogleBilling()
	{
		return paytype4googlebilling;
	}
	static public String GetBase64EncodedPublicKey()
	{
		return base64EncodedPublicKey;
	}
	static public String[] GetSkuArr()
	{
		// Returns the stored array itself, not a copy, so a caller that changes an element changes
		// it for every later caller.
		return skuarr;
	}
	static public int GetGameID()
	{
		return gameid;
	}
	static public String GetCreateOrderKey()
	{
		return createorderkey;
	}
	static public String GetUpdateOrderKey()
	{
		return updateorderkey;
	}
	static public int GetGameAreaID()
	{
		return gameareaid;
	}
	
	static public String GetAaccountKey()
	{
		return accountKey;
	}
	
	
	static public String GetUrlprefix()
	{
		// A system property "o4games.urlprefix" overrides the built-in prefix; if the property is
		// unset, the field value is returned.
		return System.getProperty("o4games.urlprefix", urlprefix);
	}
	
	static public String GetPackageName()
	{
		// Reads the running app's package from the context, not from the packageName field, which
		// this class uses only in fbshareLink.
		return Game2SDKParms.getInstance().GetContext().getPackageName(); //该程序的package
	}
	
	static public String GetFastRegisterAccountPrefix()
	{
		return fastRegisterAccountPrefix;
	}
	static public String GetFacebookAppID()
	{ 
		
		Context cxt=Game2SDKParms.getInstance().GetContext();
		
		// The resource ID is resolved by name through UtilityClass, so a string resource named
		// FacebookApp_id must exist in the app.
		return cxt.getString(UtilityClass.getResourseIdByName("", "string", "FacebookApp_id" )); //FacebookApp_id
	}
	 
	 static public void SaveLoginUserInfo(Context cxt,String Account,String Password) //保存登录用户信息
	 {   
	     SDKSQLiteManager sqlmanager=new SDKSQLiteManager();
		 sqlmanager.saveUserInfo(Account, Password);
	 }
	 
	 static public void SaveLastLoginServerID(Context cxt,String ServerID,String ServerName) //记录最后登入的游戏区
	 {     
		    SharedPreferences lastloginserverid = cxt.getSharedPreferences("xixigames_userinfo", Context.MODE_PRIVATE);
			// Both writes go to the same preference file that GetLastLoginUserInfo reads, under
			// the keys "serverid" and "servername".
			lastloginserverid.edit().putString("serverid", ServerID).commit();
			lastloginserverid.edit().putString("servername", ServerName).commit();
		 
	 }
		 
	 	 
	 static public HashMap<String,String> GetLastLoginUserInfo() //取出最后登录的信息
	 {
	     SDKSQLiteManager O4gamesSqm =new SDKSQLiteManager();
		 HashMap<String,String>   lastloginuserinfo=O4gamesSqm.readLastLogin();
		 SharedPreferences lastloginserverid = Game2SDKParms.getInstance().GetContext().getSharedPreferences("xixigames_userinfo", Context.MODE_PRIVATE);
		 // The server keys default to empty strings when nothing was saved, and they overwrite any
		 // entries with the same keys from the SQLite map.
		 lastloginuserinfo.put("serverid", lastloginserverid.getString("serverid", ""));
		 lastloginuserinfo.put("servername", lastloginserverid.getString("servername", ""));
	 	return lastloginuserinfo;
	 }   
	 
		
 	static public ArrayList<HashMap<String,Object>> GetAllLoginUserInfo() //取出所有本地登录过的账号
	 {  
 	     SDKSQLiteManager O4gamesSqm =new SDKSQLiteManager();
        return O4gamesSqm.readAllLogin();		    
 	}
 		 
	 static public String GetUserPWD(String sAccount) //返回玩家的密码
	 {
	     SDKSQLiteManager O4gamesSqm =new SDKSQLiteManager();
	     return O4gamesSqm.getPassword(sAccount);
	 }
	 
		 
	 	
	/**
     * 判断网络是否连接
     */
	static public boolean GetSysNetStateisAvailable(Context con){
        ConnectivityManager mConnectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, and that case is reported as
        // unavailable instead of being dereferenced.
        if (mNetworkInfo == null) {
            return false;
        } else {
        	return mNetworkInfo.isAvailable();
        }
    }

}
