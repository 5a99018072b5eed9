/*
 * Mirrors a field's focus into the form's prefilled flag, which the text watcher reads to clear
 * stored credentials on the next edit.
 */
package net.rendadex.mobile.ui.cloud;

import android.view.View;

public final class CloudLoginFocusListener implements View.OnFocusChangeListener {

	public final CloudLoginForm form;

	public CloudLoginFocusListener(CloudLoginForm form) {
		this.form = form;
	}

	@Override
	public final void onFocusChange(View view, boolean focused) {
		this.form.prefilled = focused;
	}
}
