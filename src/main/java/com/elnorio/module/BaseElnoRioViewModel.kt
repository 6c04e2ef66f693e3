package com.elnorio.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class BaseElnoRioViewModel : ViewModel() {

    /**
     * True while a wrapped block runs; the activity shows its loading dialog meanwhile.
     */
    val showLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * The message of a failed block, shown as a toast.
     */
    val toastLiveData = MutableLiveData<String>()

    /**
     * One worker per view model, so the blocks of a screen run in the order they were asked for.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Runs block off the main thread, since the HTTP calls block. A failure's message is posted as
     * a toast, then onError runs.
     */
    fun wrapExecute(block: () -> Unit) {
        wrapExecute(block) {}
    }

    fun wrapExecute(block: () -> Unit, onError: () -> Unit) {
        showLoadingLiveData.postValue(true)
        executor.execute {
            try {
                block()
            } catch (e: Exception) {
                toastLiveData.postValue(e.localizedMessage ?: e.toString())
                onError()
            } finally {
                showLoadingLiveData.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }

}
