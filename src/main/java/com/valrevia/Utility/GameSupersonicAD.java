/*
 * Shows one rewarded video through the Supersonic mediation SDK on a screen with no UI of its own,
 * then reports the outcome to the game. onCreate calls SupersonicIni, which registers
 * mRewardedVideoListener and starts the SDK. The init-success event opens the ad, the rewarded
 * event sets bRewarded, and closing the ad passes bRewarded to the callback stored in
 * Game2SDKParms. Every failure path reports false and finishes the activity.
 */
package com.valrevia.Utility;

import android.os.Bundle;
import android.util.Log;

import com.valrevia.Utilitywidget.BaseActivity;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.model.Placement;
import com.supersonic.mediationsdk.sdk.RewardedVideoListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

public class GameSupersonicAD extends BaseActivity{

	private String TAG="Supersonic Class";
	private String mUserId;
	private String mAppKey;
	/**
	 * Only the rewarded event sets this, and it is read when the ad closes, so a close with no
	 * reward before it reports false.
	 */
	private boolean bRewarded = false;

	 /**
	  * Static, so every instance of this activity shares one SDK instance; it stays null until
	  * SupersonicIni first runs.
	  */
	 protected static Supersonic mMediationAgent;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(UtilityClass.getResourseIdByName("", "layout", "activity_valrevia_noui"));
		SupersonicIni();
		
	
	}
	
	/**
	 * Runs from the init-success event and shows the ad if one is ready. Otherwise it reports
	 * false at once and closes this screen, because the close event, which normally reports the
	 * result, will not come.
	 */
	private void openSupersonicAD()
	{
        Log.v("supersonic-ad-begin","0");
            /* Check Availability of DefaultRewardedVideo */
        if (mMediationAgent.isRewardedVideoAvailable()) {
        	Log.v("supersonic-ad-begin","1-DefaultRewardedVideo");
        	mMediationAgent.showRewardedVideo("DefaultRewardedVideo");
        }
        else {
			CallBackInterface.CallbackSupersonicADInterface supersonicadInter=	Game2SDKParms.getInstance().GetSupersonicADCallbackInterface();
			supersonicadInter.onComplete(false);
        	finish();
        }
        Log.v("supersonic-ad-begin","999");
		
	}
	
	
	 public void SupersonicIni()
	        {
		            /* Access SDK’s singleton instance */
			mUserId=Game2SDKParms.getInstance().GetNAccountID();
			mAppKey=O4gamesUtilityInfo.GetSupersonicadsAppKey();
			mMediationAgent = SupersonicFactory.getInstance();
			Log.v("supersonic-ini","userid:"+mUserId);
			Log.v("supersonic-ini","appKey:"+mAppKey);
				    // The listener is registered before initRewardedVideo so that the init success
				    // or failure events reach it.
				    mMediationAgent.setRewardedVideoListener(mRewardedVideoListener);	
	            
	                /* Configure the SDK to your publisher credentials */
					mMediationAgent.initRewardedVideo(GameSupersonicAD.this, mAppKey, mUserId);
					if (mMediationAgent.isRewardedVideoAvailable()) {
					mMediationAgent.showRewardedVideo("Your placement name here");
				}

	        }



	    
	    /**
	     * Routes the SDK events: init success leads to openSupersonicAD, while the close,
	     * init-failure and show-failure events each report to the Game2SDKParms callback and then
	     * finish.
	     */
	    RewardedVideoListener mRewardedVideoListener =new RewardedVideoListener(){

	        
	        @Override
	        public void onRewardedVideoInitSuccess() {
	            Log.d(TAG, "onRewardedVideoInitSuccess");
	            openSupersonicAD();
	        }

	        @Override
	        public void onRewardedVideoInitFail(SupersonicError error) {
	            Log.d(TAG, "onRewardedVideoInitFail : " + error.toString());
				CallBackInterface.CallbackSupersonicADInterface supersonicadInter=	Game2SDKParms.getInstance().GetSupersonicADCallbackInterface();
				supersonicadInter.onComplete(false);
	        	
	            finish();
	           
	        }

			   
	        @Override
	        public void onRewardedVideoAdOpened() {
	            Log.d(TAG, "onRewardedVideoAdOpened");
				
	        }

	        @Override
	        public void onRewardedVideoAdClosed() {
	            Log.d(TAG, "onRewardedVideoAdClosed");
				CallBackInterface.CallbackSupersonicADInterface supersonicadInter=	Game2SDKParms.getInstance().GetSupersonicADCallbackInterface();
				// Example: if onRewardedVideoAdRewarded ran before this, the game receives true;
				// if the user closed early and no reward event came, it receives false.
				supersonicadInter.onComplete(bRewarded);
	        	
	            finish();
	            
	        }

			    
	        @Override
	        public void onVideoAvailabilityChanged(boolean available) {
	            Log.d(TAG, "onVideoAvailabilityChanged : " + available);
	            
	            runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                }
	            });
	        }

	        
			 

	        @Override
	        public void onVideoStart() {
	            Log.d(TAG, "onVideoStart");
	          
	        }

	        @Override
	        public void onVideoEnd() {
	            Log.d(TAG, "onVideoEnd");
	            
	            
	        }

	        

	        @Override
	        public void onRewardedVideoAdRewarded(Placement placement) {
	            String rewardName=placement.getRewardName();
	            int rewardAmount=placement.getRewardAmount();
	            // Reward name and amount are only logged; the game learns only whether a reward
	            // happened.
	            bRewarded = true;
	            Log.d(TAG, "onRewardedVideoAdRewarded: rewardName=" + rewardName + ", rewardAmount=" + rewardAmount);
	        }

	        @Override
	        public void onRewardedVideoShowFail(SupersonicError error) {
	            Log.d(TAG, "onRewardedVideoShowFail" + error.toString());
	            CallBackInterface.CallbackSupersonicADInterface supersonicadInter=	Game2SDKParms.getInstance().GetSupersonicADCallbackInterface();
				supersonicadInter.onComplete(false);  
	            finish();		
	        }

	       

	    };

	    @Override
	    protected void onResume() {
	        super.onResume();
	        // Forwards the lifecycle to the SDK; the null check covers the static agent before it
	        // is first set.
	        if (mMediationAgent != null)
	            mMediationAgent.onResume(this);
	    }

	    @Override
	    protected void onPause() {
	        super.onPause();
	        if (mMediationAgent != null)
	            mMediationAgent.onPause(this);
		}

}
