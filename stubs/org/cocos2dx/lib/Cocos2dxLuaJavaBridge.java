/*
 * A stand-in for the cocos2d-x engine, which is not rebuilt here: only the members that
 * SdkUtils calls.
 * There is no Lua: each call is logged under the tag "Cocos2dxLuaJavaBridge" as "function value".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value)
	{
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + " " + value);
		// Always 0, while cocos2d-x returns what its native Lua call returns.
		return 0;
	}
}
