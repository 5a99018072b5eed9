package net.rendadex.mobile.ui.cloud;

import android.content.Intent;

import mb.a0_2;

import net.rendadex.mobile.ui.SupportToolsActivity;

/**
 * Opens the support tools screen from the login form's context and returns the unit value.
 */
public final class SupportToolsLauncher implements ac.a_2 {

	public final CloudLoginForm form;

	public SupportToolsLauncher(CloudLoginForm form) {
		this.form = form;
	}

	@Override
	public final Object a() {
		CloudLoginForm that = this.form;
		Intent intent = new Intent(that.getContext(), SupportToolsActivity.class);
		that.getContext().startActivity(intent);
		return a0_2.a;
	}
}
