/*
 * Collects a password in two rounds through one input field and one button. state moves from
 * IS_SET_FIRST to IS_SET_SECOND on the first press. On the second press a match commits the
 * password and finishes the activity, while a mismatch resets state so the next press begins a new
 * pair.
 */
package com.calnerix.hideapp.lock;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnerix.hideapp.R;
import com.calnerix.hideapp.config.AppConfig;

import org.gulup.annotation.GContentView;
import org.gulup.annotation.GView;
import org.gulup.core.GData;
import org.gulup.view.GBaseView;

/**
 * Sets the app's password: it is typed twice and stored under "password" in the "hideapp"
 * preferences when both entries match.
 */
@GContentView(R.layout.activity_set_password)
public class SetPasswordActivity extends GBaseView implements View.OnClickListener {

	@GView(R.id.password_prompt)
	private TextView prompt;
	@GView(R.id.password_input)
	private EditText input;
	@GView(R.id.password_ok)
	private Button ok;

	private int state = AppConfig.IS_SET_FIRST;
	/**
	 * Keeps the first entry until the second press compares against it.
	 */
	private String first;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// false makes GBaseView drop the window title; that onCreate also sets the layout and
		// calls init.
		super.onCreate(savedInstanceState, false);
	}

	@Override
	public void init() {
		// super.init fills prompt, input and ok by injection, so ok is only non-null after it.
		super.init();
		ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String password = input.getText().toString();
		// The field is cleared on every press, so each round starts from an empty input.
		input.setText("");
		if (state == AppConfig.IS_SET_FIRST) {
			first = password;
			state = AppConfig.IS_SET_SECOND;
			prompt.setText(R.string.password_second);
		} else if (password.equals(first)) {
			// IS_SET_FINAL: both entries match.
			getSharedPreferences("hideapp", MODE_PRIVATE).edit()
					.putString("password", password).commit();
			finish();
		} else {
			// SECOND_ERROR: the entries differ, so it starts again.
			state = AppConfig.IS_SET_FIRST;
			// Nothing is stored on a mismatch: after 1234 and then 4321, the next two entries form
			// a fresh pair and 1234 is forgotten.
			prompt.setText(R.string.password_differ);
		}
	}

	@Override
	public void requestSuccess(GData data) {
	}

	@Override
	public void requestFail(GData data) {
	}
}
