/*
 * Pairs a result contract with its callback; ActivityResultObserver stores one per key in the
 * registry when its lifecycle starts.
 */
package app.result;

import com.google.android.gms.internal.measurement.y4_2;

import app.result.b_2;

public final class ResultCallbackHolder {
    public final b_2 callback;
    public final y4_2 contract;

    public ResultCallbackHolder(y4_2 activityResultContract, b_2 activityResultCallback) {
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

}
