package com.misano.core.strings

import android.content.Context
import androidx.annotation.StringRes

/**
 * Wraps the string resources of the application to be injected into the domain.
 *
 * @param context The context used to retrieve strings.
 */
internal class StringsWrapper(private val context: Context) {

    /**
     * Retrieves the formatted string for the given [resId] and [args].
     *
     * @param resId The resource id of the string to get.
     * @param args The format arguments to use.
     */
    fun stringFor(@StringRes resId: Int, vararg args: Any): String = context.getString(resId, *args)

}
