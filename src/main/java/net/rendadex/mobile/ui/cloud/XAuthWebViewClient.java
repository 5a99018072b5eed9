package net.rendadex.mobile.ui.cloud;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.Objects;

import kotlin.text.StringsKt;

import net.rendadex.mobile.net.HttpClientFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Catches the xauth token redirect so the app fetches the token itself instead of the WebView
 * loading it.
 */
public final class XAuthWebViewClient extends WebViewClient {

	public final Dialog dialog;
	public final CloudLoginForm form;

	public XAuthWebViewClient(Dialog dialog, CloudLoginForm form) {
		super();
		this.dialog = dialog;
		this.form = form;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		String urlStr;
		Objects.toString(
				request != null
						? request.getUrl() : null);
		// Handle the xauth token redirect in the app instead of in the WebView
		if (request != null) {
			Uri url = request.getUrl();
			if (url != null) {
				urlStr = url.getPath();
			} else {
				urlStr = null;
			}
			// The path is matched case-sensitively, so other hosts with this path are caught too.
			if (urlStr != null && StringsKt.contains(urlStr, "/api/login/token/xauth", false)) {
				// Create and fire a request for the access token
				String urlBldr = request.getUrl().toString();
				Request httpRequest = new Request.Builder().url(urlBldr).build();
				// The dialog closes before the response arrives; the token goes to the form.
				CloudLoginForm form = this.form;
				HttpClientFactory.INSTANCE.getDefaultClient().newCall(httpRequest).enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// Any transport failure is logged and reported to the form with no token.
						CloudLoginForm.Companion.e(null, () -> "Error fetching token from SSO redirect: " + e.getLocalizedMessage());
						form.getHandler().post(() -> form.loginWithToken(null));
					}

					@Override
					public void onResponse(Call call, Response response) {
						// A token is only parsed from a successful response with a body; a missing
						// "content" object gives a null token.
						String token = null;
						try (ResponseBody responseBody = response.body()) {
							if (!call.isCanceled() && response.isSuccessful() && responseBody != null) {
								JSONObject content = new JSONObject(responseBody.string()).optJSONObject("content");
								token = content != null ? content.optString("token") : null;
							}
						} catch (IOException | JSONException e) {
							CloudLoginForm.Companion.e(e, () -> "Error reading token from SSO redirect");
						}
						String result = token;
						// The token is delivered on the form's handler thread, because this callback
						// runs on the network thread.
						form.getHandler().post(() -> form.loginWithToken(result));
					}
				});
				this.dialog.dismiss();
				return true;
			}
		}

		return super.shouldOverrideUrlLoading(view, request);
	}
}
