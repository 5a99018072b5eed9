/*
 * Supplies a value on demand for the search options activity, chosen by variant. Variant 0 fetches
 * the VideoSourceHolder from Koin; any other variant reads the list of current cameras from the
 * activity's launch intent.
 */
package app.eventsearch;

import android.content.Intent;
import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import model.VideoSourceHolder;

import net.rendadex.mobile.ui.search.SearchOptionsActivity;

public final class CurrentCamerasSupplier implements Function0 {
    public final int variant;
    public final SearchOptionsActivity activity;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return KoinJavaComponent.get(VideoSourceHolder.class);
            default:
                Intent intent = this.activity.getIntent();
                Object none = null;
                BaseBundle extras;
                Object extra;
                // A missing intent or extras bundle is treated the same as a missing extra.
                if (intent != null && (extras = intent.getExtras()) != null) {
                    extra = extras.get("CurrentCameras");
                } else {
                    extra = null;
                }
                // Any value that is not a List is dropped here, so a wrongly typed extra fails the
                // same way as an absent one.
                List list = (List) (extra instanceof List ? extra : none);
                if (list == null) {
                    // The caller gets an exception instead of null, so the activity must be
                    // started with the CurrentCameras extra set to a list.
                    throw new IllegalStateException("Required extra must not be null");
                }
                return list;
        }
    }

    public CurrentCamerasSupplier(SearchOptionsActivity searchOptionsActivity, int i) {
        this.variant = i;
        this.activity = searchOptionsActivity;
    }
}
