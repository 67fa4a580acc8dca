package com.misano.feature.ageverification.launcher

/**
 * How an ID-verification SDK session ended, as its activity result reports it.
 */
sealed interface GarsavexSdkResult {
    data object Canceled : GarsavexSdkResult
    data object Done : GarsavexSdkResult
    data object Error : GarsavexSdkResult
}
