/*
 * Carries paid and free theme update signals as shared flows. With no replay, a value emitted
 * while no collector is active is lost.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ThemeShareViewModel: ViewModel() {

     val _paidUpdates= MutableSharedFlow<Boolean>()
     val paidUpdates= _paidUpdates.asSharedFlow()

     val  _freeUpdates= MutableSharedFlow<Boolean>()
     val freeUpdates = _freeUpdates.asSharedFlow()


}
