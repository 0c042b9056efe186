/*
 * Stand-in for the payment SDK's pay screen, which is an outside billing service and is not
 * rebuilt here. It takes no payment: it always answers unpaid, at once, with a result that
 * HfActivity handles.
 */
package com.calnolor.heepay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle order = getIntent().getExtras();
		setResult(0x70001, new Intent()
				.putExtra("result_code", "01")
				.putExtra("result_message", "unpaid: payment stand-in")
				.putExtra("token_id", order.getString("token_id"))
				.putExtra("pay_amt", "0")
				.putExtra("total_amt", order.getString("total_amt"))
				.putExtra("pay_type", order.getInt("pay_type")));
		finish();
	}
}
