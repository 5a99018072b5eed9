package app.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.b1_2;

import app.imaging.ImageSaveCallback;
import app.network.ResponseSummary;
import app.notification.TaggedHolder;

import gh.c0_2;
import gh.e0_2;

import java.io.IOException;
import java.util.Iterator;

import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;
import net.rendadex.mobile.util.extensions.ArrayContent;
import net.rendadex.mobile.util.extensions.BrandingInfoResponse;
import net.rendadex.mobile.util.extensions.BrandingVersion;
import net.rendadex.mobile.util.extensions.GenericContent;

/**
 * HTTP callback: action 0 handles the branding version response, any other action handles the
 * tenant lookup response.
 */
public final class BrandingCallback implements gh.e_2 {
    public final int action;
    public final DurationOperator owner;

    public BrandingCallback(DurationOperator durationOperator, int action) {
        this.action = action;
        this.owner = durationOperator;
    }

    @Override
    public final void Z(kh.i request, c0_2 response) {
        int action = this.action;
        BrandingInfoResponse brandingInfoResponse = null;
        Object match = null;
        switch (action) {
            case 0: {
                e0_2 body = response.y;
                // A cancelled call, a failed status or a missing body all go to the warning branch
                // below.
                if (!request.F && response.f() && body != null) {
                    kb.c_2 typeToken = ib.e0_2.e(GenericContent.class, BrandingVersion.class);
                    GenericContent content = (GenericContent) this.owner.gson.b(typeToken).b(body.g());
                    BrandingVersion version;
                    if (content != null) {
                        version = (BrandingVersion) content.data;
                    } else {
                        version = null;
                    }
                    if (version != null) {
                        DurationOperator operator = this.owner;
                        long serverVersion = version.version;
                        CloudAccount cloudAccount = operator.cloudAccount;
                        long local = operator.context.getSharedPreferences("oe_prefs", 0).getLong("branding_version", 0L);
                        DurationOperator.LOG.getClass();
                        // Images are fetched again only when the server version is newer than the
                        // stored one; a missing stored value counts as 0, so any positive server
                        // version triggers a fetch.
                        if (serverVersion > local) {
                            // Only the in-memory version is updated here; the stored
                            // branding_version is not written in this method.
                            operator.brandingVersion = serverVersion;
                            String tenantId = operator.tenantId;
                            // Tenant details are fetched only when a tenant id is known, but both
                            // images are always requested.
                            if (tenantId != null) {
                                gh.t_2 urlBuilder = operator.urlBuilder();
                                urlBuilder.a(tenantId);
                                b1_2 requestBuilder = new b1_2();
                                requestBuilder.t = urlBuilder.d();
                                hi.c_2.w(requestBuilder, cloudAccount.authHeaders(null));
                                z9.o_2 tenantRequest = requestBuilder.o();
                                HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
                                HttpClientFactory.getDefaultClient().a(tenantRequest).f(new TaggedHolder(operator, 4));
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append("androidSplash");
                            // File names are the image key plus the operator's suffix, for example
                            // "androidSplash" plus that suffix.
                            sb.append(operator.imageSuffix());
                            gh.t_2 splashUrl = operator.urlBuilder();
                            splashUrl.a("image");
                            splashUrl.a(sb.toString());
                            b1_2 splashRequestBuilder = new b1_2();
                            splashRequestBuilder.t = splashUrl.d();
                            hi.c_2.w(splashRequestBuilder, cloudAccount.authHeaders(operator.tenantId));
                            z9.o_2 splashRequest = splashRequestBuilder.o();
                            HttpClientFactory httpClientFactory2 = HttpClientFactory.INSTANCE;
                            HttpClientFactory.getDefaultClient().a(splashRequest).f(new ImageSaveCallback(2, operator, "androidSplash"));
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("androidLogin");
                            sb2.append(operator.imageSuffix());
                            gh.t_2 loginUrl = operator.urlBuilder();
                            loginUrl.a("image");
                            loginUrl.a(sb2.toString());
                            b1_2 loginRequestBuilder = new b1_2();
                            loginRequestBuilder.t = loginUrl.d();
                            hi.c_2.w(loginRequestBuilder, cloudAccount.authHeaders(operator.tenantId));
                            z9.o_2 loginRequest = loginRequestBuilder.o();
                            HttpClientFactory.getDefaultClient().a(loginRequest).f(new ImageSaveCallback(2, operator, "androidLogin"));
                        }
                    }
                } else {
                    ResponseSummary summary = new ResponseSummary(response);
                    DurationOperator.LOG.logWarn("Error fetching branding version: " + summary);
                }
                return;
            }
            default: {
                e0_2 body = response.y;
                if (!request.F && response.f() && body != null) {
                    kb.c_2 typeToken = ib.e0_2.e(ArrayContent.class, BrandingInfoResponse.class);
                    ArrayContent content = (ArrayContent) this.owner.gson.b(typeToken).b(body.g());
                    if (content != null) {
                        Iterator iterator = content.items.iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            // The first entry with a non-empty tenant id is used; if there is
                            // none, nothing is stored and no version fetch follows.
                            if (((BrandingInfoResponse) candidate).tenantId.length() > 0) {
                                match = candidate;
                                break;
                            }
                        }
                        brandingInfoResponse = (BrandingInfoResponse) match;
                        match = brandingInfoResponse;
                    }
                    if (match != null) {
                        DurationOperator operator = this.owner;
                        // The tenant id is kept both in memory and in oe_prefs before the branding
                        // version is fetched, so that fetch can use it.
                        String tenantId = operator.tenantId = brandingInfoResponse.tenantId;
                        SharedPreferences prefs = operator.context.getSharedPreferences("oe_prefs", 0);
                        bc.k_2.d(prefs, "getSharedPreferences(...)");
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("tenant_id", tenantId);
                        editor.apply();
                        DurationOperator.fetchBrandingVersion(operator);
                    }
                } else {
                    ResponseSummary summary = new ResponseSummary(response);
                    DurationOperator.LOG.logWarn("Error retrieving tenant id: " + summary);
                }
                return;
            }
        }
    }

    /**
     * Network failures are only logged; no retry is made.
     */
    @Override
    public final void r(kh.i request, IOException exception) {
        switch (this.action) {
            case 0:
                DurationOperator.LOG.logWarn("Exception retrieving branding version: " + exception.getLocalizedMessage());
                return;
            default:
                DurationOperator.LOG.logWarn("Exception retrieving tenant id: " + exception.getLocalizedMessage());
                return;
        }
    }
}
