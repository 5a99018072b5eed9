/*
 * Holds the messaging push token in a state flow that starts as null. The flow is filled only when
 * Firebase's token request completes successfully; a failed request leaves it null. Writers use
 * the mutable flow from getPushToken, while store is a read-only view of the same flow. Koin
 * lookups resolve against the global context.
 */
package app.devices;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import common.Logger;
import com.google.firebase.messaging.FirebaseMessaging;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class MessagingInitializer implements KoinComponent {
    public static final Logger logger;
    public final MutableStateFlow<String> scope;
    /**
     * Read-only view over scope, so every value written to scope shows up here.
     */
    public final StateFlow<String> store;

    public MessagingInitializer() {
        MutableStateFlow<String> flow = StateFlowKt.MutableStateFlow(null);
        this.scope = flow;
        this.store = FlowKt.asStateFlow(flow);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.getClass();
        // The listener fires asynchronously after the constructor returns, so readers must handle
        // the initial null.
        firebaseMessaging.getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                flow.setValue(task.getResult());
            }
        });
    }

    /** The push token as the Firebase service stores it (CloudMessagingService.onNewToken). */
    public final MutableStateFlow<String> getPushToken() {
        return scope;
    }

    static {
        logger = new Logger(MessagingInitializer.class.getSimpleName(), 0);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
