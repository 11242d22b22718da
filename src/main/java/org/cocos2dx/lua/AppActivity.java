/*
 * Registers itself with SdkUtils at creation, so SdkUtils holds an activity once the game has
 * started.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's launcher activity: it hands itself to SdkUtils, which the Lua side calls.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SdkUtils.setActivity(this);
	}
}
