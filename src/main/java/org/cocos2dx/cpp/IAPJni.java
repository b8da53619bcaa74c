/*
 * Bridges native game code to the mobile billing SDK and the UI thread. setParam must run first:
 * it stores the activity, creates a main-looper IAPHandler and initializes the SDK. Calls from
 * native code either post numbered messages to that handler (10004 for the quit dialog, 10007 for
 * an order) or call the SDK directly. Billing results come back through payCallback, which posts
 * 10005 or 10006, and the success or failure paths end in the native orderSuccess or orderFaild.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

public class IAPJni {

	private static Context context = null;

	private static AppActivity activity = null;

	private String mPaycode;

	private static IAPHandler iapHandler = null;

	/**
	 * Every method that posts messages dereferences iapHandler, so calling any of them before this
	 * method throws a NullPointerException.
	 */
	public static void setParam(AppActivity mainActivity, Context mainContext) {
		activity = mainActivity;
		context = mainContext;
		IAPJni.iapHandler = new IAPHandler(activity, Looper.getMainLooper());
		GameInterface.initializeApp(activity);

		// 是否有背景音乐
		boolean musicEnable = GameInterface.isMusicEnabled();
		// When the SDK reports music disabled, native playMedia is called with media type 0.
		if (!musicEnable) {
			playMedia(0);
		}
	}

	public static AppActivity getAppActivity() {
		return IAPJni.activity;
	}

	public static native void playMedia(final int mediaType);

	public static void showQuitDialog() {
		Message message = iapHandler.obtainMessage(10004);
		iapHandler.sendMessage(message);
	}

	/**
	 * Only shopType and shopId go into the 10007 message, as arg1 and arg2; the other three
	 * arguments are not read.
	 */
	public static void orderShop(final int shopType, final int shopId, int shopCnt, int shopSource, int waitTime) {
		Message message = iapHandler.obtainMessage(10007);
		message.arg1 = shopType;
		message.arg2 = shopId;
		iapHandler.sendMessage(message);
	}

	public static void order(int shopType, int shopId) {
		String paycode = IAPUtil.getMobilePayCode(shopType, shopId);
		// The outcome is delivered asynchronously to payCallback, not returned here.
		GameInterface.doBilling(IAPJni.getAppActivity(), true, true, paycode, null, payCallback);
	}

	public static native void orderSuccess();

	public static void orderSuccessByIAP() {
		Toast.makeText(IAPJni.getAppActivity(), "支付成功", Toast.LENGTH_LONG).show();
		IAPJni.orderSuccess();
	}

	public static native void orderFaild();

	public static void orderFailedByIAP() {
		Toast.makeText(IAPJni.getAppActivity(), "支付失败", Toast.LENGTH_LONG).show();
		IAPJni.orderFaild();
	}

	public static void moreGame() {
		Log.i("moreGame", "moreGameClicked!");
		GameInterface.viewMoreGames(IAPJni.getAppActivity());
	}

	public static void main(String[] args) {

	}

	public static void exitGame() {
		GameInterface.exit(IAPJni.getAppActivity(), new GameInterface.GameExitCallback() {

			// finish() alone would leave the process alive; System.exit(0) ends it.
			public void onConfirmExit() {
				IAPJni.getAppActivity().finish();
				System.exit(0);
			}

			public void onCancelExit() {
				Toast.makeText(IAPJni.getAppActivity(), "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}

	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int resultCode, String paycode, Object obj) {
			String result = "";
			switch (resultCode) {
			case 1:
				// 购买成功
				if ("10".equals(obj.toString())) {
					iapHandler.sendEmptyMessage(10006);

				} else {
					result = "购买道具：[" + paycode + "] 成功！";
					iapHandler.sendEmptyMessage(10005);
				}
				break;

			case 2:
				// 购买失败
				result = "购买道具：[" + paycode + "] 失败！";
				iapHandler.sendEmptyMessage(10006);
				break;

			// Any code other than 1 or 2 posts 10006.
			default:
				result = "购买道具：[" + paycode + "] 取消！";
				iapHandler.sendEmptyMessage(10006);
				break;
			}
		}
	};

}
