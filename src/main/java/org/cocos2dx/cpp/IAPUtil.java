/*
 * Looks up a pay code by shop type as row and item id as column, so (0, 1) gives "002"; indices
 * outside the table throw ArrayIndexOutOfBoundsException.
 */
package org.cocos2dx.cpp;

public class IAPUtil {

	/** China Mobile pay codes by shop type, then item id: the game's real codes go here. */
	private static final String[][] MOBILE_PAY_CODES = {
			{ "001", "002", "003", "004" },
			{ "005", "006", "007", "008" } };

	public static String getMobilePayCode(int shopType, int shopId) {
		return MOBILE_PAY_CODES[shopType][shopId];
	}
}
