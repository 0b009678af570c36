package com.syranix.logger.rx

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.reactivex.plugins.RxJavaPlugins

/**
 * Logs the errors of Rx streams, the ones handed to it and, after init, the ones that no
 * subscriber could take.
 */
class RxErrorHandler {
    companion object {
        fun init() {
            RxJavaPlugins.setErrorHandler { handleOnError(it) }
        }

        @JvmStatic
        fun handleOnError(throwable: Throwable) {
            LogWrapper.other(LogLevel.ERROR, "Rx error: ${throwable.message}", throwable)
        }
    }
}
