/*
 * Options screen with one switch that mirrors the "reconnect_last_recorder_enabled" flag in the
 * "oe_prefs" file, off by default. Each change is written back through edit, which applies
 * asynchronously. The toolbar shows a title and a back button and hides the menu button.
 */
package net.rendadex.mobile.ui.options

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.edit
import androidx.core.view.isVisible
import callbacks.BaseActivity
import menu.MenuHelper
import net.rendadex.mobile.R
import net.rendadex.mobile.databinding.OptionsActivityBinding
import net.rendadex.mobile.ui.toolbar.AppToolbar

class OptionsSettingsActivity : BaseActivity() {
  private lateinit var binding: OptionsActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = OptionsActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Set the activity app bar
    binding.appToolbar.run {
      title = getString(R.string.options_menu_item)
      AppToolbar.showBackButton(this)
      this@OptionsSettingsActivity.binding.menuButton.isVisible = false
    }

    val sharedPreferences = getSharedPreferences("oe_prefs", MODE_PRIVATE)

    // Set up auto reconnect switch
    binding.optionsAutoReconnectSwitch.isChecked = sharedPreferences.getBoolean("reconnect_last_recorder_enabled", false)
    // Attached after isChecked is set, so loading the stored value does not trigger a write.
    binding.optionsAutoReconnectSwitch.setOnCheckedChangeListener { _, isChecked ->
      sharedPreferences.edit { putBoolean("reconnect_last_recorder_enabled", isChecked) }
    }
  }

  override fun positiveButtonListener(): DialogInterface.OnClickListener {
    // The positive choice opens the login screen; the negative one only dismisses.
    return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
  }

  override fun negativeButtonListener(): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
