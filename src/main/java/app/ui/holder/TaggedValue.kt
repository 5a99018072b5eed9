/*
 * Holds one of several unrelated kinds of state in the shared fields kind, size, data and extra;
 * each constructor sets kind and decides what the other three fields mean. A method is only
 * meaningful for the kind whose layout it casts to. Kind 2 collects lazy intervals through
 * addRange and serves intervalAt. Kind 3 maps the keys of a visible range to their indices for
 * indexOf. Kind 11 gathers key-value pairs in a flat array for put, putAll and map, kinds 4 and 6
 * render HTTP text in toString, and other members tint image views, build shaders from XML and
 * pack call records into long arrays.
 */
package app.ui.holder

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.Xml
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.DrawableUtils
import androidx.appcompat.widget.TintTypedArray
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import app.collect.KeyIndexMap
import app.collect.KeyIndexMaps
import app.graphics.GradientStops
import app.immutable.CollectionSizing
import app.immutable.DuplicateEntry
import app.immutable.PackedMap
import app.layout.IndexKey
import app.layout.Interval
import app.layout.LazyContent
import app.layout.LazyInterval
import app.serial.PathTombstone
import app.task.EntryChecks
import app.tint.ImageTint
import app.tint.TintHelper
import app.ui.Payload
import app.util.Preconditions
import app.vector.GrowableArray
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import okhttp3.Protocol
import okhttp3.Response
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min
import androidx.appcompat.R as AppCompatR
import androidx.core.R as CoreR

/**
 * A tagged union of several unrelated holders; [kind] tells which one the fields belong to.
 */
class TaggedValue {

    // The descriptor holding the actual data type of this value
    val kind: Int

    // Optional integer value
    var size: Int = 0

    // Optional extra value
    var data: Any? = null
    /**
     * Second payload slot whose type also depends on kind. It can hold a tint, a color list, a
     * cached interval, a key array, an error body, a protocol, a duplicate marker or a long array.
     */
    var extra: Any? = null

    /**
     * Sets only kind; size stays 0 and data and extra stay null until a caller fills them, as
     * insertEntry, returnWrapper and pathOffset expect for their own array layouts.
     */
    constructor(i: Int, b: Byte) {
        kind = i
    }


    constructor(capacity: Int) {
        this.kind = 11
        // Keys and values alternate in one array, so capacity entries need twice as many slots;
        // size counts entries, not slots.
        data = arrayOfNulls<Any>(capacity * 2)
        size = 0
    }

    /**
     * Holds either a shader or a color list with its default color. fromXml creates both forms,
     * and hasStatefulTint relies on data being null for the list form.
     */
    constructor(value: Shader?, stateful: ColorStateList?, defaultColor: Int) {
        kind = 10
        data = value
        extra = stateful
        size = defaultColor
    }

    constructor(value: ImageView) {
        kind = 9
        data = value
        size = 0
    }

    constructor(value: Payload) {
        kind = 7
        data = value
    }

    constructor(response: Response) {
        kind = 4
        size = response.code
        data = response.message
        val errorBody = response.body
        // Reads the whole response body into a string here, which consumes it; a missing body
        // becomes an empty string for toString.
        extra = if (errorBody != null) errorBody.string() else ""
    }

    /**
     * Status-line form, which toString prints as protocol, code and message.
     */
    constructor(protocol: Protocol?, status: Int, message: String?) {
        kind = 6
        extra = protocol
        size = status
        data = message
    }

    constructor() {
        kind = 2
        // Starts with room for 16 intervals. size tracks the total item count added by addRange,
        // not the number of intervals.
        data = GrowableArray(arrayOfNulls<Interval>(16))
    }

