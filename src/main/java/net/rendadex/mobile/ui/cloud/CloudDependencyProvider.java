package net.rendadex.mobile.ui.cloud;

import app.collect.x_2;

import app.ui.UiSettings;

import net.rendadex.mobile.cloud.CloudAccount;

/**
 * Mode 0 resolves UiSettings from Koin and any other mode resolves CloudAccount, both with no
 * qualifier or parameters.
 */
public final class CloudDependencyProvider implements ac.a_2 {

	public final int mode;
	public final CloudLoginForm form;

	public CloudDependencyProvider(CloudLoginForm form, int mode) {
		this.mode = mode;
		this.form = form;
	}

	@Override
	public final Object a() {
		switch (this.mode) {
			case 0:
				return form.getKoin().c.d.a(
						x_2.a.b(UiSettings.class), null, null
				);
			default:
				return form.getKoin().c.d.a(
						x_2.a.b(CloudAccount.class), null, null
				);
		}
	}
}
