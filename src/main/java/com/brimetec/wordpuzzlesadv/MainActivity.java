/*
 * Shows the start screen and wires each of its four buttons to one level screen. Each click builds
 * an explicit Intent naming the target activity class and starts it. This activity is not
 * finished, so it stays beneath the level that opens.
 */
package com.brimetec.wordpuzzlesadv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Launcher screen: one button per level, each starting that level's activity.
 */
public class MainActivity extends Activity {
	/**
	 * Null until onCreate looks them up, and used only to attach the click listeners.
	 */
	private Button basic, mid, advance, findWordLetters;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated first, or each findViewById below returns null and
		// setOnClickListener throws a NullPointerException.
		setContentView(R.layout.activity_main);

		basic = (Button) findViewById(R.id.basicButton);
		mid = (Button) findViewById(R.id.midButton);
		advance = (Button) findViewById(R.id.advanceButton);
		findWordLetters = (Button) findViewById(R.id.findWordLettersButton);

		// Each listener needs MainActivity.this, because a bare this would be the anonymous
		// listener, which is not a Context.
		basic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, BasicActivity.class));
			}
		});
		mid.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MidActivty.class));
			}
		});
		advance.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, AdvanceActivty.class));
			}
		});
		findWordLetters.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, FindWordLettersActivty.class));
			}
		});
	}
}
