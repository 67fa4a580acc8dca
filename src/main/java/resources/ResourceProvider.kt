package resources

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Looks strings up in the app's resources for classes that hold no Context of their own
 * (processors, use cases, view models).
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        context.getString(id, *formatArgs)

    fun getQuantityString(@PluralsRes id: Int, quantity: Int): String =
        context.resources.getQuantityString(id, quantity)

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String =
        context.resources.getQuantityString(id, quantity, *formatArgs)

    /** The string with the given resource id, as shown to the user. */
    fun getFormattedString(@StringRes id: Int): String = context.getString(id)
}