    // Maps every key of the intervals overlapping the range to its index
    constructor(range: IntRange, content: LazyContent) {
        kind = 3
        val intervals = content.intervals
        val first = range.first
        if (first < 0) {
            Preconditions.throwIllegalStateException("negative nearestRange.first")
        }
        // Clamps the end to the last item index; for example, range 5..20 over 12 items gives last
        // 11 and a count of 7.
        val last = min(range.last, intervals.size - 1)
        // An empty or out-of-range window yields an empty map and an empty key array.
        if (last < first) {
            data = KeyIndexMaps.EMPTY
            extra = arrayOfNulls<Any>(0)
            size = 0
        } else {
            val count = last - first + 1
            extra = arrayOfNulls<Any>(count)
            // size holds the window start, so position minus size indexes the key array from zero.
            size = first
            val map = KeyIndexMap(count)
            val vector = intervals.data as GrowableArray<Interval>
            if (first < 0 || first >= intervals.size) {
                Preconditions.throwIndexOutOfBoundsException("Index $first, size ${intervals.size}")
            }
            if (last < 0 || last >= intervals.size) {
                Preconditions.throwIndexOutOfBoundsException("Index $last, size ${intervals.size}")
            }
            if (last < first) {
                Preconditions.throwIllegalArgumentException(
                    "toIndex ($last) should be not smaller than fromIndex ($first)"
                )
            }
            // binarySearch finds the interval that contains first. The loop then walks the
            // following intervals for as long as their start is not past last.
            var index = LazyContent.binarySearch(first, vector)
            var start = (vector.content[index] as Interval).startIndex
            while (start <= last) {
                val interval = vector.content[index] as Interval
                val key = interval.value.key
                val intervalStart = interval.startIndex
                // Only the overlap of this interval with first..last is visited; e.g. an interval
                // starting at 4 with size 5 and a range of 6..20 visits 6..8.
                var position = max(first, intervalStart)
                val end = min(last, interval.size + intervalStart - 1)
                if (position <= end) {
                    while (true) {
                        // A key function gets the index local to its interval; without one, the
                        // global position is wrapped in IndexKey.
                        val item = key?.invoke(position - intervalStart) ?: IndexKey(position)
                        map.put(position, item)
                        (extra as Array<Any?>)[position - size] = item
                        if (position == end) {
                            break
                        }
                        position++
                    }
                }
                // start advances by the interval size, so the loop stops once the next interval
                // begins past last.
                start += interval.size
                index++
            }
            data = map
        }
    }

    /**
     * Appends an interval that starts at the current total item count; e.g. sizes 3 then 4 give
     * intervals at 0 and 3 and a total of 7. Zero sizes are dropped, so no empty interval enters
     * the search.
     */
    fun addRange(size: Int, range: LazyInterval) {
        if (size < 0) {
            Preconditions.throwIllegalArgumentException("size should be >=0")
        }
        if (size == 0) {
            return
        }
        val entry = Interval(this.size, size, range)
        this.size += size
        (data as GrowableArray<Interval>).add(entry)
    }

