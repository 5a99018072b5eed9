package net.rendadex.mobile.ui.cloud;

import app.task.SwitchSupplier;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.b1_2;

import app.ui.ValueHolder;

import com.google.android.material.button.MaterialButton;

import gh.t_2;

import hi.ViewVisibilityUtils;

import j4.SwitchingCallback;

import java.util.Arrays;

import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;

import nh.Session;

import ve.b0_2;
import ve.m0_2;
import ve.z_2;

import view.bindings.ViewBinding;

import z9.o_2;

public final class MfaLoginDialog
		extends Dialog
		implements TextWatcher, z_2 {

	public final cf.e_2 coroutineContext;
	public final ViewBinding binding;
	public final Session session;
	public final CloudAccount account;
	public final SwitchSupplier loginCallback;

	public static final ValueHolder LOG = new ValueHolder(
			MfaLoginDialog.class.getSimpleName(),
			0);

	/**
	 * A missing view aborts construction with a NullPointerException that names the first absent
	 * id.
	 */
	public MfaLoginDialog(Context context, int codeLength, Session session,
			CloudAccount account, SwitchSupplier callback) {
		super(context);

		this.session = session;
		this.account = account;
		this.loginCallback = callback;
		this.coroutineContext = m0_2.a;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = getLayoutInflater().inflate(R.layout.mfa_login_prompt, /* root= */ null,
				/* attachToRoot= */ false);
		int id = R.id.mfa_login_didnt_receive_code;
		TextView didntReceiveButton = (TextView) a6.z_2.t(view, R.id.mfa_login_didnt_receive_code);
		if (didntReceiveButton != null) {
			id = R.id.mfa_login_invalid_code;
			TextView invalidCode = (TextView) a6.z_2.t(view, R.id.mfa_login_invalid_code);
			if (invalidCode != null) {
				id = R.id.mfa_login_message;
				TextView msg = (TextView) a6.z_2.t(view, R.id.mfa_login_message);
				if (msg != null) {
					id = R.id.mfa_login_resend;
					TextView resendButton = (TextView) a6.z_2.t(view, R.id.mfa_login_resend);
					if (resendButton != null) {
						id = R.id.mfa_login_verification;
						EditText verificationField = (EditText) a6.z_2.t(view, R.id.mfa_login_verification);
						if (verificationField != null) {
							id = R.id.mfa_login_verify_button;
							MaterialButton verifyButton = (MaterialButton) a6.z_2.t(view, R.id.mfa_login_verify_button);
							if (verifyButton != null) {
								this.binding = new ViewBinding(
										(ConstraintLayout) view,
										didntReceiveButton, invalidCode, msg,
										resendButton, verificationField, verifyButton);
								setContentView(view);
								// The first code request starts as soon as the content is set,
								// with alt left unset.
								b0_2.w(this, null, null, new MfaVerifyCoroutine(this, /* continuation= */ null, 0), 3);
								String messageRaw = context.getResources().getString(R.string.mfa_message_format);

								// The code length fills the format placeholder, for example 6
								// gives a message asking for a 6-digit code.
								String result = String.format(messageRaw, Arrays.copyOf(new Object[]{codeLength}, 1));
								msg.setText(result);

								didntReceiveButton.setOnClickListener(new MfaButtonClickListener(this, 0));
								resendButton.setOnClickListener(new MfaButtonClickListener(this, 1));

								verificationField.addTextChangedListener(this);
								// Upper-cases input as typed; the filter array replaces any
								// filters already set on the field.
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
	 * The response is not read.
	 */
	public static final void requestVerificationCode(MfaLoginDialog mfaLoginDialog, boolean verbose) {
		t_2 urlBldr = mfaLoginDialog.account.baseUrl.a();
		urlBldr.b("api/mfa/gencode");
		if (verbose) {
			urlBldr.c("alt", "1");
		}
		b1_2 requestBuilder = new b1_2();
		requestBuilder.t = urlBldr.d();
		requestBuilder.z("POST", gh.c_2.e("", null));
		ViewVisibilityUtils.applySession(requestBuilder, mfaLoginDialog.session);
		o_2 request = requestBuilder.o();
		HttpClientFactory.INSTANCE.getDefaultClient().a(request).g();
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		boolean enableable = false;
		MaterialButton materialButton = (MaterialButton) this.binding.verifyButton;
		EditText editText = (EditText) this.binding.verificationField;
		// Only edits to the verification field count; the button stays disabled while the field is
		// empty.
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
		String code = ((EditText) this.binding.verificationField).getText().toString();
		t_2 urlBldr = this.account.baseUrl.a();
		urlBldr.b("api/mfa/verify");
		// The code is appended as a path segment, so an empty code yields the bare verify path.
		urlBldr.a(code);
		b1_2 requestBuilder = new b1_2();
		requestBuilder.t = urlBldr.d();
		ViewVisibilityUtils.applySession(requestBuilder, this.session);
		o_2 request = requestBuilder.o();
		// The result is handled through SwitchingCallback with branch 19.
		HttpClientFactory.INSTANCE.getDefaultClient().a(request).f(new SwitchingCallback(this, 19));
	}

	@Override
	public final qb.h_2 u() {
		return this.coroutineContext;
	}
}
