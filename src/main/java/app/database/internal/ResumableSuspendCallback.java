/*
 * Holds the suspended state of SiteLoader.loadSites. o stores the resume result, sets the top bit
 * of label and calls loadSites again with this object so that call can continue.
 */
package app.database.internal;

import sb.ContinuationImpl;

public final class ResumableSuspendCallback extends ContinuationImpl {
    public final SiteLoader this$0;
    public SiteLoader L$0;
    public Object result;
    public int label;

    public ResumableSuspendCallback(SiteLoader siteLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = siteLoader;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.loadSites(this);
    }
}
