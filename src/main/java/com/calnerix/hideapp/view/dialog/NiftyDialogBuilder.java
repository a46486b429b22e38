/*
 * Builds a dialog from an inflated layout, dialog_layout unless another is given, whose views are
 * found once in the constructor. Chained with- and set- calls then change those views or fields
 * and return the same dialog. Effect and duration are only stored until show, which first shows
 * the window and then asks the effect type for a new animation and runs it on the root view.
 * Without an effect, show only shows the dialog.
 */
package com.calnerix.hideapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnerix.hideapp.R;

/**
 * A dialog with a title, a message, an optional input field and two buttons, set up by chained
 * calls; its effect runs as it shows.
 */
public class NiftyDialogBuilder extends Dialog {

	private View root;
	private TextView title;
	private TextView message;
	private EditText input;
	private Button button1;
	private Button button2;
	private Effectstype effect;
	private long duration;

	/**
	 * Private, so instances come only from getInstance. The layout must hold every id looked up
	 * below, or the matching call later dereferences null.
	 */
	private NiftyDialogBuilder(Context context, int layout) {
		super(context);
		// Requested before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		root = View.inflate(context, layout, null);
		setContentView(root);
		title = root.findViewById(R.id.dialog_title);
		message = root.findViewById(R.id.dialog_message);
		input = root.findViewById(R.id.dialog_input);
		button1 = root.findViewById(R.id.dialog_button1);
		button2 = root.findViewById(R.id.dialog_button2);
	}

	public static NiftyDialogBuilder getInstance(Context context) {
		return getInstance(context, R.layout.dialog_layout);
	}

	public static NiftyDialogBuilder getInstance(Context context, int layout) {
		return new NiftyDialogBuilder(context, layout);
	}

	public NiftyDialogBuilder withTitle(CharSequence text) {
		title.setText(text);
		return this;
	}

	public NiftyDialogBuilder withMessage(CharSequence text) {
		message.setText(text);
		return this;
	}

	public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	/**
	 * Passed on as the effect's animator duration in milliseconds; left unset it stays 0.
	 */
	public NiftyDialogBuilder withDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public NiftyDialogBuilder withEffect(Effectstype effect) {
		this.effect = effect;
		return this;
	}

	public NiftyDialogBuilder withButton1Text(CharSequence text) {
		button1.setText(text);
		return this;
	}

	public NiftyDialogBuilder withButton2Text(CharSequence text) {
		button2.setText(text);
		return this;
	}

	public NiftyDialogBuilder setButton1Click(View.OnClickListener listener) {
		button1.setOnClickListener(listener);
		return this;
	}

	public NiftyDialogBuilder setButton2Click(View.OnClickListener listener) {
		button2.setOnClickListener(listener);
		return this;
	}

	/**
	 * GONE takes the field out of the layout entirely; true shows it, as
	 * setPasswordDialogShowsInput checks.
	 */
	public NiftyDialogBuilder isInput(boolean isInput) {
		input.setVisibility(isInput ? View.VISIBLE : View.GONE);
		return this;
	}

	@Override
	public void show() {
		super.show();
		if (effect != null) {
			// create builds a new BaseEffects for every show, so each showing runs its own
			// AnimatorSet.
			effect.create().start(root, duration);
		}
	}
}
