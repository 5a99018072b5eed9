package app.devices;

import app.support.TokenRunnable;
import app.task.TaskCallback;
import app.ui.ValueHolder;
import com.google.firebase.messaging.FirebaseMessaging;
import org.koin.core.Koin;
import app.koin.KoinComponent;

public final class MessagingInitializer implements KoinComponent {
    public static final ValueHolder logger;
    public final ye.l0_2 scope;
    public final ye.y_2 store;

    public MessagingInitializer() {
        ye.l0_2 flow = ye.c0_2.b(null);
        this.scope = flow;
        this.store = new ye.y_2(flow);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.c();
        firebaseMessaging.getClass();
        h8.i taskSource = new h8.i();
        firebaseMessaging.f.execute(new TokenRunnable(firebaseMessaging, taskSource, 0));
        TaskCallback callback = new TaskCallback(this, 9);
        taskSource.a.a(callback);
    }

    static {
        logger = new ValueHolder(MessagingInitializer.class.getSimpleName(), 0);
    }

    @Override
    public final Koin getKoin() {
        return l9.b_2.r();
    }
}
