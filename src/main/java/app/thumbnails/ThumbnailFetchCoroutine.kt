/*
 * One class holds the bodies of several suspend blocks and picks one by kind. create builds the
 * instance that runs: kinds 0 and 4 keep the captured value, kind 7 also keeps label, and the
 * other kinds take the receiver as value. Each branch casts value, arg1 and arg2 to the types it
 * expects, so callers must pass matching objects for that kind. The bodies cover mutex-guarded
 * dragging, drag and nested-scroll handoff, press callbacks, job joining, a thumbnail database
 * query, an HTTP thumbnail download, future completion and channel-flow emission.
 */
package app.thumbnails

import android.graphics.BitmapFactory
import application.AppContainer
import blocks.SuspendBlock
import com.google.android.gms.internal.measurement.y4_2
import app.thumbnails.CoroutineScope
import concurrency.Job
import concurrency.Scopes
import dao.QueryBlock
import flow.FlowCollector
import flow.Flows
import flowinternal.ChannelFlow
import futures.Completer
import geometry.Offset
import input.InputScope
import lambdas.ScopedAction
import model.CameraThumbnail
import mutex.MutatePriority
import mutex.MutateWithBlock
import pointer.PointerInputChange
import repository.ThumbnailRepository
import requests.Request
import sql.Placeholders
import text.StringBuilders
import ui.ThumbnailsFragment
import util.Helpers
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Shared body of several suspend blocks; [kind] selects the block that runs.
 */
class ThumbnailFetchCoroutine(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    var value: Any?,
    var label: Int = 0
) {
    fun create(receiver: Any?): ThumbnailFetchCoroutine {
        return when (kind) {
            // these blocks keep their captured value and ignore the receiver
            0, 4 -> ThumbnailFetchCoroutine(kind, arg1, arg2, value)
            7 -> ThumbnailFetchCoroutine(kind, arg1, arg2, value, label)
            // Any kind not listed, such as 12, becomes 9 and runs the else branch; label resets to
            // 0 for every kind except 7.
            1, 2, 3, 5, 6, 8 -> ThumbnailFetchCoroutine(kind, arg1, arg2, receiver)
            else -> ThumbnailFetchCoroutine(9, arg1, arg2, receiver)
        }
    }

    suspend fun invoke(receiver: Any?): Any? = create(receiver).invokeSuspend()

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? {
        return when (kind) {
            0 -> {
                // The block runs under the controller's mutatorMutex at the priority in arg1,
                // inside a coroutineScope, so this call waits for it to finish.
                val controller = value as DragController
                val mutex = controller.mutatorMutex
                val scope = controller.dragScope
                val priority = arg1 as MutatePriority
                val block = SuspendBlock(controller, arg2, null, 29)
                Scopes.coroutineScope(MutateWithBlock(priority, mutex, block, scope, null))
                Unit
            }
            1 -> {
                val receiver = value as InputScope
                val target = arg1 as DragTarget
                target.drag(ScopedAction(12, receiver, arg2 as DragHandler))
                Unit
            }
            2 -> {
                val scope = value as NestedScrollScope
                val target = arg1 as DragTarget
                target.drag(ScopedAction(13, scope, arg2 as ScrollingLogic))
                Unit
            }
            3 -> {
                val scrollScope = value as ScrollScope
                val logic = arg1 as ScrollingLogic
                // outerStateScope is set before the block is called, so it is in place for the
                // block's whole run.
                logic.outerStateScope = scrollScope
                val block = arg2 as suspend (NestedScrollScope) -> Any?
                val nestedScope = logic.nestedScrollScope
                block(nestedScope)
                Unit
            }
            4 -> {
                val onPress = value as suspend (PressGestureScopeImpl, Offset) -> Any?
                val pressScope = arg1 as PressGestureScopeImpl
                // Only the pointer change's position is passed on, wrapped as an Offset.
                val position = (arg2 as PointerInputChange).position
                onPress(pressScope, Offset(position))
                Unit
            }
            5 -> {
                val scope = value as CoroutineScope
                // wait for the job before running the block
                (arg1 as Job).join()
                // If join is cancelled, the block never runs.
                val block = arg2 as suspend (CoroutineScope) -> Any?
                block(scope)
                Unit
            }
            6 -> {
                val collector = value as FlowCollector
                val dao = (arg1 as ThumbnailRepository).dao
                val cameraIds = arg2 as ArrayList<*>
                // The number of placeholders comes from cameraIds.size, and the same list goes to
                // QueryBlock, so the two stay in step; an empty list still runs the query with a
                // count of 0.
                val builder = StringBuilders.of("SELECT * FROM camera_thumbnails WHERE cameraId IN (")
                Placeholders.append(cameraIds.size, builder)
                val sql = builder.append(")").toString()
                val thumbnails = Helpers.performBlocking(dao.database, true, false, QueryBlock(0, sql, cameraIds)) as List<CameraThumbnail>
                // If two rows share a cameraId, the later row's thumbnail wins; no rows emit an
                // empty map.
                collector.emit(thumbnails.associateBy({ it.cameraId }, { it.thumbnail }))
                Unit
            }
            7 -> {
                // execute is a blocking call and runs on this coroutine's thread.
                val response = (value as AppContainer).directState.value.newCall(arg1 as Request).execute()
                val leaseLifetime = response.body
                val fragment = arg2 as ThumbnailsFragment
                val index = label
                var result: Any? = null
                try {
                    val stream = leaseLifetime?.source()?.inputStream()
                    // Only a successful response with a body is decoded; otherwise the body is
                    // read as a string and the slot is set to null. If thumbnails is null, nothing
                    // is stored and the result is null.
                    if (response.isSuccessful() && stream != null) {
                        val bitmap = BitmapFactory.decodeStream(stream)
                        result = fragment.thumbnails?.set(index, bitmap)
                    } else {
                        leaseLifetime?.string()
                        result = fragment.thumbnails?.set(index, null)
                    }
                } catch (e: Throwable) {
                    try {
                        // The error is rethrown after response and error are passed to y4_2.h; on
                        // this path the close below is not reached.
                        throw e
                    } finally {
                        y4_2.h(response, e)
                    }
                }
                response.close()
                result
            }
            8 -> {
                val completer = arg2 as Completer
                val scope = value as CoroutineScope
                try {
                    val block = arg1 as suspend (CoroutineScope) -> Any?
                    completer.set(block(scope))
                } catch (e: CancellationException) {
                    // On cancellation the future's delegate is cancelled with interruption, and
                    // tag, future and cancellationFuture are cleared only if that cancel succeeds;
                    // a null future leaves them as they are.
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Other failures go to the completer instead of the caller, so this branch
                    // always returns Unit.
                    completer.setException(e)
                }
                Unit
            }
            else -> {
                val scope = value as CoroutineScope
                val collector = arg1 as FlowCollector
                // The channel is produced in the given scope, and all of its elements are emitted
                // into the collector.
                val channel = (arg2 as ChannelFlow).produceImpl(scope)
                Flows.emitAll(collector, channel, true)
                Unit
            }
        }
    }
}
