/*
 * Failure for user requests, holding an optional response code and message.
 */
package com.misano.library.datasource.user

data class UserRequestFailureException(val code: Int?, val customMessage: String? = null) :
    Exception()
