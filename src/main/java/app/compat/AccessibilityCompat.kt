/*
 * Groups small platform helpers: a status code from the user manager and a system-service lookup,
 * plus two AccessibilityNodeInfo accessors that need API 33.
 */
package app.compat

import android.content.Context
import android.os.Build
import android.os.UserManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi

object AccessibilityCompat {
    // 3 when the "healthconnect" service exists for a user that is not a profile, else 1
    fun healthConnectStatus(context: Context): Int {
        val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
        // isProfile is tested first, so a profile user gets 1 without the service lookup.
        return if (userManager.isProfile ||
            context.getSystemService("healthconnect") == null
        ) {
            1
        } else {
            3
        }
    }

    /**
     * The annotation only marks the requirement, so callers must check SDK_INT before calling.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun uniqueIdOf(info: AccessibilityNodeInfo): String? = info.uniqueId

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isTextSelectable(info: AccessibilityNodeInfo) = info.isTextSelectable
}
