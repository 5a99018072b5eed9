/*
 * Receives the result of an update check and decides whether to prompt. It prompts only when the
 * availability code is 2, immediate updates are allowed and the offered version code exceeds
 * minVersion. Otherwise it resumes the waiting continuation at once. When it does prompt,
 * UpdateCheckCallback resumes the continuation after the dialog is dismissed.
 */
package app.ui;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class AppUpdateResultHandler implements Function1<AppUpdateInfo, Unit> {
    public final int minVersion;
    public final AppUpdatePrompt owner;
    public final CancellableContinuation<Unit> result;

    public AppUpdateResultHandler(int minVersion, AppUpdatePrompt owner, CancellableContinuation<Unit> result) {
        this.minVersion = minVersion;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Unit invoke(AppUpdateInfo appUpdateInfo) {
        int availableVersionCode = appUpdateInfo.availableVersionCode();
        if (appUpdateInfo.updateAvailability() == 2) {
            byte b = (byte) (((byte) 2) | ((byte) 1));
            if (b == 3) {
                // For example, with minVersion 40, an offered code of 41 prompts, while 40 falls
                // through and resumes without a prompt.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && availableVersionCode > this.minVersion) {
                    AppUpdatePrompt.showPrompt(this.owner, availableVersionCode, new UpdateCheckCallback(1, this.owner, this.result));
                    return Unit.INSTANCE;
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                if ((b & 1) == 0) {
                    stringBuilder.append(" appUpdateType");
                }
                if ((b & 2) == 0) {
                    stringBuilder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(String.valueOf(stringBuilder)));
            }
        }
        this.owner.log.getClass();
        CancellableContinuation<Unit> result = this.result;
        // Resumes only while the continuation is active, so a cancelled or already-resumed waiter
        // is left alone.
        if (result.isActive()) {
            result.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
