/*
 * Forwards Room table-invalidation events to the runnable held by a TaskHolder, running it
 * directly on the main thread or posting it there otherwise.
 */
package app.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.InvalidationTracker

internal class InvalidationObserver(tables: Array<String>, val observer: TaskHolder<Any?>) : InvalidationTracker.Observer(
		tables
)
{
	override fun onInvalidated(tables: Set<String>)
	{
		ArchTaskExecutor.getInstance()
				.run {
					val runnable = observer.runnable
					
					if (isMainThread) runnable.run()
					else
						postToMainThread(runnable)
				}
	}
}
