/*
 * Moves the user between the SDK's screens and hands results back to the game. Each navigation
 * method builds an explicit intent for one activity class and starts it from the context stored in
 * Game2SDKParms. The Close methods fetch the matching callback from the same singleton and call
 * it. Game2SDKParms must therefore hold a context and the callbacks before any of these methods
 * run, and launch failures are caught and only logged, so callers get no error back.
 */
package com.valrevia.Utility;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dallalin.jarLegendsofIceandFire.ValreviaFbshare;
import com.dallalin.jarLegendsofIceandFire.ValreviaLoginAccount;
import com.dallalin.jarLegendsofIceandFire.ValreviaNoui;
import com.dallalin.jarLegendsofIceandFire.ValreviaRecharge;
import com.dallalin.jarLegendsofIceandFire.ValreviaRegisterAccount;
import com.dallalin.jarLegendsofIceandFire.ValreviaRegisterAccountFast;
import com.dallalin.jarLegendsofIceandFire.ValreviaSDKMain;
import com.dallalin.jarLegendsofIceandFire.ValreviaSelectChannel;

import java.util.Calendar;

public class O4gamesNavigate {
	//导航器
	 /**
	 * 登录窗口到SDKmain窗口
	 */

	public static void Game2MainActivity()
	{
		 //将导航类中得到的cxt放入到参数类型中
		 Context cxt=Game2SDKParms.getInstance().GetContext();
		 Intent intent =new Intent();
		 // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not an
		 // Activity; Android rejects such a start without it.
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.setClass(cxt, ValreviaSDKMain.class);
		   
	        try{
	            	 Log.v("navigate","Game2MainActivity begin 0");
	        		 // Any exception from the launch, such as one for an activity not declared in
	        		 // the app, is logged and swallowed, so the caller cannot tell that the screen
	        		 // failed to open.
	        		 cxt.startActivity(intent); 
	          }catch(Exception ex){
	            	 //将跳转中出现的错误捕捉
	            	 Log.v("login error","tests|"+ex.toString());
	          } 
	   }
	 
		public static void GameFastRegister2NoUIActivity()
		{
			 //将导航类中得到的cxt放入到参数类型中
			 Context cxt=Game2SDKParms.getInstance().GetContext();
			 Intent intent =new Intent();
			 
			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     intent.setClass(cxt, ValreviaNoui.class);
			   
		        try{
		            	 Log.v("navigate","Game2ValreviaNoui  begin 0");
		        		 cxt.startActivity(intent); 
		          }catch(Exception ex){
		            	 //将跳转中出现的错误捕捉
		            	 Log.v("login error","tests|"+ex.toString());
		          } 
		 }
		/**
		 * Opens GameSupersonicAD, whose own listener reports the ad result, so this method returns
		 * before any outcome is known.
		 */
		public static void GameSupersonicAD2NoUIActivity()
		{
			 //将导航类中得到的cxt放入到参数类型中
			 Context cxt=Game2SDKParms.getInstance().GetContext();
			 Intent intent =new Intent();
			 
			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     intent.setClass(cxt, GameSupersonicAD.class);
			   
		        try{
		            	 Log.v("navigate","SupersonicAD  begin 0");
		        		 cxt.startActivity(intent); 
		          }catch(Exception ex){
		            	 //将跳转中出现的错误捕捉
		            	 Log.v("navigate-","SupersonicAD|"+ex.toString());
		          } 
		 }
	 
