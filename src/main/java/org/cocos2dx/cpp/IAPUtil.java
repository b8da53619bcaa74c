package org.cocos2dx.cpp;

public class IAPUtil {

	public static String getMobilePayCode(int shopType, int shopId) {
		return null;
	}
}
