/*
 * Resumption object for EventSearchAdapter.fetchEvents. When resumed, it stores the incoming
 * result, sets the top bit of label, and calls fetchEvents again with the same adapter and itself
 * as the continuation.
 */
package app.eventsearch;

import coroutines.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public EventSearchAdapter cachedAdapter;
    public final EventSearchAdapter adapter;
    public int label;
    public Object result;

    public SearchContinuation(EventSearchAdapter adapter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return EventSearchAdapter.fetchEvents(this.adapter, this);
    }
}
