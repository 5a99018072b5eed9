/*
 * Login screen that styles itself from stored preferences and files, then waits for refresh() to
 * report that login finished. refresh() sets RESULT_OK and, on Android 13+, asks for notification
 * permission if it is missing. It may then warn about link hosts the user has not allowed this app
 * to open, before finishing. onCreate reads the alert flag that refresh() and the permission
 * callback both branch on, so it must run first. Choosing "do not show" stores the flag as false
 * for later launches.
 */
package net.rendadex.mobile.ui.login

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import callbacks.BaseActivity
import app.ui.AppResources
import app.devices.RefreshListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.DialogDismissListener
import net.rendadex.mobile.R
import net.rendadex.mobile.databinding.LoginActivityBinding

class LoginActivity : BaseActivity(), RefreshListener {

  private lateinit var binding: LoginActivityBinding
  private lateinit var sharedPrefs: SharedPreferences
  private var shouldShowVerifiedLinkAlert: Boolean = false

  /**
   * Registered as a field so it exists before the activity starts. The callback ignores the grant
   * result and makes the same alert-or-finish choice as refresh().
   */
  private val permissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) {
    if (shouldShowVerifiedLinkAlert) {
      showVerifiedLinkAlert()
    } else {
      finish()
    }
  }

  /**
   * Keeps the expected link hosts that the user has neither selected nor had verified. If none are
   * left, the activity finishes; otherwise a dialog offers the settings screen or opting out.
   */
  private fun showVerifiedLinkAlert() {
    // Hosts the user has at least selected for opening links in this app
    val verifiedHosts = getSystemService(DomainVerificationManager::class.java)
      ?.getDomainVerificationUserState(packageName)
      ?.hostToStateMap
      ?.filterValues { it >= DomainVerificationUserState.DOMAIN_STATE_SELECTED }
      ?: emptyMap()
    // Example: if the user selected only app.vendor.example, this yields [portal.partner.example]
    // and the dialog shows. With both hosts selected the list is empty, takeIf gives null and
    // finish() runs.
    val unmatchedNavHost = "app.vendor.example & portal.partner.example".split(" & ")
      .map { it.trim() }
      .filterNot { verifiedHosts.containsKey(it) }
    unmatchedNavHost.takeIf { it.isNotEmpty() }
      ?.run {
        // The manufacturer match is case-sensitive. Both messages show the full host pair, not
        // only the unmatched hosts.
        val alertMessage = if (Build.MANUFACTURER.contains("samsung", false)) {
          getString(
            R.string.login_link_alert_message_samsung,
            "app.vendor.example & portal.partner.example"
          )
        } else {
          getString(
            R.string.login_link_alert_message,
            "app.vendor.example & portal.partner.example"
          )
        }
        // Neither button finishes the activity. The opt-out button stores false, so later launches
        // skip this alert.
        MaterialAlertDialogBuilder(this@LoginActivity)
          .setMessage(alertMessage)
          .setPositiveButton(
            getText(R.string.login_link_alert_settings)
          ) { _, _ ->
            // The app's "open by default" settings, where the link hosts can be allowed.
            startActivity(Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:$packageName")))
          }
          .setNegativeButton(
            getText(R.string.login_link_alert_do_not_show)
          ) { _, _ ->
            sharedPrefs.edit { putBoolean("should_show_verified_link_alert", false) }
          }
          .setOnDismissListener(
            DialogDismissListener(this@LoginActivity, 1)
          )
          .show()
      }
      ?: finish()
  }

  /**
   * RESULT_OK is set before any path that can finish. Then one path runs: the notification
   * permission request (API 33+ only, where it is a runtime permission), the link alert, or
   * finish.
   */
  override fun refresh() {
    currentFocus?.let {
      val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(it.windowToken, DEFAULT_FLAGS)
    }
    setResult(RESULT_OK)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else if (shouldShowVerifiedLinkAlert) {
      showVerifiedLinkAlert()
    } else {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = LoginActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Set background color
    binding.root.setBackgroundColor(
      appResources.prefs.getString("login_background_color", null)?.run {
        // The stored value must be a string Color.parseColor accepts, such as "#RRGGBB". With no
        // stored value the theme's secondary color is used.
        Color.parseColor(this)
      } ?: ContextCompat.getColor((appResources as AppResources).app, R.color.md_theme_secondary)
    )

    // Set logo icon image: the logo file in app storage, else the drawable resource named "login"
    val context = (appResources as AppResources).app
    // Null when the file is missing or cannot be decoded. A 0 identifier below also leaves logo
    // null, so the image view shows nothing.
    var logo = Drawable.createFromPath("${context.filesDir}/androidLogin")
    if (logo == null) {
      val identifier = context.resources.getIdentifier("login", "drawable", context.packageName)
      if (identifier != 0) {
        logo = ContextCompat.getDrawable(context, identifier)
      }
    }
    binding.loginScreenImageView.setImageDrawable(logo)

    // Set the service provider name in the message
    binding.loginScreenMessageTextView.text = getString(R.string.login_screen_message, (appResources as AppResources).webServicesName)

    // Same file OptionsSettingsActivity uses. The flag defaults to true, so the alert is offered
    // until the user opts out.
    sharedPrefs = getSharedPreferences("oe_prefs", MODE_PRIVATE)
    shouldShowVerifiedLinkAlert =
      sharedPrefs.getBoolean("should_show_verified_link_alert", true)
  }

  /** The session-expired prompt needs nothing more here: this is the login screen. */
  override fun positiveButtonListener(): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
  }

  override fun negativeButtonListener(): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }

}
