/*
 * Exposes measurement calls over a held MeasurementService as FutureResult values. registerSource,
 * registerTrigger and getMeasurementApiStatus each build a coroutine scope on the default
 * dispatcher, start an async coroutine in it and convert the deferred result into a future with
 * asFuture, so the caller gets a future at once while the work runs on that dispatcher. Each
 * suspend body is built with this manager as its first argument, which is how it reaches the
 * service. Every method that takes an argument first checks it for null.
 */
package app.background;

import android.net.Uri;
import android.view.InputEvent;

import app.adservices.DeletionRequest;
import app.adservices.MeasurementService;
import app.adservices.SourceRegistrationRequest;
import app.adservices.WebSourceRequest;
import app.adservices.WebTriggerRequest;

import app.collect.Intrinsics;

import app.concurrent.FutureResult;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineDispatchers;

import app.util.ViewVisibilityUtils;

public final class MeasurementManager {

    /**
     * Set once in the constructor and never reassigned; the coroutine bodies reach it through the
     * manager instance passed to them.
     */
    public final MeasurementService service;

    public MeasurementManager(MeasurementService service) {
        this.service = service;
    }

    public FutureResult deleteRegistrations(DeletionRequest deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public FutureResult getMeasurementApiStatus() {
        // No argument is checked here; the status lambda gets only this manager, while null and 3
        // are passed straight through to asyncDefault.
        return ViewVisibilityUtils.asFuture(CoroutineBuilders.asyncDefault(CoroutineBuilders.scope(CoroutineDispatchers.defaultDispatcher), null, new SwitchingSuspendLambda(this, null, 0), 3));
    }

    public FutureResult registerSource(Uri attributionSource, InputEvent event) {
        // Only the Uri is null-checked; the InputEvent may be null and is handed unchanged to the
        // coroutine along with the manager.
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");
        return ViewVisibilityUtils.asFuture(CoroutineBuilders.asyncDefault(CoroutineBuilders.scope(CoroutineDispatchers.defaultDispatcher), null, new TaskCoroutine(this, attributionSource, event, null, 0), 3));
    }

    public FutureResult registerWebSources(WebSourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    public FutureResult registerTrigger(Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // Follows the same scope, asyncDefault and asFuture path as registerSource, but the
        // coroutine body receives only the manager and the trigger Uri.
        return ViewVisibilityUtils.asFuture(CoroutineBuilders.asyncDefault(CoroutineBuilders.scope(CoroutineDispatchers.defaultDispatcher), null, new BackgroundJob(this, trigger, null, 0), 3));
    }

    public FutureResult registerWebTriggers(WebTriggerRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    public FutureResult registerWebSourceRegistration(SourceRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }
}
