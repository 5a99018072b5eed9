package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Emits the first status that is not [IdleStatus], or [IdleStatus] when all of them are idle. */
internal val pickFirstActive: suspend FlowCollector<Status>.(Array<Status>) -> Unit = { statuses ->
    emit(statuses.firstOrNull { it != IdleStatus } ?: IdleStatus)
}

/** Returns a block that ignores its two arguments and passes the value held by [holder] to [action]. */
fun forwardHeldValue(holder: k0.k_2, action: w.l_2): suspend (r0.l_2, r0.z_2) -> Unit = { _, _ ->
    action.j(holder.t as r0.m_2)
}
