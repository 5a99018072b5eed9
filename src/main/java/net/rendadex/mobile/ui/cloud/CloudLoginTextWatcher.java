/*
 * On the first edit after the form's prefilled flag is set, wipes the stored username and password
 * and resets the form to logged out with no method; other edits do nothing.
 */
package net.rendadex.mobile.ui.cloud;

import android.text.Editable;
import android.text.TextWatcher;

import account.LoginState;

public final class CloudLoginTextWatcher implements TextWatcher {

	public final CloudLoginForm form;

	public CloudLoginTextWatcher(CloudLoginForm form) {
		this.form = form;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		CloudLoginForm form = this.form;
		if (form.prefilled) {
			form.username = "";
			form.password = "";
			form.updateState(LoginState.LoggedOut, CloudLoginForm.CloudLoginMethod.None);
			// Clearing the flag makes the wipe happen once, until a focus change sets it again.
			form.prefilled = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before, int count) {

	}
}
