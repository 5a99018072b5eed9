/*
 * One click listener class serves three login form buttons, chosen by index: 0 submits
 * credentials, 1 logs out, and any other value opens forgot-password.
 */
package net.rendadex.mobile.ui.cloud;

import android.view.View;

public final class CloudLoginClickListener implements View.OnClickListener {

	public final int index;
	public final CloudLoginForm form;

	public CloudLoginClickListener(CloudLoginForm form, int index) {
		this.index = index;
		this.form = form;
	}

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				this.form.submitCredentials();
				break;
			case 1:
				this.form.logout();
				break;
			default:
				this.form.openForgotPassword();
				break;
		}
	}
}