	 public static void SDK2MainActivity()
	 {
		  
		 //将导航类中得到的cxt放入到参数类型中
		 Context cxt=Game2SDKParms.getInstance().GetContext();
		 Intent intent =new Intent();
		 // This extra is the only difference from Game2MainActivity; ValreviaSDKMain receives it
		 // under the key "closeParm1".
		 intent.putExtra("closeParm1", "closeWindowWithNone");
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     intent.setClass(cxt, ValreviaSDKMain.class);
		   
	        try{
	            	 Log.v("navigate","SDK2MainActivity begin 0");
	        		 cxt.startActivity(intent); 
	          }catch(Exception ex){
	            	 //将跳转中出现的错误捕捉
	            	 Log.v("login error","tests|"+ex.toString());
	          } 
	 }
	 /**
	  * Reports "no login" by sending account "-1" with an empty session and message through the
	  * normal login path, so this result is also timestamped and signed.
	  */
	 public static void CloseSDKwithNone()
	 {
		 CloseSDKwithLogin("-1","","");
	 }
	 /**
	  * Hands a login (account "-1" for none) to the game's login callback.
	  */
	 public static void CloseSDKwithLogin(String accountID,String sessionID,String message)
	 {  
		 
		  
		 // The callback is fetched at call time, so whichever login callback was last stored in
		 // Game2SDKParms receives the result.
		 CallBackInterface.CallbackLoginInterface logincallbackInterface=Game2SDKParms.getInstance().GetLoginCallbackInterface(); 

	    	//new一个登录回调类，并将数据传给用户 
	    	CallBackLoginInfo logininfo= new CallBackLoginInfo();
	    	logininfo.SetLoginAccountID(accountID);
	     	logininfo.SetLoginSessionID(sessionID);
	    	logininfo.SetLoginMessage(message);
	    	// The same logintm is both signed and stored with SetLoginTt, so the sign and the time
	    	// in the result always match.
	    	long logintm=Calendar.getInstance().getTimeInMillis();
	    	// The sign is the MD5 of three strings joined in order: the ID from
	    	// GetLoginAccountIDForGame, logintm in decimal, and the account key. Anyone holding
	    	// the key and those two values can recompute it to check the result.
	    	String md5=UtilityClass.MD5(String.valueOf(logininfo.GetLoginAccountIDForGame())+String.valueOf(logintm)+O4gamesUtilityInfo.GetAaccountKey());
	    	logininfo.SetLoginTt(logintm);
	    	logininfo.SetLoginSign(md5);
	    	Log.v("CloseSDKwithNone","active begin4");
	    	
	    	logincallbackInterface.onComplete(logininfo);
	 }
	 //SDK窗口到切换账户窗口
	 public static void SDK2LoginAccountActivity()
	 {
		 //将导航类中得到的cxt放入到参数类型中
		 Context cxt=Game2SDKParms.getInstance().GetContext();
		 Intent intent =new Intent();
		 
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     intent.setClass(cxt, ValreviaLoginAccount.class);
		   
	        try{
	            	 Log.v("navigate","navigate0");
	        		 cxt.startActivity(intent); 
	          }catch(Exception ex){
	            	 //将跳转中出现的错误捕捉
	            	 Log.v("login","tests|"+ex.toString());
	          } 
	 }
	 //SDK窗口到个人注册信息窗口
	 public static void SDK2RegisterAccountActivity()
	 {
		 //将导航类中得到的cxt放入到参数类型中
		 Context cxt=Game2SDKParms.getInstance().GetContext();
		 Intent intent =new Intent();
		 
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     intent.setClass(cxt, ValreviaRegisterAccount.class);
		   
	        try{
	            	 
	        		 cxt.startActivity(intent); 
	        		 
	          }catch(Exception ex){
	            	 Log.v("login","tests|"+ex.toString());
	          } 
	 }
	 //SDK窗口到游客注册窗口
	 public static void SDK2RegisterAccountFastActivity()
	 {
		 Context cxt=Game2SDKParms.getInstance().GetContext();
		 Intent intent =new Intent();
		 
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	     intent.setClass(cxt, ValreviaRegisterAccountFast.class);
		   
	        try{
	            	 
	        		 cxt.startActivity(intent); 
	        		 
	          }catch(Exception ex){
	            	
	            	 Log.v("login","tests|"+ex.toString());
	          } 
	 }
	 
		 /**
		 * 充值窗口到方法选择窗口
		 */
		public static void Recharge2SelectChannel(String skuID)
		{
			
			 Context cxt=Game2SDKParms.getInstance().GetContext();
			 Intent intent =new Intent();
			 
			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     intent.setClass(cxt, ValreviaSelectChannel.class);
		     // The SKU is passed through the Game2SDKParms singleton rather than the intent. It is
		     // stored before startActivity, so it is already set when the new screen opens.
		     Game2SDKParms.getInstance().SetSKUid(skuID);  //将选择的SKUID传过去
		     try{
		   
		        		 cxt.startActivity(intent); 
		         }catch(Exception ex){
		              Log.v("Recharge2SelectChannel","tests|"+ex.toString());
		         } 
		}
				
		/**
		 * Navigate to recharge activity 
		 */
		 
		 public static void Game2RechargeActivity()
			{     // 将导航类中得到的cxt放入到参数类型中
			      Log.v("begin","navigate-recharge-gamerecharge begin0 ");
				 Context cxt=Game2SDKParms.getInstance().GetContext();
				 Intent intent =new Intent();
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			     intent.setClass(cxt, ValreviaRecharge.class);
				   Log.v("begin","navigate-recharge-gamerecharge begin0 ");
			        try{
			              cxt.startActivity(intent);
			          }catch(Exception ex){
			            Log.v("login","tests|"+ex.toString());
			          } 
			}
		 public static void SDK2RechargeActivity()
		 {
			  // The SDK's recharge entry point reuses the game's, so both open ValreviaRecharge
			  // with the same flags.
			  Game2RechargeActivity();
		 }
		  public static void CloseRecharge(Boolean isSuccess)
		    {  
			  
			  CallBackInterface.CallbackTopupInterface topupcallbackInterface=Game2SDKParms.getInstance().GetTopupCallbackInterface();
				
		    	Log.v("CloseRecharge","isSuccess: "+isSuccess);
		    	// The Boolean is passed on exactly as given, so a null isSuccess reaches the game
		    	// callback unchanged.
		    	topupcallbackInterface.onComplete(isSuccess);
   
		    }
			/**
			 * Navigate to Fbshare activity 
			 */
			 
			 public static void Game2FbshareActivity()
				{     // 将导航类中得到的cxt放入到参数类型中
				      Log.v("begin","navigate-Fbshare begin0 ");
					 Context cxt=Game2SDKParms.getInstance().GetContext();
					 Intent intent =new Intent();
					 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				     intent.setClass(cxt, ValreviaFbshare.class);
					   Log.v("begin","navigate-Fbshare begin 1 ");
				        try{
				              cxt.startActivity(intent);
				          }catch(Exception ex){
				            Log.v("login","tests|"+ex.toString());
				          } 
				}
			 public static void  CloseFbshare(Boolean isShare)
			    {  
				  
				  CallBackInterface.CallbackFbshareInterface fbshareinterface=Game2SDKParms.getInstance().GetFbshareCallbackInterface();
					
			    	Log.v("Fbshare close","isSuccess: "+isShare);
			    	// Like CloseRecharge, this only forwards the share result; it does not close
			    	// any activity itself.
			    	fbshareinterface.onComplete(isShare);
	
			    }
		 
}
