package net.rendadex.mobile.ui.cloud;

import android.widget.TextView;

import mb.a0_2;

import qb.c_2;

import ve.z_2;

/**
 * The state selects the body: 0 requests a code, 1 requests one with alt set, 2 reports success
 * and dismisses, and any other value shows the invalid-code text.
 */
public final class MfaVerifyCoroutine extends sb.i implements ac.n_2 {

	public final int state;
	public final MfaLoginDialog dialog;

	public MfaVerifyCoroutine(MfaLoginDialog dialog, c_2 continuation, int state) {
		super(2, continuation);
		this.state = state;
		this.dialog = dialog;
	}

	@Override
	public final Object j(Object scopeObject, Object continuationObject) {
		int state = this.state;
		z_2 scope = (z_2) scopeObject;
		c_2 continuation = (c_2) continuationObject;
		switch (state) {
			case 0:
				MfaVerifyCoroutine mfaLoginDialog0 = (MfaVerifyCoroutine) this.m(scope, continuation);
				a0_2 unit0 = a0_2.a;
				mfaLoginDialog0.o(unit0);
				return unit0;
			case 1:
				MfaVerifyCoroutine mfaLoginDialog1 = (MfaVerifyCoroutine) this.m(scope, continuation);
				a0_2 unit1 = a0_2.a;
				mfaLoginDialog1.o(unit1);
				return unit1;
			case 2:
				MfaVerifyCoroutine mfaLoginDialog2 = (MfaVerifyCoroutine) this.m(scope, continuation);
				a0_2 unit2 = a0_2.a;
				mfaLoginDialog2.o(unit2);
				return unit2;
			default:
				MfaVerifyCoroutine mfaLoginDialog = (MfaVerifyCoroutine) this.m(scope, continuation);
				a0_2 unit = a0_2.a;
				mfaLoginDialog.o(unit);
				return unit;
		}
	}

	@Override
	public final c_2 m(Object value, c_2 continuation) {
		int state = this.state;
		switch (state) {
			case 0:
				return new MfaVerifyCoroutine(this.dialog, continuation, 0);
			case 1:
				return new MfaVerifyCoroutine(this.dialog, continuation, 1);
			case 2:
				return new MfaVerifyCoroutine(this.dialog, continuation, 2);
			default:
				return new MfaVerifyCoroutine(this.dialog, continuation, 3);
		}
	}

	@Override
	public final Object o(Object result) {
		int state = this.state;
		a0_2 unit = a0_2.a;
		MfaLoginDialog loginDialog = this.dialog;
		switch (state) {
			case 0:
				rb.a_2 coroutineSingletons3 = rb.a_2.COROUTINE_SUSPENDED;
				// Rethrows if the resumed result carries a failure before the body runs.
				e.g_2.J(result);
				MfaLoginDialog.requestVerificationCode(loginDialog, false);
				break;
			case 1:
				rb.a_2 coroutineSingletons2 = rb.a_2.COROUTINE_SUSPENDED;
				e.g_2.J(result);
				MfaLoginDialog.requestVerificationCode(loginDialog, true);
				break;
			case 2:
				rb.a_2 coroutineSingletons1 = rb.a_2.COROUTINE_SUSPENDED;
				e.g_2.J(result);
				loginDialog.loginCallback.a();
				loginDialog.dismiss();
				break;
			default:
				rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
				e.g_2.J(result);
				loginDialog = this.dialog;
				TextView invalidCodeTextView = (TextView) loginDialog.binding.invalidCode;
				// Zero is View.VISIBLE.
				byte visibility = 0;
				invalidCodeTextView.setVisibility(visibility);
		}
		return unit;
	}
}
