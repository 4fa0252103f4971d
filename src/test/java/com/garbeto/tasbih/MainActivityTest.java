package com.garbeto.tasbih;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity a;

	@Before
	public void open() {
		a = Robolectric.setupActivity(MainActivity.class);
		shadowOf(a).setCurrentFocus(a.etNum1);
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void opensScreen() {
		assertTrue(a.etNum1.isFocused());
		assertEquals("", text(R.id.editText1));
		assertEquals("0", text(R.id.button1));
		assertNotNull(a.findViewById(R.id.button2));
	}
}
