/*
 * Shows an about screen: it inflates the layout, builds the binding from required views, and sets
 * the toolbar title from a string resource. It shows the back button and then hides the navigation
 * icon. It fills the version text from a format resource. The license button opens a fixed web
 * page with an ACTION_VIEW intent. The dialog listeners open the login screen on positive and
 * dismiss on negative.
 */
package net.rendadex.mobile.ui.about

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.BaseActivity
import menu.MenuHelper
import app.layout.AboutBinding
import net.rendadex.mobile.R
import net.rendadex.mobile.ui.toolbar.AppToolbar

class AboutActivity : BaseActivity() {
    private lateinit var binding: AboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.about_activity, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name.
        fun requireChild(id: Int): View =
            view.findViewById<View>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup goes through requireChild, so a layout without one of these views fails at
        // once with its resource name.
        val licenseButton = requireChild(R.id.about_license_agreements) as Button
        val versionTextView = requireChild(R.id.about_version_text_view) as TextView
        val toolbar = requireChild(R.id.appToolbar) as AppToolbar
        val layoutRoot = view as LinearLayout
        binding = AboutBinding(layoutRoot, licenseButton, versionTextView, toolbar)
        setContentView(layoutRoot)

        val title = getString(R.string.about_menu_item)
        (binding.toolbar as AppToolbar).title = title

        // The navigation icon is hidden after showBackButton runs, so hiding it is the last change
        // made to it.
        AppToolbar.showBackButton(binding.toolbar as AppToolbar)
        (binding.toolbar as AppToolbar).binding.navIcon.visibility = View.GONE

        // The resource format gets the version name first and the build number second, so its
        // placeholders must take a string and then an integer.
        val versionText = getString(R.string.about_version_format).format("3.1.3", 313004)

        (binding.versionText as TextView).text = versionText

        (binding.licenseButton as Button).setOnClickListener {
            // If no installed app handles ACTION_VIEW for this URI, startActivity throws
            // ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/licenseagreements")))
        }
    }

    override fun positiveButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> MenuHelper.openLogin(this) }
    }

    override fun negativeButtonListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    }

    companion object {
        @JvmField
        val INITIAL = 0
    }
}
