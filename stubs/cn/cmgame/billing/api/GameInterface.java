/*
 * Stand-in for China Mobile's billing SDK, a billing service that is not rebuilt here: only the
 * members IAPJni calls. Every bill answers unpaid (result code 2). The sound choice is the app's
 * SharedPreferences setting "music" (on by default) in "settings".
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {

	private static final String TAG = "GameInterface";

	private static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String paycode, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		musicEnabled = activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("music", true);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String paycode, String cpParam,
			IPayCallback callback) {
		Log.i(TAG, "doBilling " + paycode);
		callback.onResult(2, paycode, null);
	}

	public static void viewMoreGames(Context context) {
		Log.i(TAG, "viewMoreGames");
	}

	public static void exit(Context context, GameExitCallback callback) {
	}
}
