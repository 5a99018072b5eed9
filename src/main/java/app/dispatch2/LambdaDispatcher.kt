/*
 * Bundles many small no-argument actions into one function object: the constructor stores a case
 * number and one captured object, and invoke switches on that number, casts the capture to the
 * type that case expects and runs its body. Cases that end in a return hand back their value;
 * every other case finishes by returning Unit. Several cases walk hashed tables group by group
 * through their metadata words, and the observer and scheduler cases do their main work while
 * holding a lock. A capture whose type does not match the case fails with a ClassCastException at
 * the cast.
 */
package app.dispatch2

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.AttachedNodeHolder
import app.async.Awaiter
import app.async.AwaiterImpl
import app.async.ScopeCancellation
import app.chain.ChainAnchor
import app.chain.ChainSource
import app.collection.HashedMap
import app.collection.ObjectList
import app.counter.ItemCounter
import app.focus.FocusTarget
import app.graphics.GraphicsValue
import app.input.InputHost
import app.input.InputSession
import app.interop.Handle
import app.modifier.ChainNode
import app.node.ElementNode
import app.node.NodeInvalidation
import app.node.TreeNode
import app.observer.ChangeObserver
import app.observer.ObservedScope
import app.platform.PendingHolder
import app.platform.ScopeOwner
import app.popup.PopupHost
import app.position.PositionDispatcher
import app.runtime.ChangeSource
import app.runtime.ChangeTarget
import app.runtime.CompoundKey
import app.runtime.KeyedItem
import app.runtime.KeyedList
import app.runtime.Scheduler
import app.runtime.SchedulerState
import app.selection.SelectionNode
import app.source.SourceSpec
import app.target.ResultSpec
import app.task2.TaskHolder
import app.task2.TaskKey
import app.text.TextAction
import app.text.TextFieldModel
import app.toggle.ToggleHost
import app.toggle.ToggleNode
import app.tracking.InvalidationTracker
import app.tracking.TrackingKey
import app.vector.ArrayVector
import app.vector.GroupedItems
import app.vector.VectorList
import app.widget.WidgetState
import com.google.android.gms.internal.measurement.InternalHelpers
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// One function object whose body is chosen by caseIndex.
class LambdaDispatcher : Lambda<Any?>, () -> Any? {

    /**
     * Chooses which branch of invoke runs; values 0 to 28 have their own branches and any other
     * value falls through to the scheduler branch.
     */
    val caseIndex: Int
    /**
     * Single object each branch casts to the type it needs, so the case number and the capture
     * must be chosen together.
     */
    val capture: Any?

    constructor(capture: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.capture = capture
    }

    /**
     * Selects case 27 and stores source as the capture.
     */
    constructor(source: ChangeSource, target: ChangeTarget) : super(0) {
        this.caseIndex = 27
        this.capture = source
    }

