/*
 * Stand-in for the game's native side (the engine's and the game's C++ in libcocos2dcpp), which is
 * not rebuilt: a Robolectric shadow of IAPJni's three native methods that logs each call under "native".
 */
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAPJni.class)
public class ShadowIAPJni {

	private static final String TAG = "native";

	@Implementation
	protected static void playMedia(int mediaType) {
		Log.i(TAG, "playMedia " + mediaType);
	}

	@Implementation
	protected static void orderSuccess() {
		Log.i(TAG, "orderSuccess");
	}

	@Implementation
	protected static void orderFaild() {
		Log.i(TAG, "orderFaild");
	}
}
