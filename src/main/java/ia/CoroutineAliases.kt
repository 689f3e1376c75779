@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package ia

// Shrinker names of kotlinx.coroutines types, as the residue in app/threading uses them.
typealias g1_2 = kotlinx.coroutines.MainCoroutineDispatcher
typealias f0_2 = kotlinx.coroutines.Delay
