/*
 * Resumes the coroutine waiting on the update check once the prompt is dismissed; both action
 * values behave the same.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;

public final class UpdateCheckCallback implements Function0<Unit> {
    public final int action;
    public final AppUpdatePrompt owner;
    public final CancellableContinuation<Unit> result;

    public UpdateCheckCallback(int action, AppUpdatePrompt appUpdatePrompt, CancellableContinuation<Unit> continuation) {
        this.action = action;
        this.owner = appUpdatePrompt;
        this.result = continuation;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0: {
                this.owner.log.getClass();
                CancellableContinuation<Unit> result = this.result;
                // Resumes only while the continuation is active, so a dismissal after cancellation
                // or an earlier resume has no effect.
                if (result.isActive()) {
                    result.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                this.owner.log.getClass();
                CancellableContinuation<Unit> result = this.result;
                if (result.isActive()) {
                    result.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
