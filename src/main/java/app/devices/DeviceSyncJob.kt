/*
 * Runs one of nine unrelated suspend routines, chosen by caseIndex. The routines cover refreshing
 * a device's cached sites, checking a cloud response and following its redirect, running a
 * recomposer until its work ends, bringing a text caret rect into view, driving platform and
 * gesture sessions, and loading a row of timeline snapshots. Each routine reads the positional
 * fields and casts them to the types it needs. The invocation argument p1 is a CoroutineScope in
 * most cases, but a producer in case 5 and a gesture scope in case 7.
 */
package app.devices

import android.view.View
import androidx.lifecycle.b1_2
import channel.Channel
import channel.DeviceChannel
import channel.StreamQuality
import channel.StreamSource
import app.device.Device
import device.CloudDevice
import device.SiteCache
import app.chain.c1_2
import app.chain.o0
import app.chain.o1_2
import app.chain.r0_2
import app.chain.y0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m0.n0
import o2.j0_2
import o2.l0_2
import snapshot.SnapshotPanel
import snapshot.SnapshotUiTask
import t0.i1_2
import t0.n1_2
import t0.p1_2
import t0.q0_2
import t0.u0_2
import timeline.Timeline
import w.a1_2
import w.c2_2
import w.q1_2
import w.w1_2

/**
 * Holds up to five untyped arguments plus the case selector. Because invoke casts per case,
 * passing arguments in the wrong order fails with a ClassCastException only when the job runs, not
 * when it is built.
 */
