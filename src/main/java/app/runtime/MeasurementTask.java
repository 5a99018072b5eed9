/*
 * Serves one of two requests from the dynamite service and answers through the supplied listener.
 * Opcode 0 checks the service client is on its worker and started. It then builds app metadata and
 * runs a follow-up on the remote service carrying that metadata and the listener. Any other opcode
 * replies directly with the app's enabled state.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementTask implements java.lang.Runnable {
    public final AppMeasurementDynamiteService service;
    public final l0_2 listener;
    public final int opcode;

    public MeasurementTask(AppMeasurementDynamiteService service, l0_2 listener, int opcode) {
        this.opcode = opcode;
        this.listener = listener;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                ServiceClient client = this.service.d.getServiceClient();
                l0_2 listener = this.listener;
                // Both checks run before buildMetadata, so metadata is only built once the client
                // is on its worker and started.
                client.checkOnWorker();
                client.checkStarted();
                AppMetadata metadata = client.buildMetadata(false);
                client.runOnService(new c6.d(9, client, metadata, listener, false));
                return;
            }
            default: {
                AppMeasurementDynamiteService service = this.service;
                ReplyHelper replyHelper = service.d.replyHelper;
                Core.checkPresent(replyHelper);
                Core application = service.d;
                // A null override counts as disabled, so the listener receives true only when the
                // override is explicitly set to true.
                boolean enabled = application.enabledOverride != null && application.enabledOverride.booleanValue();
                replyHelper.reply(this.listener, enabled);
                return;
            }
        }
    }
}
