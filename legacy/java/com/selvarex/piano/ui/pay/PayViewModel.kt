/*
 * Loads the product list and runs Alipay payments on Dispatchers.IO, with a handler that logs
 * uncaught exceptions as stack traces. The list comes from a one-shot flow turned into LiveData,
 * so the fetch begins once the fragment observes it. Each payment's text result is posted to
 * message, and the fragment shows it as a toast.
 */
package com.selvarex.piano.ui.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.defray.Defray
import com.velrinex.defray.PayChannel
import com.velrinex.defray.service.entites.Product
import com.selvarex.piano.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import mu.KotlinLogging
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PayViewModel : ViewModel() {

    val logger = KotlinLogging.logger {}

    /**
     * Both the product load and pay use this handler, so after a logged failure nothing is emitted
     * or posted.
     */
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error { exception.stackTraceToString() }
        }
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()

    val message: LiveData<String>
        get() = _message

    val products: LiveData<List<Product>> = flow {
        emit(Defray.obtainProducts())
    }.asLiveData(handler)


    // 创建订单支付
    fun pay(fragment: PayFragment, product: Product): Job = viewModelScope.launch(handler) {
        val desc = fragment.getString(R.string.app_name)
        val resultPair = Defray.pay(fragment, desc, product.current_price, PayChannel.ALIPAY)
        // postValue is used because this runs on an IO thread; only the pair's second element
        // reaches the UI.
        _message.postValue(resultPair.second)
    }


}
