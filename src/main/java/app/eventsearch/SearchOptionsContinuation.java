/*
 * Resumption object for SearchOptionsActivity.runEventSearch, bound to the host activity given
 * when it is built. invokeSuspend stores the incoming result, sets the top bit of label, and calls
 * runEventSearch again with the host and itself. The sources, time, mode, duration and activity
 * fields are not written here.
 */
package app.eventsearch;

import coroutines.ContinuationImpl;

import net.rendadex.mobile.ui.search.SearchOptionsActivity;

import app.ui.EventSearchDuration;

public final class SearchOptionsContinuation extends ContinuationImpl {
    public String[] sources;
    public final SearchOptionsActivity host;
    public long time;
    public EventSearchMode mode;
    public EventSearchDuration duration;
    public int label;
    public Object result;
    public SearchOptionsActivity activity;

    public SearchOptionsContinuation(SearchOptionsActivity searchOptionsActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = searchOptionsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SearchOptionsActivity.runEventSearch(this.host, this);
    }
}
