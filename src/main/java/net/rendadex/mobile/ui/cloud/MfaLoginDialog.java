/*
 * Shows a prompt for a multi-factor login code and talks to the cloud API to send and check that
 * code. The constructor binds the layout, launches a background coroutine that asks the server to
 * send a code, and wires the buttons, text watcher and editor action to the MfaButtonClickListener
 * and CloudLoginEditorActionListener helpers. Each request carries the session pair as a header
 * name and value. verifyCode sends the code asynchronously and hands the outcome to
 * MfaVerifyCoroutine on the main thread, which either runs the login callback and dismisses the
 * dialog or reveals the invalid-code text.
 */
package net.rendadex.mobile.ui.cloud;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.Logger;

import java.io.IOException;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import view.bindings.MfaLoginPromptBinding;

public final class MfaLoginDialog
		extends Dialog
		implements TextWatcher, CoroutineScope {

	/**
	 * Dispatchers.Default backs this scope, so coroutines launched without an explicit dispatcher
	 * run on background threads.
	 */
	public final CoroutineDispatcher coroutineContext;
	public final MfaLoginPromptBinding binding;
	/**
	 * The first element is used as the header name and the second as its value on every API
	 * request.
	 */
	public final Pair<String, String> session;
	public final CloudAccount account;
	/**
	 * Runs on the main thread after the server accepts a code, just before the dialog is
	 * dismissed.
	 */
	public final Function0<Unit> loginCallback;

	public static final Logger LOG = new Logger(
			MfaLoginDialog.class.getSimpleName(),
			0);

	public MfaLoginDialog(Context context, int codeLength, Pair<String, String> session,
			CloudAccount account, Function0<Unit> callback) {
		super(context);

		this.session = session;
		this.account = account;
		this.loginCallback = callback;
		this.coroutineContext = Dispatchers.getDefault();

		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = getLayoutInflater().inflate(R.layout.mfa_login_prompt, /* root= */ null,
				/* attachToRoot= */ false);
		// id tracks the view being looked up, so a missing view produces an exception naming the
		// first absent ID in lookup order.
		int id = R.id.mfa_login_didnt_receive_code;
		TextView didntReceiveButton = (TextView) view.findViewById(R.id.mfa_login_didnt_receive_code);
		if (didntReceiveButton != null) {
			id = R.id.mfa_login_invalid_code;
			TextView invalidCode = (TextView) view.findViewById(R.id.mfa_login_invalid_code);
			if (invalidCode != null) {
				id = R.id.mfa_login_message;
				TextView msg = (TextView) view.findViewById(R.id.mfa_login_message);
				if (msg != null) {
					id = R.id.mfa_login_resend;
					TextView resendButton = (TextView) view.findViewById(R.id.mfa_login_resend);
					if (resendButton != null) {
						id = R.id.mfa_login_verification;
						EditText verificationField = (EditText) view.findViewById(R.id.mfa_login_verification);
						if (verificationField != null) {
							id = R.id.mfa_login_verify_button;
							Button verifyButton = (Button) view.findViewById(R.id.mfa_login_verify_button);
							if (verifyButton != null) {
								this.binding = new MfaLoginPromptBinding(
										(ConstraintLayout) view,
										didntReceiveButton, invalidCode, msg,
										resendButton, verificationField, verifyButton);
								setContentView(view);
								// The first code request fires as soon as the dialog is built,
								// without waiting for it to be shown.
								BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MfaVerifyCoroutine(this, /* continuation= */ null, 0));
								String messageRaw = context.getResources().getString(R.string.mfa_message_format);

								// The format string gets the code length as its only argument; for
								// example, a length of 6 fills its placeholder with 6.
								String result = String.format(messageRaw, Arrays.copyOf(new Object[]{codeLength}, 1));
								msg.setText(result);

								didntReceiveButton.setOnClickListener(new MfaButtonClickListener(this, 0));
								resendButton.setOnClickListener(new MfaButtonClickListener(this, 1));

								verificationField.addTextChangedListener(this);
								// AllCaps upper-cases typed letters, so a code entered in lower
								// case is sent in upper case.
								verificationField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
								verificationField.setOnEditorActionListener(
										new CloudLoginEditorActionListener(this, 2));

								verifyButton.setOnClickListener(new MfaButtonClickListener(this, 2));
								return;
							}
						}
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}

	/**
	 * POSTs an empty body to api/mfa/gencode with the session applied, adding alt=1 when verbose.
	 * The response is not read, only closed.
	 */
	public static final void requestVerificationCode(MfaLoginDialog mfaLoginDialog, boolean verbose) {
		// This runs on a background thread through the coroutine, because execute() blocks until
		// the response arrives.
		HttpUrl.Builder urlBldr = mfaLoginDialog.account.getConfigProvider().urlBuilder();
		urlBldr.addPathSegments("api/mfa/gencode");
		if (verbose) {
			urlBldr.addQueryParameter("alt", "1");
		}
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(urlBldr.build());
		requestBuilder.post(RequestBody.create("", null));
		requestBuilder.header(mfaLoginDialog.session.getFirst(), mfaLoginDialog.session.getSecond());
		Request request = requestBuilder.build();
		try {
			HttpClientFactory.INSTANCE.getDefaultClient().newCall(request).execute().close();
		} catch (IOException e) {
			// A failed request is only logged; the dialog shows no error, and the user can ask
			// again with the resend buttons.
			Log.w(MfaLoginDialog.class.getSimpleName(), "Verification code request failed", e);
		}
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		boolean enableable = false;
		Button materialButton = this.binding.verifyButton;
		EditText editText = this.binding.verificationField;
		// Only edits to the verification field count; any other editable leaves the button
		// disabled.
		if (editable == editText.getText()) {
			Editable editable2 = (Editable) editText.getText();
			if (editable2.length() > 0) {
				enableable = true;
			}
		}
		materialButton.setEnabled(enableable);
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	public final void verifyCode() {
		String code = this.binding.verificationField.getText().toString();
		HttpUrl.Builder urlBldr = this.account.getConfigProvider().urlBuilder();
		urlBldr.addPathSegments("api/mfa/verify");
		// addPathSegment percent-encodes the code as a single segment, so a code of ABC123 yields
		// .../api/mfa/verify/ABC123.
		urlBldr.addPathSegment(code);
		// No method is set, so OkHttp sends a GET.
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(urlBldr.build());
		requestBuilder.header(this.session.getFirst(), this.session.getSecond());
		Request request = requestBuilder.build();
		// A verified code runs the login callback and closes the dialog; anything else shows the
		// invalid-code text. Both touch views, so they run on the main thread.
		MfaLoginDialog dialog = this;
		HttpClientFactory.INSTANCE.getDefaultClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				BuildersKt.launch(dialog, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MfaVerifyCoroutine(dialog, null, 3));
			}

			@Override
			public void onResponse(Call call, Response response) {
				// Any non-2xx status, such as 401, counts as an invalid code, the same as a
				// transport failure.
				boolean verified = response.isSuccessful();
				// The body is never read, so the response is closed at once to free the
				// connection.
				response.close();
				BuildersKt.launch(dialog, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MfaVerifyCoroutine(dialog, null, verified ? 2 : 3));
			}
		});
	}

	@Override
	public final CoroutineContext getCoroutineContext() {
		return this.coroutineContext;
	}
}
