/*
 * Loads a string or a drawable from the owning VideoPlayerFragment for a fixed resource id: kind 0
 * gives the string and any other kind the drawable. Both arguments must be non-null, or
 * checkNotNullParameter throws, but neither affects the result.
 */
package app.factories;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.cameraui.VideoPlayerFragment;

import androidx.fragment.app.Fragment;

import androidx.core.content.res.ResourcesCompat;

public final class ResourceLoader implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final VideoPlayerFragment owner;
    public final int initialResId;

    /**
     * Argument order is owner, resource id, kind.
     */
    public ResourceLoader(VideoPlayerFragment videoPlayerFragment, int i, int i2) {
        this.kind = i2;
        this.owner = videoPlayerFragment;
        this.initialResId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        int i2 = initialResId;
        Fragment target = owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((Fragment) obj, "<unused var>");
                kotlin.reflect.KProperty property = (kotlin.reflect.KProperty) obj2;
                Intrinsics.checkNotNullParameter(property, "<unused var>");
                return target.getString(i2);
            default:
                Intrinsics.checkNotNullParameter((Fragment) obj, "<unused var>");
                kotlin.reflect.KProperty property2 = (kotlin.reflect.KProperty) obj2;
                Intrinsics.checkNotNullParameter(property2, "<unused var>");
                // getResources, like getString above, throws IllegalStateException if the fragment
                // has no context; getDrawable is given a null theme.
                Resources q = target.getResources();
                return ResourcesCompat.getDrawable(q, i2, null);
        }
    }
}
