/*
 * Robolectric tests that drive IAPJni's static entry points while the billing SDK and the native
 * methods are replaced by stubs that only log. Each test asserts on the log messages under
 * "native" and "GameInterface", and on the latest toast or dialog. Work that IAPJni posts runs
 * only when the main looper is idled, so tests idle it before asserting.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IAPJniTest {

	/** Starts the app as the launcher does, with the sound setting that GameInterface reads. */
	private static AppActivity start(boolean music) {
		Application app = RuntimeEnvironment.getApplication();
		// The setting must be stored before setup, because creating the activity with false is
		// expected to log playMedia 0.
		app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("music", music).commit();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.fn.kingdomania2016");
		// Fails the test if the manifest's launcher entry names any activity other than
		// AppActivity.
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		// setup() drives the activity through creation to resume, so onCreate and its setParam
		// call have run on return.
		return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
	}

	private static List<String> logs(String tag) {
		// Keeps messages in logged order, so comparing with List.of checks both the content and
		// the count.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startHandsTheActivityOverAndMutesTheGameWhenSoundIsOff() {
		AppActivity activity = start(true);
		assertSame(activity, IAPJni.getAppActivity());
		// The sound-on start must reach the native side with no calls at all.
		assertEquals(List.of(), logs("native"));
		start(false);
		// Logs build up over both starts, so this single entry also shows that only the muted
		// start called playMedia.
		assertEquals(List.of("playMedia 0"), logs("native"));
	}

	@Test
	public void moreGameAsksTheBillingSdk() {
		start(true);
		IAPJni.moreGame();
		assertEquals(List.of("moreGameClicked!"), logs("moreGame"));
		assertEquals(List.of("viewMoreGames"), logs("GameInterface"));
	}

	@Test
	public void orderShopBillsTheItemsPayCodeAndTellsTheGameItFailed() {
		start(true);
		// The stub bills every code as unpaid, so this order must take the failure path. The
		// expected code "002" sits at row 0, column 1 of IAPUtil's table.
		IAPJni.orderShop(0, 1, 1, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("doBilling 002"), logs("GameInterface"));
		assertEquals(List.of("orderFaild"), logs("native"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payCallbackSucceedsOnlyOnCodeOneWithoutTen() {
		start(true);
		// Each row holds a result code, the callback's object, the native call expected and the
		// toast expected. Only code 1 with an object other than "10" succeeds.
		Object[][] cases = { { 1, "0", "orderSuccess", "支付成功" }, { 1, "10", "orderFaild", "支付失败" },
				{ 2, "0", "orderFaild", "支付失败" }, { 3, "0", "orderFaild", "支付失败" } };
		for (Object[] c : cases) {
			// Cleared for each case, so the log holds that case's call alone.
			ShadowLog.clear();
			IAPJni.payCallback.onResult((Integer) c[0], "002", c[1]);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(List.of(c[2]), logs("native"));
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void quitDialogCancelKeepsTheGame() {
		AppActivity activity = start(true);
		// The stub's exit opens an AlertDialog. Its negative button calls onCancelExit, which must
		// toast and leave the activity running.
		IAPJni.showQuitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
