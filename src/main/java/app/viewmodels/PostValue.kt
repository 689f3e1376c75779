package app.viewmodels

import androidx.lifecycle.MutableLiveData

/** The delete flow's name for postValue: it hands results from the IO dispatcher to the main thread. */
internal fun <T> MutableLiveData<T>.i(value: T?) = postValue(value)
