/*
 * One suspend-lambda class that does one of three jobs, chosen by kind. Kind 0 downloads a URL and
 * decodes a Bitmap, kind 1 opens the device item currently selected in a DeviceListModel, and kind
 * 2 syncs a CloudAccount. invoke first calls create for a fresh copy bound to the given
 * continuation, then runs invokeSuspend on it. Only kind 0 returns that result; the other kinds
 * return Unit. Each body runs to the end in one pass without suspending.
 */
package support;

import functions.SuspendFunction;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.coroutines.CoroutineSingletons;

import app.collect.Intrinsics;

import events.RequestKind;

import java.io.InputStream;
import java.net.URL;

import base.Unit;

import viewmodel.DeviceListModel;

import net.rendadex.mobile.cloud.CloudAccount;

import accounts.AccountState;

import lambdas.SuspendLambda;

import async.AsyncScope;

import flows.MutableState;

import model.DeviceItem;

import results.ResultChecks;

import continuations.Continuation;

public final class SuspendTask extends SuspendLambda implements SuspendFunction {
    public final int kind;
    public final Object target;

    public SuspendTask(Object target, Continuation continuation, int kind) {
        // Arity 2: the receiver (a scope or an account state) plus the continuation.
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Returns the copy's result, which is the decoded Bitmap or null.
                return ((SuspendTask) create((AsyncScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    SuspendTask suspendTask = (SuspendTask) create((AsyncScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    suspendTask.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SuspendTask suspendTask = (SuspendTask) create((AccountState) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    suspendTask.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                // create keeps target and kind but binds the new continuation, and the receiver
                // argument is dropped.
                return new SuspendTask((String) target, continuation, 0);
            case 1:
                return new SuspendTask((DeviceListModel) target, continuation, 1);
            default:
                return new SuspendTask((CloudAccount) target, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Bitmap bitmap = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the lambda was resumed with a failure instead of a value.
                    ResultChecks.throwOnFailure(obj);
                    // The try-with-resources closes the stream. Any exception, including a bad
                    // URL, is caught and returns null. decodeStream also gives null for data it
                    // cannot decode.
                    try (InputStream stream = new URL((String) target).openStream()) {
                        Intrinsics.checkNotNullValue(stream, "openStream(...)");
                        bitmap = BitmapFactory.decodeStream(stream);
                    } catch (Exception e) {
                        // a failed download yields a null bitmap
                    }
                    return bitmap;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(obj);
                    DeviceListModel model = (DeviceListModel) target;
                    // Reads the selection's current value once. A null selection means nothing is
                    // selected, so no navigation happens.
                    DeviceItem value = (DeviceItem) ((MutableState) model.selection.flow).getValue();
                    if (value != null) {
                        model.navigator.open(value, null);
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(obj);
                    CloudAccount account = (CloudAccount) target;
                    // Passes the server URL as a string, the stored credentials and the lazily
                    // computed token, which is computed on first access, with the default request
                    // kind.
                    CloudAccount.sync(account, account.server.url().toString(), account.credentials, (String) account.lazyToken.getValue(), RequestKind.DEFAULT);
                    return unit;
                }
        }
    }
}
