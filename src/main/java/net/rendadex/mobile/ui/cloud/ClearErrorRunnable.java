/*
 * Clears the password field's error and moves the login form to logged-out with the web-services
 * method when run.
 */
package net.rendadex.mobile.ui.cloud;

import account.LoginState;

public final class ClearErrorRunnable implements Runnable {

	public final CloudLoginForm form;

	public ClearErrorRunnable(CloudLoginForm form) {
		this.form = form;
	}

	@Override
	public final void run() {
		form.binding.cloudLoginPasswordEdittext.setError(null);
		form.updateState(LoginState.LoggedOut, CloudLoginForm.CloudLoginMethod.WebServices);
	}
}