class DeviceSyncJob(
    val leadingArg: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves leadingArg null, so it cannot serve cases 2 and 3, which both cast leadingArg to a
     * concrete type.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, caseIndex: Int) :
        this(null, firstArg, secondArg, thirdArg, fourthArg, caseIndex)

    /**
     * Always selects case 6, leaving firstArg unused.
     */
    constructor(secondArg: t0.q1_2, thirdArg: p1_2, fourthArg: t0.r0_2) :
        this(null, null, secondArg, thirdArg, fourthArg, 6)

    /**
     * Always selects case 8, where firstArg is the target passed to w.n1_2.b and the rest build
     * the w1_2 block.
     */
    constructor(
        firstArg: x1.v_2,
        secondArg: (Any?, Any?, Any?) -> Any?,
        thirdArg: (Any?) -> Any?,
        fourthArg: a1_2
    ) : this(null, firstArg, secondArg, thirdArg, fourthArg, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as CoroutineScope
                val siteCache = thirdArg as SiteCache
                val repository = secondArg as LocationRepository
                val device = firstArg as Device
                try {
                    // The request task is awaited at once; of the returned pair only the second
                    // element, the response, is used.
                    val result = scope.async(
                        block = SiteRequestTask(repository, fourthArg as z9.o_2, null, 3)
                            as suspend CoroutineScope.() -> Any?
                    ).await() as Pair<*, *>
                    val response = result.second as gh.c0_2
                    val body = response.y?.k()
                    // Sites are parsed only when response.f() holds and a body exists; otherwise
                    // the cache is left untouched.
                    if (response.f() && body != null) {
                        val sites = LocationRepository.parseSites(repository, device, body)
                        if (sites != null) {
                            val knownSites = siteCache.sites
                            // Replace entries that came back from the server with the fresh ones.
                            knownSites.removeIf { site -> sites.contains(site) }
                            knownSites.addAll(sites)
                        }
                    }
                } catch (e: Exception) {
                    // A failed refresh leaves the cached sites as they are.
                }
                // The same cache object is returned whether the refresh updated it, skipped it or
                // threw.
                siteCache
            }

            1 -> {
                val scope = p1 as CoroutineScope
                val result = scope.async(
                    block = a5.c_2(thirdArg as gh.y_2, fourthArg as z9.o_2, null, 13)
                        as suspend CoroutineScope.() -> Any?
                ).await() as Pair<*, *>
                val call = result.first as kh.i
                val response = result.second as gh.c0_2
                // The Location header is parsed before success is checked; a malformed value
                // becomes null through the IllegalArgumentException catch instead of ending the
                // routine.
                val location = response.x.d("location")
                val redirectUrl = if (location != null) {
                    try {
                        val urlBuilder = gh.t_2()
                        urlBuilder.g(null, location)
                        urlBuilder.d()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    null
                }
                // Success needs both call.F to be false and response.f() to hold; only then is
                // true returned.
                if (!call.F && response.f()) {
                    return true
                }
                val code = response.v
                // For example, 302 with a parsable Location follows the redirect, while 304 or 305
                // fall outside both ranges and give false.
                val isRedirect = code == 307 || code == 308 || code in 300..303
                if (isRedirect && redirectUrl != null) {
                    val repository = secondArg as LocationRepository
                    return repository.followRedirect(firstArg as CloudDevice, redirectUrl)
                }
                // Consumes the body of the failed response.
                response.y?.k()
                false
            }

            2 -> {
                // Case 2 reads leadingArg, so it must be built with the six-argument constructor.
                val state = leadingArg as r0_2
                try {
                    t0.b_2.t(c0.m_2(firstArg as u0_2, 3))
                        .a(f5.e0_2(state, secondArg as t2.y_2, thirdArg as n0, fourthArg as t2.k_2, 1))
                } finally {
                    // o0.h(state) runs whether the chained call completes or throws.
                    o0.h(state)
                }
                Unit
            }

            3 -> {
                val requester = leadingArg as f0.b_2
                val value = firstArg as t2.x_2
                val state: y0_2 = (secondArg as r0_2).a
                val layout: j0_2 = (thirdArg as o1_2).a
                val offsetMapping = fourthArg as t2.q_2
                // The caret position is mapped through the offset mapping before the layout is
                // queried.
                val offset = offsetMapping.v(l0_2.d(value.b))
                // For text "abc" (length 3), offset 1 uses b(1) and offset 3 uses b(2). Offset 0
                // reaches the fallback only when the text is empty.
                val rect = if (offset < layout.a.a.t.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    // Empty text falls back to a minimal rect.
                    val packedSize = c1_2.b(state.b, state.g, state.h)
                    // The low 32 bits of the packed value become the rect's height, with a width
                    // of 1 at the origin.
                    l1.c_2(0f, 0f, 1f, (packedSize and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                Unit
            }

            4 -> {
                val scope = p1 as CoroutineScope
                val session = thirdArg as k0.c_2
                val platformSession = firstArg as e2.u0_2
                val view: View = platformSession.s
                val handler = k0.k_2(view)
                val request = k0.p_2(platformSession.s, k0.b_2(fourthArg as k0.l_2), handler)
                // The extra coroutine for the handler is launched only when j0.d.a is true.
                if (j0.d.a) {
                    scope.launch(block = a5.c_2(session, handler, null, 18) as suspend CoroutineScope.() -> Unit)
                }
                (secondArg as ((Any?) -> Any?)?)?.invoke(request)
                // session.c exposes the request only while platformSession.a runs. The finally
                // block clears it even on failure or cancellation.
                session.c = request
                try {
                    platformSession.a(request)
                } finally {
                    session.c = null
                }
            }

            5 -> {
                val producer = p1 as i1_2
                androidx.lifecycle.u0_2.i(
                    firstArg as androidx.lifecycle.a0_2,
                    secondArg as androidx.lifecycle.p_2,
                    a5.b_2(thirdArg as qb.h_2, fourthArg as ye.h_2, producer, null, 25)
                )
                Unit
            }

            6 -> {
                val callingJob = (p1 as CoroutineScope).coroutineContext.job
                val recomposer = secondArg as t0.q1_2
                // Checks run in this order: a stored close cause is rethrown, a state at or before
                // ShuttingDown is rejected, and a second runner is refused.
                synchronized(recomposer.b) {
                    val closeCause = recomposer.d
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if ((recomposer.t.value as n1_2) <= n1_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    // The check and the registration of the calling job share one lock, so two
                    // callers cannot both start the same recomposer.
                    recomposer.c = callingJob
                    recomposer.u()
                }
                val applyObserver = a0.l_2(recomposer, 16)
                d1.p_2.f(d1.a_2.v)
                synchronized(d1.p_2.b) {
                    // The observer list is replaced by a new collection under the lock rather than
                    // mutated in place.
                    d1.p_2.g = (d1.p_2.g as Collection<Any?>) + applyObserver
                }
                val observerHandle = a6.u_2(applyObserver, 5)
                val info = recomposer.w
                // Adds the info to the shared ordered set, retrying until the compare-and-set succeeds.
                while (true) {
                    val running = t0.q1_2.x
                    val current = running.value as w0.b_2
                    var updated = current as z0.b_2
                    val none = a1.b_2.a
                    val links = updated.u
                    // The set is a map from each element to its previous and next links, plus
                    // first and last fields, with none marking a missing neighbour. Adding to an
                    // empty set makes info both ends with no links. Otherwise the old last gains
                    // info as its next, and info gets the old last as its previous.
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            updated = z0.b_2(info, info, links.a(info, z0.a_2(none, none)))
                        } else {
                            val last = updated.t
                            val lastLinks = links.get(last)!! as z0.a_2
                            updated = z0.b_2(
                                updated.s,
                                info,
                                links.a(last, z0.a_2(lastLinks.a, info)).a(info, z0.a_2(last, none))
                            )
                        }
                    }
                    // If info was already present, updated is current and the loop exits without
                    // writing. Otherwise a failed compare-and-set means another thread changed the
                    // set, and the loop rebuilds from the new value.
                    if (current === updated || running.i(current, updated)) {
                        break
                    }
                }
                try {
                    val compositions = synchronized(recomposer.b) {
                        recomposer.x()
                    }
                    // Each composition returned under the lock is handled outside it, before the
                    // long-running work starts.
                    for (index in compositions.indices) {
                        (compositions[index] as t0.t_2).r()
                    }
                    coroutineScope(
                        a5.b_2(thirdArg as p1_2, fourthArg as t0.r0_2, null, 27)
                            as suspend CoroutineScope.() -> Any?
                    )
                } finally {
                    // Cleanup disposes the observer first. It then clears c only if it still holds
                    // this job, so a run registered later is not erased, and finally hands w to
                    // q0_2.b.
                    observerHandle.d()
                    synchronized(recomposer.b) {
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.u()
                    }
                    q0_2.b(recomposer.w)
                }
                Unit
            }

            7 -> {
                val gestureScope = p1 as q1_2
                val input = thirdArg as w.d
                val node = secondArg as w.i
                val gestureState = firstArg as c2_2
                // e_3 is set before gestureState.a runs, so both blocks passed to it see the value
                // computed from this input.
                gestureState.e_3 = w.i.y0(node, input)
                gestureState.a(
                    a0.l0_2(node, fourthArg as Job, gestureScope, 16),
                    c0.n_2(node, gestureState, input, 7)
                )
                Unit
            }

            8 -> {
                val scope = p1 as CoroutineScope
                w.n1_2.b(
                    firstArg as x1.v_2,
                    w1_2(
                        scope,
                        secondArg as (Any?, Any?, Any?) -> Any?,
                        thirdArg as (Any?) -> Any?,
                        fourthArg as a1_2,
                        null
                    )
                )
                Unit
            }

            else -> {
                val scope = p1 as CoroutineScope
                val panel = secondArg as SnapshotPanel
                val channel = firstArg as Channel?
                val timeline = thirdArg as Timeline
                val heightRef = fourthArg as bc.u_2
                // Each index of SNAPSHOT_OFFSETS yields one Deferred fetch.
                val requests = SnapshotPanel.SNAPSHOT_OFFSETS.indices.map { index ->
                    if ((channel as DeviceChannel?)?.device !is CloudDevice) {
                        withContext(
                            Dispatchers.Main,
                            SnapshotUiTask(panel, null, 0) as suspend CoroutineScope.() -> Any?
                        )
                        return Unit
                    }
                    val deviceChannel = channel as DeviceChannel
                    val device = deviceChannel.device as CloudDevice
                    val channelId = deviceChannel.id
                    val stream = (channel as StreamSource).streamFor(StreamQuality.High)
                    val profileName = stream?.profile?.name
                    val urlBuilder = device.urlBuilder()
                    urlBuilder.b("snapshot/$channelId/$profileName")
                    // Each index asks for the snapshot at its own timeline time, at the height
                    // currently held in heightRef.
                    urlBuilder.c("time", SnapshotPanel.timeAt(timeline, index).toString())
                    urlBuilder.c("height", heightRef.s.toString())
                    urlBuilder.c("mxdf", "10000")
                    val requestBuilder = b1_2()
                    requestBuilder.t = urlBuilder.d()
                    hi.c_2.w(requestBuilder, device.requestHeaders())
                    val request = requestBuilder.o()
                    // Fetches run in parallel on the IO dispatcher. Each one gets its index so its
                    // result can be placed in the matching slot of the panel.
                    scope.async(
                        Dispatchers.IO,
                        block = w.l_2(device, request, panel, index, null) as suspend CoroutineScope.() -> Any?
                    )
                }
                // awaitAll rethrows the first failure, in which case UI task 1 is not reached.
                requests.awaitAll()
                // The panel's finishing UI step runs on Main only after every fetch has completed.
                withContext(
                    Dispatchers.Main,
                    SnapshotUiTask(panel, null, 1) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
        }
    }
}
