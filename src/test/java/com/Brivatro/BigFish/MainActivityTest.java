/*
 * Drives MainActivity under Robolectric through three paths: launching from the launcher, turning
 * a JSON buy message from Unity into a payment request, and forwarding the payment result back to
 * Unity. The stubbed UnityPlayer turns whatever the activity sends to Unity into a "Unity" log
 * line, and the tests read those lines. Malformed messages are counted through "UnityMessage" log
 * entries.
 */
package com.Brivatro.BigFish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new test instance for each test, so every test gets its own activity, already
	 * through create, start and resume.
	 */
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private Intent buy() {
		main.onReceiveUnityMessage("{\"EventID\":1,\"ShopID\":\"3\",\"ShopPrice\":\"6\",\"ShopName\":\"Gold\",\"ShopType\":\"2\",\"ShopItemID\":\"7\"}");
		// The started request is returned so that later tests can pass it back to receiveResult as
		// the matching request.
		return shadowOf(main).getNextStartedActivityForResult().intent;
	}

	@Test
	public void startsFromTheLauncherEntry() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.Brivatro.BigFish");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals("BigFish", Robolectric.buildActivity(MainActivity.class, launch).setup().get().getTitle().toString());
	}

	@Test
	public void buyStartsThePaymentScreen() {
		Intent pay = buy();
		assertEquals(DangBeiPayActivity.class.getName(), pay.getComponent().getClassName());
		// ShopItemID "7" becomes PID, ShopName "Gold" fills both Pname and Pdesc, ShopPrice "6"
		// becomes Pprice, and the channel is fixed.
		assertEquals("7", pay.getStringExtra("PID"));
		assertEquals("Gold", pay.getStringExtra("Pname"));
		assertEquals("6", pay.getStringExtra("Pprice"));
		assertEquals("Gold", pay.getStringExtra("Pdesc"));
		assertEquals("dangbei", pay.getStringExtra("Pchannel"));
	}

	@Test
	public void onlyAPaidResultReachesUnity() {
		Intent started = buy();
		Activity pay = Robolectric.buildActivity(DangBeiPayActivity.class, started).setup().get();
		// The stub answers RESULT_OK with "back" 0, and that reply must send nothing to Unity.
		shadowOf(main).receiveResult(started, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("back", 1));
		// The reply keeps only ShopType, ShopItemID and EventID, in this key order, sent to method
		// Callback of PlatformPlugin.
		assertEquals("PlatformPlugin Callback {\"ShopType\":\"2\",\"ShopItemID\":\"7\",\"EventID\":1}", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void badMessagesLogTheirErrorAndStartNothing() {
		for (String message : new String[] {null, "", "{}", "{", "{\"EventID\":2}"}) main.onReceiveUnityMessage(message);
		// Five inputs but four entries, so one of the inputs is expected to log nothing.
		assertEquals(4, ShadowLog.getLogsForTag("UnityMessage").size());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
