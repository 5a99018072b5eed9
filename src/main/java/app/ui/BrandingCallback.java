/*
 * Handles the two HTTP responses of the branding download, chosen by action. Any non-zero action
 * looks up the tenant: it takes the first entry with a non-empty tenant id, stores it on
 * BrandingLoader and in "oe_prefs", then calls fetchBrandingVersion. Action 0 checks the version:
 * if the server's number exceeds the stored "branding_version", it records it, requests tenant
 * branding info when a tenant id is known, and downloads the splash and login images through
 * ImageSaveCallback. Error responses and failures are only logged, and every response is closed.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.imaging.ImageSaveCallback;
import app.network.ResponseSummary;

import com.squareup.moshi.Types;

import common.BrandingLoader;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Iterator;

import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;
import net.rendadex.mobile.util.extensions.ArrayContent;
import net.rendadex.mobile.util.extensions.BrandingInfoResponse;
import net.rendadex.mobile.util.extensions.BrandingVersion;
import net.rendadex.mobile.util.extensions.GenericContent;

public final class BrandingCallback implements Callback {
    public final int action;
    public final BrandingLoader owner;

    public BrandingCallback(BrandingLoader durationOperator, int action) {
        this.action = action;
        this.owner = durationOperator;
    }

    @Override
    public final void onResponse(Call request, Response response) throws IOException {
        int action = this.action;
        BrandingInfoResponse brandingInfoResponse = null;
        Object match = null;
        try {
        switch (action) {
            case 0: {
                ResponseBody body = response.body();
                // Proceeds only if the call was not cancelled, the status is successful and a body
                // exists. Anything else, including a successful response without a body, goes to
                // the warning branch.
                if (!request.isCanceled() && response.isSuccessful() && body != null) {
                    // The adapter needs the full parameterized type GenericContent of
                    // BrandingVersion to parse the content field.
                    java.lang.reflect.Type typeToken = Types.newParameterizedType(GenericContent.class, BrandingVersion.class);
                    GenericContent content = (GenericContent) this.owner.gson.adapter(typeToken).fromJson(body.source());
                    BrandingVersion version;
                    if (content != null) {
                        version = (BrandingVersion) content.getContent();
                    } else {
                        version = null;
                    }
                    // A null parse result or missing content ends the handling silently, with
                    // nothing logged.
                    if (version != null) {
                        BrandingLoader operator = this.owner;
                        long serverVersion = version.getVersion();
                        CloudAccount cloudAccount = operator.cloudAccount;
                        // The stored version defaults to 0. For example, stored 5 and server 7
                        // triggers downloads, while server 5 does nothing.
                        long local = operator.context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getLong("branding_version", 0L);
                        if (serverVersion > local) {
                            // Only the loader's field is updated here; this method writes nothing
                            // under "branding_version".
                            operator.brandingVersion = serverVersion;
                            String tenantId = operator.tenantId;
                            // Without a tenant id, only the tenant-info request is skipped; the
                            // two image downloads still run.
                            if (tenantId != null) {
                                HttpUrl.Builder urlBuilder = operator.urlBuilder();
                                urlBuilder.addPathSegment(tenantId);
                                Request.Builder requestBuilder = new Request.Builder();
                                requestBuilder.url(urlBuilder.build());
                                // The tenant request asks for a header with a null tenant, while
                                // both image requests pass the loader's tenantId.
                                Pair<String, String> header = cloudAccount.authorizationHeader(null);
                                requestBuilder.header(header.getFirst(), header.getSecond());
                                Request tenantRequest = requestBuilder.build();
                                HttpClientFactory.getDefaultClient().newCall(tenantRequest).enqueue(new BrandingInfoCallback(operator));
                            }
                            StringBuilder sb = new StringBuilder();
                            sb.append("androidSplash");
                            sb.append(operator.imageSuffix());
                            HttpUrl.Builder splashUrl = operator.urlBuilder();
                            splashUrl.addPathSegment("image");
                            splashUrl.addPathSegment(sb.toString());
                            Request.Builder splashRequestBuilder = new Request.Builder();
                            splashRequestBuilder.url(splashUrl.build());
                            Pair<String, String> splashHeader = cloudAccount.authorizationHeader(operator.tenantId);
                                splashRequestBuilder.header(splashHeader.getFirst(), splashHeader.getSecond());
                            Request splashRequest = splashRequestBuilder.build();
                            // The three requests are queued independently on the shared client,
                            // and nothing orders their completion.
                            HttpClientFactory.getDefaultClient().newCall(splashRequest).enqueue(new ImageSaveCallback(operator, "androidSplash"));
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("androidLogin");
                            sb2.append(operator.imageSuffix());
                            HttpUrl.Builder loginUrl = operator.urlBuilder();
                            loginUrl.addPathSegment("image");
                            loginUrl.addPathSegment(sb2.toString());
                            Request.Builder loginRequestBuilder = new Request.Builder();
                            loginRequestBuilder.url(loginUrl.build());
                            Pair<String, String> loginHeader = cloudAccount.authorizationHeader(operator.tenantId);
                                loginRequestBuilder.header(loginHeader.getFirst(), loginHeader.getSecond());
                            Request loginRequest = loginRequestBuilder.build();
                            HttpClientFactory.getDefaultClient().newCall(loginRequest).enqueue(new ImageSaveCallback(operator, "androidLogin"));
                        }
                    }
                } else {
                    ResponseSummary summary = new ResponseSummary(response);
                    BrandingLoader.LOG.warn("Error fetching branding version: " + summary);
                }
                return;
            }
            default: {
                ResponseBody body = response.body();
                if (!request.isCanceled() && response.isSuccessful() && body != null) {
                    java.lang.reflect.Type typeToken = Types.newParameterizedType(ArrayContent.class, BrandingInfoResponse.class);
                    ArrayContent content = (ArrayContent) this.owner.gson.adapter(typeToken).fromJson(body.source());
                    if (content != null) {
                        Iterator iterator = content.getContent().iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            // Takes the first entry with a non-empty tenant id. For example,
                            // tenant ids "", "t1", "t2" pick "t1".
                            if (((BrandingInfoResponse) candidate).getTenantId().length() > 0) {
                                match = candidate;
                                break;
                            }
                        }
                        // If no entry qualifies, match stays null and nothing is stored.
                        brandingInfoResponse = (BrandingInfoResponse) match;
                        match = brandingInfoResponse;
                    }
                    if (match != null) {
                        BrandingLoader operator = this.owner;
                        // The field is set before fetchBrandingVersion, and the version branch
                        // above reads operator.tenantId to decide on the tenant request.
                        String tenantId = operator.tenantId = brandingInfoResponse.getTenantId();
                        SharedPreferences prefs = operator.context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("tenant_id", tenantId);
                        editor.apply();
                        BrandingLoader.fetchBrandingVersion(operator);
                    }
                } else {
                    ResponseSummary summary = new ResponseSummary(response);
                    BrandingLoader.LOG.warn("Error retrieving tenant id: " + summary);
                }
                return;
            }
        }
        } finally {
            // Runs on every path, including the early returns, so the response body is always
            // released.
            response.close();
        }
    }

    @Override
    public final void onFailure(Call request, IOException exception) {
        // Failures are logged by action and nothing is retried.
        switch (this.action) {
            case 0:
                BrandingLoader.LOG.warn("Exception retrieving branding version: " + exception.getLocalizedMessage());
                return;
            default:
                BrandingLoader.LOG.warn("Exception retrieving tenant id: " + exception.getLocalizedMessage());
                return;
        }
    }
}
