package app.ui.menu

import persistence.EventStore
import synchronization.SynchronizationGuard

/**
 * Kind 0 is the event store's clean-up step, run under the datatransport guard by
 * scheduling/ConnectivityCheckRunnable.
 */
class ActionDispatcher(val kind: Int, val target: Any) : SynchronizationGuard.CriticalSection<Any?> {
    /**
     * kind is not checked. Every instance casts target to EventStore, which throws for any other
     * type.
     */
    override fun execute(): Any? = (target as EventStore).cleanUp()
}
