/*
 * Routes every alias to one of three inherited Toaster calls: the ones taking a ToasterType go to
 * popToast, and the ones taking a message go to popErrorToast or popHelpToast.
 */
package toast

import android.content.Context
import com.misano.epsy.ui.factory.Toaster
import com.misano.library.toaster.ToasterType
import navigation.NavigationCoordinator

/**
 * The one toaster instance of the process (Toaster.getInstance() returns it too), with the short
 * forms the app's screens call.
 */
class SeizureToaster private constructor() : Toaster(), NavigationCoordinator {

    fun show(context: Context, type: ToasterType) = popToast(context, type)

    /**
     * A message passed to show appears as an error toast, unlike showToast, showMessage and
     * showNotice with the same arguments.
     */
    fun show(context: Context, message: String) = popErrorToast(context, message)

    fun showToaster(context: Context, type: ToasterType) = popToast(context, type)

    fun showToast(context: Context, type: ToasterType) = popToast(context, type)

    /**
     * The NavigationCoordinator method gives a help toast, not an error toast.
     */
    override fun showToast(context: Context, message: String) = popHelpToast(context, message)

    fun queueToaster(context: Context, type: ToasterType) = popToast(context, type)

    fun showError(context: Context, message: String) = popErrorToast(context, message)

    fun showMessage(context: Context, message: String) = popHelpToast(context, message)

    fun showNotice(context: Context, message: String) = popHelpToast(context, message)

    companion object {
        // Built on first access and then reused; the private constructor keeps other instances
        // from being made.
        private val shared: SeizureToaster by lazy { SeizureToaster() }

        @JvmStatic
        fun getInstance(): SeizureToaster = shared

        @JvmStatic
        fun get(): SeizureToaster = shared
    }
}
