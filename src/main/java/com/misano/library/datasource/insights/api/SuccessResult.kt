/*
 * Carries the Uri of a saved report file as a successful ApiResult.
 */
package com.misano.library.datasource.insights.api

import android.net.Uri

data class SuccessResult(val file: Uri) : ApiResult {
    override fun toString(): String = "Success(file=$file)"
}