    /**
     * Returns the value of the chosen branch, or Unit for branches that only have side effects.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val tree = (capture as TreeOwner).tree()
                val root = tree.root
                val childCount = (root.children() as VectorList).vector.size
                // Runs only when the root's current child count differs from the count recorded on
                // the tree.
                if (tree.lastChildCount != childCount) {
                    val entries = tree.trackedEntries
                    val values = entries.values
                    val metadata = entries.metadata
                    // A negative value means the table has no groups, so the scan is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        // Each metadata word describes eight slots; a byte below 0x80 marks a filled slot.
                        while (true) {
                            var word = metadata[group]
                            // Skips any word that has no filled slot at all, so empty groups cost
                            // a single test.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Yields 8 for every group before the last one and 7 for the last;
                                // for example, group 0 with lastGroup 0 gives 0.inv() = -1, and -1
                                // ushr 31 = 1, so 7 slots are scanned.
                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                var slot = 0
                                while (slot < slots) {
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as TrackedEntry).invalidated = true
                                    }
                                    word = word shr 8
                                    slot++
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // scan once it has been processed.
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Asks for a remeasure only when none is already pending.
                    if (!root.isMeasurePending()) {
                        root.requestRemeasure()
                    }
                }
            }
            1 -> {
                val entry = (capture as ValueEntryAccess.Entry)
                val handler = entry.handler
                return handler.process(entry, entry.value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            2 -> {
                val tracker = (capture as InvalidationTracker)
                val modifierKeys = tracker.pendingModifierKeys
                val modifiers = tracker.pendingModifiers
                val nodeKeys = tracker.pendingNodeKeys
                // The scheduled flag is cleared before the pending lists are processed.
                tracker.isScheduled = false
                // A set, so an element reached from several nodes or modifiers is invalidated only
                // once.
                val invalidated = HashSet<ElementNode>()
                val nodes = tracker.pendingNodes
                val nodeContent = nodes.content
                val nodeCount = nodes.size
                var i = 0
                while (i < nodeCount) {
                    val node = nodeContent[i] as TreeNode
                    // pendingNodeKeys runs parallel to pendingNodes: the key at index i belongs to
                    // the node at index i.
                    val key = nodeKeys.content[i] as TrackingKey
                    val tail = node.nodeChain.tail as ChainNode
                    // Detached chains are skipped, but their entries are still cleared below.
                    if (tail.isAttached) {
                        InvalidationTracker.collectInvalidations(tail, key, invalidated)
                    }
                    i++
                }
                // Each list is cleared together with its parallel key list, so the two stay
                // aligned for the next batch.
                nodes.clear()
                nodeKeys.clear()
                val modifierContent = modifiers.content
                val modifierCount = modifiers.size
                var j = 0
                while (j < modifierCount) {
                    val element = modifierContent[j] as ElementNode
                    val key = modifierKeys.content[j] as TrackingKey
                    if (element.isAttached) {
                        InvalidationTracker.collectInvalidations(element, key, invalidated)
                    }
                    j++
                }
                modifiers.clear()
                modifierKeys.clear()
                // Invalidation happens only after both lists are drained, so every element found
                // is handled exactly once.
                for (element in invalidated) {
                    element.invalidateTracking()
                }
            }
            3 -> {
                // Repeats the whole notification pass for as long as drainChanges reports more
                // changes.
                do {
                    val observer = capture as ChangeObserver
                    synchronized(observer.lock) {
                        // The isNotifying flag stops a nested call from starting a second pass
                        // while one is under way.
                        if (!observer.isNotifying) {
                            observer.isNotifying = true
                            try {
                                val scopes = observer.scopes as ArrayVector
                                val content = scopes.content
                                val size = scopes.size
                                var i = 0
                                while (i < size) {
                                    val scope = content[i] as ObservedScope
                                    val changed = scope.changedValues
                                    val onChanged = scope.onChanged
                                    val elements = changed.elements
                                    val metadata = changed.metadata
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        // Each metadata word describes eight slots; a byte below 0x80 marks a filled slot.
                                        while (true) {
                                            var word = metadata[group]
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                var slot = 0
                                                while (slot < slots) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Calls the scope's callback with each changed
                                                        // value; the same slot layout as case 0 is used.
                                                        onChanged(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                    slot++
                                                }
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each scope's changed set is emptied after its callback has
                                    // seen every entry.
                                    changed.clear()
                                    i += 1
                                }
                            } catch (e: Throwable) {
                                // Resets the flag before rethrowing, so a failing callback does
                                // not block later passes.
                                observer.isNotifying = false
                                throw e
                            }
                            observer.isNotifying = false
                        }
                    }
                } while (ChangeObserver.drainChanges(capture as ChangeObserver))
            }
            4 -> {
                val status = (capture as TreeNode).layoutStatus
                // Marks the main pass dirty, and the lookahead pass as well when one exists.
                status.mainPass.dirty = true
                val lookahead = status.lookaheadPass
                if (lookahead != null) {
                    lookahead.dirty = true
                }
            }
            5 -> {
                val popup = capture as PopupHost
                val coordinates = PopupHost.parentCoordinates(popup)
                // True only when the parent coordinates exist and are attached and the popup
                // content size is known.
                return coordinates != null && coordinates.isAttached() && popup.popupContentSize != null
            }
            6 -> {
                val node = (capture as AttachedNodeHolder).attachedNode
                if (node != null) {
                    NodeInvalidation.invalidate(node)
                }
            }
            7 -> ScopeCancellation.cancel((capture as ScopeOwner).scope, null)
            // Clears the holder's pending reference.
            8 -> (capture as PendingHolder).pending = null
            // Calls the function currently held in the reference, so the function that runs is the
            // one stored at call time, not at construction.
            9 -> ((capture as Ref.ObjectRef<*>).element as () -> Any?)()
            10 -> (capture as TextAction).perform()
            // Returns an empty array with one null slot for each source spec.
            11 -> return arrayOfNulls<ResultSpec>((capture as Array<SourceSpec>).size)
            12 -> return capture as GraphicsValue
            13 -> return capture as List<*>
            14 -> InternalHelpers.dispose(capture as Handle)
            15 -> return (capture as ChainSource).current()
            16 -> return ChainAnchor(capture as WidgetState, 0.0f)
            // Fetches the input method manager through the host view's context.
            17 -> return ((capture as InputHost).view as View).context
                .getSystemService("input_method") as InputMethodManager
            // The false flag creates the connection without full editor support.
            18 -> return BaseInputConnection((capture as InputSession).view, false)
            19 -> (capture as FocusTarget).refresh()
            20 -> {
                val node = capture as SelectionNode
                // Dropping the cached layout forces it to be rebuilt, and measure, placement and
                // the node itself are then all invalidated.
                node.cachedLayout = null
                NodeInvalidation.invalidateMeasure(node)
                NodeInvalidation.invalidatePlacement(node)
                NodeInvalidation.invalidate(node)
                return true
            }
            21 -> {
                val dispatcher = capture as PositionDispatcher
                // Clears the pending callback before dispatching, so a new callback can be queued
                // while this one runs.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    // The trace section is closed even when dispatch throws.
                    Trace.endSection()
                }
            }
            22 -> {
                (capture as ToggleHost).toggled.setValue(((capture as ToggleHost).toggled.getValue() as Boolean).not())
            }
            23 -> NodeInvalidation.invalidate(capture as ToggleNode)
            24 -> return (capture as TextFieldModel).state.current.snapshot()
            25 -> return (capture as TaskHolder).registry.lookup(TaskKey.DEFAULT)
            26 -> {
                val itemCounter = (capture as ItemCounter)
                // Increments only when the counter still equals the expected count, so a counter
                // that has moved on is left unchanged.
                if (itemCounter.expectedCount == itemCounter.counter.currentValue()) {
                    itemCounter.counter.update(itemCounter.counter.currentValue() + 1)
                }
            }
            27 -> throw NullPointerException()
            28 -> {
                val items = (capture as KeyedList).items
                val length: Int = items.size
                val grouped = HashedMap(length)
                var i = 0
                val count: Int = items.size
                while (i < count) {
                    val item = items[i] as KeyedItem
                    var value: Any = item
                    val data: Any? = item.data
                    val key = item.key
                    // Items that carry data are grouped under the pair of key and data; items
                    // without data are grouped under the key alone.
                    val mapKey: Any = if (data != null) CompoundKey(key, item.data) else key
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // slot where it should be inserted.
                    val index = grouped.findKeyIndex(mapKey)
                    val isNew: Boolean = index < 0
                    val existing: Any? = if (isNew) null else grouped.values[index]
                    if (existing != null) {
                        // The first item for a key is stored on its own, the second turns the
                        // entry into a two-element list, and later items are appended to that
                        // list; for example, keys A, A, B give A to [item1, item2] and B to item3.
                        if (existing is ObjectList) {
                            existing.add(value)
                            value = existing
                        } else {
                            val list = ObjectList(2)
                            list.add(existing)
                            list.add(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        // Inverts the negative lookup result to get the insertion slot, then
                        // writes the key and value there directly.
                        val slot = index.inv()
                        grouped.keys[slot] = mapKey
                        grouped.values[slot] = value
                    } else {
                        grouped.values[index] = value
                    }
                    i++
                }
                // Wraps the finished map, which holds either a single item or a list of items
                // under each key.
                return GroupedItems(grouped)
            }
            else -> {
                val scheduler: Scheduler = (capture as Scheduler)
                var awaiter: Awaiter? = null
                synchronized(scheduler.lock) {
                    // Takes the waiting awaiter while holding the lock.
                    awaiter = scheduler.takeAwaiter()
                    // At or below ShuttingDown, the pending awaiter can never be resumed, so the
                    // scheduler's close cause is attached and a CancellationException is thrown
                    // instead.
                    if ((scheduler.state.value as SchedulerState).compareTo(SchedulerState.ShuttingDown) <= 0) {
                        val cause: Throwable? = scheduler.closeCause
                        val that = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        that.initCause(cause)
                        throw that
                    }
                }
                // The awaiter is resumed after the lock is released, so its continuation does not
                // run while the lock is held.
                if (awaiter != null) {
                    (awaiter as AwaiterImpl).resume(Unit)
                }
            }
        }
        // Shared result for every branch that does not return a value of its own.
        return Unit
    }
}
