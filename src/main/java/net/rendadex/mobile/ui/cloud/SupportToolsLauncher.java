/*
 * Opens the support tools screen by starting SupportToolsActivity from the login form's context,
 * and returns Unit so it can serve as a no-argument Kotlin callback.
 */
package net.rendadex.mobile.ui.cloud;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.rendadex.mobile.ui.SupportToolsActivity;

public final class SupportToolsLauncher implements Function0<Unit> {

	public final CloudLoginForm form;

	public SupportToolsLauncher(CloudLoginForm form) {
		this.form = form;
	}

	@Override
	public final Unit invoke() {
		CloudLoginForm that = this.form;
		Intent intent = new Intent(that.getContext(), SupportToolsActivity.class);
		that.getContext().startActivity(intent);
		return Unit.INSTANCE;
	}
}
