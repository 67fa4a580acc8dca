// Stand-in for the ID-verification SDK's (com.garsavex) internal view helper, which no registry
// serves: only the dp conversions that the SDK views in the app source call.
package com.garsavex.sdk.internal

import android.content.Context
import android.util.TypedValue

internal object ViewUtils {
    /** [dp] density-independent pixels in pixels on [context]'s display. */
    fun dp(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /** The same conversion, under the name the overlay views use. */
    fun dpToPx(context: Context, dp: Int): Float = dp(context, dp)
}