    /**
     * Applies the stored tint to the image view's current drawable.
     */
    fun applyImageTint() {
        // Kind 9 holds the view in data. extra must be an ImageTint or null; with null, or with no
        // drawable, nothing is tinted.
        val view = data as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            val tintList = extra as ImageTint?
            if (tintList != null) {
                TintHelper.tintDrawable(drawable, tintList, view.drawableState)
            }
        }
    }

    val map: PackedMap
        get() {
            // Rethrows a duplicate recorded in extra before building. extra is read again after
            // PackedMap.create, which receives this holder.
            val throwable = extra as DuplicateEntry?
            if (throwable != null) throw throwable.exception()
            val map = PackedMap.create(size, data as Array<Any?>, this)
            val th = extra as DuplicateEntry?
            if (th != null) throw th.exception()
            return map
        }

    fun intervalAt(number: Int): Interval {
        // number is a global item index, checked against the total item count.
        if (number < 0 || number >= size) {
            Preconditions.throwIndexOutOfBoundsException("Index $number, size $size")
        }
        // Reuses the interval cached in extra when it still covers number, so nearby lookups skip
        // the binary search; e.g. a cached interval at 10 of size 5 serves 10..14.
        val extra = extra as Interval?
        var res: Interval
        if (extra == null || extra.startIndex + extra.size <= number || extra.startIndex > number) {
            val candidates = data as GrowableArray<Interval>
            val index = LazyContent.binarySearch(number, candidates)
            res = candidates.content[index] as Interval
            // Caches the found interval for the next call.
            this.extra = res
        } else {
            res = extra
        }
        return res
    }

    fun indexOf(key: Any?): Int {
        val keys = data as KeyIndexMap
        // Returns the index stored for key, or -1 when the key is outside the loaded range.
        val index = keys.findKeyIndex(key)
        if (index >= 0) return keys.values[index]
        return -1
    }

    fun loadImageAttributes(result: AttributeSet?, defStyle: Int) {
        val view = data as ImageView
        val context = view.context
        val attributes = AppCompatR.styleable.AppCompatImageView
        // The typed array is also passed to saveAttributeDataForStyleable, and the finally block
        // recycles it whether reading succeeds or throws.
        val attrs = TintTypedArray.obtainStyledAttributes(context, result, attributes, defStyle)
        val a = attrs.wrappedTypeArray
        val context1 = view.context
        val c = attrs.wrappedTypeArray
        ViewCompat.saveAttributeDataForStyleable(view, context1, attributes, result, c, defStyle, 0)
        try {
            var drawable = view.drawable
            // A drawable from the attributes is only loaded when the view has no drawable yet, so
            // an existing image is kept.
            if (drawable == null) {
                val id = a.getResourceId(1, -1)
                if (id != -1) {
                    drawable = AppCompatResources.getDrawable(view.context, id)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (a.hasValue(2)) {
                ImageViewCompat.setImageTintList(view, attrs.getColorStateList(2))
            }
            if (a.hasValue(3)) {
                // Reads the mode with -1 as its default and passes it to parseTintMode with a null
                // fallback.
                val drawTintMode = a.getInt(3, -1)
                ImageViewCompat.setImageTintMode(view, DrawableUtils.parseTintMode(drawTintMode, null))
            }
        } finally {
            attrs.recycle()
        }
    }

    fun put(key: Any?, value: Any?) {
        // Counts slots for one more pair; e.g. with 3 entries, 8 slots are needed, so an array of
        // 6 grows through expandedCapacity.
        val freeIndex = (size + 1) * 2
        if (freeIndex > (data as Array<*>).size) {
            val updatedData = Arrays.copyOf(
                (data as Array<Any?>),
                CollectionSizing.expandedCapacity((data as Array<Any?>).size, freeIndex)
            )
            data = updatedData
        }
        // The pair is checked after any growth but before writing, so a rejected pair leaves size
        // unchanged.
        EntryChecks.checkEntryNotNull(key, value)
        (data as Array<Any?>)[size * 2] = key
        (data as Array<Any?>)[size * 2 + 1] = value
        size++
    }

    fun putAll(from: Collection<Map.Entry<Any?, Any?>>) {
        // Grows once for all incoming pairs, so the put calls below do not each copy the array.
        val newSize = (from.size + size) * 2
        if (newSize > (data as Array<*>).size) {
            val newValue = Arrays.copyOf(
                (data as Array<Any?>),
                CollectionSizing.expandedCapacity((data as Array<Any?>).size, newSize)
            )
            data = newValue
        }
        for (entry in from) {
            put(entry.key, entry.value)
        }
    }

    fun returnWrapper(
        readPointer: Int,
        dispatcher: (Int, Int, Int, Int) -> Unit
    ) {
        // Compares the low 26 bits of readPointer with the low 26 bits of each record's third
        // long, where insertEntry stores methodId.
        val target = readPointer and 0x3FFFFFF
        val entries = data as LongArray
        val size = size
        var i = 0
        // Records are three longs each. The first match passes phase, callMethodId, callSize and
        // returnValue, unpacked as insertEntry packed them, to dispatcher and ends the scan; with
        // no match, dispatcher is never called.
        while (i < entries.size - 2 && i < size) {
            if (entries[i + 2].toInt() and 0x3FFFFFF == target) {
                dispatcher(
                    (entries[i] shr 0x20).toInt(),
                    entries[i].toInt(), (entries[i + 1] shr 0x20).toInt(),
                    entries[i + 1].toInt()
                )
                return
            }
            i += 3
        }
        return
    }

    val pathOffset: String
        get() {
            val sb = StringBuilder()
            sb.append("\$")

            // Walks size + 1 elements, so here size is the index of the deepest element rather
            // than a count.
            val limit = size + 1

            for (index in 0 until limit) {
                val element = (data as Array<Any?>)[index]
                // A list descriptor appends [i] unless its stored index is -1. Any other
                // descriptor appends .name when its index is non-negative. Every other element
                // except the tombstone is printed as a quoted key, giving paths such as
                // $.items[2]['id'].
                if (element is SerialDescriptor) {

                    if (element.kind == StructureKind.LIST) {
                        if ((extra as IntArray)[index] != -1) {
                            sb.append("[")
                            sb.append((extra as IntArray)[index])
                            sb.append("]")
                        }
                    } else {
                        val elementIndex = (extra as IntArray)[index]
                        if (elementIndex >= 0) {
                            sb.append(".")
                            sb.append(element.getElementName(elementIndex))
                        }
                    }
                } else if (element !== PathTombstone.INSTANCE) {
                    sb.append("['")
                    sb.append(element)
                    sb.append("']")
                }
            }
            return sb.toString()
        }

    override fun toString(): String {
        // Kind 4 prints code, message and body on indented lines, kind 5 prints the path, and kind
        // 6 prints a status line such as HTTP/1.1 404 Not Found.
        if (kind == 4) {
            val result = StringBuilder()
            result.append("\n            HTTP Code:    ")
                .append(size)
                .append("\n            HTTP Message: ")
                .append(data as String?)
                .append("\n            Error Body: {\n                ")
                .append(extra as String?)
                .append("\n            }\n        ")
            return result.toString()
        } else if (kind == 5) {
            return pathOffset
        } else if (kind == 6) {
            return StringBuilder().apply {
                // Any protocol other than HTTP/1.0, including null, is printed as HTTP/1.1.
                if ((extra as Protocol?) === Protocol.HTTP_1_0) append("HTTP/1.0")
                else append("HTTP/1.1")
                append(' ').append(size).append(' ').append(data as String?)
            }.toString()
        }

        return super.toString()
    }

    val hasStatefulTint: Boolean
        get() {
            // True only for the color list form whose list varies by state; the shader form
            // returns false.
            if ((data as Shader?) == null) {
                val list = extra as ColorStateList?
                if (list != null && list.isStateful) {
                    return true
                }
            }
            return false
        }

    fun build(): ValueRecord {
        if (!"".isEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        // Casts extra to Long and data to String, so the holder must have been filled with those
        // types.
        return ValueRecord(size, extra as Long, data as String)
    }

    companion object {

        /**
         * Attribute namespace used below to test whether each gradient attribute is present in the
         * XML before reading it.
         */
        private const val XML_NAMESPACE = "http://schemas.android.com/apk/res/android"

        /**
         * Appends a record of three longs. When [exceptionType] is not negative, the newest
         * earlier record whose low 26 bits equal it gets the distance to the new record.
         */
        fun insertEntry(
            holder: TaggedValue,
            methodId: Int,
            phase: Int,
            callMethodId: Int,
            callSize: Int,
            returnValue: Int,
            exceptionType: Int
        ) {
            val tmpEntries = holder.data as LongArray
            // size counts longs, not records, so each record advances it by 3.
            val tmpIndex = holder.size
            val newSize = tmpIndex + 3
            holder.size = newSize
            // Grows data and extra together to at least double their length, so both keep the same
            // length; extra must already be a LongArray.
            if (tmpEntries.size <= newSize) {
                val expandedSize = max(tmpEntries.size * 2, newSize)
                holder.data = Arrays.copyOf(tmpEntries, expandedSize)
                holder.extra = Arrays.copyOf(holder.extra as LongArray, expandedSize)
            }
            val entries = holder.data as LongArray
            // phase goes in the high 32 bits and callMethodId in the low 32. The mask keeps a
            // negative callMethodId from filling the high half with sign bits.
            val value1 = (phase.toLong() shl 32) or (callMethodId.toLong() and 0xFFFFFFFFL)
            val value2 = (returnValue.toLong() and 0xFFFFFFFFL) or (callSize.toLong() shl 32)
            // Only the low 26 bits of exceptionType are kept.
            val count = exceptionType and 0x3FFFFFF

            entries[tmpIndex] = value1
            entries[tmpIndex + 1] = value2
            // Sets bit 61, places count at bits 26..51 and methodId's low 26 bits at 0..25; bits
            // 52..60 start at zero.
            entries[tmpIndex + 2] =
                (0L shl 63) or (0L shl 62) or (1L shl 61) or (0L shl 52) or
                        (count.toLong() shl 26) or (methodId.toLong() and 0x3FFFFFFL)
            // Searches newest first for an earlier record whose methodId bits equal count; e.g. a
            // new record at index 9 that matches one at 3 stores 6 there.
            if (exceptionType >= 0) {
                var index = tmpIndex - 3
                while (index >= 0) {
                    val slot = index + 2
                    val entry = entries[slot]
                    if ((entry.toInt() and 0x3FFFFFF) == count) {
                        // bits 52..60 hold the distance to the newer record
                        entries[slot] = (entry and (0x1FFL shl 52).inv()) or
                                (((tmpIndex - index) and 0x1FF).toLong() shl 52)
                        return
                    }
                    index -= 3
                }
            }
        }

        /**
         * Inflates either a color state list or a gradient shader from an XML resource.
         */
        @Throws(IOException::class, XmlPullParserException::class)
        fun fromXml(
            resources: Resources,
            resId: Int,
            theme: Resources.Theme?
        ): TaggedValue {
            val parser = resources.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            var type: Int
            do {
                // Skips forward to the first start tag or to the document end; reaching the end
                // first means the resource has no root element.
                type = parser.next()
            } while (type != 2 && type != 1)
            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val tag4 = parser.name
            // A selector root becomes a color state list; any root other than gradient or selector
            // is rejected.
            if (tag4 != "gradient") {
                if (tag4 != "selector") {
                    throw XmlPullParserException(
                        "${parser.positionDescription}: unsupported complex color tag $tag4"
                    )
                }
                val colorStateList = ColorStateListInflaterCompat.createFromXmlInner(
                    resources,
                    parser,
                    attrs,
                    theme,
                )
                // Returned in color list form, with the list's default color kept in size.
                return TaggedValue(null, colorStateList, colorStateList.defaultColor)
            }

            val gradientTag = parser.name
            if (gradientTag != "gradient") throw XmlPullParserException(
                "${parser.positionDescription}: invalid gradient color tag $gradientTag"
            )
            val a = TypedArrayUtils.obtainAttributes(resources, theme, attrs, CoreR.styleable.GradientColor)
            val hasCenterColor: Boolean
            // Each attribute is read from the typed array only when it is present in the XML;
            // otherwise it defaults to zero.
            val startX = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "startX"
                ) != null)
                a.getFloat(8, 0.0f) else 0.0f
            val startY = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "startY"
                ) != null)
                a.getFloat(9, 0.0f) else 0.0f
            val endX = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "endX"
                ) != null)
                a.getFloat(10, 0.0f) else 0.0f
            val endY = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "endY"
                ) != null)
                a.getFloat(11, 0.0f) else 0.0f
            val centerX = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "centerX"
                ) != null)
                a.getFloat(3, 0.0f) else 0.0f
            val centerY = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "centerY"
                ) != null)
                a.getFloat(4, 0.0f) else 0.0f
            val gradientType =
                if (parser.getAttributeValue(
                        XML_NAMESPACE,
                        "type"
                    ) != null
                ) a.getInt(2, 0) else 0
            val startColor =
                if (parser.getAttributeValue(
                        XML_NAMESPACE,
                        "startColor"
                    ) != null
                ) a.getColor(0, 0) else 0
            // Presence, not value, decides below between three and two color stops.
            if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "centerColor"
                ) != null
            ) {
                hasCenterColor = true
            } else {
                hasCenterColor = false
            }
            val centerColor = if (parser.getAttributeValue(
                    XML_NAMESPACE,
                    "centerColor"
                ) != null
            ) a.getColor(7, 0) else 0
            val endColor =
                if (parser.getAttributeValue(
                        XML_NAMESPACE,
                        "endColor"
                    ) != null
                ) a.getColor(1, 0) else 0
            val tileModeInt =
                if (parser.getAttributeValue(
                        XML_NAMESPACE,
                        "tileMode"
                    ) != null
                ) a.getInt(6, 0) else 0
            val gradientRadius =
                if (parser.getAttributeValue(
                        XML_NAMESPACE,
                        "gradientRadius"
                    ) != null
                ) a.getFloat(5, 0.0f) else 0.0f
            // Recycled before the child loop, which obtains its own typed array for each item.
            a.recycle()
            // Only item tags directly inside the gradient count. The loop ends at the document end
            // or at an end tag that drops below the child depth.
            val innerDepth: Int = parser.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val next = parser.next()
                if (next == 1) {
                    break
                }
                val depth = parser.depth
                if (depth < innerDepth && next == 3) {
                    break
                }
                if (next == 2 && depth <= innerDepth && parser.name == "item") {
                    val result = TypedArrayUtils.obtainAttributes(
                        resources,
                        theme,
                        attrs,
                        CoreR.styleable.GradientColorItem
                    )
                    val hasColor = result.hasValue(0)
                    val hasOffset = result.hasValue(1)
                    // Each item must carry both color and offset, or inflation fails.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(
                            parser.positionDescription +
                                    ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                        )
                    }
                    val itemColor = result.getColor(0, 0)
                    val rawOffset = result.getFloat(1, 0.0f)
                    result.recycle()
                    colors.add(itemColor)
                    offsets.add(rawOffset)
                }
            }
            // Item stops take precedence; when there are none, the start color, the optional
            // center color and the end color form the gradient.
            val e = (if (colors.size > 0) GradientStops(colors, offsets) else null)
                ?: (if (hasCenterColor) GradientStops(
                    startColor, centerColor, endColor
                ) else GradientStops(startColor, endColor))
            val value = when (gradientType) {
                1 -> {
                    // A radial gradient needs a positive radius, so a missing radius stays 0 and
                    // fails here.
                    if (gradientRadius <= 0.0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    }
                    // Tile mode 1 maps to REPEAT, 2 to MIRROR, and 0 or any other value to CLAMP.
                    RadialGradient(
                        centerX,
                        centerY,
                        gradientRadius,
                        e.colors as IntArray,
                        e.offsets as FloatArray?,
                        if (tileModeInt != 0) if (tileModeInt != 1) if (tileModeInt != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR else Shader.TileMode.REPEAT else Shader.TileMode.CLAMP
                    )
                }

                2 -> {
                    // Sweep gradients use only the center and the stops; start and end points,
                    // radius and tile mode are ignored.
                    SweepGradient(
                        centerX,
                        centerY,
                        e.colors as IntArray,
                        e.offsets as FloatArray?
                    )
                }

                else -> {
                    // Any type other than 1 or 2 builds a linear gradient from the start point to
                    // the end point.
                    LinearGradient(
                        startX,
                        startY,
                        endX,
                        endY,
                        e.colors as IntArray,
                        e.offsets as FloatArray?,
                        if (tileModeInt != 0) if (tileModeInt != 1) if (tileModeInt != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR else Shader.TileMode.REPEAT else Shader.TileMode.CLAMP
                    )
                }
            }
            // Returned in shader form, so the color list slot stays null and the default color is
            // 0.
            return TaggedValue(value, null, 0)
        }
    }
}
