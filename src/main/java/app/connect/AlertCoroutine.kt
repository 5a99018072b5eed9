/*
 * Packs three unrelated suspend jobs into one suspend function type, chosen by the integer kind
 * that each public constructor fixes: kind 0 connects a site and reports success to a callback,
 * kind 1 animates a holder's progress to 1, and kind 2 ends a pending interaction. The four
 * generic fields are reused, and what each one holds depends on the kind.
 */
package app.connect

import androidx.compose.animation.core.AnimationSpec
import interactions.ActiveInteraction
import interactions.CancelledInteraction
import interactions.CompletedInteraction
import interactions.InteractionEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ProgressState
import ui.AnimationBlock
import app.ui.SuspendResultHolder
import values.ObservableValue

/**
 * The fields are untyped, so each run method casts them back to what its own constructor stored.
 */
class AlertCoroutine private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val continuation: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0: receiver is the site, argument the options, continuation the callback; flag is
     * unused.
     */
    constructor(site: SiteInfo, options: ConnectOptions, callback: (Boolean) -> Unit) :
        this(0, site, options, callback, false)

    /**
     * Kind 2: argument is the observable, continuation the emitter, flag means completed rather
     * than cancelled.
     */
    constructor(state: ObservableValue, completed: Boolean, emitter: InteractionEmitter?) :
        this(2, null, state, emitter, completed)

    /**
     * Kind 1: receiver is the holder, argument the spec, continuation the progress target, flag
     * means restart.
     */
    constructor(
        restart: Boolean,
        holder: SuspendResultHolder,
        animationSpec: AnimationSpec<Float>,
        target: ProgressState,
    ) : this(1, holder, animationSpec, target, restart)

    /**
     * Any kind other than 0 or 1 runs runRelays, so kind 2 lands in the else branch.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (kind) {
        0 -> runSiteLogin()
        1 -> runArmState()
        else -> runRelays()
    }

    // Connects the site and reports the outcome; any failure is reported as false.
    private suspend fun runSiteLogin() {
        @Suppress("UNCHECKED_CAST")
        val dispatchingLambda = continuation as (Boolean) -> Unit
        val site = receiver as SiteInfo
        try {
            val stateMachine = SiteInfo.getStateMachine(site)
            val connectOptions = argument as ConnectOptions
            val connected = stateMachine.connect(site, connectOptions) as Boolean
            // Schedules are loaded after connecting and before the callback; if this throws, the
            // callback gets false even when connected was true.
            withContext(Dispatchers.IO) { site.getSchedules() }
            dispatchingLambda(connected)
        } catch (e: Exception) {
            dispatchingLambda(false)
        }
    }

    // Animates the holder's progress to 1, optionally restarting from 0, and always deactivates the holder afterwards.
    private suspend fun runArmState() {
        val suspendResultHolder = receiver as SuspendResultHolder
        try {
            if (flag) {
                // Snapping first makes a restart always animate the full range from 0 to 1.
                suspendResultHolder.progress.snapTo(0.0f)
            }
            @Suppress("UNCHECKED_CAST")
            val animationSpec = argument as AnimationSpec<Float>
            suspendResultHolder.progress.animateTo(
                1.0f,
                animationSpec,
                block = AnimationBlock(continuation as ProgressState, suspendResultHolder, 0),
            )
        } finally {
            // The finally block clears the active flag even when the animation is cancelled or
            // throws.
            suspendResultHolder.setActive(false)
        }
    }

    // Ends the pending interaction (completed or cancelled) and clears it.
    private suspend fun runRelays() {
        val suspendableValue = argument as ObservableValue
        // With no pending interaction, nothing is emitted and the value stays null.
        val value = suspendableValue.value ?: return
        val i = if (flag) CompletedInteraction(value as ActiveInteraction) else CancelledInteraction(value as ActiveInteraction)
        val flowCollector = continuation as InteractionEmitter?
        if (flowCollector != null) {
            flowCollector.emit(i)
        }
        // Cleared only after the emit returns, so a throwing emit leaves the interaction pending.
        suspendableValue.value = null
    }
}
