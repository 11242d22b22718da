/*
 * Static bridge between the game's Lua scripts and the game SDK: Lua calls login, recharge and
 * logout here, and results return asynchronously by calling named Lua global functions on the GL
 * thread. setActivity must run first, because login, recharge and getLogicChannel all use the
 * stored activity. The account id is shared state: login's callback stores it, logout clears it,
 * and recharge passes it to the SDK.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valrevia.Utility.CallBackInterface;
import com.valrevia.Utility.CallBackLoginInfo;
import com.valrevia.Utility.Game2SDKParms;
import com.dallalin.jarLegendsofIceandFire.GameOpenSDK;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

 public class SdkUtils {
	private static AppActivity mainActivity = null;
	private static String snAccountID= null;
	@SuppressLint("HandlerLeak")
	static
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * SDK callbacks can arrive off the GL thread, so the Lua call is queued onto that thread
	 * rather than made directly.
	 */
	private static void callLuaFunctionOnGlThread( final String functionName , final String value)
	{
		Cocos2dxHelper.runOnGLThread(new Runnable(){
		    @Override
		    public void run(){
		       Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(functionName,value);
		    }
		});
	} 
	
	public static void login() { 
		Log.d("StartLoginActivity", "StartLoginActivity");
		// Returns at once; the login result arrives later in onComplete, so the log line after
		// this call only marks that the activity was started.
		GameOpenSDK.getInstance().StartLoginActivity(mainActivity.getApplicationContext(),new CallBackInterface.CallbackLoginInterface(){
			   @Override
			   public void onComplete(CallBackLoginInfo logininfo) {	
				   Log.d("onComplete","onComplete");
				   String userid =  logininfo.GetLoginAccountIDForGame();
				   setsnAccountID(userid);
				   Log.d("userid", userid);
				   // The Lua side receives a string such as {"sid":"<account id>","expansion":""}.
				   JSONObject jresult = new JSONObject();
					try {
						jresult.put("sid",logininfo.GetLoginAccountIDForGame());
						jresult.put("expansion", "");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				   callLuaFunctionOnGlThread("LuaJava_onLoginSuccess", jresult.toString());
			   }
		});
		Log.d("StartLoginActivity", "succsses");
	}
	
	public static void setAccountID(String accountID){
		setsnAccountID(accountID);
	}
	
	/**
	 * Clears both the id kept here and the one held in the SDK's parameter object, so a later
	 * recharge sends a null account id.
	 */
	public static void logout() {
		setsnAccountID(null);
		Game2SDKParms.getInstance().SetNAccountID(null);
	}
	
	public static void recharge(int metaId,String productName,int price,int userId,String nickName,int level,String server,String ext){
		Log.d("Recharge", "Recharge");
		Log.d("metaId", Integer.toString(metaId));
		Log.d("productName", productName);
		Log.d("price", Integer.toString(price));
		Log.d("userId", Integer.toString(userId));
		Log.d("nickName", nickName);
		Log.d("level", Integer.toString(level));
		Log.d("server",server);
		Log.d("ext",ext);
		Log.d("snAccountID",String.valueOf(snAccountID));
		// Stays null if ext is not valid JSON or has no "skuid" key; the purchase below still
		// starts with that null value.
		String sSkuid = null;
		try {
			JSONObject jresult = new JSONObject(ext);
			sSkuid = jresult.getString("skuid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("sSkuid", String.valueOf(sSkuid));
		
		Log.d("recharge", "rechargeStart");
		// userId is sent as a decimal string, and the stored account id is null if no login has
		// completed.
		GameOpenSDK.getInstance().StartRechargeActivityWithSKUid(mainActivity.getApplicationContext(), snAccountID,null,server, Integer.toString(userId),sSkuid, new CallBackInterface.CallbackTopupInterface(){
			   @Override
			   public void onComplete(Boolean isrecharge) {
				   
				   // A true result calls the success function with an empty string; false calls
				   // the failure function with "cancel".
				   if(isrecharge){
						Log.d("recharge", "rechargeSucces");
						callLuaFunctionOnGlThread("LuaJava_onRechargeSuccess", "");
				   }else{
						Log.d("recharge", "rechargeFailue");	
						callLuaFunctionOnGlThread("LuaJava_onRechargeFailue","cancel");
				   }
			   }
		});
		
	}
	public static String getSDKPlatForm(){
		return "O4GAMES";
	}
	// The channel is taken from the name of an empty META-INF/u8channel_* entry in the APK.
	public static String getLogicChannel(){
		// Returned unchanged when no marker entry exists or the APK cannot be read.
		String channel = "all";
		ZipFile zipFile = null;
		try{
			zipFile = new ZipFile(mainActivity.getPackageResourcePath());
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while(entries.hasMoreElements()){
				ZipEntry entry = entries.nextElement();
				// Only zero-size entries can be channel markers; all others are skipped.
				if((entry.getSize()!=0) )
					continue;
				String name = entry.getName();
				if(name.startsWith("META-INF/u8channel_")){
					// For example, an entry named META-INF/u8channel_abc yields "abc".
					channel = name.substring("META-INF/u8channel_".length());
					break;
				}
			}
		}catch(IOException e){
			e.printStackTrace();
		}finally{	
			if( zipFile != null){
				try{
					zipFile.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
		return channel;
	}
	public static void setActivity(AppActivity activity){
		mainActivity = activity;
	}
	/**
	 * Called both by the login callback and by setAccountID.
	 */
	public static void setsnAccountID(String accountID){
		snAccountID = accountID;
	}
}
