/*
 * Starts HfActivity under Robolectric with a token, an amount and a pay type, then checks the
 * activity it launches for a result and that HfActivity finishes once an answer comes back. The
 * setup method captures that launch before each test. The first test feeds back the pay screen's
 * own result, and the second sends a cancel with no data.
 */
package com.brarotia.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calnolor.heepay.ui.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A payment: a caller starts HfActivity, which hands the order to the pay screen and prints its answer. */
@RunWith(RobolectricTestRunner.class)
public class HfActivityTest {

	private HfActivity activity;
	private IntentForResult started;

	@Before
	public void startPayment() {
		Intent payment = new Intent(RuntimeEnvironment.getApplication(), HfActivity.class)
				.putExtra("token_id", "sample-token-1001")
				.putExtra("total_amt", "6.00")
				.putExtra("pay_type", 30);
		activity = Robolectric.buildActivity(HfActivity.class, payment).create().get();
		// Robolectric records the launch instead of running it, so started holds the intent and
		// request code that onCreate passed.
		started = shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void handsTheOrderToThePayScreenAndFinishesOnItsAnswer() {
		assertEquals(WelcomeActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0x40000, started.requestCode);
		assertEquals("sample-token-1001", started.intent.getStringExtra("token_id"));

		// The pay screen is built from the very intent HfActivity sent, so it reads that order's
		// extras. Its result code and data are then handed back by hand through receiveResult.
		ShadowActivity payScreen = shadowOf(Robolectric.buildActivity(WelcomeActivity.class, started.intent).create().get());
		shadowOf(activity).receiveResult(started.intent, payScreen.getResultCode(), payScreen.getResultIntent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void finishesWhenThePaymentIsCancelled() {
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}
}
