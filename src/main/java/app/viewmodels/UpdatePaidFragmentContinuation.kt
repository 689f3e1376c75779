/*
 * Emits value on the paid flow and suspends until current collectors receive it.
 */
package app.viewmodels

suspend fun updatePaidFragment(viewModel: ThemeShareViewModel, value: Boolean) {
    viewModel._paidUpdates.emit(value)
}
