/*
 * Returns 12dp converted to whole pixels for the given context and serves as a lazy initializer.
 * toInt truncates, so at density 1.5 the result is 18.
 */
package com.garsavex.views

import android.content.Context
import com.garsavex.sdk.internal.ViewUtils

internal class LoadingPaddingProvider(private val context: Context) : () -> Int {
    override fun invoke(): Int {
        return ViewUtils.dp(context, 12).toInt()
    }
}
