/*
 * Handles the MFA dialog's buttons by index. Indexes 0 and 1 both launch a coroutine in the
 * dialog's scope that requests a new code with alt=1, and any other index verifies the entered
 * code.
 */
package net.rendadex.mobile.ui.cloud;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MfaButtonClickListener implements View.OnClickListener {

	public final int mode;
	public final MfaLoginDialog dialog;

	public MfaButtonClickListener(MfaLoginDialog loginDialog, int index) {
		this.mode = index;
		this.dialog = loginDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				MfaLoginDialog mfaLoginDialog = this.dialog;
				// The launch uses the dialog's default dispatcher, so the blocking code request
				// stays off the main thread.
				BuildersKt.launch(mfaLoginDialog, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MfaVerifyCoroutine(mfaLoginDialog, null, 1));
				break;
			case 1:
				mfaLoginDialog = this.dialog;
				BuildersKt.launch(mfaLoginDialog, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MfaVerifyCoroutine(mfaLoginDialog, null, 1));
				break;
			default:
				this.dialog.verifyCode();
				break;
		}
	}
}
