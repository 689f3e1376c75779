@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.threading

import ia.f0_2
import ia.g1_2

/**
 * Combines g1_2 and f0_2 into a single base type for dispatchers.
 */
abstract class CoreDispatcher : g1_2(), f0_2
