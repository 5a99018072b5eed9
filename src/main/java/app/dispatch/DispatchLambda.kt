/*
 * Implements one Function1 whose behaviour is picked by the `switch` code fixed at construction,
 * with `first` and `second` as captured values and `p1` as the call argument. Most branches cast
 * these captured values to the types that branch expects, so a code paired with the wrong values
 * fails with ClassCastException. Register-style branches (0, 8, 9, 10) return a CaptureLambda
 * built with the same captured pair, which the caller keeps to undo the registration later. Branch
 * 3 is a line-by-line state machine over ThreadParser, and branch 27 creates a branch-26 instance
 * of this class as its draw block.
 */
package app.dispatch

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.p_2
import app.anim.Holder5
import app.animation.AnimationBlock
import app.blocks.BlockLambda
import app.cache.DrawCacheScope
import app.debug.DebugLog
import app.debug.DebugTarget
import app.dispatch2.CallbackLambda
import app.dispatch2.ErrorSink
import app.dispatch2.LayoutScope
import app.dispatch2.LayoutState
import app.draw.DrawingScope
import app.draw.NodeRef
import app.drawing.CanvasContext
import app.events.ChangeEvent
import app.focus.FocusMode
import app.focus.FocusState
import app.focus.KeyMatcher
import app.geometry.PackedSize
import app.graphics.LayoutFactory
import app.graphics.LayoutResult
import app.graphics.Measure
import app.graphics.Measure2
import app.grid.SizeEntry
import app.grid.SizeMapper
import app.grid.SizeTable
import app.input.KeyEvents
import app.input.KeyInput
import app.items.ItemLambda
import app.lambdas.ComposableContent
import app.motion.AnimationTarget
import app.motion.DisposeResult
import app.navigation.FocusManager
import app.navigation.FocusManagerImpl
import app.outline.Holder4
import app.outline.OutlineDefaults
import app.owner.ContextOwner
import app.parse.ThreadParser
import app.platform.Binding
import app.platform.ConfigurationCallbacks
import app.platform.ContentLambda
import app.platform.FrameCallback
import app.platform.FrameSource
import app.platform.Holder
import app.platform.KeyboardControllerImpl
import app.platform.Lazy2
import app.platform.MemoryCallbacks
import app.platform.SizeState
import app.platform.Source
import app.platform.ViewTreeOwners
import app.popup.PopupLayout
import app.popup.PopupResult
import app.popup.PositionProvider
import app.render.RenderState
import app.runtime.Provider2
import app.saveable.Provider
import app.saveable.StateRegistry
import app.selection.Controller
import app.task.TaskCancelledException
import app.task2.CancellableJob
import app.text.Node
import app.text.TextValue
import app.ui.ValueHolder
import app.unit.LayoutDirection
import app.unit.Measurement
import app.unit.Offsets
import app.view.InsetsAnimationProxy
import app.view.InsetsApi
import app.view.ViewCompatState
import app.work.TaskState
import com.bugsnag.android.ErrorType
import com.bugsnag.android.b2_2
import com.bugsnag.android.c1_2
import com.bugsnag.android.l1_2
import com.bugsnag.android.n1_2
import com.bugsnag.android.r3_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import unnamed.ThreadStates

/**
 * Any code outside 0..28 falls to the else branch, which launches an animation, so a mistyped code
 * does not throw but silently runs that branch.
 */
