package net.rendadex.mobile.ui.cloud;

import kotlin.jvm.internal.Reflection;

import app.ui.AppResources;

import net.rendadex.mobile.cloud.CloudAccount;

/**
 * Mode 0 resolves AppResources from Koin and any other mode resolves CloudAccount, both with no
 * qualifier or parameters.
 */
public final class CloudDependencyProvider implements kotlin.jvm.functions.Function0 {

	public final int mode;
	public final CloudLoginForm form;

	public CloudDependencyProvider(CloudLoginForm form, int mode) {
		this.mode = mode;
		this.form = form;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				return form.getKoin().getScopeRegistry().getRootScope().get(
						Reflection.getOrCreateKotlinClass(AppResources.class), null, null
				);
			default:
				return form.getKoin().getScopeRegistry().getRootScope().get(
						Reflection.getOrCreateKotlinClass(CloudAccount.class), null, null
				);
		}
	}
}
