package net.rendadex.mobile.ui.util

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class ValidatedEditText(
    context: Context,
    attrs: AttributeSet
) : EditText(context, attrs) {

    var validator: (String) -> Boolean = { true }

    init {
        // The validator sees the full text each time focus leaves; by default it does nothing.
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validator(text.toString())
        }
    }

    fun validate(): Boolean = validator(text.toString())

    /** The setter as LocalNvrSettingsActivity calls it (its JVM name apart from the property's). */
    @JvmName("assignValidator")
    fun setValidator(validator: (String) -> Boolean) {
        this.validator = validator
    }
}
