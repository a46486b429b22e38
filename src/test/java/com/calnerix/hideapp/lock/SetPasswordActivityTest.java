/*
 * Types passwords into SetPasswordActivity's field and presses OK through the real views, then
 * checks what the "hideapp" preferences hold and whether the activity is finishing.
 */
package com.calnerix.hideapp.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.calnerix.hideapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

	/**
	 * JUnit makes a new test instance per method, so every test gets a fresh activity; setup has
	 * already run onCreate and injection.
	 */
	private final SetPasswordActivity activity = Robolectric
			.buildActivity(SetPasswordActivity.class).setup().get();

	/**
	 * Each argument is one press, so two arguments make one full round of entry and confirmation.
	 */
	private void enter(String... passwords) {
		for (String password : passwords) {
			((EditText) activity.findViewById(R.id.password_input)).setText(password);
			activity.findViewById(R.id.password_ok).performClick();
		}
	}

	private String stored() {
		// The null default separates "never stored" from any stored value.
		return activity.getSharedPreferences("hideapp", SetPasswordActivity.MODE_PRIVATE)
				.getString("password", null);
	}

	@Test
	public void equalEntriesAreStored() {
		enter("1234", "1234");
		assertEquals("1234", stored());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void differentEntriesAskAgain() {
		// A mismatched pair stores nothing, keeps the screen open and shows the differ prompt.
		enter("1234", "4321");
		assertNull(stored());
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.password_differ),
				((TextView) activity.findViewById(R.id.password_prompt)).getText().toString());
		// After the reset the next pair starts over, so 5678 twice is stored with no trace of
		// 1234.
		enter("5678", "5678");
		assertEquals("5678", stored());
	}
}
