package app.actions

import androidx.navigation.NavController
import com.misano.epsy.R
import com.misano.library.toaster.ToasterType
import toast.SeizureToaster

// Shows the day/night toaster (kind 0) or a toaster with a fixed message (any other kind).
class ToasterAction(
    private val entry: NavController,
    private val toasterLazy: Lazy<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val seizureToaster = toasterLazy.value as SeizureToaster
                val context = entry.context
                seizureToaster.showToaster(context, ToasterType.DAY_NIGHT_CHANGED)
            }
            else -> {
                val seizureToaster = toasterLazy.value as SeizureToaster
                val context = entry.context
                // R.string.error_generic is read through the entry's context on each call, so the
                // text follows that context's configuration.
                val string = context.getString(R.string.error_generic)
                seizureToaster.showMessage(context, string)
            }
        }
    }
}
