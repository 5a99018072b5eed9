package videolist

import androidx.fragment.app.Fragment

/**
 * The video list MainActivity shows first when the branding has a splash image and the app asked
 * for it (APXApplication.openVideoListOnLaunch). No source file describes its content.
 */
class VideoListFragment : Fragment()