class DispatchLambda(val switch: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Depending on the code, the result is Unit, a Boolean handled flag, a CaptureLambda, or a
     * computed value, and the caller must read it according to the code it used.
     */
    override fun invoke(p1: Any?): Any? {
        when (switch) {
            0 -> {
                // Branch 0: the holder's count tracks how many callers attached it to views, and
                // only the call that sees count 0 installs the listener; later calls just
                // increment the count.
                val holder = first as InsetsHolder
                val view = second as View
                val listener = holder.listener
                if (holder.count == 0) {
                    ViewCompatState.animators
                    InsetsApi.setOnApplyWindowInsetsListener(view, listener)
                    // Insets can be requested right away only when the view is attached; the
                    // listener is also registered for attach-state changes so it is told of later
                    // attach and detach.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    // A null listener clears the animation callback instead of wrapping null in a
                    // proxy.
                    view.setWindowInsetsAnimationCallback(
                        if (listener != null) InsetsAnimationProxy(listener) else null
                    )
                }
                // The count is raised after the check, so only the very first call sees 0; the
                // returned CaptureLambda gets the same holder and view.
                holder.count++
                return CaptureLambda(0, holder, view)
            }
            1 -> {
                // Branch 1: compareAndSet stores the reason only while stopReason still holds
                // -256, so the first recorded reason wins and later ones are ignored; the job is
                // cancelled either way.
                if (p1 is TaskCancelledException) {
                    (first as TaskState).stopReason.compareAndSet(-256, p1.reason)
                }
                (second as CancellableJob).cancel(false)
                return Unit
            }
            2 -> {
                // Branch 2: exitInfo stays null, and nothing is forwarded, unless the event's u
                // field and a token are both present.
                var exitInfo: ApplicationExitInfo? = null
                val event = (p1 as c1_2).u
                if (event != null) {
                    val holder = first as ValueHolder
                    val context = holder.value as Context
                    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Platform call: pid 0 asks for records of any process of this package, capped
                    // at 100 entries.
                    val exitInfos = am.getHistoricalProcessExitReasons(context.packageName, 0, 100)
                    val token = event.s.y?.u?.toByteArray(Charsets.UTF_8)
                    if (token != null) {
                        // Matching by the UTF-8 token bytes is tried first; failing that, the
                        // first record whose pid equals holder.level is used.
                        exitInfo = ValueHolder.findExitInfo(exitInfos, token)
                            ?: exitInfos.firstOrNull { it.pid == holder.level }
                    }
                }
                // Only a found record is forwarded, wrapped in l1_2, to a() on second.
                if (exitInfo != null) {
                    (second as n1_2).a(l1_2(exitInfo))
                }
                return Unit
            }
            3 -> {
                // Branch 3 runs once per text line; parser.state is 1 while waiting for a quoted
                // header, 2 while reading lines that start with '|', and 3 while reading frames.
                val parser = first as ThreadParser
                val threadMap = parser.threadInfo as HashMap<*, *>
                val line = (p1 as String).trim()
                // Lines are trimmed first, so a whitespace-only line also ends the block: the
                // finished r3_2 goes to the sink, the info map is cleared and the parser waits for
                // the next header.
                if (line.isEmpty()) {
                    val thread = parser.current as r3_2?
                    if (thread != null) {
                        (second as ErrorSink).accept(thread)
                    }
                    parser.current = null
                    threadMap.clear()
                    parser.state = 1
                } else {
                    when (parser.state) {
                        // Waiting for a thread header line
                        1 -> {
                            // In state 1 any line not starting with a quote is ignored. For
                            // `"main" prio=5 (x)` the last quote is at index 5, so the name is
                            // main and parseInfo receives " prio=5 ", the text between that quote
                            // and '('.
                            if (line[0] == '"') {
                                val threadEndIndex = line.lastIndexOf('"')
                                val stateStart = threadEndIndex + 1
                                val lastIndex = line.indexOf('(', stateStart)
                                // With no '(' after the name, the whole rest of the line is used.
                                val stateText = line.substring(stateStart, if (lastIndex != -1) lastIndex else line.length)
                                parser.parseInfo(stateText)
                                val threadName = line.substring(1, threadEndIndex)
                                parser.current =
                                    r3_2(
                                        null,
                                        threadName,
                                        ErrorType.ANDROID,
                                        parser.threadState(),
                                        parser.config as b2_2,
                                    )
                                // After a header the parser moves to state 2 for the lines that
                                // follow it.
                                parser.state = 2
                            }
                        }
                        // Reading the thread information lines
                        2 -> {
                            // The first line without a leading '|' both ends the detail lines and
                            // is parsed as the first frame in this same call.
                            if (line[0] != '|') {
                                parser.state = 3
                                val thread = parser.current as r3_2?
                                if (thread != null) {
                                    // A tid entry takes precedence over sysTid; if neither was
                                    // parsed an empty string is stored.
                                    thread.s.s = threadMap["tid"] as String? ?: threadMap["sysTid"] as String? ?: ""
                                }
                                val stateThread = parser.current as r3_2?
                                if (stateThread != null) {
                                    stateThread.s.w = ThreadStates.describe(parser.threadState())
                                }
                                // Lines that parseFrame turns into null are dropped, as are frames
                                // when x is null.
                                val frame = parser.parseFrame(line)
                                if (frame != null) {
                                    val frameThread = parser.current as r3_2?
                                    if (frameThread != null) {
                                        frameThread.s.x?.add(frame)
                                    }
                                }
                            } else {
                                // Lines starting with '|' go to parseInfo and the state stays 2.
                                parser.parseInfo(line)
                            }
                        }
                        // Reading the stack frames
                        3 -> {
                            // State 3 lasts until the next blank line, and each non-null frame is
                            // appended in order.
                            val frame = parser.parseFrame(line)
                            if (frame != null) {
                                val thread = parser.current as r3_2?
                                if (thread != null) {
                                    thread.s.x?.add(frame)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                // Branch 4: line.level is the first item index and startSlot sums the spans.
                // Example: level 10 with spans [2,1,3] yields items 10, 11 and 12 with constraints
                // for slots (0,2), (2,1) and (3,3).
                val lineIndex = (p1 as Number).toInt()
                val line = (first as ThreadParser).lineConfiguration(lineIndex)
                var itemIndex = line.level
                val spans = line.value as List<*>
                val list = ArrayList<Pair<Int, Measurement>>(spans.size)
                val table = second as SizeTable
                var startSlot = 0
                for (i in 0 until spans.size) {
                    val span = (spans[i] as SizeEntry).packed.toInt()
                    list.add(Pair(itemIndex, Measurement(table.constraintsFor(startSlot, span))))
                    itemIndex++
                    startSlot += span
                }
                return list
            }
            5 -> {
                // Branch 5: one item is measured with constraints for its span starting at slot 0,
                // and the mapper's own spacing is used.
                val itemIndex = (p1 as Number).toInt()
                val table = first as SizeTable
                val parser = table.parser
                val state = parser.state
                val span = parser.itemSpan(itemIndex)
                val constraints = table.constraintsFor(0, span)
                val mapper = second as SizeMapper
                return mapper.measure(itemIndex, 0, span, mapper.spacing, constraints)
            }
            6 -> {
                val popup = first as PopupLayout
                // Branch 6: the provider is set before updatePosition, so the update runs with the
                // new provider.
                popup.setPositionProvider(second as PositionProvider)
                popup.updatePosition()
                return PopupResult()
            }
            7 -> {
                // Branch 7: the call argument supplies the map that is combined with the captured
                // registry and provider.
                return RenderState(first as StateRegistry, p1 as Map<*, *>, second as Provider)
            }
            8 -> {
                val state = first as RenderState
                val key = second
                // Branch 8: the key is added now, and the returned CaptureLambda gets the same
                // state and key.
                state.keys.add(key)
                return CaptureLambda(1, state, key)
            }
            9 -> {
                val context = first as Context
                val cb = second as ConfigurationCallbacks
                // Branches 9 and 10 register on the application context, not the given one; each
                // returns a CaptureLambda holding the same context and callback pair.
                context.applicationContext.registerComponentCallbacks(cb)
                return CaptureLambda(2, context, cb)
            }
            10 -> {
                val context = first as Context
                val cb = second as MemoryCallbacks
                context.applicationContext.registerComponentCallbacks(cb)
                return CaptureLambda(3, context, cb)
            }
            11 -> {
                // Branch 11: the source is wrapped in a CallbackLambda with code 7 before being
                // bound to the provider.
                return Binding(first as Provider2, CallbackLambda(second as Source, 7))
            }
            12 -> {
                val binding = first as Binding
                // Branch 12: under the binding's lock it is marked disposed and every node entry
                // whose get() returns a node has its pending value released; entries returning
                // null are skipped.
                synchronized(binding.lock) {
                    binding.disposed = true
                    val nodes = binding.nodes
                    val content = nodes.content
                    val size = nodes.size
                    for (i in 0 until size) {
                        val node = (content[i] as NodeRef).get() as Node?
                        if (node != null) {
                            val pending = node.pending
                            if (pending != null) {
                                node.release(pending)
                                // pending is nulled after release, so the same value is not
                                // released twice.
                                node.pending = null
                            }
                        }
                    }
                    // The list is emptied while still holding the lock; the source state is reset
                    // afterwards, outside it.
                    binding.nodes.clear()
                }
                val state = (second as Source).state
                state.current.set(null)
                state.queue.reset()
                return Unit
            }
            13 -> {
                val source = first as FrameSource
                val callback = second as FrameCallback
                synchronized(source.lock) {
                    // Branch 13: the callback is removed only while source.lock is held.
                    source.callbacks.remove(callback)
                }
                return Unit
            }
            // Branch 14: the callback is removed directly from the holder's Choreographer.
            14 -> {
                ((first as Holder).choreographer as Choreographer).removeFrameCallback(second as FrameCallback)
                return Unit
            }
            15 -> {
                // Branch 15 does nothing once the wrapper is disposed. The first call only stores
                // the lifecycle registry and adds the wrapper to it; later calls set content only
                // when registry.d compares at or above p_2.CREATED. lastContent is updated on
                // every call either way.
                val owners = p1 as ViewTreeOwners
                val content = second as Function2<*, *, *>
                val wrapper = first as Lazy2
                if (!wrapper.disposed) {
                    val registry = owners.owner.lifecycleRegistry()
                    wrapper.lastContent = content
                    if (wrapper.addedLifecycle == null) {
                        wrapper.addedLifecycle = registry
                        registry.a(wrapper)
                    } else if (registry.d.compareTo(p_2.CREATED) >= 0) {
                        wrapper.composition.setContent(
                            ComposableContent(-2000640158, ContentLambda(wrapper, content, 1), true)
                        )
                    }
                }
                return Unit
            }
            16 -> {
                // Branch 16: the job is cancelled before the event is offered; trySend does not
                // suspend, and its result is ignored, so a refused event is dropped.
                val event = p1 as ChangeEvent
                (first as Job).cancel(null)
                (second as ProducerScope<ChangeEvent>).trySend(event)
                return Unit
            }
            17 -> {
                // Branch 17: the callback runs only when the new value differs from first by
                // equals, so null followed by null does nothing.
                val value = p1 as TextValue?
                if (first as TextValue? != value) {
                    (second as Function1<Any?, Any?>).invoke(value)
                }
                return Unit
            }
            18 -> {
                // Branch 18: only a BACK key-up while the focus mode is Selection is handled, by
                // clearing the selection; every other key returns false.
                val event = (p1 as KeyInput).nativeEvent
                var handled = false
                if ((first as FocusState).mode() == FocusMode.Selection &&
                    event.keyCode == KeyEvent.KEYCODE_BACK &&
                    KeyEvents.type(event) == KeyEvent.ACTION_UP
                ) {
                    (second as Controller).select(null)
                    handled = true
                }
                return handled
            }
            19 -> {
                val event = (p1 as KeyInput).nativeEvent
                val focusManager = first as FocusManager
                var handled = false
                val device = event.device
                // Only key-down events from a physical D-pad that are not plain keyboard input
                if (device != null &&
                    device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual &&
                    KeyEvents.type(event) == 2 &&
                    event.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    // Each D-pad direction maps to a moveFocus code, and moveFocus's result
                    // becomes the handled flag; CENTER shows the keyboard when a controller exists
                    // and always counts as handled.
                    if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_UP, event)) {
                        handled = (focusManager as FocusManagerImpl).moveFocus(5)
                    } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                        handled = (focusManager as FocusManagerImpl).moveFocus(6)
                    } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                        handled = (focusManager as FocusManagerImpl).moveFocus(3)
                    } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                        handled = (focusManager as FocusManagerImpl).moveFocus(4)
                    } else if (KeyMatcher.matches(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                        val keyboardController = (second as FocusState).keyboardController
                        if (keyboardController != null) {
                            (keyboardController as KeyboardControllerImpl).show()
                        }
                        handled = true
                    }
                }
                return handled
            }
            20 -> {
                // Branch 20: all the work is left to CaptureLambda code 4, given the same captured
                // pair.
                return CaptureLambda(4, first, second)
            }
            21 -> {
                // Branches 21 and 22 differ only in whether the offset comes from Measure or from
                // Measure2.
                LayoutScope.place(p1 as LayoutScope, first as LayoutState, (second as Measure).offset)
                return Unit
            }
            22 -> {
                LayoutScope.place(p1 as LayoutScope, first as LayoutState, (second as Measure2).offset)
                return Unit
            }
            23 -> {
                val index = (p1 as Number).toInt()
                // Branch 23: the index must be within the list, or get throws
                // IndexOutOfBoundsException.
                return (first as ItemLambda).invoke((second as List<*>)[index])
            }
            24 -> {
                // Branch 24: a null string is printed as "null" by the concatenation.
                DebugLog.log(p1 as DebugTarget, (first as String?) + ", " + (second as String?))
                return Unit
            }
            25 -> {
                val scope = p1 as DrawingScope
                // Branch 25: drawing is clipped to a horizontal band around the content; a content
                // width of zero or less draws without clipping.
                val contentSize = ((first as SizeState).get() as PackedSize).packed
                val contentWidth = PackedSize.width(contentSize)
                val zero = 0.0f
                if (contentWidth > 0.0f) {
                    val padding = scope.toPx(OutlineDefaults.padding)
                    val canvasScope = scope.canvasScope
                    // Example: padding 4, alignment padding 10 and width 100 give start 6 and
                    // right 114. In LTR left is 6. In RTL on a 300-wide canvas, left is
                    // 300-114=186 and right is 300-6=294.
                    val start = scope.toPx((second as Alignment).paddingFor(scope.layoutDirection)) - padding
                    val two = 2f
                    var right = padding * two + (contentWidth + start)
                    val left = when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> PackedSize.width(canvasScope.size()) - right
                        else -> if (start < 0.0f) 0.0f else start
                    }
                    when (scope.layoutDirection) {
                        LayoutDirection.Rtl ->
                            right = PackedSize.width(canvasScope.size()) - (if (!(start < 0.0f)) start else zero)
                        else -> {}
                    }
                    val contentHeight = PackedSize.height(contentSize)
                    // The band is centred on y 0, so a height of 40 gives top -20 and bottom 20.
                    val top = -contentHeight / two
                    val bottom = contentHeight / two
                    val canvasContext = canvasScope.context
                    // Both the context state and the canvas are saved before clipping and restored
                    // in finally, so the clip is removed even if drawContent throws.
                    val canvasSave = canvasContext.saveState()
                    canvasContext.canvas().save()
                    try {
                        ((canvasContext.owner as ContextOwner).context as CanvasContext).canvas()
                            .clipRect(left, top, right, bottom, 0)
                        scope.drawContent()
                    } finally {
                        canvasContext.canvas().restore()
                        canvasContext.restoreState(canvasSave)
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }
            26 -> {
                // Branch 26: the captured layout result is drawn with the holder's current value.
                LayoutResult.draw(p1 as DrawTarget, first as LayoutResult, (second as Holder4).current())
                return Unit
            }
            27 -> {
                val cacheScope = p1 as DrawCacheScope
                // Branch 27: the layout result is built here from the current size and direction
                // and captured by a branch-26 lambda, so each draw reuses it.
                val result = (first as LayoutFactory).create(
                    cacheScope.scope.size(),
                    cacheScope.scope.layoutDirection,
                    cacheScope
                )
                val holder = second as Holder4
                val drawer = DispatchLambda(26, result, holder)
                return cacheScope.onDraw(BlockLambda(drawer, 21))
            }
            28 -> {
                val placement = p1 as LayoutScope
                val state = first as LayoutState
                // Branch 28: alpha comes from the holder's progress, and the scope is attached to
                // the state before placement.
                val alpha = (second as Holder5).progress.floatValue()
                val offset = 0L
                LayoutScope.attach(placement, state)
                // With offset 0 the packed expression evaluates to 0 before it is added to
                // state.position.
                state.placeAt(
                    Offsets.plus(offset and 0xffffffffL or (offset shl 32), state.position),
                    alpha,
                    null,
                )
                return Unit
            }
            else -> {
                // Any other code: UNDISPATCHED starts AnimationBlock in the calling thread until
                // its first suspension, and a new DisposeResult is returned.
                val scope = first as CoroutineScope
                val target = second as AnimationTarget
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = AnimationBlock(target, null))
                return DisposeResult()
            }
        }
    }
}
