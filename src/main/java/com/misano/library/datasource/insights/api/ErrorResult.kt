/*
 * Wraps a failed API call as an ApiResult that holds the thrown error.
 */
package com.misano.library.datasource.insights.api

data class ErrorResult(val error: Throwable) : ApiResult {
    override fun toString(): String = "Exception(error=$error)"
}
