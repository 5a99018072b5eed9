/*
 * When the identity-provider dialog appears, this listener pops up the soft keyboard for its
 * WebView, so the embedded login form can be typed into at once.
 */
package net.rendadex.mobile.ui.cloud

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

class WebViewShowListener(
    private val form: CloudLoginForm,
    private val webView: WebView
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        CloudLoginForm.d { "dialog showing" }
        val inputManager = form.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED raises the keyboard even though the WebView was not focused by a tap.
        inputManager.showSoftInput(webView, InputMethodManager.SHOW_FORCED);
    }
}
