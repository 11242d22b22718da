/*
 * A stand-in for the cocos2d-x engine, which is not rebuilt here: only the members that
 * SdkUtils calls.
 * There is no GL thread: a task runs at once.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

	public static void runOnGLThread(Runnable runnable)
	{
		// cocos2d-x instead queues the task to run on its GL thread.
		runnable.run();
	}
}
