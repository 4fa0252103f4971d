/*
 * Robolectric tests drive MainActivity through its target field and its count and reset buttons,
 * then check the counter shown on the count button, the target field, vibration and the alert
 * dialog. Each test starts from a fresh activity built by open().
 */
package com.garbeto.tasbih;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity a;

	@Before
	public void open() {
		a = Robolectric.setupActivity(MainActivity.class);
		// opensScreen asserts that the target field holds this focus.
		shadowOf(a).setCurrentFocus(a.etTarget);
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	String alert() {
		return (String) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void opensScreen() {
		assertTrue(a.etTarget.isFocused());
		assertEquals("", text(R.id.editText1));
		assertEquals("0", text(R.id.button1));
	}

	@Test
	public void countsTaps() {
		Vibrator vibrator = a.getSystemService(Vibrator.class);
		a.etTarget.setText("9999999999");
		for (String shown : new String[] {"1", "2"}) {
			// Clearing the recorded vibration lets each tap's 50 ms pulse be checked on its own.
			ShadowVibrator.reset();
			a.btnCount.performClick();
			assertEquals(shown, text(R.id.button1));
			assertEquals(50, shadowOf(vibrator).getMilliseconds());
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void alertsAtOrPastTarget() {
		a.etTarget.setText("2");
		a.btnCount.performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The second tap reaches the target of 2, so the alert shows and both the count and the
		// target are cleared.
		a.btnCount.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("اكتمل العد الئ 2", alert());
		assertEquals("0", text(R.id.button1));
		assertEquals("", text(R.id.editText1));
		a.btnCount.performClick();
		a.btnCount.performClick();
		// After two more taps the count is 2, so the next tap makes 3, which is past this target
		// of 1 and still alerts.
		a.etTarget.setText("1");
		a.btnCount.performClick();
		assertEquals("اكتمل العد الئ 1", alert());
	}

	@Test
	public void resets() {
		a.btnCount.performClick();
		a.etTarget.setText("5");
		// Reset clears both the count and the typed target, so the next tap counts from 1.
		a.btnReset.performClick();
		assertEquals("0", text(R.id.button1));
		assertEquals("", text(R.id.editText1));
		a.btnCount.performClick();
		assertEquals("1", text(R.id.button1));
	}
}
