/*
 * Lists alert rules in a RecyclerView and lets the user switch each one on or off. onCreate sets
 * up the toolbar and list, then starts loadAlertRules in lifecycleScope. Each toggle from the
 * adapter starts updateAlertRule in the same scope, so both coroutines are cancelled when the
 * activity is destroyed.
 */
package net.rendadex.mobile.ui.notifications

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import alerts.AlertRulesAdapter
import callbacks.BaseActivity
import common.Logger
import kotlinx.coroutines.launch
import net.rendadex.mobile.R
import net.rendadex.mobile.databinding.NotificationSettingsActivityBinding
import model.AlertRule
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.content.DialogInterface
import menu.MenuHelper
import net.rendadex.mobile.ui.toolbar.AppToolbar

class NotificationSettingsActivity : BaseActivity(), KoinComponent {
  private lateinit var binding: NotificationSettingsActivityBinding

  private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getDataViewModel() }
  private val alertRuleViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getAlertRuleViewModel() }
  private val layoutManager by lazy { getAlertRulesLayoutManager() }
  /**
   * Built at construction, before onCreate. The method reference routes every toggle to
   * onAlertRuleEnabledStateChanged.
   */
  private val alertRulesAdapter = AlertRulesAdapter(this::onAlertRuleEnabledStateChanged)

  /**
   * Returns the app-wide Koin instance from GlobalContext, so a Koin context must be started
   * before this screen resolves anything.
   */
  override fun getKoin(): Koin {
    return GlobalContext.get()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = NotificationSettingsActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.appToolbar.run {
      title = getString(R.string.notifications_menu_item)
      AppToolbar.showBackButton(this)
      this@NotificationSettingsActivity.binding.menuButton.isVisible = false
    }

    binding.notificationRecyclerView.apply {
      // Tells the list that its own size does not change with item content.
      setHasFixedSize(true)
      // The qualified reference picks the activity's lazy property, first read here, rather than
      // the RecyclerView's own layoutManager.
      layoutManager = this@NotificationSettingsActivity.layoutManager
      adapter = alertRulesAdapter
    }

    // Launch a coroutine to load alert rules
    lifecycleScope.launch { loadAlertRules(this@NotificationSettingsActivity) }
  }

  // Called by the adapter when an alert rule is switched on or off
  private fun onAlertRuleEnabledStateChanged(alertRule: AlertRule) {
    lifecycleScope.launch { updateAlertRule(this@NotificationSettingsActivity, alertRule) }
  }

  override fun positiveButtonListener(): DialogInterface.OnClickListener {
    // The positive choice opens the login screen through MenuHelper; the negative one only
    // dismisses.
    return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
  }

  override fun negativeButtonListener(): DialogInterface.OnClickListener {
    return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
  }

  companion object {


    /** Logger tagged with this screen's name */
    val logger = Logger("NotificationSettingsActivity", 0)
  }
}
