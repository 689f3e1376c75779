package app.database

/**
 * Holds the task an InvalidationObserver runs on the main thread (shrinker residue: Room's
 * tracking LiveData keeps its invalidation runnable like this).
 */
internal class TaskHolder<T>(val runnable: Runnable)
