@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.threading

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Combines MainCoroutineDispatcher and Delay into a single base type for dispatchers.
 */
abstract class CoreDispatcher : MainCoroutineDispatcher(), Delay
