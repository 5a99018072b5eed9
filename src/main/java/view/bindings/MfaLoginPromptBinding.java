/*
 * Holds the views of the MFA prompt. The constructor stores the arguments exactly as given, with
 * no lookup or null check, so the caller is responsible for finding them. getRoot exposes the root
 * as a plain View.
 */
package view.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout mfa_login_prompt that MfaLoginDialog uses. */
public final class MfaLoginPromptBinding {
	public final ConstraintLayout root;
	public final TextView didntReceiveButton;
	public final TextView invalidCode;
	public final TextView message;
	public final TextView resendButton;
	public final EditText verificationField;
	public final Button verifyButton;

	/**
	 * Five of the arguments share the type TextView or its subclass, so passing them in the wrong
	 * order compiles without complaint and only misbehaves at runtime.
	 */
	public MfaLoginPromptBinding(ConstraintLayout root, TextView didntReceiveButton, TextView invalidCode,
			TextView message, TextView resendButton, EditText verificationField, Button verifyButton) {
		this.root = root;
		this.didntReceiveButton = didntReceiveButton;
		this.invalidCode = invalidCode;
		this.message = message;
		this.resendButton = resendButton;
		this.verificationField = verificationField;
		this.verifyButton = verifyButton;
	}

	public View getRoot() {
		return root;
	}
}
