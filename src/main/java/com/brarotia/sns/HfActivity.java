/*
 * Passes the extras it was started with on to WelcomeActivity and waits for its result. On either
 * of two result codes it prints the returned payment fields and closes, and on any other result it
 * closes at once.
 */
package com.brarotia.sns;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calnolor.heepay.ui.activity.WelcomeActivity;

/**
 * @ClassName  HfActivity
 * @Description 支付接口调用类
 *
 */
public class HfActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The request code 0x40000 is never checked in onActivityResult, where only the result
		// code picks the path.
		startActivityForResult(
				new Intent(this, WelcomeActivity.class).putExtras(getIntent().getExtras()),0x40000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both accepted result codes share one handler, so a code added here only needs a new
		// comparison.
		if (resultCode == 0x70011)
			setPayResultInfo(data);
		else if (resultCode == 0x70001)
			setPayResultInfo(data);
		else
			finish();
	}
	
	private void setPayResultInfo(Intent data) {
		System.out.println("微信支付结果码:" + data.getExtras().getString("result_code"));
		String msg = data.getExtras().getString("result_message");
		System.out.println("微信支付结果信息:" + msg);
		System.out.println("token_id:" + data.getExtras().getString("token_id"));
		System.out.println("pay_amt:" + data.getExtras().getString("pay_amt"));
		System.out.println("total_amt:" + data.getExtras().getString("total_amt"));
		// pay_type is read as an int while the other fields are read as strings.
		System.out.println("pay_type:" + data.getExtras().getInt("pay_type"));
		finish();
	}
}
