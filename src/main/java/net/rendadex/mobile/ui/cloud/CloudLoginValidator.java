/*
 * Validates one login field and sets an error message on it when the check fails. Mode 0 requires
 * the whole string to match Android's email-address pattern, and any other mode requires it to be
 * non-blank. A passing value does not touch the field's existing error.
 */
package net.rendadex.mobile.ui.cloud;

import android.content.Context;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.util.ValidatedEditText;

public final class CloudLoginValidator implements Function1<String, Boolean> {

	public final int mode;
	public final ValidatedEditText input;
	public final Context context;

	public CloudLoginValidator(ValidatedEditText input, Context context, int inputType) {
		mode = inputType;
		this.input = input;
		this.context = context;
	}

	@Override
	public final Boolean invoke(String value) {
		boolean result;
		int mode = this.mode;
		String textLabel = value;
		switch (mode) {
			case 0:
				String regex = Patterns.EMAIL_ADDRESS.pattern();
				Pattern regexPattern = Pattern.compile(regex);

				Matcher matcher = regexPattern.matcher(textLabel);
				// matches() needs the whole input to fit the pattern, so an address followed by
				// extra text is rejected.
				boolean matches = matcher.matches();
				if (!matches) {
					this.input.setError(this.context.getString(R.string.cloud_settings_valid_email));
				}
				result = matches;
				break;
			default:
				// Whitespace-only input, such as three spaces, counts as blank and is rejected.
				boolean isBlank = StringsKt.isBlank(textLabel);
				if (isBlank) {
					this.input.setError(this.context.getString(R.string.valid_password));
				}
				result = !isBlank;
				break;
		}

		return result;
	}
}
