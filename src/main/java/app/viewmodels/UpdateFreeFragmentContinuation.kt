/*
 * Emits value on the free flow and suspends until current collectors receive it.
 */
package app.viewmodels

suspend fun updateFreeFragment(viewModel : ThemeShareViewModel, value : Boolean) {
    viewModel._freeUpdates.emit(value)
}
