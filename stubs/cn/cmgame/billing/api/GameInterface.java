/*
 * Stand-in for China Mobile's billing SDK, a billing service that is not rebuilt here: only the
 * members IAPJni calls. Every bill answers unpaid (result code 2). The sound choice is the app's
 * SharedPreferences setting "music" (on by default) in "settings". Quitting asks in a plain AlertDialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}
}
