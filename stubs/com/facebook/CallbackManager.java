/*
 * A stand-in for the Facebook SDK, a sign-in service that is not rebuilt here: only the members
 * that this project calls.
 * The stand-in's login answers at once, so no activity result is left to hand on.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	public static class Factory {
		public static CallbackManager create()
		{
			return new CallbackManager() {
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					// Always false here, unlike the Facebook SDK, which passes the result to the
					// registered login callbacks.
					return false;
				}
			};
		}
	}
}
