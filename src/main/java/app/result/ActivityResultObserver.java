/*
 * Ties one keyed result callback to a lifecycle: it registers the callback in the registry while
 * started and delivers any results that arrived earlier. On start it stores a ResultCallbackHolder
 * under the key, then hands pending values from two stores to the callback. On stop it removes the
 * holder, and on destroy it calls the registry's e with the key.
 */
package app.result;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import c.l_2;

import com.google.android.gms.internal.measurement.y4_2;

import app.result.b_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final b_2 callback;
    public final y4_2 contract;
    public final l_2 registry;
    public final String key;

    public ActivityResultObserver(l_2 activityResultRegistry, String str, b_2 activityResultCallback, y4_2 contractVar) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = contractVar;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            l_2 activityResultRegistry = registry;
            String str = this.key;
            Map map = activityResultRegistry.e_3;
            Bundle bundle = activityResultRegistry.g;
            LinkedHashMap linkedHashMap = activityResultRegistry.f;
            b_2 activityResultCallback = this.callback;
            y4_2 contractVar = this.contract;
            // The holder is stored before pending values are handed over. A key present in both
            // the map and the bundle triggers two callback calls in one start.
            map.put(str, new ResultCallbackHolder(contractVar, activityResultCallback));
            if (linkedHashMap.containsKey(str)) {
                Object obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                activityResultCallback.f(obj);
            }
            ActivityResult activityResult = (ActivityResult) y4_2.y(str, bundle);
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.f(contractVar.I(activityResult.data, activityResult.resultCode));
                return;
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            registry.e_3.remove(this.key);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            l_2 activityResultRegistry2 = registry;
            String str2 = this.key;
            activityResultRegistry2.e(str2);
        }
    }
}
