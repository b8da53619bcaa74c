/*
 * Handler on the given looper that turns message codes 10004 to 10007 into IAPJni calls for exit,
 * order success, order failure, or an order made from arg1 and arg2; other codes do nothing.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class IAPHandler extends Handler {

	public IAPHandler(AppActivity activity, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10004:
			IAPJni.exitGame();
			break;
		case 10005:
			IAPJni.orderSuccessByIAP();
			break;
		case 10006:
			IAPJni.orderFailedByIAP();
			break;
		case 10007:
			IAPJni.order(msg.arg1, msg.arg2);
			break;
		}
	}
}
