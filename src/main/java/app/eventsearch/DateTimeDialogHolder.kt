/*
 * Hosts one date-time picker page in a full-screen dialog and reports the page's chosen time, in
 * milliseconds, to [listener]. The "IncludeSeconds" argument decides the page: a
 * PickerOwnerFragment when true, a DateTimePickerFragment otherwise. Both are handled as a
 * CalendarDialogFragment and receive this dialog's own arguments. The page is added as a tagged
 * child fragment. OK asks it for getCalendarMillis before dismissing, and Cancel only dismisses.
 */
package app.eventsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.cameraui.CalendarDialogFragment
import app.cameraui.PickerOwnerFragment

import androidx.fragment.app.DialogFragment

import net.rendadex.mobile.R
import net.rendadex.mobile.databinding.PickerDialogLayoutBinding

class DateTimeDialogHolder : DialogFragment(), View.OnClickListener {
    private var binding: PickerDialogLayoutBinding? = null

    private lateinit var dateTimeFragmentTag: String
    private lateinit var dateTimeFrag: CalendarDialogFragment
    private lateinit var title: String
    @JvmField
    var listener: TimeListener? = null

    /**
     * Read once, on first use; missing arguments or a missing key give false.
     */
    private val includeSeconds by lazy { arguments?.getBoolean("IncludeSeconds") ?: false }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.picker_dialog_layout, null, false).run {
            binding = PickerDialogLayoutBinding.bind(this)
            binding!!.root
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (includeSeconds) {
            title = getString(R.string.export_options_time_selection)
            dateTimeFragmentTag = "date_time_with_seconds_frag"
            dateTimeFrag = childFragmentManager.findFragmentByTag(dateTimeFragmentTag) as? PickerOwnerFragment
                ?: PickerOwnerFragment()
        } else {
            title = getString(R.string.date_time_playback_time_select)
            dateTimeFragmentTag = "date_time_frag"
            dateTimeFrag = childFragmentManager.findFragmentByTag(dateTimeFragmentTag) as? DateTimePickerFragment
                ?: DateTimePickerFragment()
        }

        dateTimeFrag.arguments = arguments
        dialog?.setTitle(title)

        binding?.pickerCancelButton?.setOnClickListener { dismiss() }
        binding?.pickerOkButton?.setOnClickListener(this)

        // This runs only on first creation. After recreation the child fragment manager restores
        // the page itself and the tag lookup above finds it, so adding it again would put a second
        // copy in the container.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.picker_fragment_container, dateTimeFrag, dateTimeFragmentTag)
            // commitNow refuses transactions placed on the back stack, and it adds the page before
            // this method returns.
            transaction.disallowAddToBackStack()
            transaction.commitNow()
        }
    }

    override fun onClick(v: View) {
        binding?.pickerOkButton?.let {
            // Any click routed here dismisses the dialog, but only the OK button also reports the
            // time; with a null listener the time is dropped.
            if (v == it) {
                listener?.onTimeSelected(dateTimeFrag.getCalendarMillis())
            }
        }

        dismiss()
    }
}
