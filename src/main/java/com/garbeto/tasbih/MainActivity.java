/*
 * Implements a tap counter screen: each tap on the count button increments a counter, shows it on
 * the button, vibrates briefly, and compares it with a target read fresh from the text field on
 * every tap. Reaching the target shows a top-aligned dialog, plays the default notification sound,
 * and resets both the counter and the field. The reset button clears the same two values without
 * alerting.
 */
package com.garbeto.tasbih;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class MainActivity extends Activity implements View.OnClickListener {
	Button btnCount, btnReset;
	EditText etTarget;

	/**
	 * Counter holds taps since the last reset or alert; target is recomputed from the field on
	 * each count tap, so edits take effect on the next tap.
	 */
	int counter = 0;
	int target = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		btnCount = (Button) findViewById(R.id.button1);
		btnReset = (Button) findViewById(R.id.button2);
		etTarget = (EditText) findViewById(R.id.editText1);

		btnCount.setOnClickListener(this);
		btnReset.setOnClickListener(this);
		// Clicks on the field reach onClick but match neither branch, so they change nothing.
		etTarget.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == btnCount) {
			counter++;
			btnCount.setText(Integer.toString(counter));

			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);

			// Without an entered target the count runs practically unbounded
			if (TextUtils.isEmpty(etTarget.getText().toString())) {
				target = 1000000;
			} else try {
				// Text that fails to parse, such as letters or a number beyond int range, falls
				// back to the same 1000000 default.
				target = Integer.parseInt(etTarget.getText().toString());
			} catch (Exception e) {
				target = 1000000;
			}
			// Fires when the count reaches or passes the target, so a target typed at or below
			// the count alerts on this tap.
			if (counter >= target) {
				AlertDialog dlg = new AlertDialog.Builder(this)
						.setTitle("تنبيه")
						.setMessage("اكتمل العد الئ " + target)
						.setNeutralButton("اغلاق", null).create();
				dlg.getWindow().setGravity(Gravity.TOP);
				dlg.show();

				// Example: with target 33, the 33rd tap alerts, then the counter returns to 0 and
				// the cleared field makes the next round use the default unless a new target is
				// typed.
				counter = 0;
				btnCount.setText(Integer.toString(counter));
				etTarget.setText(null);

				// Any failure in playing the sound is caught and printed, so the keyboard is still
				// hidden afterwards.
				try {
					Uri notification = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
					Ringtone r = RingtoneManager.getRingtone(
							getApplicationContext(), notification);
					r.play();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			hideSoftKeyboard(this);
		}
		if (v == btnReset) {
			counter = 0;
			btnCount.setText(Integer.toString(counter));
			etTarget.setText(null);
		}

	}

	public static void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
				.getWindowToken(), 0);
	}
}
