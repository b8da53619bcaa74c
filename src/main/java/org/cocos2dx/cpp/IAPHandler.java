package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;

public class IAPHandler extends Handler {

	public IAPHandler(AppActivity activity, Looper looper) {
		super(looper);
	}
}
