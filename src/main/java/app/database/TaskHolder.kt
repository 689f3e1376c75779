package app.database

/**
 * Holds the task an InvalidationObserver runs on the main thread, as Room's tracking LiveData
 * keeps its invalidation runnable.
 */
internal class TaskHolder<T>(val runnable: Runnable)
