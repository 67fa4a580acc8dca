package navigation

import android.content.Context

/**
 * What screens get from Koin to tell the user something in passing: a short message shown as a
 * toast. The app's toaster (toast.SeizureToaster) is the implementation.
 */
interface NavigationCoordinator {
    fun showToast(context: Context, message: String)
}
