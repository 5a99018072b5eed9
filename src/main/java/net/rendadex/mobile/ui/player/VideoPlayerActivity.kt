package net.rendadex.mobile.ui.player

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import common.Logger
import net.rendadex.mobile.R

/**
 * Hosts the video player (app.cameraui.VideoPlayerFragment) in video_player_fragment_container;
 * the extras it was started with (AlertEventInfo, EventResultsAttached) become the fragment's
 * arguments.
 */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_player_activity)
        // After recreation the fragment manager restores the player with its arguments. Adding it
        // again would stack a second player.
        if (savedInstanceState == null) {
            // Built by class name through the fragment factory, so the class is not referenced
            // here.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, PLAYER_FRAGMENT)
            // Null when the activity was started without extras.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.video_player_fragment_container, fragment).commit()
        }
    }

    fun setToolbarTitle(title: String) {
        this.title = title
    }

    /** The relay icon shows while the cloud connection watch (viewing time limit) runs. */
    fun setRelayIconVisible(visible: Boolean) {
        // GONE, so the hidden icon takes no space.
        findViewById<View>(R.id.video_player_relay_icon).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val LOG = Logger(VideoPlayerActivity::class.java.simpleName, 0)

        private const val PLAYER_FRAGMENT = "app.cameraui.VideoPlayerFragment"
    }
}
