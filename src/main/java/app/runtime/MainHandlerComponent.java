/*
 * Gives a core-owned component a service listener, a connectivity helper and a delayed task, all
 * built around this instance, and creates a main-looper handler only when first asked for. The
 * component starts with ready set and reports false from shouldInitialize.
 */
package app.runtime;

import android.os.Looper;

import app.data.ConnectivityHelper;
import app.handlers.MainHandler;
import app.task.DelayedTask;

public final class MainHandlerComponent extends BaseComponent {
    public final ConnectivityHelper connectivityHelper;
    public MainHandler handler;
    public final ServiceListener listener;
    public final DelayedTask mRunnable = new DelayedTask(this, 14);
    public boolean ready;

    public MainHandlerComponent(Core core) {
        super(core);
        this.ready = true;
        this.listener = new ServiceListener(this);
        this.connectivityHelper = new ConnectivityHelper(this);
    }

    @Override
    public final boolean shouldInitialize() {
        return false;
    }

    public final void ensureHandler() {
        // The base initialization check runs first, and the handler is created on the main looper
        // only while the field is still null, so later calls reuse the same handler.
        ensureInitialized();
        if (this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper(), 1);
        }
    }
}
