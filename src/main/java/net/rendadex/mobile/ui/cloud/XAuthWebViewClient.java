package net.rendadex.mobile.ui.cloud;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gh.s_2;
import gh.t_2;
import gh.u_2;

import app.dispatch3.SwitchingDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nb.x_2;

import net.rendadex.mobile.net.HttpClientFactory;

import z9.o_2;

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
			// The path is matched with the third argument false, presumably a case-sensitive
			// check, so other hosts with this path are caught too.
			if (urlStr != null && se.k_2.Z(urlStr, "/api/login/token/xauth", false)) {
				Map headers = new LinkedHashMap();
				List parameters = new ArrayList(20);
				// Create and fire a request for the access token
				String urlBldr = request.getUrl().toString();

				t_2 parameters1 = new t_2();
				parameters1.g(null, urlBldr);
				u_2 headers1 = parameters1.d();
				s_2 method = new s_2(
						(String[]) parameters.toArray(new String[0])
				);
				byte[] body = null;
				Map tags;
				// The header map is always empty here, so the shared empty tag map is used.
				if (headers.isEmpty()) {
					tags = x_2.s;
				} else {
					Map tagsCopy = Collections.unmodifiableMap(
							new LinkedHashMap(headers)
					);
					tags = tagsCopy;
				}

				o_2 httpRequest = new o_2(headers1, "GET", method, body, tags);
				// The response goes to the form through SwitchingDelegate with branch 16, and the
				// dialog closes before that response arrives.
				HttpClientFactory.INSTANCE.getDefaultClient().a(httpRequest).f(
						new SwitchingDelegate(this.form, 16));
				this.dialog.dismiss();
				return true;
			}
		}

		return super.shouldOverrideUrlLoading(view, request);
	}
}
