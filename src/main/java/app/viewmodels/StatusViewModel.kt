/*
 * Holds one untyped LiveData state shared by every observer of this view model.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class StatusViewModel(application: Application): AndroidViewModel(application) {
    val  state = MutableLiveData<Any>()
}
