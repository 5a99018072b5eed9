package net.rendadex.mobile.ui.util

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class ValidatedEditText(
    context: Context,
    attrs: AttributeSet
) : EditText(context, attrs) {

    private var validator: (String) -> Unit = {}

    init {
        // The validator sees the full text each time focus leaves; by default it does nothing.
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validator(text.toString())
        }
    }

    fun setValidator(validator: (String) -> Unit) {
        this.validator = validator
    }
}
