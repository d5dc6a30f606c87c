/*
 * Base view model that exposes one-shot UI events as LiveData created on first access. It also
 * runs coroutines in viewModelScope under a handler that drops their exceptions. Screens post
 * Event values to finishEvent, toastResId, toastMessage and loadingEvent, and BaseActivity or
 * BaseFragment observe them. RxJava disposables added to closeables are cleared when the view
 * model is cleared.
 */
package ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Event
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class AppViewModel : ViewModel() {
    private val exceptionHandler = LaunchExceptionHandler()
    val finishEvent: MutableLiveData<Event<Unit>> by lazy { MutableLiveData() }
    val toastResId: MutableLiveData<Event<Int>> by lazy { MutableLiveData() }
    val toastMessage: MutableLiveData<Event<String>> by lazy { MutableLiveData() }
    val loadingEvent: MutableLiveData<Event<Boolean>> by lazy { MutableLiveData() }
    val closeables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes every held disposable but leaves the container usable.
        closeables.clear()
    }

    /**
     * A failing block ends silently: the caller gets no result or error, and the default uncaught
     * handler never sees it.
     */
    fun launch(block: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            block()
        }
    }

    // Swallows exceptions thrown by coroutines started through launch
    private class LaunchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
