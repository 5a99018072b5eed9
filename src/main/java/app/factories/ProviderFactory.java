/*
 * Supplies, on demand, one of several objects tied to an EventSearchResultsFragment, with the
 * choice fixed by kind at construction. Kinds 0 and 1 return values read from the BaseBundle in
 * the fragment's x field. Kinds 2 to 4 build scroll and layout helpers around the fragment or its
 * layout manager, and any other kind builds a SnapToEventHelper, each as a new object on every
 * call.
 */
package app.factories;

import android.os.BaseBundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.collect.k_2;

import app.eventsearch.EventSearchMode;
import app.eventsearch.EventSearchResultsFragment;
import app.eventsearch.ScrollListener;
import app.eventsearch.SnapToEventHelper;

import app.ui.ValueHolder;

import util.LayoutManagerHelper;

public final class ProviderFactory implements ac.a_2 {
    public final int kind;
    public final EventSearchResultsFragment source;

    public ProviderFactory(EventSearchResultsFragment eventSearchResultsFragment, int i) {
        this.kind = i;
        this.source = eventSearchResultsFragment;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        EventSearchResultsFragment eventSearchResultsFragment = this.source;
        Object obj = null;
        switch (i) {
            case 0:
                // Fails with IllegalStateException when the bundle is absent or holds no non-null
                // value under EventSearchResponse.
                BaseBundle bundle = eventSearchResultsFragment.x;
                Object m = bundle != null ? bundle.get("EventSearchResponse") : null;
                if (m != null) {
                    obj = m;
                }
                if (obj != null) {
                    return obj;
                }
                throw new IllegalStateException("Required argument must not be null");
            case 1:
                ValueHolder valueHolder = EventSearchResultsFragment.LOG;
                BaseBundle bundle2 = eventSearchResultsFragment.x;
                if (bundle2 != null) {
                    // getInt yields 0 when the key is missing, so a bundle without
                    // EventSearchEventType looks up id 0. If byId has no entry for the id, the
                    // result falls back to Motion, as it does when the bundle is null.
                    EventSearchMode mode = (EventSearchMode) EventSearchMode.byId.get(bundle2.getInt("EventSearchEventType"));
                    if (mode != null) {
                        return mode;
                    }
                }
                return EventSearchMode.Motion;
            case 2:
                ValueHolder valueHolder2 = EventSearchResultsFragment.LOG;
                // Kind 2 passes 1 and kind 4 passes 0 as the ScrollListener's second argument.
                return new ScrollListener(eventSearchResultsFragment, 1);
            case 3:
                LinearLayoutManager linearLayoutManager = eventSearchResultsFragment.layoutManager;
                // layoutManager must be assigned before this kind is used; otherwise k_2.k is
                // called and the call ends by throwing.
                if (linearLayoutManager != null) {
                    return new LayoutManagerHelper(linearLayoutManager, 1);
                }
                k_2.k("layoutManager");
                throw null;
            case 4:
                ValueHolder valueHolder3 = EventSearchResultsFragment.LOG;
                return new ScrollListener(eventSearchResultsFragment, 0);
            default:
                ValueHolder valueHolder4 = EventSearchResultsFragment.LOG;
                return new SnapToEventHelper(eventSearchResultsFragment);
        }
    }
}
