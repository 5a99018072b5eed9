/*
 * Carries out one MFA dialog action as a coroutine body chosen by state. State 0 asks the server
 * for a code, 1 asks with alt=1, 2 runs the login callback and then dismisses the dialog, and any
 * other value shows the invalid-code text. The body never suspends, so each launch finishes in one
 * pass on whichever dispatcher the caller chose. Both invoke and create build a fresh copy with
 * the same dialog and state before the body runs.
 */
package net.rendadex.mobile.ui.cloud;

import android.view.View;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MfaVerifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final int state;
	public final MfaLoginDialog dialog;

	public MfaVerifyCoroutine(MfaLoginDialog dialog, Continuation<Object> continuation, int state) {
		super(2, continuation);
		this.state = state;
		this.dialog = dialog;
	}

	@Override
	public final Object invoke(Object scopeObject, Object continuationObject) {
		int state = this.state;
		CoroutineScope scope = (CoroutineScope) scopeObject;
		Continuation<Object> continuation = (Continuation<Object>) continuationObject;
		switch (state) {
			case 0:
				// Every state takes the same path: copy through create, run the body with Unit,
				// and return Unit, since nothing suspends.
				MfaVerifyCoroutine mfaLoginDialog0 = (MfaVerifyCoroutine) this.create(scope, continuation);
				Unit unit0 = Unit.INSTANCE;
				mfaLoginDialog0.invokeSuspend(unit0);
				return unit0;
			case 1:
				MfaVerifyCoroutine mfaLoginDialog1 = (MfaVerifyCoroutine) this.create(scope, continuation);
				Unit unit1 = Unit.INSTANCE;
				mfaLoginDialog1.invokeSuspend(unit1);
				return unit1;
			case 2:
				MfaVerifyCoroutine mfaLoginDialog2 = (MfaVerifyCoroutine) this.create(scope, continuation);
				Unit unit2 = Unit.INSTANCE;
				mfaLoginDialog2.invokeSuspend(unit2);
				return unit2;
			default:
				MfaVerifyCoroutine mfaLoginDialog = (MfaVerifyCoroutine) this.create(scope, continuation);
				Unit unit = Unit.INSTANCE;
				mfaLoginDialog.invokeSuspend(unit);
				return unit;
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		int state = this.state;
		switch (state) {
			case 0:
				return new MfaVerifyCoroutine(this.dialog, continuation, 0);
			case 1:
				return new MfaVerifyCoroutine(this.dialog, continuation, 1);
			case 2:
				return new MfaVerifyCoroutine(this.dialog, continuation, 2);
			default:
				// Any state other than 0, 1 or 2 is copied as 3, which reaches the same
				// invalid-code branch.
				return new MfaVerifyCoroutine(this.dialog, continuation, 3);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int state = this.state;
		Unit unit = Unit.INSTANCE;
		MfaLoginDialog loginDialog = this.dialog;
		switch (state) {
			case 0:
				CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
				// throwOnFailure rethrows when the coroutine was resumed with a failure result, so
				// the action is skipped.
				ResultKt.throwOnFailure(result);
				MfaLoginDialog.requestVerificationCode(loginDialog, false);
				break;
			case 1:
				CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(result);
				MfaLoginDialog.requestVerificationCode(loginDialog, true);
				break;
			case 2:
				CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(result);
				// The callback runs first and then the dialog closes; verifyCode launches this
				// state on the main dispatcher because dismiss touches the window.
				loginDialog.loginCallback.invoke();
				loginDialog.dismiss();
				break;
			default:
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(result);
				loginDialog = this.dialog;
				TextView invalidCodeTextView = loginDialog.binding.invalidCode;
				// The dialog stays open, so the user can correct the code and verify again.
				invalidCodeTextView.setVisibility(View.VISIBLE);
		}
		return unit;
	}
}
