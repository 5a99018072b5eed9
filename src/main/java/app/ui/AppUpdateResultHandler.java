package app.ui;

import android.app.PendingIntent;

/**
 * Shows the update prompt only when an update is available, its intent is present and the
 * available version code is greater than minVersion; otherwise the caller is resumed directly.
 */
public final class AppUpdateResultHandler implements ac.k_2 {
    public final int minVersion;
    public final AppUpdatePrompt owner;
    public final ve.l_2 result;

    public AppUpdateResultHandler(int minVersion, AppUpdatePrompt owner, ve.l_2 result) {
        this.minVersion = minVersion;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object k(Object obj) {
        l9.a_2 appUpdateInfo = (l9.a_2) obj;
        int availableVersionCode = appUpdateInfo.a;
        if (appUpdateInfo.b == 2) {
            // The value is always 3, so the missing-properties exception below is never reached.
            byte b = (byte) (((byte) 2) | ((byte) 1));
            if (b == 3) {
                PendingIntent updateIntent = appUpdateInfo.c;
                if ((updateIntent == null ? null : updateIntent) != null && availableVersionCode > this.minVersion) {
                    // In this path the continuation is resumed by the dismiss callback, not here.
                    AppUpdatePrompt.showPrompt(this.owner, availableVersionCode, new UpdateCheckCallback(1, this.owner, this.result));
                    return mb.a0_2.a;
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
        ve.l_2 result = this.result;
        if (result.w()) {
            result.i(mb.a0_2.a);
        }
        return mb.a0_2.a;
    }
}
