/*
 * Routes the keyboard's Next and Done actions to a submit step. Modes 0 and 1 cast the callback to
 * the cloud login form and submit its credentials. Any other mode casts it to the MFA dialog and
 * verifies the entered code. The callback's runtime type must match the mode, or the cast throws
 * ClassCastException.
 */
package net.rendadex.mobile.ui.cloud;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class CloudLoginEditorActionListener implements TextView.OnEditorActionListener {
	public final int mode;
	public final KeyEvent.Callback callback;

	public CloudLoginEditorActionListener(KeyEvent.Callback callback, int mode) {
		this.mode = mode;
		this.callback = callback;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		int mode = this.mode;
		KeyEvent.Callback field = this.callback;
		boolean shouldDispatch = false;
		switch (mode) {
			case 0:
				CloudLoginForm loginForm = (CloudLoginForm) field;
				// The event is consumed only when Next or Done fires.
				boolean isSubmit = actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE;
				if (isSubmit) {
					loginForm.submitCredentials();
				}
				shouldDispatch = isSubmit;
				break;
			case 1:
				loginForm = (CloudLoginForm) field;
				boolean isSubmitAction = actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE;
				if (isSubmitAction) {
					loginForm.submitCredentials();
				}
				shouldDispatch = isSubmitAction;
				break;
			default:
				MfaLoginDialog dialog = (MfaLoginDialog) field;
				boolean isVerifyAction = actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE;
				if (isVerifyAction) {
					dialog.verifyCode();
				}
				shouldDispatch = isVerifyAction;
		}

		// Returning true tells the text view the action was handled, so any other action id falls
		// through to the default handling.
		return shouldDispatch;
	}
}
