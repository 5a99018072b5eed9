/*
 * Acts as one Function1 whose behaviour is chosen by kind. Kinds 0, 1 and 2 test a camera, scope
 * entry or sensor and return true when it is absent from the stored list. Any other kind treats
 * the argument as an Integer index and returns that list element as a string.
 */
package app.camera;

import java.util.List;

import app.relay.ScopeEntry;
import app.sensor.SensorInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterFunction implements Function1 {
    public final int kind;
    public final List $needFilterArray;

    public FilterFunction(int i, List list) {
        this.kind = i;
        this.$needFilterArray = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CameraSource camera = (CameraSource) obj;
                Intrinsics.checkNotNullParameter(camera, "it");
                // contains relies on equals, so a camera matches only under the full CameraItem
                // equality, not just the same id.
                return !this.$needFilterArray.contains(camera);
            }
            case 1: {
                ScopeEntry entry = (ScopeEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                return !this.$needFilterArray.contains(entry);
            }
            case 2: {
                SensorInfo sensor = (SensorInfo) obj;
                Intrinsics.checkNotNullParameter(sensor, "it");
                return !this.$needFilterArray.contains(sensor);
            }
            default: {
                // For example, with list [10, 20] and argument 1 the result is "20"; an index
                // outside the list throws IndexOutOfBoundsException.
                int index = (Integer) obj;
                return String.valueOf(this.$needFilterArray.get(index));
            }
        }
    }
}
