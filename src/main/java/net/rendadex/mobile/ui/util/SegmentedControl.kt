/*
 * A LinearLayout that treats its Button children as mutually exclusive segments, colouring the
 * chosen one with selectedColor and the rest with unselectedColor and reporting each selection to
 * selectionListener. The constructor reads the starting index, text size and colours from the
 * SegmentedControl styled attributes. onFinishInflate then registers the inflated Buttons as
 * segments and makes this control their click listener. Clicks go through onClick to
 * selectSegment, which recolours every segment.
 */
package net.rendadex.mobile.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import support.ButtonClickListener
import net.rendadex.mobile.R
import theming.colorRes

class SegmentedControl(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    View.OnClickListener {

    val segments: MutableList<Button> = arrayListOf()

    var selectedIndex: Int = 0
    var selectionListener: ButtonClickListener? = null

    private var segmentTextSize: Float = 14f

    /**
     * With three segments, selectSegment(null, 2) picks segments[2], paints it selectedColor and
     * the other two unselectedColor, then reports (segments[2], 2). A non-null button takes
     * precedence over the index when choosing which segment to highlight.
     */
    fun selectSegment(button: View?, index: Int) {
        val count: Int = segments.size

        selectedIndex = index

        val activeButton: View = button ?: segments[index]

        var activeSegment: Button? = null
        segments.forEach { segment ->
            val color = if (segment === activeButton) {
                activeSegment = segment
                selectedColor
            } else {
                unselectedColor
            }

            segment.setBackgroundColor(color)
            segment.invalidate()
            segment.requestLayout()
        }

        // The listener fires only when some segment is the active view, so a view that is not a
        // segment changes selectedIndex but notifies nobody.
        activeSegment?.let { selectionListener?.onClick(it, selectedIndex) }
    }

    override fun onClick(v: View) {
        selectSegment(v, segments.indexOf(v))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val count = childCount
        for (s in 0 until count) {
            val buttonView = getChildAt(s).let {
                // This returns from the whole method, so only the Buttons that come before the
                // first non-Button child become segments.
                if (it !is Button) return
                else it
            }
            buttonView.setBackgroundColor(if (s == selectedIndex) selectedColor else unselectedColor)
            buttonView.textSize = segmentTextSize
            buttonView.setOnClickListener(this)
            segments.add(buttonView)
        }
    }

    private val darkBackground: Int by colorRes(R.color.md_theme_background)
    private val cloudBlue: Int by colorRes(R.color.md_theme_primary)
    private val orange: Int by colorRes(R.color.clementine)

    private val unselectedColor: Int
    private val selectedColor: Int

    /**
     * Runs after the property initializers above it, so the colorRes fallbacks already exist here
     * and the defaults of selectedIndex and segmentTextSize are overwritten; onFinishInflate runs
     * later and sees the styled values.
     */
    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SegmentedControl, 0, 0)
        // Indices refer to positions within the styleable attribute array
        try {
            selectedIndex = array.getInt(3, 0)
            segmentTextSize = array.getFloat(4, 14f)
            unselectedColor = array.getColor(1, darkBackground)
            selectedColor = array.getColor(2, cloudBlue)
            array.getColor(0, orange)
        } finally {
            // Recycled in finally so the TypedArray is released even if one of the reads throws.
            array.recycle()
        }
    }
}
